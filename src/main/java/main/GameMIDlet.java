package main;

import core.Display;
import javax.microedition.midlet.MIDlet;
import platform.Dispatcher;

// The MIDlet that the suite's manifest names: shows the game canvas and runs its loop.
public class GameMIDlet extends MIDlet {

 private static GameMIDlet instance;
 final Display canvas;

 public GameMIDlet(){
  instance=this;
  canvas=new Display();
 }

 protected void startApp(){
  javax.microedition.lcdui.Display.getDisplay(this).setCurrent(canvas);
  canvas.start();
 }

 protected void pauseApp(){
  canvas.stop();
 }

 protected void destroyApp(boolean unconditional){
  canvas.stop();
  Dispatcher.stopMusic();
 }

 // Ends the program, as ConfirmScreen's OK does without a next screen.
 public static void exit(){
  instance.destroyApp(true);
  instance.notifyDestroyed();
 }
}
