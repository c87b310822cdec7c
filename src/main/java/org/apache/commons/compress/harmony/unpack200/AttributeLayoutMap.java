/*
 * Builds a fixed table of 70 attribute layout definitions and files each one into one of four hash
 * maps. The constructor drives the work: createLayouts fills an array, taking every name and
 * layout text from a private static helper that turns an int argument into a char array, and
 * addLayout stores each entry. addLayout picks the map by using the layout's a() result as an
 * index into layoutsByType and uses its b() result as the key. Each put replaces any earlier entry
 * with an equal key in the same map, so later entries win. The maps are plain HashMaps with no
 * locking.
 */
package org.apache.commons.compress.harmony.unpack200;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.compress.harmony.pack200.Pack200Exception;

/**
 * A container for the maps of attribute layouts, grouped by context.
 */
public class AttributeLayoutMap {

    /**
     * Map at index 0 of layoutsByType; declared with the raw Map type, so any key and value type
     * compiles.
     */
    private final Map classLayouts = new HashMap();

    /**
     * Map at index 1 of layoutsByType.
     */
    private final Map methodLayouts = new HashMap();

    /**
     * Map at index 2 of layoutsByType.
     */
    private final Map fieldLayouts = new HashMap();

    /**
     * Map at index 3 of layoutsByType.
     */
    private final Map codeLayouts = new HashMap();

    /**
     * Must stay below the four map fields, because instance initializers run top to bottom; moved
     * above them, the array would hold nulls and addLayout would throw NullPointerException. The
     * array holds the same map objects as the named fields, so a put through it also changes that
     * field's map.
     */
    private final Map[] layoutsByType = new Map[] { classLayouts, methodLayouts,
            fieldLayouts, codeLayouts };

    private final Map extraLayouts = new HashMap();

    /**
     * Returns a new array in which every slot from 0 to 69 is assigned below, so the constructor
     * loop never hands addLayout a null. The Pack200Exception it declares is passed on by the
     * constructor.
     */
    private static AttributeLayout[] createLayouts() throws Pack200Exception {
        // The length must be at least the highest index used plus one. A new entry at index 70
        // would need a larger array, or the store throws ArrayIndexOutOfBoundsException.
        AttributeLayout[] attributeDefinitions = new AttributeLayout[70];
        Object layoutConstant = AttributeLayout.g;
        // Each text is made by passing a constant int expression to a helper that returns a char
        // array. The expression is folded at compile time with 32-bit wraparound. new String
        // copies the chars, and intern() returns the pooled instance, so equal texts share one
        // String object.
        String name = new String(decodeText09(530441399 + 831258341 + 124)).intern();
        // decodeText14 ignores its key and returns a zero-length array. This interned result is
        // reused as the third argument by 51 of the 70 entries.
        String empty = new String(decodeText14(1507750041 - -591107254 + 2)).intern();
        // Entries come in runs that share the fourth argument while the second steps 0, 1, 2.
        // Slots 0 to 2 carry 0, slots 3 to 6 carry 1, and so on, up to 25 at slot 69. The second
        // argument is only passed on to the constructor here.
        attributeDefinitions[0] = new AttributeLayout(name, 0, empty, 0);
        attributeDefinitions[1] = new AttributeLayout(
                new String(decodeText02((0x4f25b82a ^ 0x7f0c2338) + 79)).intern(), 1, empty, 0);
        attributeDefinitions[2] = new AttributeLayout(
                new String(decodeText73(1364857130 + 92369977 + 107)).intern(), 2, empty, 0);
        attributeDefinitions[3] = new AttributeLayout(
                new String(decodeText75(41772366 - -1936667866 + 74)).intern(), 0, empty, 1);
        attributeDefinitions[4] = new AttributeLayout(
                new String(decodeText30(1181282455 - 484936555 - 14)).intern(), 1, empty, 1);
        attributeDefinitions[5] = new AttributeLayout(
                new String(decodeText12(235783001 - -411425481 - 8)).intern(), 2, empty, 1);
        // Slot 6 adds a fourth member to its run, with second argument 3 and its own layout text.
        // The same shape appears at slot 10 for fourth argument 2 and at slot 14 for fourth
        // argument 3.
        attributeDefinitions[6] = new AttributeLayout(
                new String(decodeText41(55 - 1210507281 ^ 0x85f52291)).intern(), 3,
                new String(decodeText64(6 - 367566032 ^ 0xf28f63bb)).intern(), 1);
        attributeDefinitions[7] = new AttributeLayout(
                new String(decodeText24((0x19b4177d ^ 0x491a8dad) + 80)).intern(), 0, empty, 2);
        attributeDefinitions[8] = new AttributeLayout(
                new String(decodeText81(1312533107 - 175787271 + 72)).intern(), 1, empty, 2);
        attributeDefinitions[9] = new AttributeLayout(
                new String(decodeText71(-83 - 1701263448 ^ 0xfda24e10)).intern(), 2, empty, 2);
        attributeDefinitions[10] = new AttributeLayout(
                new String(decodeText26(180414874 - 145658073 - 22)).intern(), 3,
                new String(decodeText50(-54 - 76655290 ^ 0xe0100fb2)).intern(), 2);
        attributeDefinitions[11] = new AttributeLayout(
                new String(decodeText36(-108 - 2016267699 ^ 0x8b1747d3)).intern(), 0, empty, 3);
        attributeDefinitions[12] = new AttributeLayout(
                new String(decodeText15(2038794945 - 1182748698 + 120)).intern(), 1, empty, 3);
        attributeDefinitions[13] = new AttributeLayout(
                new String(decodeText67(61894234 + 2059261673 - 62)).intern(), 2, empty, 3);
        attributeDefinitions[14] = new AttributeLayout(
                new String(decodeText31(1760524110 - 829552507 + 20)).intern(), 3,
                new String(decodeText18(1010755395 - -573854958 + 15)).intern(), 3);
        // From slot 15 the runs have three members only: slots 15 to 17 carry 4, slots 18 to 20
        // carry 5, and so on through slots 45 to 47, which carry 14.
        attributeDefinitions[15] = new AttributeLayout(
                new String(decodeText62(888759313 - 584722192 + 100)).intern(), 0, empty, 4);
        attributeDefinitions[16] = new AttributeLayout(
                new String(decodeText46((0x40fb9ea1 ^ 0x94da786) - 60)).intern(), 1, empty, 4);
        attributeDefinitions[17] = new AttributeLayout(
                new String(decodeText35(36 - 721647467 ^ 0xc5701678)).intern(), 2, empty, 4);
        attributeDefinitions[18] = new AttributeLayout(
                new String(decodeText13((0x12108421 ^ 0x25b76b3c) - 57)).intern(), 0, empty, 5);
        attributeDefinitions[19] = new AttributeLayout(
                new String(decodeText68(446616512 - 256279669 - 95)).intern(), 1, empty, 5);
        attributeDefinitions[20] = new AttributeLayout(
                new String(decodeText45(-67 - 356654264 ^ 0x94b4bbab)).intern(), 2, empty, 5);
        attributeDefinitions[21] = new AttributeLayout(
                new String(decodeText74((0x1e6d6bb4 ^ 0x802a6f) - 40)).intern(), 0, empty, 6);
        attributeDefinitions[22] = new AttributeLayout(
                new String(decodeText56((0xf870a0f ^ 0x4bb97d39) - 56)).intern(), 1, empty, 6);
        attributeDefinitions[23] = new AttributeLayout(
                new String(decodeText42(497996111 + 429261843 - 36)).intern(), 2, empty, 6);
        attributeDefinitions[24] = new AttributeLayout(
                new String(decodeText38((0x3d782ba1 ^ 0x2005ad3e) + 111)).intern(), 0, empty, 7);
        attributeDefinitions[25] = new AttributeLayout(
                new String(decodeText49(3 - 1036589299 ^ 0xf23ae7ae)).intern(), 1, empty, 7);
        attributeDefinitions[26] = new AttributeLayout(
                new String(decodeText78(108 - 1314141089 ^ 0xa3b38ff5)).intern(), 2, empty, 7);
        attributeDefinitions[27] = new AttributeLayout(
                new String(decodeText80((0x4bbc1af7 ^ 0x38e5aeb3) - 75)).intern(), 0, empty, 8);
        attributeDefinitions[28] = new AttributeLayout(
                new String(decodeText19((0x6e4e78df ^ 0x46948081) + 112)).intern(), 1, empty, 8);
        attributeDefinitions[29] = new AttributeLayout(
                new String(decodeText03(1054411935 - 12184219 + 70)).intern(), 2, empty, 8);
        attributeDefinitions[30] = new AttributeLayout(
                new String(decodeText66((0x596c7735 ^ 0x59c8fbc4) + 118)).intern(), 0, empty, 9);
        attributeDefinitions[31] = new AttributeLayout(
                new String(decodeText23(12 - 1222393102 ^ 0xdd44a503)).intern(), 1, empty, 9);
        attributeDefinitions[32] = new AttributeLayout(
                new String(decodeText44(41 - 589070160 ^ 0x9142f8a5)).intern(), 2, empty, 9);
        attributeDefinitions[33] = new AttributeLayout(
                new String(decodeText72((0x51ef5730 ^ 0x5ddaa655) - 37)).intern(), 0, empty, 10);
        attributeDefinitions[34] = new AttributeLayout(
                new String(decodeText37(72 - 575047488 ^ 0xefc04c7f)).intern(), 1, empty, 10);
        attributeDefinitions[35] = new AttributeLayout(
                new String(decodeText43(401498429 - 236609008 + 122)).intern(), 2, empty, 10);
        attributeDefinitions[36] = new AttributeLayout(
                new String(decodeText77(1957825670 - 1045291249 + 60)).intern(), 0, empty, 11);
        attributeDefinitions[37] = new AttributeLayout(
                new String(decodeText57(305563124 - -660581914 + 58)).intern(), 1, empty, 11);
        attributeDefinitions[38] = new AttributeLayout(
                new String(decodeText48(113 - 1493031700 ^ 0xcf7f78aa)).intern(), 2, empty, 11);
        attributeDefinitions[39] = new AttributeLayout(
                new String(decodeText65(1098754036 - 963073873 - 19)).intern(), 0, empty, 12);
        attributeDefinitions[40] = new AttributeLayout(
                new String(decodeText69(-49 - 77709227 ^ 0xf49991a5)).intern(), 1, empty, 12);
        attributeDefinitions[41] = new AttributeLayout(
                new String(decodeText25((0x5d5105bc ^ 0x23dc1d4e) + 19)).intern(), 2, empty, 12);
        attributeDefinitions[42] = new AttributeLayout(
                new String(decodeText34(363219205 - 39557279 - 9)).intern(), 0, empty, 13);
        attributeDefinitions[43] = new AttributeLayout(
                new String(decodeText58(975831586 - -1013919542 + 13)).intern(), 1, empty, 13);
        attributeDefinitions[44] = new AttributeLayout(
                new String(decodeText60(122421158 + 273264040 + 40)).intern(), 2, empty, 13);
        attributeDefinitions[45] = new AttributeLayout(
                new String(decodeText54(2137861489 - 378008419 + 53)).intern(), 0, empty, 14);
        attributeDefinitions[46] = new AttributeLayout(
                new String(decodeText59(1645748814 - 1178692596 + 73)).intern(), 1, empty, 14);
        attributeDefinitions[47] = new AttributeLayout(
                new String(decodeText79(1811545706 - 474445053 + 0)).intern(), 2, empty, 14);
        // The fourth argument jumps from 14 to 17. Slots 48 and 49 get their own layout texts,
        // while slot 50 uses the shared zero-length one.
        attributeDefinitions[48] = new AttributeLayout(
                new String(decodeText06(522771507 - 255224447 - 16)).intern(), 0,
                new String(decodeText29(-91 - 1705313402 ^ 0xe49297a4)).intern(), 17);
        attributeDefinitions[49] = new AttributeLayout(
                new String(decodeText28(328465738 - 143470048 - 60)).intern(), 1,
                new String(decodeText10(-87 - 719696976 ^ 0x9c65bf53)).intern(), 17);
        attributeDefinitions[50] = new AttributeLayout(
                new String(decodeText16(64411204 + 1976972313 + 40)).intern(), 2, empty, 17);
        // name and layout are reassigned between constructor calls, so each AttributeLayout
        // receives the values current at its own call. Slots 51 and 52 share fourth argument 18,
        // with second arguments 0 and 2 and none with 1.
        String layout = new String(decodeText33((0x3a3fddf6 ^ 0x7817d881) + 63)).intern();
        name = new String(decodeText22(27361139 - -2045327393 + 22)).intern();
        attributeDefinitions[51] = new AttributeLayout(name, 0, layout, 18);
        layout = new String(decodeText76((0x3e56c8bc ^ 0x53e02840) + 24)).intern();
        name = new String(decodeText55(287680237 + 668769209 - 59)).intern();
        attributeDefinitions[52] = new AttributeLayout(name, 2, layout, 18);
        // Slots 53 to 55 carry fourth argument 19, and each gets its own layout text from a
        // separate helper.
        attributeDefinitions[53] = new AttributeLayout(
                new String(decodeText53((0x7cf84a2c ^ 0x33a5e279) - 26)).intern(), 0,
                new String(decodeText40(304117084 + 857978013 + 125)).intern(), 19);
        attributeDefinitions[54] = new AttributeLayout(
                new String(decodeText47(34 - 1368820222 ^ 0xe34b0d42)).intern(), 1,
                new String(decodeText21(990738675 + 561425006 - 6)).intern(), 19);
        attributeDefinitions[55] = new AttributeLayout(
                new String(decodeText08(1977196551 - 669816601 - 67)).intern(), 2,
                new String(decodeText39(-107 - 507110383 ^ 0xdd64dcaa)).intern(), 19);
        // Slots 56 to 58 carry fourth argument 20 and all use the zero-length layout text.
        attributeDefinitions[56] = new AttributeLayout(
                new String(decodeText04(1691348617 + 171827244 + 79)).intern(), 0, empty, 20);
        attributeDefinitions[57] = new AttributeLayout(
                new String(decodeText27((0x3683bf8e ^ 0x59c0e6eb) - 95)).intern(), 1, empty, 20);
        attributeDefinitions[58] = new AttributeLayout(
                new String(decodeText17((0x2c5919ff ^ 0x47147335) - 119)).intern(), 2, empty, 20);
        name = new String(decodeText51(1637326448 - -116505849 - 118)).intern();
        // Built once and passed as the third argument to slots 59 to 64, 66, 68 and 69. Because it
        // is interned, those nine entries hold the same String object.
        String sharedLayout = new String(decodeText05(421085500 + 725347753 + 34)).intern();
        attributeDefinitions[59] = new AttributeLayout(name, 0, sharedLayout, 21);
        attributeDefinitions[60] = new AttributeLayout(
                new String(decodeText63((0x7fc71d4f ^ 0x776a0a0) + 22)).intern(), 1, sharedLayout, 21);
        attributeDefinitions[61] = new AttributeLayout(
                new String(decodeText52(676361684 - 383044506 - 43)).intern(), 2, sharedLayout, 21);
        attributeDefinitions[62] = new AttributeLayout(
                new String(decodeText20(1625590297 + 492734851 - 89)).intern(), 0, sharedLayout, 22);
        attributeDefinitions[63] = new AttributeLayout(
                new String(decodeText82((0x6b945e73 ^ 0x566d8d60) + 20)).intern(), 1, sharedLayout, 22);
        attributeDefinitions[64] = new AttributeLayout(
                new String(decodeText11(1639067658 - 975904501 + 119)).intern(), 2, sharedLayout, 22);
        // The three-step pattern stops here. Fourth argument 23 has members only at second
        // arguments 0 and 2 (slot 65 with the zero-length text, slot 66 with sharedLayout), fourth
        // argument 24 repeats that shape, and slot 69 alone carries 25.
        attributeDefinitions[65] = new AttributeLayout(
                new String(decodeText32(81 - 341125230 ^ 0xd9e5e671)).intern(), 0, empty, 23);
        attributeDefinitions[66] = new AttributeLayout(
                new String(decodeText70(1747223517 - 1502311967 - 4)).intern(), 2, sharedLayout, 23);
        attributeDefinitions[67] = new AttributeLayout(
                new String(decodeText61((0x77ad1ec5 ^ 0x193e56a4) + 80)).intern(), 0, empty, 24);
        attributeDefinitions[68] = new AttributeLayout(
                new String(decodeText01(939906653 - -859172191 - 112)).intern(), 2, sharedLayout, 24);
        attributeDefinitions[69] = new AttributeLayout(
                new String(decodeText07(526061623 - -710010923 + 90)).intern(), 2, sharedLayout, 25);
        // The caller walks this array from slot 0 upward. When two entries resolve to the same map
        // and an equal key, the one in the higher slot is the one that remains.
        return attributeDefinitions;
    }

