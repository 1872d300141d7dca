/*
 * Shows a framed, paged text box with an optional portrait and a blinking indicator. One of three
 * setup calls must run before the first paint or key press, because each builds the text layout
 * and the page list. A portrait narrows the text to 130 wide; without one it is 180. Each confirm
 * key moves scrollPos on by animSpeed lines. Once every line of a page has been passed, the next
 * page is wrapped in, and after the last page the screen pops itself. paint draws only the window
 * of lines starting at scrollPos.
 */
package app.ui;

import platform.Dispatcher;
import core.Display;
import core.Screen;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

public class TextDialogScreen extends Screen {
    private byte frameTick;
    /**
     * Lines revealed per key press, fixed at construction from the display tick rate.
     */
    private byte animSpeed;
    private byte scrollPos;
    private int pageIndex;
    private GameImage[] frames;
    private GameImage frameBorder;
    private GameImage portrait;
    private TextLayout textBox;
    private String[] pages;
    private GameFlags textPager;

    public TextDialogScreen() {
        // Integer division: a tick value of 20 gives 3 lines per press, and 15 gives 4.
        animSpeed = (byte) (60 / Display.ticks);
        frames = new GameImage[2];
        frames[0] = new GameImage("/img/frame/2.png");
        frames[1] = new GameImage("/img/frame/4.png");
        frameBorder = new GameImage("/img/frame/gameStyle/kuang.png");
    }

    public void showPortrait(GameImage portrait) {
        scrollPos = 0;
        pageIndex = 0;
        // The page list comes from a fresh GameFlags rather than from a caller argument.
        textPager = new GameFlags();

        if (portrait == null) {
            this.portrait = null;
            textBox = new TextLayout(4, 180, frameBorder.getImage().getHeight());
        } else {
            this.portrait = portrait;
            textBox = new TextLayout(4, 130, frameBorder.getImage().getHeight());
        }

        pages = textPager.getPages();
        textBox.wrapText(pages[pageIndex]);
        textBox.setPosition(15, (Display.height >> 1) - 33, 20);
    }

    public void handleKey(int keyCode) {
        switch (KeyMapper.toAction(keyCode)) {
            case 10:
            case 17: {
                scrollPos += animSpeed;
                // A page ends once the reveal position reaches its line count. With 7 lines and a
                // step of 3, presses give 3, 6, then 9, and the third press moves on.
                if (scrollPos >= textBox.countLines()) {
                    if (pageIndex < pages.length - 1) {
                        // Resetting to 0 before rewrapping makes the next page start at its first
                        // line.
                        scrollPos = 0;
                        pageIndex++;
                        textBox.wrapText(pages[pageIndex]);
                    } else {
                        ScreenManager.pop(null);
                    }
                }
                break;
            }
        }
    }

    public void paint(Graphics g) {
        frameBorder.draw(g, 120, 160, Graphics.VCENTER | Graphics.HCENTER);

        if (portrait != null) {
            portrait.draw(g, 195, 143, Graphics.VCENTER | Graphics.HCENTER);
        }

        // Animate frames
        frameTick = (byte) (frameTick >= 20 ? 0 : frameTick + 1);
        if (frameTick < 10) {
            frames[0].draw(g, 170, 180, Graphics.VCENTER | Graphics.HCENTER);
        } else if (frameTick <= 20) {
            frames[1].draw(g, 170, 180, Graphics.VCENTER | Graphics.HCENTER);
        }

        // Draws animSpeed lines starting at scrollPos, so each key press shows the next group of
        // lines.
        textBox.drawLinesLimited(g, 2, scrollPos, animSpeed);
    }

    public void update() {
        if (GameState.musicChanged) {
            GameState.musicChanged = false;
            Dispatcher.playMusic(GameState.musicTracks[GameState.currentTrack], -1);
        }
    }

    // Shows a single page of text
    public void showText(GameImage portrait, String text) {
        scrollPos = 0;
        pageIndex = 0;
        pages = new String[]{text};

        if (portrait == null) {
            this.portrait = null;
            textBox = new TextLayout(4, 180, frameBorder.getImage().getHeight());
        } else {
            this.portrait = portrait;
            textBox = new TextLayout(4, 130, frameBorder.getImage().getHeight());
        }

        textBox.wrapText(pages[pageIndex]);
        textBox.setPosition(15, (Display.height >> 1) - 33, 20);
    }

    // Shows the given pages of text one after another
    public void showPages(GameImage portrait, String[] pages) {
        scrollPos = 0;
        pageIndex = 0;
        this.pages = pages;

        if (portrait == null) {
            this.portrait = null;
            textBox = new TextLayout(4, 180, frameBorder.getImage().getHeight());
        } else {
            this.portrait = portrait;
            textBox = new TextLayout(4, 130, frameBorder.getImage().getHeight());
        }

        textBox.wrapText(this.pages[pageIndex]);
        // The fixed y of 127 matches the other setups' (height>>1)-33 only on a 320-pixel-high
        // display.
        textBox.setPosition(15, 127, 20);
    }
}
