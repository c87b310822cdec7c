/*
 * Maps integer result codes to message texts and wraps a code with its text in a small value
 * object. A static initializer fills one shared HashMap once, at class initialization. It builds
 * each text in a char array whose slots are derived by XOR steps, then stores the interned String
 * under its code. fromCode and messageForCode both read that map. For a code with no entry they
 * fall back to the entry under 10000, so they return a text even for unknown codes. toString
 * renders an instance's code and message between two text pieces that are built at runtime the
 * same way.
 */
package com.huawei.location.lite.common.http.exception;

import java.util.HashMap;
import java.util.Map;

/**
 * Pairs one integer code with its message text. Both fields are public and mutable, and the
 * constructor checks nothing. An instance can therefore hold a code that has no entry in
 * codeMessages, or a message that differs from the stored one. Only fromCode ties the pair to the
 * map.
 */
public class ErrorCode {
    /**
     * Lookup table from code to message, shared by fromCode and messageForCode. It is filled only
     * by the static initializer below and is not written anywhere else in this class, so every
     * read after class initialization sees the full set of entries. Key 10000 is the fallback both
     * lookups use; without that entry they would return a null text for unknown codes.
     */
    private static final Map<Integer, String> codeMessages = new HashMap<>();
    /**
     * Code carried by this instance. fromCode sets it to the requested code when that code is a
     * key, otherwise to 10000, so the caller's unknown code is not kept in the instance.
     */
    public int code;
    /**
     * Message carried by this instance. toString appends it through string concatenation, which
     * prints the word null when this field is null.
     */
    public String message;