    /**
     * Adds an attribute layout to the appropriate attribute layout map
     */
    public void addLayout(AttributeLayout layout) {
        // An a() result outside 0 to 3 throws ArrayIndexOutOfBoundsException, and a null argument
        // throws NullPointerException. An equal key already in the chosen map is silently
        // replaced, and HashMap also accepts a null key.
        layoutsByType[layout.a()].put(layout.b(), layout);
    }

    /**
     * Runs after the field initializers, so all four maps and layoutsByType exist before addLayout
     * is called. createLayouts finishes before the first put, so if it throws, no map has been
     * touched and no object is produced.
     */
    public AttributeLayoutMap() throws Pack200Exception {
        AttributeLayout[] layouts = createLayouts();
        // Goes over the full array length in ascending order, so all 70 entries are filed and
        // higher slots override lower ones on key clashes.
        for (int i = 0; i < layouts.length; i++) {
            AttributeLayout layout = layouts[i];
            addLayout(layout);
        }
    }

    /**
     * Called once, for the name of slot 68. It returns a new 36-char array seeded at r[14] from
     * key. Every other slot is XORed from a slot set on an earlier line, so all 36 slots differ
     * from the seed by fixed constants; a key differing by XOR d in its low 16 bits changes every
     * char by XOR d.
     */
    private static char[] decodeText01(int key) {
        char[] r = new char[36];
        // The char cast keeps only the low 16 bits, for example (char) 0x12345678 is 0x5678, so
        // the high bits of key and of the constant have no effect. The lines below must keep their
        // order, since r[29] has to be set before r[4] reads it.
        r[14] = (char) (key ^ 0xFFFFC320);
        r[29] = (char) (r[14] ^ 0x18);
        r[4] = (char) (r[29] ^ 0x1D);
        r[1] = (char) (r[4] ^ 0x1C);
        r[33] = (char) (r[14] ^ 0x3);
        r[26] = (char) (r[1] ^ 0x1B);
        r[17] = (char) (r[14] ^ 0xD);
        r[25] = (char) (r[29] ^ 0x35);
        r[18] = (char) (r[33] ^ 0x1D);
        r[16] = (char) (r[26] ^ 0x3E);
        r[28] = (char) (r[29] ^ 0x1B);
        r[20] = (char) (r[17] ^ 0xC);
        r[6] = (char) (r[14] ^ 0x9);
        r[8] = (char) (r[6] ^ 0xB);
        r[13] = (char) (r[8] ^ 0xC);
        r[12] = (char) (r[17] ^ 0x8);
        r[11] = (char) (r[20] ^ 0x1E);
        r[2] = (char) (r[17] ^ 0xF);
        r[35] = (char) (r[8] ^ 0x1D);
        r[10] = (char) (r[18] ^ 0x1B);
        r[15] = (char) (r[16] ^ 0x35);
        r[32] = (char) (r[33] ^ 0x6);
        r[30] = (char) (r[14] ^ 0xD);
        r[9] = (char) (r[2] ^ 0x18);
        r[21] = (char) (r[13] ^ 0x7);
        r[23] = (char) (r[32] ^ 0xC);
        r[3] = (char) (r[4] ^ 0x1D);
        r[31] = (char) (r[15] ^ 0x11);
        r[0] = (char) (r[20] ^ 0x3F);
        r[34] = (char) (r[18] ^ 0x1C);
        r[22] = (char) (r[4] ^ 0x1D);
        r[19] = (char) (r[9] ^ 0x17);
        r[5] = (char) (r[25] ^ 0x2C);
        r[27] = (char) (r[23] ^ 0xB);
        r[24] = (char) (r[9] ^ 0x4);
        r[7] = (char) (r[31] ^ 0x3D);
        return r;
    }

    /**
     * Called once, for the name of slot 1. It returns a new 10-char array seeded at r[5] from the
     * low 16 bits of key XOR a constant. r[3] reads r[6], which reads r[5], so these lines must
     * keep that order.
     */
    private static char[] decodeText02(int key) {
        char[] r = new char[10];
        r[5] = (char) (key ^ 0xFFFF9B34);
        r[6] = (char) (r[5] ^ 0x17);
        r[0] = (char) (r[5] ^ 0x14);
        r[3] = (char) (r[6] ^ 0x1D);
        r[7] = (char) (r[6] ^ 0xE);
        r[2] = (char) (r[3] ^ 0x1C);
        r[4] = (char) (r[3] ^ 0xF);
        r[8] = (char) (r[6] ^ 0xB);
        r[1] = (char) (r[2] ^ 0x0);
        r[9] = (char) (r[7] ^ 0xF);
        return r;
    }

    /**
     * Called once, for the name of slot 29. It returns a new 10-char array seeded at r[6]. r[9]
     * reads r[1], which in turn reads r[4], so r[4] and r[1] must be filled before r[9].
     */
    private static char[] decodeText03(int key) {
        char[] r = new char[10];
        r[6] = (char) (key ^ 0x221E);
        r[4] = (char) (r[6] ^ 0x1A);
        r[0] = (char) (r[4] ^ 0xF);
        r[1] = (char) (r[4] ^ 0xD);
        r[8] = (char) (r[6] ^ 0x2);
        r[9] = (char) (r[1] ^ 0x6);
        r[3] = (char) (r[1] ^ 0x1C);
        r[5] = (char) (r[3] ^ 0x1E);
        r[2] = (char) (r[5] ^ 0x2);
        r[7] = (char) (r[0] ^ 0x8);
        return r;
    }

    /**
     * Called once, for the name of slot 56. It returns a new 10-char array seeded at r[0]. The
     * chain r[8], r[9], r[6], r[7] runs in that order, each step reading the one before it.
     */
    private static char[] decodeText04(int key) {
        char[] r = new char[10];
        r[0] = (char) (key ^ 0xFFFFCF40);
        r[5] = (char) (r[0] ^ 0x27);
        r[8] = (char) (r[0] ^ 0x21);
        r[9] = (char) (r[8] ^ 0x1);
        r[4] = (char) (r[5] ^ 0x6);
        r[6] = (char) (r[9] ^ 0x5);
        r[2] = (char) (r[6] ^ 0x11);
        r[3] = (char) (r[2] ^ 0x2);
        r[7] = (char) (r[6] ^ 0x15);
        r[1] = (char) (r[8] ^ 0x0);
        return r;
    }

    /**
     * Called once, to build sharedLayout. It returns a one-char array whose only element is the
     * low 16 bits of key XOR 0x2F2D.
     */
    private static char[] decodeText05(int key) {
        char[] r = new char[1];
        r[0] = (char) (key ^ 0x2F2D);
        return r;
    }

    /**
     * Called once, for the name of slot 48. It returns a new 10-char array seeded at r[9]. r[4]
     * reads r[1], r[1] reads r[7], and r[7] reads r[0], so that order must hold.
     */
    private static char[] decodeText06(int key) {
        char[] r = new char[10];
        r[9] = (char) (key ^ 0x71C1);
        r[3] = (char) (r[9] ^ 0x17);
        r[0] = (char) (r[9] ^ 0x36);
        r[8] = (char) (r[9] ^ 0x9);
        r[2] = (char) (r[0] ^ 0x26);
        r[7] = (char) (r[0] ^ 0x3A);
        r[5] = (char) (r[8] ^ 0x9);
        r[6] = (char) (r[2] ^ 0x33);
        r[1] = (char) (r[7] ^ 0x6);
        r[4] = (char) (r[1] ^ 0xC);
        return r;
    }

