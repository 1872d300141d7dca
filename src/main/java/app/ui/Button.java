package app.ui;

import javax.microedition.lcdui.Graphics;

// An on-screen key button: up or down plate, the key's glyph and a label image.
public class Button {

 private GameImage up;
 private GameImage down;
 private GameImage glyphs;
 private GameImage labelImage;
 private String key;
 private boolean pressed;

 public Button(String key, int label){
  this.key=key;
  up=new GameImage("/img/frame/button/0.png");
  down=new GameImage("/img/frame/button/1.png");
  glyphs=new GameImage("/img/frame/txt/num.png");
  labelImage=new GameImage("/img/frame/button/txt"+label+".png");
 }

 public void press(){
  pressed=true;
 }

 public void release(){
  pressed=false;
 }

 public void draw(Graphics g, int x, int y){
  // A pressed button sinks by one pixel.
  int sink=pressed?1:0;
  (pressed?down:up).draw(g,x,y,Graphics.TOP|Graphics.LEFT);
  GameImage.drawGlyphs(g,glyphs.getImage(),key,x+4,y+4+sink,11,11);
  labelImage.draw(g,x+18,y+4+sink,Graphics.TOP|Graphics.LEFT);
 }
}
