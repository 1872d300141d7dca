package app.ui;

// The music setting shared by the screens: the chosen track, and a flag that it changed.
public class GameState {

 // Two tunes, and null for silence.
 public static String[] musicTracks={"/snd/0.mid","/snd/1.mid",null};
 public static int currentTrack;
 // Set when currentTrack changes; the top screen's update plays the new track and clears it.
 public static boolean musicChanged;
}