    static {
        // Each message text is assembled at runtime from an encoded character array.
        char[] chars0 = new char[7];
        // The seed XORs two int literals, and the cast to char keeps only the low 16 bits. The two
        // literals share their high part, so it cancels and only the bits where they differ
        // survive. Every later step in this block XORs an already set slot with a constant, so
        // each one traces back to this value.
        chars0[3] = (char) (0x294a ^ 0x2929);
        chars0[2] = (char) (chars0[3] ^ 0);
        chars0[1] = (char) (chars0[2] ^ 0x16);
        chars0[4] = (char) (chars0[3] ^ 6);
        chars0[6] = (char) (chars0[3] ^ 0x10);
        chars0[5] = (char) (chars0[1] ^ 6);
        chars0[0] = (char) (chars0[6] ^ 0);
        // new String copies the array, so later writes to chars0 could not alter the stored text.
        // intern then returns the pooled instance for that text, so the map holds the same object
        // as any other interned occurrence of it.
        codeMessages.put(0, new String(chars0).intern());
        char[] chars1 = new char[11];
        // Because the seed sits in slot 0, it is also the first char of the finished text; editing
        // this line changes the leading char and every slot derived from it.
        chars1[0] = (char) (0xffffd441 ^ 0xffffd428);
        chars1[9] = (char) (chars1[0] ^ 6);
        chars1[1] = (char) (chars1[9] ^ 1);
        chars1[2] = (char) (chars1[1] ^ 0);
        chars1[3] = (char) (chars1[9] ^ 0xa);
        chars1[8] = (char) (chars1[1] ^ 0x1c);
        chars1[5] = (char) (chars1[1] ^ 0x4e);
        chars1[7] = (char) (chars1[2] ^ 0x1c);
        chars1[10] = (char) (chars1[5] ^ 0x52);
        chars1[4] = (char) (chars1[9] ^ 0x1d);
        chars1[6] = (char) (chars1[10] ^ 0x17);
        // HashMap.put replaces any earlier value for the same key. No other put in this
        // initializer uses key 1, so this text is the one both lookups return for code 1.
        codeMessages.put(1, new String(chars1).intern());
        char[] chars200 = new char[7];
        chars200[2] = (char) (0x5f7d ^ 0x5f29);
        chars200[0] = (char) (chars200[2] ^ 0x1c);
        chars200[4] = (char) (chars200[0] ^ 0x17);
        // Slot 1 is a direct copy of the seed in slot 2, so the text repeats that char in two
        // adjacent positions.
        chars200[1] = (char) (chars200[2] ^ 0);
        chars200[6] = (char) (chars200[0] ^ 3);
        chars200[3] = (char) (chars200[0] ^ 0x18);
        chars200[5] = (char) (chars200[0] ^ 7);
        codeMessages.put(200, new String(chars200).intern());
        char[] chars201 = new char[12];
        chars201[8] = (char) (0x240 ^ 0x201);
        chars201[10] = (char) (chars201[8] ^ 4);
        chars201[1] = (char) (chars201[10] ^ 0x11);
        chars201[7] = (char) (chars201[1] ^ 0x11);
        chars201[0] = (char) (chars201[10] ^ 0xd);
        chars201[5] = (char) (chars201[1] ^ 0x17);
        chars201[2] = (char) (chars201[8] ^ 0x15);
        chars201[6] = (char) (chars201[2] ^ 6);
        chars201[9] = (char) (chars201[5] ^ 0x17);
        chars201[11] = (char) (chars201[2] ^ 0x10);
        chars201[3] = (char) (chars201[7] ^ 0x15);
        chars201[4] = (char) (chars201[3] ^ 0xf);
        codeMessages.put(201, new String(chars201).intern());
        char[] chars202 = new char[13];
        chars202[7] = (char) (0xffffdec7 ^ 0xffffde84);
        chars202[4] = (char) (chars202[7] ^ 0x1c);
        chars202[1] = (char) (chars202[7] ^ 0x17);
        chars202[11] = (char) (chars202[4] ^ 0x1a);
        chars202[3] = (char) (chars202[7] ^ 0x13);
        chars202[8] = (char) (chars202[1] ^ 0x11);
        chars202[10] = (char) (chars202[11] ^ 0x11);
        chars202[9] = (char) (chars202[3] ^ 0);
        chars202[0] = (char) (chars202[11] ^ 0xd);
        chars202[2] = (char) (chars202[11] ^ 0x11);
        chars202[6] = (char) (chars202[9] ^ 0x13);
        chars202[5] = (char) (chars202[2] ^ 0x15);
        chars202[12] = (char) (chars202[10] ^ 0x10);
        codeMessages.put(202, new String(chars202).intern());
        char[] chars203 = new char[22];
        chars203[4] = (char) (0xffff83da ^ 0xffff8385);
        chars203[11] = (char) (chars203[4] ^ 0xb);
        chars203[7] = (char) (chars203[4] ^ 0xb);
        chars203[20] = (char) (chars203[11] ^ 2);
        chars203[14] = (char) (chars203[4] ^ 0xd);
        chars203[17] = (char) (chars203[11] ^ 0x15);
        chars203[16] = (char) (chars203[14] ^ 6);
        chars203[19] = (char) (chars203[4] ^ 0x16);
        chars203[9] = (char) (chars203[11] ^ 0x15);
        chars203[12] = (char) (chars203[11] ^ 0x1c);
        chars203[21] = (char) (chars203[12] ^ 0xd);
        chars203[6] = (char) (chars203[21] ^ 0xa);
        chars203[8] = (char) (chars203[11] ^ 0xb);
        chars203[18] = (char) (chars203[20] ^ 2);
        chars203[10] = (char) (chars203[14] ^ 7);
        chars203[2] = (char) (chars203[16] ^ 0);
        chars203[3] = (char) (chars203[18] ^ 4);
        chars203[13] = (char) (chars203[19] ^ 6);
        chars203[15] = (char) (chars203[20] ^ 0x1f);
        chars203[5] = (char) (chars203[3] ^ 0x1e);
        chars203[0] = (char) (chars203[12] ^ 0);
        chars203[1] = (char) (chars203[2] ^ 0);
        codeMessages.put(203, new String(chars203).intern());
        char[] chars204 = new char[15];
        chars204[9] = (char) (0x7d3c ^ 0x7d73);
        chars204[7] = (char) (chars204[9] ^ 0x10);
        chars204[13] = (char) (chars204[7] ^ 0x11);
        chars204[12] = (char) (chars204[9] ^ 0xa);
        chars204[2] = (char) (chars204[7] ^ 0xb);
        chars204[4] = (char) (chars204[7] ^ 0);
        chars204[14] = (char) (chars204[12] ^ 0x11);
        chars204[1] = (char) (chars204[14] ^ 0);
        chars204[8] = (char) (chars204[1] ^ 0x17);
        chars204[6] = (char) (chars204[7] ^ 0x10);
        chars204[5] = (char) (chars204[9] ^ 1);
        chars204[10] = (char) (chars204[14] ^ 0x1a);
        chars204[11] = (char) (chars204[13] ^ 0x1a);
        chars204[3] = (char) (chars204[1] ^ 4);
        chars204[0] = (char) (chars204[2] ^ 0x1c);
        codeMessages.put(204, new String(chars204).intern());
        char[] chars205 = new char[10];
        chars205[8] = (char) (0x30c2 ^ 0x3087);
        chars205[3] = (char) (chars205[8] ^ 0x15);
        chars205[4] = (char) (chars205[8] ^ 0x1a);
        chars205[0] = (char) (chars205[3] ^ 0x18);
        chars205[6] = (char) (chars205[4] ^ 0x1a);
        chars205[2] = (char) (chars205[0] ^ 0x1c);
        chars205[7] = (char) (chars205[2] ^ 7);
        chars205[5] = (char) (chars205[0] ^ 0x1a);
        chars205[9] = (char) (chars205[7] ^ 7);
        chars205[1] = (char) (chars205[7] ^ 7);
        codeMessages.put(205, new String(chars205).intern());
        char[] chars206 = new char[12];
        chars206[3] = (char) (0xffffdf5e ^ 0xffffdf0e);
        chars206[2] = (char) (chars206[3] ^ 4);
        chars206[7] = (char) (chars206[2] ^ 6);
        chars206[0] = (char) (chars206[3] ^ 0x18);
        chars206[11] = (char) (chars206[0] ^ 4);
        chars206[1] = (char) (chars206[2] ^ 0);
        chars206[10] = (char) (chars206[2] ^ 0x15);
        chars206[8] = (char) (chars206[1] ^ 0);
        chars206[9] = (char) (chars206[1] ^ 0x1d);
        chars206[4] = (char) (chars206[1] ^ 0xb);
        chars206[6] = (char) (chars206[1] ^ 0x15);
        chars206[5] = (char) (chars206[8] ^ 4);
        codeMessages.put(206, new String(chars206).intern());
        char[] chars300 = new char[16];
        chars300[11] = (char) (0x7208 ^ 0x7240);
        chars300[8] = (char) (chars300[11] ^ 0x1c);
        chars300[5] = (char) (chars300[11] ^ 5);
        chars300[9] = (char) (chars300[5] ^ 0x12);
        chars300[13] = (char) (chars300[8] ^ 0x1d);
        chars300[15] = (char) (chars300[11] ^ 0xd);
        chars300[7] = (char) (chars300[15] ^ 9);
        chars300[2] = (char) (chars300[13] ^ 0x1d);
        chars300[1] = (char) (chars300[8] ^ 0);
        chars300[10] = (char) (chars300[1] ^ 0x17);
        chars300[12] = (char) (chars300[1] ^ 0x1b);
        chars300[6] = (char) (chars300[5] ^ 0x18);
        chars300[3] = (char) (chars300[7] ^ 0x1c);
        chars300[14] = (char) (chars300[15] ^ 6);
        chars300[0] = (char) (chars300[10] ^ 0xb);
        chars300[4] = (char) (chars300[14] ^ 0x1c);
        codeMessages.put(300, new String(chars300).intern());
        char[] chars301 = new char[15];
        chars301[3] = (char) (0xffffb76a ^ 0xffffb73a);
        chars301[8] = (char) (chars301[3] ^ 0x15);
        chars301[12] = (char) (chars301[3] ^ 0x15);
        chars301[10] = (char) (chars301[12] ^ 0x1a);
        chars301[1] = (char) (chars301[8] ^ 0x11);
        chars301[13] = (char) (chars301[10] ^ 0xd);
        chars301[0] = (char) (chars301[10] ^ 0x17);
        chars301[6] = (char) (chars301[0] ^ 7);
        chars301[7] = (char) (chars301[12] ^ 0x13);
        chars301[11] = (char) (chars301[1] ^ 4);
        chars301[5] = (char) (chars301[12] ^ 8);
        chars301[4] = (char) (chars301[11] ^ 0xf);
        chars301[2] = (char) (chars301[13] ^ 6);
        chars301[14] = (char) (chars301[11] ^ 0x1d);
        chars301[9] = (char) (chars301[14] ^ 9);
        codeMessages.put(301, new String(chars301).intern());
        char[] chars302 = new char[15];
        chars302[3] = (char) (0x213 ^ 0x243);
        chars302[4] = (char) (chars302[3] ^ 0xf);
        chars302[13] = (char) (chars302[4] ^ 0x12);
        chars302[9] = (char) (chars302[4] ^ 0x1b);
        chars302[8] = (char) (chars302[13] ^ 8);
        chars302[6] = (char) (chars302[3] ^ 0x1f);
        chars302[7] = (char) (chars302[6] ^ 0x19);
        chars302[14] = (char) (chars302[4] ^ 0xf);
        chars302[0] = (char) (chars302[13] ^ 5);
        chars302[11] = (char) (chars302[8] ^ 0x11);
        chars302[5] = (char) (chars302[7] ^ 0x1b);
        chars302[2] = (char) (chars302[8] ^ 0x11);
        chars302[12] = (char) (chars302[6] ^ 0xa);
        chars302[1] = (char) (chars302[12] ^ 0x11);
        chars302[10] = (char) (chars302[9] ^ 0x1b);
        codeMessages.put(302, new String(chars302).intern());
        char[] chars303 = new char[14];
        chars303[3] = (char) (0xffffa72c ^ 0xffffa77c);
        chars303[8] = (char) (chars303[3] ^ 0xf);
        chars303[4] = (char) (chars303[8] ^ 0);
        chars303[2] = (char) (chars303[4] ^ 0xb);
        chars303[13] = (char) (chars303[8] ^ 0xd);
        chars303[0] = (char) (chars303[13] ^ 0x1a);
        chars303[1] = (char) (chars303[4] ^ 0xb);
        chars303[7] = (char) (chars303[0] ^ 0xd);
        chars303[6] = (char) (chars303[8] ^ 0x1a);
        chars303[10] = (char) (chars303[7] ^ 0x11);
        chars303[11] = (char) (chars303[8] ^ 0x17);
        chars303[12] = (char) (chars303[4] ^ 0x1a);
        chars303[9] = (char) (chars303[6] ^ 0xa);
        chars303[5] = (char) (chars303[7] ^ 0x16);
        codeMessages.put(303, new String(chars303).intern());
        char[] chars304 = new char[17];
        chars304[2] = (char) (0x2df2 ^ 0x2da6);
        chars304[10] = (char) (chars304[2] ^ 0x1b);
        chars304[9] = (char) (chars304[2] ^ 0x19);
        chars304[13] = (char) (chars304[2] ^ 0x12);
        chars304[11] = (char) (chars304[13] ^ 2);
        chars304[3] = (char) (chars304[13] ^ 0x16);
        chars304[6] = (char) (chars304[9] ^ 2);
        chars304[16] = (char) (chars304[9] ^ 9);
        chars304[12] = (char) (chars304[9] ^ 4);
        chars304[0] = (char) (chars304[2] ^ 0x1c);
        chars304[14] = (char) (chars304[9] ^ 4);
        chars304[4] = (char) (chars304[14] ^ 0x16);
        chars304[7] = (char) (chars304[11] ^ 0x10);
        chars304[15] = (char) (chars304[7] ^ 0x11);
        chars304[1] = (char) (chars304[6] ^ 0x1b);
        chars304[8] = (char) (chars304[1] ^ 0xb);
        chars304[5] = (char) (chars304[15] ^ 0xb);
        codeMessages.put(304, new String(chars304).intern());
        char[] chars305 = new char[14];
        chars305[10] = (char) (0x7f1b ^ 0x7f49);
        chars305[0] = (char) (chars305[10] ^ 0x1a);
        chars305[4] = (char) (chars305[0] ^ 0x17);
        chars305[1] = (char) (chars305[4] ^ 0xb);
        chars305[11] = (char) (chars305[10] ^ 0x1d);
        chars305[13] = (char) (chars305[10] ^ 0xb);
        chars305[12] = (char) (chars305[10] ^ 0xa);
        chars305[3] = (char) (chars305[4] ^ 0xf);
        chars305[8] = (char) (chars305[12] ^ 7);
        chars305[5] = (char) (chars305[10] ^ 7);
        chars305[6] = (char) (chars305[1] ^ 7);
        chars305[9] = (char) (chars305[4] ^ 0xf);
        chars305[7] = (char) (chars305[9] ^ 0x15);
        chars305[2] = (char) (chars305[13] ^ 0xd);
        codeMessages.put(305, new String(chars305).intern());
        // Text for code 400, 16 chars, seeded at slot 7. Slot 1 copies slot 15, which is derived
        // from slot 4. Slot 3, set last, reads slot 2, which reads the seed directly.
        char[] chars400 = new char[16];
        chars400[7] = (char) (0x2da2 ^ 0x2de6);
        chars400[9] = (char) (chars400[7] ^ 0x16);
        chars400[6] = (char) (chars400[7] ^ 5);
        chars400[14] = (char) (chars400[6] ^ 0x12);
        chars400[5] = (char) (chars400[14] ^ 0x11);
        chars400[11] = (char) (chars400[5] ^ 0x13);
        chars400[4] = (char) (chars400[7] ^ 0x1b);
        chars400[12] = (char) (chars400[4] ^ 0xa);
        chars400[15] = (char) (chars400[4] ^ 0xb);
        chars400[13] = (char) (chars400[14] ^ 0x16);
        chars400[10] = (char) (chars400[9] ^ 0x17);
        chars400[1] = (char) (chars400[15] ^ 0);
        chars400[2] = (char) (chars400[7] ^ 0x10);
        chars400[0] = (char) (chars400[10] ^ 0xd);
        chars400[8] = (char) (chars400[12] ^ 0xa);
        chars400[3] = (char) (chars400[2] ^ 4);
        codeMessages.put(400, new String(chars400).intern());
        char[] chars401 = new char[17];
        chars401[13] = (char) (0xffff8a01 ^ 0xffff8a48);
        chars401[14] = (char) (chars401[13] ^ 0x13);
        chars401[6] = (char) (chars401[14] ^ 0x14);
        chars401[8] = (char) (chars401[14] ^ 0xf);
        chars401[16] = (char) (chars401[14] ^ 0x1e);
        chars401[5] = (char) (chars401[14] ^ 0xf);
        chars401[2] = (char) (chars401[16] ^ 0x10);
        chars401[11] = (char) (chars401[14] ^ 0x15);
        chars401[15] = (char) (chars401[2] ^ 0x11);
        chars401[10] = (char) (chars401[5] ^ 0x1d);
        chars401[4] = (char) (chars401[16] ^ 0x1b);
        chars401[0] = (char) (chars401[15] ^ 0xd);
        chars401[12] = (char) (chars401[4] ^ 0xd);
        chars401[9] = (char) (chars401[5] ^ 1);
        chars401[1] = (char) (chars401[13] ^ 0x1d);
        chars401[3] = (char) (chars401[0] ^ 0x18);
        chars401[7] = (char) (chars401[8] ^ 0x14);
        codeMessages.put(401, new String(chars401).intern());
        char[] chars402 = new char[21];
        chars402[1] = (char) (0x57d5 ^ 0x5781);
        chars402[19] = (char) (chars402[1] ^ 0x11);
        chars402[2] = (char) (chars402[19] ^ 0x11);
        chars402[20] = (char) (chars402[2] ^ 0x10);
        chars402[5] = (char) (chars402[2] ^ 4);
        chars402[12] = (char) (chars402[19] ^ 0x1a);
        chars402[17] = (char) (chars402[5] ^ 0x19);
        chars402[9] = (char) (chars402[12] ^ 0x1a);
        chars402[18] = (char) (chars402[19] ^ 0x17);
        chars402[7] = (char) (chars402[20] ^ 0x1d);
        chars402[0] = (char) (chars402[20] ^ 0xc);
        chars402[10] = (char) (chars402[12] ^ 0x11);
        chars402[14] = (char) (chars402[20] ^ 1);
        chars402[13] = (char) (chars402[19] ^ 0x17);
        chars402[16] = (char) (chars402[17] ^ 0x1c);
        chars402[3] = (char) (chars402[14] ^ 0x15);
        chars402[6] = (char) (chars402[14] ^ 4);
        chars402[11] = (char) (chars402[5] ^ 4);
        chars402[15] = (char) (chars402[7] ^ 8);
        chars402[8] = (char) (chars402[17] ^ 4);
        chars402[4] = (char) (chars402[12] ^ 0);
        codeMessages.put(402, new String(chars402).intern());
        // Text for code 403, 14 chars, seeded at slot 10. Slot 11 copies the seed. Slot 0 reads
        // slot 12, which is four steps from the seed through slots 2, 8 and 7.
        char[] chars403 = new char[14];
        chars403[10] = (char) (0xffffd105 ^ 0xffffd141);
        chars403[2] = (char) (chars403[10] ^ 0x10);
        chars403[8] = (char) (chars403[2] ^ 0x16);
        chars403[7] = (char) (chars403[8] ^ 0x10);
        chars403[11] = (char) (chars403[10] ^ 0);
        chars403[12] = (char) (chars403[7] ^ 0x17);
        chars403[3] = (char) (chars403[12] ^ 0x15);
        chars403[5] = (char) (chars403[11] ^ 2);
        chars403[1] = (char) (chars403[3] ^ 4);
        chars403[6] = (char) (chars403[3] ^ 0x1f);
        chars403[4] = (char) (chars403[12] ^ 0x1a);
        chars403[13] = (char) (chars403[10] ^ 0xa);
        chars403[9] = (char) (chars403[13] ^ 7);
        chars403[0] = (char) (chars403[12] ^ 0xd);
        codeMessages.put(403, new String(chars403).intern());
        char[] chars404 = new char[14];
        chars404[0] = (char) (0x59cb ^ 0x5983);
        chars404[13] = (char) (chars404[0] ^ 0xc);
        chars404[8] = (char) (chars404[0] ^ 0x17);
        chars404[10] = (char) (chars404[0] ^ 7);
        chars404[4] = (char) (chars404[13] ^ 0x1b);
        chars404[3] = (char) (chars404[4] ^ 0xf);
        chars404[1] = (char) (chars404[8] ^ 0xb);
        chars404[7] = (char) (chars404[10] ^ 0x1b);
        chars404[11] = (char) (chars404[3] ^ 5);
        chars404[5] = (char) (chars404[1] ^ 0x1a);
        chars404[9] = (char) (chars404[1] ^ 0x12);
        chars404[12] = (char) (chars404[8] ^ 0x11);
        chars404[6] = (char) (chars404[11] ^ 0x1a);
        chars404[2] = (char) (chars404[0] ^ 0x1c);
        codeMessages.put(404, new String(chars404).intern());
        char[] chars405 = new char[15];
        chars405[5] = (char) (0x1dcf ^ 0x1d8d);
        chars405[1] = (char) (chars405[5] ^ 0x16);
        chars405[10] = (char) (chars405[5] ^ 7);
        chars405[6] = (char) (chars405[10] ^ 4);
        chars405[2] = (char) (chars405[10] ^ 0x11);
        chars405[9] = (char) (chars405[6] ^ 0xc);
        chars405[11] = (char) (chars405[5] ^ 0x16);
        chars405[4] = (char) (chars405[10] ^ 0x1a);
        chars405[7] = (char) (chars405[9] ^ 9);
        chars405[13] = (char) (chars405[10] ^ 0xa);
        chars405[0] = (char) (chars405[4] ^ 0x17);
        chars405[3] = (char) (chars405[10] ^ 0x15);
        chars405[14] = (char) (chars405[10] ^ 1);
        chars405[12] = (char) (chars405[1] ^ 0x1c);
        chars405[8] = (char) (chars405[1] ^ 0xb);
        codeMessages.put(405, new String(chars405).intern());
        char[] chars406 = new char[19];
        chars406[18] = (char) (0x4f58 ^ 0x4f1d);
        chars406[1] = (char) (chars406[18] ^ 0x11);
        chars406[6] = (char) (chars406[1] ^ 0x1b);
        chars406[17] = (char) (chars406[6] ^ 3);
        chars406[16] = (char) (chars406[6] ^ 0xd);
        chars406[13] = (char) (chars406[17] ^ 0x1c);
        chars406[12] = (char) (chars406[6] ^ 0xa);
        chars406[4] = (char) (chars406[17] ^ 0x13);
        chars406[11] = (char) (chars406[6] ^ 0xc);
        chars406[10] = (char) (chars406[12] ^ 6);
        chars406[2] = (char) (chars406[16] ^ 0x16);
        chars406[9] = (char) (chars406[16] ^ 3);
        chars406[15] = (char) (chars406[17] ^ 0xd);
        chars406[14] = (char) (chars406[17] ^ 0x18);
        chars406[3] = (char) (chars406[6] ^ 0x1f);
        chars406[0] = (char) (chars406[15] ^ 9);
        chars406[8] = (char) (chars406[18] ^ 0x1a);
        chars406[7] = (char) (chars406[6] ^ 0x1b);
        chars406[5] = (char) (chars406[14] ^ 0x1a);
        codeMessages.put(406, new String(chars406).intern());
        char[] chars407 = new char[15];
        chars407[0] = (char) (0x6057 ^ 0x601f);
        chars407[1] = (char) (chars407[0] ^ 0x1c);
        chars407[2] = (char) (chars407[0] ^ 0x1c);
        chars407[7] = (char) (chars407[1] ^ 0x1b);
        chars407[6] = (char) (chars407[0] ^ 0x1a);
        chars407[4] = (char) (chars407[6] ^ 0xd);
        chars407[9] = (char) (chars407[1] ^ 0xd);
        chars407[3] = (char) (chars407[2] ^ 4);
        chars407[14] = (char) (chars407[9] ^ 0x11);
        chars407[12] = (char) (chars407[14] ^ 0x1d);
        chars407[5] = (char) (chars407[14] ^ 0x18);
        chars407[11] = (char) (chars407[14] ^ 9);
        chars407[8] = (char) (chars407[0] ^ 0x10);
        chars407[13] = (char) (chars407[4] ^ 0xb);
        chars407[10] = (char) (chars407[6] ^ 0xd);
        codeMessages.put(407, new String(chars407).intern());
        char[] chars408 = new char[19];
        chars408[4] = (char) (0x586c ^ 0x5833);
        chars408[12] = (char) (chars408[4] ^ 0xb);
        chars408[16] = (char) (chars408[12] ^ 0x1b);
        chars408[3] = (char) (chars408[12] ^ 4);
        chars408[14] = (char) (chars408[3] ^ 0x1d);
        chars408[8] = (char) (chars408[4] ^ 0x1a);
        chars408[10] = (char) (chars408[14] ^ 0x19);
        chars408[15] = (char) (chars408[8] ^ 0);
        chars408[9] = (char) (chars408[12] ^ 0x1a);
        chars408[13] = (char) (chars408[14] ^ 4);
        chars408[11] = (char) (chars408[10] ^ 0xb);
        chars408[2] = (char) (chars408[9] ^ 0x1a);
        chars408[17] = (char) (chars408[12] ^ 1);
        chars408[0] = (char) (chars408[15] ^ 0xd);
        chars408[18] = (char) (chars408[2] ^ 0);
        chars408[5] = (char) (chars408[17] ^ 0x16);
        chars408[6] = (char) (chars408[4] ^ 0x13);
        chars408[1] = (char) (chars408[4] ^ 0xb);
        chars408[7] = (char) (chars408[17] ^ 0x1c);
        codeMessages.put(408, new String(chars408).intern());
        // Text for code 409, 13 chars, seeded at slot 1. Slot 11, set last, reads slot 0, which
        // reads slot 4, which reads slot 9, which reads the seed.
        char[] chars409 = new char[13];
        chars409[1] = (char) (0x501c ^ 0x5048);
        chars409[9] = (char) (chars409[1] ^ 0x18);
        chars409[4] = (char) (chars409[9] ^ 0x13);
        chars409[6] = (char) (chars409[9] ^ 3);
        chars409[12] = (char) (chars409[9] ^ 0x18);
        chars409[5] = (char) (chars409[6] ^ 0xc);
        chars409[2] = (char) (chars409[5] ^ 0x17);
        chars409[0] = (char) (chars409[4] ^ 0x17);
        chars409[8] = (char) (chars409[4] ^ 0x19);
        chars409[10] = (char) (chars409[9] ^ 5);
        chars409[7] = (char) (chars409[1] ^ 0x1a);
        chars409[3] = (char) (chars409[6] ^ 0x1f);
        chars409[11] = (char) (chars409[0] ^ 0xb);
        codeMessages.put(409, new String(chars409).intern());
        char[] chars410 = new char[9];
        chars410[6] = (char) (0xffffe395 ^ 0xffffe3da);
        chars410[5] = (char) (chars410[6] ^ 8);
        chars410[2] = (char) (chars410[5] ^ 0x13);
        chars410[8] = (char) (chars410[5] ^ 2);
        chars410[4] = (char) (chars410[8] ^ 0x1a);
        chars410[3] = (char) (chars410[6] ^ 0x1f);
        chars410[7] = (char) (chars410[3] ^ 0x1e);
        chars410[1] = (char) (chars410[7] ^ 0x1a);
        chars410[0] = (char) (chars410[6] ^ 7);
        codeMessages.put(410, new String(chars410).intern());
        char[] chars411 = new char[20];
        chars411[7] = (char) (0x5e2e ^ 0x5e60);
        chars411[4] = (char) (chars411[7] ^ 0x11);
        chars411[18] = (char) (chars411[7] ^ 0xb);
        chars411[9] = (char) (chars411[4] ^ 0xb);
        chars411[10] = (char) (chars411[18] ^ 0xd);
        chars411[14] = (char) (chars411[4] ^ 0xe);
        chars411[0] = (char) (chars411[4] ^ 0x17);
        chars411[17] = (char) (chars411[0] ^ 0x1a);
        chars411[5] = (char) (chars411[14] ^ 0x1d);
        chars411[1] = (char) (chars411[18] ^ 0x11);
        chars411[8] = (char) (chars411[5] ^ 0xb);
        chars411[13] = (char) (chars411[5] ^ 9);
        chars411[2] = (char) (chars411[1] ^ 0);
        chars411[16] = (char) (chars411[17] ^ 0x1b);
        chars411[3] = (char) (chars411[0] ^ 0x18);
        chars411[19] = (char) (chars411[14] ^ 0x15);
        chars411[15] = (char) (chars411[14] ^ 4);
        chars411[11] = (char) (chars411[18] ^ 0x1a);
        chars411[12] = (char) (chars411[7] ^ 0x1c);
        chars411[6] = (char) (chars411[7] ^ 0xb);
        codeMessages.put(411, new String(chars411).intern());
        char[] chars412 = new char[18];
        chars412[17] = (char) (0xffffbd89 ^ 0xffffbdcd);
        chars412[14] = (char) (chars412[17] ^ 0xd);
        chars412[1] = (char) (chars412[14] ^ 0x1d);
        chars412[7] = (char) (chars412[17] ^ 1);
        chars412[13] = (char) (chars412[17] ^ 5);
        chars412[4] = (char) (chars412[14] ^ 0x16);
        chars412[11] = (char) (chars412[1] ^ 0xb);
        chars412[5] = (char) (chars412[11] ^ 0xf);
        chars412[16] = (char) (chars412[13] ^ 4);
        chars412[3] = (char) (chars412[16] ^ 0x15);
        chars412[8] = (char) (chars412[3] ^ 0x13);
        chars412[10] = (char) (chars412[1] ^ 0x1a);
        chars412[12] = (char) (chars412[14] ^ 0xf);
        chars412[6] = (char) (chars412[17] ^ 0x16);
        chars412[9] = (char) (chars412[17] ^ 0xb);
        chars412[0] = (char) (chars412[9] ^ 7);
        chars412[15] = (char) (chars412[6] ^ 0x1e);
        chars412[2] = (char) (chars412[10] ^ 0x1a);
        codeMessages.put(412, new String(chars412).intern());
        // Text for code 413, 21 chars, seeded at slot 16. Slots 4 and 11 both copy slot 15, so
        // three positions share one char. Slot 20 reads slot 17, which reads slot 5.
        char[] chars413 = new char[21];
        chars413[16] = (char) (0xffffbf92 ^ 0xffffbfde);
        chars413[8] = (char) (chars413[16] ^ 5);
        chars413[6] = (char) (chars413[16] ^ 2);
        chars413[3] = (char) (chars413[16] ^ 0x1c);
        chars413[0] = (char) (chars413[8] ^ 1);
        chars413[5] = (char) (chars413[3] ^ 0x15);
        chars413[9] = (char) (chars413[5] ^ 0x11);
        chars413[15] = (char) (chars413[5] ^ 0x1a);
        chars413[10] = (char) (chars413[5] ^ 0x1c);
        chars413[4] = (char) (chars413[15] ^ 0);
        chars413[11] = (char) (chars413[15] ^ 0);
        chars413[17] = (char) (chars413[5] ^ 4);
        chars413[14] = (char) (chars413[8] ^ 6);
        chars413[7] = (char) (chars413[5] ^ 0x11);
        chars413[13] = (char) (chars413[3] ^ 0x1f);
        chars413[12] = (char) (chars413[13] ^ 0x1b);
        chars413[1] = (char) (chars413[8] ^ 0x1d);
        chars413[19] = (char) (chars413[12] ^ 0x13);
        chars413[18] = (char) (chars413[3] ^ 2);
        chars413[2] = (char) (chars413[6] ^ 0x1a);
        chars413[20] = (char) (chars413[17] ^ 4);
        codeMessages.put(413, new String(chars413).intern());
        char[] chars414 = new char[17];
        chars414[12] = (char) (0x4008 ^ 0x4057);
        chars414[7] = (char) (chars414[12] ^ 0xe);
        chars414[4] = (char) (chars414[7] ^ 0xe);
        chars414[1] = (char) (chars414[7] ^ 5);
        chars414[15] = (char) (chars414[1] ^ 0x1a);
        chars414[13] = (char) (chars414[4] ^ 0x13);
        chars414[10] = (char) (chars414[7] ^ 0x1e);
        chars414[8] = (char) (chars414[15] ^ 0x11);
        chars414[3] = (char) (chars414[15] ^ 0x1e);
        chars414[11] = (char) (chars414[7] ^ 0x1e);
        chars414[9] = (char) (chars414[15] ^ 0x1a);
        chars414[0] = (char) (chars414[1] ^ 0x1c);
        chars414[14] = (char) (chars414[7] ^ 0x1e);
        chars414[5] = (char) (chars414[9] ^ 6);
        chars414[2] = (char) (chars414[5] ^ 6);
        chars414[6] = (char) (chars414[10] ^ 0xa);
        chars414[16] = (char) (chars414[4] ^ 0x18);
        codeMessages.put(414, new String(chars414).intern());
        // Text for code 415, 21 chars, seeded at slot 20, the last slot. Slot 3 copies slot 9, and
        // slot 13 copies slot 1. Slot 8 reads slot 7, which reads slot 15, which reads slot 6.
        char[] chars415 = new char[21];
        chars415[20] = (char) (0xffff88cc ^ 0xffff8889);
        chars415[12] = (char) (chars415[20] ^ 0x17);
        chars415[6] = (char) (chars415[12] ^ 0x1c);
        chars415[11] = (char) (chars415[12] ^ 0x1d);
        chars415[18] = (char) (chars415[12] ^ 0xb);
        chars415[2] = (char) (chars415[20] ^ 0x11);
        chars415[17] = (char) (chars415[6] ^ 0x1a);
        chars415[9] = (char) (chars415[17] ^ 4);
        chars415[14] = (char) (chars415[2] ^ 0x11);
        chars415[5] = (char) (chars415[12] ^ 7);
        chars415[1] = (char) (chars415[12] ^ 6);
        chars415[4] = (char) (chars415[5] ^ 0xa);
        chars415[15] = (char) (chars415[6] ^ 0xa);
        chars415[3] = (char) (chars415[9] ^ 0);
        chars415[16] = (char) (chars415[3] ^ 0xf);
        chars415[13] = (char) (chars415[1] ^ 0);
        chars415[0] = (char) (chars415[2] ^ 0x1c);
        chars415[7] = (char) (chars415[15] ^ 0x17);
        chars415[8] = (char) (chars415[7] ^ 6);
        chars415[19] = (char) (chars415[11] ^ 0x1f);
        chars415[10] = (char) (chars415[15] ^ 0x14);
        codeMessages.put(415, new String(chars415).intern());
        char[] chars500 = new char[19];
        chars500[3] = (char) (0xffffe575 ^ 0xffffe525);
        chars500[8] = (char) (chars500[3] ^ 0x15);
        chars500[10] = (char) (chars500[8] ^ 0xb);
        chars500[12] = (char) (chars500[8] ^ 9);
        chars500[7] = (char) (chars500[10] ^ 0x1a);
        chars500[15] = (char) (chars500[3] ^ 2);
        chars500[6] = (char) (chars500[8] ^ 0xb);
        chars500[13] = (char) (chars500[12] ^ 0x13);
        chars500[18] = (char) (chars500[6] ^ 0x1c);
        chars500[2] = (char) (chars500[6] ^ 0x1a);
        chars500[16] = (char) (chars500[6] ^ 0x1c);
        chars500[1] = (char) (chars500[2] ^ 0);
        chars500[11] = (char) (chars500[8] ^ 4);
        chars500[5] = (char) (chars500[18] ^ 0x1b);
        chars500[17] = (char) (chars500[2] ^ 0x1b);
        chars500[14] = (char) (chars500[11] ^ 4);
        chars500[0] = (char) (chars500[14] ^ 0xd);
        chars500[4] = (char) (chars500[14] ^ 0x1a);
        chars500[9] = (char) (chars500[1] ^ 6);
        codeMessages.put(500, new String(chars500).intern());
        // Text for code 501, 20 chars, seeded at slot 17. Slot 15, set last, reads slot 6, which
        // reads slot 18, which reads the seed. Slots 9 and 7 both read slot 11.
        char[] chars501 = new char[20];
        chars501[17] = (char) (0x9af ^ 0x9fb);
        chars501[14] = (char) (chars501[17] ^ 0x19);
        chars501[3] = (char) (chars501[14] ^ 0x1d);
        chars501[2] = (char) (chars501[3] ^ 4);
        chars501[8] = (char) (chars501[2] ^ 0xb);
        chars501[12] = (char) (chars501[3] ^ 0x1c);
        chars501[4] = (char) (chars501[14] ^ 0x12);
        chars501[0] = (char) (chars501[3] ^ 0x18);
        chars501[16] = (char) (chars501[14] ^ 3);
        chars501[5] = (char) (chars501[2] ^ 0x1a);
        chars501[18] = (char) (chars501[17] ^ 0x11);
        chars501[11] = (char) (chars501[5] ^ 0x1e);
        chars501[13] = (char) (chars501[0] ^ 0xd);
        chars501[9] = (char) (chars501[11] ^ 0x19);
        chars501[7] = (char) (chars501[11] ^ 4);
        chars501[1] = (char) (chars501[8] ^ 0xb);
        chars501[10] = (char) (chars501[18] ^ 8);
        chars501[19] = (char) (chars501[8] ^ 0x1b);
        chars501[6] = (char) (chars501[18] ^ 0xa);
        chars501[15] = (char) (chars501[6] ^ 0xa);
        codeMessages.put(501, new String(chars501).intern());
        // Text for code 502, 16 chars, seeded at slot 3. Slot 2, set last, reads slot 4, which
        // reads slot 14, which reads the seed. Slots 6 and 14 both take the seed XOR 0x11 and
        // match.
        char[] chars502 = new char[16];
        chars502[3] = (char) (0xffffd5d2 ^ 0xffffd582);
        chars502[14] = (char) (chars502[3] ^ 0x11);
        chars502[12] = (char) (chars502[14] ^ 4);
        chars502[13] = (char) (chars502[3] ^ 7);
        chars502[0] = (char) (chars502[13] ^ 0x1f);
        chars502[8] = (char) (chars502[0] ^ 0x17);
        chars502[1] = (char) (chars502[3] ^ 4);
        chars502[10] = (char) (chars502[12] ^ 4);
        chars502[5] = (char) (chars502[8] ^ 0x1d);
        chars502[15] = (char) (chars502[13] ^ 0xe);
        chars502[7] = (char) (chars502[14] ^ 5);
        chars502[6] = (char) (chars502[3] ^ 0x11);
        chars502[9] = (char) (chars502[1] ^ 0x13);
        chars502[4] = (char) (chars502[14] ^ 0x1e);
        chars502[11] = (char) (chars502[12] ^ 0x11);
        chars502[2] = (char) (chars502[4] ^ 0xb);
        codeMessages.put(502, new String(chars502).intern());
        char[] chars503 = new char[16];
        chars503[14] = (char) (0xffffc7f1 ^ 0xffffc7bd);
        chars503[13] = (char) (chars503[14] ^ 0xe);
        chars503[5] = (char) (chars503[13] ^ 0x17);
        chars503[12] = (char) (chars503[13] ^ 3);
        chars503[0] = (char) (chars503[13] ^ 0xa);
        chars503[10] = (char) (chars503[0] ^ 1);
        chars503[11] = (char) (chars503[5] ^ 0x19);
        chars503[2] = (char) (chars503[14] ^ 0x18);
        chars503[1] = (char) (chars503[13] ^ 0x16);
        chars503[3] = (char) (chars503[0] ^ 0x18);
        chars503[9] = (char) (chars503[0] ^ 9);
        chars503[15] = (char) (chars503[1] ^ 0x11);
        chars503[7] = (char) (chars503[15] ^ 4);
        chars503[4] = (char) (chars503[7] ^ 0x1e);
        chars503[6] = (char) (chars503[15] ^ 0xb);
        chars503[8] = (char) (chars503[5] ^ 3);
        codeMessages.put(503, new String(chars503).intern());
        char[] chars504 = new char[20];
        chars504[11] = (char) (0xffff884c ^ 0xffff8815);
        chars504[19] = (char) (chars504[11] ^ 0xd);
        chars504[6] = (char) (chars504[19] ^ 0x15);
        chars504[12] = (char) (chars504[19] ^ 0xb);
        chars504[8] = (char) (chars504[6] ^ 4);
        chars504[10] = (char) (chars504[8] ^ 4);
        chars504[9] = (char) (chars504[11] ^ 0xe);
        chars504[7] = (char) (chars504[9] ^ 3);
        chars504[14] = (char) (chars504[6] ^ 8);
        chars504[13] = (char) (chars504[14] ^ 0x1d);
        chars504[17] = (char) (chars504[19] ^ 0x1b);
        chars504[16] = (char) (chars504[7] ^ 0x11);
        chars504[4] = (char) (chars504[19] ^ 0xb);
        chars504[15] = (char) (chars504[13] ^ 0x19);
        chars504[18] = (char) (chars504[13] ^ 1);
        chars504[3] = (char) (chars504[16] ^ 0x15);
        chars504[1] = (char) (chars504[11] ^ 0xd);
        chars504[2] = (char) (chars504[6] ^ 0x15);
        chars504[0] = (char) (chars504[17] ^ 7);
        chars504[5] = (char) (chars504[13] ^ 0x13);
        codeMessages.put(504, new String(chars504).intern());
        // Text for code 505, 12 chars, seeded at slot 7. Slot 2 copies slot 1, which reads slot 3.
        // Slot 11 reads slot 9, which also reads slot 3.
        char[] chars505 = new char[12];
        chars505[7] = (char) (0x956 ^ 0x904);
        chars505[3] = (char) (chars505[7] ^ 2);
        chars505[4] = (char) (chars505[7] ^ 0xd);
        chars505[5] = (char) (chars505[7] ^ 4);
        chars505[8] = (char) (chars505[4] ^ 0xc);
        chars505[10] = (char) (chars505[7] ^ 0x1d);
        chars505[1] = (char) (chars505[3] ^ 4);
        chars505[6] = (char) (chars505[8] ^ 0x16);
        chars505[9] = (char) (chars505[3] ^ 0x19);
        chars505[11] = (char) (chars505[9] ^ 7);
        chars505[2] = (char) (chars505[1] ^ 0);
        chars505[0] = (char) (chars505[5] ^ 0x1e);
        codeMessages.put(505, new String(chars505).intern());
        // Text for code 10000, the fallback that fromCode and messageForCode return for any code
        // without its own entry. It has 14 chars, seeded at slot 9. Slot 6 reads slot 8, which
        // reads slot 1, which reads slot 3, which reads slot 0.
        char[] chars10000 = new char[14];
        chars10000[9] = (char) (0xffffc70b ^ 0xffffc76e);
        chars10000[0] = (char) (chars10000[9] ^ 0xc);
        chars10000[7] = (char) (chars10000[0] ^ 5);
        chars10000[5] = (char) (chars10000[0] ^ 7);
        chars10000[4] = (char) (chars10000[7] ^ 0x1e);
        chars10000[11] = (char) (chars10000[5] ^ 0x1c);
        chars10000[3] = (char) (chars10000[0] ^ 0xc);
        chars10000[1] = (char) (chars10000[3] ^ 0xb);
        chars10000[2] = (char) (chars10000[0] ^ 0x1d);
        chars10000[12] = (char) (chars10000[11] ^ 0x1d);
        chars10000[8] = (char) (chars10000[1] ^ 0x4e);
        chars10000[13] = (char) (chars10000[12] ^ 0x1d);
        chars10000[6] = (char) (chars10000[8] ^ 0x41);
        chars10000[10] = (char) (chars10000[3] ^ 0x17);
        // This put must stay. Both lookup methods read key 10000 whenever the requested key is
        // absent, and without this entry they would hand back null.
        codeMessages.put(10000, new String(chars10000).intern());
        char[] chars10300 = new char[59];
        chars10300[29] = (char) (0xffff80aa ^ 0xffff80d9);
        chars10300[28] = (char) (chars10300[29] ^ 0x16);
        chars10300[38] = (char) (chars10300[29] ^ 0x53);
        chars10300[37] = (char) (chars10300[38] ^ 0x44);
        chars10300[16] = (char) (chars10300[28] ^ 0x1d);
        chars10300[10] = (char) (chars10300[37] ^ 0x16);
        chars10300[3] = (char) (chars10300[16] ^ 0x16);
        chars10300[40] = (char) (chars10300[10] ^ 0x1d);
        chars10300[58] = (char) (chars10300[16] ^ 0xc);
        chars10300[51] = (char) (chars10300[28] ^ 0xc);
        chars10300[4] = (char) (chars10300[10] ^ 0x17);
        chars10300[22] = (char) (chars10300[16] ^ 0x17);
        chars10300[5] = (char) (chars10300[16] ^ 0x1b);
        chars10300[0] = (char) (chars10300[4] ^ 6);
        chars10300[54] = (char) (chars10300[4] ^ 1);
        chars10300[18] = (char) (chars10300[16] ^ 0x1d);
        chars10300[27] = (char) (chars10300[18] ^ 6);
        chars10300[6] = (char) (chars10300[4] ^ 0x11);
        chars10300[26] = (char) (chars10300[27] ^ 0);
        chars10300[39] = (char) (chars10300[26] ^ 0);
        chars10300[53] = (char) (chars10300[40] ^ 0xa);
        chars10300[14] = (char) (chars10300[5] ^ 0x43);
        chars10300[11] = (char) (chars10300[58] ^ 2);
        chars10300[8] = (char) (chars10300[11] ^ 5);
        chars10300[50] = (char) (chars10300[3] ^ 0x1a);
        chars10300[45] = (char) (chars10300[27] ^ 0x17);
        chars10300[17] = (char) (chars10300[51] ^ 0xa);
        chars10300[13] = (char) (chars10300[18] ^ 0x17);
        chars10300[25] = (char) (chars10300[50] ^ 0x15);
        chars10300[31] = (char) (chars10300[29] ^ 0x53);
        chars10300[19] = (char) (chars10300[16] ^ 8);
        chars10300[32] = (char) (chars10300[0] ^ 7);
        chars10300[15] = (char) (chars10300[22] ^ 0xa);
        chars10300[47] = (char) (chars10300[53] ^ 0xa);
        chars10300[35] = (char) (chars10300[0] ^ 0xa);
        chars10300[2] = (char) (chars10300[5] ^ 0xd);
        chars10300[12] = (char) (chars10300[39] ^ 6);
        chars10300[57] = (char) (chars10300[10] ^ 7);
        chars10300[56] = (char) (chars10300[47] ^ 0);
        chars10300[42] = (char) (chars10300[10] ^ 0x1c);
        chars10300[48] = (char) (chars10300[22] ^ 1);
        chars10300[55] = (char) (chars10300[29] ^ 0x53);
        chars10300[30] = (char) (chars10300[37] ^ 0x17);
        chars10300[33] = (char) (chars10300[13] ^ 0x17);
        chars10300[34] = (char) (chars10300[32] ^ 0xa);
        chars10300[20] = (char) (chars10300[3] ^ 0x1a);
        chars10300[23] = (char) (chars10300[28] ^ 0xb);
        chars10300[1] = (char) (chars10300[5] ^ 0xc);
        chars10300[52] = (char) (chars10300[48] ^ 3);
        chars10300[7] = (char) (chars10300[57] ^ 0x55);
        chars10300[41] = (char) (chars10300[1] ^ 1);
        chars10300[49] = (char) (chars10300[45] ^ 0x54);
        chars10300[46] = (char) (chars10300[55] ^ 0x49);
        chars10300[43] = (char) (chars10300[12] ^ 0);
        chars10300[44] = (char) (chars10300[37] ^ 7);
        chars10300[36] = (char) (chars10300[42] ^ 0xb);
        chars10300[24] = (char) (chars10300[6] ^ 0x54);
        chars10300[9] = (char) (chars10300[5] ^ 6);
        chars10300[21] = (char) (chars10300[30] ^ 0x1a);
        codeMessages.put(10300, new String(chars10300).intern());
        // Text for code 10302, 10 chars, seeded at slot 5. Slot 7, set last, reads slot 9, which
        // reads slot 6, which reads slot 1, which reads the seed.
        char[] chars10302 = new char[10];
        chars10302[5] = (char) (0xffffa7a4 ^ 0xffffa7d0);
        chars10302[1] = (char) (chars10302[5] ^ 0x1b);
        chars10302[6] = (char) (chars10302[1] ^ 0x18);
        chars10302[2] = (char) (chars10302[5] ^ 0x54);
        chars10302[4] = (char) (chars10302[6] ^ 0x12);
        chars10302[0] = (char) (chars10302[5] ^ 0x1a);
        chars10302[8] = (char) (chars10302[1] ^ 0x1d);
        chars10302[3] = (char) (chars10302[2] ^ 0x4e);
        chars10302[9] = (char) (chars10302[6] ^ 0x1c);
        chars10302[7] = (char) (chars10302[9] ^ 4);
        codeMessages.put(10302, new String(chars10302).intern());
        // Text for code 10304, 17 chars, seeded at slot 9. Slot 0 reads slot 8, which reads slot
        // 12, which reads slot 5, which reads slot 7. Slot 13 reads slot 3, which reads slot 4.
        char[] chars10304 = new char[17];
        chars10304[9] = (char) (0x6d93 ^ 0x6df6);
        chars10304[7] = (char) (chars10304[9] ^ 0x17);
        chars10304[5] = (char) (chars10304[7] ^ 2);
        chars10304[2] = (char) (chars10304[7] ^ 0x1d);
        chars10304[12] = (char) (chars10304[5] ^ 0x11);
        chars10304[4] = (char) (chars10304[7] ^ 0x52);
        chars10304[15] = (char) (chars10304[2] ^ 0xa);
        chars10304[3] = (char) (chars10304[4] ^ 0x4e);
        chars10304[10] = (char) (chars10304[12] ^ 0x41);
        chars10304[6] = (char) (chars10304[7] ^ 0x13);
        chars10304[8] = (char) (chars10304[12] ^ 0x12);
        chars10304[14] = (char) (chars10304[12] ^ 0xd);
        chars10304[16] = (char) (chars10304[5] ^ 0x14);
        chars10304[11] = (char) (chars10304[6] ^ 7);
        chars10304[0] = (char) (chars10304[8] ^ 0x19);
        chars10304[1] = (char) (chars10304[15] ^ 0x16);
        chars10304[13] = (char) (chars10304[3] ^ 7);
        codeMessages.put(10304, new String(chars10304).intern());
        // Text for code 10301, 31 chars, seeded at slot 4. It is put after 10304, but that order
        // has no effect because both lookups go by key. Slot 14 copies the seed, and slot 6 copies
        // slot 25. Slots 7, 27 and 5 are all slot 13 XOR 1.
        char[] chars10301 = new char[31];
        chars10301[4] = (char) (0x4891 ^ 0x48f4);
        chars10301[17] = (char) (chars10301[4] ^ 0xa);
        chars10301[10] = (char) (chars10301[4] ^ 0x15);
        chars10301[18] = (char) (chars10301[4] ^ 0x17);
        chars10301[23] = (char) (chars10301[4] ^ 0xc);
        chars10301[30] = (char) (chars10301[10] ^ 2);
        chars10301[13] = (char) (chars10301[18] ^ 1);
        chars10301[16] = (char) (chars10301[4] ^ 3);
        chars10301[1] = (char) (chars10301[23] ^ 0xc);
        chars10301[7] = (char) (chars10301[13] ^ 1);
        chars10301[27] = (char) (chars10301[13] ^ 1);
        chars10301[3] = (char) (chars10301[18] ^ 4);
        chars10301[15] = (char) (chars10301[4] ^ 0x45);
        chars10301[12] = (char) (chars10301[30] ^ 0x1c);
        chars10301[21] = (char) (chars10301[3] ^ 2);
        chars10301[25] = (char) (chars10301[16] ^ 0x46);
        chars10301[26] = (char) (chars10301[3] ^ 0x13);
        chars10301[5] = (char) (chars10301[13] ^ 1);
        chars10301[2] = (char) (chars10301[16] ^ 0x14);
        chars10301[0] = (char) (chars10301[5] ^ 1);
        chars10301[6] = (char) (chars10301[25] ^ 0);
        chars10301[29] = (char) (chars10301[3] ^ 0x19);
        chars10301[28] = (char) (chars10301[10] ^ 2);
        chars10301[22] = (char) (chars10301[13] ^ 0x53);
        chars10301[20] = (char) (chars10301[4] ^ 4);
        chars10301[19] = (char) (chars10301[30] ^ 0x1f);
        chars10301[8] = (char) (chars10301[13] ^ 0x16);
        chars10301[11] = (char) (chars10301[23] ^ 6);
        chars10301[9] = (char) (chars10301[23] ^ 0x1a);
        chars10301[14] = (char) (chars10301[4] ^ 0);
        chars10301[24] = (char) (chars10301[28] ^ 1);
        codeMessages.put(10301, new String(chars10301).intern());
        // Text for code 10315, 26 chars, seeded at slot 21. XOR with 0 ties slot 16 to 25, slot 1
        // to 8, slot 14 to 4 and slot 18 to 20. Slot 17, set last, reads slot 3.
        char[] chars10315 = new char[26];
        chars10315[21] = (char) (0xffffb352 ^ 0xffffb372);
        chars10315[12] = (char) (chars10315[21] ^ 0x4e);
        chars10315[22] = (char) (chars10315[21] ^ 0x43);
        chars10315[23] = (char) (chars10315[12] ^ 1);
        chars10315[25] = (char) (chars10315[23] ^ 0xa);
        chars10315[3] = (char) (chars10315[23] ^ 0x19);
        chars10315[20] = (char) (chars10315[21] ^ 0x52);
        chars10315[16] = (char) (chars10315[25] ^ 0);
        chars10315[2] = (char) (chars10315[3] ^ 4);
        chars10315[9] = (char) (chars10315[20] ^ 1);
        chars10315[4] = (char) (chars10315[3] ^ 0x13);
        chars10315[19] = (char) (chars10315[16] ^ 0xa);
        chars10315[5] = (char) (chars10315[12] ^ 0x1c);
        chars10315[0] = (char) (chars10315[19] ^ 0x1c);
        chars10315[8] = (char) (chars10315[5] ^ 0x17);
        chars10315[13] = (char) (chars10315[2] ^ 1);
        chars10315[15] = (char) (chars10315[20] ^ 0x52);
        chars10315[10] = (char) (chars10315[5] ^ 2);
        chars10315[1] = (char) (chars10315[8] ^ 0);
        chars10315[7] = (char) (chars10315[4] ^ 0x17);
        chars10315[14] = (char) (chars10315[4] ^ 0);
        chars10315[24] = (char) (chars10315[15] ^ 0x44);
        chars10315[18] = (char) (chars10315[20] ^ 0);
        chars10315[6] = (char) (chars10315[0] ^ 0x53);
        chars10315[11] = (char) (chars10315[9] ^ 0x1c);
        chars10315[17] = (char) (chars10315[3] ^ 4);
        codeMessages.put(10315, new String(chars10315).intern());
        char[] chars10307 = new char[23];
        chars10307[3] = (char) (0xffff9cb9 ^ 0xffff9ccd);
        chars10307[5] = (char) (chars10307[3] ^ 4);
        chars10307[15] = (char) (chars10307[3] ^ 0x54);
        chars10307[11] = (char) (chars10307[3] ^ 0x1b);
        chars10307[4] = (char) (chars10307[15] ^ 0x54);
        chars10307[14] = (char) (chars10307[3] ^ 0x11);
        chars10307[22] = (char) (chars10307[14] ^ 9);
        chars10307[10] = (char) (chars10307[22] ^ 0x1c);
        chars10307[21] = (char) (chars10307[10] ^ 0x1c);
        chars10307[0] = (char) (chars10307[5] ^ 0x1f);
        chars10307[20] = (char) (chars10307[11] ^ 0x1a);
        chars10307[7] = (char) (chars10307[3] ^ 0x26);
        chars10307[17] = (char) (chars10307[10] ^ 3);
        chars10307[9] = (char) (chars10307[10] ^ 3);
        chars10307[1] = (char) (chars10307[5] ^ 0x1b);
        chars10307[12] = (char) (chars10307[22] ^ 2);
        chars10307[8] = (char) (chars10307[15] ^ 0x45);
        chars10307[6] = (char) (chars10307[11] ^ 0x4f);
        chars10307[18] = (char) (chars10307[10] ^ 0x50);
        chars10307[13] = (char) (chars10307[15] ^ 0x53);
        chars10307[16] = (char) (chars10307[13] ^ 0x1a);
        chars10307[19] = (char) (chars10307[5] ^ 0x1e);
        chars10307[2] = (char) (chars10307[17] ^ 0x3b);
        codeMessages.put(10307, new String(chars10307).intern());
        // Text for code 10309, 11 chars, seeded at slot 10. Slot 7 copies the seed, and slots 2
        // and 8 both take slot 0 XOR 2, so they match. Slot 1 reads slot 8.
        char[] chars10309 = new char[11];
        chars10309[10] = (char) (0x5fe5 ^ 0x5f97);
        chars10309[0] = (char) (chars10309[10] ^ 2);
        chars10309[2] = (char) (chars10309[0] ^ 2);
        chars10309[7] = (char) (chars10309[10] ^ 0);
        chars10309[6] = (char) (chars10309[0] ^ 0x15);
        chars10309[3] = (char) (chars10309[2] ^ 0x13);
        chars10309[9] = (char) (chars10309[7] ^ 0x1d);
        chars10309[5] = (char) (chars10309[0] ^ 0x50);
        chars10309[4] = (char) (chars10309[6] ^ 8);
        chars10309[8] = (char) (chars10309[0] ^ 2);
        chars10309[1] = (char) (chars10309[8] ^ 0x13);
        codeMessages.put(10309, new String(chars10309).intern());
        // Text for code 40, 25 chars, seeded at slot 15. Slots 12 and 1 both equal slot 4 XOR 1,
        // and slots 10 and 20 both equal slot 19 XOR 0x4f. Slot 2 copies slot 14. Slot 0, set
        // last, reads slot 21, which reads slot 16.
        char[] chars40 = new char[25];
        chars40[15] = (char) (0xffff9ccc ^ 0xffff9cec);
        chars40[6] = (char) (chars40[15] ^ 0x56);
        chars40[4] = (char) (chars40[15] ^ 0x44);
        chars40[19] = (char) (chars40[15] ^ 0x4f);
        chars40[22] = (char) (chars40[4] ^ 5);
        chars40[14] = (char) (chars40[6] ^ 2);
        chars40[12] = (char) (chars40[4] ^ 1);
        chars40[1] = (char) (chars40[4] ^ 1);
        chars40[10] = (char) (chars40[19] ^ 0x4f);
        chars40[17] = (char) (chars40[12] ^ 0xb);
        chars40[3] = (char) (chars40[12] ^ 0x45);
        chars40[23] = (char) (chars40[1] ^ 0xc);
        chars40[11] = (char) (chars40[1] ^ 6);
        chars40[20] = (char) (chars40[19] ^ 0x4f);
        chars40[2] = (char) (chars40[14] ^ 0);
        chars40[7] = (char) (chars40[17] ^ 7);
        chars40[8] = (char) (chars40[6] ^ 0x15);
        chars40[16] = (char) (chars40[12] ^ 0xc);
        chars40[21] = (char) (chars40[16] ^ 0xf);
        chars40[24] = (char) (chars40[14] ^ 0x18);
        chars40[18] = (char) (chars40[20] ^ 0x46);
        chars40[9] = (char) (chars40[22] ^ 4);
        chars40[13] = (char) (chars40[11] ^ 0x11);
        chars40[5] = (char) (chars40[6] ^ 0x13);
        chars40[0] = (char) (chars40[21] ^ 1);
        codeMessages.put(40, new String(chars40).intern());
        // Text for code 41, 9 chars, seeded at slot 0. Slot 7, set last, reads slot 2, which reads
        // slot 3, which reads the seed.
        char[] chars41 = new char[9];
        chars41[0] = (char) (0xffffd617 ^ 0xffffd664);
        chars41[5] = (char) (chars41[0] ^ 0x15);
        chars41[3] = (char) (chars41[0] ^ 0x1d);
        chars41[4] = (char) (chars41[3] ^ 0x4e);
        chars41[1] = (char) (chars41[0] ^ 0x1a);
        chars41[8] = (char) (chars41[5] ^ 0xa);
        chars41[2] = (char) (chars41[3] ^ 9);
        chars41[6] = (char) (chars41[0] ^ 0x12);
        chars41[7] = (char) (chars41[2] ^ 0xe);
        codeMessages.put(41, new String(chars41).intern());
        // Text for code 80, 27 chars, seeded at slot 15. Slot 7 copies slot 12, and slots 13, 22
        // and 3 all take slot 7 XOR 0x53, so those three match. Slot 2 copies slot 10.
        char[] chars80 = new char[27];
        chars80[15] = (char) (0x7eb6 ^ 0x7ec4);
        chars80[23] = (char) (chars80[15] ^ 0x14);
        chars80[25] = (char) (chars80[15] ^ 0x1b);
        chars80[5] = (char) (chars80[23] ^ 7);
        chars80[14] = (char) (chars80[25] ^ 0xf);
        chars80[12] = (char) (chars80[14] ^ 0x15);
        chars80[7] = (char) (chars80[12] ^ 0);
        chars80[13] = (char) (chars80[7] ^ 0x53);
        chars80[1] = (char) (chars80[15] ^ 0x17);
        chars80[0] = (char) (chars80[7] ^ 0x34);
        chars80[11] = (char) (chars80[25] ^ 0x1c);
        chars80[6] = (char) (chars80[11] ^ 0x55);
        chars80[8] = (char) (chars80[12] ^ 7);
        chars80[22] = (char) (chars80[7] ^ 0x53);
        chars80[10] = (char) (chars80[14] ^ 0x12);
        chars80[19] = (char) (chars80[11] ^ 1);
        chars80[2] = (char) (chars80[10] ^ 0);
        chars80[17] = (char) (chars80[1] ^ 8);
        chars80[3] = (char) (chars80[7] ^ 0x53);
        chars80[9] = (char) (chars80[11] ^ 0x14);
        chars80[21] = (char) (chars80[8] ^ 7);
        chars80[16] = (char) (chars80[17] ^ 2);
        chars80[4] = (char) (chars80[7] ^ 7);
        chars80[18] = (char) (chars80[1] ^ 0x45);
        chars80[20] = (char) (chars80[11] ^ 6);
        chars80[26] = (char) (chars80[17] ^ 1);
        chars80[24] = (char) (chars80[6] ^ 0x41);
        codeMessages.put(80, new String(chars80).intern());
        char[] chars81 = new char[22];
        chars81[7] = (char) (0x4166 ^ 0x4114);
        chars81[20] = (char) (chars81[7] ^ 0x1b);
        chars81[13] = (char) (chars81[7] ^ 0x52);
        chars81[14] = (char) (chars81[20] ^ 0x1d);
        chars81[0] = (char) (chars81[7] ^ 1);
        chars81[10] = (char) (chars81[20] ^ 0x1b);
        chars81[4] = (char) (chars81[13] ^ 0);
        chars81[3] = (char) (chars81[20] ^ 7);
        chars81[15] = (char) (chars81[3] ^ 0x1d);
        chars81[5] = (char) (chars81[14] ^ 7);
        chars81[9] = (char) (chars81[4] ^ 0x46);
        chars81[11] = (char) (chars81[20] ^ 6);
        chars81[18] = (char) (chars81[7] ^ 0x14);
        chars81[17] = (char) (chars81[4] ^ 0);
        chars81[19] = (char) (chars81[10] ^ 0x13);
        chars81[6] = (char) (chars81[9] ^ 0x12);
        chars81[16] = (char) (chars81[6] ^ 7);
        chars81[2] = (char) (chars81[10] ^ 0x15);
        chars81[1] = (char) (chars81[9] ^ 0xf);
        chars81[8] = (char) (chars81[3] ^ 0x4e);
        chars81[21] = (char) (chars81[19] ^ 0xd);
        chars81[12] = (char) (chars81[2] ^ 0xa);
        codeMessages.put(81, new String(chars81).intern());
        char[] chars82 = new char[28];
        chars82[21] = (char) (0xffff89c9 ^ 0xffff89ba);
        chars82[15] = (char) (chars82[21] ^ 0x15);
        chars82[2] = (char) (chars82[15] ^ 0x12);
        chars82[1] = (char) (chars82[15] ^ 3);
        chars82[12] = (char) (chars82[21] ^ 0x1a);
        chars82[8] = (char) (chars82[12] ^ 0x49);
        chars82[23] = (char) (chars82[8] ^ 0);
        chars82[26] = (char) (chars82[23] ^ 0x49);
        chars82[16] = (char) (chars82[12] ^ 0x1b);
        chars82[4] = (char) (chars82[16] ^ 0x11);
        chars82[10] = (char) (chars82[8] ^ 0x48);
        chars82[18] = (char) (chars82[16] ^ 0x1f);
        chars82[19] = (char) (chars82[16] ^ 0x52);
        chars82[17] = (char) (chars82[15] ^ 9);
        chars82[5] = (char) (chars82[16] ^ 0x17);
        chars82[27] = (char) (chars82[4] ^ 0xf);
        chars82[0] = (char) (chars82[26] ^ 0xe);
        chars82[20] = (char) (chars82[17] ^ 0x1b);
        chars82[25] = (char) (chars82[16] ^ 0x13);
        chars82[7] = (char) (chars82[8] ^ 0x54);
        chars82[22] = (char) (chars82[21] ^ 0);
        chars82[14] = (char) (chars82[25] ^ 0x41);
        chars82[9] = (char) (chars82[1] ^ 6);
        chars82[6] = (char) (chars82[20] ^ 6);
        chars82[11] = (char) (chars82[4] ^ 2);
        chars82[3] = (char) (chars82[9] ^ 0x43);
        chars82[13] = (char) (chars82[1] ^ 0xb);
        chars82[24] = (char) (chars82[7] ^ 0x12);
        codeMessages.put(82, new String(chars82).intern());
        char[] chars85 = new char[43];
        chars85[30] = (char) (0x20fb ^ 0x2097);
        chars85[9] = (char) (chars85[30] ^ 7);
        chars85[33] = (char) (chars85[30] ^ 0x1e);
        chars85[15] = (char) (chars85[30] ^ 0x4c);
        chars85[16] = (char) (chars85[30] ^ 0x38);
        chars85[11] = (char) (chars85[30] ^ 0xa);
        chars85[27] = (char) (chars85[16] ^ 0x15);
        chars85[41] = (char) (chars85[16] ^ 0x3d);
        chars85[12] = (char) (chars85[33] ^ 0);
        chars85[35] = (char) (chars85[15] ^ 0x54);
        chars85[0] = (char) (chars85[27] ^ 0x25);
        chars85[28] = (char) (chars85[16] ^ 0x74);
        chars85[34] = (char) (chars85[11] ^ 0xf);
        chars85[5] = (char) (chars85[34] ^ 0x19);
        chars85[29] = (char) (chars85[0] ^ 5);
        chars85[21] = (char) (chars85[27] ^ 0x28);
        chars85[32] = (char) (chars85[5] ^ 0x1f);
        chars85[7] = (char) (chars85[5] ^ 0x50);
        chars85[38] = (char) (chars85[32] ^ 0x4f);
        chars85[14] = (char) (chars85[32] ^ 2);
        chars85[37] = (char) (chars85[7] ^ 0x4d);
        chars85[1] = (char) (chars85[21] ^ 0xc);
        chars85[22] = (char) (chars85[12] ^ 6);
        chars85[25] = (char) (chars85[11] ^ 0x34);
        chars85[26] = (char) (chars85[0] ^ 0x37);
        chars85[39] = (char) (chars85[5] ^ 0x16);
        chars85[18] = (char) (chars85[7] ^ 0x53);
        chars85[6] = (char) (chars85[18] ^ 7);
        chars85[8] = (char) (chars85[15] ^ 0x53);
        chars85[19] = (char) (chars85[16] ^ 0x74);
        chars85[24] = (char) (chars85[29] ^ 0x41);
        chars85[31] = (char) (chars85[15] ^ 0x47);
        chars85[3] = (char) (chars85[12] ^ 0);
        chars85[42] = (char) (chars85[33] ^ 0x1e);
        chars85[20] = (char) (chars85[0] ^ 0x13);
        chars85[40] = (char) (chars85[30] ^ 0xd);
        chars85[10] = (char) (chars85[38] ^ 0);
        chars85[4] = (char) (chars85[38] ^ 0x59);
        chars85[23] = (char) (chars85[14] ^ 5);
        chars85[2] = (char) (chars85[4] ^ 0x1a);
        chars85[13] = (char) (chars85[39] ^ 9);
        chars85[36] = (char) (chars85[1] ^ 0xd);
        chars85[17] = (char) (chars85[30] ^ 0x1f);
        codeMessages.put(85, new String(chars85).intern());
        // Text for code 86, also 43 chars, seeded at slot 38. Slots 7 and 24 copy the seed, and
        // slot 29 copies slot 40. Slot 17 reads slot 25, which reads slot 4, which reads slot 42,
        // which reads slot 40.
        char[] chars86 = new char[43];
        chars86[38] = (char) (0x18a8 ^ 0x1888);
        chars86[32] = (char) (chars86[38] ^ 0x4f);
        chars86[40] = (char) (chars86[38] ^ 0x41);
        chars86[6] = (char) (chars86[40] ^ 0x15);
        chars86[34] = (char) (chars86[32] ^ 6);
        chars86[19] = (char) (chars86[40] ^ 0x41);
        chars86[20] = (char) (chars86[40] ^ 0x16);
        chars86[36] = (char) (chars86[40] ^ 9);
        chars86[30] = (char) (chars86[20] ^ 0x1b);
        chars86[9] = (char) (chars86[36] ^ 3);
        chars86[7] = (char) (chars86[38] ^ 0);
        chars86[29] = (char) (chars86[40] ^ 0);
        chars86[39] = (char) (chars86[32] ^ 9);
        chars86[1] = (char) (chars86[38] ^ 0x45);
        chars86[35] = (char) (chars86[39] ^ 0x12);
        chars86[16] = (char) (chars86[30] ^ 0x38);
        chars86[42] = (char) (chars86[40] ^ 0xd);
        chars86[4] = (char) (chars86[42] ^ 0x15);
        chars86[14] = (char) (chars86[4] ^ 0x14);
        chars86[12] = (char) (chars86[35] ^ 6);
        chars86[18] = (char) (chars86[16] ^ 0x27);
        chars86[26] = (char) (chars86[16] ^ 7);
        chars86[13] = (char) (chars86[35] ^ 0x1b);
        chars86[33] = (char) (chars86[9] ^ 0x19);
        chars86[41] = (char) (chars86[19] ^ 0x49);
        chars86[22] = (char) (chars86[38] ^ 0x54);
        chars86[3] = (char) (chars86[1] ^ 0x17);
        chars86[27] = (char) (chars86[29] ^ 0x20);
        chars86[37] = (char) (chars86[26] ^ 0x3e);
        chars86[31] = (char) (chars86[33] ^ 0x15);
        chars86[15] = (char) (chars86[22] ^ 0x54);
        chars86[23] = (char) (chars86[3] ^ 0x1a);
        chars86[0] = (char) (chars86[4] ^ 0x1d);
        chars86[11] = (char) (chars86[16] ^ 0x32);
        chars86[25] = (char) (chars86[4] ^ 0x2b);
        chars86[10] = (char) (chars86[41] ^ 0x49);
        chars86[17] = (char) (chars86[25] ^ 0x21);
        chars86[24] = (char) (chars86[38] ^ 0);
        chars86[8] = (char) (chars86[3] ^ 0x16);
        chars86[2] = (char) (chars86[33] ^ 0x11);
        chars86[28] = (char) (chars86[32] ^ 0x4f);
        chars86[21] = (char) (chars86[42] ^ 5);
        chars86[5] = (char) (chars86[36] ^ 0x18);
        codeMessages.put(86, new String(chars86).intern());
        char[] chars87 = new char[20];
        chars87[0] = (char) (0x34ba ^ 0x34dd);
        chars87[3] = (char) (chars87[0] ^ 0x47);
        chars87[14] = (char) (chars87[3] ^ 0x4e);
        chars87[19] = (char) (chars87[0] ^ 0xb);
        chars87[8] = (char) (chars87[3] ^ 0x56);
        chars87[17] = (char) (chars87[19] ^ 0xd);
        chars87[18] = (char) (chars87[17] ^ 8);
        chars87[5] = (char) (chars87[14] ^ 0xb);
        chars87[11] = (char) (chars87[8] ^ 5);
        chars87[16] = (char) (chars87[3] ^ 0x46);
        chars87[2] = (char) (chars87[17] ^ 0x15);
        chars87[7] = (char) (chars87[18] ^ 0x49);
        chars87[15] = (char) (chars87[8] ^ 0x56);
        chars87[9] = (char) (chars87[11] ^ 0x16);
        chars87[13] = (char) (chars87[7] ^ 0x4f);
        chars87[4] = (char) (chars87[7] ^ 0x4b);
        chars87[6] = (char) (chars87[7] ^ 0x59);
        chars87[10] = (char) (chars87[16] ^ 0x14);
        chars87[1] = (char) (chars87[9] ^ 0);
        chars87[12] = (char) (chars87[9] ^ 0xc);
        codeMessages.put(87, new String(chars87).intern());
        char[] chars88 = new char[45];
        chars88[14] = (char) (0x63ea ^ 0x6385);
        chars88[21] = (char) (chars88[14] ^ 0xc);
        chars88[20] = (char) (chars88[14] ^ 6);
        chars88[17] = (char) (chars88[20] ^ 0xd);
        chars88[16] = (char) (chars88[14] ^ 0x4f);
        chars88[34] = (char) (chars88[21] ^ 2);
        chars88[36] = (char) (chars88[16] ^ 0x43);
        chars88[0] = (char) (chars88[17] ^ 0xf);
        chars88[43] = (char) (chars88[20] ^ 0x1d);
        chars88[7] = (char) (chars88[17] ^ 0x17);
        chars88[32] = (char) (chars88[7] ^ 0x53);
        chars88[25] = (char) (chars88[20] ^ 6);
        chars88[29] = (char) (chars88[32] ^ 0x4e);
        chars88[13] = (char) (chars88[7] ^ 1);
        chars88[30] = (char) (chars88[25] ^ 0);
        chars88[37] = (char) (chars88[13] ^ 0x1a);
        chars88[8] = (char) (chars88[13] ^ 0x1b);
        chars88[11] = (char) (chars88[16] ^ 0);
        chars88[26] = (char) (chars88[14] ^ 0xa);
        chars88[15] = (char) (chars88[14] ^ 2);
        chars88[38] = (char) (chars88[32] ^ 0);
        chars88[41] = (char) (chars88[38] ^ 0x4d);
        chars88[9] = (char) (chars88[16] ^ 0x4f);
        chars88[5] = (char) (chars88[30] ^ 0xa);
        chars88[39] = (char) (chars88[5] ^ 0x17);
        chars88[28] = (char) (chars88[38] ^ 0);
        chars88[22] = (char) (chars88[17] ^ 1);
        chars88[6] = (char) (chars88[17] ^ 0x16);
        chars88[23] = (char) (chars88[28] ^ 0);
        chars88[4] = (char) (chars88[0] ^ 0x1d);
        chars88[33] = (char) (chars88[16] ^ 0x4d);
        chars88[2] = (char) (chars88[41] ^ 0x14);
        chars88[24] = (char) (chars88[0] ^ 0xf);
        chars88[3] = (char) (chars88[32] ^ 0);
        chars88[31] = (char) (chars88[14] ^ 0x1b);
        chars88[27] = (char) (chars88[11] ^ 0x53);
        chars88[1] = (char) (chars88[39] ^ 0x17);
        chars88[44] = (char) (chars88[4] ^ 0x13);
        chars88[18] = (char) (chars88[1] ^ 0);
        chars88[19] = (char) (chars88[29] ^ 0x18);
        chars88[40] = (char) (chars88[14] ^ 0xa);
        chars88[10] = (char) (chars88[20] ^ 7);
        chars88[42] = (char) (chars88[4] ^ 0x19);
        chars88[12] = (char) (chars88[36] ^ 5);
        chars88[35] = (char) (chars88[41] ^ 0x19);
        codeMessages.put(88, new String(chars88).intern());
        char[] chars89 = new char[19];
        chars89[3] = (char) (0x2b7 ^ 0x297);
        chars89[6] = (char) (chars89[3] ^ 0xf);
        chars89[1] = (char) (chars89[6] ^ 0x4a);
        chars89[16] = (char) (chars89[6] ^ 0x4e);
        chars89[10] = (char) (chars89[6] ^ 0x46);
        chars89[17] = (char) (chars89[16] ^ 8);
        chars89[12] = (char) (chars89[6] ^ 0x49);
        chars89[15] = (char) (chars89[6] ^ 0x49);
        chars89[14] = (char) (chars89[15] ^ 0x46);
        chars89[13] = (char) (chars89[1] ^ 0xa);
        chars89[18] = (char) (chars89[1] ^ 9);
        chars89[7] = (char) (chars89[17] ^ 0x1a);
        chars89[0] = (char) (chars89[13] ^ 8);
        chars89[9] = (char) (chars89[14] ^ 0);
        chars89[5] = (char) (chars89[10] ^ 2);
        chars89[4] = (char) (chars89[12] ^ 7);
        chars89[11] = (char) (chars89[4] ^ 0xf);
        chars89[8] = (char) (chars89[10] ^ 2);
        chars89[2] = (char) (chars89[12] ^ 0x12);
        codeMessages.put(89, new String(chars89).intern());
        // Text for code 90, 25 chars, seeded at slot 15. Slot 20 copies slot 7. Slot 0 reads slot
        // 14, which reads slot 1, which reads the seed.
        char[] chars90 = new char[25];
        chars90[15] = (char) (0xffffc764 ^ 0xffffc709);
        chars90[17] = (char) (chars90[15] ^ 0x19);
        chars90[7] = (char) (chars90[15] ^ 0x4d);
        chars90[5] = (char) (chars90[15] ^ 0x1d);
        chars90[24] = (char) (chars90[5] ^ 0x1c);
        chars90[19] = (char) (chars90[7] ^ 0x53);
        chars90[23] = (char) (chars90[17] ^ 0x1d);
        chars90[1] = (char) (chars90[15] ^ 8);
        chars90[12] = (char) (chars90[17] ^ 0x12);
        chars90[18] = (char) (chars90[1] ^ 0x16);
        chars90[3] = (char) (chars90[12] ^ 0x14);
        chars90[8] = (char) (chars90[18] ^ 0x18);
        chars90[6] = (char) (chars90[12] ^ 0x12);
        chars90[4] = (char) (chars90[3] ^ 0xb);
        chars90[2] = (char) (chars90[3] ^ 0x11);
        chars90[9] = (char) (chars90[12] ^ 3);
        chars90[11] = (char) (chars90[12] ^ 0x46);
        chars90[14] = (char) (chars90[1] ^ 0xa);
        chars90[21] = (char) (chars90[7] ^ 0x46);
        chars90[0] = (char) (chars90[14] ^ 0xb);
        chars90[10] = (char) (chars90[5] ^ 0x1b);
        chars90[22] = (char) (chars90[3] ^ 0x13);
        chars90[13] = (char) (chars90[18] ^ 1);
        chars90[20] = (char) (chars90[7] ^ 0);
        chars90[16] = (char) (chars90[18] ^ 0x53);
        codeMessages.put(90, new String(chars90).intern());
        // Text for code 91, 30 chars, seeded at slot 4. Slots 10 and 7 both take slot 4 XOR 0x59.
        // Slot 21 reads slot 0, which reads slot 25, which reads slot 18, which reads slot 10.
        char[] chars91 = new char[30];
        chars91[4] = (char) (0x4f37 ^ 0x4f4e);
        chars91[10] = (char) (chars91[4] ^ 0x59);
        chars91[1] = (char) (chars91[4] ^ 0x1c);
        chars91[11] = (char) (chars91[1] ^ 0xa);
        chars91[29] = (char) (chars91[11] ^ 3);
        chars91[5] = (char) (chars91[4] ^ 9);
        chars91[7] = (char) (chars91[4] ^ 0x59);
        chars91[22] = (char) (chars91[5] ^ 0x1b);
        chars91[18] = (char) (chars91[10] ^ 0x49);
        chars91[13] = (char) (chars91[22] ^ 0x4b);
        chars91[28] = (char) (chars91[29] ^ 5);
        chars91[17] = (char) (chars91[11] ^ 0x18);
        chars91[6] = (char) (chars91[5] ^ 4);
        chars91[2] = (char) (chars91[6] ^ 0x17);
        chars91[25] = (char) (chars91[18] ^ 0x49);
        chars91[23] = (char) (chars91[2] ^ 6);
        chars91[26] = (char) (chars91[4] ^ 0x1f);
        chars91[14] = (char) (chars91[2] ^ 7);
        chars91[9] = (char) (chars91[10] ^ 0x4b);
        chars91[0] = (char) (chars91[25] ^ 0x44);
        chars91[20] = (char) (chars91[25] ^ 0x48);
        chars91[12] = (char) (chars91[11] ^ 0x1d);
        chars91[19] = (char) (chars91[28] ^ 0x1d);
        chars91[21] = (char) (chars91[0] ^ 0x44);
        chars91[8] = (char) (chars91[10] ^ 0x53);
        chars91[15] = (char) (chars91[29] ^ 7);
        chars91[27] = (char) (chars91[2] ^ 2);
        chars91[24] = (char) (chars91[26] ^ 0xd);
        chars91[3] = (char) (chars91[8] ^ 1);
        chars91[16] = (char) (chars91[17] ^ 0x57);
        codeMessages.put(91, new String(chars91).intern());
        // Text for code 92, 17 chars, seeded at slot 9. Slots 7 and 5 both take the seed XOR 0x41,
        // and slots 11 and 8 both take slot 15 XOR 2. Slot 12 copies slot 3.
        char[] chars92 = new char[17];
        chars92[9] = (char) (0x1278 ^ 0x1258);
        chars92[7] = (char) (chars92[9] ^ 0x41);
        chars92[4] = (char) (chars92[7] ^ 0x15);
        chars92[15] = (char) (chars92[9] ^ 0x49);
        chars92[3] = (char) (chars92[15] ^ 0x49);
        chars92[11] = (char) (chars92[15] ^ 2);
        chars92[10] = (char) (chars92[9] ^ 0x53);
        chars92[6] = (char) (chars92[10] ^ 0x53);
        chars92[5] = (char) (chars92[9] ^ 0x41);
        chars92[13] = (char) (chars92[9] ^ 0x46);
        chars92[8] = (char) (chars92[15] ^ 2);
        chars92[1] = (char) (chars92[3] ^ 0x45);
        chars92[0] = (char) (chars92[10] ^ 0x34);
        chars92[2] = (char) (chars92[8] ^ 0x1f);
        chars92[12] = (char) (chars92[3] ^ 0);
        chars92[16] = (char) (chars92[13] ^ 0xa);
        chars92[14] = (char) (chars92[0] ^ 0x26);
        codeMessages.put(92, new String(chars92).intern());
        char[] chars93 = new char[25];
        chars93[9] = (char) (0xb12 ^ 0xb73);
        chars93[11] = (char) (chars93[9] ^ 4);
        chars93[1] = (char) (chars93[9] ^ 8);
        chars93[17] = (char) (chars93[11] ^ 0x45);
        chars93[16] = (char) (chars93[11] ^ 0xd);
        chars93[14] = (char) (chars93[16] ^ 1);
        chars93[12] = (char) (chars93[14] ^ 0x49);
        chars93[10] = (char) (chars93[16] ^ 0xf);
        chars93[21] = (char) (chars93[1] ^ 0xf);
        chars93[23] = (char) (chars93[21] ^ 0xf);
        chars93[6] = (char) (chars93[14] ^ 0xc);
        chars93[7] = (char) (chars93[1] ^ 0x1a);
        chars93[19] = (char) (chars93[17] ^ 0x4b);
        chars93[2] = (char) (chars93[9] ^ 6);
        chars93[5] = (char) (chars93[1] ^ 4);
        chars93[20] = (char) (chars93[6] ^ 0x45);
        chars93[13] = (char) (chars93[11] ^ 0x12);
        chars93[8] = (char) (chars93[20] ^ 0x53);
        chars93[24] = (char) (chars93[13] ^ 0x1b);
        chars93[15] = (char) (chars93[9] ^ 0x15);
        chars93[4] = (char) (chars93[13] ^ 0x57);
        chars93[22] = (char) (chars93[21] ^ 7);
        chars93[18] = (char) (chars93[8] ^ 0);
        chars93[3] = (char) (chars93[8] ^ 0x1d);
        chars93[0] = (char) (chars93[15] ^ 7);
        codeMessages.put(93, new String(chars93).intern());
        // Text for code 94, 28 chars, seeded at slot 2. Slot 5 reads slot 23, which reads slot 24,
        // which reads slot 13. Slots 7 and 20 both take slot 8 XOR 0x4d and match.
        char[] chars94 = new char[28];
        chars94[2] = (char) (0x1e4b ^ 0x1e28);
        chars94[13] = (char) (chars94[2] ^ 4);
        chars94[19] = (char) (chars94[13] ^ 0xf);
        chars94[3] = (char) (chars94[2] ^ 0x11);
        chars94[24] = (char) (chars94[13] ^ 1);
        chars94[10] = (char) (chars94[24] ^ 0x15);
        chars94[25] = (char) (chars94[10] ^ 0x12);
        chars94[4] = (char) (chars94[24] ^ 0x1f);
        chars94[8] = (char) (chars94[3] ^ 0x1f);
        chars94[6] = (char) (chars94[8] ^ 0x19);
        chars94[21] = (char) (chars94[19] ^ 0xc);
        chars94[23] = (char) (chars94[24] ^ 0x46);
        chars94[12] = (char) (chars94[8] ^ 0xc);
        chars94[26] = (char) (chars94[21] ^ 0xd);
        chars94[17] = (char) (chars94[12] ^ 8);
        chars94[22] = (char) (chars94[25] ^ 0xa);
        chars94[16] = (char) (chars94[21] ^ 0x13);
        chars94[27] = (char) (chars94[4] ^ 0x15);
        chars94[0] = (char) (chars94[17] ^ 0xc);
        chars94[1] = (char) (chars94[6] ^ 0x1a);
        chars94[11] = (char) (chars94[2] ^ 0x10);
        chars94[20] = (char) (chars94[8] ^ 0x4d);
        chars94[18] = (char) (chars94[16] ^ 3);
        chars94[15] = (char) (chars94[13] ^ 0x47);
        chars94[14] = (char) (chars94[3] ^ 0x17);
        chars94[9] = (char) (chars94[21] ^ 1);
        chars94[5] = (char) (chars94[23] ^ 0x50);
        chars94[7] = (char) (chars94[8] ^ 0x4d);
        codeMessages.put(94, new String(chars94).intern());
        // Text for code 95, 46 chars, seeded at slot 41. Slot 21 copies the seed, and slot 14
        // copies slot 44. Slots 7 and 12 both take slot 37 XOR 0x49, and slots 23 and 29 both take
        // slot 11 XOR 0x12.
        char[] chars95 = new char[46];
        chars95[41] = (char) (0x7614 ^ 0x7634);
        chars95[21] = (char) (chars95[41] ^ 0);
        chars95[24] = (char) (chars95[41] ^ 0x49);
        chars95[34] = (char) (chars95[24] ^ 0xe);
        chars95[37] = (char) (chars95[34] ^ 0xe);
        chars95[44] = (char) (chars95[21] ^ 0x49);
        chars95[14] = (char) (chars95[44] ^ 0);
        chars95[28] = (char) (chars95[44] ^ 0x1b);
        chars95[8] = (char) (chars95[37] ^ 0xd);
        chars95[39] = (char) (chars95[34] ^ 0xf);
        chars95[33] = (char) (chars95[41] ^ 0x4c);
        chars95[45] = (char) (chars95[21] ^ 0x4c);
        chars95[1] = (char) (chars95[44] ^ 0xc);
        chars95[19] = (char) (chars95[39] ^ 0x1b);
        chars95[16] = (char) (chars95[37] ^ 1);
        chars95[7] = (char) (chars95[37] ^ 0x49);
        chars95[12] = (char) (chars95[37] ^ 0x49);
        chars95[11] = (char) (chars95[19] ^ 0x12);
        chars95[4] = (char) (chars95[41] ^ 0x59);
        chars95[2] = (char) (chars95[44] ^ 0xa);
        chars95[9] = (char) (chars95[2] ^ 2);
        chars95[27] = (char) (chars95[4] ^ 0x59);
        chars95[18] = (char) (chars95[14] ^ 0x1d);
        chars95[25] = (char) (chars95[37] ^ 7);
        chars95[42] = (char) (chars95[27] ^ 0x46);
        chars95[13] = (char) (chars95[7] ^ 0x57);
        chars95[15] = (char) (chars95[7] ^ 0x54);
        chars95[17] = (char) (chars95[33] ^ 0x4c);
        chars95[43] = (char) (chars95[15] ^ 0x15);
        chars95[31] = (char) (chars95[18] ^ 0x54);
        chars95[20] = (char) (chars95[41] ^ 0x53);
        chars95[23] = (char) (chars95[11] ^ 0x12);
        chars95[22] = (char) (chars95[33] ^ 0x19);
        chars95[29] = (char) (chars95[11] ^ 0x12);
        chars95[6] = (char) (chars95[44] ^ 0x1d);
        chars95[40] = (char) (chars95[14] ^ 4);
        chars95[32] = (char) (chars95[15] ^ 0x15);
        chars95[26] = (char) (chars95[1] ^ 2);
        chars95[30] = (char) (chars95[34] ^ 6);
        chars95[0] = (char) (chars95[42] ^ 2);
        chars95[5] = (char) (chars95[11] ^ 0x11);
        chars95[36] = (char) (chars95[5] ^ 2);
        chars95[35] = (char) (chars95[31] ^ 0x4f);
        chars95[10] = (char) (chars95[41] ^ 0x54);
        chars95[3] = (char) (chars95[35] ^ 0x1d);
        chars95[38] = (char) (chars95[28] ^ 6);
        codeMessages.put(95, new String(chars95).intern());
        // Text for code 96, 20 chars, seeded at slot 17. Slots 6 and 12 both take slot 8 XOR 0x41,
        // and slots 3 and 15 copy slot 6, so four positions share one char.
        char[] chars96 = new char[20];
        chars96[17] = (char) (0x2011 ^ 0x2070);
        chars96[1] = (char) (chars96[17] ^ 4);
        chars96[13] = (char) (chars96[17] ^ 0x12);
        chars96[0] = (char) (chars96[13] ^ 0x34);
        chars96[2] = (char) (chars96[0] ^ 0x33);
        chars96[8] = (char) (chars96[0] ^ 0x26);
        chars96[12] = (char) (chars96[8] ^ 0x41);
        chars96[18] = (char) (chars96[13] ^ 0x1a);
        chars96[6] = (char) (chars96[8] ^ 0x41);
        chars96[3] = (char) (chars96[6] ^ 0);
        chars96[15] = (char) (chars96[6] ^ 0);
        chars96[19] = (char) (chars96[18] ^ 5);
        chars96[14] = (char) (chars96[0] ^ 0x2c);
        chars96[9] = (char) (chars96[1] ^ 0x45);
        chars96[11] = (char) (chars96[19] ^ 7);
        chars96[16] = (char) (chars96[1] ^ 3);
        chars96[10] = (char) (chars96[15] ^ 0x41);
        chars96[7] = (char) (chars96[8] ^ 0x15);
        chars96[5] = (char) (chars96[13] ^ 0x1c);
        chars96[4] = (char) (chars96[15] ^ 0x4e);
        codeMessages.put(96, new String(chars96).intern());
        // Text for code 98, 16 chars, seeded at slot 14. Slot 8, set last, reads slot 10, which
        // reads slot 9. Slot 13 reads slot 5, which reads slot 4.
        char[] chars98 = new char[16];
        chars98[14] = (char) (0x7eea ^ 0x7e83);
        chars98[12] = (char) (chars98[14] ^ 0xf);
        chars98[9] = (char) (chars98[14] ^ 0xa);
        chars98[4] = (char) (chars98[12] ^ 0xf);
        chars98[15] = (char) (chars98[4] ^ 5);
        chars98[6] = (char) (chars98[14] ^ 0x1d);
        chars98[0] = (char) (chars98[9] ^ 0x13);
        chars98[10] = (char) (chars98[9] ^ 6);
        chars98[1] = (char) (chars98[4] ^ 0xc);
        chars98[5] = (char) (chars98[4] ^ 0x1a);
        chars98[11] = (char) (chars98[1] ^ 0x45);
        chars98[7] = (char) (chars98[6] ^ 0x11);
        chars98[3] = (char) (chars98[6] ^ 7);
        chars98[2] = (char) (chars98[12] ^ 0x14);
        chars98[13] = (char) (chars98[5] ^ 0x12);
        chars98[8] = (char) (chars98[10] ^ 0xb);
        codeMessages.put(98, new String(chars98).intern());
        // Text for code 99, 25 chars, seeded at slot 22. Slot 6 copies slot 1, and slot 15 copies
        // slot 7. Slots 4 and 17 both take slot 14 XOR 0x15.
        char[] chars99 = new char[25];
        chars99[22] = (char) (0xffffafb2 ^ 0xffffafd3);
        chars99[23] = (char) (chars99[22] ^ 8);
        chars99[14] = (char) (chars99[22] ^ 0x15);
        chars99[20] = (char) (chars99[14] ^ 0x54);
        chars99[4] = (char) (chars99[14] ^ 0x15);
        chars99[13] = (char) (chars99[4] ^ 0x11);
        chars99[1] = (char) (chars99[22] ^ 0x12);
        chars99[11] = (char) (chars99[4] ^ 0x13);
        chars99[6] = (char) (chars99[1] ^ 0);
        chars99[21] = (char) (chars99[6] ^ 0x15);
        chars99[18] = (char) (chars99[13] ^ 4);
        chars99[8] = (char) (chars99[11] ^ 0x17);
        chars99[19] = (char) (chars99[18] ^ 0x15);
        chars99[7] = (char) (chars99[8] ^ 0x45);
        chars99[2] = (char) (chars99[11] ^ 1);
        chars99[12] = (char) (chars99[23] ^ 0x10);
        chars99[3] = (char) (chars99[2] ^ 0x53);
        chars99[5] = (char) (chars99[23] ^ 0xc);
        chars99[0] = (char) (chars99[21] ^ 0x12);
        chars99[9] = (char) (chars99[6] ^ 0x1d);
        chars99[17] = (char) (chars99[14] ^ 0x15);
        chars99[15] = (char) (chars99[7] ^ 0);
        chars99[24] = (char) (chars99[22] ^ 0xd);
        chars99[10] = (char) (chars99[14] ^ 0x17);
        chars99[16] = (char) (chars99[8] ^ 1);
        codeMessages.put(99, new String(chars99).intern());
        // Text for code 97, 25 chars, seeded at slot 19. It is put after 99, which does not matter
        // for keyed lookup. Slot 2 copies slot 1, slot 15 copies slot 7 and slot 18 copies slot
        // 14. Slot 5 reads slot 18.
        char[] chars97 = new char[25];
        chars97[19] = (char) (0xffff9fb2 ^ 0xffff9fd3);
        chars97[8] = (char) (chars97[19] ^ 5);
        chars97[0] = (char) (chars97[19] ^ 0x15);
        chars97[1] = (char) (chars97[19] ^ 0x12);
        chars97[6] = (char) (chars97[0] ^ 7);
        chars97[24] = (char) (chars97[19] ^ 0xd);
        chars97[12] = (char) (chars97[6] ^ 0xa);
        chars97[7] = (char) (chars97[19] ^ 0x41);
        chars97[17] = (char) (chars97[7] ^ 0x41);
        chars97[9] = (char) (chars97[6] ^ 0x16);
        chars97[13] = (char) (chars97[19] ^ 0x11);
        chars97[22] = (char) (chars97[8] ^ 5);
        chars97[2] = (char) (chars97[1] ^ 0);
        chars97[10] = (char) (chars97[12] ^ 0x1a);
        chars97[21] = (char) (chars97[17] ^ 7);
        chars97[15] = (char) (chars97[7] ^ 0);
        chars97[11] = (char) (chars97[9] ^ 0x17);
        chars97[20] = (char) (chars97[24] ^ 0x4c);
        chars97[3] = (char) (chars97[12] ^ 0x59);
        chars97[14] = (char) (chars97[9] ^ 0x11);
        chars97[18] = (char) (chars97[14] ^ 0);
        chars97[5] = (char) (chars97[18] ^ 0x11);
        chars97[4] = (char) (chars97[12] ^ 0x18);
        chars97[16] = (char) (chars97[15] ^ 0x44);
        chars97[23] = (char) (chars97[12] ^ 0x10);
        codeMessages.put(97, new String(chars97).intern());
        // Text for code 105, 31 chars, seeded at slot 18. Slot 26 copies slot 15, and slot 2
        // copies slot 7. Slots 11 and 27 both take slot 7 XOR 3, and slots 7 and 13 both take slot
        // 1 XOR 0xd.
        char[] chars105 = new char[31];
        chars105[18] = (char) (0xffffafed ^ 0xffffaf88);
        chars105[22] = (char) (chars105[18] ^ 0x11);
        chars105[15] = (char) (chars105[22] ^ 0x54);
        chars105[1] = (char) (chars105[22] ^ 0x1c);
        chars105[7] = (char) (chars105[1] ^ 0xd);
        chars105[9] = (char) (chars105[7] ^ 0x11);
        chars105[23] = (char) (chars105[22] ^ 0x1d);
        chars105[11] = (char) (chars105[7] ^ 3);
        chars105[3] = (char) (chars105[1] ^ 0xb);
        chars105[10] = (char) (chars105[15] ^ 0x49);
        chars105[26] = (char) (chars105[15] ^ 0);
        chars105[27] = (char) (chars105[7] ^ 3);
        chars105[13] = (char) (chars105[1] ^ 0xd);
        chars105[21] = (char) (chars105[18] ^ 0xb);
        chars105[20] = (char) (chars105[21] ^ 0xb);
        chars105[19] = (char) (chars105[21] ^ 0xa);
        chars105[5] = (char) (chars105[21] ^ 0x4e);
        chars105[16] = (char) (chars105[15] ^ 0x43);
        chars105[29] = (char) (chars105[5] ^ 0x49);
        chars105[2] = (char) (chars105[7] ^ 0);
        chars105[30] = (char) (chars105[23] ^ 5);
        chars105[0] = (char) (chars105[9] ^ 0x17);
        chars105[6] = (char) (chars105[19] ^ 7);
        chars105[14] = (char) (chars105[26] ^ 0x44);
        chars105[4] = (char) (chars105[21] ^ 5);
        chars105[28] = (char) (chars105[21] ^ 0xf);
        chars105[25] = (char) (chars105[28] ^ 0xd);
        chars105[17] = (char) (chars105[28] ^ 0x13);
        chars105[24] = (char) (chars105[26] ^ 0x41);
        chars105[12] = (char) (chars105[4] ^ 2);
        chars105[8] = (char) (chars105[11] ^ 0x14);
        codeMessages.put(105, new String(chars105).intern());
        // Text for code 106, 27 chars, seeded at slot 7. Slot 10 copies the seed, slot 18 copies
        // slot 4 and slot 6 copies slot 22. Slot 26 reads slot 25, which reads slot 22.
        char[] chars106 = new char[27];
        chars106[7] = (char) (0x37cf ^ 0x37ac);
        chars106[11] = (char) (chars106[7] ^ 8);
        chars106[16] = (char) (chars106[7] ^ 0xd);
        chars106[24] = (char) (chars106[16] ^ 0xf);
        chars106[13] = (char) (chars106[11] ^ 0x18);
        chars106[20] = (char) (chars106[16] ^ 0x1c);
        chars106[5] = (char) (chars106[24] ^ 4);
        chars106[4] = (char) (chars106[11] ^ 0x1f);
        chars106[22] = (char) (chars106[7] ^ 0x43);
        chars106[14] = (char) (chars106[24] ^ 8);
        chars106[0] = (char) (chars106[24] ^ 0x13);
        chars106[25] = (char) (chars106[22] ^ 0x49);
        chars106[18] = (char) (chars106[4] ^ 0);
        chars106[17] = (char) (chars106[7] ^ 2);
        chars106[19] = (char) (chars106[20] ^ 7);
        chars106[8] = (char) (chars106[0] ^ 0x1a);
        chars106[3] = (char) (chars106[7] ^ 0xc);
        chars106[26] = (char) (chars106[25] ^ 5);
        chars106[10] = (char) (chars106[7] ^ 0);
        chars106[12] = (char) (chars106[3] ^ 0x4f);
        chars106[9] = (char) (chars106[16] ^ 0xb);
        chars106[1] = (char) (chars106[3] ^ 0xa);
        chars106[21] = (char) (chars106[24] ^ 4);
        chars106[23] = (char) (chars106[5] ^ 3);
        chars106[2] = (char) (chars106[22] ^ 0x4d);
        chars106[6] = (char) (chars106[22] ^ 0);
        chars106[15] = (char) (chars106[7] ^ 4);
        codeMessages.put(106, new String(chars106).intern());
        // Text for code 110, 19 chars, seeded at slot 17. Slots 12 and 8 copy the seed, and slots
        // 13 and 10 both take the seed XOR 7. Slot 14 copies slot 4.
        char[] chars110 = new char[19];
        chars110[17] = (char) (0xffff9c0d ^ 0xffff9c64);
        chars110[12] = (char) (chars110[17] ^ 0);
        chars110[8] = (char) (chars110[17] ^ 0);
        chars110[7] = (char) (chars110[12] ^ 0x1a);
        chars110[11] = (char) (chars110[12] ^ 0x49);
        chars110[4] = (char) (chars110[11] ^ 0x56);
        chars110[13] = (char) (chars110[17] ^ 7);
        chars110[15] = (char) (chars110[7] ^ 0x12);
        chars110[0] = (char) (chars110[12] ^ 2);
        chars110[16] = (char) (chars110[13] ^ 2);
        chars110[2] = (char) (chars110[7] ^ 0xa);
        chars110[10] = (char) (chars110[17] ^ 7);
        chars110[9] = (char) (chars110[0] ^ 4);
        chars110[6] = (char) (chars110[15] ^ 0x13);
        chars110[14] = (char) (chars110[4] ^ 0);
        chars110[5] = (char) (chars110[6] ^ 0x17);
        chars110[3] = (char) (chars110[6] ^ 0x52);
        chars110[1] = (char) (chars110[16] ^ 9);
        chars110[18] = (char) (chars110[11] ^ 0x44);
        codeMessages.put(110, new String(chars110).intern());
        // Text for code 116, 15 chars, seeded at slot 0. Slot 3 copies the seed. Slot 5 reads slot
        // 4, which reads slot 14, which reads slot 3.
        char[] chars116 = new char[15];
        chars116[0] = (char) (0x7510 ^ 0x7573);
        chars116[3] = (char) (chars116[0] ^ 0);
        chars116[12] = (char) (chars116[3] ^ 0xf);
        chars116[14] = (char) (chars116[3] ^ 7);
        chars116[4] = (char) (chars116[14] ^ 0xf);
        chars116[1] = (char) (chars116[3] ^ 0xb);
        chars116[5] = (char) (chars116[4] ^ 0x4b);
        chars116[7] = (char) (chars116[1] ^ 3);
        chars116[10] = (char) (chars116[1] ^ 9);
        chars116[11] = (char) (chars116[4] ^ 2);
        chars116[13] = (char) (chars116[10] ^ 4);
        chars116[8] = (char) (chars116[3] ^ 0x43);
        chars116[6] = (char) (chars116[10] ^ 0x12);
        chars116[9] = (char) (chars116[1] ^ 0xe);
        chars116[2] = (char) (chars116[14] ^ 1);
        codeMessages.put(116, new String(chars116).intern());
        // Text for code 117, 45 chars, seeded at slot 22; it is the last entry the initializer
        // adds. Slot 28 copies the seed, and slots 35 and 39 both take slot 26 XOR 0xb. Slot 9
        // copies slot 39, and slots 19 and 23 both take slot 35 XOR 0x10.
        char[] chars117 = new char[45];
        chars117[22] = (char) (0x2fa9 ^ 0x2f89);
        chars117[26] = (char) (chars117[22] ^ 0x4e);
        chars117[35] = (char) (chars117[26] ^ 0xb);
        chars117[43] = (char) (chars117[26] ^ 7);
        chars117[15] = (char) (chars117[22] ^ 0x47);
        chars117[0] = (char) (chars117[26] ^ 0x1c);
        chars117[39] = (char) (chars117[26] ^ 0xb);
        chars117[6] = (char) (chars117[15] ^ 0x47);
        chars117[28] = (char) (chars117[22] ^ 0);
        chars117[29] = (char) (chars117[43] ^ 0x1a);
        chars117[32] = (char) (chars117[15] ^ 0);
        chars117[4] = (char) (chars117[39] ^ 0x11);
        chars117[11] = (char) (chars117[26] ^ 5);
        chars117[38] = (char) (chars117[4] ^ 0);
        chars117[3] = (char) (chars117[15] ^ 8);
        chars117[37] = (char) (chars117[28] ^ 0x41);
        chars117[25] = (char) (chars117[3] ^ 6);
        chars117[36] = (char) (chars117[11] ^ 0x19);
        chars117[19] = (char) (chars117[35] ^ 0x10);
        chars117[2] = (char) (chars117[19] ^ 0x18);
        chars117[23] = (char) (chars117[35] ^ 0x10);
        chars117[21] = (char) (chars117[11] ^ 0xe);
        chars117[1] = (char) (chars117[0] ^ 0x17);
        chars117[17] = (char) (chars117[25] ^ 8);
        chars117[8] = (char) (chars117[3] ^ 7);
        chars117[16] = (char) (chars117[15] ^ 9);
        chars117[13] = (char) (chars117[21] ^ 0x16);
        chars117[7] = (char) (chars117[21] ^ 6);
        chars117[41] = (char) (chars117[16] ^ 8);
        chars117[30] = (char) (chars117[16] ^ 5);
        chars117[18] = (char) (chars117[6] ^ 0x54);
        chars117[27] = (char) (chars117[23] ^ 0x12);
        chars117[40] = (char) (chars117[26] ^ 0x4e);
        chars117[20] = (char) (chars117[3] ^ 0x1d);
        chars117[5] = (char) (chars117[15] ^ 2);
        chars117[42] = (char) (chars117[3] ^ 0xe);
        chars117[9] = (char) (chars117[39] ^ 0);
        chars117[44] = (char) (chars117[22] ^ 0x4c);
        chars117[12] = (char) (chars117[3] ^ 0x4f);
        chars117[10] = (char) (chars117[29] ^ 0x10);
        chars117[14] = (char) (chars117[1] ^ 0xc);
        chars117[33] = (char) (chars117[10] ^ 6);
        chars117[24] = (char) (chars117[21] ^ 0x16);
        chars117[31] = (char) (chars117[21] ^ 0x45);
        chars117[34] = (char) (chars117[5] ^ 0xb);
        // After this put the map is complete. Class initialization finishes before any call to
        // fromCode or messageForCode can run, so those calls see every entry added above.
        codeMessages.put(117, new String(chars117).intern());
    }

