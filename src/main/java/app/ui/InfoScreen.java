package app.ui;

import platform.Dispatcher;
import core.Display;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

// Credits and about screen with animated x-axis transitions.
//
// The title and body remain visible while the panel slides in/out from the
// left edge.
public class InfoScreen extends ImageScreen{

 // Scroll-state constants used by the horizontal slide panel.
 private static final int SLIDE_IN=1;
 private static final int SLIDE_OUT=2;

 // Panel artwork, content text, and the current slide position.
 private GameImage[] images;
 private String aboutText;
 private String infoText;
 private TextLayout textBox;
 private int offsetX;

 // Transition state for slide-in/out and linger-before-exit behavior.
 private byte scrollState;
 private byte selected;

 // Back/exit button model.
 private Button backButton;

 // Vertical reading window metrics.
 private byte scrollY;
 private byte lineSpacing;
 private ListItem[] items;
 private byte[] order;
 private int itemCount;
 public InfoScreen(GameImage backgroundImage){
  super(backgroundImage);
  infoText="範例公司獨家發行|http://www.publisher.example/Games/downloads-0-1.htm|客服電話：|0800-000|客服信箱：|請洽詢站點管理員";
  aboutText="範例作者|yahoo.com.tw|客服電話|000-0000|E-mail|author@mail.example";
  scrollY=0;
  // Number of text rows that fit in 190 px; a lineHeight of 19 gives 10.
  lineSpacing=(byte)(190/Display.lineHeight);
  itemCount=1;
  images=new GameImage[itemCount];
  images[0]=new GameImage("/img/frame/helpAbout/2.png");
  items=new ListItem[itemCount];
  items[0]=new ListItem(2);
  order=new byte[itemCount];
  // order starts reversed: for three items it would be {2,1,0}.
  for(int idx=0;idx<order.length;idx++) order[idx]=(byte)(order.length-1-idx);
  backButton=new Button("x",9);
  // Starts one screen-width off to the left and slides in by 25 px per update.
  offsetX=-240;
  textBox=new TextLayout(10,140,120);
  textBox.splitText(infoText,'|',false);
  scrollState=InfoScreen.SLIDE_IN;
 }


 // Draws the text box at the current slide offset.
 private void drawInfoText(Graphics g){
  // The text box moves with offsetX, so it slides together with the panel.
  textBox.setPosition(offsetX-15+(Display.width>>1),75,Graphics.TOP|Graphics.HCENTER);
  textBox.drawLinesLimited(g,-2,scrollY,lineSpacing);
 }

 private void drawTextBox(Graphics g){
  textBox.setPosition(offsetX-15+(Display.width>>1),75,Graphics.TOP|Graphics.HCENTER);
  textBox.drawLinesLimited(g,-2,scrollY,lineSpacing);
 }

 private void drawPageTwo(Graphics g){
 }

 private void exitScreen(){
  ScreenManager.replace(null);
 }

 // Up/down keys move between the text panels; the back key presses the button.
 public void handleKey(int inputKeyCode){
  switch(KeyMapper.toAction(inputKeyCode)){
  case 2:
   selected--;
   // selected is a byte: -1 wraps to itemCount-1.
   if(selected<0) selected=(byte)(itemCount-1);
   reorderItems();
   loadText();
   break;
  case 8:
   selected++;
   if(selected==itemCount) selected=0;
   reorderItems();
   loadText();
   break;
  case 18:
   backButton.press();
   break;
  }
 }

 // Releasing the back key leaves the screen.
 public void onKeyReleased(int inputKeyCode){
  switch(KeyMapper.toAction(inputKeyCode)){
  case 18:
   backButton.release();
   // The back key leaves at once on release, without the slide-out animation.
   ScreenManager.replace(null);
   break;
  }
 }