    /**
     * Called once, for the name of slot 69. It returns a new 17-char array seeded at r[15]. r[4]
     * depends through r[7] and r[1] on r[2], which is filled right after the seed.
     */
    private static char[] decodeText07(int key) {
        char[] r = new char[17];
        r[15] = (char) (key ^ 0xFFFFF8D0);
        r[2] = (char) (r[15] ^ 0x2);
        r[16] = (char) (r[15] ^ 0x18);
        r[1] = (char) (r[2] ^ 0x0);
        r[14] = (char) (r[2] ^ 0x1B);
        r[0] = (char) (r[15] ^ 0x2D);
        r[11] = (char) (r[1] ^ 0xB);
        r[13] = (char) (r[2] ^ 0xF);
        r[9] = (char) (r[0] ^ 0x2F);
        r[5] = (char) (r[11] ^ 0x4);
        r[7] = (char) (r[1] ^ 0x7);
        r[4] = (char) (r[7] ^ 0x1D);
        r[12] = (char) (r[16] ^ 0x12);
        r[10] = (char) (r[13] ^ 0x25);
        r[8] = (char) (r[0] ^ 0x2E);
        r[6] = (char) (r[0] ^ 0x35);
        r[3] = (char) (r[0] ^ 0x2E);
        return r;
    }

    /**
     * Called once, for the name of slot 55. It returns a new 9-char array seeded at r[8]. r[6] is
     * derived from r[0], so it must stay below the line that sets r[0].
     */
    private static char[] decodeText08(int key) {
        char[] r = new char[9];
        r[8] = (char) (key ^ 0x8CE);
        r[7] = (char) (r[8] ^ 0x17);
        r[4] = (char) (r[8] ^ 0x4);
        r[2] = (char) (r[8] ^ 0x2);
        r[5] = (char) (r[2] ^ 0x13);
        r[1] = (char) (r[4] ^ 0x8);
        r[3] = (char) (r[2] ^ 0x9);
        r[0] = (char) (r[8] ^ 0x36);
        r[6] = (char) (r[0] ^ 0x26);
        return r;
    }

    /**
     * Called once, giving the name of slot 0 through the name variable. It returns a new 10-char
     * array seeded at r[8]. r[2] reads r[5], which reads r[4], which reads r[9].
     */
    private static char[] decodeText09(int key) {
        char[] r = new char[10];
        r[8] = (char) (key ^ 0xFFFFE451);
        r[9] = (char) (r[8] ^ 0xA);
        r[4] = (char) (r[9] ^ 0x13);
        r[5] = (char) (r[4] ^ 0x5);
        r[2] = (char) (r[5] ^ 0x16);
        r[7] = (char) (r[5] ^ 0x19);
        r[0] = (char) (r[9] ^ 0x2);
        r[1] = (char) (r[8] ^ 0xA);
        r[6] = (char) (r[9] ^ 0x1);
        r[3] = (char) (r[4] ^ 0xF);
        return r;
    }

    /**
     * Called once, for the layout text of slot 49. It returns a new 3-char array seeded at r[1],
     * and both r[0] and r[2] are XORed directly from that seed.
     */
    private static char[] decodeText10(int key) {
        char[] r = new char[3];
        r[1] = (char) (key ^ 0xFFFFF45B);
        r[2] = (char) (r[1] ^ 0x19);
        r[0] = (char) (r[1] ^ 0x1A);
        return r;
    }

    /**
     * Called once, for the name of slot 64. It returns a new 27-char array seeded at r[23]. One
     * chain runs r[22], r[10], r[0], r[21], r[24] to r[9], so reordering these lines would read
     * unfilled zero slots.
     */
    private static char[] decodeText11(int key) {
        char[] r = new char[27];
        r[23] = (char) (key ^ 0x11E5);
        r[22] = (char) (r[23] ^ 0x1D);
        r[16] = (char) (r[22] ^ 0x35);
        r[14] = (char) (r[16] ^ 0x2D);
        r[2] = (char) (r[22] ^ 0x1A);
        r[15] = (char) (r[23] ^ 0xC);
        r[10] = (char) (r[22] ^ 0x1D);
        r[0] = (char) (r[10] ^ 0x3B);
        r[21] = (char) (r[0] ^ 0x33);
        r[25] = (char) (r[21] ^ 0xF);
        r[17] = (char) (r[21] ^ 0xF);
        r[24] = (char) (r[21] ^ 0xE);
        r[9] = (char) (r[24] ^ 0x19);
        r[13] = (char) (r[10] ^ 0xB);
        r[4] = (char) (r[13] ^ 0xB);
        r[7] = (char) (r[4] ^ 0x20);
        r[26] = (char) (r[10] ^ 0x1A);
        r[12] = (char) (r[7] ^ 0x20);
        r[3] = (char) (r[16] ^ 0x35);
        r[1] = (char) (r[14] ^ 0x19);
        r[8] = (char) (r[10] ^ 0x7);
        r[11] = (char) (r[21] ^ 0x12);
        r[19] = (char) (r[1] ^ 0x1A);
        r[18] = (char) (r[13] ^ 0xC);
        r[5] = (char) (r[1] ^ 0x18);
        r[6] = (char) (r[16] ^ 0x24);
        r[20] = (char) (r[19] ^ 0x1B);
        return r;
    }

    /**
     * Called once, for the name of slot 5. It returns a new 11-char array seeded at r[4]. r[9]
     * comes from r[3], which comes from r[6].
     */
    private static char[] decodeText12(int key) {
        char[] r = new char[11];
        r[4] = (char) (key ^ 0xFFFF9E4A);
        r[10] = (char) (r[4] ^ 0x15);
        r[8] = (char) (r[10] ^ 0x4);
        r[5] = (char) (r[10] ^ 0x17);
        r[6] = (char) (r[4] ^ 0x19);
        r[2] = (char) (r[10] ^ 0x6);
        r[3] = (char) (r[6] ^ 0x16);
        r[9] = (char) (r[3] ^ 0xB);
        r[1] = (char) (r[8] ^ 0x2);
        r[7] = (char) (r[5] ^ 0x4);
        r[0] = (char) (r[4] ^ 0x11);
        return r;
    }

    /**
     * Called once, for the name of slot 18. It returns a new 16-char array seeded at r[11]. r[4]
     * reads r[13], and r[10] reads r[9], both set on earlier lines.
     */
    private static char[] decodeText13(int key) {
        char[] r = new char[16];
        r[11] = (char) (key ^ 0xFFFFEEAA);
        r[6] = (char) (r[11] ^ 0x0);
        r[1] = (char) (r[6] ^ 0xD);
        r[3] = (char) (r[11] ^ 0x11);
        r[0] = (char) (r[6] ^ 0xF);
        r[15] = (char) (r[0] ^ 0x5);
        r[9] = (char) (r[11] ^ 0x1C);
        r[7] = (char) (r[1] ^ 0x0);
        r[13] = (char) (r[11] ^ 0x14);
        r[2] = (char) (r[1] ^ 0x0);
        r[4] = (char) (r[13] ^ 0x9);
        r[5] = (char) (r[3] ^ 0x6);
        r[12] = (char) (r[3] ^ 0x16);
        r[10] = (char) (r[9] ^ 0x1D);
        r[14] = (char) (r[9] ^ 0x17);
        r[8] = (char) (r[3] ^ 0x17);
        return r;
    }

    /**
     * Called once, to build the shared zero-length text. Its key is not read at all, and the
     * result is a new empty array for any argument.
     */
    private static char[] decodeText14(int key) {
        char[] r = new char[0];
        return r;
    }

    /**
     * Called once, for the name of slot 12. It returns a new 10-char array seeded at r[2]. r[5]
     * reads r[7], r[7] reads r[0], and r[0] reads r[9].
     */
    private static char[] decodeText15(int key) {
        char[] r = new char[10];
        r[2] = (char) (key ^ 0x3B5C);
        r[9] = (char) (r[2] ^ 0x0);
        r[3] = (char) (r[2] ^ 0x1C);
        r[0] = (char) (r[9] ^ 0x2);
        r[8] = (char) (r[2] ^ 0xA);
        r[4] = (char) (r[8] ^ 0x1A);
        r[7] = (char) (r[0] ^ 0x15);
        r[1] = (char) (r[0] ^ 0x2);
        r[5] = (char) (r[7] ^ 0x0);
        r[6] = (char) (r[0] ^ 0x0);
        return r;
    }

    /**
     * Called once, for the name of slot 50. It returns a new 4-char array seeded at r[1], and the
     * other three slots are XORed directly from it.
     */
    private static char[] decodeText16(int key) {
        char[] r = new char[4];
        r[1] = (char) (key ^ 0xAEA);
        r[2] = (char) (r[1] ^ 0xB);
        r[0] = (char) (r[1] ^ 0x2C);
        r[3] = (char) (r[1] ^ 0xA);
        return r;
    }

    /**
     * Called once, for the name of slot 58. It returns a new 10-char array seeded at r[4]. r[5]
     * depends through r[1] and r[3] on r[6].
     */
    private static char[] decodeText17(int key) {
        char[] r = new char[10];
        r[4] = (char) (key ^ 0x6A36);
        r[6] = (char) (r[4] ^ 0x4);
        r[9] = (char) (r[6] ^ 0x5);
        r[2] = (char) (r[9] ^ 0x14);
        r[0] = (char) (r[6] ^ 0x25);
        r[3] = (char) (r[6] ^ 0x13);
        r[1] = (char) (r[3] ^ 0x17);
        r[7] = (char) (r[9] ^ 0x10);
        r[5] = (char) (r[1] ^ 0x6);
        r[8] = (char) (r[4] ^ 0x0);
        return r;
    }

    /**
     * Called once, for the layout text of slot 14. It returns a new 15-char array seeded at r[12].
     * r[14] is reached through r[2], r[0], r[3], r[7] and r[6], in that order of filling.
     */
    private static char[] decodeText18(int key) {
        char[] r = new char[15];
        r[12] = (char) (key ^ 0x3C08);
        r[11] = (char) (r[12] ^ 0x1B);
        r[6] = (char) (r[12] ^ 0x0);
        r[7] = (char) (r[6] ^ 0x1A);
        r[3] = (char) (r[7] ^ 0x2);
        r[8] = (char) (r[11] ^ 0x6);
        r[1] = (char) (r[6] ^ 0x0);
        r[4] = (char) (r[6] ^ 0x0);
        r[0] = (char) (r[3] ^ 0x1E);
        r[13] = (char) (r[11] ^ 0x1B);
        r[2] = (char) (r[0] ^ 0x15);
        r[14] = (char) (r[2] ^ 0x6);
        r[5] = (char) (r[7] ^ 0x1D);
        r[10] = (char) (r[8] ^ 0x7);
        r[9] = (char) (r[13] ^ 0x0);
        return r;
    }

    /**
     * Called once, for the name of slot 28. It returns a new 10-char array seeded at r[6]. r[9]
     * reads r[7], which reads r[3].
     */
    private static char[] decodeText19(int key) {
        char[] r = new char[10];
        r[6] = (char) (key ^ 0xFFFFF89A);
        r[3] = (char) (r[6] ^ 0xB);
        r[5] = (char) (r[6] ^ 0x15);
        r[7] = (char) (r[3] ^ 0x16);
        r[8] = (char) (r[5] ^ 0x17);
        r[1] = (char) (r[6] ^ 0x17);
        r[0] = (char) (r[5] ^ 0x0);
        r[9] = (char) (r[7] ^ 0xC);
        r[4] = (char) (r[3] ^ 0x11);
        r[2] = (char) (r[6] ^ 0x17);
        return r;
    }

    /**
     * Called once, for the name of slot 62. It returns a new 27-char array seeded at r[1]. r[9] is
     * among the last filled, since it needs r[25], r[3], r[16] and r[23], which trace back to
     * r[10].
     */
    private static char[] decodeText20(int key) {
        char[] r = new char[27];
        r[1] = (char) (key ^ 0x1336);
        r[10] = (char) (r[1] ^ 0x1C);
        r[17] = (char) (r[10] ^ 0x7);
        r[6] = (char) (r[1] ^ 0x10);
        r[26] = (char) (r[17] ^ 0x1D);
        r[20] = (char) (r[10] ^ 0x1D);
        r[15] = (char) (r[20] ^ 0x11);
        r[4] = (char) (r[15] ^ 0xC);
        r[22] = (char) (r[15] ^ 0x11);
        r[23] = (char) (r[10] ^ 0x0);
        r[14] = (char) (r[15] ^ 0x9);
        r[12] = (char) (r[1] ^ 0x1C);
        r[8] = (char) (r[22] ^ 0x1A);
        r[19] = (char) (r[1] ^ 0x1A);
        r[21] = (char) (r[26] ^ 0x12);
        r[24] = (char) (r[19] ^ 0x0);
        r[16] = (char) (r[23] ^ 0x28);
        r[2] = (char) (r[16] ^ 0x2F);
        r[0] = (char) (r[6] ^ 0x37);
        r[3] = (char) (r[16] ^ 0x35);
        r[13] = (char) (r[23] ^ 0xB);
        r[5] = (char) (r[22] ^ 0x19);
        r[18] = (char) (r[26] ^ 0x1D);
        r[7] = (char) (r[10] ^ 0x20);
        r[25] = (char) (r[3] ^ 0x1A);
        r[11] = (char) (r[14] ^ 0x1F);
        r[9] = (char) (r[25] ^ 0x18);
        return r;
    }

