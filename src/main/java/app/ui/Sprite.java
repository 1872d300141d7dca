/*
 * An image that can hold a list of frames instead of one image. Once loadFrames has run, getImage
 * returns the frame chosen by setFrame, so the inherited draw shows that frame. The animated draws
 * choose the frame from the time since the sprite was first animated, and each durationsMs entry
 * is how long the matching id stays on screen.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// An image with numbered frames, stepped by time.
public class Sprite extends GameImage {

 private Image[] frames;
 private int frame;
 private long started=-1;

 public Sprite(String path){
  super(path);
 }

 public Sprite(){
 }

 // Loads the frames prefix+first+".png" to prefix+last+".png".
 public void loadFrames(String prefix, int first, int last){
  frames=new Image[last-first+1];
  for(int idx=0;idx<frames.length;idx++){
   frames[idx]=load(prefix+(first+idx)+".png");
  }
 }

 public void setFrame(int frame){
  this.frame=frame;
 }

 public Image getImage(){
  return frames==null?image:frames[frame];
 }

 public void drawAnimation(Graphics g, int x, int y, int anchor, byte[] ids, int[] durationsMs, boolean loop){
  setFrame(ids[step(durationsMs,loop)]);
  draw(g,x,y,anchor);
 }

 public void drawAnimationTransformed(Graphics g, int x, int y, int anchor, byte[] ids, int[] durationsMs, int transform){
  setFrame(ids[step(durationsMs,true)]);
  Image img=getImage();
  g.drawRegion(img,0,0,img.getWidth(),img.getHeight(),transform,x,y,anchor);
 }

 // Index into the frame ids for the time since the first animated draw.
 private int step(int[] durationsMs, boolean loop){
  long now=System.currentTimeMillis();
  if(started<0) started=now;
  int total=0;
  for(int idx=0;idx<durationsMs.length;idx++) total+=durationsMs[idx];
  long t=now-started;
  // With durations 100 and 200, 450 ms in becomes 150 when looping, which gives index 1. Without
  // looping the time runs past the total, so the last index is returned from then on.
  if(loop) t%=total;
  for(int idx=0;idx<durationsMs.length;idx++){
   t-=durationsMs[idx];
   if(t<0) return idx;
  }
  return durationsMs.length-1;
 }
}
