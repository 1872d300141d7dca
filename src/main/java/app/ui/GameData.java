package app.ui;

/**
 * Static board data: tile names, prices, rents and per-tile state.
 */
public class GameData {

    /**
     * initFlags uses only FLAG_OFF and FLAG_TWO.
     */
    public static final byte FLAG_OFF            = 0;
    public static final byte FLAG_ON             = 1;
    public static final byte FLAG_TWO            = 2;
    public static final byte FLAG_THREE          = 3;

    /**
     * Same -1 to -5 range as the markers initOwners puts into OWNERS.
     */
    public static final byte MOVE_BACK_FIVE      = -5;
    public static final byte MOVE_BACK_FOUR      = -4;
    public static final byte MOVE_BACK_THREE     = -3;
    public static final byte MOVE_BACK_TWO       = -2;
    public static final byte MOVE_REVERSE        = -1;
    public static final byte NONE                = 0;

    public static final byte TILE_BANK           = 20;
    public static final byte TILE_CHANCE         = 9;
    public static final byte TILE_END            = 38;
    public static final byte TILE_FARM           = 10;
    public static final byte TILE_GO_BACK        = 8;
    public static final byte TILE_HOTEL          = 35;
    public static final byte TILE_INSURANCE      = 28;
    public static final byte TILE_LOAN           = 25;
    public static final byte TILE_PARK           = 33;
    public static final byte TILE_PORT           = 7;
    public static final byte TILE_PRISON         = 30;
    public static final byte TILE_RAIL           = 12;
    public static final byte TILE_STATION        = 17;
    public static final byte TILE_TAX            = 15;

    /**
     * Levels 0 to 5 make six values, the same count as a full street row of RENT_TABLE.
     */
    public static final byte LEVEL_ZERO          = 0;
    public static final byte LEVEL_ONE           = 1;
    public static final byte LEVEL_TWO           = 2;
    public static final byte LEVEL_THREE         = 3;
    public static final byte LEVEL_FOUR          = 4;
    public static final byte LEVEL_FIVE          = 5;

    public static final byte ROLL_MAX            = 22;
    public static final byte SLOT_FOUR           = 4;
    public static final byte SLOT_FIVE           = 5;
    public static final byte SLOT_SIX            = 6;
    public static final byte SLOT_SEVEN          = 7;
    public static final byte SLOT_TWO            = 2;
    public static final byte TOKEN_TOTAL         = 36;

    public static byte selectedTile;

    // ── Per-tile marker: -1 for ordinary tiles, -2 to -5 for special ones ─────
    public static byte[] OWNERS;

    // ── Copy of OWNERS taken when it is initialised ───────────────────
    public static byte[] originalOwners;

    // ── Mutable levels per tile ───────────────────────────────────────────────
    public static byte[] LEVELS;

    // ── Per-tile flags ────────────────────────────────────────────────────────
    public static byte[] BUILDING_TYPES;

    // ── Price value for each tile ─────────────────────────────────────────────
    public static short[] HOUSE_PRICES = {  /* 40 tiles */
        0, 50, 0, 50, 0, 0, 50, 0, 50, 50,
        0, 100, 0, 100, 100, 0, 100, 0, 100, 100,
        0, 150, 0, 150, 150, 0, 150, 150, 0, 150,
        0, 200, 200, 0, 200, 0, 0, 200, 0, 200
    };

    // ── Money amount per tile (negative values are costs) ─────────────────────
    public static final short[] TILE_AMOUNTS = {
        200, -60, 0, -60, -200, -200, -100, 0, -100, -120,
        0, -140, -150, -140, -160, -200, -180, 0, -180, -200,
        0, -220, 0, -220, -240, -200, -260, -260, -150, -280,
        0, -300, -300, 0, -320, -200, 0, -350, -75, -400
    };

    // ── Rent steps for each tile; empty where a tile has none ─────────────────
    public static final short[][] RENT_TABLE = {
        new short[0], {2, 10, 30, 90, 160, 250}, new short[0],
        {4, 20, 60, 180, 320, 450}, new short[0], {0, 25, 50, 100, 200}, {6, 30, 90, 270, 400, 550}, new short[0],
        {6, 30, 90, 270, 400, 550}, {8, 40, 100, 300, 450, 600}, new short[0], {10, 50, 150, 450, 625, 750},
        {0, 50, 150}, {10, 50, 150, 450, 625, 750}, {12, 60, 180, 500, 700, 900}, {0, 25, 50, 100, 200},
        {14, 70, 200, 550, 750, 950}, new short[0], {14, 70, 200, 550, 750, 950}, {16, 80, 220, 600, 800, 1000},
        new short[0], {18, 90, 250, 700, 875, 1050}, new short[0], {18, 90, 250, 700, 875, 1050},
        {20, 100, 300, 750, 925, 1100}, {0, 25, 50, 100, 200}, {22, 110, 330, 800, 975, 1150},
        {22, 110, 330, 800, 975, 1150}, {0, 50, 150}, {24, 120, 360, 850, 1025, 1200}, new short[0],
        {26, 130, 390, 900, 1100, 1275}, {26, 130, 390, 900, 1100, 1275}, new short[0],
        {28, 150, 450, 1000, 1200, 1400}, {0, 25, 50, 100, 200}, new short[0], {35, 175, 500, 1100, 1300, 1500},
        new short[0], {50, 200, 600, 1400, 1700, 2000}
    };

