package main;

import core.Screen;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

// The screen stack. Every screen is painted, bottom first; only the top one updates and gets keys.
public class ScreenManager {

 private static Vector stack=new Vector();

 // Puts s on top and loads it until its load() returns false.
 public static void push(Screen s){
  stack.addElement(s);
  while(s.load());
 }

 // Removes the top screen; x is always null.
 public static void pop(Screen x){
  if(!stack.isEmpty()) stack.removeElementAt(stack.size()-1);
 }

 // Puts s in place of the top screen; null only removes it.
 public static void replace(Screen s){
  pop(null);
  if(s!=null) push(s);
 }

 public static Screen top(){
  return stack.isEmpty()?null:(Screen)stack.lastElement();
 }

 public static int size(){
  return stack.size();
 }

 public static void clear(){
  stack.removeAllElements();
 }

 // Paints a copy of the stack, since a screen may pop itself while painting.
 public static void paint(Graphics g){
  Screen[] screens=new Screen[stack.size()];
  stack.copyInto(screens);
  for(int idx=0;idx<screens.length;idx++){
   screens[idx].paint(g);
  }
 }
}
