/*
 * Holds build-time settings as static fields: version strings, batch and interval numbers, feature
 * switches, a two-entry STRING_TABLE and many byte arrays and byte-array tables. The class is
 * initialised in textual order. The static block builds STRING_TABLE by filling two char arrays,
 * each from one computed seed character through chains of XORs. It then interns both results.
 * Every byte field is filled once, while the class loads, by calling create() on an anonymous
 * class instance. The primitive and String constants are compile-time constants, so the compiler
 * copies them into any class that reads them.
 */
package com.dortevik.revelocksdklib;

/**
 * Declared final so it cannot be subclassed; every member shown is static, so no instance state
 * exists.
 */
public final class DortevikConfig {

    /**
     * Both are constant variables, so classes compiled against them embed the values; changing
     * either needs those classes recompiled to see the new value.
     */
    public static final String SDK_VERSION = "6.16.1";
    public static final int SCHEMA_VERSION = 1;

    /**
     * Declared as a boxed Integer, so unlike the int constants it is not a compile-time constant.
     * Readers load it from this class at run time, and autoboxing creates it through
     * Integer.valueOf.
     */
    public static final Integer SEED_VALUE = 1706623850;

    /**
     * A blank final, so the static block below must assign it exactly once; if that block throws,
     * the class fails to initialise. It holds two strings: the 39-character entry built from arrA
     * and the 35-character one from buildSecondEntryChars.
     */
    public static final String[] STRING_TABLE;

    static {
        // First entry: characters derived from one seed character through chained XORs
        char[] arrA = new char[39];
        // The seed is the only slot computed from literals; the cast to char keeps the low 16 bits
        // of the int result. The first XOR leaves the top byte small and positive, so adding 22
        // cannot overflow.
        arrA[20] = (char) (((0x4144ecca ^ 0x62e6d4cd) + 22) ^ 14430);
        arrA[17] = (char) (arrA[20] ^ 45);
        arrA[25] = (char) (arrA[20] ^ 28);
        arrA[32] = (char) (arrA[20] ^ 12);
        arrA[9] = (char) (arrA[25] ^ 58);
        arrA[31] = (char) (arrA[17] ^ 34);
        arrA[33] = (char) (arrA[32] ^ 12);
        arrA[23] = (char) (arrA[25] ^ 12);
        arrA[5] = (char) (arrA[23] ^ 58);
        arrA[38] = (char) (arrA[17] ^ 32);
        arrA[8] = (char) (arrA[23] ^ 35);
        arrA[4] = (char) (arrA[38] ^ 33);
        arrA[36] = (char) (arrA[8] ^ 57);
        arrA[35] = (char) (arrA[20] ^ 23);
        arrA[16] = (char) (arrA[17] ^ 1);
        arrA[11] = (char) (arrA[38] ^ 35);
        arrA[24] = (char) (arrA[31] ^ 31);
        arrA[7] = (char) (arrA[17] ^ 64);
        arrA[14] = (char) (arrA[33] ^ 48);
        arrA[0] = (char) (arrA[24] ^ 50);
        arrA[3] = (char) (arrA[4] ^ 29);
        arrA[12] = (char) (arrA[9] ^ 12);
        arrA[22] = (char) (arrA[24] ^ 22);
        arrA[29] = (char) (arrA[33] ^ 6);
        arrA[18] = (char) (arrA[16] ^ 65);
        arrA[26] = (char) (arrA[33] ^ 5);
        arrA[21] = (char) (arrA[38] ^ 13);
        arrA[1] = (char) (arrA[14] ^ 29);
        arrA[10] = (char) (arrA[1] ^ 28);
        arrA[6] = (char) (arrA[0] ^ 5);
        arrA[34] = (char) (arrA[25] ^ 30);
        // XOR with 0 copies arrA[38] unchanged, so slots 28 and 38 always hold the same character.
        arrA[28] = (char) (arrA[38] ^ 0);
        arrA[19] = (char) (arrA[28] ^ 15);
        arrA[37] = (char) (arrA[4] ^ 32);
        arrA[27] = (char) (arrA[37] ^ 6);
        arrA[30] = (char) (arrA[37] ^ 16);
        arrA[2] = (char) (arrA[36] ^ 45);
        arrA[13] = (char) (arrA[33] ^ 48);
        arrA[15] = (char) (arrA[24] ^ 58);
        // Runs only after all of arrA is filled. intern() returns the pooled instance, so an equal
        // string interned elsewhere is the same object as this entry.
        STRING_TABLE = new String[]{
                new String(arrA).intern(),
                new String(buildSecondEntryChars()).intern()
        };
    }

