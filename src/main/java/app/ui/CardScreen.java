/*
 * Shows a card popup that slides in from the left, lets the player page through wrapped text, and
 * slides out to the right once the confirm key is released. The owner calls update each frame to
 * move cardX and advance state, paint to draw everything at cardX, and handleKey and onKeyReleased
 * for input. Input is ignored until the slide-in finishes and sets active. When the slide-out
 * passes the right edge, the screen pops itself from ScreenManager.
 */
package app.ui;

import core.Screen;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

/**
 * Card popup that slides in, shows scrollable text and slides out.
 */
public class CardScreen extends Screen {

    /**
     * Static, so each new card overwrites it; 0 selects title.png as the title image and any other
     * value selects jihuika.png.
     */
    public  static byte screenType;
 
    public static final byte STATE_IDLE   = 0;
    public static final byte STATE_ACTIVE = 1;

    private byte state;          // 1 sliding in, 0 open, 2 sliding out, 3 closed
    private byte blinkTick;      // arrow blink sub-frame
    /**
     * Used both as the number of lines drawn and as the scroll distance, so each key press moves a
     * whole page of 2 lines.
     */
    private byte step;           // lines shown and scrolled at once

    private byte scrollOffset;   // current top-line index
   
    private int  cardX;          // current centre X of the card

    /**
     * Set only when the slide-in ends, so key presses during the slide-in are dropped.
     */
    private boolean active;     // accepts input only when fully open


    private Sprite card;           // card image supplied by the game
    private Sprite background;      // card background
    private Sprite titleImage;      // title image, chosen by screenType
    private Sprite[] frames;  // [0]=bottom-normal, [1]=bottom-blink, [2]=top-normal, [3]=top-blink

    private TextLayout list;         // scrollable text lines for the card
    private Button button;

    private GameScreen game;
    
    public CardScreen(GameScreen game, byte title, String text) {
        CardScreen.screenType    = title;
        this.game      = game;


        card   = game.getCardSprite();
        background = new Sprite("/img/frame/card/bg.png");

        if (CardScreen.screenType == 0) {
            titleImage =new Sprite("/img/frame/card/title.png");
        } else {
            titleImage =new Sprite("/img/frame/card/jihuika.png");
        }
        frames = new Sprite[4];
 
        frames[0] = new Sprite("/img/frame/2.png");  // cursor-down, normal
        frames[1] = new Sprite("/img/frame/4.png");  // cursor-down, blink
        frames[2] = new Sprite("/img/frame/3.png");  // cursor-up,   normal
        frames[3] = new Sprite("/img/frame/5.png");  // cursor-up,   blink

        // The text area is sized from the background image less fixed margins, so a different
        // background changes how the text wraps.
        list  = new TextLayout(3, background.getImage().getWidth() - 100, background.getImage().getHeight() - 20);
        
        list.wrapText(text);

        button   = new Button("o", 0);

        // A negative half-width puts the card's centre off the left edge, so the card starts fully
        // hidden and slides in.
        cardX  = -(background.getImage().getWidth() >> 1);
        active = false;
        // STATE_ACTIVE has the value 1, which update treats as sliding in.
        state  = STATE_ACTIVE;
        step    = 2;
        scrollOffset     = 0;
        blinkTick = 0;
    }

    public byte getState() {
        return state;
    }

    public void handleKey(int keyCode) {
        if (!active) return;
        switch (KeyMapper.toAction(keyCode)) {
            case 10:
            case 17:
                button.press();
                break;
            case 11:  // scroll up
                // A byte offset can go below zero, so it is clamped back to 0.
                scrollOffset -= step;
                if (scrollOffset < 0) scrollOffset = 0;
                break;
            case 12:  // scroll down
                scrollOffset += step;
                // A step past the last line is undone; with 5 lines and step 2 the offset goes 0,
                // 2, 4 and stays at 4.
                if (scrollOffset >= list.countLines()) scrollOffset -= step;
                break;
            default:
                break;
        }
    }

    public void onKeyReleased(int keyCode) {
        if (!active) return;
        switch (KeyMapper.toAction(keyCode)) {
            case 10:
            case 17:
                button.release();
                // Closing begins on release rather than on press, so the button shows its pressed
                // look while the key is held.
                state = 2;
                break;
            default:
                break;
        }
    }

    public void paint(Graphics g) {
        background.draw(g, cardX, 160, 3);
        titleImage.draw(g, cardX - 30, 120, 3);
        card.draw(g, cardX + 50, 160, 3);

        // The text position follows cardX, so the text slides with the card.
        list.setPosition(cardX - 80, 140, 20);
        g.setColor(0);
        list.drawLinesLimited(g, 2, scrollOffset, step);

        // The arrows and the blink counter only run when the text is longer than one page.
        if (list.countLines() > step) {
            // Ticks 0 to 9 show the normal frames and ticks 10 to 20 show the blink frames; the
            // down arrow needs lines below the page and the up arrow needs lines above it.
            if (blinkTick < 10) {
                if (scrollOffset + step < list.countLines()) {
                    frames[0].draw(g, cardX - 60, 190, 3);
                }
                if (scrollOffset > 0) {
                    frames[2].draw(g, cardX - 70, 190, 3);
                }
            } else if (blinkTick <= 20) {
                if (scrollOffset + step < list.countLines()) {
                    frames[1].draw(g, cardX - 60, 190, 3);
                }
                if (scrollOffset > 0) {
                    frames[3].draw(g, cardX - 70, 190, 3);
                }
            }
            // Wraps after 20, so one blink cycle lasts 21 painted frames.
            blinkTick = blinkTick >= 20 ? (byte) 0 : ++blinkTick;
        }

    
        button.draw(g, cardX - 40, 190);
    }

    public void update() {
        switch (state) {
            case 1:  // slide card into view
                cardX += 25;
                // Moving 25 per frame from minus half the width, a 200-wide card starts at -100,
                // reaches 125 on the ninth update and is clamped to 120.
                if (cardX >= 120) {
                    cardX       = 120;
                    state = 0;
                    active = true;
                }
                break;
            case 2:  // slide card out
                cardX += 25;
                // The card keeps moving right until its left edge passes x = 240.
                if (cardX >= 240 + (background.getImage().getWidth() >> 1)) {
                    state = 3;
                    ScreenManager.pop(null);
                }
                break;
            default:
                break;
        }
    }
}
