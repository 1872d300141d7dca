package app.ui;

// Turns the device's raw key codes into the action numbers the screens switch on.
public class KeyMapper {

 // '0'..'9' give 0..9; fire 10, up 11, down 12, left 13, right 14, '*' 15, '#' 16, left soft 17,
 // right soft 18. Any other code comes back as it is.
 public static int toAction(int keyCode){
  if(keyCode>='0'&&keyCode<='9') return keyCode-'0';
  switch(keyCode){
  case -5: return 10;
  case -1: return 11;
  case -2: return 12;
  case -3: return 13;
  case -4: return 14;
  case '*': return 15;
  case '#': return 16;
  case -6: return 17;
  case -7: return 18;
  }
  return keyCode;
 }
}
