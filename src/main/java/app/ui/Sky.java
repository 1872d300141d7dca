package app.ui;

import core.Display;
import javax.microedition.lcdui.Graphics;

// Sky background: a solid fill with a pool of ten clouds drawn over it.
public class Sky {

 // Cloud pool and the three images the clouds share.
 private Cloud[] clouds;
 private GameImage[] skyImages;


 // Allocates the fixed-size cloud pool.
 public Sky(){
  skyImages=new GameImage[3];
  skyImages[0]=new GameImage("/img/sky/0.png");
  skyImages[1]=new GameImage("/img/sky/1.png");
  skyImages[2]=new GameImage("/img/sky/2.png");
  clouds=new Cloud[10];
  for(int idx=0;idx<clouds.length;idx++){
   // idx%3 cycles the three images: clouds 0,3,6,9 use image 0, and clouds 1,4,7 use image 1.
   clouds[idx]=new Cloud(skyImages[idx%3]);
  }
 }

 // Paints the solid fallback color first, then the cloud pool above it.
 public void paint(Graphics g){
  // The fill comes first so the clouds paint over it.
  g.setColor(0x60C0FF);
  g.fillRect(0,0,Display.width,Display.height);
  for(int idx=0;idx<clouds.length;idx++){
   clouds[idx].paint(g);
  }
 }

 // Advances every cloud.
 public void update(){
  for(int idx=0;idx<clouds.length;idx++){
   clouds[idx].update();
  }
 }


}
