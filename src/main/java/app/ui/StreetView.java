package app.ui;

import core.Screen;
import javax.microedition.lcdui.Graphics;

public class StreetView extends Screen {
    private GameImage background;
    private GameImage[] buildings;

    public StreetView() {
        background = new GameImage("/img/street/bg.png");
        buildings = new GameImage[3];
        buildings[0] = new GameImage("/img/street/null.png"); // Empty lot
        buildings[1] = new GameImage("/img/street/house.png");
        buildings[2] = new GameImage("/img/street/prison.png");
    }

    /**
     * The player's ground type indexes both TILE_NAMES and BUILDING_TYPES. Each BUILDING_TYPES
     * entry must be 0..2, with 0 drawing the empty lot.
     */
    public void paint(Graphics g, Player player) {
        background.draw(g, 5, 15, Graphics.TOP | Graphics.LEFT);
        GameImage.drawLabel(g, GameData.TILE_NAMES[player.getGroundType()], 35, 5,
                Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0x093793);
        // The building is drawn last, over the background and the label.
        buildings[GameData.BUILDING_TYPES[player.getGroundType()]].draw(g, 5, 0,
                Graphics.TOP | Graphics.LEFT);
    }
}
