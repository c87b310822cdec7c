/*
 * Maps string keys to integer flag values using four static HashMaps, and lookupFlag picks one of
 * them from the VideoCodec it is given. The static initializer builds every key by calling one of
 * the decodeString methods with a constant argument. It turns the chars into an interned String
 * and stores a power-of-two value under it; two extra baseFlags keys are added only on API 27 and
 * later. lookupFlag packs its two arguments and passes them through dispatch to resolveFlag.
 * resolveFlag advances two shared counters, picks a table through Failure$3's ordinal table and
 * returns the stored Integer or null. The counters sequenceFlag and stateFlag2 persist across
 * calls, and their parity decides in several branches whether a call returns or throws.
 */
package com.jallelor.sdk.codec;

import android.os.Build;

import androidx.annotation.NonNull;

import java.util.HashMap;

// Lookup tables from decoded string keys to flag values, one table per VideoCodec case.
final class Failure {
    /**
     * Table for switch case 1. It is filled only by the static initializer and only read
     * afterwards. If all decoded keys differ it holds 24 entries, or 26 on API 27 and later.
     */
    private static final HashMap<String, Integer> baseFlags = new HashMap<>();
    /**
     * Table for switch case 2, filled once at class load with 24 keys; the values run as powers of
     * two from 1 up to 33554432.
     */
    private static final HashMap<String, Integer> extendedFlags = new HashMap<>();
    /**
     * Table for switch case 3, filled once at class load with 19 keys in two groups whose values
     * overlap.
     */
    private static final HashMap<String, Integer> legacyFlags = new HashMap<>();
    /**
     * Table for switch case 4, filled once at class load; two of its five keys map to the same
     * value 1.
     */
    private static final HashMap<String, Integer> auxFlags = new HashMap<>();
    /**
     * One of two counters that are mixed together. Each update takes the other counter (or this
     * one), adds a fixed amount and stores the sum modulo 128. Because every sum here is
     * non-negative, the stored value stays in 0..127.
     */
    private static int sequenceFlag;
    /**
     * Partner counter to sequenceFlag, starting at the int default of 0 until the initializer
     * writes it. resolveFlag reads it first on every call, so each call's result path depends on
     * all earlier calls.
     */
    private static int stateFlag2;

    static {
        // Set before any mixing so that the later steps start from a known value. stateFlag2 is
        // still 0 at this point, and the API 27+ branch reads that 0.
        sequenceFlag = 1;

        // Each key is built by one decoder from a constant argument, wrapped in a new String and
        // interned. HashMap compares keys with equals, so callers of lookupFlag need not pass
        // interned strings. If two decoded keys were equal, the later put would replace the
        // earlier value.
        baseFlags.put(new String(decodeString33((0x746510fa ^ 0x1ea63447) + 37)).intern(), 1);
        baseFlags.put(new String(decodeString48(113976423 - 98066245 - 8)).intern(), 2);
        baseFlags.put(new String(decodeString10((0x74aed726 ^ 0x8948051) - 52)).intern(), 4);
        baseFlags.put(new String(decodeString06(1453228700 - 922920812 - 106)).intern(), 8);
        baseFlags.put(new String(decodeString16(180060063 - -1784888206 - 29)).intern(), 16);
        baseFlags.put(new String(decodeString51(1724597558 - 199210875 - 111)).intern(), 32);
        baseFlags.put(new String(decodeString64((0x74625394 ^ 0x4f105075) - 125)).intern(), 64);

        // Second group of baseFlags keys, whose values restart at 1 and double up to 65536. This
        // group overlaps the values 1 to 64 of the group above, so several keys can yield the same
        // flag.
        baseFlags.put(new String(decodeString01(1184773254 + 756169727 + 0)).intern(), 1);
        baseFlags.put(new String(decodeString04(315318945 + 1831897820 + 91)).intern(), 2);
        baseFlags.put(new String(decodeString32(95305309 - -540461872 - 115)).intern(), 4);
        baseFlags.put(new String(decodeString19(1100812452 - -815065728 - 84)).intern(), 8);
        baseFlags.put(new String(decodeString46(1412492107 - -311466288 + 69)).intern(), 16);
        baseFlags.put(new String(decodeString34(1886343308 - 436946472 - 7)).intern(), 32);
        baseFlags.put(new String(decodeString56(1794122798 - 636808476 + 89)).intern(), 64);
        baseFlags.put(new String(decodeString40(1293414031 - 1008993267 + 83)).intern(), 128);
        baseFlags.put(new String(decodeString42((0x21ebc982 ^ 0xc37d38b) + 55)).intern(), 256);
        baseFlags.put(new String(decodeString61((0x36ca253a ^ 0x13a47716) + 121)).intern(), 512);
        baseFlags.put(new String(decodeString67((0x7f44f76b ^ 0x24932687) - 16)).intern(), 1024);
        baseFlags.put(new String(decodeString50(849001811 - -1026056008 + 55)).intern(), 2048);
        baseFlags.put(new String(decodeString03(1845776841 - 1650345251 + 19)).intern(), 4096);
        baseFlags.put(new String(decodeString22(156975076 + 1124884909 - 17)).intern(), 8192);
        baseFlags.put(new String(decodeString58((0x372ab1b9 ^ 0x5e97d48d) + 88)).intern(), 16384);
        baseFlags.put(new String(decodeString29(-20 - 1675789954 ^ 0xbed88e30)).intern(), 32768);
        baseFlags.put(new String(decodeString30(1721600277 - 1215513020 + 53)).intern(), 65536);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) { // API 27+
            // Counter mixing; the parities are not used here.
            int seed = stateFlag2;
            // The three steps compute seed + 0x41, because (x & y) + (x | y) equals x + y, and x ^
            // y plus twice x & y equals the sum. With stateFlag2 still 0, the sum is 65.
            int xorBits = seed ^ 0x41;
            int carryBits = (seed & 0x41) << 1;
            int sum = (xorBits & carryBits) + (xorBits | carryBits);
            sequenceFlag = sum % 128;
            int sumParity = sum % 2;
            // These two keys exist only on API 27 and later. On older devices, lookups of them
            // through case 1 return null.
            baseFlags.put(new String(decodeString25((0x5f18558f ^ 0xba8915b) - 124)).intern(), 65536);
            baseFlags.put(new String(decodeString44(1337751346 - 1228618020 - 96)).intern(), 524288);
            // The formula equals nextSeed + 9: doubling (n | 10) and subtracting (n ^ 10) gives n
            // + 10, and the final - 1 leaves n + 9. stateFlag2 is still 0 here, so sequenceFlag
            // ends at 9 on API 27 and later, and stays 1 otherwise.
            int nextSeed = stateFlag2;
            int next = ((nextSeed | 0xa) << 1) - (nextSeed ^ 0xa) - 1;
            sequenceFlag = next % 128;
            int nextParity = next % 2;
        }

        // Keys for switch case 2. The values double from 1 to 33554432, but 2 and 131072 are not
        // among them.
        extendedFlags.put(new String(decodeString57(1419947099 - 458938982 - 70)).intern(), 1);
        extendedFlags.put(new String(decodeString41((0x142b6e20 ^ 0x62513f6b) + 39)).intern(), 4);
        extendedFlags.put(new String(decodeString74(537257696 - -378949656 - 28)).intern(), 8);
        extendedFlags.put(new String(decodeString20(313844732 - -1621157290 + 84)).intern(), 16);
        extendedFlags.put(new String(decodeString65(1826284145 - 403412014 - 31)).intern(), 32);
        extendedFlags.put(new String(decodeString14(1793934998 - 1462329266 - 116)).intern(), 64);
        extendedFlags.put(new String(decodeString52((0xc8af857 ^ 0x5bf00b93) + 96)).intern(), 128);
        extendedFlags.put(new String(decodeString28(385461170 + 1099285312 - 85)).intern(), 256);
        extendedFlags.put(new String(decodeString24(303170499 - -251297158 + 2)).intern(), 512);
        extendedFlags.put(new String(decodeString17(1816229850 - 1637254876 + 73)).intern(), 1024);
        extendedFlags.put(new String(decodeString05(83 - 1993967888 ^ 0x9b01aa4d)).intern(), 2048);
        extendedFlags.put(new String(decodeString72((0x2c8cdeb8 ^ 0x1977ea4a) + 9)).intern(), 4096);
        extendedFlags.put(new String(decodeString60(327102546 - 193889039 + 10)).intern(), 8192);
        extendedFlags.put(new String(decodeString26(1029792725 - 24636980 - 13)).intern(), 16384);
        extendedFlags.put(new String(decodeString08(591113053 - -633381163 - 57)).intern(), 32768);
        extendedFlags.put(new String(decodeString49(1592996775 - 1187650440 - 122)).intern(), 65536);
        extendedFlags.put(new String(decodeString27(61 - 318792862 ^ 0x9807323a)).intern(), 262144);
        extendedFlags.put(new String(decodeString35((0x602b7e6a ^ 0x3d3672f2) + 121)).intern(), 524288);
        extendedFlags.put(new String(decodeString02((0x461b64a2 ^ 0x611d14eb) + 12)).intern(), 1048576);
        extendedFlags.put(new String(decodeString70(821272457 - 350420925 + 66)).intern(), 2097152);
        extendedFlags.put(new String(decodeString43(30 - 1143257823 ^ 0xe2f1f6a3)).intern(), 4194304);
        extendedFlags.put(new String(decodeString73(998693473 - 592721783 + 96)).intern(), 8388608);
        extendedFlags.put(new String(decodeString15(-19 - 901266975 ^ 0xd0e68c51)).intern(), 16777216);
        extendedFlags.put(new String(decodeString59(1915555378 - -190794883 - 98)).intern(), 33554432);

        // Adds 0x31 to sequenceFlag, because orBits reduces to base | 0x31 and total to orBits +
        // andBits. Starting from 1 this gives 50, and from 9 (API 27+) it gives 58.
        int base = sequenceFlag;
        int andBits = base & 0x31;
        int orBits = -(-(base ^ 0x31 | andBits));
        int total = ((andBits | orBits) << 1) - (orBits ^ andBits);
        stateFlag2 = total % 128;
        int totalParity = total % 2;
        // Keys for switch case 3, first group, with values 1, 2, 4, 8, 4096 and 8192.
        legacyFlags.put(new String(decodeString37(730719596 - 278119650 - 97)).intern(), 1);
        legacyFlags.put(new String(decodeString18(1352885223 - -623391750 - 126)).intern(), 2);
        legacyFlags.put(new String(decodeString31(1075369171 - 49651855 + 95)).intern(), 4);
        legacyFlags.put(new String(decodeString63(1826096635 - 1761345946 + 28)).intern(), 8);
        legacyFlags.put(new String(decodeString11(44 - 1306543819 ^ 0xcca859e6)).intern(), 4096);
        legacyFlags.put(new String(decodeString68(-63 - 144463045 ^ 0x9ec4b950)).intern(), 8192);

        // Second group of case 3 keys, with values 1 to 512 and then 2048 to 8192; 1024 is absent.
        legacyFlags.put(new String(decodeString45(1891710020 + 153463179 - 39)).intern(), 1);
        legacyFlags.put(new String(decodeString69(2115308971 - 471980788 + 5)).intern(), 2);
        legacyFlags.put(new String(decodeString53(1222615929 - 629744663 - 53)).intern(), 4);
        legacyFlags.put(new String(decodeString39(1535311274 - -274354001 - 55)).intern(), 8);
        legacyFlags.put(new String(decodeString07(1303910261 - 94972031 - 15)).intern(), 16);
        legacyFlags.put(new String(decodeString09(1859501905 - 290300727 + 116)).intern(), 32);
        legacyFlags.put(new String(decodeString66(1953399842 - 295467594 + 21)).intern(), 64);
        legacyFlags.put(new String(decodeString71((0x375a092 ^ 0x37e6a3cd) + 115)).intern(), 128);
        legacyFlags.put(new String(decodeString38((0x665d6e6 ^ 0x4af28d0d) + 105)).intern(), 256);
        legacyFlags.put(new String(decodeString21((0x1d9eaae3 ^ 0x39a9b89c) + 101)).intern(), 512);
        legacyFlags.put(new String(decodeString23((0x6f412697 ^ 0x702dfd8f) + 40)).intern(), 2048);
        legacyFlags.put(new String(decodeString13((0xc56c29b ^ 0xaef97f1) - 55)).intern(), 4096);
        legacyFlags.put(new String(decodeString36((0x2b08b447 ^ 0x6eb5267) + 100)).intern(), 8192);

