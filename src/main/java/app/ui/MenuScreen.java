package app.ui;

import platform.Dispatcher;
import platform.SaveData;
import core.Screen;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

// Main title screen.
//
// When this screen is active it rebinds the background music. Keys move the
// selected option by one row, wrapping when reaching the ends of the list.
// Select/fire activates the highlighted menu item.
public class MenuScreen extends Screen{

 // Main-menu artwork and the currently highlighted option.
 private GameImage background;
 private GameImage frame;
 private GameImage cursor;
 private GameImage[] menuItems;
 private byte selectedIndex;

 // One-time startup flag shared by the menu flow.
 public static boolean firstRun=true;

 // Opens the screen or dialog for the highlighted menu item.
 private void activateSelected(){
  // Case numbers follow image order: menu item i is drawn from "/img/mainmenu/i.png".
  switch(selectedIndex){
  case 0: //開始遊戲
   GameFlags.mode=0;
   ScreenManager.push(new StartGameScreen(frame));
   break;
  case 1: //讀檔
   // Load opens only once the save record is unlocked; otherwise a notice dialog replaces this
   // screen.
   if(SaveData.isUnlocked("qiangshou")){
    Progress.stage=1;
    ScreenManager.push(new LoadScreen(frame,true));
   }
   else ScreenManager.replace(new DialogScreen("沒有記錄",null,true,false,false));
   break;
  case 2:
   ScreenManager.replace(new HelpScreen(frame,false,null));
   break;
  case 3:
   ScreenManager.replace(new SlotEditScreen(frame,false,null));
   break;
  case 4://資訊
   ScreenManager.replace(new InfoScreen(frame));
   break;
  case 5: //結束
   ScreenManager.replace(new ConfirmScreen("確定退出遊戲",null));
   break;
  }
 }


 // Inherited Screen contract
 public boolean load(){
  // Music starts before any artwork loads and restarts from the start each time this screen loads.
  Dispatcher.playMusic(GameState.musicTracks[GameState.currentTrack],-1);
  frame=new GameImage("/img/frame/bg.png");
  background=new GameImage("/img/mainmenu/bg.png");
  cursor=new GameImage("/img/frame/qiyue/select.png");
  // This length drives the wrap in handleKey and the rows in paint, so it must match cases 0-5 in
  // activateSelected.
  menuItems=new GameImage[6];
  for(int idx=0;idx<menuItems.length;idx++){
		menuItems[idx]=new GameImage("/img/mainmenu/"+idx+".png");
  }
  if(firstRun){
   firstRun=false;
  }
  return false;
 }

 // Moves menu selection and activates the highlighted item.
 public void handleKey(int inputKeyCode){
  switch(KeyMapper.toAction(inputKeyCode)){
  case 2:
  case 11:
   selectedIndex--;
   // selectedIndex is a byte, so stepping up from 0 gives -1, which wraps to the last row (5).
   if(selectedIndex<0) selectedIndex=(byte)(menuItems.length-1);
   break;
  case 8:
  case 12:
   selectedIndex++;
   // Stepping down past row 5 wraps to 0.
   if(selectedIndex==menuItems.length) selectedIndex=0;
   break;
  case 5:
  case 10:
  case 17:
   activateSelected();
   break;
  }
 }

 // Draws the background and highlight frame for the current selection.
 public void paint(Graphics g){
  background.draw(g,120,160,Graphics.HCENTER|Graphics.VCENTER);

  for(int idx=0;idx<menuItems.length;idx++){
   if(selectedIndex==idx){
    // Rows sit item height + 5 px apart; with 20 px items, row 2 is centred at y=160+2*25=210. The
    // cursor is drawn before the item so the item shows on top of it.
    cursor.draw(g,120,160+idx*(menuItems[idx].getImage().getHeight()+5),Graphics.HCENTER|Graphics.VCENTER);
   }
   menuItems[idx].draw(g,120,160+idx*(menuItems[idx].getImage().getHeight()+5),Graphics.HCENTER|Graphics.VCENTER);
  }
 }

 // Re-asserts the current menu music if GameState changed the active track.
 public void update(){
  // The flag is cleared before replaying, so each change restarts the track once.
  if(GameState.musicChanged){
   GameState.musicChanged=false;
   Dispatcher.playMusic(GameState.musicTracks[GameState.currentTrack],-1);
  }
 }

}
