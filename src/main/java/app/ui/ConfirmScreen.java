package app.ui;

import core.Screen;
import main.GameMIDlet;

// An OK/cancel question. OK goes to next as DialogScreen does; with no next it ends the program.
public class ConfirmScreen extends DialogScreen{

 public ConfirmScreen(String message, Screen next){
  super(message,next,true,true,false);
 }

 public void onKeyReleased(int key){
  int action=KeyMapper.toAction(key);
  // ready is DialogScreen's latch: the first release after opening is swallowed there.
  if(ready&&nextScreen==null&&(action==10||action==17)) GameMIDlet.exit();
  else super.onKeyReleased(key);
 }
}
