/*
 * Holds constants built once, when the interface is first initialised: three compiled regular
 * expressions, a four-element string array with a read-only list view of it, and a six-element
 * string array with its own list view. Interface fields are implicitly public, static and final,
 * and they are initialised in textual order, each by the static builder declared next to it. Every
 * builder fills a char array in which one slot comes from a XOR of two constants and the others
 * are derived from slots already filled. The builder then interns the finished string.
 */
package com.huawei.hms.analytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public interface KeyPatterns {
    /**
     * This is evaluated during interface initialisation. If the built text is not valid regex
     * syntax, Pattern.compile throws, initialisation of the whole interface fails, and none of its
     * constants becomes usable.
     */
    Pattern firstPattern = buildFirstPattern();

    // Each pattern and string is assembled at runtime from XOR-encoded characters.
    static Pattern buildFirstPattern() {
        // Each of the 36 slots is assigned exactly once below. A slot left unassigned would stay
        // as the char zero and end up inside the pattern text.
        char[] chars = new char[36];
        // Index 4 is the seed, and the cast keeps only the low 16 bits of the int XOR. Every later
        // line reads only indexes set above it, so moving a line upward can silently change the
        // pattern.
        chars[4] = (char) (0xcb ^ 0xb1);
        chars[6] = (char) (chars[4] ^ 0x57);
        chars[34] = (char) (chars[4] ^ 0x50);
        chars[15] = (char) (chars[4] ^ 0x52);
        chars[2] = (char) (chars[15] ^ 0x49);
        chars[31] = (char) (chars[4] ^ 0x27);
        chars[35] = (char) (chars[31] ^ 0x79);
        chars[7] = (char) (chars[31] ^ 7);
        chars[20] = (char) (chars[34] ^ 0x4b);
        chars[33] = (char) (chars[2] ^ 0x48);
        chars[11] = (char) (chars[2] ^ 0x3e);
        chars[26] = (char) (chars[7] ^ 0x6a);
        chars[9] = (char) (chars[15] ^ 5);
        chars[29] = (char) (chars[15] ^ 0x77);
        chars[17] = (char) (chars[2] ^ 0x12);
        chars[23] = (char) (chars[31] ^ 0x1c);
        chars[8] = (char) (chars[20] ^ 0x51);
        chars[14] = (char) (chars[26] ^ 0x1b);
        chars[16] = (char) (chars[14] ^ 0x77);
        chars[32] = (char) (chars[17] ^ 0x58);
        chars[1] = (char) (chars[11] ^ 4);
        chars[25] = (char) (chars[16] ^ 6);
        chars[19] = (char) (chars[17] ^ 0x28);
        chars[27] = (char) (chars[17] ^ 0x5e);
        chars[5] = (char) (chars[27] ^ 0x6c);
        // A mask of zero copies a value, so index 30 always holds the same char as index 9.
        chars[30] = (char) (chars[9] ^ 0);
        chars[28] = (char) (chars[1] ^ 0x62);
        chars[3] = (char) (chars[1] ^ 0x76);
        chars[24] = (char) (chars[33] ^ 4);
        chars[10] = (char) (chars[19] ^ 0x62);
        chars[12] = (char) (chars[11] ^ 0x72);
        chars[0] = (char) (chars[10] ^ 0x67);
        chars[13] = (char) (chars[34] ^ 0x77);
        chars[22] = (char) (chars[19] ^ 0x21);
        chars[18] = (char) (chars[13] ^ 0x76);
        chars[21] = (char) (chars[18] ^ 6);
        // The finished text is compiled exactly once. The resulting Pattern is immutable and can
        // be shared across threads.
        return Pattern.compile(new String(chars).intern());
    }

    /**
     * No builder reads another field, so the three pattern fields do not depend on one another's
     * order.
     */
    Pattern secondPattern = buildSecondPattern();

    static Pattern buildSecondPattern() {
        // Each of these 39 slots is also assigned exactly once, again starting from a single seed
        // at index 3.
        char[] chars = new char[39];
        chars[3] = (char) (0x75a2 ^ 0x75d8);
        // Indexes 23 and 27 come from index 3 with the same mask, so they always hold the same
        // char. The same holds for indexes 14 and 35 below.
        chars[23] = (char) (chars[3] ^ 0x21);
        chars[27] = (char) (chars[3] ^ 0x21);
        chars[7] = (char) (chars[23] ^ 4);
        chars[32] = (char) (chars[27] ^ 0x76);
        chars[38] = (char) (chars[27] ^ 0x71);
        chars[29] = (char) (chars[38] ^ 7);
        chars[22] = (char) (chars[38] ^ 0x56);
        chars[34] = (char) (chars[29] ^ 0x1d);
        chars[30] = (char) (chars[27] ^ 0x21);
        chars[14] = (char) (chars[3] ^ 0x57);
        chars[16] = (char) (chars[27] ^ 0x6b);
        chars[4] = (char) (chars[27] ^ 0x1a);
        chars[21] = (char) (chars[16] ^ 0x1a);
        chars[9] = (char) (chars[34] ^ 0x6b);
        chars[2] = (char) (chars[4] ^ 0x6c);
        chars[10] = (char) (chars[34] ^ 0x51);
        chars[1] = (char) (chars[23] ^ 0x3a);
        chars[13] = (char) (chars[23] ^ 0x1a);
        chars[35] = (char) (chars[3] ^ 0x57);
        chars[6] = (char) (chars[21] ^ 0x70);
        chars[36] = (char) (chars[22] ^ 0x45);
        chars[37] = (char) (chars[30] ^ 0x27);
        chars[28] = (char) (chars[3] ^ 0x1b);
        chars[12] = (char) (chars[21] ^ 0x50);
        chars[25] = (char) (chars[7] ^ 0x7b);
        chars[19] = (char) (chars[37] ^ 2);
        chars[31] = (char) (chars[38] ^ 0x6b);
        chars[11] = (char) (chars[30] ^ 0x57);
        chars[33] = (char) (chars[31] ^ 0x1b);
        // Because the mask is zero, index 5 repeats index 2, and index 26 below repeats index 37
        // in the same way.
        chars[5] = (char) (chars[2] ^ 0);
        chars[0] = (char) (chars[19] ^ 4);
        chars[26] = (char) (chars[37] ^ 0);
        chars[20] = (char) (chars[13] ^ 0x1c);
        chars[17] = (char) (chars[12] ^ 0x57);
        chars[24] = (char) (chars[12] ^ 0x26);
        chars[15] = (char) (chars[25] ^ 0x7e);
        chars[8] = (char) (chars[27] ^ 6);
        chars[18] = (char) (chars[23] ^ 0x62);
        return Pattern.compile(new String(chars).intern());
    }

    Pattern thirdPattern = buildThirdPattern();

    static Pattern buildThirdPattern() {
        // There are 38 slots here, each assigned once, with index 11 as the seed.
        char[] chars = new char[38];
        chars[11] = (char) (0xffffe87a ^ 0xffffe800);
        chars[6] = (char) (chars[11] ^ 0x20);
        // Zero masks here and below make index 29 a copy of 11, 13 a copy of 5, 31 a copy of 34
        // and 27 a copy of 1. Indexes 6 and 14 share one mask off index 11, so they are equal too.
        chars[29] = (char) (chars[11] ^ 0);
        chars[24] = (char) (chars[11] ^ 0x5e);
        chars[7] = (char) (chars[24] ^ 0x79);
        chars[3] = (char) (chars[24] ^ 0x5e);
        chars[5] = (char) (chars[29] ^ 0x57);
        chars[14] = (char) (chars[11] ^ 0x20);
        chars[28] = (char) (chars[3] ^ 0x57);
        chars[35] = (char) (chars[5] ^ 0x14);
        chars[9] = (char) (chars[24] ^ 0x45);
        chars[2] = (char) (chars[9] ^ 0x4c);
        chars[13] = (char) (chars[5] ^ 0);
        chars[15] = (char) (chars[35] ^ 9);
        chars[37] = (char) (chars[6] ^ 0x70);
        chars[34] = (char) (chars[37] ^ 7);
        chars[22] = (char) (chars[11] ^ 0x21);
        chars[26] = (char) (chars[34] ^ 0x76);
        chars[30] = (char) (chars[3] ^ 0x3b);
        chars[4] = (char) (chars[37] ^ 0x6b);
        chars[1] = (char) (chars[4] ^ 0x20);
        chars[33] = (char) (chars[6] ^ 0x6a);
        chars[8] = (char) (chars[6] ^ 1);
        chars[17] = (char) (chars[6] ^ 0x63);
        chars[20] = (char) (chars[34] ^ 7);
        chars[12] = (char) (chars[34] ^ 0x6c);
        chars[36] = (char) (chars[17] ^ 0x64);
        chars[31] = (char) (chars[34] ^ 0);
        chars[25] = (char) (chars[26] ^ 6);
        chars[23] = (char) (chars[9] ^ 0x3d);
        chars[19] = (char) (chars[9] ^ 0x3c);
        chars[10] = (char) (chars[20] ^ 7);
        chars[0] = (char) (chars[28] ^ 0x76);
        chars[32] = (char) (chars[25] ^ 7);
        chars[21] = (char) (chars[19] ^ 0x21);
        chars[16] = (char) (chars[24] ^ 9);
        chars[18] = (char) (chars[9] ^ 0x3e);
        chars[27] = (char) (chars[1] ^ 0);
        return Pattern.compile(new String(chars).intern());
    }

    /**
     * This array must be initialised before tokenList, which wraps it.
     */
    String[] tokenArray = buildTokenArray();

    static String[] buildTokenArray() {
        String[] tokens = new String[4];
        // third and fourth are built before tokens[0] and tokens[1] but stored after them, so the
        // array order runs 0 to 3 whatever the order of assembly.
        char[] thirdChars = new char[2];
        thirdChars[1] = (char) (0x4829 ^ 0x486e);
        thirdChars[0] = (char) (thirdChars[1] ^ 0x14);
        String third = new String(thirdChars).intern();
        char[] fourthChars = new char[2];
        fourthChars[1] = (char) (0x72da ^ 0x728f);
        fourthChars[0] = (char) (fourthChars[1] ^ 7);
        String fourth = new String(fourthChars).intern();
        char[] firstChars = new char[2];
        // Each two-char token seeds one slot and derives the other from it; here slot 0 is the
        // seed, while the other three seed slot 1.
        firstChars[0] = (char) (0x555c ^ 0x551f);
        firstChars[1] = (char) (firstChars[0] ^ 0xd);
        tokens[0] = new String(firstChars).intern();
        char[] secondChars = new char[2];
        secondChars[1] = (char) (0xffff9e46 ^ 0xffff9e03);
        secondChars[0] = (char) (secondChars[1] ^ 1);
        tokens[1] = new String(secondChars).intern();
        tokens[2] = third;
        tokens[3] = fourth;
        return tokens;
    }

    /**
     * This must stay declared after tokenArray. If it were moved earlier, tokenArray would still
     * be null here, and Arrays.asList would throw NullPointerException during initialisation. The
     * list is a read-only view backed by the array: it rejects add, remove and set, yet any value
     * written into tokenArray's elements shows through it.
     */
    List<String> tokenList = Collections.unmodifiableList(Arrays.asList(KeyPatterns.tokenArray));

    String[] nameArray = buildNameArray();

    static String[] buildNameArray() {
        // There are six names with lengths 7, 9, 14, 18, 14 and 11, stored at indexes 0 to 5 in
        // the order they are built. Each name has its own buffer and seed.
        String[] names = new String[6];
        char[] firstChars = new char[7];
        firstChars[5] = (char) (0xffffe207 ^ 0xffffe246);
        // The zero mask makes index 0 a copy of index 5.
        firstChars[0] = (char) (firstChars[5] ^ 0);
        firstChars[3] = (char) (firstChars[5] ^ 0x1e);
        firstChars[2] = (char) (firstChars[0] ^ 2);
        firstChars[6] = (char) (firstChars[0] ^ 6);
        firstChars[1] = (char) (firstChars[2] ^ 4);
        firstChars[4] = (char) (firstChars[3] ^ 0xb);
        names[0] = new String(firstChars).intern();
        char[] secondChars = new char[9];
        secondChars[3] = (char) (0xfffff853 ^ 0xfffff820);
        secondChars[7] = (char) (secondChars[3] ^ 0x32);
        secondChars[2] = (char) (secondChars[7] ^ 0x20);
        secondChars[1] = (char) (secondChars[3] ^ 1);
        secondChars[6] = (char) (secondChars[2] ^ 0x35);
        secondChars[8] = (char) (secondChars[3] ^ 0x34);
        secondChars[5] = (char) (secondChars[3] ^ 0x2c);
        secondChars[4] = (char) (secondChars[8] ^ 0x2f);
        secondChars[0] = (char) (secondChars[2] ^ 0x22);
        names[1] = new String(secondChars).intern();
        char[] thirdChars = new char[14];
        thirdChars[10] = (char) (0x5a8c ^ 0x5ad8);
        thirdChars[7] = (char) (thirdChars[10] ^ 0xb);
        thirdChars[12] = (char) (thirdChars[7] ^ 0x2c);
        thirdChars[1] = (char) (thirdChars[10] ^ 0x13);
        // Indexes 4 and 0 copy indexes 10 and 5 through zero masks.
        thirdChars[4] = (char) (thirdChars[10] ^ 0);
        thirdChars[5] = (char) (thirdChars[10] ^ 0x15);
        thirdChars[0] = (char) (thirdChars[5] ^ 0);
        thirdChars[11] = (char) (thirdChars[7] ^ 0x3a);
        thirdChars[2] = (char) (thirdChars[7] ^ 0x1c);
        thirdChars[3] = (char) (thirdChars[1] ^ 0x18);
        thirdChars[13] = (char) (thirdChars[5] ^ 0x35);
        thirdChars[9] = (char) (thirdChars[13] ^ 0x36);
        thirdChars[8] = (char) (thirdChars[12] ^ 0x32);
        thirdChars[6] = (char) (thirdChars[7] ^ 0x18);
        names[2] = new String(thirdChars).intern();
        char[] fourthChars = new char[18];
        fourthChars[17] = (char) (0xffffd6f5 ^ 0xffffd692);
        fourthChars[9] = (char) (fourthChars[17] ^ 0x17);
        fourthChars[15] = (char) (fourthChars[9] ^ 0x19);
        fourthChars[5] = (char) (fourthChars[17] ^ 0x26);
        fourthChars[1] = (char) (fourthChars[9] ^ 0x37);
        fourthChars[4] = (char) (fourthChars[5] ^ 0x15);
        fourthChars[14] = (char) (fourthChars[1] ^ 0x2c);
        fourthChars[16] = (char) (fourthChars[1] ^ 0x29);
        fourthChars[10] = (char) (fourthChars[15] ^ 0x19);
        fourthChars[3] = (char) (fourthChars[10] ^ 0x2f);
        fourthChars[13] = (char) (fourthChars[15] ^ 7);
        fourthChars[7] = (char) (fourthChars[13] ^ 0x31);
        fourthChars[8] = (char) (fourthChars[15] ^ 0x28);
        fourthChars[2] = (char) (fourthChars[9] ^ 0x33);
        fourthChars[11] = (char) (fourthChars[17] ^ 0x2b);
        fourthChars[6] = (char) (fourthChars[15] ^ 0x2e);
        fourthChars[12] = (char) (fourthChars[16] ^ 7);
        fourthChars[0] = (char) (fourthChars[14] ^ 0x2a);
        names[3] = new String(fourthChars).intern();
        char[] fifthChars = new char[14];
        fifthChars[6] = (char) (0x1c5 ^ 0x182);
        fifthChars[5] = (char) (fifthChars[6] ^ 6);
        fifthChars[7] = (char) (fifthChars[6] ^ 0x18);
        fifthChars[12] = (char) (fifthChars[7] ^ 0x36);
        fifthChars[3] = (char) (fifthChars[6] ^ 0x18);
        // Index 1 copies the seed at index 6.
        fifthChars[1] = (char) (fifthChars[6] ^ 0);
        fifthChars[9] = (char) (fifthChars[12] ^ 6);
        fifthChars[13] = (char) (fifthChars[3] ^ 0x38);
        fifthChars[0] = (char) (fifthChars[9] ^ 0x2e);
        fifthChars[4] = (char) (fifthChars[5] ^ 0x15);
        fifthChars[8] = (char) (fifthChars[5] ^ 2);
        // This uses the same source and mask as index 8, so indexes 2 and 8 hold the same char.
        fifthChars[2] = (char) (fifthChars[5] ^ 2);
        fifthChars[10] = (char) (fifthChars[3] ^ 0x31);
        fifthChars[11] = (char) (fifthChars[9] ^ 9);
        names[4] = new String(fifthChars).intern();
        char[] sixthChars = new char[11];
        sixthChars[5] = (char) (0x4616 ^ 0x4657);
        sixthChars[4] = (char) (sixthChars[5] ^ 0x15);
        sixthChars[7] = (char) (sixthChars[4] ^ 0xb);
        sixthChars[6] = (char) (sixthChars[4] ^ 0x13);
        sixthChars[2] = (char) (sixthChars[4] ^ 0x17);
        sixthChars[3] = (char) (sixthChars[2] ^ 0x1c);
        sixthChars[8] = (char) (sixthChars[3] ^ 0x16);
        sixthChars[0] = (char) (sixthChars[4] ^ 0x15);
        // Index 9 copies the seed at index 5.
        sixthChars[9] = (char) (sixthChars[5] ^ 0);
        sixthChars[10] = (char) (sixthChars[4] ^ 0x19);
        sixthChars[1] = (char) (sixthChars[2] ^ 4);
        names[5] = new String(sixthChars).intern();
        return names;
    }

    /**
     * The same ordering rule as tokenList applies: nameArray must already be built when this line
     * runs. The view is read-only, but it reflects the array's contents.
     */
    List<String> nameList = Collections.unmodifiableList(Arrays.asList(KeyPatterns.nameArray));
}
