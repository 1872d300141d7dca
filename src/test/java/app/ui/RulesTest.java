package app.ui;

import static org.junit.Assert.*;

import core.Host;
import org.junit.BeforeClass;
import org.junit.Test;

// The rules the screens rest on: key actions, text layout and the number helpers.
public class RulesTest {

 @BeforeClass
 public static void boot(){
  Host.boot();
 }

 @Test
 public void keyMapperTurnsKeyCodesIntoActions(){
  int[] codes={'0','9',-5,-1,-2,-3,-4,'*','#',-6,-7,17,18,-8};
  int[] actions={0,9,10,11,12,13,14,15,16,17,18,17,18,-8};
  for(int i=0;i<codes.length;i++) assertEquals(actions[i],KeyMapper.toAction(codes[i]));
 }

 @Test
 public void wrapBreaksByWidthAndDropsABlankTail(){
  TextLayout text=new TextLayout(2,40,100);
  text.setSpacing(10,12);
  // Four full-width chars fill a line; newlines are dropped.
  text.wrapText("一二三四\n五六七八九 ");
  assertArrayEquals(new String[]{"一二三四","五六七八","九"},text.getLines());
  text.wrapText("一二三四");
  assertEquals(1,text.countLines());
  // Letters and digits count half.
  text.wrapText("abcdefghij");
  assertEquals("abcdefgh",text.getLines()[0]);
 }

 @Test
 public void splitBreaksAtTheSeparatorAndByWidth(){
  TextLayout text=new TextLayout(2,40,100);
  text.setSpacing(10,12);
  text.splitText("一二|三|",'|',false);
  assertEquals(3,text.countLines());
  assertEquals("三",text.getLines()[1]);
  assertEquals("",text.getLines()[2]);
  // A separator right after a width break adds no empty line.
  text.splitText("一二三四|五",'|',false);
  assertEquals("五",text.getLines()[1]);
  // Ignoring width, only separators break and the tail is the last line.
  text.splitText("一二三四五六|七",'|',true);
  assertEquals("一二三四五六",text.getLines()[0]);
  assertEquals("七",text.getLines()[1]);
 }

 @Test
 public void mathUtilRoundsThroughGeometry(){
  assertEquals(5,MathUtil.distanceBetween(0,0,3,4));
  assertEquals(1,MathUtil.distanceBetweenPoints(new int[]{0,0},new int[]{1,1}));
  assertEquals(3,MathUtil.cellsForPixels(21,10));
  assertEquals(30,MathUtil.pixelsForCells(21,10));
  assertEquals(2,MathUtil.cellsFor(29,10));
  assertEquals(20,MathUtil.scaledPixels(29,10));
  assertEquals(0,MathUtil.proportional(5,0,10));
  assertEquals(3,MathUtil.proportional(2,4,6));
  assertEquals(0,MathUtil.randomBelow(0));
  assertEquals(4,MathUtil.randomInRange(4,2));
  for(int i=0;i<50;i++){
   int r=MathUtil.randomInRange(1,6);
   assertTrue(r>=1&&r<=6);
  }
 }
}
