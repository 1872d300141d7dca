/*
 * Builds an in-game overlay of six numbered rows over a centred background and routes the chosen
 * row to help, slot editing, teaching, a return-to-menu or exit confirmation, or resuming play.
 * Actions 1 to 6 pick and apply a row in one step, 11 and 12 move the highlight with wraparound,
 * 10 and 17 apply it, and 18 applies the last row. The constructor loads all artwork once for
 * paint to reuse, and update replays the current track whenever the shared music-changed flag is
 * set.
 */
package app.ui;

import platform.Dispatcher;
import core.Display;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

// Overlay menu opened during gameplay.
//
// The background image and the players are injected through the constructor.
public class SaveMenuScreen extends ImageScreen{

 // Menu artwork and gameplay data provided by the caller.
 private GameImage background;
 private GameImage titleImage;
 private GameImage fingerImage;
 private GameImage numberFont;
 private GameImage[] buttonImages;
 private GameImage[] labelImages;
 private Player[] players;

 // Highlighted option.
 private byte selected;

 public SaveMenuScreen(GameImage background,Player[] players){
  super(background);
  this.background=background;
  this.players=players;
  selected=0;
  numberFont=new GameImage("/img/frame/txt/num.png");
  labelImages=new GameImage[6];
  for(int idx=0;idx<labelImages.length;idx++){
		labelImages[idx]=new GameImage("/img/frame/sys/txt"+idx+".png");
  }
  titleImage=new GameImage("/img/frame/sys/title.png");
  buttonImages=new GameImage[2];
  buttonImages[0]=new GameImage("/img/frame/sys/0.png");
  buttonImages[1]=new GameImage("/img/frame/sys/1.png");
  fingerImage=new GameImage("/img/control/finger.png");
 }

 // Number keys pick an option directly; other keys move or confirm the highlight.
 public void handleKey(int inputKeyCode){
  switch(KeyMapper.toAction(inputKeyCode)){
  case 1:
   selected=0;
   applyChoice();
   break;
  case 2:
   selected=1;
   applyChoice();
   break;
  case 3:
   selected=2;
   applyChoice();
   break;
  case 4:
   selected=3;
   applyChoice();
   break;
  case 5:
   selected=4;
   applyChoice();
   break;
  case 6:
   selected=5;
   applyChoice();
   break;
  case 10:
  case 17:
   applyChoice();
   break;
  case 11:
   selected--;
   // selected is a byte, so stepping back from row 0 gives -1, which wraps to row 5, the last of
   // the six labels.
   if(selected<0) selected=(byte)(labelImages.length-1);
   break;
  case 12:
   selected++;
   if(selected>=labelImages.length) selected=0;
   break;
  case 18:
   // The back action is the same as choosing row 5, so backing out resumes play.
   selected=5;
   applyChoice();
   break;
  }
 }

 // Draws the selector panel and the currently highlighted item.
 public void paint(Graphics g){
  super.paint(g);
  titleImage.draw(g,30,50,Graphics.TOP|Graphics.LEFT);
  for(int idx=0;idx<labelImages.length;idx++){
   if(idx==selected){
    // The highlighted row draws the second button image 2 pixels lower than the usual row centre,
    // then the first button and its label 2 pixels left and up from it. Rows are spaced by button
    // height plus 5, so with a 30-pixel button row 2 is centred at 88+35*2=158.
    buttonImages[1].draw(g,Display.width>>1,92+(buttonImages[0].getImage().getHeight()+5)*idx,Graphics.HCENTER|Graphics.VCENTER);
    buttonImages[0].draw(g,(Display.width>>1)-2,88+(buttonImages[0].getImage().getHeight()+5)*idx,Graphics.HCENTER|Graphics.VCENTER);
    labelImages[idx].draw(g,(Display.width>>1)-2,88+(buttonImages[0].getImage().getHeight()+5)*idx,Graphics.HCENTER|Graphics.VCENTER);
    GameImage.drawGlyphs(g,this.numberFont.getImage(),""+(idx+1),(Display.width>>1)-(buttonImages[0].getImage().getWidth()>>1)+3,82+(buttonImages[0].getImage().getHeight()+5)*idx,11,11);
   }
   else{
    buttonImages[0].draw(g,Display.width>>1,90+(buttonImages[0].getImage().getHeight()+5)*idx,Graphics.HCENTER|Graphics.VCENTER);
    labelImages[idx].draw(g,Display.width>>1,90+(buttonImages[0].getImage().getHeight()+5)*idx,Graphics.HCENTER|Graphics.VCENTER);
    GameImage.drawGlyphs(g,this.numberFont.getImage(),""+(idx+1),(Display.width>>1)-(buttonImages[0].getImage().getWidth()>>1)+5,84+(buttonImages[0].getImage().getHeight()+5)*idx,11,11);
   }
   fingerImage.draw(g,(Display.width>>1)+30,90+(buttonImages[0].getImage().getHeight()+5)*selected,Graphics.TOP|Graphics.LEFT);
  }
 }

 // Restores the in-game track if a sub-screen changed the global music cue.
 public void update(){
  if(GameState.musicChanged){
   GameState.musicChanged=false;
   Dispatcher.playMusic(GameState.musicTracks[GameState.currentTrack],-1);
  }
 }


 // Routes each menu choice to the matching overlay or confirmation dialog.
 private void applyChoice(){
  switch(selected){
  case 0:
   // Rows 0 and 1 pop this overlay before replacing; rows 2 to 4 replace without popping.
   ScreenManager.pop(null);
   ScreenManager.replace(new HelpScreen(background,true,players));
   break;
  case 1:
   ScreenManager.pop(null);
   ScreenManager.replace(new SlotEditScreen(background,true,players));
   break;
  case 2:
   // The teaching screen opens only when GameFlags.mode is not 1; in mode 1 an OK-only notice with
   // no next screen is shown instead.
   if(GameFlags.mode!=1){
    ScreenManager.replace(new TeachScreen(players));
   }
   else ScreenManager.replace(new DialogScreen("教學模式不能保存！",null,true,false,false));
   break;
  case 3: //回到主選單
   ScreenManager.replace(new ConfirmScreen("確定回主菜單",new MenuScreen()));
   break;
  case 4: //退出遊戲
   ScreenManager.replace(new ConfirmScreen("確定退出遊戲",null));
   break;
  case 5: //繼續
   // Resuming stops the music and then replays the GameState track, passing -1 as the menu screen
   // does.
   ScreenManager.pop(null);
   Dispatcher.stopMusic();
   Dispatcher.playMusic(GameState.musicTracks[GameState.currentTrack],-1);
   break;
  }
 }

}