    /**
     * Called once, for the layout text of slot 54. It returns a new 3-char array seeded at r[1],
     * with r[0] and r[2] each one XOR away from it.
     */
    private static char[] decodeText21(int key) {
        char[] r = new char[3];
        r[1] = (char) (key ^ 0x2308);
        r[2] = (char) (r[1] ^ 0x1B);
        r[0] = (char) (r[1] ^ 0x1);
        return r;
    }

    /**
     * Called once, giving the name of slot 51 through the name variable. It returns a new 15-char
     * array seeded at r[9]. r[0] reads r[12], which reads r[10].
     */
    private static char[] decodeText22(int key) {
        char[] r = new char[15];
        r[9] = (char) (key ^ 0xFFFFB7E7);
        r[10] = (char) (r[9] ^ 0x28);
        r[6] = (char) (r[9] ^ 0x24);
        r[12] = (char) (r[10] ^ 0xD);
        r[7] = (char) (r[9] ^ 0x23);
        r[11] = (char) (r[7] ^ 0x1A);
        r[1] = (char) (r[6] ^ 0x7);
        r[4] = (char) (r[1] ^ 0x1);
        r[0] = (char) (r[12] ^ 0x2D);
        r[3] = (char) (r[9] ^ 0x21);
        r[14] = (char) (r[1] ^ 0xA);
        r[2] = (char) (r[4] ^ 0xC);
        r[5] = (char) (r[9] ^ 0x3E);
        r[8] = (char) (r[4] ^ 0x8);
        r[13] = (char) (r[7] ^ 0x1);
        return r;
    }

    /**
     * Called once, for the name of slot 31. It returns a new 13-char array seeded at r[1]. r[6]
     * comes from r[10], which comes from r[0], which comes from r[4].
     */
    private static char[] decodeText23(int key) {
        char[] r = new char[13];
        r[1] = (char) (key ^ 0x67BE);
        r[9] = (char) (r[1] ^ 0x5);
        r[4] = (char) (r[1] ^ 0xA);
        r[12] = (char) (r[4] ^ 0xC);
        r[0] = (char) (r[4] ^ 0x8);
        r[7] = (char) (r[9] ^ 0x3);
        r[10] = (char) (r[0] ^ 0x0);
        r[5] = (char) (r[4] ^ 0x7);
        r[8] = (char) (r[0] ^ 0x13);
        r[6] = (char) (r[10] ^ 0x15);
        r[11] = (char) (r[1] ^ 0x0);
        r[2] = (char) (r[1] ^ 0x0);
        r[3] = (char) (r[2] ^ 0x1C);
        return r;
    }

    /**
     * Called once, for the name of slot 7. It returns a new 13-char array seeded at r[12]. r[6]
     * reads r[0], and r[0] reads r[7].
     */
    private static char[] decodeText24(int key) {
        char[] r = new char[13];
        r[12] = (char) (key ^ 0xFFFF9B64);
        r[10] = (char) (r[12] ^ 0x10);
        r[7] = (char) (r[12] ^ 0x10);
        r[0] = (char) (r[7] ^ 0x15);
        r[4] = (char) (r[12] ^ 0x14);
        r[6] = (char) (r[0] ^ 0xE);
        r[11] = (char) (r[12] ^ 0x1);
        r[9] = (char) (r[4] ^ 0x13);
        r[8] = (char) (r[0] ^ 0x4);
        r[1] = (char) (r[7] ^ 0x17);
        r[2] = (char) (r[11] ^ 0x6);
        r[5] = (char) (r[11] ^ 0x17);
        r[3] = (char) (r[12] ^ 0x1B);
        return r;
    }

    /**
     * Called once, for the name of slot 41. It returns a new 13-char array seeded at r[8]. r[4]
     * depends on r[6], which depends on r[3], which depends on r[0].
     */
    private static char[] decodeText25(int key) {
        char[] r = new char[13];
        r[8] = (char) (key ^ 0x194D);
        r[11] = (char) (r[8] ^ 0x1);
        r[7] = (char) (r[8] ^ 0x1C);
        r[0] = (char) (r[8] ^ 0x9);
        r[3] = (char) (r[0] ^ 0x1E);
        r[9] = (char) (r[0] ^ 0x4);
        r[2] = (char) (r[3] ^ 0x1C);
        r[10] = (char) (r[11] ^ 0x1D);
        r[6] = (char) (r[3] ^ 0x11);
        r[5] = (char) (r[10] ^ 0xD);
        r[12] = (char) (r[11] ^ 0xA);
        r[1] = (char) (r[11] ^ 0xA);
        r[4] = (char) (r[6] ^ 0x1D);
        return r;
    }

    /**
     * Called once, for the name of slot 10. It returns a new 18-char array seeded at r[13]. r[10]
     * sits at the end of the chain r[14], r[15], r[11], r[7], r[9].
     */
    private static char[] decodeText26(int key) {
        char[] r = new char[18];
        r[13] = (char) (key ^ 0x58FF);
        r[14] = (char) (r[13] ^ 0x35);
        r[6] = (char) (r[14] ^ 0x0);
        r[15] = (char) (r[14] ^ 0x3);
        r[11] = (char) (r[15] ^ 0xE);
        r[5] = (char) (r[13] ^ 0x2);
        r[8] = (char) (r[13] ^ 0x3D);
        r[12] = (char) (r[15] ^ 0x7);
        r[3] = (char) (r[11] ^ 0xD);
        r[7] = (char) (r[11] ^ 0x1E);
        r[1] = (char) (r[15] ^ 0xD);
        r[2] = (char) (r[7] ^ 0x11);
        r[16] = (char) (r[5] ^ 0x3A);
        r[17] = (char) (r[14] ^ 0x4);
        r[9] = (char) (r[7] ^ 0x13);
        r[0] = (char) (r[5] ^ 0x1A);
        r[4] = (char) (r[1] ^ 0x3);
        r[10] = (char) (r[9] ^ 0x3);
        return r;
    }

    /**
     * Called once, for the name of slot 57. It returns a new 10-char array seeded at r[0]. r[3]
     * reads r[9], which reads r[7].
     */
    private static char[] decodeText27(int key) {
        char[] r = new char[10];
        r[0] = (char) (key ^ 0x5942);
        r[7] = (char) (r[0] ^ 0x30);
        r[8] = (char) (r[0] ^ 0x21);
        r[4] = (char) (r[7] ^ 0x11);
        r[6] = (char) (r[0] ^ 0x25);
        r[5] = (char) (r[4] ^ 0x6);
        r[9] = (char) (r[7] ^ 0x10);
        r[1] = (char) (r[4] ^ 0x0);
        r[3] = (char) (r[9] ^ 0x16);
        r[2] = (char) (r[9] ^ 0x14);
        return r;
    }

    /**
     * Called once, for the name of slot 49. It returns a new 13-char array seeded at r[9]. r[1]
     * reads r[8], which reads r[2].
     */
    private static char[] decodeText28(int key) {
        char[] r = new char[13];
        r[9] = (char) (key ^ 0xFFFFCF4F);
        r[2] = (char) (r[9] ^ 0xF);
        r[12] = (char) (r[2] ^ 0xB);
        r[0] = (char) (r[9] ^ 0x22);
        r[7] = (char) (r[2] ^ 0x1A);
        r[4] = (char) (r[2] ^ 0x1A);
        r[8] = (char) (r[2] ^ 0x38);
        r[5] = (char) (r[12] ^ 0x4);
        r[1] = (char) (r[8] ^ 0x39);
        r[6] = (char) (r[9] ^ 0xF);
        r[11] = (char) (r[8] ^ 0x23);
        r[10] = (char) (r[6] ^ 0x2);
        r[3] = (char) (r[9] ^ 0x12);
        return r;
    }

    /**
     * Called once, for the layout text of slot 48. It returns a new 4-char array seeded at r[1].
     * r[2] and r[3] both read r[0], so r[0] must come first.
     */
    private static char[] decodeText29(int key) {
        char[] r = new char[4];
        r[1] = (char) (key ^ 0x6CDA);
        r[0] = (char) (r[1] ^ 0x7);
        r[3] = (char) (r[0] ^ 0x1A);
        r[2] = (char) (r[0] ^ 0x1C);
        return r;
    }

    /**
     * Called once, for the name of slot 4. It returns a new 11-char array seeded at r[8]. r[7]
     * reads r[3], which reads r[9].
     */
    private static char[] decodeText30(int key) {
        char[] r = new char[11];
        r[8] = (char) (key ^ 0x655F);
        r[5] = (char) (r[8] ^ 0x13);
        r[1] = (char) (r[5] ^ 0x11);
        r[9] = (char) (r[8] ^ 0x15);
        r[2] = (char) (r[9] ^ 0x17);
        r[0] = (char) (r[1] ^ 0x2);
        r[4] = (char) (r[5] ^ 0x2);
        r[3] = (char) (r[9] ^ 0xB);
        r[7] = (char) (r[3] ^ 0x9);
        r[10] = (char) (r[5] ^ 0x17);
        r[6] = (char) (r[1] ^ 0xA);
        return r;
    }

    /**
     * Called once, for the name of slot 14. It returns a new 22-char array seeded at r[11]. r[9]
     * reads r[3], r[3] reads r[5], and r[5] reads r[7].
     */
    private static char[] decodeText31(int key) {
        char[] r = new char[22];
        r[11] = (char) (key ^ 0x7F8B);
        r[16] = (char) (r[11] ^ 0x9);
        r[17] = (char) (r[11] ^ 0x38);
        r[2] = (char) (r[11] ^ 0xF);
        r[4] = (char) (r[16] ^ 0x9);
        r[21] = (char) (r[16] ^ 0x0);
        r[12] = (char) (r[16] ^ 0x0);
        r[7] = (char) (r[11] ^ 0x1E);
        r[18] = (char) (r[11] ^ 0xD);
        r[20] = (char) (r[7] ^ 0x1E);
        r[14] = (char) (r[16] ^ 0x1C);
        r[0] = (char) (r[16] ^ 0x29);
        r[5] = (char) (r[7] ^ 0x24);
        r[3] = (char) (r[5] ^ 0x37);
        r[6] = (char) (r[20] ^ 0xD);
        r[15] = (char) (r[18] ^ 0x11);
        r[1] = (char) (r[15] ^ 0x1F);
        r[10] = (char) (r[4] ^ 0xE);
        r[19] = (char) (r[21] ^ 0x7);
        r[8] = (char) (r[6] ^ 0x8);
        r[13] = (char) (r[21] ^ 0x31);
        r[9] = (char) (r[3] ^ 0x0);
        return r;
    }

    /**
     * Called once, for the name of slot 65. It returns a new 12-char array seeded at r[3]. r[2]
     * comes from r[7], from r[6], from r[9].
     */
    private static char[] decodeText32(int key) {
        char[] r = new char[12];
        r[3] = (char) (key ^ 0x31F7);
        r[10] = (char) (r[3] ^ 0x0);
        r[9] = (char) (r[3] ^ 0x16);
        r[11] = (char) (r[9] ^ 0x0);
        r[6] = (char) (r[9] ^ 0x1F);
        r[4] = (char) (r[10] ^ 0x17);
        r[7] = (char) (r[6] ^ 0xD);
        r[0] = (char) (r[6] ^ 0x25);
        r[5] = (char) (r[6] ^ 0x2F);
        r[2] = (char) (r[7] ^ 0xF);
        r[8] = (char) (r[6] ^ 0x1F);
        r[1] = (char) (r[10] ^ 0xB);
        return r;
    }

