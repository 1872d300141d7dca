package app.ui;

import core.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// An image resource, with the text helpers the screens draw with.
public class GameImage {

 // Order of the glyphs in every glyph strip.
 private static final String GLYPHS="0123456789oxf#*+-";

 protected Image image;

 public GameImage(String path){
  image=load(path);
 }

 protected GameImage(){
 }

 static Image load(String path){
  try{
   return Image.createImage(path);
  }
  catch(java.io.IOException e){
   throw new RuntimeException("missing image "+path);
  }
 }

 public Image getImage(){
  return image;
 }

 public void draw(Graphics g, int x, int y, int anchor){
  g.drawImage(getImage(),x,y,anchor);
 }

 // Text in color with a one-pixel outline.
 public static void drawLabel(Graphics g, String text, int x, int y, int anchor, int color, int outline){
  g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
  g.setColor(outline);
  g.drawString(text,x-1,y,anchor);
  g.drawString(text,x+1,y,anchor);
  g.drawString(text,x,y-1,anchor);
  g.drawString(text,x,y+1,anchor);
  g.setColor(color);
  g.drawString(text,x,y,anchor);
 }

 // A column of choices from y down, 30 apart, the selected one on a highlight.
 public static void drawChoices(Graphics g, String[] names, int selected, int y){
  for(int idx=0;idx<names.length;idx++,y+=30){
   if(idx==selected){
    g.setColor(0x093793);
    g.fillRect((Display.width>>1)-50,y-4,100,24);
   }
   drawLabel(g,names[idx],Display.width>>1,y,Graphics.TOP|Graphics.HCENTER,0xFFFFFF,0x0);
  }
 }

 // Draws each char of text cut from a strip of w by h glyphs; chars not in the strip are skipped.
 public static void drawGlyphs(Graphics g, Image font, String text, int x, int y, int w, int h){
  int cx=g.getClipX(), cy=g.getClipY(), cw=g.getClipWidth(), ch=g.getClipHeight();
  for(int idx=0;idx<text.length();idx++){
   int glyph=GLYPHS.indexOf(text.charAt(idx));
   if(glyph<0) continue;
   g.setClip(x+idx*w,y,w,h);
   g.drawImage(font,x+(idx-glyph)*w,y,Graphics.TOP|Graphics.LEFT);
  }
  g.setClip(cx,cy,cw,ch);
 }
}
