/*
 * Drives a quick-mode game through the canvas host and checks each board job by money, owners,
 * levels and the screen on top. setUp starts from a fresh menu and keeps the game screen and its
 * private players array, read by reflection. Most tests skip the dice through landOn, then tick
 * once to let the job finish. Owners and levels are set beforehand through GameData's static
 * setters and raiseLevel.
 */
package app.ui;

import static org.junit.Assert.*;

import core.Host;
import main.ScreenManager;
import org.junit.Before;
import org.junit.Test;

// The board's jobs, on a game started from the menu in quick mode.
public class GameJobsTest {

 private GameScreen game;
 private Player[] players;

 @Before
 public void setUp(){
  Host.boot();
  Host.tick(1);
  // FIRE opens the new-game screen, and two DOWN presses then FIRE pick its third row, quick mode.
  Host.key(Host.FIRE);
  Host.key(Host.DOWN);
  Host.key(Host.DOWN);
  Host.key(Host.FIRE);
  game=(GameScreen)Host.top();
  players=(Player[])Host.field(game,"players");
 }

 /**
  * Runs the landing job at once, with no roll or walk, so the screen it opens is on top right
  * after.
  */
 private void landOn(int player, int tile){
  GameScreen.turn=player;
  players[player].tile=tile;
  game.land();
 }

 @Test
 public void quickModeStartsFourPlayersAndXGoesBack(){
  assertEquals(1,ScreenManager.size());
  for(int i=0;i<4;i++) assertEquals(1500,players[i].getMoney());
  ScreenManager.clear();
  Host.tick(1);
  Host.key(Host.FIRE);
  Host.key(Host.RIGHT_SOFT);
  assertTrue(Host.top() instanceof MenuScreen);
 }

 @Test
 public void aTurnRollsWalksPaysTheSalaryAndTheComputerFollows(){
  // With every owner at -2 the walk is expected to end with no job screen, so the next tick can
  // pass the turn.
  for(int t=0;t<40;t++) GameData.setOwner(t,-2);
  players[0].tile=39;
  Host.key(Host.FIRE);
  assertTrue(Host.top() instanceof LoadingScreen);
  int steps=((Integer)Host.field(game,"steps")).intValue();
  assertTrue(steps>=2&&steps<=12);
  for(int i=0;i<25&&Host.top()!=game;i++) Host.paint();
  assertSame(game,Host.top());
  // The walk takes three ticks a step: from tile 39 a roll of 5 ends on tile 4 after 15 ticks and
  // passes the start for 200, so 1500 becomes 1700.
  Host.tick(3*steps);
  assertEquals((39+steps)%40,players[0].getGroundType());
  assertEquals(1700,players[0].getMoney());
  Host.tick(1);
  assertEquals(1,GameScreen.turn);
  Host.tick(20);
  assertTrue(Host.top() instanceof LoadingScreen);
 }

 @Test
 public void buyingWithOKOrDecliningWithXOrShortOfMoney(){
  landOn(0,1);
  assertTrue(Host.top() instanceof BuyLandView);
  Host.key(Host.LEFT_SOFT);
  Host.tick(1);
  // OK buys tile 1 for 60 once a tick closes the view: 1500-60=1440.
  assertEquals(1440,players[0].getMoney());
  assertEquals(0,GameData.getOwner(1));
  landOn(0,3);
  Host.key(Host.RIGHT_SOFT);
  Host.tick(1);
  assertEquals(-1,GameData.getOwner(3));
  assertEquals(1440,players[0].getMoney());
  // Short of money, OK opens a DialogScreen, and two FIRE presses return to the same buy view
  // rather than closing it.
  players[0].money=10;
  landOn(0,3);
  BuyLandView view=(BuyLandView)Host.top();
  Host.key(Host.LEFT_SOFT);
  assertTrue(Host.top() instanceof DialogScreen);
  Host.key(Host.FIRE);
  Host.key(Host.FIRE);
  assertSame(view,Host.top());
 }

 private void assertNotice(){
  assertTrue(Host.top() instanceof MessageScreen);
  Host.key(Host.FIRE);
 }

 @Test
 public void rentTaxPoliceAndHousesEachWithANotice(){
  // Tile 1, owned by player 1 with one raised level, charges 2 (1498 and 1502); tile 4 then takes
  // 200, and tile 30 moves the player to 10 for nothing.
  GameData.setOwner(1,1);
  GameData.raiseLevel((byte)1);
  landOn(0,1);
  Host.tick(1);
  assertNotice();
  assertEquals(1498,players[0].getMoney());
  assertEquals(1502,players[1].getMoney());
  landOn(0,4);
  Host.tick(1);
  assertNotice();
  assertEquals(1298,players[0].getMoney());
  landOn(0,30);
  Host.tick(1);
  assertNotice();
  assertEquals(10,players[0].getGroundType());
  assertEquals(1298,players[0].getMoney());
  // Owning both 37 and 39, the human pays 200 on landing on 37; the level reads 1 and the tile's
  // flag turns on.
  GameData.setOwner(37,0);
  GameData.setOwner(39,0);
  GameData.raiseLevel((byte)37);
  landOn(0,37);
  Host.tick(1);
  assertNotice();
  assertEquals(1098,players[0].getMoney());
  assertEquals(1,GameData.getLevel((byte)37));
  assertEquals(GameData.FLAG_ON,GameData.BUILDING_TYPES[37]);
 }

 @Test
 public void fundAndChanceCardsChangeTheMoneyAndSlideOut(){
  landOn(0,2);
  CardScreen card=(CardScreen)Host.top();
  assertTrue(players[0].getMoney()!=1500);
  // Nine ticks slide the card in; LEFT_SOFT closes it and nine more slide it out.
  Host.tick(9);
  Host.key(Host.LEFT_SOFT);
  Host.tick(9);
  assertSame(game,Host.top());
  landOn(0,7);
  assertTrue(Host.top() instanceof CardScreen);
 }

