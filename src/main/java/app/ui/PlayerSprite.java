/*
 * Loads, for each player, an icon and a set of animation frames, then draws a walking animation in
 * one of four directions. Direction 1 or 2 plays the left or right frame sequence directly, while
 * 3 or 4 plays the opposite sequence through drawAnimationTransformed with a transform of 2. Each
 * direction also has its own offset from the anchor point. The small variant uses two-frame
 * sequences with larger per-frame values.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;

/**
 * Per-player icons and animation sprites.
 */
public class PlayerSprite {

    /**
     * Each sequence returns to its standing frame between steps, such as 0, 1, 0, 2.
     */
    private byte[] frameIdsLeft      = {0, 1, 0, 2};
    private byte[] frameIdsRight     = {3, 4, 3, 5};
    private byte[] frameIdsLeftSmall = {0, 6};
    private byte[] frameIdsRightSmall = {3, 7};

    /**
     * One value for each entry in the matching frame-id array; the small set uses 500 instead of
     * 100.
     */
    private int[]   scales      = {100, 100, 100, 100};
    private int[]   smallScales = {500, 500};

    private Sprite[] animations;
    private Sprite[] icons;

    /**
     * Icon files are named by index, so playerCount must not be larger than the number of icon
     * files.
     */
    public PlayerSprite(int playerCount) {
        icons = new Sprite[playerCount];
        for (int i = 0; i < playerCount; i++)
            icons[i] = new Sprite("/img/player/icon/" + i + ".png");

        animations = new Sprite[playerCount];
        for (int i = 0; i < playerCount; i++) {
            animations[i] = new Sprite();
            // Each player's frames come from its own folder, mm0, mm1 and so on.
            animations[i].loadFrames("/img/player/mm" + i + "/", 0, 7);
        }
    }

    public Sprite getIcon(int index) {
        return icons[index];
    }

    /** Draw the four-frame animation of a player facing the given direction. */
    public void drawAnimation(Graphics g, int playerIndex, int direction, int anchorX, int anchorY) {
        // A direction outside 1 to 4 draws nothing.
        switch (direction) {
            case 1:
                animations[playerIndex].drawAnimation(g, anchorX,     anchorY - 9, 3, frameIdsLeft,  scales, true);
                break;
            case 2:
                animations[playerIndex].drawAnimation(g, anchorX + 9, anchorY,     3, frameIdsRight, scales, true);
                break;
            case 3:
                // Reuses the right-facing frames with transform 2, keeping the same upward shift
                // of 9 as direction 1.
                animations[playerIndex].drawAnimationTransformed(g, anchorX,     anchorY - 9, 3, frameIdsRight, scales, 2);
                break;
            case 4:
                animations[playerIndex].drawAnimationTransformed(g, anchorX + 8, anchorY,     3, frameIdsLeft,  scales, 2);
                break;
        }
    }

    /** Draw the slower two-frame animation of a player facing the given direction. */
    public void drawSmallAnimation(Graphics g, int playerIndex, int direction, int anchorX, int anchorY) {
        // Uses the same directions and offsets as drawAnimation, but with two-frame sequences.
        switch (direction) {
            case 1:
                animations[playerIndex].drawAnimation(g, anchorX,     anchorY - 9, 3, frameIdsLeftSmall,  smallScales, true);
                break;
            case 2:
                animations[playerIndex].drawAnimation(g, anchorX + 9, anchorY,     3, frameIdsRightSmall, smallScales, true);
                break;
            case 3:
                animations[playerIndex].drawAnimationTransformed(g, anchorX,     anchorY - 9, 3, frameIdsRightSmall, smallScales, 2);
                break;
            case 4:
                animations[playerIndex].drawAnimationTransformed(g, anchorX + 8, anchorY,     3, frameIdsLeftSmall,  smallScales, 2);
                break;
        }
    }

    /** Set the active animation frame for a player token. */
    public void setFrame(int playerIndex, int frame) {
        animations[playerIndex].setFrame(frame);
    }
}