    /**
     * Called once, for the layout text of slot 51. It returns a new 7-char array seeded at r[3].
     * r[1] reads r[6], r[6] reads r[2], and r[2] reads r[5].
     */
    private static char[] decodeText33(int key) {
        char[] r = new char[7];
        r[3] = (char) (key ^ 0x5E4);
        r[5] = (char) (r[3] ^ 0x1C);
        r[2] = (char) (r[5] ^ 0x6);
        r[6] = (char) (r[2] ^ 0x0);
        r[1] = (char) (r[6] ^ 0xB);
        r[4] = (char) (r[2] ^ 0xC);
        r[0] = (char) (r[6] ^ 0x1A);
        return r;
    }

    /**
     * Called once, for the name of slot 42. It returns a new 14-char array seeded at r[9]. r[0]
     * reads r[12], which reads r[10].
     */
    private static char[] decodeText34(int key) {
        char[] r = new char[14];
        r[9] = (char) (key ^ 0xFFFFB01C);
        r[8] = (char) (r[9] ^ 0x15);
        r[10] = (char) (r[9] ^ 0x15);
        r[5] = (char) (r[10] ^ 0x1A);
        r[11] = (char) (r[9] ^ 0x8);
        r[2] = (char) (r[11] ^ 0xA);
        r[3] = (char) (r[5] ^ 0x11);
        r[4] = (char) (r[8] ^ 0x15);
        r[7] = (char) (r[9] ^ 0xE);
        r[13] = (char) (r[10] ^ 0x1A);
        r[6] = (char) (r[11] ^ 0x7);
        r[1] = (char) (r[2] ^ 0x0);
        r[12] = (char) (r[10] ^ 0x1B);
        r[0] = (char) (r[12] ^ 0xE);
        return r;
    }

    /**
     * Called once, for the name of slot 17. It returns a new 9-char array seeded at r[7]. r[1]
     * reads r[5], which reads r[6].
     */
    private static char[] decodeText35(int key) {
        char[] r = new char[9];
        r[7] = (char) (key ^ 0xFFFF9E80);
        r[6] = (char) (r[7] ^ 0xF);
        r[0] = (char) (r[7] ^ 0x0);
        r[5] = (char) (r[6] ^ 0x7);
        r[1] = (char) (r[5] ^ 0xA);
        r[3] = (char) (r[0] ^ 0x1E);
        r[2] = (char) (r[5] ^ 0xA);
        r[4] = (char) (r[5] ^ 0xF);
        r[8] = (char) (r[7] ^ 0xD);
        return r;
    }

    /**
     * Called once, for the name of slot 11. It returns a new 10-char array seeded at r[4]. r[3]
     * reads r[8], which reads r[2].
     */
    private static char[] decodeText36(int key) {
        char[] r = new char[10];
        r[4] = (char) (key ^ 0x7661);
        r[6] = (char) (r[4] ^ 0x12);
        r[2] = (char) (r[4] ^ 0x10);
        r[1] = (char) (r[2] ^ 0x0);
        r[9] = (char) (r[6] ^ 0x2);
        r[8] = (char) (r[2] ^ 0xA);
        r[3] = (char) (r[8] ^ 0x16);
        r[5] = (char) (r[4] ^ 0x7);
        r[0] = (char) (r[2] ^ 0x2);
        r[7] = (char) (r[1] ^ 0x17);
        return r;
    }

    /**
     * Called once, for the name of slot 34. It returns a new 12-char array seeded at r[9]. r[3]
     * comes from r[0], from r[2], from r[11].
     */
    private static char[] decodeText37(int key) {
        char[] r = new char[12];
        r[9] = (char) (key ^ 0x3536);
        r[11] = (char) (r[9] ^ 0x15);
        r[10] = (char) (r[11] ^ 0x17);
        r[7] = (char) (r[9] ^ 0x15);
        r[2] = (char) (r[11] ^ 0x17);
        r[5] = (char) (r[2] ^ 0x1);
        r[0] = (char) (r[2] ^ 0x2);
        r[4] = (char) (r[10] ^ 0x2);
        r[3] = (char) (r[0] ^ 0x1E);
        r[8] = (char) (r[10] ^ 0x11);
        r[6] = (char) (r[9] ^ 0x12);
        r[1] = (char) (r[11] ^ 0x17);
        return r;
    }

    /**
     * Called once, for the name of slot 24. It returns a new 13-char array seeded at r[5]. r[7]
     * reads r[12], which reads r[8].
     */
    private static char[] decodeText38(int key) {
        char[] r = new char[13];
        r[5] = (char) (key ^ 0xFFFF875C);
        r[0] = (char) (r[5] ^ 0x13);
        r[6] = (char) (r[5] ^ 0x13);
        r[8] = (char) (r[5] ^ 0x1);
        r[4] = (char) (r[8] ^ 0x7);
        r[1] = (char) (r[0] ^ 0x2);
        r[11] = (char) (r[4] ^ 0x1A);
        r[12] = (char) (r[8] ^ 0x7);
        r[2] = (char) (r[6] ^ 0x2);
        r[3] = (char) (r[1] ^ 0x1C);
        r[10] = (char) (r[6] ^ 0x4);
        r[9] = (char) (r[2] ^ 0xA);
        r[7] = (char) (r[12] ^ 0x1A);
        return r;
    }

    /**
     * Called once, for the layout text of slot 55. It returns a new 3-char array seeded at r[0].
     * r[1] reads r[2], so r[2] is filled first.
     */
    private static char[] decodeText39(int key) {
        char[] r = new char[3];
        r[0] = (char) (key ^ 0xFFFFC75E);
        r[2] = (char) (r[0] ^ 0x1A);
        r[1] = (char) (r[2] ^ 0x1B);
        return r;
    }

    /**
     * Called once, for the layout text of slot 53. It returns a new 3-char array seeded at r[1].
     * r[0] reads r[2], which must be filled before it.
     */
    private static char[] decodeText40(int key) {
        char[] r = new char[3];
        r[1] = (char) (key ^ 0x2A25);
        r[2] = (char) (r[1] ^ 0x1B);
        r[0] = (char) (r[2] ^ 0x1A);
        return r;
    }

    /**
     * Called once, for the name of slot 6. It returns a new 15-char array seeded at r[0]. r[12] is
     * reached through r[1], r[9], r[13] and r[11].
     */
    private static char[] decodeText41(int key) {
        char[] r = new char[15];
        r[0] = (char) (key ^ 0x2FB);
        r[1] = (char) (r[0] ^ 0x25);
        r[4] = (char) (r[0] ^ 0x2);
        r[9] = (char) (r[1] ^ 0x1B);
        r[5] = (char) (r[9] ^ 0x7);
        r[13] = (char) (r[9] ^ 0x1E);
        r[10] = (char) (r[4] ^ 0x1A);
        r[8] = (char) (r[0] ^ 0x29);
        r[14] = (char) (r[5] ^ 0x10);
        r[7] = (char) (r[13] ^ 0xE);
        r[2] = (char) (r[14] ^ 0xB);
        r[11] = (char) (r[13] ^ 0xD);
        r[6] = (char) (r[14] ^ 0x8);
        r[12] = (char) (r[11] ^ 0x3);
        r[3] = (char) (r[1] ^ 0xC);
        return r;
    }

    /**
     * Called once, for the name of slot 23. It returns a new 12-char array seeded at r[0]. r[10]
     * reads r[4], r[4] reads r[6], and r[6] reads r[1].
     */
    private static char[] decodeText42(int key) {
        char[] r = new char[12];
        r[0] = (char) (key ^ 0xFFFFD57F);
        r[8] = (char) (r[0] ^ 0x15);
        r[7] = (char) (r[8] ^ 0x15);
        r[11] = (char) (r[7] ^ 0x4);
        r[9] = (char) (r[8] ^ 0x1D);
        r[1] = (char) (r[0] ^ 0x2);
        r[6] = (char) (r[1] ^ 0xF);
        r[2] = (char) (r[8] ^ 0x17);
        r[4] = (char) (r[6] ^ 0x1A);
        r[5] = (char) (r[9] ^ 0x6);
        r[10] = (char) (r[4] ^ 0x1A);
        r[3] = (char) (r[9] ^ 0x16);
        return r;
    }

    /**
     * Called once, for the name of slot 35. It returns a new 12-char array seeded at r[8]. r[11]
     * comes through r[2], r[9] and r[0] from r[4].
     */
    private static char[] decodeText43(int key) {
        char[] r = new char[12];
        r[8] = (char) (key ^ 0x395);
        r[4] = (char) (r[8] ^ 0x13);
        r[3] = (char) (r[8] ^ 0xD);
        r[0] = (char) (r[4] ^ 0x0);
        r[10] = (char) (r[4] ^ 0x2);
        r[9] = (char) (r[0] ^ 0x0);
        r[2] = (char) (r[9] ^ 0x2);
        r[6] = (char) (r[8] ^ 0x1);
        r[1] = (char) (r[10] ^ 0x0);
        r[11] = (char) (r[2] ^ 0x17);
        r[7] = (char) (r[9] ^ 0x15);
        r[5] = (char) (r[4] ^ 0x3);
        return r;
    }

    /**
     * Called once, for the name of slot 32. It returns a new 13-char array seeded at r[10]. r[12]
     * reads r[1], which reads r[7].
     */
    private static char[] decodeText44(int key) {
        char[] r = new char[13];
        r[10] = (char) (key ^ 0x783D);
        r[6] = (char) (r[10] ^ 0x15);
        r[9] = (char) (r[6] ^ 0x12);
        r[11] = (char) (r[10] ^ 0x2);
        r[7] = (char) (r[10] ^ 0x4);
        r[0] = (char) (r[6] ^ 0x15);
        r[1] = (char) (r[7] ^ 0x6);
        r[3] = (char) (r[10] ^ 0x1E);
        r[5] = (char) (r[7] ^ 0xB);
        r[8] = (char) (r[11] ^ 0x11);
        r[2] = (char) (r[11] ^ 0x0);
        r[4] = (char) (r[2] ^ 0xA);
        r[12] = (char) (r[1] ^ 0x6);
        return r;
    }

    /**
     * Called once, for the name of slot 20. It returns a new 16-char array seeded at r[9]. r[5] is
     * the end of the chain r[6], r[14], r[10], r[13].
     */
    private static char[] decodeText45(int key) {
        char[] r = new char[16];
        r[9] = (char) (key ^ 0x58FC);
        r[6] = (char) (r[9] ^ 0x1C);
        r[3] = (char) (r[6] ^ 0x11);
        r[14] = (char) (r[6] ^ 0xB);
        r[12] = (char) (r[3] ^ 0x16);
        r[2] = (char) (r[12] ^ 0xA);
        r[10] = (char) (r[14] ^ 0xA);
        r[4] = (char) (r[2] ^ 0x10);
        r[1] = (char) (r[4] ^ 0x10);
        r[13] = (char) (r[10] ^ 0x15);
        r[8] = (char) (r[4] ^ 0x1B);
        r[11] = (char) (r[1] ^ 0xD);
        r[7] = (char) (r[1] ^ 0x0);
        r[15] = (char) (r[14] ^ 0x1);
        r[0] = (char) (r[2] ^ 0x2);
        r[5] = (char) (r[13] ^ 0x3);
        return r;
    }

    /**
     * Called once, for the name of slot 16. It returns a new 9-char array seeded at r[7]. r[2]
     * reads r[3], r[3] reads r[0], and r[0] reads r[6].
     */
    private static char[] decodeText46(int key) {
        char[] r = new char[9];
        r[7] = (char) (key ^ 0x38AA);
        r[6] = (char) (r[7] ^ 0xF);
        r[1] = (char) (r[7] ^ 0x2);
        r[0] = (char) (r[6] ^ 0xF);
        r[5] = (char) (r[0] ^ 0x8);
        r[3] = (char) (r[0] ^ 0x1E);
        r[8] = (char) (r[7] ^ 0xD);
        r[2] = (char) (r[3] ^ 0x1C);
        r[4] = (char) (r[1] ^ 0x5);
        return r;
    }

