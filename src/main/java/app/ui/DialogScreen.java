package app.ui;

import core.Display;
import core.Screen;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

// Shared modal dialog shell for confirmations and notices.
//
// The dialog postpones execution by one key-release cycle so the accepting
// input does not immediately bleed into the next screen.
public class DialogScreen extends Screen{

 // Dialog artwork, pending message, and action flags.
 private GameImage dialogBg;
 private String message;
 private boolean showOk;
 private boolean showCancel;
 private boolean autoReturn;
 protected boolean ready;

 // On-screen accept/cancel buttons for touch or pointer-driven confirmation.
 private Button okButton;
 private Button cancelButton;
 protected Screen nextScreen;

 // Flags select OK-only, OK/Cancel, and auto-return dialogs.
 public DialogScreen(String dialogMsg,Screen screenMkr,boolean showOkButton, boolean showCancelButton, boolean autoReturnOnOk){
  nextScreen=screenMkr;
  this.message=dialogMsg;
  dialogBg=new GameImage("/img/frame/stock/dialogbg.png");
  okButton=new Button("o",0);
  cancelButton=new Button("x",1);
  // The first key release after opening is ignored, so releasing the key that opened the dialog
  // does not also answer it.
  this.ready=false;
  this.showOk=showOkButton;
  this.showCancel=showCancelButton;
  this.autoReturn=autoReturnOnOk;
 }

 public void handleKey(int key){
  switch(KeyMapper.toAction(key)){
  case 17:
  case 10:
   okButton.press();
   // With autoReturn, a press of either key pushes nextScreen at once; on release, confirm then
   // does nothing when nextScreen is set.
   if(this.autoReturn) ScreenManager.push(nextScreen);
   break;
  case 18:
   cancelButton.press();
   if(this.autoReturn) ScreenManager.push(nextScreen);
   break;
  }
 }
 public void onKeyReleased(int inputKeyCode){
  if(ready){
   switch(KeyMapper.toAction(inputKeyCode)){
   case 17:
   case 10:
    // Without autoReturn, confirm closes this dialog and then shows nextScreen; with a null target
    // it only closes.
    if(nextScreen!=null){
     if(!this.autoReturn){
      ScreenManager.replace(null);
      ScreenManager.replace(nextScreen);
     }
    }
    else ScreenManager.replace(null);
    break;
   case 18:
    ScreenManager.replace(null);
    break;
   }
  }
  // ready is set after the check, so only the first release is swallowed.
  this.ready=true;
 }
 public void paint(Graphics g){
  dialogBg.draw(g,Display.width>>1,Display.height>>1,Graphics.HCENTER|Graphics.VCENTER);
  GameImage.drawLabel(g,(message),
   Display.width>>1,(Display.height>>1)-20,
   Graphics.TOP|Graphics.HCENTER,
   0xffffff,
   0x032F79);
  // OK moves left (-80) when Cancel shares the row, and sits at -30 when shown alone.
  if(this.showOk&&this.showCancel){
   okButton.draw(g,(Display.width>>1)-80,(Display.height>>1)+20);
  }
  if(this.showOk&&!this.showCancel){
   okButton.draw(g,(Display.width>>1)-30,(Display.height>>1)+20);
  }
  if(this.showCancel){
   cancelButton.draw(g,(Display.width>>1)+15,(Display.height>>1)+20);
  }
 }
 public void onPointer(int pointerX, int pointerY){
  // A tap left of centre confirms and right of centre cancels; the centre column is ignored. A tap
  // is a press and a release, each sent to the screen on top at that moment, as keys are.
  if(pointerX<(Display.width>>1)){
   this.handleKey(17);
   ScreenManager.top().onKeyReleased(17);
  }
  else if(pointerX>(Display.width>>1)){
   this.handleKey(18);
   ScreenManager.top().onKeyReleased(18);
  }
 }
}
