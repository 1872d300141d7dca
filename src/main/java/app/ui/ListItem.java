package app.ui;

import javax.microedition.lcdui.Graphics;

// A tab beside a panel, drawn from its own image.
public class ListItem {

 private GameImage image;

 public ListItem(int n){
  image=new GameImage("/img/frame/helpAbout/tab"+n+".png");
 }

 public void draw(Graphics g, int x, int y){
  image.draw(g,x,y,Graphics.TOP|Graphics.LEFT);
 }
}
