/*
 * Saves a game from the in-game menu, rebuilds a fresh menu and board, and loads the save back
 * from the main menu. Then it checks that money, tiles, the turn, mode, stage and the GameData
 * tables come back. Each test starts a game from the new-game screen's last row, reached by UP.
 */
package app.ui;

import static org.junit.Assert.*;

import core.Host;
import main.ScreenManager;
import org.junit.Before;
import org.junit.Test;
import platform.SaveData;

// Saving from the in-game menu and loading from the main menu, over RMS in memory.
public class SaveLoadTest {

 private Player[] players;

 @Before
 public void setUp(){
  Host.boot();
  Host.tick(1);
  Host.key(Host.FIRE);
  Host.key(Host.UP);
  Host.key(Host.FIRE);
  players=(Player[])Host.field(Host.top(),"players");
 }

 // Back to a new menu with a fresh board, then the menu's load.
 private GameScreen load(){
  // Stack and board tables are reset so that only the load can bring the saved values back.
  ScreenManager.clear();
  GameData.initOwners();
  GameData.initLevels();
  GameData.initFlags();
  Host.tick(1);
  Host.key(Host.DOWN);
  Host.key(Host.FIRE);
  assertTrue(Host.top() instanceof LoadScreen);
  // One tick finishes the LoadScreen, which is expected to leave the loaded game as the only
  // screen.
  Host.tick(1);
  assertEquals(1,ScreenManager.size());
  GameScreen game=(GameScreen)Host.top();
  players=(Player[])Host.field(game,"players");
  return game;
 }

 @Test
 public void saveFromTheGameAndLoadGoesOnWhereItWas(){
  GameScreen game=(GameScreen)Host.top();
  players[1].money=900;
  players[2].tile=17;
  players[3].out=true;
  GameData.setOwner(37,1);
  GameData.raiseLevel((byte)37);
  GameData.raiseLevel((byte)37);
  GameData.BUILDING_TYPES[37]=GameData.FLAG_ON;
  Progress.stage=2;
  Host.key(Host.RIGHT_SOFT);
  Host.key('3');
  assertTrue(Host.top() instanceof TeachScreen);
  assertTrue(SaveData.isUnlocked("qiangshou"));
  Host.key(Host.FIRE);
  assertSame(game,Host.top());
  load();
  assertEquals(2,GameFlags.mode);
  assertEquals(2,Progress.stage);
  assertEquals(900,players[1].getMoney());
  assertEquals(17,players[2].getGroundType());
  assertTrue(players[3].out);
  assertEquals(1,GameData.getOwner(37));
  assertEquals(-1,GameData.getOriginalOwner(37));
  assertEquals(1,GameData.getLevel((byte)37));
  assertEquals(GameData.FLAG_ON,GameData.BUILDING_TYPES[37]);
 }

 @Test
 public void aNewSaveReplacesTheOlderOne(){
  // Building a TeachScreen saves at once; the second save replaces the first, so the later money
  // and turn come back.
  new TeachScreen(players);
  players[0].money=321;
  GameScreen.turn=2;
  new TeachScreen(players);
  load();
  assertEquals(321,players[0].getMoney());
  assertEquals(2,GameScreen.turn);
 }
}
