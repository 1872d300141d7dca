package app.ui;

import control.Dispatcher;
import engine.Display;
import javax.microedition.lcdui.Graphics;
import main.ScreenManager;

/**
 * Asks whether to buy the ground at groundIndex, with confirm and cancel buttons.
 */
public class BuyLandView extends BaseView {
    private Button okButton;
    private Button cancelButton;
    private Button unusedButton;
    private int groundIndex;
    private GameImage groundImage;
    private GameImage titleImage;
    private TextBox priceBox;
    private Player player;

    public BuyLandView(GameImage bg, int groundIndex, Player player) {
        super(bg);
        this.player = player;
        this.groundIndex = groundIndex;

        priceBox = new TextBox(3, 160, 60);
        priceBox.wrapText(
                "         如果擁有該顏色組的全部地產且不造房子，租金增加1倍。");

        titleImage = new GameImage("/img/frame/buy/title.png");
        groundImage = new GameImage("/img/frame/buy/ground.png");
        okButton = new Button("o", 2);
        cancelButton = new Button("x", 1);
        // Starting true lets the first key press through.
        finished = true;
    }

    public void handleKey(int keyCode) {
        // finished latches each press until its release, so a held key cannot press again before
        // the release is handled.
        if (finished) {
            finished = false;
            switch (KeyMapper.map(keyCode)) {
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

    public void handleKeyReleased(int keyCode) {
        if (!finished) {
            switch (KeyMapper.map(keyCode)) {
                case 10:
                case 17: { // o
                    okButton.release();
                    // Prices are stored negative. A stored -200 needs at least 200 money to buy.
                    if (player.getMoney() >= -BoardData.prices[groundIndex]) {
                        // owned is set false on an affordable confirm and true on cancel.
                        Player.owned = false;
                        ScreenManager.back(null);
                    } else {
                        // When money is short the dialog opens and this view stays.
                        ScreenManager.showDialog(new ConfirmDialog());
                    }
                    break;
                }
                case 18: { // x
                    cancelButton.release();
                    Player.owned = true;
                    ScreenManager.back(null);
                    break;
                }
            }
            // The latch reopens on any key release, not only o or x.
            finished = true;
        }
    }

    public void paint(Graphics g) {
        super.paint(g);

        titleImage.draw(g, 30, 50, Graphics.TOP | Graphics.LEFT);
        groundImage.draw(g, 28, 80, Graphics.TOP | Graphics.LEFT);

        int labelX = 28 + groundImage.getImage().getWidth();
        GameImage.drawLabel(g, BoardData.groundNames[groundIndex], labelX, 80,
                Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0x0);

        g.setColor(0);
        // The stored negative price is shown negated, as a positive number.
        g.drawString("售價:" + (-BoardData.prices[groundIndex]), labelX + 2, 110,
                Graphics.TOP | Graphics.LEFT);
        g.drawString("產權:銀行", labelX + 2, 140, Graphics.TOP | Graphics.LEFT);

        // The position is recomputed on every paint from the screen height: 320 gives y 170.
        priceBox.setPosition(30, (20 + Display.height) >> 1, 20);
        priceBox.drawAllLines(g, 3);

        okButton.paint(g, 32, Display.height - 74);
        cancelButton.paint(g, Display.width - 94, Display.height - 74);
    }

    public void goBack() {
        if (GameState.pendingSwitch) {
            GameState.pendingSwitch = false;
            Dispatcher.dispatch(GameState.screenIds[GameState.selectedIndex], -1);
        }
    }
}
