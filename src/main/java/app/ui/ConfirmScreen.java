package app.ui;

import core.Screen;
import main.GameMIDlet;

// An OK/cancel question. OK goes to next as DialogScreen does; with no next it ends the program.
public class ConfirmScreen extends DialogScreen{

 private Screen next;
 private boolean ready;

 public ConfirmScreen(String message, Screen next){
  super(message,next,true,true,false);
  this.next=next;
 }

 public void onKeyReleased(int key){
  int action=KeyMapper.toAction(key);
  // The first release is swallowed, as in DialogScreen.
  if(ready&&next==null&&(action==10||action==17)) GameMIDlet.exit();
  else super.onKeyReleased(key);
  ready=true;
 }
}
