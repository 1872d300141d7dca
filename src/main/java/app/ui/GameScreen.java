package app.ui;

import platform.Dispatcher;
import core.Display;
import core.Screen;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

// The board: forty tiles in a ring, four players taking turns. Overlays (the rising roll, buying,
// cards and notices) go on top of it; it goes on with the turn once they close.
public class GameScreen extends Screen {

 // Turn phases: waiting for the roll, walking, waiting for BuyLandView, closing the turn.
 private static final byte WAIT=0;
 private static final byte WALK=1;
 private static final byte BUY=2;
 private static final byte DONE=3;

 private static final int CELL=20;
 private static final int BOARD_X=10;
 private static final int BOARD_Y=50;
 private static final int[] COLORS={0xE03030,0x3060E0,0x30A030,0xE0C020};

 private static final String[] CARD_TEXTS={
  "銀行發放股息，得到100。","支付醫藥費50。","年終獎金，得到200。","繳納學費150。",
  "中了彩票，得到150。","超速罰款100。","股票獲利50。","修繕房屋，支付200。"};
 private static final short[] CARD_MONEY={100,-50,200,-150,150,-100,50,-200};

 // Whose turn it is; the in-game menu opens only on the human's turn, so a new board starts at 0.
 static int turn;

 private GameImage background;
 private Player[] players;
 private Sky sky;
 private StreetView street;
 private PlayerSprite sprites;
 private LoadingScreen rollScreen;
 private Sprite cardSprite;
 private CityList cities=new CityList();
 private byte phase;
 private int wait;
 private int steps;
 private String notice;

 public GameScreen(GameImage background, Player[] players){
  this.background=background;
  this.players=players;
  turn=0;
  sky=new Sky();
  street=new StreetView();
  sprites=new PlayerSprite(players.length);
  rollScreen=new LoadingScreen();
  cardSprite=new Sprite("/img/frame/card/pic.png");
  phase=WAIT;
 }

 public Sprite getCardSprite(){
  return cardSprite;
 }

 // The story of the current city, over the board.
 public void showStory(){
  TextDialogScreen story=new TextDialogScreen();
  story.showPortrait(new GameImage("/img/portrait/0.png"));
  ScreenManager.push(story);
 }

 public void handleKey(int key){
  if(phase!=WAIT||turn!=0) return;
  switch(KeyMapper.toAction(key)){
  case 5:
  case 10:
  case 17:
   roll();
   break;
  case 18:
   ScreenManager.push(new SaveMenuScreen(background,players));
   break;
  }
 }

 public void update(){
  if(GameState.musicChanged){
   GameState.musicChanged=false;
   Dispatcher.playMusic(GameState.musicTracks[GameState.currentTrack],-1);
  }
  sky.update();
  switch(phase){
  case WAIT:
   // The computer players roll by themselves after a second.
   if(turn!=0&&++wait>=Display.ticks) roll();
   break;
  case WALK:
   if(++wait%3==0) step();
   break;
  case BUY:
   if(!Player.owned) buy(players[turn]);
   finish();
   break;
  case DONE:
   finish();
   break;
  }
 }

 // Two dice; the sum rises over the board, then the token walks.
 private void roll(){
  steps=MathUtil.randomInRange(1,6)+MathUtil.randomInRange(1,6);
  rollScreen.startWithMessage(""+steps);
  ScreenManager.push(rollScreen);
  phase=WALK;
  wait=0;
 }

 // One tile on; passing or landing on tile 0 pays its salary.
 private void step(){
  Player p=players[turn];
  p.tile=(p.tile+1)%40;
  if(p.tile==0) p.money+=GameData.TILE_AMOUNTS[0];
  if(--steps==0) land();
 }

