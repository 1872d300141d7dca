/*
 * Shows a three-tab help panel that slides in from the left, lets the player switch tabs and
 * scroll text, then slides back out and can start a game. Tabs 0 and 2 share one TextLayout and
 * one Scrollbar. Their content is reloaded on every tab change, while tab 1 draws a fixed key
 * legend. Key presses and releases change sele, firstLine and state, and update turns state into
 * slide movement of posX. paint draws every element shifted by posX, so the whole panel moves as
 * one, and the layer array decides which tab item is painted on top.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;

import core.Display;
import main.ScreenManager;

public class HelpScreen extends ImageScreen {

    private GameImage background;
    /**
     * One header image per tab, indexed by sele in paint.
     */
    private GameImage[] frames;
    /**
     * Glyph sheet for the key legend. It stays null until the first drawKeyLegend call loads it.
     */
    private GameImage sel;
    private Scrollbar scroll;

    private TextLayout helpText;
    private String rule;
    private String operation;
    private int tabCount;
    /**
     * Number of text rows shown at once. It is also the window size given to the scrollbar.
     */
    private byte visibleLines;
    private Player[] players;

    private Button cancelButton;
    private Button okButton;
    /**
     * Selected tab, kept in 0 to tabCount-1 by the wrap-around in the key handlers.
     */
    private byte sele;
    /**
     * Tab indices in painting order, where the last entry is painted last and so on top. The
     * constructor fills it as [2,1,0], which puts tab 0 on top to match sele 0.
     */
    private byte[] layer;
    /**
     * Animation state read by update. Key releases and update itself set it.
     */
    private byte state;
    /**
     * When true, leaving the screen pushes a GameScreen.
     */
    private boolean goNext;
    /**
     * Horizontal offset of the whole panel: -240 before sliding in, 0 when fully shown.
     */
    private int posX;
    private ListItem[] items;

    /**
     * Index of the first helpText line drawn. Only tab switches and scroll key releases change it.
     */
    private byte firstLine = 0;

    public HelpScreen(GameImage bg, boolean go, Player[] player) {
        super(bg);
        // For example, a line height of 19 gives 190/19 = 10 visible lines.
        visibleLines = (byte)(190/Display.lineHeight);
        rule = "        本作為一款老少皆宜的益智休閒遊戲，買地皮、造房產、其樂無窮。其規則基於美國著名紙上遊戲棋，擁有極佳的平衡性及遊戲性。再加上獨創的股票債券、故事劇情等，使得本遊戲可玩性更勝一籌。教學模式中，您可以學習遊戲的基本操控，讓您能輕易上手。劇情模式中，您將扮演一位白手起家的商人，逐鹿各大城市。快速模式中，您可隨意選擇對手來上一盤，感受不一樣的愜意。";
        operation = "操作規則:|遊戲窗口右邊的標籤可用２、８鍵上下選擇，中間鍵確認，亦可用標籤上方提示的快捷鍵直接操作。|遊戲規則:|1.玩家每經過起點一次，銀行向玩家發放200遊戲幣，特定條件除外。|2.玩家根據所擲篩子數，按照先到先買原則向銀行購買土地，非土地所有者踏上土地，按照土地契約書上的條件支付租金。|3.房屋的建造必須在玩家購買所有同色土地後方可向銀行購買，且房屋必須在同色土地上平均建造。|4.如玩家走到“監獄”，表示參觀無懲罰。若玩家走到“警察局”立即轉到監獄，且不得收取薪水。|5.玩家急需現金時，可向銀行以建設費的半價賣出房產並向銀行抵押土地。抵押土地可自由購買，原土地擁有者可任何時候贖回土地，贖回價格為抵押加+10%利息。|6.玩家可自由拍賣土地，但買賣雙方成交後都須向銀行支付20%增值稅。";
        

        this.background = bg;
        this.players=player;
        // State 1 makes the first update calls slide the panel in.
        this.state = 1;
        this.goNext = go;

        tabCount = 3;
        frames = new GameImage[tabCount];
        frames[0] = new GameImage("/img/frame/helpAbout/7.png");
        frames[1] = new GameImage("/img/frame/helpAbout/4.png");
        frames[2] = new GameImage("/img/frame/helpAbout/1.png");
        items = new ListItem[tabCount];
        items[0] = new ListItem(7);
        items[1] = new ListItem(4);
        items[2] = new ListItem(1);
        layer = new byte[tabCount];

        // For tabCount 3 this gives [2,1,0].
        for(int i= 0; i< layer.length; i++)
        {
            layer[i] = (byte)(layer.length-1 - i);
        }

        cancelButton = new Button("x", 9);
        okButton = new Button("o", 12);
        
        // Starts off screen to the left, and update raises it towards 0.
        posX = -240;
        // At most 10 initial line slots with a wrap width of 140 px. It starts with the rule text
        // because sele starts at 0.
        helpText = new TextLayout(10, 140, 120);
        helpText.wrapText(rule);
        // One scroll position per possible first visible line: 14 lines with visibleLines 10 give 5
        // positions, first line 0 to 4.
        scroll = new Scrollbar(helpText.countLines()-visibleLines+1, visibleLines, 140, true);
    }
    

    private void drawKeyLegend(Graphics g) {
        if (sel == null) {
            sel = new GameImage("/img/frame/txt/num.png");
        }
        
        // Left column at posX+30 and right column at half the screen width, each glyph with its
        // label to the right.
        GameImage.drawGlyphs(g, sel.getImage(), "o", posX + 30, 83, 11, 11);
        GameImage.drawGlyphs(g, sel.getImage(), "x", posX + (Display.width>>1), 80, 11, 11);
        g.drawString("左軟鍵", posX + 70, 80, Graphics.HCENTER | Graphics.TOP);
        g.drawString("右軟鍵", posX +(Display.width>>1)+ 40, 80, Graphics.HCENTER | Graphics.TOP);

        GameImage.drawGlyphs(g, sel.getImage(), "f", posX + 30, 113, 11, 11);
        GameImage.drawGlyphs(g, sel.getImage(), "#", posX + (Display.width>>1), 113, 11, 11);
        g.drawString("確認鍵", posX + 70, 110, Graphics.HCENTER | Graphics.TOP);
        g.drawString("‘#’鍵", (Display.width>>1) + posX + 40, 110, Graphics.HCENTER | Graphics.TOP);
        
        GameImage.drawGlyphs(g, sel.getImage(), "*", posX + 30, 143, 11, 11);
        g.drawString("‘*’鍵", posX + 70, 140, Graphics.HCENTER | Graphics.TOP);

        GameImage.drawGlyphs(g, sel.getImage(), "0", posX + 30, 173, 11, 11);
        GameImage.drawGlyphs(g, sel.getImage(), "9", posX + 65, 173, 11, 11);
        g.drawString("～", posX + 55, 170, Graphics.HCENTER | Graphics.TOP);
        g.drawString("數字鍵0～9", posX + 135, 170, Graphics.HCENTER | Graphics.TOP);
    }

    private void drawOperationText(Graphics g) {
        // Draws whatever helpText currently holds, using the same code as drawRuleText. The tab
        // switch in the key handlers decides whether that is the rule or the operation text.
        // Spacing -2 pulls rows 2 px closer, and anchor 20 is LEFT|TOP.
        helpText.setPosition(posX+25, 66, 20);
        helpText.drawLinesLimited(g, -2, firstLine, visibleLines);
        scroll.paint(g, posX+184, 75);
    }
    
    private void drawRuleText(Graphics g) {
        helpText.setPosition(posX+25, 66, 20);
        helpText.drawLinesLimited(g, -2, firstLine, visibleLines);
        scroll.paint(g, posX+184, 75);
    }

    private void leave() {
        // Pops this screen first, then, only when goNext is set, pushes a GameScreen built from
        // the same background and players.
        ScreenManager.pop(null);
        if (goNext) {
            ScreenManager.push(new GameScreen(background,players));
        }
    }

    
     /**
      * Key presses: actions 2 and 8 change tab at once, and 11 and 12 go to the scrollbar. Actions
      * 17 and 18 only show the buttons as pressed, and their effects happen in onKeyReleased.
      */
     public void handleKey(int k) {
        switch (KeyMapper.toAction(k)) {
            case 2:
                // sele is a byte, so from 0 it becomes -1 and wraps to tabCount-1.
                sele--;
                if (sele < 0) {
                    sele = (byte)( tabCount - 1);
                }
                reorderLayers();
                // Tabs 0 and 2 share helpText, so switching to either reloads it and restarts at
                // the first line. Tab 1 draws its own legend and leaves the text as it is.
                if (sele == 0) {
                    firstLine = 0;
                    helpText.wrapText(rule);
                    scroll.setup(helpText.countLines()-visibleLines+1, visibleLines, 120);
                }
                else if (sele == 2) {
                    firstLine = 0;
                    // Breaks at each '|' and also by width, so each heading and numbered rule
                    // starts on its own line.
                    helpText.splitText(operation, '|', false);
                    scroll.setup(helpText.countLines()-visibleLines+1, visibleLines, 120);
                }

                break;
            case 8:
                // Wraps from the last tab back to 0.
                sele++;
                if (sele == tabCount) {
                    sele = 0;
                }
                reorderLayers();
                if (sele == 0) {
                    firstLine = 0;
                    helpText.wrapText(rule);
                    scroll.setup(helpText.countLines()-visibleLines+1, visibleLines, 120);
                }
                else if (sele == 2) {
                    firstLine = 0;
                    helpText.splitText(operation, '|', false);
                    scroll.setup(helpText.countLines()-visibleLines+1, visibleLines, 120);
                }
                break;
            case 11:
                // Only the scrollbar moves here. firstLine is copied from it on release.
                scroll.handleKey(11);
                break;
            case 12:
                scroll.handleKey(12);
                break;
           
            case 17:
               okButton.press();
               break;
            case 18:
                cancelButton.press();
                break;
            default:
                break;
        }
    }

     /**
      * Key releases: scrolling takes effect here, o advances the tab, and x starts leaving.
      */
     public void onKeyReleased(int k) {
        switch (KeyMapper.toAction(k)) {
            case 11:
                scroll.onKeyReleased(11);
                // firstLine follows the scrollbar only on release. While the key is held, the text
                // keeps its old first line.
                firstLine = (byte)scroll.getIndex();
                break;
            case 12:
                scroll.onKeyReleased(12);
                firstLine = (byte)scroll.getIndex();
                break;
           

            // Releasing o also steps to the next tab, the same as the down key.
            case 17:
                okButton.release();
                sele++;
                if (sele == tabCount) {
                    sele = 0;
                }
                reorderLayers();
                if (sele == 0) {
                    firstLine = 0;
                    helpText.wrapText(rule);
                    scroll.setup(helpText.countLines()-visibleLines+1, visibleLines, 120);
                }
                else if (sele == 2) {
                    firstLine = 0;
                    helpText.splitText(operation, '|', false);
                    scroll.setup(helpText.countLines()-visibleLines+1, visibleLines, 120);
                }
                break;
            case 18:
                cancelButton.release();
                // From 4, update goes 4 to 3 to 2, so two update calls pass before the slide-out
                // starts. leave runs once posX reaches -265.
                this.state = 4;
               break;
            
            default:
                break;
        }
    }
    
     public void paint(Graphics g) {
        // Resets the clip to the full screen before anything is drawn.
        g.setClip(0, 0, Display.width, Display.height);
        super.drawImage(g,posX+5, 33, Graphics.LEFT | Graphics.TOP);
        frames[sele].draw(g, posX + 60, 50, Graphics.HCENTER | Graphics.VCENTER);
        
        // Item k is always drawn at y 80+k*40, so the layer order decides only which items overlap
        // which.
        for( int i = 0; i < tabCount; i++ ) {
            items[layer[i]].draw(g, posX + 5 + super.getImageWidth(), 80 + layer[i] * 40);
        }
        
        okButton.draw(g, posX + 32, Display.height - 74);
        cancelButton.draw(g, posX + Display.width - 104, Display.height - 74);
        // White for the legend text and the help text drawn below.
        g.setColor(0xffffff);
        switch (sele)
        {
            case 0:
                drawRuleText(g);
                break;
            case 1:
                drawKeyLegend(g);
                break;
            case 2:
                drawOperationText(g);
                break;
            default:
                break;
        }
   }
   

    // state 1 slides the screen in, 2 slides it out; 3 and 4 or more count down towards sliding out
    public void update() {
        // Plays the current track once for each change flag and clears the flag, so the track
        // starts only once per change.
        if (GameState.musicChanged) {
            GameState.musicChanged = false;
            platform.Dispatcher.playMusic(GameState.musicTracks[GameState.currentTrack], -1);
        }
        if ( state == 1 ) {
            // Moves posX towards 0 in steps of 25. Once it equals 0, finished is set and state 0
            // stops the motion.
            this.posX = super.stepUp(posX, 0, 25);
            if ( posX == 0 ) {
                finished = true;
                state = 0;
            }
        }
        else if ( state == 2 ) {
            // Moves posX towards -265 in steps of 25. Reaching it ends the slide and leaves the
            // screen.
            this.posX = super.stepDown(posX, -265, 25);
            if ( posX == -265 ) {
                // Cleared before leave so the exit is not repeated on later updates.
                state = 0;
                leave();
            }
        }
        else if ( state == 3 ) {
            state = 2;
        }
        else if ( state >= 4 ) {
            state--;
        }
        
    }

    // Reorders the tab drawing layers so the selected tab is painted last, on top
    private void reorderLayers() {
        // Swaps the ends, then runs one descending bubble pass. For example, from [0,1,2] the swap
        // gives [2,1,0], and the pass keeps it, so tab 0 is last.
        if (sele == 0)
        {
            // The XOR swap relies on the two indices differing, which holds for the ends and for j
            // and j+1.
            layer[tabCount-1] ^= layer[0];
            layer[0] ^= layer[tabCount-1];
            layer[tabCount-1] ^= layer[0];
            for(int i = 1; i< tabCount; i++)
            {
                if(layer[i-1] < layer[i])
                {
                    layer[i-1] ^= layer[i];
                    layer[i] ^= layer[i-1];
                    layer[i-1] ^= layer[i];
                }
            }
        }
        else if (sele == tabCount-1)
        {
            layer[tabCount-1] ^= layer[0];
            layer[0] ^= layer[tabCount-1];
            layer[tabCount-1] ^= layer[0];
            for(int i = 1; i< tabCount; i++)
            {
                if(layer[i-1] > layer[i])
                {
                    layer[i-1] ^= layer[i];
                    layer[i] ^= layer[i-1];
                    layer[i-1] ^= layer[i];
                }
            }
        }
        else {
            // A middle tab moves to the end by adjacent swaps. For example, with sele 1, [2,1,0]
            // becomes [2,0,1].
            for( int i = 0; i < tabCount; i++ ) {
                if( layer[i] == sele ) {
                    for( int j = i; j+1 < tabCount; j++ ) {
                        layer[j+1] ^= layer[j];
                        layer[j] ^= layer[j+1];
                        layer[j+1] ^= layer[j];
                    }
                    break;
                }
            }
        }
    }
}