 @Test
 public void theHumanOutSellsHousesFirstThenGoesToANewMenu(){
  // Rent on 39, raised six times, outruns what selling the three levels on 37 brings, so the human
  // goes out and 37 is freed to owner -1.
  GameData.setOwner(37,0);
  GameData.setOwner(39,1);
  for(int i=0;i<3;i++) GameData.raiseLevel((byte)37);
  GameData.BUILDING_TYPES[37]=GameData.FLAG_ON;
  for(int i=0;i<6;i++) GameData.raiseLevel((byte)39);
  landOn(0,39);
  Host.tick(1);
  assertEquals(0,GameData.getLevel((byte)37));
  assertTrue(players[0].out);
  assertEquals(-1,GameData.getOwner(37));
  assertNotice();
  Host.key(Host.FIRE);
  assertTrue(Host.top() instanceof MenuScreen);
 }

 @Test
 public void theHumanAloneLeftWinsAndGoesToANewMenu(){
  players[2].out=true;
  players[3].out=true;
  players[1].money=-1;
  landOn(1,10);
  Host.tick(1);
  assertNotice();
  Host.key(Host.FIRE);
  assertTrue(Host.top() instanceof MenuScreen);
 }

 @Test
 public void theInGameMenuComesBackToTheGameOrGoesToTheMenu(){
  // The in-game menu answers digits: 6 goes back to the game, 1 opens help and 2 settings; help
  // takes 12 ticks to slide in and 16 to slide out.
  Host.key(Host.RIGHT_SOFT);
  assertTrue(Host.top() instanceof SaveMenuScreen);
  Host.key('6');
  assertSame(game,Host.top());
  Host.key(Host.RIGHT_SOFT);
  Host.key('1');
  assertTrue(Host.top() instanceof HelpScreen);
  Host.tick(12);
  Host.key(Host.RIGHT_SOFT);
  Host.tick(16);
  assertTrue(Host.top() instanceof GameScreen);
  Host.key(Host.RIGHT_SOFT);
  Host.key('2');
  assertTrue(Host.top() instanceof SlotEditScreen);
  Host.key(Host.RIGHT_SOFT);
  assertTrue(Host.top() instanceof GameScreen);
  Host.key(Host.RIGHT_SOFT);
  Host.key(Host.UP);
  Host.key(Host.UP);
  Host.key(Host.UP);
  Host.key(Host.FIRE);
  assertTrue(Host.top() instanceof ConfirmScreen);
  Host.key(Host.FIRE);
  assertTrue(Host.top() instanceof MenuScreen);
  assertEquals(1,ScreenManager.size());
 }
 @Test
 public void rentFollowsTheLevelAndHousesNeedTheWholeGroup(){
  // Three levels make tile 1's rent 30, so 1500 becomes 1470 and 1530; owning 37 alone, landing
  // there builds nothing.
  GameData.setOwner(1,2);
  for(int i=0;i<3;i++) GameData.raiseLevel((byte)1);
  landOn(0,1);
  assertEquals(1470,players[0].getMoney());
  assertEquals(1530,players[2].getMoney());
  GameData.setOwner(37,0);
  GameData.raiseLevel((byte)37);
  landOn(0,37);
  Host.tick(1);
  assertEquals(0,GameData.getLevel((byte)37));
  assertEquals(1470,players[0].getMoney());
  // The computer buys what it can pay for, and only that.
  players[3].money=100;
  landOn(3,39);
  landOn(3,3);
  assertEquals(-1,GameData.getOwner(39));
  assertEquals(3,GameData.getOwner(3));
  assertEquals(40,players[3].getMoney());
 }

 @Test
 public void railwaysCountTheOwnersTilesAWholeGroupDoublesAndHousesGoUpEvenly(){
  GameData.setOwner(5,1);
  GameData.setOwner(15,1);
  landOn(0,5);
  assertEquals(1450,players[0].getMoney());
  // With player 1 out, player 2 lands on tile 5, and the rent expected next is 25: 1450-25=1425.
  players[1].money=-1;
  landOn(1,10);
  Host.tick(1);
  assertNotice();
  landOn(2,5);
  landOn(0,5);
  assertEquals(1425,players[0].getMoney());
  // A whole group in one hand doubles the rent on 37 to 70: 1425-70=1355.
  GameData.setOwner(37,2);
  GameData.setOwner(39,2);
  GameData.raiseLevel((byte)37);
  GameData.raiseLevel((byte)39);
  landOn(0,37);
  assertEquals(1355,players[0].getMoney());
  GameData.setOwner(37,0);
  GameData.setOwner(39,0);
  GameData.raiseLevel((byte)37);
  landOn(0,37);
  assertEquals(1,GameData.getLevel((byte)37));
  assertEquals(1355,players[0].getMoney());
 }

 @Test
 public void sellingHousesCoversADebtBeforeGoingOut(){
  // Owing 150, the human sells the three levels on 37 for 200 and ends at 50, keeping the tile.
  GameData.setOwner(37,0);
  GameData.raiseLevel((byte)37);
  for(int i=0;i<2;i++) GameData.raiseLevel((byte)37);
  GameData.BUILDING_TYPES[37]=GameData.FLAG_ON;
  players[0].money=-150;
  landOn(0,10);
  Host.tick(1);
  assertFalse(players[0].out);
  assertEquals(50,players[0].getMoney());
  assertEquals(0,GameData.getLevel((byte)37));
  assertEquals(GameData.FLAG_OFF,GameData.BUILDING_TYPES[37]);
  assertEquals(0,GameData.getOwner(37));
  assertNotice();
 }
}
