/*
 * Tiles one image over the screen and drifts it up and to the left by one pixel per update. After
 * 50 steps both offsets snap back to 0.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;

public class ScrollingBackground extends core.Screen {

    private byte scrollX = 0;
    private byte scrollY = 0;
    protected boolean enabled;
    private GameImage tileImage;

    public ScrollingBackground() {
        tileImage = new GameImage("/img/frame/bgS.png");
    }

    public void paint(Graphics g) {
            int width = tileImage.getImage().getWidth();
            int height = tileImage.getImage().getHeight();
            // Draws 240/width+2 columns and 320/height+2 rows. The extra tiles fill the right and
            // bottom edges as the offsets go negative.
            for (int i = 0; i <= 240/width + 1; i++) {
                for (int j = 0; j <= 320/height + 1; j++) {
                    tileImage.draw(g, (i * width + scrollX), (j * height + scrollY), Graphics.LEFT | Graphics.TOP);
                }
            }
            
    }

    public void update() {
        scrollX--;
        scrollY--;
        if (scrollX <= -50)
        {
            scrollX = 0;
            scrollY = 0;
        }
    }
}
