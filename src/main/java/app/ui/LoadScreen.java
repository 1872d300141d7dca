/*
 * Restores a game written by TeachScreen. On its first update it removes itself from the stack and
 * reads the saved fields in the order they were written. When go is set, it puts a GameScreen on
 * the loaded players in the top screen's place. If reading throws, a "no record" dialog takes that
 * place instead.
 */
package app.ui;

import core.Screen;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import main.ScreenManager;
import platform.SaveData;

// Reads the game saved under "qiangshou" back and, with go, puts it in the menu's place.
public class LoadScreen extends Screen{

 private GameImage frame;
 private boolean go;

 public LoadScreen(GameImage frame, boolean go){
  this.frame=frame;
  this.go=go;
 }

 public void update(){
  ScreenManager.pop(null);
  try{
   DataInputStream in=new DataInputStream(new ByteArrayInputStream(SaveData.load("qiangshou")));
   GameFlags.mode=in.readInt();
   Progress.stage=in.readInt();
   int turn=in.readInt();
   Player[] players=new Player[in.readInt()];
   for(int idx=0;idx<players.length;idx++){
    players[idx]=new Player(idx,in.readInt());
    players[idx].tile=in.readInt();
    players[idx].out=in.readBoolean();
   }
   GameData.initOwners();
   GameData.initLevels();
   in.readFully(GameData.OWNERS);
   in.readFully(GameData.LEVELS);
   GameData.BUILDING_TYPES=new byte[40];
   in.readFully(GameData.BUILDING_TYPES);
   if(go){
    ScreenManager.replace(new GameScreen(frame,players));
    // This is set after the GameScreen constructor because the constructor resets turn to 0.
    GameScreen.turn=turn;
   }
  }
  catch(IOException e){
   ScreenManager.replace(new DialogScreen("沒有記錄",null,true,false,false));
  }
 }
}
