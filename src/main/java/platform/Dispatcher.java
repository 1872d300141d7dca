package platform;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

// Background music: one MIDI resource plays at a time.
public class Dispatcher {

 // The player of the track that plays now, or null in silence.
 public static Player player;

 // Stops what plays and starts track, looping loops times (-1 for ever); a null track is silence.
 public static void playMusic(String track, int loops){
  stopMusic();
  if(track==null) return;
  try{
   player=Manager.createPlayer(Dispatcher.class.getResourceAsStream(track),"audio/midi");
   player.realize();
   player.setLoopCount(loops);
   player.start();
  }
  catch(Exception e){
   player=null;
  }
 }

 public static void stopMusic(){
  if(player!=null){
   player.close();
   player=null;
  }
 }
}
