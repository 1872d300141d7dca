package core;

import javax.microedition.lcdui.Graphics;

// Base of every screen on the ScreenManager stack; each method does nothing until a screen
// overrides it.
public class Screen {

 // Called by ScreenManager.push until it returns false.
 public boolean load(){
  return false;
 }

 public void update(){
 }

 public void paint(Graphics g){
 }

 public void handleKey(int keyCode){
 }

 public void onKeyReleased(int keyCode){
 }

 public void onPointer(int x, int y){
 }
}
