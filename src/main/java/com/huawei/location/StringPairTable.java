/*
 * Does the same work as StringPairRegistry with different seeds and masks. During class
 * initialization it builds twelve interned string entries in an anonymous HashMap subclass, using
 * keys and values of the same lengths in the same order. Each array starts from one seed formed by
 * XOR of two literals, and each further slot is derived from a slot already written, so reordering
 * assignments changes the text. Because both classes intern their strings, any text they share
 * resolves to one pooled String. prepare is the only method and serves to force initialization.
 */
package com.huawei.location;

import java.util.HashMap;

/**
 * Has no state of its own; the static block below runs once, on the first active use of the class.
 */
public class StringPairTable {
    // Builds a map of encoded string pairs when the class is loaded; the map is not kept.
    static {
        // The anonymous subclass's instance initializer runs during construction, so each put
        // below fills the map being created.
        new HashMap<String, String>() {
            {
                String empty = "";
                // First of twelve puts; a repeated equal key would overwrite its earlier value
                // rather than add an entry.
                put(empty, empty);
                char[] keyChars1 = new char[7];
                // Seed for key 1: the literals differ only in their low byte, so the 0xffff upper
                // half cancels and the cast yields a single char.
                keyChars1[3] = (char) (0xffffdb07 ^ 0xffffdb69);
                keyChars1[4] = (char) (keyChars1[3] ^ 7);
                // Derives from slot 4, which must already be set; if it were read first, the
                // default zero would leave this slot equal to the mask alone.
                keyChars1[0] = (char) (keyChars1[4] ^ 4);
                keyChars1[1] = (char) (keyChars1[4] ^ 0x1a);
                keyChars1[6] = (char) (keyChars1[1] ^ 0x16);
                keyChars1[5] = (char) (keyChars1[1] ^ 0x1f);
                keyChars1[2] = (char) (keyChars1[1] ^ 0x1e);
                String key1 = (new String(keyChars1)).intern();
                // Thirteen-character value seeded at slot 12; the other slots fan out from it,
                // directly or through one intermediate slot.
                char[] valueChars1 = new char[13];
                valueChars1[12] = (char) (0x3661 ^ 0x3654);
                valueChars1[0] = (char) (valueChars1[12] ^ 0x46);
                valueChars1[8] = (char) (valueChars1[12] ^ 0x5a);
                valueChars1[9] = (char) (valueChars1[12] ^ 0x5b);
                valueChars1[6] = (char) (valueChars1[9] ^ 0xf);
                valueChars1[1] = (char) (valueChars1[8] ^ 1);
                valueChars1[2] = (char) (valueChars1[12] ^ 0x54);
                valueChars1[5] = (char) (valueChars1[12] ^ 0x47);
                // Mask 0 makes slot 11 a copy of slot 12, the seed.
                valueChars1[11] = (char) (valueChars1[12] ^ 0);
                valueChars1[10] = (char) (valueChars1[5] ^ 0x4a);
                valueChars1[3] = (char) (valueChars1[6] ^ 0x11);
                valueChars1[7] = (char) (valueChars1[2] ^ 6);
                valueChars1[4] = (char) (valueChars1[0] ^ 0x17);
                // intern returns the pooled instance for this text, so repeated text shares one
                // object.
                String value1 = (new String(valueChars1)).intern();
                put(key1, value1);
                char[] keyChars2 = new char[4];
                // Four-character key seeded at slot 0; slot 1 is reached only through slot 2.
                keyChars2[0] = (char) (0x78f1 ^ 0x789d);
                keyChars2[3] = (char) (keyChars2[0] ^ 3);
                keyChars2[2] = (char) (keyChars2[0] ^ 0x18);
                keyChars2[1] = (char) (keyChars2[2] ^ 0x1d);
                String key2 = (new String(keyChars2)).intern();
                char[] valueChars2 = new char[13];
                // Negative literals with identical upper halves, e.g. 0xffff1200 ^ 0xffff1234 =
                // 0x34, so the result is a small positive value.
                valueChars2[10] = (char) (0xffffda05 ^ 0xffffda32);
                valueChars2[12] = (char) (valueChars2[10] ^ 2);
                valueChars2[2] = (char) (valueChars2[10] ^ 0x56);
                valueChars2[0] = (char) (valueChars2[2] ^ 0x12);
                valueChars2[1] = (char) (valueChars2[0] ^ 0x1d);
                valueChars2[4] = (char) (valueChars2[0] ^ 0x17);
                valueChars2[3] = (char) (valueChars2[1] ^ 0x1e);
                valueChars2[6] = (char) (valueChars2[4] ^ 5);
                valueChars2[7] = (char) (valueChars2[4] ^ 3);
                valueChars2[5] = (char) (valueChars2[7] ^ 0x15);
                valueChars2[8] = (char) (valueChars2[1] ^ 1);
                valueChars2[11] = (char) (valueChars2[4] ^ 0x52);
                valueChars2[9] = (char) (valueChars2[10] ^ 0x59);
                String value2 = (new String(valueChars2)).intern();
                put(key2, value2);
                char[] keyChars3 = new char[4];
                keyChars3[0] = (char) (0x6501 ^ 0x656a);
                keyChars3[1] = (char) (keyChars3[0] ^ 4);
                keyChars3[2] = (char) (keyChars3[1] ^ 1);
                // Slot 3 comes from slot 1, not from the seed, so slot 1 must be written first.
                keyChars3[3] = (char) (keyChars3[1] ^ 0xe);
                String key3 = (new String(keyChars3)).intern();
                char[] valueChars3 = new char[13];
                valueChars3[9] = (char) (0xffffb9ad ^ 0xffffb9c3);
                valueChars3[7] = (char) (valueChars3[9] ^ 9);
                valueChars3[5] = (char) (valueChars3[7] ^ 0x15);
                valueChars3[4] = (char) (valueChars3[7] ^ 3);
                valueChars3[6] = (char) (valueChars3[9] ^ 0xf);
                valueChars3[12] = (char) (valueChars3[9] ^ 0x5b);
                valueChars3[10] = (char) (valueChars3[5] ^ 0x4a);
                valueChars3[2] = (char) (valueChars3[12] ^ 0x54);
                valueChars3[3] = (char) (valueChars3[6] ^ 0x11);
                valueChars3[8] = (char) (valueChars3[6] ^ 0xe);
                valueChars3[0] = (char) (valueChars3[10] ^ 0x4b);
                valueChars3[11] = (char) (valueChars3[2] ^ 0x57);
                // Slot 7 is slot 9 XOR 9, so XOR 9 again gives slot 9 back: slots 1 and 9 are
                // equal.
                valueChars3[1] = (char) (valueChars3[7] ^ 9);
                String value3 = (new String(valueChars3)).intern();
                put(key3, value3);
                char[] keyChars4 = new char[7];
                keyChars4[2] = (char) (0x6d5b ^ 0x6d33);
                keyChars4[0] = (char) (keyChars4[2] ^ 4);
                keyChars4[4] = (char) (keyChars4[0] ^ 5);
                // Slots 1 and 6 both apply mask 0xd to slot 0, so they are equal, and slot 3
                // copies slot 1 through mask 0.
                keyChars4[1] = (char) (keyChars4[0] ^ 0xd);
                keyChars4[3] = (char) (keyChars4[1] ^ 0);
                keyChars4[6] = (char) (keyChars4[0] ^ 0xd);
                keyChars4[5] = (char) (keyChars4[3] ^ 0xf);
                String key4 = (new String(keyChars4)).intern();
                char[] valueChars4 = new char[13];
                valueChars4[1] = (char) (0xffffd629 ^ 0xffffd647);
                valueChars4[8] = (char) (valueChars4[1] ^ 1);
                valueChars4[12] = (char) (valueChars4[1] ^ 0x56);
                valueChars4[4] = (char) (valueChars4[12] ^ 0x5c);
                valueChars4[0] = (char) (valueChars4[8] ^ 0x1c);
                // Mask 0 makes slot 11 a copy of slot 12.
                valueChars4[11] = (char) (valueChars4[12] ^ 0);
                valueChars4[9] = (char) (valueChars4[12] ^ 0x56);
                valueChars4[6] = (char) (valueChars4[8] ^ 0xe);
                valueChars4[5] = (char) (valueChars4[9] ^ 0x1c);
                valueChars4[2] = (char) (valueChars4[11] ^ 0x59);
                valueChars4[10] = (char) (valueChars4[4] ^ 0x5c);
                valueChars4[3] = (char) (valueChars4[1] ^ 0x1e);
                valueChars4[7] = (char) (valueChars4[12] ^ 0x5f);
                String value4 = (new String(valueChars4)).intern();
                put(key4, value4);
                // Keys 5 to 7 hold eight characters each and are later stored as their own values.
                char[] keyChars5 = new char[8];
                keyChars5[5] = (char) (0x1a80 ^ 0x1ab9);
                keyChars5[2] = (char) (keyChars5[5] ^ 0x4b);
                keyChars5[1] = (char) (keyChars5[5] ^ 0x50);
                // Same source and mask as slot 1, so slots 1 and 3 of this key are equal.
                keyChars5[3] = (char) (keyChars5[5] ^ 0x50);
                keyChars5[7] = (char) (keyChars5[3] ^ 0x59);
                keyChars5[0] = (char) (keyChars5[3] ^ 2);
                keyChars5[4] = (char) (keyChars5[2] ^ 0x1c);
                keyChars5[6] = (char) (keyChars5[1] ^ 0x5e);
                String key5 = (new String(keyChars5)).intern();
                // Key and value are the same interned object; no value array is needed.
                put(key5, key5);
                char[] keyChars6 = new char[8];
                keyChars6[0] = (char) (0xffff97db ^ 0xffff97b0);
                keyChars6[3] = (char) (keyChars6[0] ^ 2);
                keyChars6[5] = (char) (keyChars6[0] ^ 0x52);
                keyChars6[2] = (char) (keyChars6[3] ^ 0x1b);
                keyChars6[6] = (char) (keyChars6[0] ^ 0x53);
                // Slot 1 derives from slot 6, which must be assigned first.
                keyChars6[1] = (char) (keyChars6[6] ^ 0x51);
                keyChars6[4] = (char) (keyChars6[0] ^ 5);
                keyChars6[7] = (char) (keyChars6[5] ^ 9);
                String key6 = (new String(keyChars6)).intern();
                put(key6, key6);
                char[] keyChars7 = new char[8];
                keyChars7[1] = (char) (0xfffffad5 ^ 0xfffffabc);
                keyChars7[0] = (char) (keyChars7[1] ^ 2);
                keyChars7[6] = (char) (keyChars7[1] ^ 0x50);
                keyChars7[2] = (char) (keyChars7[0] ^ 0x19);
                // Slot 0 is slot 1 XOR 2, and this XORs slot 0 with 2 again, so slot 3 equals slot
                // 1.
                keyChars7[3] = (char) (keyChars7[0] ^ 2);
                keyChars7[7] = (char) (keyChars7[1] ^ 0x59);
                keyChars7[4] = (char) (keyChars7[6] ^ 0x57);
                keyChars7[5] = (char) (keyChars7[0] ^ 0x52);
                String key7 = (new String(keyChars7)).intern();
                put(key7, key7);
                // Nine-character key seeded at slot 1; the chain passes through slot 7 before
                // reaching most other slots.
                char[] keyChars8 = new char[9];
                keyChars8[1] = (char) (0x944 ^ 0x936);
                keyChars8[7] = (char) (keyChars8[1] ^ 0x2d);
                keyChars8[5] = (char) (keyChars8[7] ^ 0x6e);
                keyChars8[4] = (char) (keyChars8[7] ^ 0x67);
                keyChars8[6] = (char) (keyChars8[5] ^ 4);
                keyChars8[2] = (char) (keyChars8[6] ^ 0x51);
                keyChars8[0] = (char) (keyChars8[2] ^ 1);
                keyChars8[3] = (char) (keyChars8[4] ^ 1);
                // Last slot filled, from slot 0, which itself depends on slot 2 further up the
                // chain.
                keyChars8[8] = (char) (keyChars8[0] ^ 0x17);
                String key8 = (new String(keyChars8)).intern();
                char[] valueChars8 = new char[10];
                valueChars8[3] = (char) (0x1221 ^ 0x124f);
                valueChars8[8] = (char) (valueChars8[3] ^ 0x56);
                valueChars8[4] = (char) (valueChars8[3] ^ 1);
                valueChars8[1] = (char) (valueChars8[4] ^ 0x17);
                valueChars8[2] = (char) (valueChars8[8] ^ 0x41);
                valueChars8[9] = (char) (valueChars8[2] ^ 0x49);
                valueChars8[0] = (char) (valueChars8[1] ^ 0x1d);
                valueChars8[5] = (char) (valueChars8[4] ^ 0x1c);
                valueChars8[6] = (char) (valueChars8[3] ^ 0x5f);
                // Mask 0 makes slot 7 a copy of slot 9.
                valueChars8[7] = (char) (valueChars8[9] ^ 0);
                // The value is built and interned inline; the stored String is interned just like
                // the named ones.
                put(key8, new String(valueChars8).intern());
                // Keys 9 to 11 are six characters long, each paired with a value of five or six
                // characters.
                char[] keyChars9 = new char[6];
                keyChars9[0] = (char) (0x78eb ^ 0x7886);
                keyChars9[2] = (char) (keyChars9[0] ^ 0x5b);
                keyChars9[5] = (char) (keyChars9[2] ^ 5);
                keyChars9[3] = (char) (keyChars9[5] ^ 0xb);
                keyChars9[1] = (char) (keyChars9[3] ^ 0x4c);
                keyChars9[4] = (char) (keyChars9[3] ^ 0xd);
                String key9 = (new String(keyChars9)).intern();
                char[] valueChars9 = new char[5];
                // Both literals are below 0x10000, so their XOR also fits in a char without loss.
                valueChars9[4] = (char) (0x2466 ^ 0x2456);
                valueChars9[3] = (char) (valueChars9[4] ^ 2);
                valueChars9[0] = (char) (valueChars9[4] ^ 0x44);
                valueChars9[2] = (char) (valueChars9[0] ^ 0x43);
                valueChars9[1] = (char) (valueChars9[3] ^ 0x58);
                put(key9, new String(valueChars9).intern());
                char[] keyChars10 = new char[6];
                keyChars10[0] = (char) (0x4a2c ^ 0x4a41);
                keyChars10[5] = (char) (keyChars10[0] ^ 0x5e);
                keyChars10[4] = (char) (keyChars10[0] ^ 0x5a);
                keyChars10[1] = (char) (keyChars10[4] ^ 0x43);
                keyChars10[3] = (char) (keyChars10[0] ^ 0x55);
                keyChars10[2] = (char) (keyChars10[5] ^ 5);
                String key10 = (new String(keyChars10)).intern();
                char[] valueChars10 = new char[5];
                valueChars10[3] = (char) (0xffffbb3f ^ 0xffffbb0f);
                valueChars10[0] = (char) (valueChars10[3] ^ 0x44);
                // Mask 0 makes slot 4 a copy of slot 3.
                valueChars10[4] = (char) (valueChars10[3] ^ 0);
                valueChars10[1] = (char) (valueChars10[3] ^ 0x5a);
                valueChars10[2] = (char) (valueChars10[0] ^ 0x4c);
                put(key10, new String(valueChars10).intern());
                char[] keyChars11 = new char[6];
                keyChars11[4] = (char) (0xffff8156 ^ 0xffff816e);
                keyChars11[1] = (char) (keyChars11[4] ^ 0x4c);
                keyChars11[5] = (char) (keyChars11[4] ^ 0xd);
                keyChars11[2] = (char) (keyChars11[4] ^ 0xe);
                keyChars11[0] = (char) (keyChars11[5] ^ 0x58);
                // Mask 0 makes slot 3 a copy of the seed in slot 4.
                keyChars11[3] = (char) (keyChars11[4] ^ 0);
                String key11 = (new String(keyChars11)).intern();
                char[] valueChars11 = new char[6];
                valueChars11[0] = (char) (0x1cd6 ^ 0x1ca2);
                valueChars11[3] = (char) (valueChars11[0] ^ 0x44);
                // Slots 3 and 5 share source and mask, and slot 4 below copies slot 5, so the
                // value's last three characters match.
                valueChars11[5] = (char) (valueChars11[0] ^ 0x44);
                valueChars11[2] = (char) (valueChars11[0] ^ 0x45);
                valueChars11[1] = (char) (valueChars11[2] ^ 0x5b);
                valueChars11[4] = (char) (valueChars11[5] ^ 0);
                // Final put; the instance initializer ends after it and the map's construction
                // completes.
                put(key11, new String(valueChars11).intern());
            }
        };
    }

    // Empty; calling it makes sure the static initializer has run.
    public static void prepare() {
    }

}