    /**
     * Called once, for the name of slot 54. It returns a new 9-char array seeded at r[0]. r[2]
     * reads r[1], r[1] reads r[3], and r[3] reads r[8].
     */
    private static char[] decodeText47(int key) {
        char[] r = new char[9];
        r[0] = (char) (key ^ 0x7B35);
        r[8] = (char) (r[0] ^ 0x36);
        r[6] = (char) (r[0] ^ 0x26);
        r[3] = (char) (r[8] ^ 0xB);
        r[4] = (char) (r[8] ^ 0x4);
        r[1] = (char) (r[3] ^ 0x7);
        r[2] = (char) (r[1] ^ 0xE);
        r[7] = (char) (r[6] ^ 0x7);
        r[5] = (char) (r[6] ^ 0x1);
        return r;
    }

    /**
     * Called once, for the name of slot 38. It returns a new 10-char array seeded at r[8]. r[3]
     * comes from r[4], from r[2], from r[9].
     */
    private static char[] decodeText48(int key) {
        char[] r = new char[10];
        r[8] = (char) (key ^ 0x5DB4);
        r[9] = (char) (r[8] ^ 0x17);
        r[2] = (char) (r[9] ^ 0x17);
        r[7] = (char) (r[8] ^ 0xA);
        r[6] = (char) (r[9] ^ 0x6);
        r[4] = (char) (r[2] ^ 0x10);
        r[5] = (char) (r[8] ^ 0x17);
        r[3] = (char) (r[4] ^ 0xC);
        r[0] = (char) (r[6] ^ 0x13);
        r[1] = (char) (r[8] ^ 0x0);
        return r;
    }

    /**
     * Called once, for the name of slot 25. It returns a new 13-char array seeded at r[6]. r[12]
     * reads r[9], which reads r[7].
     */
    private static char[] decodeText49(int key) {
        char[] r = new char[13];
        r[6] = (char) (key ^ 0xFF);
        r[2] = (char) (r[6] ^ 0x2);
        r[7] = (char) (r[6] ^ 0xF);
        r[0] = (char) (r[7] ^ 0xF);
        r[10] = (char) (r[6] ^ 0x4);
        r[1] = (char) (r[6] ^ 0x2);
        r[4] = (char) (r[2] ^ 0x17);
        r[9] = (char) (r[7] ^ 0x7);
        r[11] = (char) (r[9] ^ 0x7);
        r[5] = (char) (r[6] ^ 0x13);
        r[3] = (char) (r[10] ^ 0x1A);
        r[12] = (char) (r[9] ^ 0x1D);
        r[8] = (char) (r[10] ^ 0x16);
        return r;
    }

    /**
     * Called once, for the layout text of slot 10. It returns a new 15-char array seeded at r[2].
     * r[0] reads r[4], r[4] reads r[12], and r[12] reads r[11].
     */
    private static char[] decodeText50(int key) {
        char[] r = new char[15];
        r[2] = (char) (key ^ 0x5AF9);
        r[11] = (char) (r[2] ^ 0x8);
        r[13] = (char) (r[2] ^ 0x13);
        r[12] = (char) (r[11] ^ 0x1B);
        r[5] = (char) (r[2] ^ 0x14);
        r[1] = (char) (r[5] ^ 0x7);
        r[6] = (char) (r[12] ^ 0x0);
        r[10] = (char) (r[13] ^ 0x1A);
        r[14] = (char) (r[1] ^ 0x15);
        r[4] = (char) (r[12] ^ 0x0);
        r[7] = (char) (r[13] ^ 0x1A);
        r[9] = (char) (r[11] ^ 0x1B);
        r[8] = (char) (r[12] ^ 0x1D);
        r[0] = (char) (r[4] ^ 0x6);
        r[3] = (char) (r[6] ^ 0x18);
        return r;
    }

    /**
     * Called once, giving the name of slot 59 through the name variable. It returns a new 25-char
     * array seeded at r[19]. r[7] is reached through r[15], r[1], r[11], r[6] and r[24].
     */
    private static char[] decodeText51(int key) {
        char[] r = new char[25];
        r[19] = (char) (key ^ 0x5A92);
        r[15] = (char) (r[19] ^ 0xF);
        r[1] = (char) (r[15] ^ 0x1B);
        r[23] = (char) (r[1] ^ 0x1B);
        r[3] = (char) (r[19] ^ 0x15);
        r[4] = (char) (r[1] ^ 0x1C);
        r[11] = (char) (r[1] ^ 0x17);
        r[0] = (char) (r[15] ^ 0x3C);
        r[21] = (char) (r[23] ^ 0x7);
        r[6] = (char) (r[11] ^ 0x7);
        r[18] = (char) (r[0] ^ 0x26);
        r[10] = (char) (r[3] ^ 0x1D);
        r[22] = (char) (r[19] ^ 0xE);
        r[9] = (char) (r[3] ^ 0x7);
        r[12] = (char) (r[15] ^ 0x2);
        r[17] = (char) (r[19] ^ 0xE);
        r[20] = (char) (r[22] ^ 0x1B);
        r[24] = (char) (r[6] ^ 0x16);
        r[8] = (char) (r[21] ^ 0x0);
        r[5] = (char) (r[6] ^ 0x8);
        r[14] = (char) (r[20] ^ 0x35);
        r[7] = (char) (r[24] ^ 0x25);
        r[16] = (char) (r[19] ^ 0xF);
        r[13] = (char) (r[16] ^ 0xB);
        r[2] = (char) (r[11] ^ 0xC);
        return r;
    }

    /**
     * Called once, for the name of slot 61. It returns a new 25-char array seeded at r[8]. r[1] is
     * reached through r[19], r[13], r[15], r[18] and r[10].
     */
    private static char[] decodeText52(int key) {
        char[] r = new char[25];
        r[8] = (char) (key ^ 0xFFFFAA66);
        r[19] = (char) (r[8] ^ 0x8);
        r[23] = (char) (r[8] ^ 0x7);
        r[21] = (char) (r[19] ^ 0x8);
        r[6] = (char) (r[21] ^ 0xC);
        r[13] = (char) (r[19] ^ 0x4);
        r[15] = (char) (r[13] ^ 0xB);
        r[20] = (char) (r[6] ^ 0x11);
        r[24] = (char) (r[19] ^ 0x12);
        r[4] = (char) (r[8] ^ 0x0);
        r[12] = (char) (r[8] ^ 0x5);
        r[9] = (char) (r[15] ^ 0x1D);
        r[0] = (char) (r[15] ^ 0x3C);
        r[5] = (char) (r[15] ^ 0x3);
        r[18] = (char) (r[15] ^ 0x1A);
        r[17] = (char) (r[4] ^ 0x6);
        r[3] = (char) (r[8] ^ 0x1D);
        r[2] = (char) (r[0] ^ 0x3C);
        r[10] = (char) (r[18] ^ 0x1D);
        r[16] = (char) (r[5] ^ 0x3);
        r[1] = (char) (r[10] ^ 0x1C);
        r[14] = (char) (r[6] ^ 0x24);
        r[22] = (char) (r[9] ^ 0x1C);
        r[7] = (char) (r[23] ^ 0x38);
        r[11] = (char) (r[17] ^ 0xD);
        return r;
    }

    /**
     * Called once, for the name of slot 53. It returns a new 9-char array seeded at r[6]. r[5]
     * reads r[1], which reads r[7].
     */
    private static char[] decodeText53(int key) {
        char[] r = new char[9];
        r[6] = (char) (key ^ 0xFFFFA84E);
        r[4] = (char) (r[6] ^ 0x14);
        r[2] = (char) (r[6] ^ 0x12);
        r[0] = (char) (r[4] ^ 0x32);
        r[3] = (char) (r[4] ^ 0xF);
        r[7] = (char) (r[6] ^ 0x7);
        r[8] = (char) (r[0] ^ 0x36);
        r[1] = (char) (r[7] ^ 0x1B);
        r[5] = (char) (r[1] ^ 0x1D);
        return r;
    }

    /**
     * Called once, for the name of slot 45. It returns a new 8-char array seeded at r[0]. r[4]
     * comes from r[2], from r[7], from r[1].
     */
    private static char[] decodeText54(int key) {
        char[] r = new char[8];
        r[0] = (char) (key ^ 0x3A02);
        r[1] = (char) (r[0] ^ 0x2);
        r[7] = (char) (r[1] ^ 0xE);
        r[2] = (char) (r[7] ^ 0xE);
        r[3] = (char) (r[7] ^ 0x12);
        r[6] = (char) (r[0] ^ 0x14);
        r[5] = (char) (r[0] ^ 0xF);
        r[4] = (char) (r[2] ^ 0x6);
        return r;
    }

    /**
     * Called once, giving the name of slot 52 through the name variable. It returns a new 10-char
     * array seeded at r[2]. r[9] reads r[5], r[5] reads r[8], and r[8] reads r[1].
     */
    private static char[] decodeText55(int key) {
        char[] r = new char[10];
        r[2] = (char) (key ^ 0x4208);
        r[1] = (char) (r[2] ^ 0x1B);
        r[4] = (char) (r[2] ^ 0x13);
        r[8] = (char) (r[1] ^ 0x16);
        r[5] = (char) (r[8] ^ 0x1A);
        r[9] = (char) (r[5] ^ 0x7);
        r[6] = (char) (r[1] ^ 0x11);
        r[7] = (char) (r[8] ^ 0x1);
        r[0] = (char) (r[8] ^ 0x2B);
        r[3] = (char) (r[1] ^ 0x1D);
        return r;
    }

    /**
     * Called once, for the name of slot 22. It returns a new 12-char array seeded at r[8]. r[3]
     * reads r[7], r[7] reads r[1], and r[1] reads r[9].
     */
    private static char[] decodeText56(int key) {
        char[] r = new char[12];
        r[8] = (char) (key ^ 0x76AA);
        r[9] = (char) (r[8] ^ 0x1D);
        r[0] = (char) (r[9] ^ 0x8);
        r[1] = (char) (r[9] ^ 0xA);
        r[7] = (char) (r[1] ^ 0x2);
        r[3] = (char) (r[7] ^ 0x1E);
        r[11] = (char) (r[8] ^ 0x11);
        r[2] = (char) (r[1] ^ 0x0);
        r[4] = (char) (r[1] ^ 0x15);
        r[6] = (char) (r[2] ^ 0xF);
        r[5] = (char) (r[7] ^ 0xE);
        r[10] = (char) (r[7] ^ 0xD);
        return r;
    }

    /**
     * Called once, for the name of slot 37. It returns a new 10-char array seeded at r[8]. r[4]
     * comes through r[1] and r[9] from r[0].
     */
    private static char[] decodeText57(int key) {
        char[] r = new char[10];
        r[8] = (char) (key ^ 0x340B);
        r[3] = (char) (r[8] ^ 0x1C);
        r[0] = (char) (r[8] ^ 0x2);
        r[2] = (char) (r[3] ^ 0x1C);
        r[9] = (char) (r[0] ^ 0x15);
        r[1] = (char) (r[9] ^ 0x17);
        r[5] = (char) (r[8] ^ 0x17);
        r[4] = (char) (r[1] ^ 0x10);
        r[7] = (char) (r[8] ^ 0xA);
        r[6] = (char) (r[8] ^ 0x11);
        return r;
    }

    /**
     * Called once, for the name of slot 43. It returns a new 14-char array seeded at r[6]. r[13]
     * is reached through r[4], r[1], r[7], r[3] and r[10].
     */
    private static char[] decodeText58(int key) {
        char[] r = new char[14];
        r[6] = (char) (key ^ 0x312B);
        r[4] = (char) (r[6] ^ 0xF);
        r[1] = (char) (r[4] ^ 0x2);
        r[7] = (char) (r[1] ^ 0xC);
        r[2] = (char) (r[1] ^ 0x0);
        r[5] = (char) (r[6] ^ 0x0);
        r[12] = (char) (r[1] ^ 0xC);
        r[3] = (char) (r[7] ^ 0x10);
        r[10] = (char) (r[3] ^ 0xB);
        r[8] = (char) (r[4] ^ 0x15);
        r[11] = (char) (r[6] ^ 0x7);
        r[9] = (char) (r[6] ^ 0xF);
        r[0] = (char) (r[7] ^ 0xE);
        r[13] = (char) (r[10] ^ 0x1A);
        return r;
    }