        // Equals sequenceFlag + 43 and overwrites the stateFlag2 value stored just above. With
        // sequenceFlag at 1 this gives 44, and at 9 it gives 52.
        int step = sequenceFlag + 45 - 1 + 0 - 1;
        stateFlag2 = step % 128;
        int stepParity = step % 2;

        // Keys for switch case 4. The first two both map to 1, so either key yields the same flag.
        auxFlags.put(new String(decodeString47(111287839 - -1675972397 - 5)).intern(), 1);
        auxFlags.put(new String(decodeString54(281825066 + 808498780 + 22)).intern(), 1);
        auxFlags.put(new String(decodeString55(386392449 - 317213017 + 105)).intern(), 2);
        auxFlags.put(new String(decodeString12(83 - 1381893031 ^ 0x919b0b65)).intern(), 4);
        auxFlags.put(new String(decodeString62(2073295715 + 68449722 + 46)).intern(), 8);

        // Reduces to last + 49, because - ~x - 1 equals x and (last & 0x31) + (last | 0x31) equals
        // last + 0x31. From 44 the result is 93, and from 52 it is 101; both are odd, so the check
        // below does not fire.
        int last = stateFlag2;
        int lastAnd = last & 0x31;
        int result = lastAnd - ~(last ^ 0x31 | lastAnd) - 1;
        sequenceFlag = result % 128;
        // An even counter here is treated as tampering.
        if ((result % 2 == 0 ? 47 : 60) != 60) {
            // Reached only when result is even. The integer division by zero throws
            // ArithmeticException inside the static initializer, so the class fails to initialize
            // and every later use of it throws.
            int trap = 1 / 0;
        }
    }

    /**
     * Public entry point: it returns the flag stored for str in the table chosen by videoCodec, or
     * null when that table has no such key. Each call also advances the shared counters. Depending
     * on their parity, a call can throw NullPointerException in cases 1 and 2, or
     * ArithmeticException in the default branch.
     */
    public static Integer lookupFlag(@NonNull VideoCodec videoCodec, @NonNull String str) {
        // The order matters: resolveFlag casts element 0 to VideoCodec and element 1 to String.
        Object[] args = new Object[]{videoCodec, str};
        // The result depends only on args. The other three arguments, including the truncated
        // clock value, do not reach resolveFlag.
        return (Integer) dispatch(args, -338400282, 338400282, (int) System.currentTimeMillis());
    }

    /**
     * Does the actual lookup. It first advances the counters, then picks one of the four tables by
     * the codec's case number and returns the value from get, which is null for an unknown key. In
     * cases 1 and 2 it throws when the recomputed counter is odd.
     */
    private static Object resolveFlag(Object[] args) {
        VideoCodec videoCodec = (VideoCodec) args[0];
        String str = (String) args[1];

        // Equals counter + 0x49, because orBits reduces to counter | 0x49, and (orBits - andBits)
        // + 2 * andBits is orBits + andBits. On the first call after class load, stateFlag2 is 44
        // or 52, so sequenceFlag becomes 117 or 125.
        int counter = stateFlag2;
        int andBits = counter & 0x49;
        int orBits = counter ^ 0x49 | andBits;
        int sum = (andBits ^ orBits) + ((orBits & andBits) << 1);
        sequenceFlag = sum % 128;
        int sumParity = sum % 2;

        // Case numbers come from Failure$3's array indexed by the enum ordinal. A null videoCodec
        // throws NullPointerException at ordinal() before any table is read.
        switch (Failure$3.$SwitchMap$com$jallelor$sdk$codec$VideoCodec[videoCodec.ordinal()]) {
            case 1: {
                // The lookup happens before the parity check, but the value is returned only if
                // the check passes.
                Integer flag = baseFlags.get(str);
                int current = sequenceFlag;
                // Equals current + 0x6f, by the xor-plus-shifted-and identity. From 117 the result
                // is 228, so stateFlag2 becomes 100; because 228 is even, the flag is returned.
                int next = (current ^ 0x6f) + ((current & 0x6f) << 1);
                stateFlag2 = next % 128;
                if (next % 2 != 0) {
                    // Throwing null raises NullPointerException, so when next is odd the caller
                    // gets an exception instead of the flag.
                    throw null;
                }
                return flag;
            }
            case 2: {
                Integer flag = extendedFlags.get(str);
                // Equals sequenceFlag + 45: (current | -1) is -1, shifting gives -2, and
                // subtracting ~current adds current + 1. From 117, current is 163 and next is 162,
                // so stateFlag2 becomes 34; 162 is even, so the flag is returned.
                int current = sequenceFlag + 46;
                int next = ((current | 0xffffffff) << 1) - ~current;
                stateFlag2 = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return flag;
            }
            case 3: {
                Integer flag = legacyFlags.get(str);
                int current = stateFlag2;
                // Equals stateFlag2 + 0x67, and the result goes to sequenceFlag. This case has no
                // parity check, so it always returns the lookup result.
                int xorBits = current ^ 0x67;
                int carryBits = (current & 0x67) << 1;
                int next = ((xorBits | carryBits) << 1) - (carryBits ^ xorBits);
                sequenceFlag = next % 128;
                int parity = next % 2;
                return flag;
            }
            case 4: {
                Integer flag = auxFlags.get(str);
                int current = sequenceFlag;
                // Equals sequenceFlag + 5, because (c & 6) + (c | 6) is c + 6. Like case 3, this
                // case always returns the lookup result.
                int next = (current & 6) + (current | 6) - 1;
                stateFlag2 = next % 128;
                int parity = next % 2;
                return flag;
            }
            default: {
                int current = stateFlag2;
                // The first expression is current ^ 0x1b written in and/not form, and next equals
                // stateFlag2 + 27.
                int xorBits = current & ~0x1b | ~current & 0x1b;
                int carryBits = (current & 0x1b) << 1;
                int next = ((xorBits | carryBits) << 1) - (carryBits ^ xorBits);
                sequenceFlag = next % 128;
                // An odd next returns null without reading any table.
                if (next % 2 != 0) {
                    return null;
                }
                // An even next divides by zero and throws ArithmeticException, so the return below
                // is reached only if that division does not throw.
                int trap = 9 / 0;
                return null;
            }
        }
    }

    /**
     * Passes args straight to resolveFlag and returns its result, so the array must follow the
     * layout that lookupFlag builds.
     */
    public static Object dispatch(Object[] args, int seed, int check, int timestamp) {
        return resolveFlag(args);
    }

    /**
     * Builds a 9-char baseFlags key. Slot 3 takes the low 16 bits of 0x70c9 ^ i, and every other
     * slot XORs an already filled slot with a constant, so the whole key depends on i alone. Slot
     * 6 is a plain copy of slot 4.
     */
    private static char[] decodeString01(int i) {
        char[] chars = new char[9];
        chars[3] = (char) (0x70c9 ^ i);
        chars[8] = (char) (chars[3] ^ 0x7d);
        chars[5] = (char) (chars[3] ^ 0x3a);
        chars[2] = (char) (chars[8] ^ 0x72);
        chars[7] = (char) (chars[5] ^ 0x1a);
        chars[4] = (char) (chars[5] ^ 0x13);
        chars[0] = (char) (chars[8] ^ 0x70);
        chars[1] = (char) (chars[2] ^ 0x15);
        chars[6] = (char) (chars[4] ^ 0);
        return chars;
    }

    /**
     * Builds an 18-char extendedFlags key from slot 9, seeded by 0x703c ^ i. Slot 6 is slot 2 ^
     * 0x3f and slot 2 is slot 9 ^ 0x3f, so slots 6 and 9 always hold the same char.
     */
    private static char[] decodeString02(int i) {
        char[] chars = new char[18];
        chars[9] = (char) (0x703c ^ i);
        chars[2] = (char) (chars[9] ^ 0x3f);
        chars[3] = (char) (chars[2] ^ 0x15);
        chars[7] = (char) (chars[2] ^ 0x38);
        chars[11] = (char) (chars[9] ^ 0x1b);
        chars[15] = (char) (chars[2] ^ 0x33);
        chars[0] = (char) (chars[2] ^ 0x1e);
        chars[12] = (char) (chars[15] ^ 0x29);
        chars[1] = (char) (chars[0] ^ 0xd);
        chars[6] = (char) (chars[2] ^ 0x3f);
        chars[13] = (char) (chars[0] ^ 0x2d);
        chars[10] = (char) (chars[1] ^ 0x20);
        chars[4] = (char) (chars[12] ^ 1);
        chars[5] = (char) (chars[6] ^ 8);
        chars[14] = (char) (chars[10] ^ 0x13);
        chars[17] = (char) (chars[6] ^ 0x5f);
        chars[8] = (char) (chars[10] ^ 0x31);
        chars[16] = (char) (chars[1] ^ 0x29);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 9 from 0xc88 ^ i; each other slot is
     * XOR-derived from a filled one, and slot 4 copies slot 6.
     */
    private static char[] decodeString03(int i) {
        char[] chars = new char[10];
        chars[9] = (char) (0xc88 ^ i);
        chars[6] = (char) (chars[9] ^ 0x54);
        chars[8] = (char) (chars[6] ^ 0x51);
        chars[1] = (char) (chars[8] ^ 0x62);
        chars[0] = (char) (chars[1] ^ 0x17);
        chars[7] = (char) (chars[9] ^ 0x5d);
        chars[4] = (char) (chars[6] ^ 0);
        chars[5] = (char) (chars[6] ^ 0x13);
        chars[3] = (char) (chars[1] ^ 0x1a);
        chars[2] = (char) (chars[9] ^ 0x72);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 3. The char cast keeps only the low 16 bits,
     * so the upper bits of 0xffffed94 ^ i have no effect.
     */
    private static char[] decodeString04(int i) {
        char[] chars = new char[10];
        chars[3] = (char) (0xffffed94 ^ i);
        chars[6] = (char) (chars[3] ^ 0x29);
        chars[7] = (char) (chars[6] ^ 9);
        chars[0] = (char) (chars[6] ^ 0x24);
        chars[1] = (char) (chars[6] ^ 0x33);
        chars[8] = (char) (chars[3] ^ 0x7d);
        chars[2] = (char) (chars[6] ^ 0x26);
        chars[9] = (char) (chars[6] ^ 7);
        chars[4] = (char) (chars[9] ^ 7);
        chars[5] = (char) (chars[6] ^ 0x13);
        return chars;
    }

    /**
     * Builds an 18-char extendedFlags key seeded at slot 14. Slots 13 and 15 are both slot 14 ^
     * 0x13, so they are equal, and slot 4 copies slot 0.
     */
    private static char[] decodeString05(int i) {
        char[] chars = new char[18];
        chars[14] = (char) (0xffffdd78 ^ i);
        chars[2] = (char) (chars[14] ^ 0x20);
        chars[17] = (char) (chars[14] ^ 0x42);
        chars[15] = (char) (chars[14] ^ 0x13);
        chars[16] = (char) (chars[15] ^ 9);
        chars[8] = (char) (chars[16] ^ 0x38);
        chars[0] = (char) (chars[15] ^ 0x2d);
        chars[11] = (char) (chars[16] ^ 0x1e);
        chars[13] = (char) (chars[14] ^ 0x13);
        chars[3] = (char) (chars[8] ^ 0x17);
        chars[12] = (char) (chars[11] ^ 0x3e);
        chars[9] = (char) (chars[8] ^ 0x3d);
        chars[10] = (char) (chars[11] ^ 0x17);
        chars[5] = (char) (chars[3] ^ 0x2a);
        chars[6] = (char) (chars[9] ^ 0xe);
        chars[7] = (char) (chars[16] ^ 4);
        chars[4] = (char) (chars[0] ^ 0);
        chars[1] = (char) (chars[5] ^ 0x2c);
        return chars;
    }

    /**
     * Builds a 14-char baseFlags key from slot 6, which holds the low 16 bits of 0xffffdaa0 ^ i;
     * the other thirteen slots follow by XOR from slots already set.
     */
    private static char[] decodeString06(int i) {
        char[] chars = new char[14];
        chars[6] = (char) (0xffffdaa0 ^ i);
        chars[3] = (char) (chars[6] ^ 0x36);
        chars[10] = (char) (chars[6] ^ 0x2e);
        chars[2] = (char) (chars[10] ^ 0xb);
        chars[7] = (char) (chars[10] ^ 0x21);
        chars[1] = (char) (chars[7] ^ 0x3f);
        chars[12] = (char) (chars[2] ^ 0x24);
        chars[9] = (char) (chars[7] ^ 0xc);
        chars[11] = (char) (chars[2] ^ 0x2a);
        chars[0] = (char) (chars[6] ^ 0x27);
        chars[5] = (char) (chars[10] ^ 0x27);
        chars[13] = (char) (chars[9] ^ 0xd);
        chars[8] = (char) (chars[13] ^ 4);
        chars[4] = (char) (chars[10] ^ 0x3a);
        return chars;
    }

    /**
     * Builds a 9-char legacyFlags key seeded at slot 2. Slots 4 and 6 are both slot 5 ^ 0x13, so
     * they always match.
     */
    private static char[] decodeString07(int i) {
        char[] chars = new char[9];
        chars[2] = (char) (0xffffeede ^ i);
        chars[0] = (char) (chars[2] ^ 0x6f);
        chars[3] = (char) (chars[0] ^ 0x1a);
        chars[8] = (char) (chars[3] ^ 0x7f);
        chars[5] = (char) (chars[2] ^ 0x4f);
        chars[7] = (char) (chars[5] ^ 0x1a);
        chars[6] = (char) (chars[5] ^ 0x13);
        chars[1] = (char) (chars[6] ^ 0x35);
        chars[4] = (char) (chars[5] ^ 0x13);
        return chars;
    }

    /**
     * Builds an 18-char extendedFlags key seeded at slot 8. Slots 10 and 15 are both slot 8 ^
     * 0x31, slot 13 copies slot 15, and slots 0 and 4 are both slot 16 ^ 0x24.
     */
    private static char[] decodeString08(int i) {
        char[] chars = new char[18];
        chars[8] = (char) (0x4c1b ^ i);
        chars[16] = (char) (chars[8] ^ 0x38);
        chars[4] = (char) (chars[16] ^ 0x24);
        chars[10] = (char) (chars[8] ^ 0x31);
        chars[9] = (char) (chars[4] ^ 0x21);
        chars[6] = (char) (chars[16] ^ 0xb);
        chars[0] = (char) (chars[16] ^ 0x24);
        chars[12] = (char) (chars[8] ^ 0x18);
        chars[5] = (char) (chars[16] ^ 5);
        chars[17] = (char) (chars[4] ^ 0x7d);
        chars[2] = (char) (chars[10] ^ 0x33);
        chars[15] = (char) (chars[8] ^ 0x31);
        chars[1] = (char) (chars[8] ^ 0x11);
        chars[14] = (char) (chars[5] ^ 0x1f);
        chars[11] = (char) (chars[12] ^ 0x3e);
        chars[13] = (char) (chars[15] ^ 0);
        chars[7] = (char) (chars[16] ^ 4);
        chars[3] = (char) (chars[13] ^ 0x26);
        return chars;
    }

    /**
     * Builds a 10-char legacyFlags key seeded at slot 1 from 0x1cde ^ i. Slots 4 and 6 are both
     * slot 1 ^ 0x35.
     */
    private static char[] decodeString09(int i) {
        char[] chars = new char[10];
        chars[1] = (char) (0x1cde ^ i);
        chars[8] = (char) (chars[1] ^ 0x63);
        chars[7] = (char) (chars[1] ^ 0x3c);
        chars[9] = (char) (chars[7] ^ 0x5d);
        chars[6] = (char) (chars[1] ^ 0x35);
        chars[4] = (char) (chars[1] ^ 0x35);
        chars[5] = (char) (chars[8] ^ 0x45);
        chars[2] = (char) (chars[5] ^ 0x4f);
        chars[3] = (char) (chars[4] ^ 0x29);
        chars[0] = (char) (chars[1] ^ 6);
        return chars;
    }

    /**
     * Builds an 18-char baseFlags key seeded at slot 13; slot 9 copies it, and every remaining
     * slot is XOR-derived from one filled earlier.
     */
    private static char[] decodeString10(int i) {
        char[] chars = new char[18];
        chars[13] = (char) (0x5726 ^ i);
        chars[17] = (char) (chars[13] ^ 1);
        chars[9] = (char) (chars[13] ^ 0);
        chars[15] = (char) (chars[9] ^ 1);
        chars[4] = (char) (chars[15] ^ 0x16);
        chars[11] = (char) (chars[17] ^ 0x1c);
        chars[3] = (char) (chars[17] ^ 0x34);
        chars[14] = (char) (chars[3] ^ 0x3e);
        chars[1] = (char) (chars[13] ^ 0x33);
        chars[6] = (char) (chars[1] ^ 0x30);
        chars[5] = (char) (chars[4] ^ 0x1d);
        chars[8] = (char) (chars[14] ^ 2);
        chars[12] = (char) (chars[5] ^ 0x1b);
        chars[7] = (char) (chars[15] ^ 0xd);
        chars[10] = (char) (chars[1] ^ 0x13);
        chars[0] = (char) (chars[15] ^ 0x25);
        chars[16] = (char) (chars[6] ^ 3);
        chars[2] = (char) (chars[13] ^ 0x26);
        return chars;
    }

    /**
     * Builds a 14-char legacyFlags key seeded at slot 2. Slots 1 and 3 are both slot 13 ^ 2, so
     * they are identical.
     */
    private static char[] decodeString11(int i) {
        char[] chars = new char[14];
        chars[2] = (char) (0xffffe0be ^ i);
        chars[13] = (char) (chars[2] ^ 0x6b);
        chars[3] = (char) (chars[13] ^ 2);
        chars[8] = (char) (chars[13] ^ 0x3e);
        chars[4] = (char) (chars[2] ^ 0x4b);
        chars[10] = (char) (chars[2] ^ 0xb);
        chars[1] = (char) (chars[13] ^ 2);
        chars[7] = (char) (chars[4] ^ 0x1b);
        chars[0] = (char) (chars[4] ^ 0x24);
        chars[11] = (char) (chars[13] ^ 0x1a);
        chars[5] = (char) (chars[3] ^ 0x3f);
        chars[6] = (char) (chars[7] ^ 0xf);
        chars[9] = (char) (chars[10] ^ 0x57);
        chars[12] = (char) (chars[0] ^ 0x12);
        return chars;
    }

    /**
     * Builds a 17-char auxFlags key from slot 2, which holds the low 16 bits of 0xfffff7f1 ^ i;
     * the other slots follow by XOR chains.
     */
    private static char[] decodeString12(int i) {
        char[] chars = new char[17];
        chars[2] = (char) (0xfffff7f1 ^ i);
        chars[9] = (char) (chars[2] ^ 0x6e);
        chars[1] = (char) (chars[9] ^ 6);
        chars[14] = (char) (chars[9] ^ 0x39);
        chars[5] = (char) (chars[9] ^ 0x20);
        chars[15] = (char) (chars[1] ^ 0x3e);
        chars[11] = (char) (chars[14] ^ 0x1d);
        chars[16] = (char) (chars[15] ^ 0x5c);
        chars[6] = (char) (chars[9] ^ 0x33);
        chars[0] = (char) (chars[5] ^ 0x20);
        chars[8] = (char) (chars[1] ^ 0xf);
        chars[13] = (char) (chars[8] ^ 0x36);
        chars[10] = (char) (chars[2] ^ 0x5d);
        chars[7] = (char) (chars[11] ^ 0x1e);
        chars[3] = (char) (chars[9] ^ 0x1a);
        chars[4] = (char) (chars[1] ^ 0x35);
        chars[12] = (char) (chars[11] ^ 1);
        return chars;
    }

    /**
     * Builds a 10-char legacyFlags key seeded at slot 7 from 0x555f ^ i, with each other slot
     * XORed from an already filled slot.
     */
    private static char[] decodeString13(int i) {
        char[] chars = new char[10];
        chars[7] = (char) (0x555f ^ i);
        chars[6] = (char) (chars[7] ^ 9);
        chars[1] = (char) (chars[7] ^ 0x3c);
        chars[0] = (char) (chars[7] ^ 0x3a);
        chars[9] = (char) (chars[0] ^ 0x67);
        chars[4] = (char) (chars[1] ^ 0x35);
        chars[5] = (char) (chars[6] ^ 0x13);
        chars[2] = (char) (chars[9] ^ 8);
        chars[3] = (char) (chars[2] ^ 0x75);
        chars[8] = (char) (chars[9] ^ 7);
        return chars;
    }

    /**
     * Builds an 18-char extendedFlags key seeded at slot 2; the order of assignments matters
     * because each slot reads only slots set before it.
     */
    private static char[] decodeString14(int i) {
        char[] chars = new char[18];
        chars[2] = (char) (0xffffe626 ^ i);
        chars[14] = (char) (chars[2] ^ 0x20);
        chars[0] = (char) (chars[14] ^ 0x3e);
        chars[12] = (char) (chars[14] ^ 0x3a);
        chars[16] = (char) (chars[12] ^ 0x20);
        chars[6] = (char) (chars[0] ^ 0x21);
        chars[7] = (char) (chars[12] ^ 0x22);
        chars[8] = (char) (chars[2] ^ 2);
        chars[15] = (char) (chars[7] ^ 0xb);
        chars[4] = (char) (chars[14] ^ 0x3b);
        chars[11] = (char) (chars[6] ^ 0x1b);
        chars[3] = (char) (chars[12] ^ 0xf);
        chars[5] = (char) (chars[8] ^ 0x35);
        chars[17] = (char) (chars[0] ^ 0x7b);
        chars[13] = (char) (chars[8] ^ 0x31);
        chars[10] = (char) (chars[0] ^ 0x2d);
        chars[9] = (char) (chars[3] ^ 0x2a);
        chars[1] = (char) (chars[6] ^ 0x2c);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 11 from 0x4ded ^ i; the remaining eighteen
     * slots are XOR-derived in sequence.
     */
    private static char[] decodeString15(int i) {
        char[] chars = new char[19];
        chars[11] = (char) (0x4ded ^ i);
        chars[7] = (char) (chars[11] ^ 0x1c);
        chars[12] = (char) (chars[7] ^ 0x22);
        chars[9] = (char) (chars[11] ^ 0x1b);
        chars[14] = (char) (chars[9] ^ 0x1f);
        chars[10] = (char) (chars[12] ^ 0x29);
        chars[16] = (char) (chars[7] ^ 2);
        chars[2] = (char) (chars[12] ^ 0x1a);
        chars[8] = (char) (chars[7] ^ 0x3a);
        chars[1] = (char) (chars[12] ^ 9);
        chars[0] = (char) (chars[1] ^ 0xd);
        chars[3] = (char) (chars[0] ^ 0xb);
        chars[13] = (char) (chars[9] ^ 0xc);
        chars[5] = (char) (chars[11] ^ 0x13);
        chars[6] = (char) (chars[16] ^ 5);
        chars[4] = (char) (chars[7] ^ 0x23);
        chars[17] = (char) (chars[5] ^ 0x57);
        chars[18] = (char) (chars[9] ^ 0x5b);
        chars[15] = (char) (chars[1] ^ 0x20);
        return chars;
    }

    /**
     * Builds a 16-char baseFlags key seeded at slot 11, keeping only the low 16 bits of 0xffffbb79
     * ^ i.
     */
    private static char[] decodeString16(int i) {
        char[] chars = new char[16];
        chars[11] = (char) (0xffffbb79 ^ i);
        chars[13] = (char) (chars[11] ^ 1);
        chars[5] = (char) (chars[11] ^ 6);
        chars[4] = (char) (chars[5] ^ 0x1d);
        chars[12] = (char) (chars[5] ^ 8);
        chars[14] = (char) (chars[11] ^ 0x58);
        chars[9] = (char) (chars[13] ^ 0xd);
        chars[2] = (char) (chars[11] ^ 0x2a);
        chars[1] = (char) (chars[12] ^ 0x31);
        chars[10] = (char) (chars[2] ^ 0xb);
        chars[3] = (char) (chars[11] ^ 0x39);
        chars[6] = (char) (chars[12] ^ 1);
        chars[7] = (char) (chars[2] ^ 0x2a);
        chars[8] = (char) (chars[3] ^ 0x3c);
        chars[15] = (char) (chars[7] ^ 0x59);
        chars[0] = (char) (chars[10] ^ 9);
        return chars;
    }

    /**
     * Builds an 18-char extendedFlags key seeded at slot 16; every other slot is that seed, or a
     * slot derived from it, XORed with a constant.
     */
    private static char[] decodeString17(int i) {
        char[] chars = new char[18];
        chars[16] = (char) (0xfffff12b ^ i);
        chars[1] = (char) (chars[16] ^ 0x29);
        chars[10] = (char) (chars[16] ^ 9);
        chars[17] = (char) (chars[16] ^ 0x58);
        chars[14] = (char) (chars[16] ^ 0x1a);
        chars[0] = (char) (chars[14] ^ 0x3e);
        chars[4] = (char) (chars[16] ^ 0x21);
        chars[5] = (char) (chars[16] ^ 0xd);
        chars[3] = (char) (chars[16] ^ 0x2f);
        chars[2] = (char) (chars[0] ^ 0x1e);
        chars[11] = (char) (chars[17] ^ 0x46);
        chars[12] = (char) (chars[3] ^ 0xf);
        chars[8] = (char) (chars[11] ^ 0x26);
        chars[6] = (char) (chars[2] ^ 0x3f);
        chars[13] = (char) (chars[11] ^ 0x17);
        chars[15] = (char) (chars[4] ^ 0x28);
        chars[9] = (char) (chars[4] ^ 0x24);
        chars[7] = (char) (chars[1] ^ 0x2b);
        return chars;
    }

    /**
     * Builds an 11-char legacyFlags key seeded at slot 3 from the low 16 bits of 0xffff973f ^ i.
     */
    private static char[] decodeString18(int i) {
        char[] chars = new char[11];
        chars[3] = (char) (0xffff973f ^ i);
        chars[8] = (char) (chars[3] ^ 0x3c);
        chars[7] = (char) (chars[8] ^ 5);
        chars[10] = (char) (chars[3] ^ 0x61);
        chars[5] = (char) (chars[3] ^ 0x3f);
        chars[4] = (char) (chars[3] ^ 0x22);
        chars[1] = (char) (chars[7] ^ 0x39);
        chars[0] = (char) (chars[5] ^ 0x39);
        chars[6] = (char) (chars[4] ^ 0x14);
        chars[2] = (char) (chars[6] ^ 0x5f);
        chars[9] = (char) (chars[5] ^ 0xa);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 4. Slot 6 is a plain copy of slot 4.
     */
    private static char[] decodeString19(int i) {
        char[] chars = new char[10];
        chars[4] = (char) (0xfffffab5 ^ i);
        chars[6] = (char) (chars[4] ^ 0);
        chars[8] = (char) (chars[4] ^ 0x54);
        chars[3] = (char) (chars[8] ^ 0x7d);
        chars[1] = (char) (chars[8] ^ 0x67);
        chars[0] = (char) (chars[3] ^ 0xd);
        chars[5] = (char) (chars[8] ^ 0x47);
        chars[7] = (char) (chars[5] ^ 0x1a);
        chars[2] = (char) (chars[0] ^ 2);
        chars[9] = (char) (chars[6] ^ 0x57);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 1. Slots 13 and 15 both copy slot 10, so
     * those three slots match.
     */
    private static char[] decodeString20(int i) {
        char[] chars = new char[19];
        chars[1] = (char) (0xffffc9bf ^ i);
        chars[0] = (char) (chars[1] ^ 0xd);
        chars[4] = (char) (chars[1] ^ 8);
        chars[11] = (char) (chars[0] ^ 0x3a);
        chars[10] = (char) (chars[1] ^ 0x20);
        chars[13] = (char) (chars[10] ^ 0);
        chars[15] = (char) (chars[10] ^ 0);
        chars[17] = (char) (chars[11] ^ 0x40);
        chars[16] = (char) (chars[13] ^ 9);
        chars[12] = (char) (chars[13] ^ 0x29);
        chars[6] = (char) (chars[16] ^ 5);
        chars[18] = (char) (chars[6] ^ 0x58);
        chars[5] = (char) (chars[6] ^ 8);
        chars[9] = (char) (chars[17] ^ 0x5b);
        chars[2] = (char) (chars[15] ^ 0x33);
        chars[8] = (char) (chars[12] ^ 0x18);
        chars[7] = (char) (chars[6] ^ 7);
        chars[3] = (char) (chars[17] ^ 0x71);
        chars[14] = (char) (chars[1] ^ 0x33);
        return chars;
    }

    /**
     * Builds a 10-char legacyFlags key seeded at slot 0 from 0x12b2 ^ i. Slots 4 and 6 are both
     * slot 0 ^ 0x33.
     */
    private static char[] decodeString21(int i) {
        char[] chars = new char[10];
        chars[0] = (char) (0x12b2 ^ i);
        chars[4] = (char) (chars[0] ^ 0x33);
        chars[3] = (char) (chars[0] ^ 0x1a);
        chars[8] = (char) (chars[3] ^ 0x79);
        chars[5] = (char) (chars[8] ^ 0x43);
        chars[2] = (char) (chars[3] ^ 0x75);
        chars[6] = (char) (chars[0] ^ 0x33);
        chars[7] = (char) (chars[2] ^ 0x55);
        chars[1] = (char) (chars[4] ^ 0x35);
        chars[9] = (char) (chars[0] ^ 0x67);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 3; each later slot XORs one filled slot with a
     * constant.
     */
    private static char[] decodeString22(int i) {
        char[] chars = new char[10];
        chars[3] = (char) (0xffffa1cc ^ i);
        chars[0] = (char) (chars[3] ^ 0xd);
        chars[2] = (char) (chars[0] ^ 2);
        chars[4] = (char) (chars[0] ^ 0x24);
        chars[6] = (char) (chars[3] ^ 0x29);
        chars[9] = (char) (chars[0] ^ 0x73);
        chars[1] = (char) (chars[6] ^ 0x33);
        chars[5] = (char) (chars[3] ^ 0x3a);
        chars[8] = (char) (chars[6] ^ 0x51);
        chars[7] = (char) (chars[8] ^ 0x58);
        return chars;
    }

    /**
     * Builds a 9-char legacyFlags key seeded at slot 0 from the low 16 bits of 0xffffdb16 ^ i.
     */
    private static char[] decodeString23(int i) {
        char[] chars = new char[9];
        chars[0] = (char) (0xffffdb16 ^ i);
        chars[1] = (char) (chars[0] ^ 6);
        chars[2] = (char) (chars[1] ^ 0x69);
        chars[5] = (char) (chars[1] ^ 0x26);
        chars[8] = (char) (chars[5] ^ 0x40);
        chars[4] = (char) (chars[8] ^ 0x53);
        chars[6] = (char) (chars[1] ^ 0x35);
        chars[3] = (char) (chars[8] ^ 0x7a);
        chars[7] = (char) (chars[4] ^ 9);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 15; all eighteen other slots are
     * XOR-derived from it.
     */
    private static char[] decodeString24(int i) {
        char[] chars = new char[19];
        chars[15] = (char) (0xffff812e ^ i);
        chars[18] = (char) (chars[15] ^ 0x54);
        chars[11] = (char) (chars[15] ^ 0x17);
        chars[6] = (char) (chars[18] ^ 0x56);
        chars[9] = (char) (chars[11] ^ 0x1b);
        chars[1] = (char) (chars[18] ^ 0x74);
        chars[3] = (char) (chars[15] ^ 0x26);
        chars[17] = (char) (chars[1] ^ 0x76);
        chars[2] = (char) (chars[1] ^ 0x13);
        chars[0] = (char) (chars[18] ^ 0x79);
        chars[7] = (char) (chars[2] ^ 0x3e);
        chars[4] = (char) (chars[7] ^ 0x20);
        chars[16] = (char) (chars[15] ^ 9);
        chars[5] = (char) (chars[2] ^ 0x3f);
        chars[13] = (char) (chars[18] ^ 0x54);
        chars[8] = (char) (chars[17] ^ 0x67);
        chars[14] = (char) (chars[18] ^ 0x47);
        chars[10] = (char) (chars[16] ^ 9);
        chars[12] = (char) (chars[14] ^ 0x3a);
        return chars;
    }

    /**
     * Builds the 29-char key added to baseFlags only on API 27 and later. It is the longest key
     * here, seeded at slot 20, with every other slot XOR-derived from filled ones.
     */
    private static char[] decodeString25(int i) {
        char[] chars = new char[29];
        chars[20] = (char) (0xffffc43c ^ i);
        chars[22] = (char) (chars[20] ^ 5);
        chars[5] = (char) (chars[22] ^ 0xe);
        chars[9] = (char) (chars[20] ^ 1);
        chars[16] = (char) (chars[5] ^ 0xe);
        chars[8] = (char) (chars[5] ^ 3);
        chars[10] = (char) (chars[8] ^ 0x2f);
        chars[21] = (char) (chars[20] ^ 0x26);
        chars[2] = (char) (chars[21] ^ 1);
        chars[24] = (char) (chars[22] ^ 4);
        chars[6] = (char) (chars[24] ^ 3);
        chars[0] = (char) (chars[6] ^ 0x27);
        chars[4] = (char) (chars[5] ^ 0x1d);
        chars[11] = (char) (chars[0] ^ 0x2e);
        chars[28] = (char) (chars[5] ^ 0xa);
        chars[13] = (char) (chars[0] ^ 0x32);
        chars[26] = (char) (chars[8] ^ 5);
        chars[19] = (char) (chars[6] ^ 3);
        chars[7] = (char) (chars[10] ^ 0x2a);
        chars[18] = (char) (chars[4] ^ 0x1c);
        chars[27] = (char) (chars[16] ^ 0xf);
        chars[23] = (char) (chars[19] ^ 0x16);
        chars[15] = (char) (chars[23] ^ 1);
        chars[3] = (char) (chars[21] ^ 0x12);
        chars[1] = (char) (chars[15] ^ 0x24);
        chars[17] = (char) (chars[23] ^ 0x1a);
        chars[14] = (char) (chars[3] ^ 0x24);
        chars[12] = (char) (chars[19] ^ 0xb);
        chars[25] = (char) (chars[17] ^ 5);
        return chars;
    }

    /**
     * Builds an 18-char extendedFlags key seeded at slot 1 from 0x75d1 ^ i. Slot 10 is a plain
     * copy of slot 15.
     */
    private static char[] decodeString26(int i) {
        char[] chars = new char[18];
        chars[1] = (char) (0x75d1 ^ i);
        chars[5] = (char) (chars[1] ^ 0x24);
        chars[15] = (char) (chars[5] ^ 4);
        chars[10] = (char) (chars[15] ^ 0);
        chars[9] = (char) (chars[15] ^ 0xc);
        chars[11] = (char) (chars[1] ^ 0x37);
        chars[8] = (char) (chars[15] ^ 0x31);
        chars[16] = (char) (chars[11] ^ 0x1e);
        chars[4] = (char) (chars[15] ^ 0x28);
        chars[12] = (char) (chars[1] ^ 9);
        chars[2] = (char) (chars[15] ^ 0x33);
        chars[7] = (char) (chars[15] ^ 0xb);
        chars[6] = (char) (chars[1] ^ 0x2c);
        chars[0] = (char) (chars[6] ^ 0x21);
        chars[17] = (char) (chars[11] ^ 0x47);
        chars[3] = (char) (chars[11] ^ 0x31);
        chars[13] = (char) (chars[11] ^ 0x17);
        chars[14] = (char) (chars[10] ^ 0x13);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 8 from the low 16 bits of 0xffffa9f1 ^ i.
     */
    private static char[] decodeString27(int i) {
        char[] chars = new char[19];
        chars[8] = (char) (0xffffa9f1 ^ i);
        chars[0] = (char) (chars[8] ^ 0x1c);
        chars[17] = (char) (chars[0] ^ 0x7d);
        chars[16] = (char) (chars[0] ^ 0x24);
        chars[13] = (char) (chars[8] ^ 0x31);
        chars[7] = (char) (chars[17] ^ 0x5b);
        chars[1] = (char) (chars[8] ^ 0x11);
        chars[15] = (char) (chars[1] ^ 0x20);
        chars[14] = (char) (chars[15] ^ 0x13);
        chars[9] = (char) (chars[8] ^ 0x3d);
        chars[12] = (char) (chars[15] ^ 0x29);
        chars[10] = (char) (chars[16] ^ 9);
        chars[5] = (char) (chars[9] ^ 8);
        chars[11] = (char) (chars[17] ^ 0x47);
        chars[4] = (char) (chars[15] ^ 0x28);
        chars[3] = (char) (chars[9] ^ 0x2a);
        chars[18] = (char) (chars[17] ^ 7);
        chars[2] = (char) (chars[12] ^ 0x1a);
        chars[6] = (char) (chars[18] ^ 0x5b);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 18. Slots 10 and 13 are both slot 12 ^
     * 0x29, so they match.
     */
    private static char[] decodeString28(int i) {
        char[] chars = new char[19];
        chars[18] = (char) (0x6eac ^ i);
        chars[12] = (char) (chars[18] ^ 0x7d);
        chars[5] = (char) (chars[12] ^ 0x2d);
        chars[7] = (char) (chars[12] ^ 0x22);
        chars[16] = (char) (chars[5] ^ 0xd);
        chars[3] = (char) (chars[12] ^ 0xf);
        chars[4] = (char) (chars[5] ^ 0x2c);
        chars[13] = (char) (chars[12] ^ 0x29);
        chars[17] = (char) (chars[16] ^ 0x5f);
        chars[10] = (char) (chars[12] ^ 0x29);
        chars[9] = (char) (chars[5] ^ 8);
        chars[8] = (char) (chars[5] ^ 0x35);
        chars[15] = (char) (chars[17] ^ 0x56);
        chars[14] = (char) (chars[9] ^ 0x1f);
        chars[6] = (char) (chars[18] ^ 0x58);
        chars[1] = (char) (chars[6] ^ 0x2c);
        chars[0] = (char) (chars[14] ^ 0x3e);
        chars[2] = (char) (chars[10] ^ 0x33);
        chars[11] = (char) (chars[5] ^ 0x13);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 4; the other nine slots are set from it
     * through XOR chains.
     */
    private static char[] decodeString29(int i) {
        char[] chars = new char[10];
        chars[4] = (char) (0xfffff73f ^ i);
        chars[7] = (char) (chars[4] ^ 9);
        chars[5] = (char) (chars[7] ^ 0x1a);
        chars[1] = (char) (chars[4] ^ 0x33);
        chars[6] = (char) (chars[7] ^ 9);
        chars[9] = (char) (chars[4] ^ 0x54);
        chars[8] = (char) (chars[7] ^ 0x59);
        chars[0] = (char) (chars[5] ^ 0x37);
        chars[3] = (char) (chars[7] ^ 0x20);
        chars[2] = (char) (chars[9] ^ 0x72);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 4 from 0x47eb ^ i, with each other slot XORed
     * from one already set.
     */
    private static char[] decodeString30(int i) {
        char[] chars = new char[10];
        chars[4] = (char) (0x47eb ^ i);
        chars[0] = (char) (chars[4] ^ 0x24);
        chars[1] = (char) (chars[0] ^ 0x17);
        chars[2] = (char) (chars[1] ^ 0x15);
        chars[8] = (char) (chars[4] ^ 0x50);
        chars[3] = (char) (chars[1] ^ 0x1a);
        chars[9] = (char) (chars[4] ^ 0x57);
        chars[5] = (char) (chars[4] ^ 0x13);
        chars[7] = (char) (chars[0] ^ 0x2d);
        chars[6] = (char) (chars[8] ^ 0x50);
        return chars;
    }

    /**
     * Builds an 11-char legacyFlags key seeded at slot 6 from 0x34c5 ^ i.
     */
    private static char[] decodeString31(int i) {
        char[] chars = new char[11];
        chars[6] = (char) (0x34c5 ^ i);
        chars[7] = (char) (chars[6] ^ 0xf);
        chars[1] = (char) (chars[6] ^ 0x36);
        chars[5] = (char) (chars[1] ^ 0x3f);
        chars[0] = (char) (chars[1] ^ 6);
        chars[3] = (char) (chars[0] ^ 6);
        chars[2] = (char) (chars[1] ^ 0x69);
        chars[10] = (char) (chars[1] ^ 0x62);
        chars[4] = (char) (chars[6] ^ 0x14);
        chars[9] = (char) (chars[5] ^ 0xa);
        chars[8] = (char) (chars[5] ^ 3);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 9 from 0x92b ^ i; the rest follow by XOR.
     */
    private static char[] decodeString32(int i) {
        char[] chars = new char[10];
        chars[9] = (char) (0x92b ^ i);
        chars[3] = (char) (chars[9] ^ 0x7d);
        chars[7] = (char) (chars[9] ^ 0x5d);
        chars[6] = (char) (chars[3] ^ 0x29);
        chars[5] = (char) (chars[3] ^ 0x3a);
        chars[2] = (char) (chars[7] ^ 0x2f);
        chars[8] = (char) (chars[6] ^ 0x54);
        chars[0] = (char) (chars[7] ^ 0x2d);
        chars[4] = (char) (chars[2] ^ 0x26);
        chars[1] = (char) (chars[3] ^ 0x1a);
        return chars;
    }

    /**
     * Builds an 18-char baseFlags key seeded at slot 9. Slot 7 copies slot 15.
     */
    private static char[] decodeString33(int i) {
        char[] chars = new char[18];
        chars[9] = (char) (0x2487 ^ i);
        chars[15] = (char) (chars[9] ^ 0xc);
        chars[7] = (char) (chars[15] ^ 0);
        chars[12] = (char) (chars[15] ^ 0x1a);
        chars[2] = (char) (chars[15] ^ 0x2a);
        chars[17] = (char) (chars[7] ^ 0xc);
        chars[14] = (char) (chars[9] ^ 9);
        chars[4] = (char) (chars[14] ^ 0x1e);
        chars[3] = (char) (chars[2] ^ 0x13);
        chars[11] = (char) (chars[2] ^ 0x22);
        chars[5] = (char) (chars[7] ^ 6);
        chars[6] = (char) (chars[5] ^ 9);
        chars[16] = (char) (chars[5] ^ 1);
        chars[10] = (char) (chars[11] ^ 0x23);
        chars[8] = (char) (chars[12] ^ 0x1f);
        chars[13] = (char) (chars[16] ^ 0xb);
        chars[0] = (char) (chars[8] ^ 0x2d);
        chars[1] = (char) (chars[5] ^ 0x39);
        return chars;
    }

    /**
     * Builds a 9-char baseFlags key seeded at slot 0 from 0xa1c ^ i.
     */
    private static char[] decodeString34(int i) {
        char[] chars = new char[9];
        chars[0] = (char) (0xa1c ^ i);
        chars[5] = (char) (chars[0] ^ 0x37);
        chars[4] = (char) (chars[5] ^ 0x13);
        chars[2] = (char) (chars[5] ^ 0x35);
        chars[7] = (char) (chars[5] ^ 0x1a);
        chars[6] = (char) (chars[0] ^ 0x24);
        chars[1] = (char) (chars[6] ^ 0x33);
        chars[8] = (char) (chars[0] ^ 0x73);
        chars[3] = (char) (chars[6] ^ 0x29);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 1. Slot 0 copies slot 4, slots 13 and 15
     * are both slot 2 ^ 0x33, and slot 10 copies slot 15.
     */
    private static char[] decodeString35(int i) {
        char[] chars = new char[19];
        chars[1] = (char) (0xd54 ^ i);
        chars[2] = (char) (chars[1] ^ 0x13);
        chars[4] = (char) (chars[1] ^ 0xd);
        chars[11] = (char) (chars[4] ^ 0x3a);
        chars[0] = (char) (chars[4] ^ 0);
        chars[8] = (char) (chars[0] ^ 0x1c);
        chars[15] = (char) (chars[2] ^ 0x33);
        chars[3] = (char) (chars[8] ^ 0x17);
        chars[13] = (char) (chars[2] ^ 0x33);
        chars[14] = (char) (chars[8] ^ 0x22);
        chars[16] = (char) (chars[0] ^ 0x24);
        chars[18] = (char) (chars[2] ^ 0x64);
        chars[17] = (char) (chars[18] ^ 7);
        chars[7] = (char) (chars[13] ^ 0xd);
        chars[9] = (char) (chars[16] ^ 5);
        chars[12] = (char) (chars[17] ^ 0x79);
        chars[10] = (char) (chars[15] ^ 0);
        chars[5] = (char) (chars[10] ^ 0xc);
        chars[6] = (char) (chars[5] ^ 0xe);
        return chars;
    }

    /**
     * Builds a 10-char legacyFlags key seeded at slot 0 from the low 16 bits of 0xffffe6d2 ^ i.
     */
    private static char[] decodeString36(int i) {
        char[] chars = new char[10];
        chars[0] = (char) (0xffffe6d2 ^ i);
        chars[5] = (char) (chars[0] ^ 0x20);
        chars[7] = (char) (chars[5] ^ 0x1a);
        chars[8] = (char) (chars[7] ^ 0x5a);
        chars[1] = (char) (chars[5] ^ 0x26);
        chars[2] = (char) (chars[7] ^ 0x55);
        chars[9] = (char) (chars[8] ^ 4);
        chars[3] = (char) (chars[2] ^ 0x75);
        chars[6] = (char) (chars[2] ^ 0x5c);
        chars[4] = (char) (chars[3] ^ 0x29);
        return chars;
    }

    /**
     * Builds an 11-char legacyFlags key seeded at slot 3 from 0x2079 ^ i; each other slot is XORed
     * from one filled earlier.
     */
    private static char[] decodeString37(int i) {
        char[] chars = new char[11];
        chars[3] = (char) (0x2079 ^ i);
        chars[4] = (char) (chars[3] ^ 0x22);
        chars[6] = (char) (chars[4] ^ 0x14);
        chars[9] = (char) (chars[4] ^ 0x17);
        chars[2] = (char) (chars[3] ^ 0x69);
        chars[1] = (char) (chars[9] ^ 0x35);
        chars[8] = (char) (chars[4] ^ 0x1e);
        chars[0] = (char) (chars[4] ^ 0x24);
        chars[5] = (char) (chars[0] ^ 0x39);
        chars[10] = (char) (chars[5] ^ 0x5f);
        chars[7] = (char) (chars[5] ^ 6);
        return chars;
    }

    /**
     * Builds a 9-char legacyFlags key seeded at slot 7. Slot 6 copies slot 4.
     */
    private static char[] decodeString38(int i) {
        char[] chars = new char[9];
        chars[7] = (char) (0x5c38 ^ i);
        chars[1] = (char) (chars[7] ^ 0x3c);
        chars[2] = (char) (chars[7] ^ 0x55);
        chars[3] = (char) (chars[7] ^ 0x20);
        chars[8] = (char) (chars[3] ^ 0x79);
        chars[4] = (char) (chars[2] ^ 0x5c);
        chars[5] = (char) (chars[8] ^ 0x43);
        chars[6] = (char) (chars[4] ^ 0);
        chars[0] = (char) (chars[2] ^ 0x6f);
        return chars;
    }

    /**
     * Builds a 10-char legacyFlags key seeded at slot 6. Slot 4 copies it, and the rest derive
     * from slot 4.
     */
    private static char[] decodeString39(int i) {
        char[] chars = new char[10];
        chars[6] = (char) (0x4ca1 ^ i);
        chars[4] = (char) (chars[6] ^ 0);
        chars[9] = (char) (chars[4] ^ 0x54);
        chars[8] = (char) (chars[4] ^ 0x57);
        chars[7] = (char) (chars[4] ^ 9);
        chars[1] = (char) (chars[4] ^ 0x35);
        chars[3] = (char) (chars[8] ^ 0x7e);
        chars[2] = (char) (chars[8] ^ 0xb);
        chars[5] = (char) (chars[7] ^ 0x1a);
        chars[0] = (char) (chars[8] ^ 0x64);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 3. Slot 6 copies slot 4.
     */
    private static char[] decodeString40(int i) {
        char[] chars = new char[10];
        chars[3] = (char) (0xffffeaa3 ^ i);
        chars[4] = (char) (chars[3] ^ 0x29);
        chars[1] = (char) (chars[3] ^ 0x1a);
        chars[9] = (char) (chars[4] ^ 0x57);
        chars[0] = (char) (chars[9] ^ 0x73);
        chars[7] = (char) (chars[1] ^ 0x3a);
        chars[5] = (char) (chars[3] ^ 0x3a);
        chars[8] = (char) (chars[7] ^ 0x5e);
        chars[2] = (char) (chars[9] ^ 0x71);
        chars[6] = (char) (chars[4] ^ 0);
        return chars;
    }

    /**
     * Builds an 18-char extendedFlags key seeded at slot 5 from 0x5113 ^ i. Slot 13 copies slot
     * 15.
     */
    private static char[] decodeString41(int i) {
        char[] chars = new char[18];
        chars[5] = (char) (0x5113 ^ i);
        chars[6] = (char) (chars[5] ^ 8);
        chars[8] = (char) (chars[5] ^ 0x35);
        chars[12] = (char) (chars[6] ^ 0x25);
        chars[16] = (char) (chars[5] ^ 0xd);
        chars[15] = (char) (chars[12] ^ 0x29);
        chars[1] = (char) (chars[6] ^ 0x2c);
        chars[3] = (char) (chars[8] ^ 0x17);
        chars[17] = (char) (chars[8] ^ 0x66);
        chars[7] = (char) (chars[1] ^ 0x2b);
        chars[9] = (char) (chars[3] ^ 0x2a);
        chars[11] = (char) (chars[5] ^ 0x13);
        chars[14] = (char) (chars[16] ^ 0x1a);
        chars[10] = (char) (chars[7] ^ 0xb);
        chars[4] = (char) (chars[10] ^ 0x28);
        chars[2] = (char) (chars[4] ^ 0x1b);
        chars[0] = (char) (chars[2] ^ 0x1e);
        chars[13] = (char) (chars[15] ^ 0);
        return chars;
    }

    /**
     * Builds a 9-char baseFlags key seeded at slot 5 from 0x1a36 ^ i.
     */
    private static char[] decodeString42(int i) {
        char[] chars = new char[9];
        chars[5] = (char) (0x1a36 ^ i);
        chars[2] = (char) (chars[5] ^ 0x35);
        chars[0] = (char) (chars[2] ^ 2);
        chars[6] = (char) (chars[2] ^ 0x26);
        chars[3] = (char) (chars[6] ^ 0x29);
        chars[8] = (char) (chars[2] ^ 0x70);
        chars[4] = (char) (chars[0] ^ 0x24);
        chars[7] = (char) (chars[6] ^ 9);
        chars[1] = (char) (chars[8] ^ 0x65);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 9 from the low 16 bits of 0xffffb3f5 ^ i.
     */
    private static char[] decodeString43(int i) {
        char[] chars = new char[19];
        chars[9] = (char) (0xffffb3f5 ^ i);
        chars[13] = (char) (chars[9] ^ 0xc);
        chars[2] = (char) (chars[9] ^ 0x3f);
        chars[7] = (char) (chars[13] ^ 0xb);
        chars[14] = (char) (chars[2] ^ 0x20);
        chars[12] = (char) (chars[9] ^ 0x25);
        chars[5] = (char) (chars[13] ^ 4);
        chars[4] = (char) (chars[2] ^ 0x1b);
        chars[3] = (char) (chars[7] ^ 0x2d);
        chars[10] = (char) (chars[4] ^ 0x28);
        chars[1] = (char) (chars[9] ^ 0x2c);
        chars[6] = (char) (chars[2] ^ 0x3f);
        chars[0] = (char) (chars[4] ^ 5);
        chars[15] = (char) (chars[12] ^ 0x29);
        chars[16] = (char) (chars[5] ^ 0xd);
        chars[18] = (char) (chars[10] ^ 0x54);
        chars[11] = (char) (chars[1] ^ 0x37);
        chars[17] = (char) (chars[13] ^ 0x53);
        chars[8] = (char) (chars[3] ^ 0x17);
        return chars;
    }

    /**
     * Builds the 25-char key that is added to baseFlags only on API 27 and later, seeded at slot 3
     * from 0x3dfe ^ i.
     */
    private static char[] decodeString44(int i) {
        char[] chars = new char[25];
        chars[3] = (char) (0x3dfe ^ i);
        chars[21] = (char) (chars[3] ^ 0x18);
        chars[12] = (char) (chars[21] ^ 0x26);
        chars[7] = (char) (chars[12] ^ 7);
        chars[6] = (char) (chars[21] ^ 0x2e);
        chars[22] = (char) (chars[21] ^ 0x21);
        chars[11] = (char) (chars[12] ^ 1);
        chars[0] = (char) (chars[7] ^ 0x28);
        chars[20] = (char) (chars[6] ^ 2);
        chars[15] = (char) (chars[20] ^ 0x16);
        chars[13] = (char) (chars[20] ^ 0x17);
        chars[17] = (char) (chars[20] ^ 0xd);
        chars[5] = (char) (chars[7] ^ 6);
        chars[19] = (char) (chars[21] ^ 0x2d);
        chars[23] = (char) (chars[0] ^ 0x26);
        chars[8] = (char) (chars[12] ^ 2);
        chars[10] = (char) (chars[21] ^ 0xb);
        chars[18] = (char) (chars[0] ^ 0x2f);
        chars[24] = (char) (chars[20] ^ 0xc);
        chars[4] = (char) (chars[8] ^ 0x1e);
        chars[2] = (char) (chars[3] ^ 0x13);
        chars[16] = (char) (chars[0] ^ 0x20);
        chars[9] = (char) (chars[6] ^ 3);
        chars[14] = (char) (chars[0] ^ 0x35);
        chars[1] = (char) (chars[17] ^ 0x3f);
        return chars;
    }

    /**
     * Builds a 9-char legacyFlags key seeded at slot 1; each other slot is XOR-derived from one
     * already set.
     */
    private static char[] decodeString45(int i) {
        char[] chars = new char[9];
        chars[1] = (char) (0xffffddf8 ^ i);
        chars[8] = (char) (chars[1] ^ 0x61);
        chars[5] = (char) (chars[1] ^ 0x26);
        chars[4] = (char) (chars[1] ^ 0x35);
        chars[6] = (char) (chars[8] ^ 0x54);
        chars[2] = (char) (chars[4] ^ 0x5c);
        chars[0] = (char) (chars[6] ^ 0x33);
        chars[7] = (char) (chars[8] ^ 0x5d);
        chars[3] = (char) (chars[7] ^ 0x20);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 2 from the low 16 bits of 0xffff8483 ^ i.
     */
    private static char[] decodeString46(int i) {
        char[] chars = new char[10];
        chars[2] = (char) (0xffff8483 ^ i);
        chars[5] = (char) (chars[2] ^ 0x35);
        chars[0] = (char) (chars[2] ^ 2);
        chars[3] = (char) (chars[2] ^ 0xf);
        chars[7] = (char) (chars[2] ^ 0x2f);
        chars[6] = (char) (chars[5] ^ 0x13);
        chars[8] = (char) (chars[5] ^ 0x47);
        chars[1] = (char) (chars[0] ^ 0x17);
        chars[9] = (char) (chars[0] ^ 0x72);
        chars[4] = (char) (chars[9] ^ 0x56);
        return chars;
    }

    /**
     * Builds a 14-char key for the first auxFlags entry, seeded at slot 10 from 0x6d0a ^ i.
     */
    private static char[] decodeString47(int i) {
        char[] chars = new char[14];
        chars[10] = (char) (0x6d0a ^ i);
        chars[0] = (char) (chars[10] ^ 0x1b);
        chars[11] = (char) (chars[0] ^ 0x37);
        chars[3] = (char) (chars[10] ^ 0x1d);
        chars[5] = (char) (chars[0] ^ 0x39);
        chars[13] = (char) (chars[3] ^ 0x3e);
        chars[4] = (char) (chars[3] ^ 0x22);
        chars[7] = (char) (chars[0] ^ 0x3f);
        chars[1] = (char) (chars[13] ^ 0x3e);
        chars[6] = (char) (chars[4] ^ 0x14);
        chars[12] = (char) (chars[3] ^ 0x39);
        chars[8] = (char) (chars[7] ^ 5);
        chars[9] = (char) (chars[0] ^ 0x33);
        chars[2] = (char) (chars[11] ^ 0x59);
        return chars;
    }

    /**
     * Builds a 14-char baseFlags key seeded at slot 1, keeping only the low 16 bits of 0xffffc54c
     * ^ i.
     */
    private static char[] decodeString48(int i) {
        char[] chars = new char[14];
        chars[1] = (char) (0xffffc54c ^ i);
        chars[7] = (char) (chars[1] ^ 0x3f);
        chars[6] = (char) (chars[7] ^ 0xf);
        chars[0] = (char) (chars[7] ^ 0x28);
        chars[3] = (char) (chars[1] ^ 6);
        chars[5] = (char) (chars[3] ^ 0x3f);
        chars[13] = (char) (chars[7] ^ 7);
        chars[8] = (char) (chars[6] ^ 0xa);
        chars[9] = (char) (chars[7] ^ 0xc);
        chars[4] = (char) (chars[9] ^ 0x17);
        chars[10] = (char) (chars[3] ^ 0x1d);
        chars[12] = (char) (chars[10] ^ 0x24);
        chars[11] = (char) (chars[9] ^ 4);
        chars[2] = (char) (chars[0] ^ 2);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 6 from 0x17cc ^ i.
     */
    private static char[] decodeString49(int i) {
        char[] chars = new char[19];
        chars[6] = (char) (0x17cc ^ i);
        chars[13] = (char) (chars[6] ^ 0xc);
        chars[14] = (char) (chars[13] ^ 0x13);
        chars[8] = (char) (chars[14] ^ 0x22);
        chars[4] = (char) (chars[6] ^ 0x24);
        chars[17] = (char) (chars[13] ^ 0x50);
        chars[12] = (char) (chars[17] ^ 0x79);
        chars[2] = (char) (chars[12] ^ 0x1a);
        chars[5] = (char) (chars[17] ^ 0x54);
        chars[11] = (char) (chars[6] ^ 0x1b);
        chars[16] = (char) (chars[11] ^ 0x1e);
        chars[10] = (char) (chars[14] ^ 0x13);
        chars[7] = (char) (chars[8] ^ 0x3a);
        chars[3] = (char) (chars[5] ^ 0x22);
        chars[9] = (char) (chars[13] ^ 0xc);
        chars[15] = (char) (chars[4] ^ 0x28);
        chars[1] = (char) (chars[16] ^ 0x29);
        chars[0] = (char) (chars[11] ^ 0x3a);
        chars[18] = (char) (chars[7] ^ 0x5f);
        return chars;
    }

    /**
     * Builds a 9-char baseFlags key seeded at slot 0 from 0x1c93 ^ i.
     */
    private static char[] decodeString50(int i) {
        char[] chars = new char[9];
        chars[0] = (char) (0x1c93 ^ i);
        chars[7] = (char) (chars[0] ^ 0x2d);
        chars[3] = (char) (chars[7] ^ 0x20);
        chars[6] = (char) (chars[7] ^ 9);
        chars[8] = (char) (chars[7] ^ 0x58);
        chars[2] = (char) (chars[8] ^ 0x77);
        chars[1] = (char) (chars[0] ^ 0x17);
        chars[4] = (char) (chars[1] ^ 0x33);
        chars[5] = (char) (chars[7] ^ 0x1a);
        return chars;
    }

    /**
     * Builds a 17-char baseFlags key seeded at slot 3 from the low 16 bits of 0xffff8d1c ^ i.
     */
    private static char[] decodeString51(int i) {
        char[] chars = new char[17];
        chars[3] = (char) (0xffff8d1c ^ i);
        chars[4] = (char) (chars[3] ^ 0x22);
        chars[14] = (char) (chars[3] ^ 0x64);
        chars[0] = (char) (chars[3] ^ 0x11);
        chars[1] = (char) (chars[0] ^ 0x17);
        chars[16] = (char) (chars[0] ^ 0x73);
        chars[8] = (char) (chars[3] ^ 0x3c);
        chars[11] = (char) (chars[4] ^ 0x1b);
        chars[9] = (char) (chars[4] ^ 0x17);
        chars[15] = (char) (chars[1] ^ 0x64);
        chars[13] = (char) (chars[16] ^ 0x5a);
        chars[7] = (char) (chars[0] ^ 0x28);
        chars[10] = (char) (chars[8] ^ 0x24);
        chars[2] = (char) (chars[10] ^ 0xb);
        chars[6] = (char) (chars[7] ^ 0xf);
        chars[5] = (char) (chars[2] ^ 0x2c);
        chars[12] = (char) (chars[6] ^ 1);
        return chars;
    }

    /**
     * Builds an 18-char extendedFlags key seeded at slot 1. Slot 15 copies slot 10 and slot 13
     * copies slot 15.
     */
    private static char[] decodeString52(int i) {
        char[] chars = new char[18];
        chars[1] = (char) (0xfffff461 ^ i);
        chars[10] = (char) (chars[1] ^ 0x20);
        chars[16] = (char) (chars[1] ^ 0x29);
        chars[14] = (char) (chars[10] ^ 0x13);
        chars[2] = (char) (chars[1] ^ 0x13);
        chars[15] = (char) (chars[10] ^ 0);
        chars[9] = (char) (chars[15] ^ 0xc);
        chars[3] = (char) (chars[15] ^ 0x26);
        chars[12] = (char) (chars[15] ^ 0x29);
        chars[7] = (char) (chars[1] ^ 0x2d);
        chars[17] = (char) (chars[1] ^ 0x76);
        chars[5] = (char) (chars[16] ^ 5);
        chars[13] = (char) (chars[15] ^ 0);
        chars[4] = (char) (chars[17] ^ 0x7b);
        chars[0] = (char) (chars[2] ^ 0x1e);
        chars[6] = (char) (chars[5] ^ 0xe);
        chars[8] = (char) (chars[2] ^ 2);
        chars[11] = (char) (chars[3] ^ 0x31);
        return chars;
    }

    /**
     * Builds a 9-char legacyFlags key seeded at slot 8 from 0x7f1f ^ i.
     */
    private static char[] decodeString53(int i) {
        char[] chars = new char[9];
        chars[8] = (char) (0x7f1f ^ i);
        chars[7] = (char) (chars[8] ^ 0x5e);
        chars[2] = (char) (chars[7] ^ 0x55);
        chars[0] = (char) (chars[2] ^ 0x6f);
        chars[5] = (char) (chars[7] ^ 0x1a);
        chars[6] = (char) (chars[0] ^ 0x33);
        chars[3] = (char) (chars[0] ^ 0x1a);
        chars[4] = (char) (chars[3] ^ 0x29);
        chars[1] = (char) (chars[6] ^ 0x35);
        return chars;
    }

    /**
     * Builds a 17-char auxFlags key seeded at slot 14. Slots 6 and 10 are both slot 9 ^ 0x33.
     */
    private static char[] decodeString54(int i) {
        char[] chars = new char[17];
        chars[14] = (char) (0x5f3 ^ i);
        chars[3] = (char) (chars[14] ^ 0x23);
        chars[1] = (char) (chars[14] ^ 0x3f);
        chars[15] = (char) (chars[14] ^ 1);
        chars[9] = (char) (chars[15] ^ 0x38);
        chars[7] = (char) (chars[9] ^ 0x3a);
        chars[8] = (char) (chars[1] ^ 0xf);
        chars[10] = (char) (chars[9] ^ 0x33);
        chars[6] = (char) (chars[9] ^ 0x33);
        chars[5] = (char) (chars[14] ^ 0x19);
        chars[12] = (char) (chars[1] ^ 0x23);
        chars[0] = (char) (chars[3] ^ 0x1a);
        chars[11] = (char) (chars[9] ^ 0x24);
        chars[2] = (char) (chars[6] ^ 0x5d);
        chars[13] = (char) (chars[12] ^ 0x1a);
        chars[4] = (char) (chars[2] ^ 0x5d);
        chars[16] = (char) (chars[1] ^ 0x60);
        return chars;
    }

    /**
     * Builds a 17-char auxFlags key seeded at slot 4. Slot 9 copies slot 0.
     */
    private static char[] decodeString55(int i) {
        char[] chars = new char[17];
        chars[4] = (char) (0xffff98f4 ^ i);
        chars[7] = (char) (chars[4] ^ 9);
        chars[3] = (char) (chars[7] ^ 0x20);
        chars[2] = (char) (chars[3] ^ 0x74);
        chars[5] = (char) (chars[2] ^ 0x4e);
        chars[10] = (char) (chars[5] ^ 0x13);
        chars[16] = (char) (chars[2] ^ 9);
        chars[0] = (char) (chars[2] ^ 0x6e);
        chars[9] = (char) (chars[0] ^ 0);
        chars[8] = (char) (chars[0] ^ 9);
        chars[13] = (char) (chars[3] ^ 0x25);
        chars[11] = (char) (chars[13] ^ 0x1b);
        chars[14] = (char) (chars[9] ^ 0x39);
        chars[15] = (char) (chars[8] ^ 0x31);
        chars[6] = (char) (chars[7] ^ 9);
        chars[12] = (char) (chars[9] ^ 0x25);
        chars[1] = (char) (chars[12] ^ 0x23);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 0 from 0x372a ^ i.
     */
    private static char[] decodeString56(int i) {
        char[] chars = new char[10];
        chars[0] = (char) (0x372a ^ i);
        chars[7] = (char) (chars[0] ^ 0x2d);
        chars[9] = (char) (chars[0] ^ 0x70);
        chars[6] = (char) (chars[0] ^ 0x24);
        chars[5] = (char) (chars[6] ^ 0x13);
        chars[8] = (char) (chars[9] ^ 3);
        chars[2] = (char) (chars[9] ^ 0x72);
        chars[3] = (char) (chars[9] ^ 0x7d);
        chars[1] = (char) (chars[0] ^ 0x17);
        chars[4] = (char) (chars[2] ^ 0x26);
        return chars;
    }

    /**
     * Builds an 18-char key for the first extendedFlags entry, seeded at slot 15 from the low 16
     * bits of 0xffffd1ca ^ i.
     */
    private static char[] decodeString57(int i) {
        char[] chars = new char[18];
        chars[15] = (char) (0xffffd1ca ^ i);
        chars[6] = (char) (chars[15] ^ 0xc);
        chars[16] = (char) (chars[15] ^ 9);
        chars[4] = (char) (chars[6] ^ 0x24);
        chars[13] = (char) (chars[16] ^ 9);
        chars[9] = (char) (chars[16] ^ 5);
        chars[11] = (char) (chars[16] ^ 0x1e);
        chars[3] = (char) (chars[11] ^ 0x31);
        chars[2] = (char) (chars[6] ^ 0x3f);
        chars[17] = (char) (chars[13] ^ 0x54);
        chars[0] = (char) (chars[16] ^ 0x24);
        chars[5] = (char) (chars[16] ^ 0xd);
        chars[8] = (char) (chars[13] ^ 0x31);
        chars[7] = (char) (chars[6] ^ 7);
        chars[1] = (char) (chars[6] ^ 0x2c);
        chars[14] = (char) (chars[6] ^ 0x1f);
        chars[12] = (char) (chars[14] ^ 0x3a);
        chars[10] = (char) (chars[17] ^ 0x54);
        return chars;
    }

    /**
     * Builds a 9-char baseFlags key seeded at slot 3. Slots 4 and 6 are both slot 3 ^ 0x29.
     */
    private static char[] decodeString58(int i) {
        char[] chars = new char[9];
        chars[3] = (char) (0x65c0 ^ i);
        chars[1] = (char) (chars[3] ^ 0x1a);
        chars[7] = (char) (chars[1] ^ 0x3a);
        chars[6] = (char) (chars[3] ^ 0x29);
        chars[5] = (char) (chars[1] ^ 0x20);
        chars[4] = (char) (chars[3] ^ 0x29);
        chars[8] = (char) (chars[7] ^ 0x59);
        chars[0] = (char) (chars[4] ^ 0x24);
        chars[2] = (char) (chars[7] ^ 0x2f);
        return chars;
    }

    /**
     * Builds a 19-char key for the last extendedFlags entry, seeded at slot 10. Slot 5 copies slot
     * 9.
     */
    private static char[] decodeString59(int i) {
        char[] chars = new char[19];
        chars[10] = (char) (0x5a36 ^ i);
        chars[11] = (char) (chars[10] ^ 0x17);
        chars[9] = (char) (chars[11] ^ 0x1b);
        chars[4] = (char) (chars[10] ^ 0x2d);
        chars[2] = (char) (chars[9] ^ 0x3f);
        chars[12] = (char) (chars[11] ^ 0x3e);
        chars[17] = (char) (chars[9] ^ 0x5f);
        chars[5] = (char) (chars[9] ^ 0);
        chars[13] = (char) (chars[9] ^ 0xc);
        chars[16] = (char) (chars[12] ^ 0x20);
        chars[7] = (char) (chars[16] ^ 4);
        chars[18] = (char) (chars[16] ^ 0x5e);
        chars[1] = (char) (chars[16] ^ 0x29);
        chars[0] = (char) (chars[18] ^ 0x7a);
        chars[6] = (char) (chars[9] ^ 0xe);
        chars[3] = (char) (chars[9] ^ 0x2a);
        chars[14] = (char) (chars[16] ^ 0x1a);
        chars[8] = (char) (chars[3] ^ 0x17);
        chars[15] = (char) (chars[8] ^ 0x31);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 14. Slots 0 and 4 are both slot 14 ^ 0x3e.
     */
    private static char[] decodeString60(int i) {
        char[] chars = new char[19];
        chars[14] = (char) (0xffffad3b ^ i);
        chars[4] = (char) (chars[14] ^ 0x3e);
        chars[0] = (char) (chars[14] ^ 0x3e);
        chars[2] = (char) (chars[14] ^ 0x20);
        chars[9] = (char) (chars[2] ^ 0x3f);
        chars[13] = (char) (chars[9] ^ 0xc);
        chars[6] = (char) (chars[0] ^ 0x2f);
        chars[7] = (char) (chars[13] ^ 0xd);
        chars[5] = (char) (chars[0] ^ 0x21);
        chars[3] = (char) (chars[6] ^ 0x24);
        chars[1] = (char) (chars[13] ^ 0x20);
        chars[18] = (char) (chars[7] ^ 0x59);
        chars[8] = (char) (chars[1] ^ 0x11);
        chars[17] = (char) (chars[14] ^ 0x42);
        chars[10] = (char) (chars[9] ^ 0xc);
        chars[11] = (char) (chars[8] ^ 0x26);
        chars[12] = (char) (chars[3] ^ 0xf);
        chars[15] = (char) (chars[0] ^ 0x2d);
        chars[16] = (char) (chars[13] ^ 9);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 7 from 0x52c9 ^ i.
     */
    private static char[] decodeString61(int i) {
        char[] chars = new char[10];
        chars[7] = (char) (0x52c9 ^ i);
        chars[3] = (char) (chars[7] ^ 0x20);
        chars[9] = (char) (chars[7] ^ 0x5d);
        chars[8] = (char) (chars[7] ^ 0x5f);
        chars[0] = (char) (chars[9] ^ 0x70);
        chars[4] = (char) (chars[8] ^ 0x56);
        chars[1] = (char) (chars[4] ^ 0x33);
        chars[6] = (char) (chars[9] ^ 0x54);
        chars[5] = (char) (chars[8] ^ 0x45);
        chars[2] = (char) (chars[5] ^ 0x35);
        return chars;
    }

    /**
     * Builds a 17-char key for the last auxFlags entry, seeded at slot 3. Slot 0 copies slot 9.
     */
    private static char[] decodeString62(int i) {
        char[] chars = new char[17];
        chars[3] = (char) (0x7107 ^ i);
        chars[6] = (char) (chars[3] ^ 0x29);
        chars[11] = (char) (chars[3] ^ 0x3e);
        chars[8] = (char) (chars[11] ^ 0x2d);
        chars[15] = (char) (chars[8] ^ 0x31);
        chars[13] = (char) (chars[11] ^ 0x1b);
        chars[14] = (char) (chars[15] ^ 1);
        chars[1] = (char) (chars[14] ^ 0x3f);
        chars[9] = (char) (chars[15] ^ 0x38);
        chars[5] = (char) (chars[13] ^ 0x1f);
        chars[4] = (char) (chars[8] ^ 0x3a);
        chars[7] = (char) (chars[1] ^ 0x3c);
        chars[0] = (char) (chars[9] ^ 0);
        chars[10] = (char) (chars[15] ^ 0xb);
        chars[12] = (char) (chars[4] ^ 0x16);
        chars[16] = (char) (chars[1] ^ 0x63);
        chars[2] = (char) (chars[11] ^ 0x4a);
        return chars;
    }

    /**
     * Builds an 11-char legacyFlags key seeded at slot 9 from 0x418 ^ i.
     */
    private static char[] decodeString63(int i) {
        char[] chars = new char[11];
        chars[9] = (char) (0x418 ^ i);
        chars[0] = (char) (chars[9] ^ 0x33);
        chars[6] = (char) (chars[9] ^ 3);
        chars[10] = (char) (chars[9] ^ 0x56);
        chars[1] = (char) (chars[0] ^ 6);
        chars[4] = (char) (chars[1] ^ 0x22);
        chars[2] = (char) (chars[4] ^ 0x4b);
        chars[7] = (char) (chars[4] ^ 0x1b);
        chars[5] = (char) (chars[7] ^ 6);
        chars[3] = (char) (chars[10] ^ 0x63);
        chars[8] = (char) (chars[3] ^ 0x3c);
        return chars;
    }

    /**
     * Builds a 17-char baseFlags key seeded at slot 8. Slot 15 copies slot 16.
     */
    private static char[] decodeString64(int i) {
        char[] chars = new char[17];
        chars[8] = (char) (0x308 ^ i);
        chars[0] = (char) (chars[8] ^ 0x2d);
        chars[3] = (char) (chars[8] ^ 0x3c);
        chars[16] = (char) (chars[8] ^ 0x58);
        chars[1] = (char) (chars[16] ^ 0x62);
        chars[7] = (char) (chars[16] ^ 0x5d);
        chars[11] = (char) (chars[1] ^ 0x3f);
        chars[6] = (char) (chars[7] ^ 0xf);
        chars[15] = (char) (chars[16] ^ 0);
        chars[2] = (char) (chars[15] ^ 0x77);
        chars[12] = (char) (chars[1] ^ 0x31);
        chars[4] = (char) (chars[0] ^ 0x33);
        chars[10] = (char) (chars[15] ^ 0x7c);
        chars[9] = (char) (chars[10] ^ 0x2d);
        chars[5] = (char) (chars[10] ^ 0x27);
        chars[13] = (char) (chars[11] ^ 1);
        chars[14] = (char) (chars[0] ^ 0x75);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 14. Slot 10 copies slot 13.
     */
    private static char[] decodeString65(int i) {
        char[] chars = new char[19];
        chars[14] = (char) (0x4e52 ^ i);
        chars[1] = (char) (chars[14] ^ 0x33);
        chars[13] = (char) (chars[1] ^ 0x20);
        chars[2] = (char) (chars[14] ^ 0x20);
        chars[16] = (char) (chars[2] ^ 0x3a);
        chars[7] = (char) (chars[16] ^ 4);
        chars[12] = (char) (chars[16] ^ 0x20);
        chars[8] = (char) (chars[14] ^ 0x22);
        chars[11] = (char) (chars[13] ^ 0x17);
        chars[9] = (char) (chars[11] ^ 0x1b);
        chars[4] = (char) (chars[11] ^ 0x3a);
        chars[17] = (char) (chars[2] ^ 0x64);
        chars[0] = (char) (chars[12] ^ 4);
        chars[3] = (char) (chars[7] ^ 0x2b);
        chars[18] = (char) (chars[11] ^ 0x43);
        chars[15] = (char) (chars[3] ^ 0x26);
        chars[10] = (char) (chars[13] ^ 0);
        chars[5] = (char) (chars[1] ^ 0x2c);
        chars[6] = (char) (chars[10] ^ 2);
        return chars;
    }

    /**
     * Builds a 9-char legacyFlags key seeded at slot 4 from 0x988 ^ i.
     */
    private static char[] decodeString66(int i) {
        char[] chars = new char[9];
        chars[4] = (char) (0x988 ^ i);
        chars[2] = (char) (chars[4] ^ 0x5c);
        chars[1] = (char) (chars[2] ^ 0x69);
        chars[3] = (char) (chars[4] ^ 0x29);
        chars[0] = (char) (chars[2] ^ 0x6f);
        chars[8] = (char) (chars[1] ^ 0x64);
        chars[5] = (char) (chars[3] ^ 0x3a);
        chars[7] = (char) (chars[2] ^ 0x55);
        chars[6] = (char) (chars[7] ^ 9);
        return chars;
    }

    /**
     * Builds a 10-char baseFlags key seeded at slot 7. Slot 6 copies slot 4.
     */
    private static char[] decodeString67(int i) {
        char[] chars = new char[10];
        chars[7] = (char) (0xffffd1b0 ^ i);
        chars[4] = (char) (chars[7] ^ 9);
        chars[6] = (char) (chars[4] ^ 0);
        chars[2] = (char) (chars[4] ^ 0x26);
        chars[0] = (char) (chars[6] ^ 0x24);
        chars[5] = (char) (chars[0] ^ 0x37);
        chars[1] = (char) (chars[2] ^ 0x15);
        chars[8] = (char) (chars[2] ^ 0x70);
        chars[3] = (char) (chars[0] ^ 0xd);
        chars[9] = (char) (chars[5] ^ 0x44);
        return chars;
    }

    /**
     * Builds a 14-char legacyFlags key seeded at slot 5. Slots 1 and 3 are both slot 5 ^ 0x3f.
     */
    private static char[] decodeString68(int i) {
        char[] chars = new char[14];
        chars[5] = (char) (0x13c3 ^ i);
        chars[2] = (char) (chars[5] ^ 0x56);
        chars[1] = (char) (chars[5] ^ 0x3f);
        chars[9] = (char) (chars[5] ^ 0xa);
        chars[12] = (char) (chars[2] ^ 0x7d);
        chars[3] = (char) (chars[5] ^ 0x3f);
        chars[4] = (char) (chars[1] ^ 0x22);
        chars[6] = (char) (chars[3] ^ 0x36);
        chars[10] = (char) (chars[12] ^ 0x77);
        chars[7] = (char) (chars[3] ^ 0x39);
        chars[0] = (char) (chars[3] ^ 6);
        chars[8] = (char) (chars[2] ^ 0x55);
        chars[13] = (char) (chars[10] ^ 0x61);
        chars[11] = (char) (chars[0] ^ 0x1e);
        return chars;
    }

    /**
     * Builds a 10-char legacyFlags key seeded at slot 1 from 0x32ec ^ i.
     */
    private static char[] decodeString69(int i) {
        char[] chars = new char[10];
        chars[1] = (char) (0x32ec ^ i);
        chars[2] = (char) (chars[1] ^ 0x69);
        chars[3] = (char) (chars[1] ^ 0x1c);
        chars[6] = (char) (chars[1] ^ 0x35);
        chars[8] = (char) (chars[2] ^ 8);
        chars[5] = (char) (chars[2] ^ 0x4f);
        chars[9] = (char) (chars[5] ^ 0x47);
        chars[7] = (char) (chars[8] ^ 0x5d);
        chars[4] = (char) (chars[9] ^ 0x54);
        chars[0] = (char) (chars[6] ^ 0x33);
        return chars;
    }

    /**
     * Builds an 18-char extendedFlags key seeded at slot 9. Slot 15 copies slot 10.
     */
    private static char[] decodeString70(int i) {
        char[] chars = new char[18];
        chars[9] = (char) (0xffffa067 ^ i);
        chars[6] = (char) (chars[9] ^ 0xe);
        chars[12] = (char) (chars[9] ^ 0x25);
        chars[8] = (char) (chars[6] ^ 0x33);
        chars[11] = (char) (chars[12] ^ 0x3e);
        chars[16] = (char) (chars[9] ^ 5);
        chars[1] = (char) (chars[6] ^ 0x22);
        chars[2] = (char) (chars[12] ^ 0x1a);
        chars[13] = (char) (chars[1] ^ 0x20);
        chars[3] = (char) (chars[1] ^ 6);
        chars[17] = (char) (chars[6] ^ 0x51);
        chars[5] = (char) (chars[1] ^ 0x2c);
        chars[14] = (char) (chars[13] ^ 0x13);
        chars[0] = (char) (chars[11] ^ 0x3a);
        chars[4] = (char) (chars[8] ^ 0x1c);
        chars[10] = (char) (chars[16] ^ 9);
        chars[7] = (char) (chars[12] ^ 0x24);
        chars[15] = (char) (chars[10] ^ 0);
        return chars;
    }

    /**
     * Builds a 10-char legacyFlags key seeded at slot 5 from 0x3a4 ^ i.
     */
    private static char[] decodeString71(int i) {
        char[] chars = new char[10];
        chars[5] = (char) (0x3a4 ^ i);
        chars[6] = (char) (chars[5] ^ 0x13);
        chars[1] = (char) (chars[6] ^ 0x35);
        chars[7] = (char) (chars[5] ^ 0x1a);
        chars[4] = (char) (chars[1] ^ 0x35);
        chars[0] = (char) (chars[1] ^ 6);
        chars[2] = (char) (chars[6] ^ 0x5c);
        chars[3] = (char) (chars[7] ^ 0x20);
        chars[8] = (char) (chars[0] ^ 0x62);
        chars[9] = (char) (chars[7] ^ 0x5d);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 6 from 0x3492 ^ i.
     */
    private static char[] decodeString72(int i) {
        char[] chars = new char[19];
        chars[6] = (char) (0x3492 ^ i);
        chars[0] = (char) (chars[6] ^ 0x21);
        chars[2] = (char) (chars[0] ^ 0x1e);
        chars[11] = (char) (chars[2] ^ 0x24);
        chars[15] = (char) (chars[11] ^ 0x17);
        chars[16] = (char) (chars[2] ^ 0x3a);
        chars[1] = (char) (chars[2] ^ 0x13);
        chars[17] = (char) (chars[16] ^ 0x58);
        chars[18] = (char) (chars[16] ^ 0x5d);
        chars[12] = (char) (chars[18] ^ 0x7d);
        chars[3] = (char) (chars[2] ^ 0x15);
        chars[10] = (char) (chars[12] ^ 0x29);
        chars[4] = (char) (chars[0] ^ 5);
        chars[14] = (char) (chars[3] ^ 0x35);
        chars[8] = (char) (chars[14] ^ 0x22);
        chars[7] = (char) (chars[0] ^ 0x26);
        chars[13] = (char) (chars[0] ^ 0x2d);
        chars[9] = (char) (chars[12] ^ 0x25);
        chars[5] = (char) (chars[17] ^ 0x55);
        return chars;
    }

    /**
     * Builds a 19-char extendedFlags key seeded at slot 6 from the low 16 bits of 0xffffa32d ^ i.
     */
    private static char[] decodeString73(int i) {
        char[] chars = new char[19];
        chars[6] = (char) (0xffffa32d ^ i);
        chars[16] = (char) (chars[6] ^ 0xb);
        chars[18] = (char) (chars[6] ^ 0x56);
        chars[7] = (char) (chars[18] ^ 0x59);
        chars[0] = (char) (chars[6] ^ 0x2f);
        chars[10] = (char) (chars[18] ^ 0x54);
        chars[3] = (char) (chars[6] ^ 0x24);
        chars[12] = (char) (chars[16] ^ 0x20);
        chars[2] = (char) (chars[6] ^ 0x31);
        chars[11] = (char) (chars[7] ^ 0x1a);
        chars[9] = (char) (chars[10] ^ 0xc);
        chars[1] = (char) (chars[9] ^ 0x2c);
        chars[15] = (char) (chars[2] ^ 0x33);
        chars[5] = (char) (chars[0] ^ 0x21);
        chars[13] = (char) (chars[7] ^ 0xd);
        chars[14] = (char) (chars[0] ^ 0x3e);
        chars[17] = (char) (chars[15] ^ 0x53);
        chars[4] = (char) (chars[2] ^ 0x1e);
        chars[8] = (char) (chars[3] ^ 0x17);
        return chars;
    }

    /**
     * Builds an 18-char extendedFlags key seeded at slot 13 from 0x36b9 ^ i. Slot 15 copies slot
     * 13.
     */
    private static char[] decodeString74(int i) {
        char[] chars = new char[18];
        chars[13] = (char) (0x36b9 ^ i);
        chars[8] = (char) (chars[13] ^ 0x31);
        chars[1] = (char) (chars[13] ^ 0x20);
        chars[6] = (char) (chars[8] ^ 0x33);
        chars[15] = (char) (chars[13] ^ 0);
        chars[0] = (char) (chars[6] ^ 0x2f);
        chars[14] = (char) (chars[6] ^ 0x11);
        chars[17] = (char) (chars[1] ^ 0x77);
        chars[2] = (char) (chars[17] ^ 0x64);
        chars[16] = (char) (chars[17] ^ 0x5e);
        chars[10] = (char) (chars[8] ^ 0x31);
        chars[7] = (char) (chars[2] ^ 0x3e);
        chars[12] = (char) (chars[17] ^ 0x7e);
        chars[5] = (char) (chars[2] ^ 0x3f);
        chars[9] = (char) (chars[17] ^ 0x5b);
        chars[3] = (char) (chars[7] ^ 0x2b);
        chars[4] = (char) (chars[16] ^ 0x24);
        chars[11] = (char) (chars[4] ^ 0x3a);
        return chars;
    }
}
