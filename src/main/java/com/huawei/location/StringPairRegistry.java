/*
 * Builds twelve string entries one character at a time inside an anonymous HashMap subclass while
 * the class initializes. Each key and value array starts from one seed formed by XOR of two
 * literals. Every other slot is the XOR of an already-written slot with a small mask, so the
 * assignments have to stay in dependency order. Each finished string is interned, so equal text
 * built here or in StringPairTable resolves to a single pooled instance. prepare is the class's
 * only method, and calling it is a way to force this initialization from other code.
 */
package com.huawei.location;

import java.util.HashMap;

/**
 * Has no fields and no constructor logic; all its work happens in the static block, which the JVM
 * runs at most once per class loader, on the first active use.
 */
public class StringPairRegistry {
    // Builds a map of encoded string pairs when the class is loaded; the map is not kept.
    static {
        // The double-brace form declares an anonymous HashMap subclass whose inner block is an
        // instance initializer. That block runs inside the constructor after HashMap's own
        // constructor, so each put below acts on the new map. Because the subclass is created in a
        // static context, it holds no enclosing instance.
        new HashMap<String, String>() {
            {
                String empty = "";
                // First of twelve put calls in this block. A later put with an equal key would
                // replace the value stored under it, so the map ends with at most twelve entries.
                put(empty, empty);
                char[] keyChars1 = new char[7];
                // Seed for key 1: the two literals share their upper hex digits, so those cancel
                // under XOR, and the cast keeps only the low 16 bits of the int result.
                keyChars1[1] = (char) (0x11fe ^ 0x118d);
                // Depends on slot 1, which is why order matters: moving this above the seed would
                // XOR against zero. The same rule applies to every derived slot below.
                keyChars1[6] = (char) (keyChars1[1] ^ 0x16);
                keyChars1[5] = (char) (keyChars1[6] ^ 9);
                keyChars1[3] = (char) (keyChars1[6] ^ 0xb);
                keyChars1[0] = (char) (keyChars1[3] ^ 3);
                keyChars1[4] = (char) (keyChars1[1] ^ 0x1a);
                keyChars1[2] = (char) (keyChars1[1] ^ 0x1e);
                // new String copies the array, so later writes to keyChars1 would not change the
                // key. intern returns the pooled instance for this text.
                String key1 = (new String(keyChars1)).intern();
                // The thirteen slots are filled in the order the XOR chain needs, not left to
                // right; slot 10 is the seed.
                char[] valueChars1 = new char[13];
                valueChars1[10] = (char) (0x6345 ^ 0x637d);
                valueChars1[6] = (char) (valueChars1[10] ^ 0x59);
                valueChars1[8] = (char) (valueChars1[6] ^ 0xe);
                valueChars1[7] = (char) (valueChars1[6] ^ 6);
                valueChars1[0] = (char) (valueChars1[7] ^ 0x14);
                valueChars1[1] = (char) (valueChars1[7] ^ 9);
                valueChars1[12] = (char) (valueChars1[1] ^ 0x5b);
                valueChars1[3] = (char) (valueChars1[8] ^ 0x1f);
                valueChars1[4] = (char) (valueChars1[6] ^ 5);
                // Same source and mask as slot 12, so the last two characters of this value are
                // identical.
                valueChars1[11] = (char) (valueChars1[1] ^ 0x5b);
                valueChars1[5] = (char) (valueChars1[6] ^ 0x13);
                // XOR with 0 copies the source, so slot 9 equals slot 1, and on the next line slot
                // 2 equals slot 6.
                valueChars1[9] = (char) (valueChars1[1] ^ 0);
                valueChars1[2] = (char) (valueChars1[6] ^ 0);
                String value1 = (new String(valueChars1)).intern();
                // put returns any earlier value for the key; that return value is ignored here.
                put(key1, value1);
                // Four-character key seeded at slot 2; the other slots derive either from the seed
                // or from slot 3.
                char[] keyChars2 = new char[4];
                keyChars2[2] = (char) (0x3d68 ^ 0x3d1c);
                keyChars2[0] = (char) (keyChars2[2] ^ 0x18);
                keyChars2[3] = (char) (keyChars2[2] ^ 0x1b);
                keyChars2[1] = (char) (keyChars2[3] ^ 6);
                String key2 = (new String(keyChars2)).intern();
                char[] valueChars2 = new char[13];
                // Both literals are negative ints with identical upper halves, so the sign bits
                // cancel. For example, 0xffff1200 ^ 0xffff1234 gives 0x34, which already fits in a
                // char.
                valueChars2[12] = (char) (0xffff9a9d ^ 0xffff9aa8);
                valueChars2[11] = (char) (valueChars2[12] ^ 3);
                valueChars2[6] = (char) (valueChars2[12] ^ 0x54);
                valueChars2[7] = (char) (valueChars2[6] ^ 6);
                valueChars2[9] = (char) (valueChars2[12] ^ 0x5b);
                valueChars2[4] = (char) (valueChars2[7] ^ 3);
                valueChars2[10] = (char) (valueChars2[7] ^ 0x50);
                valueChars2[8] = (char) (valueChars2[10] ^ 0x58);
                valueChars2[0] = (char) (valueChars2[7] ^ 0x14);
                valueChars2[3] = (char) (valueChars2[6] ^ 0x11);
                valueChars2[1] = (char) (valueChars2[3] ^ 0x1e);
                valueChars2[2] = (char) (valueChars2[3] ^ 0x11);
                // Slot 5 derives from slot 11, which derives from the seed, so this chain is two
                // steps deep.
                valueChars2[5] = (char) (valueChars2[11] ^ 0x44);
                String value2 = (new String(valueChars2)).intern();
                put(key2, value2);
                // Third key, following the same four-slot pattern with its own seed and masks.
                char[] keyChars3 = new char[4];
                keyChars3[2] = (char) (0x7bdf ^ 0x7bb1);
                keyChars3[0] = (char) (keyChars3[2] ^ 5);
                keyChars3[3] = (char) (keyChars3[0] ^ 0xa);
                keyChars3[1] = (char) (keyChars3[0] ^ 4);
                String key3 = (new String(keyChars3)).intern();
                char[] valueChars3 = new char[13];
                valueChars3[5] = (char) (0xffffa819 ^ 0xffffa86b);
                valueChars3[8] = (char) (valueChars3[5] ^ 0x1d);
                valueChars3[10] = (char) (valueChars3[5] ^ 0x4a);
                valueChars3[9] = (char) (valueChars3[8] ^ 1);
                // Mask 0 makes slot 1 a copy of slot 9.
                valueChars3[1] = (char) (valueChars3[9] ^ 0);
                valueChars3[12] = (char) (valueChars3[8] ^ 0x5a);
                valueChars3[4] = (char) (valueChars3[12] ^ 0x51);
                valueChars3[2] = (char) (valueChars3[9] ^ 0xf);
                valueChars3[7] = (char) (valueChars3[2] ^ 6);
                valueChars3[3] = (char) (valueChars3[1] ^ 0x1e);
                valueChars3[0] = (char) (valueChars3[10] ^ 0x4b);
                valueChars3[6] = (char) (valueChars3[0] ^ 0x12);
                // Slot 11 derives from slot 12, which comes from slot 8. A source only has to be
                // written already; it need not be the seed.
                valueChars3[11] = (char) (valueChars3[12] ^ 3);
                String value3 = (new String(valueChars3)).intern();
                put(key3, value3);
                char[] keyChars4 = new char[7];
                keyChars4[6] = (char) (0xffffaa28 ^ 0xffffaa49);
                keyChars4[2] = (char) (keyChars4[6] ^ 9);
                keyChars4[4] = (char) (keyChars4[2] ^ 1);
                keyChars4[5] = (char) (keyChars4[6] ^ 0xf);
                keyChars4[3] = (char) (keyChars4[2] ^ 9);
                keyChars4[1] = (char) (keyChars4[5] ^ 0xf);
                keyChars4[0] = (char) (keyChars4[3] ^ 0xd);
                String key4 = (new String(keyChars4)).intern();
                char[] valueChars4 = new char[13];
                valueChars4[8] = (char) (0xffff94a0 ^ 0xffff94cf);
                valueChars4[2] = (char) (valueChars4[8] ^ 0xe);
                valueChars4[5] = (char) (valueChars4[8] ^ 0x1d);
                valueChars4[4] = (char) (valueChars4[5] ^ 0x16);
                // Mask 0 makes slot 6 a copy of slot 2.
                valueChars4[6] = (char) (valueChars4[2] ^ 0);
                valueChars4[10] = (char) (valueChars4[8] ^ 0x57);
                valueChars4[12] = (char) (valueChars4[5] ^ 0x4a);
                valueChars4[9] = (char) (valueChars4[4] ^ 0xa);
                valueChars4[3] = (char) (valueChars4[5] ^ 2);
                valueChars4[7] = (char) (valueChars4[12] ^ 0x5f);
                valueChars4[1] = (char) (valueChars4[6] ^ 0xf);
                valueChars4[0] = (char) (valueChars4[10] ^ 0x4b);
                // Same source and mask as slot 10, so characters 10 and 11 of this value match.
                valueChars4[11] = (char) (valueChars4[8] ^ 0x57);
                String value4 = (new String(valueChars4)).intern();
                put(key4, value4);
                // Keys 5 to 7 are eight characters long, and each is stored with itself as its
                // value, so no value array is built for them.
                char[] keyChars5 = new char[8];
                keyChars5[3] = (char) (0x382f ^ 0x3846);
                keyChars5[7] = (char) (keyChars5[3] ^ 0x59);
                keyChars5[2] = (char) (keyChars5[7] ^ 0x42);
                keyChars5[0] = (char) (keyChars5[3] ^ 2);
                keyChars5[1] = (char) (keyChars5[0] ^ 2);
                keyChars5[5] = (char) (keyChars5[7] ^ 9);
                keyChars5[6] = (char) (keyChars5[7] ^ 7);
                keyChars5[4] = (char) (keyChars5[2] ^ 0x1c);
                String key5 = (new String(keyChars5)).intern();
                // Key and value are the same interned object.
                put(key5, key5);
                char[] keyChars6 = new char[8];
                keyChars6[7] = (char) (0x51f6 ^ 0x51c6);
                keyChars6[1] = (char) (keyChars6[7] ^ 0x59);
                keyChars6[0] = (char) (keyChars6[7] ^ 0x5b);
                keyChars6[3] = (char) (keyChars6[0] ^ 2);
                keyChars6[6] = (char) (keyChars6[1] ^ 0x51);
                keyChars6[2] = (char) (keyChars6[1] ^ 0x1b);
                keyChars6[4] = (char) (keyChars6[6] ^ 0x56);
                keyChars6[5] = (char) (keyChars6[2] ^ 0x4b);
                String key6 = (new String(keyChars6)).intern();
                put(key6, key6);
                char[] keyChars7 = new char[8];
                keyChars7[5] = (char) (0xffffaefa ^ 0xffffaec3);
                keyChars7[0] = (char) (keyChars7[5] ^ 0x52);
                keyChars7[1] = (char) (keyChars7[5] ^ 0x50);
                keyChars7[4] = (char) (keyChars7[1] ^ 7);
                keyChars7[7] = (char) (keyChars7[4] ^ 0x5e);
                // Mask 0 makes slot 3 a copy of slot 1.
                keyChars7[3] = (char) (keyChars7[1] ^ 0);
                keyChars7[2] = (char) (keyChars7[3] ^ 0x1b);
                keyChars7[6] = (char) (keyChars7[2] ^ 0x4b);
                String key7 = (new String(keyChars7)).intern();
                put(key7, key7);
                // Nine slots, the longest key in this class; values 1 to 4 are longer at thirteen.
                char[] keyChars8 = new char[9];
                keyChars8[3] = (char) (0x7e83 ^ 0x7eba);
                keyChars8[5] = (char) (keyChars8[3] ^ 8);
                keyChars8[2] = (char) (keyChars8[5] ^ 0x55);
                keyChars8[6] = (char) (keyChars8[5] ^ 4);
                keyChars8[8] = (char) (keyChars8[5] ^ 0x43);
                keyChars8[7] = (char) (keyChars8[6] ^ 0x6a);
                keyChars8[4] = (char) (keyChars8[2] ^ 0x5c);
                keyChars8[1] = (char) (keyChars8[4] ^ 0x4a);
                keyChars8[0] = (char) (keyChars8[8] ^ 0x17);
                String key8 = (new String(keyChars8)).intern();
                char[] valueChars8 = new char[10];
                valueChars8[0] = (char) (0x1e4c ^ 0x1e29);
                valueChars8[3] = (char) (valueChars8[0] ^ 0xb);
                valueChars8[1] = (char) (valueChars8[0] ^ 0x1d);
                valueChars8[2] = (char) (valueChars8[1] ^ 1);
                valueChars8[9] = (char) (valueChars8[3] ^ 0x5e);
                // Shares source and mask with slot 9, so characters 7 and 9 of this value are the
                // same.
                valueChars8[7] = (char) (valueChars8[3] ^ 0x5e);
                valueChars8[6] = (char) (valueChars8[1] ^ 0x49);
                valueChars8[8] = (char) (valueChars8[1] ^ 0x40);
                valueChars8[4] = (char) (valueChars8[9] ^ 0x5f);
                valueChars8[5] = (char) (valueChars8[7] ^ 0x43);
                // Unlike the earlier entries, the value is built and interned inline without a
                // local variable; the map receives the same kind of interned String.
                put(key8, new String(valueChars8).intern());
                // Keys 9 to 11 are six characters long, each paired with a value of five or six
                // characters.
                char[] keyChars9 = new char[6];
                keyChars9[4] = (char) (0xffffa162 ^ 0xffffa157);
                keyChars9[0] = (char) (keyChars9[4] ^ 0x58);
                keyChars9[5] = (char) (keyChars9[4] ^ 6);
                keyChars9[3] = (char) (keyChars9[0] ^ 0x55);
                keyChars9[2] = (char) (keyChars9[5] ^ 5);
                keyChars9[1] = (char) (keyChars9[2] ^ 0x42);
                String key9 = (new String(keyChars9)).intern();
                char[] valueChars9 = new char[5];
                // Both literals here are below 0x10000, so their XOR is also below 0x10000 and the
                // cast to char loses nothing.
                valueChars9[4] = (char) (0xb18 ^ 0xb28);
                valueChars9[3] = (char) (valueChars9[4] ^ 2);
                valueChars9[2] = (char) (valueChars9[3] ^ 5);
                valueChars9[1] = (char) (valueChars9[4] ^ 0x5a);
                valueChars9[0] = (char) (valueChars9[1] ^ 0x1e);
                put(key9, new String(valueChars9).intern());
                char[] keyChars10 = new char[6];
                keyChars10[0] = (char) (0xffffee8e ^ 0xffffeee3);
                keyChars10[3] = (char) (keyChars10[0] ^ 0x55);
                keyChars10[1] = (char) (keyChars10[3] ^ 0x4c);
                keyChars10[4] = (char) (keyChars10[1] ^ 0x43);
                keyChars10[5] = (char) (keyChars10[0] ^ 0x5e);
                keyChars10[2] = (char) (keyChars10[5] ^ 5);
                String key10 = (new String(keyChars10)).intern();
                char[] valueChars10 = new char[5];
                valueChars10[1] = (char) (0x6723 ^ 0x6749);
                valueChars10[3] = (char) (valueChars10[1] ^ 0x5a);
                valueChars10[0] = (char) (valueChars10[3] ^ 0x44);
                // Mask 0 makes slot 4 a copy of slot 3.
                valueChars10[4] = (char) (valueChars10[3] ^ 0);
                valueChars10[2] = (char) (valueChars10[4] ^ 8);
                put(key10, new String(valueChars10).intern());
                char[] keyChars11 = new char[6];
                keyChars11[3] = (char) (0x22d7 ^ 0x22ef);
                // Mask 0 makes slots 3 and 4 of key 11 the same character.
                keyChars11[4] = (char) (keyChars11[3] ^ 0);
                keyChars11[1] = (char) (keyChars11[3] ^ 0x4c);
                keyChars11[2] = (char) (keyChars11[1] ^ 0x42);
                keyChars11[0] = (char) (keyChars11[2] ^ 0x5b);
                keyChars11[5] = (char) (keyChars11[2] ^ 3);
                String key11 = (new String(keyChars11)).intern();
                char[] valueChars11 = new char[6];
                valueChars11[0] = (char) (0xa77 ^ 0xa03);
                valueChars11[1] = (char) (valueChars11[0] ^ 0x1e);
                valueChars11[3] = (char) (valueChars11[0] ^ 0x44);
                valueChars11[4] = (char) (valueChars11[0] ^ 0x44);
                valueChars11[2] = (char) (valueChars11[1] ^ 0x5b);
                // Slots 3, 4 and 5 all apply mask 0x44 to slot 0, so the last three of the six
                // characters match.
                valueChars11[5] = (char) (valueChars11[0] ^ 0x44);
                // Final put. The instance initializer ends after it, and construction of the
                // anonymous map completes.
                put(key11, new String(valueChars11).intern());
            }
        };
    }

    // Empty; calling it makes sure the static initializer has run.
    public static void prepare() {
    }

}
