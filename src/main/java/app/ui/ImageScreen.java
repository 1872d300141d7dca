package app.ui;

import core.Display;
import core.Screen;
import javax.microedition.lcdui.Graphics;

// Screen that shows a single image.
//
// The screen shell keeps the artwork centered and offers shared helper
// routines for timed animation updates.
public class ImageScreen extends Screen{

 /**
  * Set by subclasses when their entry animation completes.
  */
 protected boolean finished;
 private GameImage image;

 public ImageScreen(GameImage image){
  this.image=image;
 }

 // Exposes the loaded artwork's dimensions to subclass stepping animations.
 public int getImageHeight(){
  return image.getImage().getHeight();
 }

 public int getImageWidth(){
  return image.getImage().getWidth();
 }

 // Clamp helpers step a value toward a bound without passing it.
 public int stepDown(int current, int min, int step){
  int next=current-step;
  if(next>min) return next;
  return min;
 }

 /**
  * Going from -240 to 0 in steps of 25 takes 10 calls: -15 after nine, then clamped to 0.
  */
 public int stepUp(int current, int max, int step){
  int next=current+step;
  if(next<max) return next;
  return max;
 }

 // Shared single-image renderer for subclasses.
 public void drawImage(Graphics g,int x,int y,int anchor){
  image.draw(g,x,y,anchor);
 }

 // Draws the image centered on the screen.
 public void paint(Graphics g){
  image.draw(g,Display.width>>1,Display.height>>1,Graphics.HCENTER|Graphics.VCENTER);
 }
}