    /**
     * Stores both values as given with no check, so new ErrorCode(7, null) is accepted. The code
     * does not need to be a key of codeMessages.
     */
    public ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns a new instance on every call, so callers may change its fields without touching the
     * map. For example, fromCode(404) finds the key and yields code 404 with the text put for 404.
     * fromCode(7) finds nothing and yields code 10000 with the fallback text, so the 7 is lost.
     */
    public static ErrorCode fromCode(int code) {
        Map<Integer, String> map = codeMessages;
        // The int is autoboxed to Integer for the lookup. containsKey picks the branch; get alone
        // would return null for a missing key rather than choosing the fallback.
        if (map.containsKey(code)) {
            return new ErrorCode(code, map.get(code));
        }
        // The fallback carries code 10000, not the caller's code. A caller that compares the
        // returned code with its own value will see 10000 for any unknown input, negative values
        // included.
        return new ErrorCode(10000, map.get(10000));
    }

    /**
     * Same lookup as fromCode but returns only the text. For example, messageForCode(500) returns
     * the text put under 500, and messageForCode(-1) returns the text under 10000. The result is
     * the interned String held in the map.
     */
    public static String messageForCode(int code) {
        int key;
        Map<Integer, String> map = codeMessages;
        // Integer.valueOf boxes the code the same way autoboxing does in fromCode, so both methods
        // test identical keys and agree on which codes fall back.
        if (map.containsKey(Integer.valueOf(code))) {
            key = code;
        } else {
            key = 10000;
        }
        // Only a key present in the map can reach this line, either the caller's code or 10000.
        // Every stored value is a String built above, so the returned text is not null.
        return map.get(key);
    }

