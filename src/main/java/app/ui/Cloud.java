package app.ui;

import core.Display;
import javax.microedition.lcdui.Graphics;

// One cloud of the Sky, drifting right and wrapping round to the left edge.
public class Cloud {

 private GameImage image;
 private int x;
 private int y;
 private int speed;

 public Cloud(GameImage image){
  this.image=image;
  x=MathUtil.randomInRange(0,Display.width);
  y=MathUtil.randomInRange(0,Display.height);
  speed=MathUtil.randomInRange(1,3);
 }

 public void update(){
  x+=speed;
  if(x>Display.width) x=-image.getImage().getWidth();
 }

 public void paint(Graphics g){
  image.draw(g,x,y,Graphics.TOP|Graphics.LEFT);
 }
}