 // Draws the selected panel with the preserved slide offset.
 public void paint(Graphics g){
  super.drawImage(g,5+offsetX,33,Graphics.TOP|Graphics.LEFT);
  // images is indexed by selected, so it needs itemCount entries.
  images[selected].draw(g,60+offsetX,50,Graphics.HCENTER|Graphics.VCENTER);
  for(int idx=0;idx<itemCount;idx++){
   // Each item's y comes from its own index, 40 px apart, so order changes only which item paints
   // over another, not where they sit.
   this.items[order[idx]].draw(g,5+offsetX+super.getImageWidth(),80+order[idx]*(40));
  }
  backButton.draw(g,offsetX+Display.width-94-10,Display.height-70-4);
  g.setColor(0xffffff);
  switch(selected){
  case 0:
   drawInfoText(g);
   break;
  case 1:
   drawTextBox(g);
   break;
  case 2:
   drawPageTwo(g);
   break;
  }
 }
 public void onPointer(int pointerX, int pointerY){
  if(pointerX<(Display.width>>1)){
   // A pointer left of centre acts as action 17 and right of centre as 18; the exact centre column
   // does nothing.
   this.handleKey(17);
  }
  else if(pointerX>(Display.width>>1)){
   this.handleKey(18);
   // The back key acts on release, so a tap releases it too.
   ScreenManager.top().onKeyReleased(18);
  }
 }

 // Runs the slide-in/out animation and leaves the screen after sliding out.
 public void update(){
  if(GameState.musicChanged){
   GameState.musicChanged=false;
   Dispatcher.playMusic(GameState.musicTracks[GameState.currentTrack],-1);
  }
  if(scrollState==InfoScreen.SLIDE_IN){
   // Sliding in ends when offsetX clamps to 0, which marks the screen finished.
   offsetX=super.stepUp(offsetX,0,25);
   if(offsetX==0){
    finished=true;
    scrollState=0;
   }
  }
  else if(scrollState==InfoScreen.SLIDE_OUT){
   // Slides out to -265, past the -240 start, before leaving.
   offsetX=super.stepDown(offsetX,-265,25);
   if(offsetX==-265){
    scrollState=0;
    exitScreen();
   }
  }
  else{
   // States 4 and above count down by one per update as a delay; reaching 3 starts the slide-out.
   // State 0 is idle.
   if(scrollState==3) scrollState=InfoScreen.SLIDE_OUT;
   else if(scrollState>=4) scrollState--;
  }
 }

 // Rotates the draw order of the list items after the selection changes.
 private void reorderItems(){
  // For the first item, the ends of order are swapped, then one pass sorts it descending; for the
  // last item, the same is done ascending.
  if(selected==0){
   order[itemCount-1]^=order[0];
   order[0]^=order[itemCount-1];
   order[itemCount-1]^=order[0];
   for(int idx=1;idx<itemCount;idx++){
    if(order[idx-1]<order[idx]){
     order[idx-1]^=order[idx];
     order[idx]^=order[idx-1];
     order[idx-1]^=order[idx];
    }
   }
  }
  else{
   if(selected==(itemCount-1)){
    order[itemCount-1]^=order[0];
    order[0]^=order[itemCount-1];
    order[itemCount-1]^=order[0];
    for(int idx=1;idx<itemCount;idx++){
     if(order[idx-1]>order[idx]){
      order[idx-1]^=order[idx];
      order[idx]^=order[idx-1];
      order[idx-1]^=order[idx];
     }
    }
   }
   else{
    for(int idx=0;idx<itemCount;idx++){
     // A middle selection has its entry bubbled to the end of order, so it paints last, on top.
     if(order[idx]==selected){
      for(int insert=idx;(insert+1)<itemCount;insert++){
       order[insert+1]^=order[insert];
       order[insert]^=order[insert+1];
       order[insert+1]^=order[insert];
      }
      break;
     }
    }
   }
  }
 }
 /**
  * Only selections 0 and 1 load text; any other value keeps the current text.
  */
 private void loadText(){
  switch(selected){
  case 0:
   textBox.splitText(infoText,'|',false);
   break;
  case 1:
   textBox.splitText(aboutText,'|',false);
   break;
  }
 }
}