    /**
     * Builds a text of the form prefix, code, separator, message, then the literal '} characters.
     * For example, code 404 with message m gives prefix + "404" + separator + m + "'}". Both the
     * prefix and the separator are rebuilt by XOR steps on every call, so each call allocates two
     * char arrays.
     */
    @Override
    public String toString() {
        char[] prefixChars = new char[15];
        prefixChars[4] = (char) (0xffffd270 ^ 0xffffd202);
        prefixChars[11] = (char) (prefixChars[4] ^ 0x1d);
        prefixChars[1] = (char) (prefixChars[11] ^ 0x1d);
        prefixChars[8] = (char) (prefixChars[4] ^ 0x17);
        prefixChars[12] = (char) (prefixChars[4] ^ 0x16);
        prefixChars[10] = (char) (prefixChars[11] ^ 0xc);
        prefixChars[7] = (char) (prefixChars[12] ^ 0);
        prefixChars[13] = (char) (prefixChars[7] ^ 1);
        prefixChars[6] = (char) (prefixChars[11] ^ 0);
        prefixChars[9] = (char) (prefixChars[10] ^ 0x18);
        prefixChars[5] = (char) (prefixChars[1] ^ 0x31);
        prefixChars[0] = (char) (prefixChars[6] ^ 0x2a);
        prefixChars[14] = (char) (prefixChars[11] ^ 0x52);
        prefixChars[3] = (char) (prefixChars[13] ^ 0xa);
        prefixChars[2] = (char) (prefixChars[6] ^ 0x1d);
        // intern returns the one pooled String for this text, so repeated calls share the prefix
        // object while still allocating the array and a temporary String each time.
        String prefix = new String(prefixChars).intern();
        // The public field is read once into a local. String concatenation then writes it in
        // decimal, with a leading minus sign for a negative code.
        int code = this.code;
        char[] separatorChars = new char[7];
        separatorChars[0] = (char) (0x7ff9 ^ 0x7fd5);
        separatorChars[5] = (char) (separatorChars[0] ^ 0x11);
        separatorChars[1] = (char) (separatorChars[5] ^ 0x1d);
        separatorChars[6] = (char) (separatorChars[0] ^ 0xb);
        separatorChars[4] = (char) (separatorChars[6] ^ 0x40);
        separatorChars[3] = (char) (separatorChars[5] ^ 0x4e);
        separatorChars[2] = (char) (separatorChars[6] ^ 0x4a);
        // Concatenation runs left to right. A null message appears as the word null, and the
        // closing literal is appended after it unchanged.
        return prefix + code + new String(separatorChars).intern() + this.message + "'}";
    }
}
