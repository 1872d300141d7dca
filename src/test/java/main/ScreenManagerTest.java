/*
 * Checks the screen stack with Probe screens. push loads until load returns false, and pop and
 * replace act on the top. paint draws every screen bottom first from a copy, so a screen that pops
 * itself while painting still lets the rest paint.
 */
package main;

import static org.junit.Assert.*;

import core.Host;
import core.Screen;
import javax.microedition.lcdui.Graphics;
import org.junit.Before;
import org.junit.Test;

public class ScreenManagerTest {

 private StringBuffer log=new StringBuffer();

 // Loads twice before it is ready, logs its paints, and pops itself while painting when asked.
 private class Probe extends Screen {
  String name;
  int loads=2;
  boolean popInPaint;
  Probe(String name){ this.name=name; }
  /**
   * With loads at 2, the first call makes 1 and returns true and the second makes 0 and returns
   * false, so push loads twice.
   */
  public boolean load(){ return --loads>0; }
  public void paint(Graphics g){
   log.append(name);
   if(popInPaint) ScreenManager.pop(null);
  }
 }

 @Before
 public void setUp(){
  Host.boot();
 }

 @Test
 public void pushLoadsUntilReadyPopAndReplaceActOnTheTop(){
  Probe a=new Probe("a"), b=new Probe("b"), c=new Probe("c");
  ScreenManager.push(a);
  assertEquals(0,a.loads);
  ScreenManager.push(b);
  assertSame(b,ScreenManager.top());
  ScreenManager.replace(c);
  assertSame(c,ScreenManager.top());
  assertEquals(2,ScreenManager.size());
  ScreenManager.pop(null);
  assertSame(a,ScreenManager.top());
  ScreenManager.replace(null);
  assertNull(ScreenManager.top());
  ScreenManager.pop(null);
  assertEquals(0,ScreenManager.size());
 }

 @Test
 public void everyScreenPaintsBottomFirstEvenWhenOnePopsItself(){
  Probe a=new Probe("a"), b=new Probe("b"), c=new Probe("c");
  b.popInPaint=true;
  ScreenManager.push(a);
  ScreenManager.push(c);
  ScreenManager.push(b);
  ScreenManager.pop(null);
  // b comes back with loads at 0, so one load returns false; painting logs a, c, b, and b's own
  // pop leaves c on top.
  ScreenManager.push(b);
  Host.paint();
  assertEquals("acb",log.toString());
  assertSame(c,ScreenManager.top());
 }
}