 // What the tile the current player stopped on does.
 void land(){
  Player p=players[turn];
  int t=p.tile;
  int marker=GameData.getOwner(t);
  notice=null;
  phase=DONE;
  if(marker==-1&&GameData.TILE_AMOUNTS[t]<0){
   if(turn==0){
    ScreenManager.push(new BuyLandView(background,t,p));
    phase=BUY;
   }
   else if(p.money>=-GameData.TILE_AMOUNTS[t]) buy(p);
  }
  else if(marker==-3||marker==-4){
   int card=(marker==-3?0:4)+MathUtil.randomBelow(4);
   p.money+=CARD_MONEY[card];
   ScreenManager.push(new CardScreen(this,(byte)(marker==-3?0:1),CARD_TEXTS[card]));
  }
  else if(marker==-5){
   p.money+=GameData.TILE_AMOUNTS[t];
   notice="繳稅"+(-GameData.TILE_AMOUNTS[t]);
  }
  else if(t==30){
   p.tile=10;
   notice="被警察送進監獄";
  }
  else if(marker>=0&&marker!=turn){
   int group=GameData.TILE_GROUPS[t];
   // A street charges by its houses, doubled for a whole group with none;
   // a railway or utility by how many of its kind the owner holds.
   int rent=GameData.RENT_TABLE[t][group>1?GameData.getLevel((byte)t):held(marker,t)];
   if(group>1&&GameData.getLevel((byte)t)==0&&ownsGroup(marker,group)) rent*=2;
   p.money-=rent;
   players[marker].money+=rent;
   notice="支付租金"+rent;
  }
  else if(marker==turn&&GameData.TILE_GROUPS[t]>1&&GameData.LEVELS[t]<GameData.LEVEL_FIVE
    &&ownsGroup(turn,GameData.TILE_GROUPS[t])&&even(t)&&p.money>=GameData.getHousePrice(t)){
   p.money-=GameData.getHousePrice(t);
   GameData.raiseLevel((byte)t);
   GameData.BUILDING_TYPES[t]=GameData.FLAG_ON;
   notice="建造房屋"+GameData.getHousePrice(t);
  }
 }

 private void buy(Player p){
  int t=p.tile;
  p.money+=GameData.TILE_AMOUNTS[t];
  GameData.setOwner(t,p.index);
  GameData.raiseLevel((byte)t);
 }

 private boolean ownsGroup(int owner, int group){
  for(int t=0;t<40;t++){
   if(GameData.TILE_GROUPS[t]==group&&GameData.getOwner(t)!=owner) return false;
  }
  return true;
 }

 // Tiles of t's kind (the same rent row length) that the owner holds.
 private int held(int owner, int t){
  int n=0;
  for(int u=0;u<40;u++){
   if(GameData.getOwner(u)==owner&&GameData.RENT_TABLE[u].length==GameData.RENT_TABLE[t].length) n++;
  }
  return n;
 }

 // Houses go up evenly: none on t while another tile of its group has fewer.
 private boolean even(int t){
  for(int u=0;u<40;u++){
   if(GameData.TILE_GROUPS[u]==GameData.TILE_GROUPS[t]&&GameData.getLevel((byte)u)<GameData.getLevel((byte)t)) return false;
  }
  return true;
 }

 // Settles the current player's debt, checks the end, shows the turn's notice and passes the turn.
 private void finish(){
  Player p=players[turn];
  if(p.money<0) settle(p);
  int left=0;
  for(int idx=0;idx<players.length;idx++) if(!players[idx].out) left++;
  if(players[0].out){
   ScreenManager.push(new DialogScreen("你破產了！",new MenuScreen(),true,false,false));
  }
  else if(left==1){
   if(GameFlags.mode==0&&Progress.stage<cities.getCityCount()){
    Progress.stage++;
    newBoard(players);
    showStory();
    // The next city starts with the human's turn.
    turn=players.length-1;
   }
   else ScreenManager.push(new DialogScreen("恭喜你獲勝！",new MenuScreen(),true,false,false));
  }
  // The notice goes over an end dialog, so it is read first.
  if(notice!=null){
   MessageScreen message=new MessageScreen();
   message.show(sprites.getIcon(turn),notice);
   ScreenManager.push(message);
   notice=null;
  }
  do turn=(turn+1)%players.length; while(players[turn].out);
  phase=WAIT;
  wait=0;
 }

