package app.ui;

import platform.Dispatcher;
import core.Display;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

// Settings: picks the background music; x closes it, back to the game when go is set.
public class SlotEditScreen extends ImageScreen{

 private static final String[] TRACK_NAMES={"音樂一","音樂二","靜音"};

 private GameImage background;
 private boolean go;
 private Player[] players;
 private Button backButton;

 public SlotEditScreen(GameImage bg, boolean go, Player[] players){
  super(bg);
  this.background=bg;
  this.go=go;
  this.players=players;
  backButton=new Button("x",9);
 }

 // Up/down or 2/8 step through the tracks, wrapping, and the new one plays; x closes.
 public void handleKey(int key){
  switch(KeyMapper.toAction(key)){
  case 2:
  case 11:
   GameState.currentTrack=(GameState.currentTrack+TRACK_NAMES.length-1)%TRACK_NAMES.length;
   GameState.musicChanged=true;
   break;
  case 8:
  case 12:
   GameState.currentTrack=(GameState.currentTrack+1)%TRACK_NAMES.length;
   GameState.musicChanged=true;
   break;
  case 18:
   backButton.press();
   ScreenManager.pop(null);
   if(go) ScreenManager.push(new GameScreen(background,players));
   break;
  }
 }

 public void update(){
  if(GameState.musicChanged){
   GameState.musicChanged=false;
   Dispatcher.playMusic(GameState.musicTracks[GameState.currentTrack],-1);
  }
 }

 public void paint(Graphics g){
  super.paint(g);
  GameImage.drawChoices(g,TRACK_NAMES,GameState.currentTrack,100);
  backButton.draw(g,Display.width-104,Display.height-74);
 }
}