    /**
     * Called once, for the name of slot 46. It returns a new 8-char array seeded at r[5]. r[7]
     * reads r[1], r[1] reads r[2], and r[2] reads r[3].
     */
    private static char[] decodeText59(int key) {
        char[] r = new char[8];
        r[5] = (char) (key ^ 0xFFFFB6ED);
        r[0] = (char) (r[5] ^ 0xF);
        r[3] = (char) (r[5] ^ 0x11);
        r[2] = (char) (r[3] ^ 0x1C);
        r[4] = (char) (r[3] ^ 0x1A);
        r[1] = (char) (r[2] ^ 0x0);
        r[7] = (char) (r[1] ^ 0xE);
        r[6] = (char) (r[1] ^ 0x16);
        return r;
    }

    /**
     * Called once, for the name of slot 44. It returns a new 14-char array seeded at r[6]. r[9]
     * comes through r[10], r[12] and r[5] from r[1].
     */
    private static char[] decodeText60(int key) {
        char[] r = new char[14];
        r[6] = (char) (key ^ 0xFFFFAD38);
        r[1] = (char) (r[6] ^ 0xD);
        r[5] = (char) (r[1] ^ 0xD);
        r[0] = (char) (r[1] ^ 0x2);
        r[8] = (char) (r[5] ^ 0x1A);
        r[4] = (char) (r[5] ^ 0xF);
        r[12] = (char) (r[5] ^ 0x1);
        r[10] = (char) (r[12] ^ 0x1B);
        r[3] = (char) (r[12] ^ 0x10);
        r[7] = (char) (r[8] ^ 0x1B);
        r[9] = (char) (r[10] ^ 0x15);
        r[2] = (char) (r[6] ^ 0xD);
        r[13] = (char) (r[5] ^ 0x0);
        r[11] = (char) (r[6] ^ 0x7);
        return r;
    }

    /**
     * Called once, for the name of slot 67. It returns a new 18-char array seeded at r[11]. r[16]
     * is reached through r[5], r[10], r[4] and r[0].
     */
    private static char[] decodeText61(int key) {
        char[] r = new char[18];
        r[11] = (char) (key ^ 0x48C7);
        r[5] = (char) (r[11] ^ 0x5B);
        r[9] = (char) (r[5] ^ 0x48);
        r[17] = (char) (r[11] ^ 0x18);
        r[10] = (char) (r[5] ^ 0xD);
        r[4] = (char) (r[10] ^ 0x53);
        r[13] = (char) (r[4] ^ 0x1);
        r[1] = (char) (r[9] ^ 0x9);
        r[14] = (char) (r[1] ^ 0x1F);
        r[12] = (char) (r[5] ^ 0x48);
        r[3] = (char) (r[1] ^ 0x1F);
        r[15] = (char) (r[10] ^ 0x49);
        r[0] = (char) (r[4] ^ 0x10);
        r[8] = (char) (r[10] ^ 0x4C);
        r[2] = (char) (r[17] ^ 0xF);
        r[6] = (char) (r[11] ^ 0x10);
        r[7] = (char) (r[10] ^ 0x49);
        r[16] = (char) (r[0] ^ 0xC);
        return r;
    }

    /**
     * Called once, for the name of slot 15. It returns a new 9-char array seeded at r[2]. r[8]
     * reads r[7], which reads r[1].
     */
    private static char[] decodeText62(int key) {
        char[] r = new char[9];
        r[2] = (char) (key ^ 0x3D26);
        r[1] = (char) (r[2] ^ 0x0);
        r[7] = (char) (r[1] ^ 0x2);
        r[6] = (char) (r[1] ^ 0xD);
        r[0] = (char) (r[2] ^ 0x2);
        r[5] = (char) (r[7] ^ 0x8);
        r[3] = (char) (r[2] ^ 0x1C);
        r[8] = (char) (r[7] ^ 0xD);
        r[4] = (char) (r[1] ^ 0x5);
        return r;
    }

    /**
     * Called once, for the name of slot 60. It returns a new 25-char array seeded at r[10]. r[1]
     * comes from r[14], from r[24], from r[4].
     */
    private static char[] decodeText63(int key) {
        char[] r = new char[25];
        r[10] = (char) (key ^ 0xFFFFBE6C);
        r[4] = (char) (r[10] ^ 0x0);
        r[18] = (char) (r[4] ^ 0x1D);
        r[3] = (char) (r[4] ^ 0x1D);
        r[5] = (char) (r[3] ^ 0x19);
        r[13] = (char) (r[4] ^ 0xC);
        r[0] = (char) (r[5] ^ 0x3F);
        r[23] = (char) (r[0] ^ 0x3C);
        r[12] = (char) (r[4] ^ 0x5);
        r[6] = (char) (r[18] ^ 0x11);
        r[21] = (char) (r[4] ^ 0x0);
        r[24] = (char) (r[4] ^ 0x1A);
        r[16] = (char) (r[23] ^ 0x0);
        r[2] = (char) (r[13] ^ 0xB);
        r[8] = (char) (r[10] ^ 0x0);
        r[15] = (char) (r[6] ^ 0xB);
        r[9] = (char) (r[24] ^ 0x0);
        r[11] = (char) (r[24] ^ 0x11);
        r[20] = (char) (r[4] ^ 0x1D);
        r[19] = (char) (r[13] ^ 0x4);
        r[14] = (char) (r[24] ^ 0x32);
        r[22] = (char) (r[16] ^ 0x1);
        r[7] = (char) (r[20] ^ 0x22);
        r[17] = (char) (r[19] ^ 0xE);
        r[1] = (char) (r[14] ^ 0x34);
        return r;
    }

    /**
     * Called once, for the layout text of slot 6. It returns a new 7-char array seeded at r[0].
     * r[6] reads r[5], r[5] reads r[1], and r[1] reads r[2].
     */
    private static char[] decodeText64(int key) {
        char[] r = new char[7];
        r[0] = (char) (key ^ 0xC3);
        r[2] = (char) (r[0] ^ 0x15);
        r[1] = (char) (r[2] ^ 0x13);
        r[5] = (char) (r[1] ^ 0x0);
        r[6] = (char) (r[5] ^ 0x15);
        r[4] = (char) (r[2] ^ 0x13);
        r[3] = (char) (r[1] ^ 0x18);
        return r;
    }

    /**
     * Called once, for the name of slot 39. It returns a new 13-char array seeded at r[9]. r[4]
     * comes from r[8], from r[6], from r[3].
     */
    private static char[] decodeText65(int key) {
        char[] r = new char[13];
        r[9] = (char) (key ^ 0x50D5);
        r[3] = (char) (r[9] ^ 0x1A);
        r[12] = (char) (r[3] ^ 0x1C);
        r[1] = (char) (r[3] ^ 0x1C);
        r[5] = (char) (r[12] ^ 0x1A);
        r[2] = (char) (r[1] ^ 0x0);
        r[11] = (char) (r[1] ^ 0xA);
        r[10] = (char) (r[2] ^ 0x17);
        r[6] = (char) (r[3] ^ 0x11);
        r[8] = (char) (r[6] ^ 0x6);
        r[4] = (char) (r[8] ^ 0x1B);
        r[7] = (char) (r[8] ^ 0x1C);
        r[0] = (char) (r[9] ^ 0x4);
        return r;
    }

    /**
     * Called once, for the name of slot 30. It returns a new 13-char array seeded at r[9]. r[7] is
     * reached through r[3], r[0], r[11] and r[6].
     */
    private static char[] decodeText66(int key) {
        char[] r = new char[13];
        r[9] = (char) (key ^ 0xFFFF8D21);
        r[3] = (char) (r[9] ^ 0x19);
        r[0] = (char) (r[3] ^ 0x1E);
        r[11] = (char) (r[0] ^ 0x2);
        r[10] = (char) (r[3] ^ 0x1E);
        r[1] = (char) (r[0] ^ 0x2);
        r[6] = (char) (r[11] ^ 0x17);
        r[2] = (char) (r[9] ^ 0x5);
        r[8] = (char) (r[1] ^ 0x11);
        r[5] = (char) (r[1] ^ 0xD);
        r[4] = (char) (r[6] ^ 0x1D);
        r[12] = (char) (r[2] ^ 0x6);
        r[7] = (char) (r[6] ^ 0x11);
        return r;
    }

    /**
     * Called once, for the name of slot 13. It returns a new 10-char array seeded at r[5]. r[1]
     * reads r[8], which reads r[6].
     */
    private static char[] decodeText67(int key) {
        char[] r = new char[10];
        r[5] = (char) (key ^ 0x4551);
        r[6] = (char) (r[5] ^ 0x15);
        r[8] = (char) (r[6] ^ 0x8);
        r[4] = (char) (r[5] ^ 0x7);
        r[7] = (char) (r[4] ^ 0x7);
        r[1] = (char) (r[8] ^ 0xA);
        r[3] = (char) (r[8] ^ 0x16);
        r[2] = (char) (r[4] ^ 0x10);
        r[9] = (char) (r[5] ^ 0x17);
        r[0] = (char) (r[5] ^ 0x15);
        return r;
    }

    /**
     * Called once, for the name of slot 19. It returns a new 16-char array seeded at r[10]. r[7]
     * is reached through r[9], r[6], r[14], r[15] and r[12].
     */
    private static char[] decodeText68(int key) {
        char[] r = new char[16];
        r[10] = (char) (key ^ 0x4EA3);
        r[9] = (char) (r[10] ^ 0x1D);
        r[2] = (char) (r[10] ^ 0xC);
        r[6] = (char) (r[9] ^ 0x1C);
        r[3] = (char) (r[2] ^ 0x1C);
        r[13] = (char) (r[10] ^ 0x15);
        r[8] = (char) (r[9] ^ 0x1A);
        r[14] = (char) (r[6] ^ 0xB);
        r[4] = (char) (r[10] ^ 0x1C);
        r[15] = (char) (r[14] ^ 0x1);
        r[1] = (char) (r[4] ^ 0x10);
        r[12] = (char) (r[15] ^ 0xD);
        r[11] = (char) (r[3] ^ 0x11);
        r[0] = (char) (r[4] ^ 0x12);
        r[7] = (char) (r[12] ^ 0xA);
        r[5] = (char) (r[15] ^ 0x1D);
        return r;
    }

    /**
     * Called once, for the name of slot 40. It returns a new 13-char array seeded at r[12]. r[0]
     * reads r[3], which reads r[6].
     */
    private static char[] decodeText69(int key) {
        char[] r = new char[13];
        r[12] = (char) (key ^ 0xFFFFD1C2);
        r[6] = (char) (r[12] ^ 0xD);
        r[8] = (char) (r[6] ^ 0x6);
        r[10] = (char) (r[8] ^ 0x1C);
        r[9] = (char) (r[8] ^ 0xD);
        r[5] = (char) (r[12] ^ 0x1A);
        r[3] = (char) (r[6] ^ 0x11);
        r[0] = (char) (r[3] ^ 0x1E);
        r[11] = (char) (r[12] ^ 0xA);
        r[1] = (char) (r[5] ^ 0x1A);
        r[2] = (char) (r[3] ^ 0x1C);
        r[4] = (char) (r[3] ^ 0xC);
        r[7] = (char) (r[8] ^ 0x1C);
        return r;
    }

    /**
     * Called once, for the name of slot 66. It returns a new 34-char array seeded at r[2]. r[23]
     * is reached through r[7], r[25], r[13] and r[15], so those lines must come first.
     */
    private static char[] decodeText70(int key) {
        char[] r = new char[34];
        r[2] = (char) (key ^ 0xDD4);
        r[32] = (char) (r[2] ^ 0x0);
        r[19] = (char) (r[2] ^ 0xB);
        r[7] = (char) (r[2] ^ 0x38);
        r[8] = (char) (r[32] ^ 0x7);
        r[4] = (char) (r[8] ^ 0x0);
        r[26] = (char) (r[4] ^ 0x6);
        r[10] = (char) (r[26] ^ 0x6);
        r[3] = (char) (r[32] ^ 0x1A);
        r[33] = (char) (r[19] ^ 0x16);
        r[25] = (char) (r[7] ^ 0x38);
        r[12] = (char) (r[2] ^ 0x2);
        r[6] = (char) (r[32] ^ 0xB);
        r[21] = (char) (r[7] ^ 0x33);
        r[28] = (char) (r[7] ^ 0x37);
        r[0] = (char) (r[25] ^ 0x3C);
        r[31] = (char) (r[28] ^ 0xE);
        r[20] = (char) (r[25] ^ 0x1A);
        r[14] = (char) (r[6] ^ 0x35);
        r[24] = (char) (r[33] ^ 0x1D);
        r[9] = (char) (r[4] ^ 0x1A);
        r[17] = (char) (r[9] ^ 0x12);
        r[27] = (char) (r[21] ^ 0x11);
        r[22] = (char) (r[25] ^ 0x1C);
        r[30] = (char) (r[25] ^ 0x7);
        r[5] = (char) (r[22] ^ 0x1F);
        r[13] = (char) (r[25] ^ 0xB);
        r[16] = (char) (r[5] ^ 0x1F);
        r[11] = (char) (r[25] ^ 0xC);
        r[15] = (char) (r[13] ^ 0x4);
        r[18] = (char) (r[11] ^ 0xF);
        r[1] = (char) (r[28] ^ 0x14);
        r[23] = (char) (r[15] ^ 0x20);
        r[29] = (char) (r[22] ^ 0x6);
        return r;
    }

