package core;

import app.ui.GameState;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import main.ScreenManager;
import org.microemu.app.Headless;
import platform.Dispatcher;

// Test host: boots the emulator's device once per JVM and drives a game canvas by hand.
public class Host {

 public static final int UP=-1, DOWN=-2, FIRE=-5, LEFT_SOFT=-6, RIGHT_SOFT=-7;

 // A MIDlet that does nothing, so no game loop runs beside the tests.
 public static class Idle extends MIDlet {
  protected void startApp(){}
  protected void pauseApp(){}
  protected void destroyApp(boolean unconditional){}
 }

 private static Display canvas;

 public static synchronized void boot(){
  if(canvas==null){
   Headless.main(new String[]{"--rms","memory","--appclassloader","system","--resizableDevice","240","320",Idle.class.getName()});
   canvas=new Display();
  }
  ScreenManager.clear();
  Dispatcher.stopMusic();
  GameState.currentTrack=0;
  GameState.musicChanged=false;
 }

 public static void tick(int times){
  for(int i=0;i<times;i++) canvas.tick();
 }

 // Press and release, each sent to the screen on top at that moment, as the canvas does.
 public static void key(int code){
  canvas.keyPressed(code);
  canvas.keyReleased(code);
 }

 public static int[] paint(){
  Image image=Image.createImage(240,320);
  Graphics g=image.getGraphics();
  canvas.paint(g);
  int[] rgb=new int[240*320];
  image.getRGB(rgb,0,240,0,0,240,320);
  return rgb;
 }

 // A private field of a screen, for what a test can't see on the screen.
 public static Object field(Object owner, String name){
  try{
   java.lang.reflect.Field f=owner.getClass().getDeclaredField(name);
   f.setAccessible(true);
   return f.get(owner);
  }
  catch(Exception e){
   throw new RuntimeException(e);
  }
 }

 public static Screen top(){
  return ScreenManager.top();
 }
}