    // Second entry of STRING_TABLE, built the same way from its own seed
    private static char[] buildSecondEntryChars() {
        // Same scheme as arrA: 35 slots, each assigned exactly once, with every slot except the
        // seed derived from one slot set on an earlier line.
        char[] arrZ = new char[35];
        // Subtracting a negative literal adds it. The sum stays well below Integer.MAX_VALUE, so
        // there is no overflow before the XOR and the char cast.
        arrZ[9] = (char) ((158453003 - -96517707 + 54) ^ 35817);
        arrZ[13] = (char) (arrZ[9] ^ 22);
        arrZ[19] = (char) (arrZ[13] ^ 33);
        arrZ[34] = (char) (arrZ[9] ^ 32);
        // arrZ[3] later uses the same expression, arrZ[34] ^ 55, so slots 3 and 10 always match;
        // slots 5 and 15 match in the same way through arrZ[27] ^ 39.
        arrZ[10] = (char) (arrZ[34] ^ 55);
        arrZ[31] = (char) (arrZ[13] ^ 39);
        arrZ[23] = (char) (arrZ[19] ^ 13);
        arrZ[32] = (char) (arrZ[10] ^ 51);
        arrZ[2] = (char) (arrZ[9] ^ 1);
        arrZ[0] = (char) (arrZ[9] ^ 4);
        arrZ[12] = (char) (arrZ[0] ^ 8);
        arrZ[1] = (char) (arrZ[2] ^ 10);
        arrZ[27] = (char) (arrZ[13] ^ 61);
        arrZ[3] = (char) (arrZ[34] ^ 55);
        arrZ[15] = (char) (arrZ[27] ^ 39);
        arrZ[18] = (char) (arrZ[12] ^ 71);
        arrZ[22] = (char) (arrZ[27] ^ 10);
        arrZ[20] = (char) (arrZ[3] ^ 55);
        arrZ[5] = (char) (arrZ[27] ^ 39);
        arrZ[11] = (char) (arrZ[19] ^ 63);
        arrZ[30] = (char) (arrZ[31] ^ 7);
        arrZ[16] = (char) (arrZ[31] ^ 59);
        arrZ[28] = (char) (arrZ[12] ^ 44);
        arrZ[33] = (char) (arrZ[10] ^ 38);
        arrZ[4] = (char) (arrZ[5] ^ 6);
        arrZ[6] = (char) (arrZ[4] ^ 11);
        arrZ[7] = (char) (arrZ[32] ^ 111);
        arrZ[26] = (char) (arrZ[28] ^ 10);
        arrZ[17] = (char) (arrZ[34] ^ 43);
        arrZ[14] = (char) (arrZ[10] ^ 1);
        arrZ[24] = (char) (arrZ[6] ^ 52);
        arrZ[29] = (char) (arrZ[7] ^ 113);
        arrZ[25] = (char) (arrZ[17] ^ 38);
        arrZ[21] = (char) (arrZ[19] ^ 19);
        arrZ[8] = (char) (arrZ[21] ^ 49);
        // Each call allocates and fills a new array. It is called once, from the static
        // initializer, so the result is never shared.
        return arrZ;
    }

    /**
     * Matches the package declaration at the top of the class; both are compile-time constants and
     * are inlined into readers.
     */
    public static final String PACKAGE_NAME = "com.dortevik.revelocksdklib";
    public static final String BUILD_TYPE = "release";

    /**
     * Plain int constants, inlined into callers like the version fields; the name gives
     * FLUSH_INTERVAL_MS in milliseconds.
     */
    public static final int MAX_BATCH_SIZE = 200;
    public static final int FLUSH_INTERVAL_MS = 2000;
    /**
     * Being a constant false, any `if (DEBUG_ENABLED)` block in a class compiled against it may be
     * dropped by the compiler, so flipping it needs that class rebuilt.
     */
    public static final boolean DEBUG_ENABLED = false;



