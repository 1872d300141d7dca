/*
 * Writes the game's state to a byte buffer in the exact order LoadScreen reads it back: mode,
 * stage, turn, player count, then each player's money, tile and out flag, then the three tile
 * arrays. It stores the buffer under the save name, and the message shown afterwards reports
 * whether saving succeeded.
 */
package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import platform.SaveData;

// Saves the game under "qiangshou" and says so; it closes back to the game like any notice.
public class TeachScreen extends MessageScreen{

 public TeachScreen(Player[] players){
  ByteArrayOutputStream bytes=new ByteArrayOutputStream();
  DataOutputStream out=new DataOutputStream(bytes);
  boolean saved;
  try{
   out.writeInt(GameFlags.mode);
   out.writeInt(Progress.stage);
   out.writeInt(GameScreen.turn);
   out.writeInt(players.length);
   for(int idx=0;idx<players.length;idx++){
    out.writeInt(players[idx].money);
    out.writeInt(players[idx].tile);
    out.writeBoolean(players[idx].out);
   }
   out.write(GameData.OWNERS);
   out.write(GameData.LEVELS);
   out.write(GameData.BUILDING_TYPES);
   saved=SaveData.save("qiangshou",bytes.toByteArray());
  }
  catch(IOException e){
   saved=false;
  }
  show(null,saved?"保存成功":"保存失敗");
 }
}
