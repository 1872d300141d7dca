package app.ui;

import core.Screen;
import javax.microedition.lcdui.Graphics;

// Scrollbar widget.
//
// The widget tracks current index, visible rows, and drawable track length,
// then renders the tile-based thumb accordingly.
public class Scrollbar extends Screen {

 // Frame tile art composing the track, thumb, and arrow buttons.
 private GameImage[] tiles;

 // Track/layout metrics derived from the configured viewport.
 private int visible;
 private int trackLength;
 private int index;
 private int count;
 private boolean scrollable;
 private byte scrollUp, scrollDown;
 private int stepSize, thumbOffset;

 // Tile counter for the paint loops; reserved is not used.
 private int reserved, tileCounter;

 // Creates a clamped scrollbar geometry for the current list viewport.
 //
 // Parameter `itemCount` is the full number of backing items. We clamp the
 // internal count to at least 1 so slider math never divides by zero.
 public Scrollbar(int itemCount, int visibleItemCount, int trackWidth, boolean alwaysShow){
  // alwaysShow forces drawing even when all items fit.
  this.scrollable=alwaysShow;
  setup(itemCount,visibleItemCount,trackWidth);
  tiles=new GameImage[8];
  for(int idx=0;idx<tiles.length;idx++){
   tiles[idx]=new GameImage("/img/frame/"+idx+".png");
  }
  scrollUp=0;
  scrollDown=0;
 }

 // Queries
 public int getIndex(){
  return index;
 }
 public boolean isScrollable(){
  return scrollable;
 }
 public int getVisible(){
  return visible;
 }
 public int getTrackLength(){
  return trackLength;
 }
 public int getLastIndex(){
  return this.count-1;
 }
 public int getCount(){
  return count;
 }

 // Visual state setters
 public void handleKey(int key){
  // A press only lights the arrow; index moves on release.
  switch(key){
  case 11:
   scrollUp=1;
   break;
  case 12:
   scrollDown=1;
   break;
  }
 }
 public void onKeyReleased(int key){
  switch(key){
  case 11:
   scrollUp=0;
   index--;
   // Wraps both ways: before 0 goes to count-1, past the end goes to 0.
   if(index<0) index=this.count-1;
   thumbOffset=index*stepSize/100;
   break;
  case 12:
   scrollDown=0;
   index++;
   if(index>=this.count) index=0;
   thumbOffset=index*stepSize/100;
   break;
  }
 }

 // Paints the scrollbar centered on an X axis, with the track growing
 // downward from Y. The last repeated tile is clipped so menus can rely
 // on a measured track length.
 public void paint(Graphics g, int centerX, int topY){
  tileCounter=0;
  // Drawn only when items exceed the visible rows, or when forced.
  if((count>visible)||this.scrollable){
   int arrowHeight=tiles[3].getImage().getHeight();
   // The clip is 12 px wide and reaches one arrow height above and below the track, so the arrows
   // stay visible.
   g.setClip(centerX-6,topY-arrowHeight,12,trackLength+(arrowHeight<<1));
   int offset=0;
   // The do-while draws at least one tile; the last tile is cut by the clip at the track end.
   do{
    tiles[1].draw(g,centerX,topY+offset,Graphics.TOP|Graphics.HCENTER);
    offset=++tileCounter*tiles[1].getImage().getHeight();
   }
   while(trackLength>offset);
   if(scrollUp==1) tiles[3].draw(g,centerX,topY,Graphics.BOTTOM|Graphics.HCENTER);
   else tiles[5].draw(g,centerX,topY,Graphics.BOTTOM|Graphics.HCENTER);
   if(scrollDown==1) tiles[2].draw(g,centerX,topY+trackLength,Graphics.TOP|Graphics.HCENTER);
   else tiles[4].draw(g,centerX,topY+trackLength,Graphics.TOP|Graphics.HCENTER);
   int thumbY=topY+thumbOffset;
   tiles[6].draw(g,centerX,thumbY,Graphics.TOP|Graphics.HCENTER);
   int thumbLength=stepSize/100;
   // The thumb body starts 4 px below the top cap and is clipped to thumbLength so the repeated
   // fill does not spill.
   g.setClip(centerX-6,thumbY+4,12,thumbLength);
   if(thumbLength>tiles[0].getImage().getHeight()){
    int fillOffset=0;
    tileCounter=0;
    do{
     tiles[0].draw(g,centerX,thumbY+4+fillOffset,Graphics.TOP|Graphics.HCENTER);
     fillOffset=++tileCounter*tiles[0].getImage().getHeight();
    }
    while(thumbLength>fillOffset);
   }
   else tiles[0].draw(g,centerX,thumbY+4,Graphics.TOP|Graphics.HCENTER);
   // A 4 px end cap is drawn just below the body.
   g.setClip(centerX-6,thumbY+4+thumbLength,12,4);
   tiles[7].draw(g,centerX,thumbY+4+thumbLength,Graphics.TOP|Graphics.HCENTER);
  }
 }

 public void setIndex(int newIndex,int itemSpan){
  index=newIndex;
  if(index>=this.count) index=0;
  // Checks run in order: past the end gives 0, and below 0 gives count-itemSpan (count 10, span 4
  // → 6).
  if(index<0) index=this.count-itemSpan;
  thumbOffset=index*stepSize/100;
 }
 public void setScrollable(boolean scrollable){
  this.scrollable=scrollable;
 }

 // Recomputes the layout after the caller changes the item count.
 public void setup(int newCount,int visibleItemCount,int trackWidth){
  // count is at least 1, so stepSize never divides by zero; with no items, getLastIndex is 0.
  count=(newCount==0)?1:newCount;
  this.visible=visibleItemCount;
  // The track is drawn 4 px longer than trackWidth.
  trackLength=trackWidth+4;
  tileCounter=0;
  this.index=0;
  // stepSize is track pixels per item times 100. With trackWidth 100 and 8 items it is 1250; index
  // 3 puts the thumb at 37 px, and the thumb is 12 px long.
  stepSize=trackWidth*100/count;
  thumbOffset=index*stepSize/100;
 }

}
