package core;

import app.ui.MenuScreen;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

// The game's full-screen canvas and its loop: ticks times a second the top screen updates and the
// stack repaints. Keys, update and paint hold the same lock, so they never run at once.
public class Display extends Canvas implements Runnable {

 public static final int width=240;
 public static final int height=320;
 public static final int ticks=20;
 // Height of the small system font that TextLayout draws with.
 public static final int lineHeight=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL).getHeight();

 private static final Object lock=new Object();
 private volatile boolean running;

 public Display(){
  setFullScreenMode(true);
 }

 public void start(){
  if(!running){
   running=true;
   new Thread(this).start();
  }
 }

 public void stop(){
  running=false;
 }

 public void run(){
  while(running){
   long begin=System.currentTimeMillis();
   tick();
   long rest=1000/ticks-(System.currentTimeMillis()-begin);
   try{
    if(rest>0) Thread.sleep(rest);
   }
   catch(InterruptedException e){
    running=false;
   }
  }
 }

 // One step of the loop: an empty stack brings a new MenuScreen, then the top screen updates.
 public void tick(){
  synchronized(lock){
   if(ScreenManager.top()==null) ScreenManager.push(new MenuScreen());
   ScreenManager.top().update();
  }
  repaint();
 }

 protected void paint(Graphics g){
  synchronized(lock){
   g.setClip(0,0,width,height);
   g.setColor(0);
   g.fillRect(0,0,width,height);
   ScreenManager.paint(g);
  }
 }

 protected void keyPressed(int keyCode){
  synchronized(lock){
   Screen top=ScreenManager.top();
   if(top!=null) top.handleKey(keyCode);
  }
 }

 protected void keyReleased(int keyCode){
  synchronized(lock){
   Screen top=ScreenManager.top();
   if(top!=null) top.onKeyReleased(keyCode);
  }
 }

 protected void pointerPressed(int x, int y){
  synchronized(lock){
   Screen top=ScreenManager.top();
   if(top!=null) top.onPointer(x,y);
  }
 }
}
