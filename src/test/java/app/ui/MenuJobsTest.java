package app.ui;

import static org.junit.Assert.*;

import core.Host;
import javax.microedition.media.Player;
import main.ScreenManager;
import org.junit.Before;
import org.junit.Test;
import platform.Dispatcher;

// The main menu's jobs, each opened from a menu that the canvas brings up.
public class MenuJobsTest {

 @Before
 public void setUp(){
  Host.boot();
  Host.tick(1);
 }

 private void open(int row){
  for(int i=0;i<row;i++) Host.key(Host.DOWN);
  Host.key(Host.FIRE);
 }

 @Test
 public void helpSwitchesTabsScrollsAndSlidesBackToTheMenu(){
  open(2);
  assertTrue(Host.top() instanceof HelpScreen);
  Host.tick(12);
  int[] rule=Host.paint();
  Host.key('8');
  int[] keys=Host.paint();
  assertFalse(java.util.Arrays.equals(rule,keys));
  Host.key('8');
  int[] ope=Host.paint();
  assertFalse(java.util.Arrays.equals(keys,ope));
  Host.key(Host.DOWN);
  assertFalse(java.util.Arrays.equals(ope,Host.paint()));
  Host.key(Host.UP);
  assertArrayEquals(ope,Host.paint());
  // o steps on from the last tab to the first, and 2 back from there to the last.
  Host.key(Host.LEFT_SOFT);
  int[] first=Host.paint();
  assertFalse(java.util.Arrays.equals(ope,first)||java.util.Arrays.equals(keys,first));
  Host.key('2');
  assertArrayEquals(ope,Host.paint());
  Host.key('2');
  assertArrayEquals(keys,Host.paint());
  Host.key(Host.RIGHT_SOFT);
  Host.tick(16);
  assertTrue(Host.top() instanceof MenuScreen);
 }

 @Test
 public void infoSlidesInWithItsTextAndClosesToTheMenu(){
  open(4);
  InfoScreen info=(InfoScreen)Host.top();
  Host.tick(10);
  assertTrue(info.finished);
  // The text is drawn in white on the panel.
  int[] shown=Host.paint();
  int white=0;
  for(int i=75*240;i<200*240;i++) if((shown[i]&0xFFFFFF)==0xFFFFFF) white++;
  assertTrue(white>100);
  Host.key(Host.RIGHT_SOFT);
  Host.tick(1);
  assertTrue(Host.top() instanceof MenuScreen);
  // A tap right of centre is the back key, pressed and released.
  open(4);
  Host.top().onPointer(200,160);
  Host.tick(1);
  assertTrue(Host.top() instanceof MenuScreen);
 }

 @Test
 public void settingsChangeTheMusicAndCloseToTheMenu(){
  open(3);
  assertTrue(Host.top() instanceof SlotEditScreen);
  Host.key(Host.DOWN);
  Host.tick(1);
  assertEquals(1,GameState.currentTrack);
  assertEquals(Player.STARTED,Dispatcher.player.getState());
  Host.key(Host.DOWN);
  Host.tick(1);
  assertNull(Dispatcher.player);
  Host.key(Host.RIGHT_SOFT);
  Host.tick(1);
  assertTrue(Host.top() instanceof MenuScreen);
 }

 @Test
 public void loadWithNothingSavedShowsTheNoticeAndOkReturns(){
  open(1);
  assertTrue(Host.top() instanceof DialogScreen);
  Host.key(Host.FIRE);
  Host.tick(1);
  assertTrue(Host.top() instanceof MenuScreen);
  // A tap left of centre answers OK as the key does.
  open(1);
  Host.top().onPointer(40,160);
  Host.tick(1);
  assertTrue(Host.top() instanceof MenuScreen);
 }
}