    /**
     * Called once, for the name of slot 9. It returns a new 13-char array seeded at r[4]. r[8]
     * reads r[7], which reads r[2].
     */
    private static char[] decodeText71(int key) {
        char[] r = new char[13];
        r[4] = (char) (key ^ 0xFFFF8915);
        r[12] = (char) (r[4] ^ 0x14);
        r[9] = (char) (r[12] ^ 0x7);
        r[1] = (char) (r[9] ^ 0x0);
        r[11] = (char) (r[12] ^ 0x1);
        r[5] = (char) (r[4] ^ 0x2);
        r[10] = (char) (r[9] ^ 0x17);
        r[2] = (char) (r[4] ^ 0x13);
        r[3] = (char) (r[5] ^ 0xD);
        r[7] = (char) (r[2] ^ 0x17);
        r[0] = (char) (r[12] ^ 0x5);
        r[6] = (char) (r[0] ^ 0xE);
        r[8] = (char) (r[7] ^ 0x11);
        return r;
    }

    /**
     * Called once, for the name of slot 33. It returns a new 12-char array seeded at r[7]. r[4] is
     * reached through r[2], r[11], r[5] and r[8].
     */
    private static char[] decodeText72(int key) {
        char[] r = new char[12];
        r[7] = (char) (key ^ 0xFFFFF114);
        r[2] = (char) (r[7] ^ 0x17);
        r[11] = (char) (r[2] ^ 0x17);
        r[10] = (char) (r[2] ^ 0x0);
        r[5] = (char) (r[11] ^ 0x16);
        r[8] = (char) (r[5] ^ 0x10);
        r[1] = (char) (r[2] ^ 0x0);
        r[6] = (char) (r[10] ^ 0x10);
        r[9] = (char) (r[2] ^ 0x2);
        r[0] = (char) (r[9] ^ 0x0);
        r[4] = (char) (r[8] ^ 0x13);
        r[3] = (char) (r[10] ^ 0x1C);
        return r;
    }

    /**
     * Called once, for the name of slot 2. It returns a new 10-char array seeded at r[4]. r[0]
     * comes from r[5], from r[3], from r[6].
     */
    private static char[] decodeText73(int key) {
        char[] r = new char[10];
        r[4] = (char) (key ^ 0xFFFF859E);
        r[6] = (char) (r[4] ^ 0x12);
        r[2] = (char) (r[6] ^ 0x1);
        r[3] = (char) (r[6] ^ 0x1D);
        r[5] = (char) (r[3] ^ 0xA);
        r[1] = (char) (r[2] ^ 0x0);
        r[7] = (char) (r[1] ^ 0xF);
        r[0] = (char) (r[5] ^ 0x14);
        r[9] = (char) (r[2] ^ 0x0);
        r[8] = (char) (r[1] ^ 0xA);
        return r;
    }

    /**
     * Called once, for the name of slot 21. It returns a new 12-char array seeded at r[11]. r[0]
     * reads r[10], which reads r[8].
     */
    private static char[] decodeText74(int key) {
        char[] r = new char[12];
        r[11] = (char) (key ^ 0x41F6);
        r[8] = (char) (r[11] ^ 0x11);
        r[9] = (char) (r[11] ^ 0xC);
        r[4] = (char) (r[11] ^ 0x13);
        r[6] = (char) (r[9] ^ 0x5);
        r[2] = (char) (r[4] ^ 0x15);
        r[1] = (char) (r[6] ^ 0xF);
        r[7] = (char) (r[2] ^ 0x2);
        r[5] = (char) (r[11] ^ 0xA);
        r[3] = (char) (r[4] ^ 0x9);
        r[10] = (char) (r[8] ^ 0x18);
        r[0] = (char) (r[10] ^ 0xD);
        return r;
    }

    /**
     * Called once, for the name of slot 3. It returns a new 11-char array seeded at r[0]. r[8]
     * sits at the end of the chain r[1], r[4], r[5], r[3], r[2].
     */
    private static char[] decodeText75(int key) {
        char[] r = new char[11];
        r[0] = (char) (key ^ 0xFFFF9A33);
        r[1] = (char) (r[0] ^ 0x2);
        r[4] = (char) (r[1] ^ 0x13);
        r[6] = (char) (r[1] ^ 0xA);
        r[5] = (char) (r[4] ^ 0x2);
        r[3] = (char) (r[5] ^ 0xD);
        r[2] = (char) (r[3] ^ 0x1C);
        r[8] = (char) (r[2] ^ 0x2);
        r[9] = (char) (r[4] ^ 0x4);
        r[10] = (char) (r[9] ^ 0x11);
        r[7] = (char) (r[9] ^ 0x2);
        return r;
    }

    /**
     * Called once, giving the layout text of slot 52 through the layout variable. It returns a new
     * 7-char array seeded at r[2]. r[5] is reached through r[4], r[3], r[1] and r[6].
     */
    private static char[] decodeText76(int key) {
        char[] r = new char[7];
        r[2] = (char) (key ^ 0xFFFFE14F);
        r[4] = (char) (r[2] ^ 0x18);
        r[3] = (char) (r[4] ^ 0x11);
        r[1] = (char) (r[3] ^ 0x1A);
        r[6] = (char) (r[1] ^ 0x15);
        r[0] = (char) (r[3] ^ 0x1C);
        r[5] = (char) (r[6] ^ 0x15);
        return r;
    }

    /**
     * Called once, for the name of slot 36. It returns a new 10-char array seeded at r[0]. r[7]
     * reads r[3], which reads r[4].
     */
    private static char[] decodeText77(int key) {
        char[] r = new char[10];
        r[0] = (char) (key ^ 0x2B90);
        r[2] = (char) (r[0] ^ 0x2);
        r[1] = (char) (r[2] ^ 0x0);
        r[4] = (char) (r[0] ^ 0x12);
        r[5] = (char) (r[4] ^ 0x7);
        r[3] = (char) (r[4] ^ 0xC);
        r[7] = (char) (r[3] ^ 0x16);
        r[6] = (char) (r[5] ^ 0x6);
        r[8] = (char) (r[5] ^ 0x17);
        r[9] = (char) (r[3] ^ 0xB);
        return r;
    }

    /**
     * Called once, for the name of slot 26. It returns a new 13-char array seeded at r[8]. r[4]
     * reads r[2], which reads r[3].
     */
    private static char[] decodeText78(int key) {
        char[] r = new char[13];
        r[8] = (char) (key ^ 0x436D);
        r[3] = (char) (r[8] ^ 0xC);
        r[6] = (char) (r[3] ^ 0x1E);
        r[0] = (char) (r[3] ^ 0x1E);
        r[12] = (char) (r[8] ^ 0x7);
        r[1] = (char) (r[0] ^ 0x2);
        r[9] = (char) (r[6] ^ 0x8);
        r[10] = (char) (r[9] ^ 0xC);
        r[2] = (char) (r[3] ^ 0x1C);
        r[7] = (char) (r[12] ^ 0x1A);
        r[5] = (char) (r[12] ^ 0x6);
        r[4] = (char) (r[2] ^ 0x17);
        r[11] = (char) (r[9] ^ 0x7);
        return r;
    }

    /**
     * Called once, for the name of slot 47. It returns a new 8-char array seeded at r[3]. r[5] is
     * reached through r[7], r[2], r[1] and r[0].
     */
    private static char[] decodeText79(int key) {
        char[] r = new char[8];
        r[3] = (char) (key ^ 0xFFFF8932);
        r[7] = (char) (r[3] ^ 0x12);
        r[2] = (char) (r[7] ^ 0xE);
        r[1] = (char) (r[2] ^ 0x0);
        r[0] = (char) (r[1] ^ 0x2);
        r[5] = (char) (r[0] ^ 0xF);
        r[6] = (char) (r[1] ^ 0x16);
        r[4] = (char) (r[3] ^ 0x1A);
        return r;
    }

    /**
     * Called once, for the name of slot 27. It returns a new 10-char array seeded at r[6]. r[9]
     * comes from r[2], from r[7], from r[1].
     */
    private static char[] decodeText80(int key) {
        char[] r = new char[10];
        r[6] = (char) (key ^ 0xFFFFB3AD);
        r[1] = (char) (r[6] ^ 0x17);
        r[7] = (char) (r[1] ^ 0xA);
        r[3] = (char) (r[1] ^ 0x1C);
        r[2] = (char) (r[7] ^ 0xA);
        r[8] = (char) (r[1] ^ 0x15);
        r[0] = (char) (r[7] ^ 0x8);
        r[4] = (char) (r[1] ^ 0xD);
        r[9] = (char) (r[2] ^ 0x6);
        r[5] = (char) (r[0] ^ 0x0);
        return r;
    }

    /**
     * Called once, for the name of slot 8. It returns a new 13-char array seeded at r[5]. r[10]
     * comes from r[12], from r[2], from r[7].
     */
    private static char[] decodeText81(int key) {
        char[] r = new char[13];
        r[5] = (char) (key ^ 0x5DE6);
        r[7] = (char) (r[5] ^ 0x6);
        r[2] = (char) (r[7] ^ 0x17);
        r[6] = (char) (r[2] ^ 0xC);
        r[9] = (char) (r[6] ^ 0xC);
        r[12] = (char) (r[2] ^ 0x7);
        r[1] = (char) (r[7] ^ 0x17);
        r[4] = (char) (r[1] ^ 0x13);
        r[11] = (char) (r[1] ^ 0x6);
        r[0] = (char) (r[4] ^ 0x11);
        r[10] = (char) (r[12] ^ 0x10);
        r[3] = (char) (r[6] ^ 0x10);
        r[8] = (char) (r[6] ^ 0xA);
        return r;
    }

    /**
     * Called once, for the name of slot 63. It returns a new 27-char array seeded at r[23]. r[3]
     * reads r[8], r[8] reads r[0], and r[0] reads r[15], so those three lines must stay above it.
     */
    private static char[] decodeText82(int key) {
        char[] r = new char[27];
        r[23] = (char) (key ^ 0xFFFFD34E);
        r[1] = (char) (r[23] ^ 0x1C);
        r[15] = (char) (r[23] ^ 0xC);
        r[13] = (char) (r[23] ^ 0xB);
        r[16] = (char) (r[15] ^ 0x24);
        r[0] = (char) (r[15] ^ 0x37);
        r[25] = (char) (r[0] ^ 0x3C);
        r[4] = (char) (r[13] ^ 0xB);
        r[11] = (char) (r[1] ^ 0x6);
        r[21] = (char) (r[11] ^ 0x12);
        r[8] = (char) (r[0] ^ 0x3C);
        r[26] = (char) (r[16] ^ 0x32);
        r[14] = (char) (r[0] ^ 0x3E);
        r[5] = (char) (r[13] ^ 0xF);
        r[9] = (char) (r[26] ^ 0x5);
        r[10] = (char) (r[26] ^ 0x1A);
        r[18] = (char) (r[15] ^ 0xB);
        r[24] = (char) (r[8] ^ 0x1);
        r[17] = (char) (r[10] ^ 0x7);
        r[19] = (char) (r[14] ^ 0x3);
        r[2] = (char) (r[26] ^ 0x1D);
        r[6] = (char) (r[13] ^ 0x7);
        r[22] = (char) (r[4] ^ 0x1D);
        r[12] = (char) (r[15] ^ 0xC);
        r[3] = (char) (r[8] ^ 0x1A);
        r[7] = (char) (r[5] ^ 0x24);
        r[20] = (char) (r[21] ^ 0x15);
        return r;
    }

}