    /**
     * Eight boolean switches, P through W, all compile-time constants.
     */
    public static final boolean FEATURE_FLAG_P = true;
    public static final boolean FEATURE_FLAG_Q = true;
    public static final boolean FEATURE_FLAG_R = true;
    public static final boolean FEATURE_FLAG_S = true;
    public static final boolean FEATURE_FLAG_T = true;
    public static final boolean FEATURE_FLAG_U = true;
    /**
     * The only one of the eight switches set to false.
     */
    public static final boolean FEATURE_FLAG_V = false;
    public static final boolean FEATURE_FLAG_W = true;
    /**
     * The anonymous class exists only to build the array inside create(). Every single blob in
     * this class, D through J, starts with the byte 16.
     */
    public static final byte[] ENCODED_BLOB_D = new Object() { public byte[] create() { return new byte[]{16,116,-94,-10,79,-58,9,-54,67,95,-95,35,86,87,-119,36,85,28,-42,-126,63,-75,51,-27,108,57,-59,13,52,37,-26,83,38,17,-48,-105,33,-89,101,-77,55,54,-62,13,53,56,-28,11,52,16}; } }.create();
    public static final byte[] ENCODED_BLOB_E = new Object() { public byte[] create() { return new byte[]{16,-29,-87,89,-118,54,108,-64,108,39,0,-3,101,-9,-64,-12,12,-117,-35,45,-6,69,86,-17,67,65,100,-45,7,-123,-81,-125,127,-122,-37,56,-28,87,0,-71,24,78,99,-45,6,-104,-83,-37}; } }.create();
    public static final byte[] ENCODED_BLOB_F = new Object() { public byte[] create() { return new byte[]{16,30,-15,-67,0,-127,-83,-30,79,-104,9,-44,-73,108,-31,23,-42,113,-125,-38,46,-30,-59,-112,32,-11,96,-95,-38,66,-128,101,-75,48,-107,-40,118,-24,-50,-121,16,-11,104,-70,-42,11,-124,122,-77,112,-123}; } }.create();
    public static final byte[] ENCODED_BLOB_G = new Object() { public byte[] create() { return new byte[]{16,3,-115,126,-30,-126,103,3,-6,-99,-123,9,92,-14,-61,11,-50,108,-1,25,-52,-31,15,113,-107,-16,-20,124,49,-36,-94,121,-83}; } }.create();
    public static final byte[] ENCODED_BLOB_H = new Object() { public byte[] create() { return new byte[]{16,-5,-103,-100,-3,-88,9,70,55,-119,-104,-89,41,-11,-116,-79,47,-44,-12,-14,-119,-121,126,47,89,-19,-9,-48,90}; } }.create();
    public static final byte[] ENCODED_BLOB_I = new Object() { public byte[] create() { return new byte[]{16,109,26,72,-12,85,-115,-54,-38,26,51,86,74,15,-96,-96,-64,21,92,15,-94,102,-27,-13,-108,86,107,23,50,122,-45,-16,-75,89,105,42,-79,58,-75,-84,-78,87,123,36,40,94,-104}; } }.create();
    /**
     * Its first row has 16 bytes, as does the first row of every table here. Rows 4 and 5 repeat
     * all 23 bytes of row 3 and then add two bytes each.
     */
    public static final byte[][] ENCODED_TABLE_N = new Object() { public byte[][] create() { return new byte[][]{
            {-44,-119,97,9,-45,92,68,16,75,-56,-54,-111,-61,-90,-20,-53},
            {-90,-26,79,121,-95,51,32,101,40,-68,-28,-14,-77,-45,-62,-86,-74,-32},
            {-12,-5,14,39,-93,46,43,116,62,-85,-66,-65,-96,-42,-103,-27,-75,-21,8,101,-70,47,48},
            {-12,-5,14,39,-93,46,43,116,62,-85,-66,-65,-96,-42,-103,-27,-75,-21,8,101,-70,47,48,35,121},
            {-12,-5,14,39,-93,46,43,116,62,-85,-66,-65,-96,-42,-103,-27,-75,-21,8,101,-70,47,48,38,127}
    }; } }.create();
    /**
     * Every row after the first begins with 52. Rows 3 and 4 extend row 2, and the last-but-one
     * row equals the first six bytes of row 2.
     */
    public static final byte[][] ENCODED_TABLE_R = new Object() { public byte[][] create() { return new byte[][]{
            {27,100,-108,-94,-45,9,117,-81,-37,84,112,123,43,-84,-124,-42},
            {52,0,-11,-42,-78,38,25,-64,-72,53,28,84},
            {52,0,-11,-42,-78,38,25,-64,-72,53,28,84,73,-59,-22,-7},
            {52,0,-11,-42,-78,38,25,-64,-72,53,28,84,83,-50,-19,-72,52},
            {52,23,-10,-53,-67,38},
            {52,23,-31,-115,-79,96,27,-128},
            {52,23,-19,-47,-89,108,24,-128,-71,61,30,84},
            {52,23,-19,-47,-89,108,24,-128,-71,61,30,84,5,-55,-4,-94,52},
            {52,23,-19,-47,-89,108,24,-128,-71,61,30,84,77,-51,-19,-70,104,5,-14,-57,-4},
            {52,23,-19,-47,-89,108,24,-128,-88,48,95,3,73,-59,-22,-7},
            {52,23,-19,-47,-89,108,24,-128,-82,39,2,84,92,-55,-87,-72,126,1,-16,-113,-95,102,26,-37,-12},
            {52,23,-19,-47,-89,108,24,-128,-93,54,25,21,4},
            {52,7,-11,-63,-69,108,90},
            {52,0,-11,-42,-78,38},
            {52,0,-15,-44,-4}
    }; } }.create();
    /**
     * Same layout as the other single blobs: a leading 16, then the rest of the bytes.
     */
    public static final byte[] ENCODED_BLOB_S = new Object() { public byte[] create() { return new byte[]{16,-84,-16,89,110,39,-43,89,-124,61,35,-56,-69,74,-32,90,91,-19,-123,45,6,66,-69,45,-19,94,98,-123,-1}; } }.create();
    public static final byte[] ENCODED_BLOB_T = new Object() { public byte[] create() { return new byte[]{16,96,3,-68,-33,-2,-80,-59,-64,-65,-80,-84,-120,66,-9,118,-83,39,102,-46,-86,-105,-34,-96,-119,-47,-60,-55,-28}; } }.create();
    /**
     * Rows 2 to 8 are each 17 bytes and share a 14-byte prefix, differing only in the last three
     * bytes. The rows after them share a different six-byte start.
     */
    public static final byte[][] ENCODED_TABLE_F = new Object() { public byte[][] create() { return new byte[][]{
            {62,-7,118,-89,61,-112,-108,113,61,-91,25,94,82,-4,37,37},
            {76,-106,88,-45,73,-26,-7,21,19,-58,120,46,33,-46,68,70,93},
            {76,-106,88,-45,73,-26,-7,21,19,-58,120,46,33,-46,71,68,74},
            {76,-106,88,-45,73,-26,-7,21,19,-58,120,46,33,-46,70,68,83},
            {76,-106,88,-45,73,-26,-7,21,19,-58,120,46,33,-46,65,76,90},
            {76,-106,88,-45,73,-26,-7,21,19,-58,120,46,33,-46,66,85,77},
            {76,-106,88,-45,73,-26,-7,21,19,-58,120,46,33,-46,87,72,74},
            {76,-106,88,-45,73,-26,-7,21,19,-58,120,46,33,-46,86,70,76},
            {74,-115,0,-54,89,-66,-13,1,78,-117,117,63,38,-107,81,80,90,-100},
            {74,-115,0,-54,89,-66,-13,1,78,-117,117,49,60,-101,76,81,75,-99,19},
            {74,-115,0,-54,89,-66,-13,1,78,-117,106,42,51,-120,80,86},
            {74,-115,0,-54,89,-66,-13,2,80,-117,122,55,54},
            {74,-115,0,-54,89,-66,-13,2,80,-117,117,63,49},
            {74,-115,0,-54,89,-66,-13,2,80,-117,116,48,49},
            {74,-115,0,-54,89,-66,-4,30,78,-47,55,40,55,-114,86,76,81,-105},
            {74,-115,0,-54,89,-66,-25,4,79,-61,120,61,55,-102,73,76,80,-98,19,-43,98,-7,-6,24,73,-64,125}
    }; } }.create();
    /**
     * Built like the blobs above it, once during class initialisation, with the same leading 16.
     */
    public static final byte[] ENCODED_BLOB_L = new Object() { public byte[] create() { return new byte[]{16,19,40,-67,-25,-22,-47,-73,92,-115,26,-111,101,48,15,88,-50,123,92,-55,-105,-103,-21,-104,115,-18,52,-13,23,95,120,43,-85,97,73,-45,-122,-122,-88,-61,53,-18,52,-14,10,93,32,59,-31}; } }.create();
    /**
     * Every row after the first begins with the same four bytes. Row 3 is row 2 plus eight more
     * bytes, and row 7 is row 6 plus three.
     */
    public static final byte[][] ENCODED_TABLE_A = new Object() { public byte[][] create() { return new byte[][]{
            {-78,-98,-73,77,-91,52,74,-6,5,-46,-100,84,4,23,99,4},
            {-47,-15,-38,99,-50,91,63,-119,109,-69,-9,48,113,99,23,101,-100,-20,-40,32,-56,85,36,-101,98,-73,-18},
            {-47,-15,-38,99,-50,91,63,-119,109,-69,-9,48,113,99,23,101,-100,-20,-40,32,-56,85,36,-101,98,-73,-18,122,104,126,0,97,-36,-19,-46},
            {-47,-15,-38,99,-63,93,39,-107,107,-92,-11,48,97,120,77,104,-57,-3,-36,52,-43,85,62,-103,109,-73,-18},
            {-47,-15,-38,99,-58,92,47,-106,117,-89,-17,122,104,118,0,111,-53,-18,-42,57,-58,92},
            {-47,-15,-38,99,-41,85,39,-98,119,-67,-11,48,42,118,19,116,-61,-21,-42,63,-60,90,62,-109,107,-73},
            {-47,-15,-38,99,-41,85,39,-98,119,-67,-11,48,42,118,19,116,-61,-21,-42,63,-60,90,62,-109,107,-73,-20,38,107},
            {-47,-15,-38,99,-60,90,46,-120,106,-69,-8,122,114,114,13,96,-37,-16,-48,99,-57,93,38,-106,108,-68,-5,122,77,121,34,116,-62,-36,-34,33,-55,93,36,-99,86,-73,-18,34,109,116,6,42,-15,-47,-2,3},
            {-47,-15,-38,99,-58,92,47,-106,117,-89,-17,122,104,98,0,111,-53,-18,-42,57,-58,92,47,-120}
    }; } }.create();
    /**
     * Rows 7 and 8 begin with all of row 2 and differ only in their final byte.
     */
    public static final byte[][] ENCODED_TABLE_B = new Object() { public byte[][] create() { return new byte[][]{
            {12,-5,-63,18,67,-50,51,32,-108,-91,68,-107,-92,-52,62,-89},
            {64,-66,-113,93,21,-127,19,121,-42,-108},
            {77,-88,-108,65,99,-98,3,17},
            {77,-88,-108,65,99,-98,3,18,-90},
            {77,-88,-108,65,28,-108,3,16,-43,-31},
            {77,-88,-108,65,28,-108,3,16,-52,-10},
            {64,-66,-113,93,21,-127,19,121,-64,-106,105,-51,-99,-4,120},
            {64,-66,-113,93,21,-127,19,121,-64,-106,105,-51,-99,-4,114}
    }; } }.create();
    /**
     * Row 3 begins with all 23 bytes of row 2 and adds six more.
     */
    public static final byte[][] ENCODED_TABLE_C = new Object() { public byte[][] create() { return new byte[][]{
            {-23,1,37,-59,0,64,-58,-47,-106,-15,-128,-102,13,73,56,-68},
            {-118,110,72,-21,110,47,-75,-71,-29,-105,-17,-17,35,40,86,-40,-101,110,76,-95,46,51,-77},
            {-118,110,72,-21,110,47,-75,-71,-29,-105,-17,-17,35,40,86,-40,-101,110,76,-95,46,51,-77,-1,-13,-99,-23,-18,104},
            {-116,116,11,-90,104,33,-81,-65,-16,-104,-14,-1,35,58,77,-52,-116,115,86,-80},
            {-118,110,72,-21,107,47,-77,-94,-2,-104,-21,-2,120,61,76,-35,-57,114,80,-75,101,50,-77,-94,-13,-125},
            {-118,110,72,-21,116,40,-81,-93,-14,-127,-31,-24,121,48,22,-49,-100,113,64,-73,117,51,-93,-93},
            {-118,110,72,-21,121,37,-86,-67,-7,-122,-27,-23,35,58,77},
            {-118,110,72,-21,116,47,-74,-69,-7,-103,-18,-19,120,103,85,-35,-114,104,86,-82}
    }; } }.create();
    /**
     * Row 3 extends row 2, row 8 extends row 7, and row 10 is the first twenty bytes of row 9.
     */
    public static final byte[][] ENCODED_TABLE_D = new Object() { public byte[][] create() { return new byte[][]{
            {-56,-7,-22,126,-98,8,-104,-123,-92,56,-95,80,-21,-123,98,-86},
            {-85,-106,-121,80,-6,109,-18,-28,-64,78,-64,62,-120,-32,76,-40,-89,-106,-98,29,-14,103,-7,-18},
            {-85,-106,-121,80,-6,109,-18,-28,-64,78,-64,62,-120,-32,76,-40,-89,-106,-98,29,-14,103,-7,-18,-44,84,-44,35},
            {-84,-100,-60,12,-15,106,-18,-85,-59,86,-59,34,-124,-20,6,-124,-80,-119,-123,13,-5,108,-74,-20,-54,75,-43,49,-121,-23,7,-40},
            {-85,-106,-121,80,-19,105,-19,-9,-51,83,-113,35,-98,-25,17,-34,-70,-104,-98,27},
            {-85,-106,-121,80,-28,105,-5,-19,-41,72,-50,62,-116,-85,22,-49,-91,-119,-104,17,-15,124,-22,-32,-55,87,-41,53,-127,-25},
            {-85,-106,-121,80,-1,101,-24,-19,-53,74,-64,35,-59,-19,11,-50,-83,-108,-109,12,-15,103,-20},
            {-85,-106,-121,80,-1,101,-24,-19,-53,74,-64,35,-59,-19,11,-50,-83,-108,-109,12,-15,103,-20,-28,-64,94,-45,53,-114},
            {-85,-106,-121,80,-8,103,-22,-24,-35,80,-52,126,-125,-20,6,-49,-70,-106,-123,10,-50,122,-3,-24,-51,77,-52},
            {-85,-106,-121,80,-8,103,-22,-24,-35,80,-52,126,-125,-20,6,-49,-70,-106,-123,10}
    }; } }.create();
    /**
     * Only two rows: the 16-byte first row and one longer row.
     */
    public static final byte[][] ENCODED_TABLE_E = new Object() { public byte[][] create() { return new byte[][]{
            {-116,4,-55,-110,-31,14,-46,58,-53,-13,117,-61,-27,-86,41,48},
            {-93,119,-80,-31,-107,107,-65,21,-83,-127,20,-82,-128,-35,70,66,-25,43,-111,-30,-114,125,-73,94,-119,-127,28,-89,-126,-49,7,90,-19,118}
    }; } }.create();
    /**
     * Two more blobs with the shared leading 16; each is a separate array, and O2 is not derived
     * from O.
     */
    public static final byte[] ENCODED_BLOB_O = new Object() { public byte[] create() { return new byte[]{16,-62,-127,35,65,-102,71,-67,-53,-68,15,-111,38,-105,-127,-25,-114,-19,-15,81,46,-7,104,-34,-69,-55,102,-1,64,-8,-82}; } }.create();
    public static final byte[] ENCODED_BLOB_O2 = new Object() { public byte[] create() { return new byte[]{16,36,-54,62,-54,95,19,-120,-116,127,110,-80,-30,44,-77,104,114,87,-82,85,-107,56,99,-21,-45}; } }.create();
    /**
     * Boxed like SEED_VALUE, so it is read at run time rather than inlined. Integer.valueOf(0)
     * falls within the cached range, so it is the shared cached instance.
     */
    public static final Integer ZERO_VALUE = 0;
    /**
     * X, Y, Z, H2, I2 and J follow the single-blob layout and are created in this textual order
     * during class initialisation.
     */
    public static final byte[] ENCODED_BLOB_X = new Object() { public byte[] create() { return new byte[]{16,-77,-52,56,88,3,-36,36,-13,-60,-118,-75,51,38,117,-67,20,-34,-95,64}; } }.create();
    public static final byte[] ENCODED_BLOB_Y = new Object() { public byte[] create() { return new byte[]{16,125,77,-126,32,44,73,-91,-49,125,-27,63,-41,-112,-31,-22,-40,14,62,-25}; } }.create();
    public static final byte[] ENCODED_BLOB_Z = new Object() { public byte[] create() { return new byte[]{16,-53,83,-13,-21,83,-117,-11,82,-92,-25,119,86,-19,21,23,29,-72,32,-106,-39}; } }.create();
    public static final byte[] ENCODED_BLOB_H2 = new Object() { public byte[] create() { return new byte[]{16,-57,-55,99,11,-106,69,-5,-51,112,-74,-36,94,-35,-38,117,-99,-122,-124,39}; } }.create();
    public static final byte[] ENCODED_BLOB_I2 = new Object() { public byte[] create() { return new byte[]{16,68,-126,125,118,-2,-49,9,-79,-47,14,68,-93,64,36,91,-86,13,-20,9,19,-110}; } }.create();
    public static final byte[] ENCODED_BLOB_J = new Object() { public byte[] create() { return new byte[]{16,5,-27,-79,22,-5,22,-78,-11,29,83,-38,23,-66,8,36,58,119,-118,-97,102,-119,121,-42,-128,126,39,-12,122,-47,108,65,86}; } }.create();
    /**
     * Rows after the first share a six-byte start. Rows 7 and 8 differ only in their last byte.
     */
    public static final byte[][] ENCODED_TABLE_K = new Object() { public byte[][] create() { return new byte[][]{
            {-31,103,34,-13,-4,-56,92,8,122,-22,30,4,-96,48,-86,64},
            {-113,2,79,-122,-104,-26,56,109,12,-125,125,97,-114,89,-50},
            {-113,2,79,-122,-104,-26,58,120,9,-60,115,107,-60,85},
            {-113,2,79,-122,-104,-26,58,122,21,-124,106,97,-50,84,-124,48,-114,21,86,-35,-110,-83,49,125,30,-60,121,116,-45,30,-58,33,-107,14,86,-122,-104,-83},
            {-113,2,79,-122,-104,-26,59,120,9,-60,114,107,-50,87,-61,52,-108,3,71},
            {-113,2,79,-122,-104,-26,59,120,9,-60,109,112,-63,68,-33,51},
            {-113,2,79,-122,-104,-26,46,109,9,-123,114,113,-44,89,-59,46,-66,31},
            {-113,2,79,-122,-104,-26,46,109,9,-123,114,113,-44,89,-59,46,-66,30},
            {-113,2,79,-122,-104,-26,42,124,84,-103,106,101,-44,69,-39}
    }; } }.create();
    /**
     * Row 3 shares its first twelve bytes with row 2 and then diverges.
     */
    public static final byte[][] ENCODED_TABLE_L = new Object() { public byte[][] create() { return new byte[][]{
            {-27,-111,-5,57,44,-40,111,60,69,28,-43,92,-111,13,-97,-106},
            {-107,-12,-119,74,69,-85,27,18,43,115,-83,114,-7,108,-19,-14,-110,-16,-119,92},
            {-107,-12,-119,74,69,-85,27,18,43,115,-83,114,-13,98,-2,-28,-127}
    }; } }.create();
    /**
     * Last field initialised. Rows 3, 4 and 5 each begin with all seven bytes of row 2.
     */
    public static final byte[][] ENCODED_TABLE_M = new Object() { public byte[][] create() { return new byte[][]{
            {3,-77,-22,-10,77,-114,2,64,-85,47,-66,-55,90,26,64,108},
            {44,-64,-109,-123,57,-21,111},
            {44,-64,-109,-123,57,-21,111,111,-55,70,-48},
            {44,-64,-109,-123,57,-21,111,111,-40,77,-41,-89},
            {44,-64,-109,-123,57,-21,111,111,-45,77,-41,-89},
            {44,-59,-113,-104,41,-31,112,111,-55,70,-48},
            {44,-64,-120,-97,35},
            {44,-42,-98,-107}
    }; } }.create();
}
