package app.ui;

import platform.Dispatcher;
import core.Display;
import core.Screen;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

// Short-lived informational popup shown above gameplay.
//
// It renders briefly over the screen stack, then asks ScreenManager to pop
// itself once the lifetime expires.
public class MessageScreen extends Screen{

 // Popup artwork, optional icon, and wrapped message board.
 private GameImage dialogBg;
 private GameImage icon;
 private TextLayout textBox;

 // Message payload and lifetime marker.
 private String[] messageLines;
 private long startTime;

 /**
  * show() must run before the first paint or update, since textBox and startTime are only set
  * there.
  */
 public MessageScreen(){
  dialogBg=new GameImage("/img/frame/dialogbg.png");
 }

 // Any confirm-like key dismisses the popup immediately.
 public void handleKey(int key){
  switch(KeyMapper.toAction(key)){
  case 17:
  case 10:
   ScreenManager.pop(null);
   break;
  }
 }

 public void paint(Graphics g){
  dialogBg.draw(g,Display.width>>1,(Display.height>>1)-30,Graphics.HCENTER|Graphics.BOTTOM);
  if(icon!=null) icon.draw(g,(Display.width>>1)+50,(Display.height>>1)-20,Graphics.HCENTER|Graphics.VCENTER);
  // The clip is reset to the full screen before text, so a clip left by earlier drawing cannot cut
  // the text off.
  g.setClip(0,0,Display.width,Display.height);
  g.setColor(0x000000);
  textBox.drawAllLines(g,-2);
 }
 public void update(){
  if(GameState.musicChanged){
   GameState.musicChanged=false;
   Dispatcher.playMusic(GameState.musicTracks[GameState.currentTrack],-1);
  }
  // Closes on its own 2000 ms after show(), unless a confirm key closed it earlier.
  if((System.currentTimeMillis()-startTime)>2000){
   ScreenManager.pop(null);
  }
 }
 public void show(GameImage image, String text){
  messageLines=new String[]{text};
  icon=image;
  textBox=new TextLayout(2,80,50);
  textBox.wrapText(messageLines[0]);
  textBox.setPosition((Display.width>>1)-44,(Display.height>>1)-98,Graphics.TOP|Graphics.LEFT);
  startTime=System.currentTimeMillis();
 }
}
