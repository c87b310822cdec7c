/*
 * Gives a configurable provider several strings that are built character by character at runtime
 * instead of being written as literals. The configure method passes int constants to the private
 * decodeChars methods. Each of these builds a fresh char array by chaining XOR steps from its
 * argument. The arrays are wrapped in interned Strings and passed in pairs to provider.c and to e.
 * Two more names are built inline in the same way and paired with the identifiers X and Y, first
 * through e and then through g, along with one key factory instance that both g calls share. No
 * field holds state, so each decoder's result depends only on its argument.
 */
package org.bouncycastle.pqc.jcajce.provider;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.jcajce.provider.qtesla.QTESLAKeyFactorySpi;

/**
 * Holds no members of its own other than the nested Mappings class, which does all of the
 * configuring.
 */
public class QTESLA
{
    /**
     * Keeps no fields, so one instance can run configure more than once and build the same strings
     * each time, since every decoder is a pure function of a constant argument.
     */
    public static class Mappings
        extends AsymmetricAlgorithmProvider
    {
        /**
         * Does nothing, so constructing Mappings has no side effects and all the work waits until
         * configure is called.
         */
        public Mappings()
        {
        }

        /**
         * Runs in a fixed sequence: three string pairs go to provider.c, then two built names each
         * go to e with an identifier, then each name and identifier go to g with the shared key
         * factory. The locals firstOid, firstAlgorithm, secondOid and secondAlgorithm are reused,
         * so e and g see the same name for the same identifier.
         */
        @Override
        public void configure(ConfigurableProvider provider)
        {
            // every name registered here is rebuilt at runtime from an xor-chained character table
            provider.c(new String(decodeChars6(1197104145 + 220626678 - 60)).intern(), new String(decodeChars5(397333333 - 173688997 - 49)).intern());

            // The parentheses are needed because minus binds tighter than XOR in Java, so without
            // them the 69 would be subtracted from the second hex constant before the XOR.
            provider.c(new String(decodeChars0((0x38836a0f ^ 0x720cbed0) - 69)).intern(), new String(decodeChars4((0x228a221a ^ 0x7dd1d043) + 8)).intern());

            // Subtracting a negative literal, as in the second argument here, adds its magnitude,
            // and the total still fits in a positive int.
            provider.c(new String(decodeChars3(1796692025 - 21816933 - 37)).intern(), new String(decodeChars1(1060517930 - -241101330 + 119)).intern());

            // Held in a local so the identical identifier object reaches both the e call below and
            // the later g call.
            ASN1ObjectIdentifier firstOid = PQCObjectIdentifiers.X;
            // Ten slots, and the assignments below set each index from 0 to 9 exactly once, so no
            // char is left at its default zero value.
            char[] firstAlgorithmChars = new char[10];
            // This is the only element computed from constants alone. Every later element XORs an
            // element already set on an earlier line, so reordering these lines would read a zero
            // char and change the name.
            firstAlgorithmChars[6] = (char) (0x7dd2 ^ 0x7dff);
            firstAlgorithmChars[1] = (char) (firstAlgorithmChars[6] ^ 0x79);
            firstAlgorithmChars[4] = (char) (firstAlgorithmChars[6] ^ 0x61);
            // Depends on slot 1, which in turn depends on slot 6, so slot 7 equals slot 6 XOR 0x79
            // XOR 4, which is slot 6 XOR 0x7d.
            firstAlgorithmChars[7] = (char) (firstAlgorithmChars[1] ^ 4);
            firstAlgorithmChars[5] = (char) (firstAlgorithmChars[6] ^ 0x6c);
            firstAlgorithmChars[2] = (char) (firstAlgorithmChars[6] ^ 0x68);
            // Follows the chain slot 6 to slot 2 to slot 8: XORing 0x68 and then 0x68 again
            // cancels out, so slot 8 ends up equal to slot 6.
            firstAlgorithmChars[8] = (char) (firstAlgorithmChars[2] ^ 0x68);
            firstAlgorithmChars[0] = (char) (firstAlgorithmChars[5] ^ 0x10);
            firstAlgorithmChars[9] = (char) (firstAlgorithmChars[1] ^ 0x1d);
            firstAlgorithmChars[3] = (char) (firstAlgorithmChars[0] ^ 2);
            // The interned String keeps its own copy of the chars, so the local array is not
            // needed after this line.
            String firstAlgorithm = new String(firstAlgorithmChars).intern();
            // Minus binds tighter than XOR, so the argument is (28 - 928286298) ^ 0xbaacf4dd. The
            // subtraction gives a negative int, and the XOR is applied to all 32 bits of it.
            e(provider, firstAlgorithm, new String(decodeChars7(28 - 928286298 ^ 0xbaacf4dd)).intern(), firstOid);

            ASN1ObjectIdentifier secondOid = PQCObjectIdentifiers.Y;
            // Twelve slots, and the assignments below set each index from 0 to 11 exactly once,
            // again seeded from one constant and filled in dependency order.
            char[] secondAlgorithmChars = new char[12];
            secondAlgorithmChars[3] = (char) (0x55 ^ 6);
            secondAlgorithmChars[9] = (char) (secondAlgorithmChars[3] ^ 0x1a);
            secondAlgorithmChars[0] = (char) (secondAlgorithmChars[9] ^ 0x18);
            secondAlgorithmChars[5] = (char) (secondAlgorithmChars[0] ^ 0x10);
            secondAlgorithmChars[2] = (char) (secondAlgorithmChars[5] ^ 4);
            // This line and the next apply the same XOR to slot 3, so slots 8 and 6 always hold
            // the same char.
            secondAlgorithmChars[8] = (char) (secondAlgorithmChars[3] ^ 0x7e);
            secondAlgorithmChars[6] = (char) (secondAlgorithmChars[3] ^ 0x7e);
            secondAlgorithmChars[4] = (char) (secondAlgorithmChars[3] ^ 0x1f);
            // Slot 0 is slot 9 XOR 0x18, so XORing 0x18 again gives slot 11 the value of slot 9.
            secondAlgorithmChars[11] = (char) (secondAlgorithmChars[0] ^ 0x18);
            secondAlgorithmChars[10] = (char) (secondAlgorithmChars[5] ^ 8);
            secondAlgorithmChars[7] = (char) (secondAlgorithmChars[8] ^ 0x7d);
            secondAlgorithmChars[1] = (char) (secondAlgorithmChars[5] ^ 0x15);
            String secondAlgorithm = new String(secondAlgorithmChars).intern();
            // Built the same way as the first pair: a constant argument, a decoded array, and an
            // interned String handed to e with secondOid.
            e(provider, secondAlgorithm, new String(decodeChars2(50531300 - -1325693529 - 43)).intern(), secondOid);

            // Created once and passed to both g calls, so the two identifiers end up with the same
            // key factory object rather than separate instances.
            QTESLAKeyFactorySpi keyFact = new QTESLAKeyFactorySpi();

            // Runs after both e calls and uses the same local names and identifiers, so the pairs
            // given to g match those given to e.
            g(provider, firstOid, firstAlgorithm, keyFact);
            g(provider, secondOid, secondAlgorithm, keyFact);
        }

        /**
         * Allocates a new 17-char array on each call. Index 3 is seeded from the argument, and
         * every other slot is derived by XOR from a slot set on an earlier line.
         */
        private char[] decodeChars6(int p0) {
            char[] data = new char[17];

            // The int result is narrowed to char, which keeps only the low 16 bits. For example,
            // (char) 0xffff1234 is 0x1234, so the upper halves of the argument and the mask never
            // affect the result.
            data[3] = ((char) (p0 ^ 0xffffda8d));
            data[8] = ((char) (data[3] ^ 0x34));
            data[14] = ((char) (data[8] ^ 0x21));
            data[16] = ((char) (data[8] ^ 0x33));
            data[15] = ((char) (data[3] ^ 0xa));
            data[10] = ((char) (data[15] ^ 0x62));
            data[4] = ((char) (data[14] ^ 0x32));
            // Slot 0 comes from slot 10, which comes from slot 15, which comes from slot 3, so the
            // order of these lines follows that dependency chain.
            data[0] = ((char) (data[10] ^ 0x65));
            data[12] = ((char) (data[8] ^ 0x26));
            data[2] = ((char) (data[16] ^ 0x38));
            data[5] = ((char) (data[8] ^ 0x11));
            data[13] = ((char) (data[0] ^ 0xe));
            data[1] = ((char) (data[3] ^ 0x23));
            data[6] = ((char) (data[16] ^ 0x35));
            data[11] = ((char) (data[2] ^ 0x28));
            data[9] = ((char) (data[0] ^ 0x32));
            data[7] = ((char) (data[12] ^ 0x3b));

            // Returns the array the method just created, so each caller gets its own copy and
            // nothing is shared between calls.
            return data;
        }

        /**
         * Builds a 63-char array seeded at index 28. Each later slot is one earlier slot XOR a
         * small constant, so every char is fixed once the argument is known.
         */
        private char[] decodeChars5(int p0) {
            char[] data = new char[63];

            // The cast to char drops the upper 16 bits of the argument after the XOR with the
            // all-ones upper half of the mask.
            data[28] = ((char) (p0 ^ 0xffff8a0f));
            data[32] = ((char) (data[28] ^ 0x19));
            data[14] = ((char) (data[32] ^ 5));
            data[55] = ((char) (data[28] ^ 0x13));
            data[17] = ((char) (data[55] ^ 0x13));
            data[47] = ((char) (data[28] ^ 0x23));
            data[6] = ((char) (data[14] ^ 0x19));
            data[21] = ((char) (data[6] ^ 0x1f));
            data[10] = ((char) (data[21] ^ 9));
            data[40] = ((char) (data[55] ^ 0x10));
            data[23] = ((char) (data[21] ^ 0xb));
            data[43] = ((char) (data[21] ^ 0x44));
            data[7] = ((char) (data[21] ^ 4));
            data[1] = ((char) (data[55] ^ 0x11));
            data[16] = ((char) (data[32] ^ 0x47));
            data[39] = ((char) (data[16] ^ 0x4b));
            data[53] = ((char) (data[43] ^ 0x68));
            data[5] = ((char) (data[39] ^ 0xa));
            data[27] = ((char) (data[7] ^ 0x40));
            // Uses the same slot and constant as slot 10 a few lines above, so slots 8 and 10
            // always hold the same char.
            data[8] = ((char) (data[21] ^ 9));
            data[52] = ((char) (data[21] ^ 0x13));
            data[46] = ((char) (data[10] ^ 0x26));
            data[54] = ((char) (data[23] ^ 0));
            data[13] = ((char) (data[1] ^ 6));
            data[31] = ((char) (data[40] ^ 5));
            data[57] = ((char) (data[17] ^ 0x1f));
            data[4] = ((char) (data[8] ^ 1));
            data[48] = ((char) (data[23] ^ 0x2d));
            data[9] = ((char) (data[39] ^ 0x1c));
            data[45] = ((char) (data[54] ^ 0x35));
            data[58] = ((char) (data[31] ^ 4));
            data[41] = ((char) (data[54] ^ 0xd));
            data[30] = ((char) (data[53] ^ 0x29));
            data[25] = ((char) (data[52] ^ 0x1a));
            data[11] = ((char) (data[39] ^ 4));
            data[29] = ((char) (data[41] ^ 0x1e));
            data[56] = ((char) (data[32] ^ 0x1d));
            data[0] = ((char) (data[45] ^ 0x3b));
            data[20] = ((char) (data[56] ^ 0x5a));
            data[49] = ((char) (data[21] ^ 0x2b));
            data[33] = ((char) (data[40] ^ 0x17));
            data[36] = ((char) (data[40] ^ 0x5d));
            data[15] = ((char) (data[43] ^ 0x4b));
            data[22] = ((char) (data[36] ^ 0x4d));
            data[3] = ((char) (data[20] ^ 0));
            data[35] = ((char) (data[32] ^ 0x1b));
            data[18] = ((char) (data[16] ^ 0x5f));
            data[34] = ((char) (data[45] ^ 0x31));
            data[59] = ((char) (data[32] ^ 0x10));
            data[37] = ((char) (data[47] ^ 0x22));
            data[12] = ((char) (data[45] ^ 0x27));
            data[2] = ((char) (data[20] ^ 0x49));
            data[61] = ((char) (data[22] ^ 0x13));
            data[38] = ((char) (data[34] ^ 0x11));
            data[19] = ((char) (data[18] ^ 0x12));
            data[51] = ((char) (data[3] ^ 0x4b));
            data[50] = ((char) (data[53] ^ 0xd));
            data[42] = ((char) (data[6] ^ 0x14));
            data[24] = ((char) (data[18] ^ 0x1b));
            data[60] = ((char) (data[17] ^ 0x23));
            data[44] = ((char) (data[13] ^ 0x25));
            data[26] = ((char) (data[40] ^ 0x16));
            data[62] = ((char) (data[37] ^ 0x18));

            // The result is passed straight to the String constructor in configure, and nothing
            // else keeps a reference to it.
            return data;
        }

        /**
         * Builds a 63-char array seeded at index 42, with the same structure: one derived seed,
         * then XOR steps that each read an already filled slot.
         */
        private char[] decodeChars4(int p0) {
            char[] data = new char[63];

            // Only the low 16 bits survive the cast, so the mask's upper half of all ones just
            // flips bits that are then discarded.
            data[42] = ((char) (p0 ^ 0xfffff200));
            data[36] = ((char) (data[42] ^ 0x4f));
            data[21] = ((char) (data[36] ^ 0x44));
            data[50] = ((char) (data[21] ^ 0x18));
            data[58] = ((char) (data[50] ^ 0x1d));
            data[19] = ((char) (data[42] ^ 2));
            data[31] = ((char) (data[21] ^ 0x1c));
            data[25] = ((char) (data[36] ^ 0x4d));
            data[7] = ((char) (data[50] ^ 0x1c));
            data[1] = ((char) (data[58] ^ 0x1d));
            data[44] = ((char) (data[7] ^ 0x25));
            data[22] = ((char) (data[1] ^ 0x11));
            data[17] = ((char) (data[21] ^ 0x1a));
            data[32] = ((char) (data[21] ^ 3));
            data[2] = ((char) (data[36] ^ 0x49));
            data[46] = ((char) (data[50] ^ 0xb));
            data[35] = ((char) (data[7] ^ 0x1c));
            data[29] = ((char) (data[19] ^ 0x11));
            data[61] = ((char) (data[31] ^ 6));
            data[3] = ((char) (data[50] ^ 0x5c));
            data[5] = ((char) (data[50] ^ 0x1d));
            data[28] = ((char) (data[21] ^ 0x1a));
            data[13] = ((char) (data[29] ^ 6));
            data[38] = ((char) (data[44] ^ 0x3f));
            data[54] = ((char) (data[21] ^ 0xf));
            data[55] = ((char) (data[21] ^ 0x18));
            data[12] = ((char) (data[58] ^ 0x1c));
            data[16] = ((char) (data[58] ^ 0x41));
            data[62] = ((char) (data[22] ^ 0xa));
            data[11] = ((char) (data[13] ^ 0x15));
            data[8] = ((char) (data[21] ^ 9));
            data[33] = ((char) (data[11] ^ 5));
            data[6] = ((char) (data[22] ^ 0x16));
            data[57] = ((char) (data[19] ^ 0x17));
            data[41] = ((char) (data[12] ^ 0x1f));
            data[14] = ((char) (data[6] ^ 0x19));
            data[24] = ((char) (data[13] ^ 0x1e));
            data[39] = ((char) (data[44] ^ 0x2e));
            // XOR with 0 makes slot 56 a copy of slot 42. Slots 27, 34 and 48 are also plain
            // copies of earlier slots for the same reason.
            data[56] = ((char) (data[42] ^ 0));
            data[10] = ((char) (data[61] ^ 0x13));
            data[52] = ((char) (data[62] ^ 0xc));
            data[47] = ((char) (data[5] ^ 0x3f));
            data[20] = ((char) (data[50] ^ 0x5c));
            data[23] = ((char) (data[20] ^ 0x4f));
            data[30] = ((char) (data[12] ^ 0x1c));
            data[43] = ((char) (data[55] ^ 0x5c));
            data[53] = ((char) (data[39] ^ 0xb));
            data[18] = ((char) (data[61] ^ 1));
            data[45] = ((char) (data[8] ^ 6));
            data[15] = ((char) (data[10] ^ 6));
            data[27] = ((char) (data[16] ^ 0));
            data[37] = ((char) (data[1] ^ 3));
            data[60] = ((char) (data[30] ^ 0x3c));
            data[9] = ((char) (data[11] ^ 0x18));
            data[34] = ((char) (data[52] ^ 0));
            data[0] = ((char) (data[24] ^ 5));
            data[26] = ((char) (data[30] ^ 0xa));
            data[59] = ((char) (data[56] ^ 0x13));
            data[40] = ((char) (data[35] ^ 1));
            data[4] = ((char) (data[43] ^ 0x4c));
            data[48] = ((char) (data[56] ^ 0));
            data[51] = ((char) (data[19] ^ 0x24));
            data[49] = ((char) (data[59] ^ 0x1b));

            // Returns the freshly built array, which configure wraps and interns as the second
            // string of the first provider.c pair.
            return data;
        }

        /**
         * Builds a 16-char array seeded at index 3. The mask 0x71c1 has no upper bits set, so
         * after the cast only the low 16 bits of the argument XORed with it remain.
         */
        private char[] decodeChars3(int p0) {
            char[] data = new char[16];

            data[3] = ((char) (p0 ^ 0x71c1));
            data[15] = ((char) (data[3] ^ 0x2f));
            // Slot 0 is slot 15 XOR 0x12, and slot 13 on a later line uses the same expression, so
            // the two slots are equal.
            data[0] = ((char) (data[15] ^ 0x12));
            data[9] = ((char) (data[15] ^ 0x6f));
            data[12] = ((char) (data[9] ^ 0x6b));
            data[13] = ((char) (data[15] ^ 0x12));
            data[5] = ((char) (data[3] ^ 0x1a));
            data[2] = ((char) (data[3] ^ 9));
            data[14] = ((char) (data[3] ^ 0x22));
            data[4] = ((char) (data[14] ^ 0x2d));
            data[10] = ((char) (data[2] ^ 0x36));
            data[8] = ((char) (data[15] ^ 0x24));
            data[11] = ((char) (data[12] ^ 0x11));
            data[1] = ((char) (data[15] ^ 0x28));
            data[7] = ((char) (data[9] ^ 0x5c));
            data[6] = ((char) (data[7] ^ 7));

            // Returns the result for the first string of the third provider.c pair.
            return data;
        }

        /**
         * Builds a 63-char array seeded at index 40, filled in an order where each source slot is
         * assigned before it is read.
         */
        private char[] decodeChars1(int p0) {
            char[] data = new char[63];

            // The cast keeps the low 16 bits of the argument XORed with 0x22c0, and every other
            // slot is derived from this one value.
            data[40] = ((char) (p0 ^ 0x22c0));
            data[33] = ((char) (data[40] ^ 0x17));
            data[44] = ((char) (data[33] ^ 0x37));
            data[32] = ((char) (data[44] ^ 0x3a));
            data[51] = ((char) (data[33] ^ 0x16));
            data[11] = ((char) (data[40] ^ 0x12));
            data[38] = ((char) (data[11] ^ 0x15));
            data[28] = ((char) (data[40] ^ 3));
            data[62] = ((char) (data[32] ^ 0x28));
            data[5] = ((char) (data[44] ^ 0x3c));
            data[26] = ((char) (data[40] ^ 0x16));
            data[42] = ((char) (data[28] ^ 0x11));
            data[49] = ((char) (data[28] ^ 4));
            data[17] = ((char) (data[33] ^ 0x14));
            data[47] = ((char) (data[17] ^ 0x1e));
            data[16] = ((char) (data[17] ^ 0x5e));
            data[31] = ((char) (data[42] ^ 0x17));
            data[56] = ((char) (data[62] ^ 0x65));
            data[14] = ((char) (data[33] ^ 8));
            data[22] = ((char) (data[14] ^ 0xf));
            data[4] = ((char) (data[40] ^ 0x11));
            data[0] = ((char) (data[42] ^ 0xe));
            data[46] = ((char) (data[26] ^ 2));
            data[60] = ((char) (data[42] ^ 0x32));
            data[20] = ((char) (data[56] ^ 0xa));
            data[48] = ((char) (data[56] ^ 0x45));
            data[19] = ((char) (data[4] ^ 1));
            // Slot 7 repeats slot 47's expression, slot 17 XOR 0x1e, so the two slots match. Slot
            // 53 on a later line is a plain copy of slot 60.
            data[7] = ((char) (data[17] ^ 0x1e));
            data[8] = ((char) (data[32] ^ 0xa));
            data[53] = ((char) (data[60] ^ 0));
            data[59] = ((char) (data[5] ^ 0x2a));
            data[24] = ((char) (data[31] ^ 0x1c));
            data[30] = ((char) (data[7] ^ 1));
            data[35] = ((char) (data[49] ^ 6));
            data[21] = ((char) (data[16] ^ 0x44));
            data[10] = ((char) (data[62] ^ 0x22));
            data[61] = ((char) (data[59] ^ 9));
            data[43] = ((char) (data[62] ^ 0x6f));
            data[41] = ((char) (data[19] ^ 0xf));
            data[52] = ((char) (data[11] ^ 4));
            data[6] = ((char) (data[28] ^ 5));
            data[57] = ((char) (data[11] ^ 0x10));
            data[3] = ((char) (data[35] ^ 0x5c));
            data[9] = ((char) (data[6] ^ 0xc));
            data[12] = ((char) (data[5] ^ 0x1c));
            data[54] = ((char) (data[48] ^ 0x11));
            data[13] = ((char) (data[17] ^ 4));
            data[58] = ((char) (data[4] ^ 0x36));
            data[36] = ((char) (data[52] ^ 0x4b));
            data[29] = ((char) (data[14] ^ 0x1e));
            data[55] = ((char) (data[52] ^ 0xc));
            data[39] = ((char) (data[10] ^ 6));
            data[15] = ((char) (data[57] ^ 0x14));
            data[23] = ((char) (data[35] ^ 0x13));
            data[1] = ((char) (data[19] ^ 0x11));
            data[34] = ((char) (data[17] ^ 0x15));
            data[27] = ((char) (data[41] ^ 0x42));
            data[2] = ((char) (data[62] ^ 0x26));
            data[37] = ((char) (data[21] ^ 0x1b));
            data[25] = ((char) (data[12] ^ 0x10));
            data[45] = ((char) (data[56] ^ 0x4d));
            data[18] = ((char) (data[42] ^ 0x10));
            data[50] = ((char) (data[20] ^ 0x5b));

            // Returns the result for the second string of the third provider.c pair.
            return data;
        }

        /**
         * Builds a 59-char array seeded at index 0 and feeds the string that configure passes to e
         * alongside the first inline-built name.
         */
        private char[] decodeChars7(int p0) {
            char[] data = new char[59];

            // As in the other decoders, the cast discards everything above the low 16 bits of the
            // argument XOR mask.
            data[0] = ((char) (p0 ^ 0xffff8d70));
            data[35] = ((char) (data[0] ^ 0x1d));
            data[23] = ((char) (data[0] ^ 0xe));
            data[47] = ((char) (data[0] ^ 1));
            data[28] = ((char) (data[35] ^ 2));
            data[15] = ((char) (data[23] ^ 4));
            data[6] = ((char) (data[47] ^ 0x1b));
            data[12] = ((char) (data[0] ^ 0x1c));
            data[25] = ((char) (data[15] ^ 6));
            data[33] = ((char) (data[23] ^ 5));
            data[39] = ((char) (data[47] ^ 0xb));
            data[52] = ((char) (data[35] ^ 0x17));
            data[4] = ((char) (data[47] ^ 0xc));
            data[38] = ((char) (data[39] ^ 0x11));
            data[40] = ((char) (data[28] ^ 3));
            data[2] = ((char) (data[15] ^ 2));
            data[34] = ((char) (data[52] ^ 0));
            data[5] = ((char) (data[25] ^ 0xc));
            data[56] = ((char) (data[25] ^ 0x47));
            // Uses the same source and constant as slot 23, so slots 48 and 23 hold the same char.
            // Slots 34, 11 and 17 are XOR-with-0 copies as well.
            data[48] = ((char) (data[0] ^ 0xe));
            data[21] = ((char) (data[0] ^ 5));
            data[8] = ((char) (data[21] ^ 9));
            data[53] = ((char) (data[5] ^ 0x3c));
            data[18] = ((char) (data[56] ^ 0x55));
            data[14] = ((char) (data[52] ^ 9));
            data[31] = ((char) (data[2] ^ 0x11));
            data[10] = ((char) (data[39] ^ 6));
            data[49] = ((char) (data[5] ^ 0x1b));
            data[54] = ((char) (data[40] ^ 3));
            data[24] = ((char) (data[14] ^ 6));
            data[43] = ((char) (data[40] ^ 0x5d));
            data[9] = ((char) (data[12] ^ 0xa));
            data[19] = ((char) (data[23] ^ 2));
            data[44] = ((char) (data[21] ^ 0x39));
            data[51] = ((char) (data[23] ^ 0x13));
            data[7] = ((char) (data[38] ^ 0x1a));
            data[58] = ((char) (data[9] ^ 0x30));
            data[13] = ((char) (data[0] ^ 0x1b));
            data[26] = ((char) (data[24] ^ 0xf));
            data[29] = ((char) (data[38] ^ 6));
            data[20] = ((char) (data[47] ^ 0x40));
            data[1] = ((char) (data[14] ^ 0x1e));
            data[11] = ((char) (data[23] ^ 0));
            data[27] = ((char) (data[2] ^ 0x49));
            data[17] = ((char) (data[54] ^ 0));
            data[37] = ((char) (data[6] ^ 4));
            data[3] = ((char) (data[25] ^ 0x4d));
            data[45] = ((char) (data[52] ^ 0xc));
            data[46] = ((char) (data[11] ^ 6));
            data[30] = ((char) (data[38] ^ 0x1b));
            data[41] = ((char) (data[30] ^ 3));
            data[42] = ((char) (data[54] ^ 0x11));
            data[22] = ((char) (data[34] ^ 6));
            data[32] = ((char) (data[0] ^ 6));
            data[36] = ((char) (data[58] ^ 0x67));
            data[50] = ((char) (data[48] ^ 0x14));
            data[55] = ((char) (data[3] ^ 0x47));
            data[57] = ((char) (data[45] ^ 0x39));
            data[16] = ((char) (data[2] ^ 0x49));

            // Returns the array, and the caller keeps it only long enough to construct the
            // interned String.
            return data;
        }

        /**
         * Builds a 61-char array seeded at index 50 for the string that configure passes to e with
         * the second inline-built name.
         */
        private char[] decodeChars2(int p0) {
            char[] data = new char[61];

            // The seed is the argument XOR the mask, narrowed to its low 16 bits by the cast.
            data[50] = ((char) (p0 ^ 0xffff8667));
            data[4] = ((char) (data[50] ^ 0x17));
            data[11] = ((char) (data[4] ^ 3));
            data[36] = ((char) (data[11] ^ 0x4f));
            data[60] = ((char) (data[36] ^ 0x67));
            data[9] = ((char) (data[4] ^ 0x1b));
            data[5] = ((char) (data[36] ^ 0x41));
            data[16] = ((char) (data[9] ^ 0x57));
            // XOR with 0 copies slot 36 into slot 3. Slots 10 and 6 are copies made the same way.
            data[3] = ((char) (data[36] ^ 0));
            data[39] = ((char) (data[11] ^ 4));
            data[56] = ((char) (data[5] ^ 0x4b));
            data[51] = ((char) (data[3] ^ 0x5c));
            data[21] = ((char) (data[50] ^ 0x1f));
            data[8] = ((char) (data[5] ^ 0xc));
            data[40] = ((char) (data[50] ^ 6));
            data[15] = ((char) (data[40] ^ 0x16));
            data[55] = ((char) (data[51] ^ 0x1b));
            data[44] = ((char) (data[56] ^ 0x77));
            data[31] = ((char) (data[11] ^ 0x17));
            data[47] = ((char) (data[4] ^ 0xc));
            data[25] = ((char) (data[40] ^ 0x10));
            data[19] = ((char) (data[50] ^ 0x16));
            data[2] = ((char) (data[9] ^ 0x1e));
            data[24] = ((char) (data[8] ^ 9));
            data[38] = ((char) (data[11] ^ 0x15));
            data[58] = ((char) (data[19] ^ 0x2a));
            data[10] = ((char) (data[8] ^ 0));
            data[22] = ((char) (data[31] ^ 0x15));
            data[49] = ((char) (data[15] ^ 0x11));
            data[17] = ((char) (data[40] ^ 3));
            data[1] = ((char) (data[9] ^ 0xb));
            data[41] = ((char) (data[19] ^ 0xf));
            data[34] = ((char) (data[24] ^ 0xf));
            data[48] = ((char) (data[39] ^ 4));
            data[57] = ((char) (data[22] ^ 0x33));
            data[45] = ((char) (data[41] ^ 5));
            data[26] = ((char) (data[3] ^ 0x4b));
            data[59] = ((char) (data[4] ^ 0x2b));
            data[18] = ((char) (data[8] ^ 0x12));
            data[42] = ((char) (data[47] ^ 0xf));
            data[7] = ((char) (data[58] ^ 0x27));
            data[14] = ((char) (data[59] ^ 0x25));
            data[6] = ((char) (data[50] ^ 0));
            data[12] = ((char) (data[58] ^ 0x3a));
            data[27] = ((char) (data[17] ^ 0x5e));
            data[52] = ((char) (data[55] ^ 0xc));
            data[33] = ((char) (data[21] ^ 0xe));
            data[53] = ((char) (data[50] ^ 0x26));
            data[54] = ((char) (data[47] ^ 0x1e));
            data[32] = ((char) (data[34] ^ 0xc));
            data[28] = ((char) (data[5] ^ 0x1f));
            data[29] = ((char) (data[40] ^ 1));
            data[46] = ((char) (data[12] ^ 0x14));
            data[37] = ((char) (data[51] ^ 3));
            data[0] = ((char) (data[41] ^ 3));
            data[35] = ((char) (data[2] ^ 0x15));
            data[43] = ((char) (data[11] ^ 0x4f));
            data[13] = ((char) (data[15] ^ 0x11));
            data[23] = ((char) (data[12] ^ 0x12));
            data[30] = ((char) (data[54] ^ 0x1f));
            data[20] = ((char) (data[1] ^ 0x5c));

            // Returns the freshly built array, and a new one is made on each call.
            return data;
        }

        /**
         * Builds a 23-char array seeded at index 4 for the first string of the second provider.c
         * pair.
         */
        private char[] decodeChars0(int p0) {
            char[] data = new char[23];

            // Only the low 16 bits of the argument XORed with the mask reach slot 4, and the other
            // 22 slots are derived from it through the chain below.
            data[4] = ((char) (p0 ^ 0xffffd4fb));
            data[22] = ((char) (data[4] ^ 0x20));
            data[6] = ((char) (data[22] ^ 0x33));
            data[14] = ((char) (data[22] ^ 0x2e));
            data[16] = ((char) (data[22] ^ 0x6f));
            data[3] = ((char) (data[6] ^ 0x22));
            data[21] = ((char) (data[4] ^ 0x2d));
            data[13] = ((char) (data[14] ^ 0x1b));
            data[2] = ((char) (data[4] ^ 0x18));
            data[9] = ((char) (data[13] ^ 0x1a));
            data[0] = ((char) (data[6] ^ 0x39));
            data[17] = ((char) (data[6] ^ 0x23));
            data[8] = ((char) (data[2] ^ 0x1c));
            data[1] = ((char) (data[16] ^ 0x4b));
            data[12] = ((char) (data[3] ^ 0x31));
            data[5] = ((char) (data[13] ^ 0x1d));
            data[11] = ((char) (data[9] ^ 0x1c));
            data[7] = ((char) (data[1] ^ 0x22));
            data[15] = ((char) (data[2] ^ 0xb));
            data[10] = ((char) (data[14] ^ 0xa));
            data[20] = ((char) (data[14] ^ 0x3c));
            data[19] = ((char) (data[7] ^ 2));
            data[18] = ((char) (data[12] ^ 0x35));

            // Returns the array to configure, which wraps it in a String and interns it before the
            // provider call.
            return data;
        }


    }
}