    // ── Board indices of the special (non-street) tiles ───────────────────────
    public static byte[] SPECIAL_TILES = {
        0, 10, 30, 5, 15, 25,
        35, 12, 28, 20, 7,
        22, 36, 2, 17, 33,
        4, 38
    };

    // ── Tile groups: 0 corner, 1 special tile, 2 and above street groups ──────
    public static byte[] TILE_GROUPS = {
        0, 8, 1, 8, 1, 1, 6, 1, 6, 6,
        0, 8, 1, 8, 8, 1, 7, 1, 7, 7,
        0, 4, 1, 4, 4, 1, 5, 5, 1, 5,
        0, 3, 3, 1, 3, 1, 1, 2, 1, 2
    };

    // ── Chinese names for each of the 40 tiles ────────────────────────────────
    public static final String[] TILE_NAMES = {
        "起點", "阿童木大街", "公共基金", "雷歐大街", "所得稅",
        "長途鐵路", "唐老鴨大街", "機會", "皮諾曹大街", "小木克大街",
        "監獄", "查爾斯大街", "電力公司", "魯賓遜大街", "伊麗莎白街",
        "新幹線", "詹姆斯大街", "公共基金", "阿裏巴巴街", "辛伯達大街",
        "自由公園", "印度洋大街", "機會", "丘比特大街", "維納斯大街",
        "地鐵", "大西洋大街", "格列夫大街", "自來水廠", "馬文公園",
        "警察局", "太平洋大街", "湯姆大街", "公共基金", "威尼斯大街",
        "短程鐵路", "機會", "停車場", "奢侈稅", "海濱"
    };

    public static byte[][] CARD_TABLE;

    /** Raise the level at the given index, capped at LEVEL_FIVE. */
    public static void raiseLevel(byte tile) {
        // Street tiles start at -1, so the first raise reaches 0, not 1, and five more reach the
        // cap. A value already at or above LEVEL_FIVE is left as it is.
        if (LEVELS[tile] < LEVEL_FIVE) LEVELS[tile]++;
    }

    /** Set the OWNERS entry at the given index. */
    public static void setOwner(int tile, int owner) {
        // The int is narrowed to byte, so values outside -128 to 127 wrap. originalOwners is not
        // touched, so getOriginalOwner still returns the value from initOwners or
        // setOriginalOwner.
        OWNERS[tile] = (byte) owner;
    }

    /** Set the originalOwners entry at the given index. */
    public static void setOriginalOwner(int tile, int owner) {
        originalOwners[tile] = (byte) owner;
    }

    /** Clear the flag and the level at the given index. */
    public static void resetTile(byte tile) {
        // Sets the level to -1 for any index, including tiles that initLevels left at 0. getLevel
        // reports this as 0, and raiseLevel then needs one step just to reach 0.
        BUILDING_TYPES[tile] = 0;
        LEVELS[tile]    = -1;
    }

    /** Lower the level at the given index, floored at 0. */
    public static void lowerLevel(byte tile) {
        // -1 is not above 0, so an entry that was reset stays at -1 here.
        if (LEVELS[tile] > 0) LEVELS[tile]--;
    }

    /** Return the OWNERS entry at the given index. */
    public static byte getOwner(int tile) {
        return OWNERS[tile];
    }

    /** Return the price value at the given board position. */
    public static short getHousePrice(int position) {
        return HOUSE_PRICES[position];
    }

    /** Return the level at the given index, or 0 when it is not positive. */
    public static byte getLevel(byte tile) {
        // Hides the -1 start value, so both -1 and 0 read as 0.
        return LEVELS[tile] > 0 ? LEVELS[tile] : 0;
    }

    /** Return the originalOwners entry at the given index. */
    public static byte getOriginalOwner(int tile) {
        return originalOwners[tile];
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    /** Initialise the per-tile markers and their copy. */
    public static void initOwners() {
        // Forty entries, one per board position, the same count as TILE_NAMES and HOUSE_PRICES.
        OWNERS = new byte[]{-2, -1, -3, -1, -5, -1, -1, -4, -1, -1,
                                   -2, -1, -1, -1, -1, -1, -1, -3, -1, -1,
                                   -2, -1, -4, -1, -1, -1, -1, -1, -1, -1,
                                   -2, -1, -1, -3, -1, -1, -4, -1, -5, -1};
        // This is a separate array, so later setOwner calls leave the copy unchanged. Calling
        // this method again replaces both arrays and drops any changes.
        originalOwners   = new byte[OWNERS.length];
        System.arraycopy(OWNERS, 0, originalOwners, 0, OWNERS.length);
    }

    /** Initialise the level table; tiles of a street group start at -1. */
    public static void initLevels() {
        // Fixed at 40, the length of TILE_GROUPS. Tiles in groups 0 and 1 stay at 0; only groups
        // above 1 start at -1.
        LEVELS       = new byte[40];
        for (int i = 0; i < LEVELS.length; i++) {
            if (TILE_GROUPS[i] > 1) {
                LEVELS[i] = -1;
            }
        }
    }

    /** Initialise the per-tile flags. */
    public static void initFlags() {
        // Only index 10 starts at 2, the value of FLAG_TWO; every other tile is FLAG_OFF. A new
        // array is built on each call, so running it again resets every flag.
        byte[] tiles = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        2, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0, 0 ,0 ,0 ,0    };
        BUILDING_TYPES   = tiles;
    }
}
