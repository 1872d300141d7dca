/*
 * Shows a purchase prompt for one board tile over a background image: the tile's name, its price,
 * a fixed note on rent and OK/cancel buttons. A key press only presses a button; the matching key
 * release does the work. On OK, if the player can pay, it sets Player.owned to false and pops the
 * screen; if not, it pushes a cash-shortage dialog. Cancel sets Player.owned to true and pops. The
 * inherited finished flag pairs each press with exactly one release.
 */
package app.ui;

import platform.Dispatcher;
import core.Display;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

public class BuyLandView extends ImageScreen {
    private Button okButton;
    private Button cancelButton;
    private int groundIndex;
    private GameImage groundImage;
    private GameImage titleImage;
    private TextLayout priceBox;
    private Player player;

    public BuyLandView(GameImage bg, int groundIndex, Player player) {
        super(bg);
        this.player = player;
        this.groundIndex = groundIndex;

        priceBox = new TextLayout(3, 160, 60);
        // The note says rent doubles when the player owns the whole colour group and has built no
        // houses. The leading spaces indent its first line.
        priceBox.wrapText(
                "         如果擁有該顏色組的全部地產且不造房子，租金增加1倍。");

        titleImage = new GameImage("/img/frame/buy/title.png");
        groundImage = new GameImage("/img/frame/buy/ground.png");
        okButton = new Button("o", 2);
        cancelButton = new Button("x", 1);
        // Starts true so the first key press is accepted; a release is ignored until a press has
        // cleared the flag.
        finished = true;
    }

    public void handleKey(int keyCode) {
        // Clearing the flag here lets onKeyReleased act once, for this press only.
        if (finished) {
            finished = false;
            switch (KeyMapper.toAction(keyCode)) {
                case 10:
                case 17: { // o
                    okButton.press();
                    break;
                }
                case 18: { // x
                    cancelButton.press();
                    break;
                }
            }
        }
    }

    public void onKeyReleased(int keyCode) {
        if (!finished) {
            switch (KeyMapper.toAction(keyCode)) {
                case 10:
                case 17: { // o
                    okButton.release();
                    // Tile prices are stored as negative amounts, so negating one gives the cost.
                    // For a stored -200, a player with 150 fails this test and gets the dialog; a
                    // player with 200 passes.
                    if (player.getMoney() >= -GameData.TILE_AMOUNTS[groundIndex]) {
                        Player.owned = false;
                        ScreenManager.pop(null);
                    } else {
                        ScreenManager.push(new DialogScreen("現金不足",null,true,false,false));
                    }
                    break;
                }
                case 18: { // x
                    cancelButton.release();
                    Player.owned = true;
                    ScreenManager.pop(null);
                    break;
                }
            }
            // Restoring the flag lets the next press through. A release of any other key also
            // restores it, without pressing or releasing a button.
            finished = true;
        }
    }

    public void paint(Graphics g) {
        super.paint(g);

        titleImage.draw(g, 30, 50, Graphics.TOP | Graphics.LEFT);
        groundImage.draw(g, 28, 80, Graphics.TOP | Graphics.LEFT);

        // The name and price text start at the ground image's right edge, so they move with the
        // image's width.
        int labelX = 28 + groundImage.getImage().getWidth();
        GameImage.drawLabel(g, GameData.TILE_NAMES[groundIndex], labelX, 80,
                Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0x0);

        g.setColor(0);
        g.drawString("售價:" + (-GameData.TILE_AMOUNTS[groundIndex]), labelX + 2, 110,
                Graphics.TOP | Graphics.LEFT);
        g.drawString("產權:銀行", labelX + 2, 140, Graphics.TOP | Graphics.LEFT);

        // The note box is centred a little below the middle of the screen: a height of 320 gives
        // (20+320)>>1 = 170.
        priceBox.setPosition(30, (20 + Display.height) >> 1, 20);
        priceBox.drawAllLines(g, 3);

        okButton.draw(g, 32, Display.height - 74);
        cancelButton.draw(g, Display.width - 94, Display.height - 74);
    }

    public void update() {
        // The flag is cleared before playback starts, so the track restarts once per change, not
        // on every update.
        if (GameState.musicChanged) {
            GameState.musicChanged = false;
            Dispatcher.playMusic(GameState.musicTracks[GameState.currentTrack], -1);
        }
    }
}