 // Sells houses at half their price; still in debt, the player is out and its tiles go back.
 private void settle(Player p){
  for(int t=0;t<40&&p.money<0;t++){
   while(GameData.getOwner(t)==p.index&&GameData.TILE_GROUPS[t]>1&&GameData.getLevel((byte)t)>0&&p.money<0){
    p.money+=GameData.getHousePrice(t)/2;
    GameData.lowerLevel((byte)t);
    if(GameData.getLevel((byte)t)==0) GameData.BUILDING_TYPES[t]=GameData.FLAG_OFF;
    notice="賣掉房屋";
   }
  }
  if(p.money>=0) return;
  p.out=true;
  for(int t=0;t<40;t++){
   if(GameData.getOwner(t)==p.index){
    GameData.resetTile((byte)t);
    GameData.setOwner(t,GameData.getOriginalOwner(t));
   }
  }
  notice="破產出局";
 }

 // A new board, and the players at the start with 1500.
 static void newBoard(Player[] players){
  GameData.initOwners();
  GameData.initLevels();
  GameData.initFlags();
  for(int idx=0;idx<players.length;idx++) players[idx]=new Player(idx,1500);
 }

 public void paint(Graphics g){
  sky.paint(g);
  for(int t=0;t<40;t++){
   int owner=GameData.getOwner(t);
   g.setColor(owner>=0?COLORS[owner]:(owner==-1?0xF0F0E0:0xA0A0A0));
   g.fillRect(tileX(t)+1,tileY(t)+1,CELL-2,CELL-2);
   if(GameData.BUILDING_TYPES[t]==GameData.FLAG_ON){
    g.setColor(0);
    g.drawString(""+GameData.getLevel((byte)t),tileX(t)+3,tileY(t)+2,Graphics.TOP|Graphics.LEFT);
   }
  }
  for(int idx=0;idx<players.length;idx++){
   Player p=players[idx];
   if(p.out) continue;
   int x=tileX(p.tile)+(idx&1)*8+2, y=tileY(p.tile)+(idx>>1)*8+10;
   int side=p.tile/10;
   int direction=side==0?1:side==1?3:side==2?2:4;
   if(idx==turn) sprites.drawAnimation(g,idx,direction,x,y);
   else sprites.drawSmallAnimation(g,idx,direction,x,y);
  }
  if(GameFlags.mode==0){
   GameImage.drawLabel(g,cities.getCityName(Progress.stage-1),Display.width>>1,BOARD_Y+CELL+10,Graphics.TOP|Graphics.HCENTER,0xFFFFFF,0x093793);
  }
  for(int idx=0;idx<players.length;idx++){
   int x=5+(idx&1)*118, y=BOARD_Y+11*CELL+4+(idx>>1)*24;
   sprites.getIcon(idx).draw(g,x,y,Graphics.TOP|Graphics.LEFT);
   GameImage.drawLabel(g,players[idx].out?"出局":"$"+players[idx].money,x+24,y+2,Graphics.TOP|Graphics.LEFT,idx==turn?0xFFFF00:0xFFFFFF,0x0);
  }
  street.paint(g,players[turn]);
 }

 // Tile 0 is the bottom right corner; the ring runs left, up, right and down.
 private static int tileX(int t){
  int side=t/10, along=t%10;
  int col=side==0?10-along:side==1?0:side==2?along:10;
  return BOARD_X+col*CELL;
 }

 private static int tileY(int t){
  int side=t/10, along=t%10;
  int row=side==0?10:side==1?10-along:side==2?0:along;
  return BOARD_Y+row*CELL;
 }
}
