package core;

// Integer geometry helpers behind MathUtil.
public class Geometry {

 // Distance between (x1,y1) and (x2,y2), truncated.
 public static int measure(int x1, int y1, int x2, int y2){
  return (int)Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
 }

 // Cells of size cell that cover px pixels, rounded up.
 public static int cellsForPixels(int px, int cell){
  return (px+cell-1)/cell;
 }

 // Whole cells of size cell that fit in px pixels.
 public static int cellsFor(int px, int cell){
  return px/cell;
 }
}
