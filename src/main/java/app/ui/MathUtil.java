/*
 * Static helpers for distances, grid sizes, proportions and random numbers. Most of them delegate
 * to core.Geometry or to one shared Random.
 */
package app.ui;

import java.util.Random;


public class MathUtil {

    private static final Random r = new Random();

    public static final int distanceBetween(int x1, int y1, int x2, int y2) {
        return core.Geometry.measure(x1, y1, x2, y2);
    }

    public static final int distanceBetweenPoints(int[] a, int[] b) {
        return core.Geometry.measure(a[0], a[1], b[0], b[1]);
    }

    public static final int pixelsForCells(int cells, int cellSize) {
        // cellSize times the cell count that core.Geometry returns for these arguments.
        return cellSize * cellsForPixels(cells, cellSize);
    }

    public static final int scaledPixels(int cells, int cellSize) {
        return cellSize * cellsFor(cells, cellSize);
    }

    public static final int cellsForPixels(int cells, int cellSize) {
        return core.Geometry.cellsForPixels(cells, cellSize);
    }

    /**
     * Distance between the points (ax, ay) and (bx, by), truncated toward zero. (0,0) and (3,4)
     * give 5.
     */
    public static final int distance(int ax, int ay, int bx, int by) {
        return (int)Math.sqrt((ax - bx) * (ax - bx) + (ay - by) * (ay - by));
    }

    public static final int proportional(int n, int total, int segment) {
        // Avoids dividing by zero. With n=3, total=10 and segment=140, it gives 420/10 = 42,
        // truncated.
        if (total <= 0) {
            return 0;
        }

        return n * segment / total;
    }


    public static final int randomInRange(int a, int b) {
        // Inclusive at both ends: (1,6) adds randomBelow(6) to 1.
        return a + randomBelow(b - a + 1);
    }

    public static final int randomBelow(int m) {
        // A non-positive m returns 0 rather than taking a remainder by zero.
        if (m <= 0) {
            return 0;
        }

        return Math.abs(nextRandom()) % m;
    }

    public static final int nextRandom() {
        return r.nextInt();
    }


    public static final int cellsFor(int s, int cellSize) {
        return core.Geometry.cellsFor(s, cellSize);
    }

}
