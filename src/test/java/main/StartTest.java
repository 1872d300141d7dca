package main;

import static org.junit.Assert.*;

import app.ui.ConfirmScreen;
import app.ui.MenuScreen;
import app.ui.StartGameScreen;
import core.Host;
import javax.microedition.media.Player;
import org.junit.Before;
import org.junit.Test;
import platform.Dispatcher;

public class StartTest {

 @Before
 public void setUp(){
  Host.boot();
 }

 @Test
 public void startShowsTheMenuWithMusicAndItsCursorWraps(){
  GameMIDlet midlet=new GameMIDlet();
  midlet.canvas.tick();
  assertTrue(ScreenManager.top() instanceof MenuScreen);
  assertEquals(Player.STARTED,Dispatcher.player.getState());
  // Up from the first row wraps to the last one, exit.
  Host.key(Host.UP);
  Host.key(Host.FIRE);
  assertTrue(ScreenManager.top() instanceof ConfirmScreen);
  ScreenManager.clear();
  // '2' goes up to the last row and '8' down past it wraps to the first one, new game.
  midlet.canvas.tick();
  Host.key('2');
  Host.key('8');
  Host.key(Host.FIRE);
  assertTrue(ScreenManager.top() instanceof StartGameScreen);
 }
}
