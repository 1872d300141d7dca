/*
 * Starts story and teach games from the new-game screen opened in setUp. It checks the story
 * pages, the move to the next city on a win, the end after the last city, and that teach mode
 * refuses to save. readStory presses FIRE while a TextDialogScreen is on top and stops after 50
 * presses. winCity leaves the human alone, so the city is won.
 */
package app.ui;

import static org.junit.Assert.*;

import core.Host;
import main.ScreenManager;
import org.junit.Before;
import org.junit.Test;

// Story and teach modes, started from the menu's new game.
public class StoryTest {

 @Before
 public void setUp(){
  Host.boot();
  Host.tick(1);
  Host.key(Host.FIRE);
 }

 // Confirms until the story closes; returns the presses it took.
 private int readStory(){
  int presses=0;
  while(Host.top() instanceof TextDialogScreen&&presses<50){
   Host.key(Host.FIRE);
   presses++;
  }
  return presses;
 }

 /**
  * Players 2 and 3 go out and player 1 lands on tile 10 in debt; one tick and FIRE on the notice
  * finish the win.
  */
 private GameScreen winCity(){
  GameScreen game=(GameScreen)Host.top();
  Player[] players=(Player[])Host.field(game,"players");
  players[2].out=true;
  players[3].out=true;
  players[1].money=-1;
  GameScreen.turn=1;
  players[1].tile=10;
  game.land();
  Host.tick(1);
  Host.key(Host.FIRE);
  return game;
 }

 @Test
 public void storyOpensWithItsPagesShowsTheCityAndGoesOnToTheNextCity(){
  Host.key(Host.FIRE);
  assertTrue(Host.top() instanceof TextDialogScreen);
  assertTrue(readStory()>=3);
  int[] story=Host.paint();
  // Painting again with mode 2 is expected to change the picture, so what the screen paints
  // depends on the mode.
  GameFlags.mode=2;
  assertFalse(java.util.Arrays.equals(story,Host.paint()));
  GameFlags.mode=0;
  GameScreen game=winCity();
  assertEquals(2,Progress.stage);
  assertTrue(Host.top() instanceof TextDialogScreen);
  assertTrue(readStory()>=2);
  assertSame(game,Host.top());
  // The next city restarts the board: the turn is back at 0 and player 1 at 1500.
  assertEquals(0,GameScreen.turn);
  assertEquals(1500,((Player[])Host.field(game,"players"))[1].getMoney());
 }

 @Test
 public void afterTheLastCityAWinDialogLeadsToTheMenu(){
  Host.key(Host.FIRE);
  readStory();
  // At stage 3 a win leaves the stage as it is and shows a DialogScreen that leads to the menu
  // alone.
  Progress.stage=3;
  winCity();
  assertEquals(3,Progress.stage);
  assertTrue(Host.top() instanceof DialogScreen);
  Host.key(Host.FIRE);
  assertTrue(Host.top() instanceof MenuScreen);
  assertEquals(1,ScreenManager.size());
 }

 @Test
 public void getPagesReadsTheStageStory(){
  Progress.stage=1;
  String[] first=new GameFlags().getPages();
  assertEquals(3,first.length);
  assertEquals('初',first[0].charAt(0));
  Progress.stage=2;
  assertEquals(2,new GameFlags().getPages().length);
 }

 @Test
 public void teachModeHelpsFirstThenPlaysAndRefusesToSave(){
  Host.key(Host.DOWN);
  Host.key(Host.FIRE);
  assertTrue(Host.top() instanceof HelpScreen);
  Host.tick(12);
  Host.key(Host.RIGHT_SOFT);
  Host.tick(16);
  GameScreen game=(GameScreen)Host.top();
  Host.key(Host.RIGHT_SOFT);
  Host.key('3');
  assertTrue(Host.top() instanceof DialogScreen);
  Host.key(Host.FIRE);
  assertSame(game,Host.top());
  assertFalse(platform.SaveData.isUnlocked("qiangshou"));
 }
}
