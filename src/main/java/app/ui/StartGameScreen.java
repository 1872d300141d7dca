package app.ui;

import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

// New game: lists the three modes over the scrolling background and starts the chosen one.
public class StartGameScreen extends ScrollingBackground {

 private static final String[] MODE_NAMES={"劇情模式","教學模式","快速模式"};

 private GameImage frame;
 private int selected;

 public StartGameScreen(GameImage frame){
  this.frame=frame;
  selected=GameFlags.mode;
 }

 public void handleKey(int key){
  switch(KeyMapper.toAction(key)){
  case 2:
  case 11:
   selected=(selected+MODE_NAMES.length-1)%MODE_NAMES.length;
   break;
  case 8:
  case 12:
   selected=(selected+1)%MODE_NAMES.length;
   break;
  case 5:
  case 10:
  case 17:
   start();
   break;
  case 18:
   ScreenManager.pop(null);
   break;
  }
 }

 // Sets the mode, a new board and four players, then puts the game in the menu's place.
 private void start(){
  GameFlags.mode=selected;
  Player[] players=new Player[4];
  GameScreen.newBoard(players);
  Progress.stage=1;
  ScreenManager.pop(null);
  if(selected==1){
   ScreenManager.replace(new HelpScreen(frame,true,players));
   return;
  }
  GameScreen game=new GameScreen(frame,players);
  ScreenManager.replace(game);
  if(selected==0) game.showStory();
 }

 public void paint(Graphics g){
  super.paint(g);
  GameImage.drawChoices(g,MODE_NAMES,selected,120);
 }
}
