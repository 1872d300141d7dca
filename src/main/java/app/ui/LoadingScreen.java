/*
 * Floats a glyph message upward for a fixed number of paints, then pops itself off the screen
 * stack. startWithMessage arms the countdown, and paint both counts down and draws.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;

import core.Display;
import main.ScreenManager;


public class LoadingScreen extends core.Screen {

    private byte timer;
    private int offsetY;
    private GameImage numberImage;
    private String message = "";

    public LoadingScreen() {
        offsetY = 0;
        numberImage = new GameImage("/img/frame/loading/num.png");
        timer = -1;
    }

    public boolean isFinished() {
        return timer == -1;
    }

    public void paint(Graphics g) {
        // From 20, paints 1 to 19 draw with offsets 1 to 19 px, and paint 20 pops. Painted
        // unarmed, the timer goes -1 to -2 and pops at once.
        --timer;

        if (timer > 0) {
            ++offsetY;
            GameImage.drawGlyphs(g, numberImage.getImage(), message, (Display.width>>1) - 30, (Display.height>>1) - 30 - offsetY, 16, 15);
        } else {
            timer = -1;
            ScreenManager.pop(null);
        }
    }

    public void startWithMessage(String m) {
        timer = 20;
        offsetY = 0;
        message = m;
    }
}
