package app.ui;

// One player of the board: its index (0 is the human), money, tile and whether it is out.
public class Player {

 // BuyLandView's answer: false when the ground was bought, true when declined.
 public static boolean owned;

 public int index;
 public int money;
 public int tile;
 public boolean out;

 public Player(int index, int money){
  this.index=index;
  this.money=money;
 }

 public int getMoney(){
  return money;
 }

 // The tile the player stands on.
 public int getGroundType(){
  return tile;
 }
}
