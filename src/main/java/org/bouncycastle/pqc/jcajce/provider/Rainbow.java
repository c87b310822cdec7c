/*
 * Registers a set of entries on a ConfigurableProvider through the nested Mappings class. Its
 * a(ConfigurableProvider) method rebuilds its string arguments at call time from private
 * char-array helpers. It passes them, with identifiers from PQCObjectIdentifiers, to the provider
 * and to helper methods inherited from AsymmetricAlgorithmProvider. Each helper seeds one array
 * slot by XORing a constant with its int argument, then derives further slots from earlier ones by
 * XOR with small constants, so its output depends only on that argument. No fields exist, so
 * nothing is shared between calls beyond what the provider itself records.
 */
package org.bouncycastle.pqc.jcajce.provider;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.jcajce.provider.rainbow.RainbowKeyFactorySpi;

/**
 * Rainbow has no members of its own besides the nested Mappings class, which carries all of the
 * behavior.
 */
public class Rainbow
{
    /**
     * Its work happens only inside a(ConfigurableProvider); the static helpers nested below exist
     * solely to supply that method's string arguments.
     */
    public static class Mappings
        extends AsymmetricAlgorithmProvider
    {
        /**
         * The empty constructor means creating a Mappings has no side effects; registration starts
         * only when a(...) is invoked on it.
         */
        public Mappings()
        {
        }

        @Override
        public void a(ConfigurableProvider provider)
        {
            // Each argument is built by new String(char[]), which copies the helper's fresh array,
            // and then intern(), which returns the pooled instance for equal text. Subtraction
            // binds tighter than ^, so the second key is (-95 - 1734241907) ^ 0xd43ad685;
            // regrouping it would change the key and with it every character f produces. h yields
            // 18 chars and f yields 65.
            provider.c(new String(h((0x50fd9595 ^ 0xd1bec9f) + 30)).intern(), new String(f(-95 - 1734241907 ^ 0xd43ad685)).intern());
            // Worked key for m: 811868446 - 209852968 = 602015478, minus 58 gives 602015420. m
            // yields 24 chars and q yields 71, and both go to the same two-argument provider.c
            // call as above.
            provider.c(new String(m(811868446 - 209852968 - 58)).intern(), new String(q((0x64516543 ^ 0x12b2ab82) + 115)).intern());

            // This five-argument c is the inherited helper, not the private static c(int), and
            // Java picks it by its parameter list. Across the four calls, the three strings come
            // from helpers of 6, 7 and 68 chars in that order, paired with identifiers c, d, e and
            // f. Worked key for g: 1342779911 - 299924316 + 57 = 1042855652.
            c(provider, new String(g(1342779911 - 299924316 + 57)).intern(), new String(n(1971661425 - 932275595 - 58)).intern(), new String(e(501616320 - -1532307889 - 17)).intern(), PQCObjectIdentifiers.c);
            // Read the middle key as (57 - 1369476119) ^ 0xfbddaf59; the left part is -1369476062.
            // A negative int is harmless here, because the helper's char cast keeps only the low
            // 16 bits.
            c(provider, new String(a(1945310621 - 604978891 - 68)).intern(), new String(c(57 - 1369476119 ^ 0xfbddaf59)).intern(), new String(p(11 - 923599658 ^ 0xe6b0537e)).intern(), PQCObjectIdentifiers.d);
            // Worked key for j: 1281816709 - 1036904199 = 244912510, and minus 100 gives
            // 244912410.
            c(provider, new String(j(1281816709 - 1036904199 - 100)).intern(), new String(i((0x18217157 ^ 0xdaa292b) + 117)).intern(), new String(d(1615996309 - 240241720 - 65)).intern(), PQCObjectIdentifiers.e);
            // Worked key for l: 1874725560 - 1802138464 = 72587096, and plus 106 gives 72587202.
            // This is the last of the four calls that share the 6/7/68-char pattern.
            c(provider, new String(l(1874725560 - 1802138464 + 106)).intern(), new String(o(1415054875 - 941865336 + 72)).intern(), new String(b(103 - 1458732003 ^ 0xcf3e3a80)).intern(), PQCObjectIdentifiers.f);

            // One RainbowKeyFactorySpi is created per invocation of a(...) and handed only to the
            // single g call below.
            RainbowKeyFactorySpi spi = new RainbowKeyFactorySpi();
            // The four-argument g is inherited, unlike the private static g(int) used for a key
            // above. Subtracting a negative adds, so the key is 190674457 + 1260699923 - 20 =
            // 1451374360. That stays below Integer.MAX_VALUE (2147483647), so no wraparound
            // occurs.
            g(provider, PQCObjectIdentifiers.a, new String(k(190674457 - -1260699923 - 20)).intern(), spi);

        }


    // Each helper below rebuilds an encoded string from its key.
    private static char[] h(int key)
    {
        // The seed goes in slot 15, and each later step reads only slots assigned above it; moving
        // a line earlier would make it read the zero that new char[] leaves in unwritten slots. A
        // constant change spreads: altering 76 in decode[10] = decode[15] ^ 76 changes decode[10]
        // and, through the chains, slots 4, 14, 11, 12, 13, 3, 16, 9, 0, 1, 8, 5 and 7.
        char[] decode = new char[18];
        // Since 31050 fits in 16 bits and the (char) cast drops everything above bit 15, only the
        // key's low 16 bits matter; key and key + 65536 give the same array. Every slot is the
        // seed XORed with a fixed chain of constants, so XORing the key with some mask d changes
        // every character by that same d.
        decode[15] = (char)(31050 ^ key);
        decode[17] = (char)(decode[15] ^ 21);
        decode[10] = (char)(decode[15] ^ 76);
        decode[2] = (char)(decode[15] ^ 27);
        decode[4] = (char)(decode[10] ^ 79);
        decode[14] = (char)(decode[10] ^ 64);
        decode[11] = (char)(decode[10] ^ 124);
        decode[12] = (char)(decode[14] ^ 15);
        decode[13] = (char)(decode[10] ^ 71);
        decode[6] = (char)(decode[2] ^ 13);
        decode[8] = (char)(decode[13] ^ 27);
        decode[5] = (char)(decode[8] ^ 17);
        decode[3] = (char)(decode[4] ^ 39);
        decode[16] = (char)(decode[11] ^ 61);
        decode[9] = (char)(decode[16] ^ 22);
        decode[0] = (char)(decode[16] ^ 36);
        decode[7] = (char)(decode[13] ^ 6);
        decode[1] = (char)(decode[0] ^ 46);
        return decode;
    }

    private static char[] m(int key)
    {
        // Twenty-four slots are written once each, starting from slot 11, and each step reads only
        // a slot already set. The ^ 0 steps make decode[6] a copy of decode[11] and decode[4] a
        // copy of decode[12]. decode[1] and decode[8] both come from decode[6] ^ 23, so they
        // always hold equal chars.
        char[] decode = new char[24];
        decode[11] = (char)(1742 ^ key);
        decode[6] = (char)(decode[11] ^ 0);
        decode[3] = (char)(decode[11] ^ 34);
        decode[12] = (char)(decode[11] ^ 19);
        decode[4] = (char)(decode[12] ^ 0);
        decode[17] = (char)(decode[11] ^ 32);
        decode[10] = (char)(decode[11] ^ 23);
        decode[16] = (char)(decode[12] ^ 79);
        decode[1] = (char)(decode[6] ^ 23);
        decode[8] = (char)(decode[6] ^ 23);
        decode[15] = (char)(decode[8] ^ 23);
        decode[13] = (char)(decode[11] ^ 6);
        decode[21] = (char)(decode[16] ^ 76);
        decode[19] = (char)(decode[17] ^ 59);
        decode[20] = (char)(decode[13] ^ 26);
        decode[18] = (char)(decode[17] ^ 51);
        decode[23] = (char)(decode[21] ^ 21);
        decode[5] = (char)(decode[15] ^ 27);
        decode[22] = (char)(decode[1] ^ 10);
        decode[2] = (char)(decode[6] ^ 11);
        decode[9] = (char)(decode[23] ^ 25);
        decode[0] = (char)(decode[13] ^ 63);
        decode[14] = (char)(decode[0] ^ 36);
        decode[7] = (char)(decode[12] ^ 38);
        return decode;
    }

    private static char[] a(int key)
    {
        // Six slots are seeded at index 0 and filled in one pass, each from a slot already set.
        // The result is the first string in the second five-argument c call.
        char[] decode = new char[6];
        decode[0] = (char)(55005 ^ key);
        decode[4] = (char)(decode[0] ^ 102);
        decode[1] = (char)(decode[0] ^ 27);
        decode[3] = (char)(decode[4] ^ 7);
        decode[2] = (char)(decode[1] ^ 9);
        decode[5] = (char)(decode[4] ^ 3);
        return decode;
    }

    private static char[] c(int key)
    {
        // Seven slots are seeded at index 5. decode[0] depends on decode[4], so editing the
        // constant 13 also shifts decode[0]. This int overload shares its name with the inherited
        // c(provider, ...) but never competes with it.
        char[] decode = new char[7];
        decode[5] = (char)(56084 ^ key);
        decode[1] = (char)(decode[5] ^ 14);
        decode[6] = (char)(decode[1] ^ 22);
        decode[2] = (char)(decode[5] ^ 6);
        decode[3] = (char)(decode[1] ^ 15);
        decode[4] = (char)(decode[5] ^ 13);
        decode[0] = (char)(decode[4] ^ 48);
        return decode;
    }

    private static char[] o(int key)
    {
        // Seven slots are seeded at index 6, and most derive in a chain 6 → 0 → 3 → 4 → 2 → 1.
        // Changing the 37 in decode[0] therefore alters five of the seven chars.
        char[] decode = new char[7];
        decode[6] = (char)(19612 ^ key);
        decode[5] = (char)(decode[6] ^ 24);
        decode[0] = (char)(decode[6] ^ 37);
        decode[3] = (char)(decode[0] ^ 60);
        decode[4] = (char)(decode[3] ^ 12);
        decode[2] = (char)(decode[4] ^ 11);
        decode[1] = (char)(decode[2] ^ 8);
        return decode;
    }

    private static char[] g(int key)
    {
        // Six slots are seeded at index 4. decode[5] depends on decode[3], which depends on
        // decode[1], so the three steps must keep this order.
        char[] decode = new char[6];
        decode[4] = (char)(46806 ^ key);
        decode[2] = (char)(decode[4] ^ 115);
        decode[0] = (char)(decode[4] ^ 97);
        decode[1] = (char)(decode[4] ^ 122);
        decode[3] = (char)(decode[1] ^ 122);
        decode[5] = (char)(decode[3] ^ 6);
        return decode;
    }

    private static char[] i(int key)
    {
        // Seven slots are seeded at index 2. decode[4] is built from decode[0] and decode[6] from
        // decode[5], so those sources must stay assigned first.
        char[] decode = new char[7];
        decode[2] = (char)(22680 ^ key);
        decode[3] = (char)(decode[2] ^ 7);
        decode[0] = (char)(decode[2] ^ 59);
        decode[5] = (char)(decode[2] ^ 6);
        decode[4] = (char)(decode[0] ^ 48);
        decode[6] = (char)(decode[5] ^ 24);
        decode[1] = (char)(decode[2] ^ 8);
        return decode;
    }

    private static char[] e(int key)
    {
        // The longest pattern shared with p, d and b is 68 slots, seeded at index 65. The ^ 0
        // steps create equal pairs: decode[66] equals decode[65], decode[32] equals decode[46] and
        // decode[59] equals decode[32]. Likewise decode[37], decode[45], decode[16] and decode[25]
        // copy slots 1, 54, 20 and 19. Editing a source slot's constant moves its copy as well.
        char[] decode = new char[68];
        decode[65] = (char)(14418 ^ key);
        decode[46] = (char)(decode[65] ^ 91);
        decode[32] = (char)(decode[46] ^ 0);
        decode[2] = (char)(decode[46] ^ 14);
        decode[66] = (char)(decode[65] ^ 0);
        decode[4] = (char)(decode[32] ^ 11);
        decode[55] = (char)(decode[65] ^ 66);
        decode[59] = (char)(decode[32] ^ 0);
        decode[38] = (char)(decode[59] ^ 8);
        decode[21] = (char)(decode[2] ^ 13);
        decode[26] = (char)(decode[2] ^ 2);
        decode[34] = (char)(decode[4] ^ 7);
        decode[64] = (char)(decode[26] ^ 4);
        decode[22] = (char)(decode[4] ^ 1);
        decode[63] = (char)(decode[22] ^ 11);
        decode[7] = (char)(decode[59] ^ 7);
        decode[1] = (char)(decode[66] ^ 64);
        decode[24] = (char)(decode[65] ^ 88);
        decode[60] = (char)(decode[59] ^ 29);
        decode[49] = (char)(decode[22] ^ 2);
        decode[31] = (char)(decode[7] ^ 24);
        decode[51] = (char)(decode[24] ^ 31);
        decode[17] = (char)(decode[2] ^ 23);
        decode[53] = (char)(decode[17] ^ 21);
        decode[37] = (char)(decode[1] ^ 0);
        decode[0] = (char)(decode[64] ^ 14);
        decode[23] = (char)(decode[53] ^ 4);
        decode[15] = (char)(decode[49] ^ 4);
        decode[54] = (char)(decode[0] ^ 60);
        decode[11] = (char)(decode[4] ^ 3);
        decode[18] = (char)(decode[1] ^ 3);
        decode[43] = (char)(decode[26] ^ 18);
        decode[45] = (char)(decode[54] ^ 0);
        decode[6] = (char)(decode[2] ^ 18);
        decode[62] = (char)(decode[51] ^ 38);
        decode[14] = (char)(decode[66] ^ 94);
        decode[29] = (char)(decode[32] ^ 27);
        decode[47] = (char)(decode[32] ^ 14);
        decode[48] = (char)(decode[17] ^ 30);
        decode[44] = (char)(decode[66] ^ 28);
        decode[12] = (char)(decode[14] ^ 31);
        decode[33] = (char)(decode[2] ^ 3);
        decode[10] = (char)(decode[31] ^ 21);
        decode[50] = (char)(decode[64] ^ 21);
        decode[67] = (char)(decode[12] ^ 71);
        decode[41] = (char)(decode[63] ^ 10);
        decode[20] = (char)(decode[12] ^ 93);
        decode[35] = (char)(decode[15] ^ 23);
        decode[61] = (char)(decode[33] ^ 12);
        decode[36] = (char)(decode[66] ^ 28);
        decode[58] = (char)(decode[11] ^ 22);
        decode[8] = (char)(decode[66] ^ 81);
        decode[3] = (char)(decode[60] ^ 90);
        decode[40] = (char)(decode[4] ^ 12);
        decode[16] = (char)(decode[20] ^ 0);
        decode[57] = (char)(decode[21] ^ 78);
        decode[13] = (char)(decode[12] ^ 7);
        decode[27] = (char)(decode[43] ^ 89);
        decode[52] = (char)(decode[23] ^ 19);
        decode[39] = (char)(decode[47] ^ 14);
        decode[28] = (char)(decode[61] ^ 24);
        decode[5] = (char)(decode[60] ^ 27);
        decode[19] = (char)(decode[63] ^ 11);
        decode[56] = (char)(decode[4] ^ 11);
        decode[9] = (char)(decode[20] ^ 87);
        decode[30] = (char)(decode[19] ^ 12);
        decode[25] = (char)(decode[19] ^ 0);
        decode[42] = (char)(decode[3] ^ 65);
        return decode;
    }

    private static char[] p(int key)
    {
        // This builder also uses 68 slots, seeded at index 61, and serves the second five-argument
        // c call. decode[16] and decode[44] are produced by the same expression, decode[58] ^ 89,
        // so they always match. decode[49] and decode[64] copy decode[38] through ^ 0.
        char[] decode = new char[68];
        decode[61] = (char)(45047 ^ key);
        decode[58] = (char)(decode[61] ^ 31);
        decode[32] = (char)(decode[58] ^ 30);
        decode[27] = (char)(decode[61] ^ 70);
        decode[40] = (char)(decode[27] ^ 64);
        decode[0] = (char)(decode[27] ^ 65);
        decode[38] = (char)(decode[58] ^ 22);
        decode[46] = (char)(decode[38] ^ 8);
        decode[49] = (char)(decode[38] ^ 0);
        decode[4] = (char)(decode[46] ^ 11);
        decode[12] = (char)(decode[49] ^ 18);
        decode[59] = (char)(decode[4] ^ 11);
        decode[62] = (char)(decode[58] ^ 36);
        decode[10] = (char)(decode[12] ^ 16);
        decode[34] = (char)(decode[46] ^ 12);
        decode[36] = (char)(decode[49] ^ 79);
        decode[48] = (char)(decode[59] ^ 7);
        decode[18] = (char)(decode[32] ^ 24);
        decode[17] = (char)(decode[58] ^ 7);
        decode[25] = (char)(decode[46] ^ 10);
        decode[43] = (char)(decode[62] ^ 36);
        decode[3] = (char)(decode[58] ^ 89);
        decode[5] = (char)(decode[59] ^ 6);
        decode[51] = (char)(decode[32] ^ 28);
        decode[26] = (char)(decode[4] ^ 7);
        decode[20] = (char)(decode[38] ^ 79);
        decode[56] = (char)(decode[0] ^ 6);
        decode[42] = (char)(decode[58] ^ 24);
        decode[24] = (char)(decode[5] ^ 5);
        decode[65] = (char)(decode[12] ^ 65);
        decode[15] = (char)(decode[4] ^ 7);
        decode[55] = (char)(decode[20] ^ 94);
        decode[57] = (char)(decode[58] ^ 83);
        decode[35] = (char)(decode[48] ^ 28);
        decode[50] = (char)(decode[25] ^ 23);
        decode[11] = (char)(decode[3] ^ 79);
        decode[19] = (char)(decode[61] ^ 11);
        decode[60] = (char)(decode[51] ^ 1);
        decode[67] = (char)(decode[4] ^ 84);
        decode[28] = (char)(decode[42] ^ 31);
        decode[13] = (char)(decode[19] ^ 23);
        decode[21] = (char)(decode[0] ^ 5);
        decode[54] = (char)(decode[32] ^ 58);
        decode[33] = (char)(decode[48] ^ 10);
        decode[30] = (char)(decode[42] ^ 0);
        decode[9] = (char)(decode[55] ^ 9);
        decode[2] = (char)(decode[28] ^ 23);
        decode[66] = (char)(decode[38] ^ 84);
        decode[6] = (char)(decode[18] ^ 4);
        decode[29] = (char)(decode[2] ^ 21);
        decode[37] = (char)(decode[15] ^ 23);
        decode[64] = (char)(decode[38] ^ 0);
        decode[53] = (char)(decode[43] ^ 18);
        decode[14] = (char)(decode[54] ^ 63);
        decode[41] = (char)(decode[64] ^ 3);
        decode[47] = (char)(decode[9] ^ 30);
        decode[45] = (char)(decode[29] ^ 33);
        decode[23] = (char)(decode[11] ^ 0);
        decode[22] = (char)(decode[42] ^ 12);
        decode[8] = (char)(decode[20] ^ 77);
        decode[1] = (char)(decode[54] ^ 33);
        decode[31] = (char)(decode[62] ^ 37);
        decode[63] = (char)(decode[27] ^ 70);
        decode[39] = (char)(decode[31] ^ 31);
        decode[52] = (char)(decode[54] ^ 33);
        decode[16] = (char)(decode[58] ^ 89);
        decode[44] = (char)(decode[58] ^ 89);
        decode[7] = (char)(decode[39] ^ 7);
        return decode;
    }

    private static char[] l(int key)
    {
        // Six slots are seeded at index 1. Four derive directly from the seed, and decode[5]
        // derives from decode[3], which must therefore be set before it.
        char[] decode = new char[6];
        decode[1] = (char)(38794 ^ key);
        decode[2] = (char)(decode[1] ^ 9);
        decode[3] = (char)(decode[1] ^ 125);
        decode[0] = (char)(decode[1] ^ 27);
        decode[4] = (char)(decode[1] ^ 121);
        decode[5] = (char)(decode[3] ^ 7);
        return decode;
    }

    private static char[] n(int key)
    {
        // Seven slots are seeded at index 2. decode[6] is built from decode[1] and decode[4] from
        // decode[6], so the order of these three steps matters.
        char[] decode = new char[7];
        decode[2] = (char)(50373 ^ key);
        decode[1] = (char)(decode[2] ^ 8);
        decode[6] = (char)(decode[1] ^ 22);
        decode[0] = (char)(decode[2] ^ 59);
        decode[4] = (char)(decode[6] ^ 21);
        decode[5] = (char)(decode[2] ^ 6);
        decode[3] = (char)(decode[1] ^ 15);
        return decode;
    }

    private static char[] k(int key)
    {
        // Seven slots are seeded at index 3. This is the only helper whose result goes to the
        // four-argument g call rather than to c or provider.c. decode[0] sits at the end of the
        // chain 3 → 4 → 6 → 0.
        char[] decode = new char[7];
        decode[3] = (char)(14198 ^ key);
        decode[4] = (char)(decode[3] ^ 12);
        decode[2] = (char)(decode[3] ^ 7);
        decode[6] = (char)(decode[4] ^ 21);
        decode[1] = (char)(decode[3] ^ 15);
        decode[5] = (char)(decode[2] ^ 6);
        decode[0] = (char)(decode[6] ^ 37);
        return decode;
    }

    private static char[] f(int key)
    {
        // Sixty-five slots are seeded at index 2. This array becomes the second argument of the
        // first provider.c call. decode[47] and decode[32] are both decode[12] ^ 26, and
        // decode[38] copies decode[46] through ^ 0.
        char[] decode = new char[65];
        decode[2] = (char)(18380 ^ key);
        decode[54] = (char)(decode[2] ^ 30);
        decode[31] = (char)(decode[54] ^ 15);
        decode[14] = (char)(decode[31] ^ 26);
        decode[26] = (char)(decode[54] ^ 28);
        decode[52] = (char)(decode[31] ^ 61);
        decode[1] = (char)(decode[26] ^ 23);
        decode[13] = (char)(decode[26] ^ 17);
        decode[29] = (char)(decode[2] ^ 21);
        decode[36] = (char)(decode[31] ^ 88);
        decode[40] = (char)(decode[29] ^ 28);
        decode[22] = (char)(decode[31] ^ 21);
        decode[19] = (char)(decode[54] ^ 26);
        decode[34] = (char)(decode[36] ^ 75);
        decode[23] = (char)(decode[2] ^ 6);
        decode[0] = (char)(decode[36] ^ 65);
        decode[7] = (char)(decode[52] ^ 37);
        decode[21] = (char)(decode[0] ^ 5);
        decode[61] = (char)(decode[0] ^ 22);
        decode[51] = (char)(decode[34] ^ 18);
        decode[9] = (char)(decode[40] ^ 23);
        decode[63] = (char)(decode[29] ^ 2);
        decode[33] = (char)(decode[26] ^ 1);
        decode[48] = (char)(decode[26] ^ 11);
        decode[45] = (char)(decode[26] ^ 55);
        decode[43] = (char)(decode[36] ^ 89);
        decode[6] = (char)(decode[52] ^ 62);
        decode[42] = (char)(decode[52] ^ 36);
        decode[46] = (char)(decode[54] ^ 24);
        decode[17] = (char)(decode[19] ^ 19);
        decode[57] = (char)(decode[29] ^ 17);
        decode[4] = (char)(decode[31] ^ 20);
        decode[59] = (char)(decode[45] ^ 61);
        decode[8] = (char)(decode[17] ^ 19);
        decode[41] = (char)(decode[63] ^ 18);
        decode[30] = (char)(decode[46] ^ 14);
        decode[12] = (char)(decode[8] ^ 16);
        decode[60] = (char)(decode[34] ^ 23);
        decode[58] = (char)(decode[26] ^ 17);
        decode[28] = (char)(decode[29] ^ 2);
        decode[5] = (char)(decode[6] ^ 26);
        decode[25] = (char)(decode[4] ^ 1);
        decode[11] = (char)(decode[17] ^ 17);
        decode[49] = (char)(decode[5] ^ 13);
        decode[53] = (char)(decode[4] ^ 7);
        decode[38] = (char)(decode[46] ^ 0);
        decode[62] = (char)(decode[7] ^ 61);
        decode[27] = (char)(decode[63] ^ 94);
        decode[56] = (char)(decode[61] ^ 24);
        decode[50] = (char)(decode[45] ^ 61);
        decode[44] = (char)(decode[49] ^ 76);
        decode[18] = (char)(decode[1] ^ 3);
        decode[35] = (char)(decode[0] ^ 29);
        decode[20] = (char)(decode[50] ^ 65);
        decode[37] = (char)(decode[61] ^ 11);
        decode[10] = (char)(decode[21] ^ 9);
        decode[16] = (char)(decode[46] ^ 79);
        decode[64] = (char)(decode[31] ^ 31);
        decode[47] = (char)(decode[12] ^ 26);
        decode[24] = (char)(decode[16] ^ 68);
        decode[32] = (char)(decode[12] ^ 26);
        decode[3] = (char)(decode[17] ^ 94);
        decode[39] = (char)(decode[57] ^ 10);
        decode[55] = (char)(decode[37] ^ 52);
        decode[15] = (char)(decode[19] ^ 6);
        return decode;
    }

    private static char[] b(int key)
    {
        // Sixty-eight slots are seeded at index 52, for the last five-argument c call. The ^ 0
        // steps make decode[29] equal to the seed, and decode[56], decode[0] and decode[53] copy
        // decode[32], decode[30] and decode[34]. decode[52], decode[64] and decode[49] are linked
        // by XOR with 19, so decode[49] equals decode[64].
        char[] decode = new char[68];
        decode[52] = (char)(48758 ^ key);
        decode[64] = (char)(decode[52] ^ 19);
        decode[24] = (char)(decode[64] ^ 11);
        decode[65] = (char)(decode[64] ^ 84);
        decode[12] = (char)(decode[52] ^ 1);
        decode[34] = (char)(decode[64] ^ 4);
        decode[26] = (char)(decode[52] ^ 23);
        decode[41] = (char)(decode[26] ^ 7);
        decode[19] = (char)(decode[52] ^ 17);
        decode[54] = (char)(decode[34] ^ 54);
        decode[29] = (char)(decode[52] ^ 0);
        decode[5] = (char)(decode[12] ^ 28);
        decode[7] = (char)(decode[41] ^ 12);
        decode[37] = (char)(decode[26] ^ 23);
        decode[42] = (char)(decode[26] ^ 10);
        decode[20] = (char)(decode[12] ^ 93);
        decode[32] = (char)(decode[52] ^ 27);
        decode[33] = (char)(decode[20] ^ 74);
        decode[8] = (char)(decode[41] ^ 1);
        decode[45] = (char)(decode[12] ^ 32);
        decode[3] = (char)(decode[7] ^ 64);
        decode[62] = (char)(decode[52] ^ 33);
        decode[57] = (char)(decode[8] ^ 71);
        decode[13] = (char)(decode[26] ^ 17);
        decode[28] = (char)(decode[52] ^ 2);
        decode[30] = (char)(decode[19] ^ 12);
        decode[1] = (char)(decode[30] ^ 29);
        decode[56] = (char)(decode[32] ^ 0);
        decode[14] = (char)(decode[32] ^ 5);
        decode[22] = (char)(decode[29] ^ 17);
        decode[18] = (char)(decode[29] ^ 3);
        decode[40] = (char)(decode[29] ^ 28);
        decode[48] = (char)(decode[52] ^ 28);
        decode[21] = (char)(decode[29] ^ 24);
        decode[58] = (char)(decode[48] ^ 25);
        decode[31] = (char)(decode[14] ^ 26);
        decode[59] = (char)(decode[30] ^ 6);
        decode[49] = (char)(decode[52] ^ 19);
        decode[66] = (char)(decode[31] ^ 71);
        decode[25] = (char)(decode[18] ^ 18);
        decode[67] = (char)(decode[32] ^ 91);
        decode[38] = (char)(decode[26] ^ 4);
        decode[17] = (char)(decode[12] ^ 3);
        decode[15] = (char)(decode[7] ^ 11);
        decode[36] = (char)(decode[5] ^ 65);
        decode[6] = (char)(decode[58] ^ 2);
        decode[43] = (char)(decode[6] ^ 2);
        decode[35] = (char)(decode[13] ^ 6);
        decode[60] = (char)(decode[67] ^ 70);
        decode[50] = (char)(decode[19] ^ 23);
        decode[46] = (char)(decode[67] ^ 91);
        decode[51] = (char)(decode[67] ^ 71);
        decode[55] = (char)(decode[6] ^ 5);
        decode[61] = (char)(decode[3] ^ 70);
        decode[2] = (char)(decode[15] ^ 2);
        decode[23] = (char)(decode[32] ^ 8);
        decode[39] = (char)(decode[34] ^ 12);
        decode[16] = (char)(decode[37] ^ 92);
        decode[4] = (char)(decode[31] ^ 20);
        decode[44] = (char)(decode[62] ^ 125);
        decode[0] = (char)(decode[30] ^ 0);
        decode[63] = (char)(decode[43] ^ 31);
        decode[27] = (char)(decode[58] ^ 89);
        decode[11] = (char)(decode[55] ^ 17);
        decode[47] = (char)(decode[39] ^ 14);
        decode[9] = (char)(decode[55] ^ 9);
        decode[10] = (char)(decode[12] ^ 16);
        decode[53] = (char)(decode[34] ^ 0);
        return decode;
    }

    private static char[] d(int key)
    {
        // Sixty-eight slots are seeded at index 1. decode[35] and decode[37] both copy decode[1]
        // through ^ 0. decode[19] and decode[10] both come from decode[1] ^ 17, so they always
        // match.
        char[] decode = new char[68];
        decode[1] = (char)(22894 ^ key);
        decode[19] = (char)(decode[1] ^ 17);
        decode[35] = (char)(decode[1] ^ 0);
        decode[27] = (char)(decode[19] ^ 77);
        decode[58] = (char)(decode[27] ^ 89);
        decode[28] = (char)(decode[19] ^ 19);
        decode[16] = (char)(decode[58] ^ 89);
        decode[51] = (char)(decode[19] ^ 22);
        decode[12] = (char)(decode[28] ^ 3);
        decode[43] = (char)(decode[58] ^ 0);
        decode[50] = (char)(decode[58] ^ 3);
        decode[63] = (char)(decode[35] ^ 26);
        decode[37] = (char)(decode[35] ^ 0);
        decode[15] = (char)(decode[43] ^ 18);
        decode[9] = (char)(decode[58] ^ 14);
        decode[25] = (char)(decode[51] ^ 22);
        decode[59] = (char)(decode[19] ^ 10);
        decode[14] = (char)(decode[19] ^ 15);
        decode[21] = (char)(decode[25] ^ 9);
        decode[0] = (char)(decode[15] ^ 10);
        decode[40] = (char)(decode[15] ^ 11);
        decode[32] = (char)(decode[0] ^ 6);
        decode[44] = (char)(decode[28] ^ 94);
        decode[38] = (char)(decode[35] ^ 19);
        decode[54] = (char)(decode[35] ^ 33);
        decode[33] = (char)(decode[12] ^ 23);
        decode[60] = (char)(decode[21] ^ 30);
        decode[57] = (char)(decode[12] ^ 87);
        decode[30] = (char)(decode[44] ^ 65);
        decode[23] = (char)(decode[25] ^ 2);
        decode[48] = (char)(decode[28] ^ 30);
        decode[65] = (char)(decode[16] ^ 29);
        decode[55] = (char)(decode[48] ^ 30);
        decode[53] = (char)(decode[12] ^ 22);
        decode[26] = (char)(decode[50] ^ 17);
        decode[36] = (char)(decode[32] ^ 71);
        decode[31] = (char)(decode[50] ^ 2);
        decode[56] = (char)(decode[14] ^ 5);
        decode[8] = (char)(decode[63] ^ 11);
        decode[10] = (char)(decode[1] ^ 17);
        decode[62] = (char)(decode[19] ^ 48);
        decode[47] = (char)(decode[10] ^ 4);
        decode[67] = (char)(decode[28] ^ 68);
        decode[24] = (char)(decode[36] ^ 68);
        decode[2] = (char)(decode[62] ^ 52);
        decode[45] = (char)(decode[12] ^ 32);
        decode[17] = (char)(decode[65] ^ 67);
        decode[13] = (char)(decode[0] ^ 27);
        decode[4] = (char)(decode[59] ^ 11);
        decode[6] = (char)(decode[35] ^ 7);
        decode[18] = (char)(decode[31] ^ 7);
        decode[39] = (char)(decode[28] ^ 25);
        decode[7] = (char)(decode[33] ^ 10);
        decode[29] = (char)(decode[2] ^ 21);
        decode[5] = (char)(decode[47] ^ 8);
        decode[41] = (char)(decode[17] ^ 18);
        decode[42] = (char)(decode[31] ^ 25);
        decode[66] = (char)(decode[16] ^ 22);
        decode[3] = (char)(decode[18] ^ 95);
        decode[52] = (char)(decode[15] ^ 23);
        decode[46] = (char)(decode[56] ^ 0);
        decode[22] = (char)(decode[45] ^ 48);
        decode[34] = (char)(decode[62] ^ 54);
        decode[64] = (char)(decode[60] ^ 21);
        decode[49] = (char)(decode[47] ^ 6);
        decode[20] = (char)(decode[43] ^ 89);
        decode[61] = (char)(decode[60] ^ 28);
        decode[11] = (char)(decode[46] ^ 8);
        return decode;
    }

    private static char[] j(int key)
    {
        // Six slots are seeded at index 0. decode[4] is the hub, since three other slots derive
        // from it and decode[1] comes from decode[2].
        char[] decode = new char[6];
        decode[0] = (char)(4425 ^ key);
        decode[4] = (char)(decode[0] ^ 107);
        decode[2] = (char)(decode[4] ^ 121);
        decode[1] = (char)(decode[2] ^ 9);
        decode[3] = (char)(decode[4] ^ 11);
        decode[5] = (char)(decode[4] ^ 12);
        return decode;
    }

    private static char[] q(int key)
    {
        // The largest builder is 71 slots, seeded at index 6, and it feeds the second provider.c
        // call. decode[35] and decode[29] both come from decode[6] ^ 7, and decode[27] and
        // decode[16] both come from decode[67] ^ 92. Copies through ^ 0 make decode[25],
        // decode[63] and decode[46] equal their sources.
        char[] decode = new char[71];
        decode[6] = (char)(53057 ^ key);
        decode[65] = (char)(decode[6] ^ 1);
        decode[52] = (char)(decode[65] ^ 63);
        decode[36] = (char)(decode[52] ^ 101);
        decode[35] = (char)(decode[6] ^ 7);
        decode[53] = (char)(decode[6] ^ 16);
        decode[28] = (char)(decode[53] ^ 21);
        decode[20] = (char)(decode[65] ^ 90);
        decode[23] = (char)(decode[20] ^ 79);
        decode[5] = (char)(decode[65] ^ 27);
        decode[15] = (char)(decode[36] ^ 75);
        decode[19] = (char)(decode[5] ^ 12);
        decode[4] = (char)(decode[23] ^ 3);
        decode[45] = (char)(decode[65] ^ 38);
        decode[67] = (char)(decode[52] ^ 57);
        decode[29] = (char)(decode[6] ^ 7);
        decode[22] = (char)(decode[65] ^ 23);
        decode[70] = (char)(decode[22] ^ 10);
        decode[50] = (char)(decode[67] ^ 29);
        decode[25] = (char)(decode[22] ^ 0);
        decode[63] = (char)(decode[29] ^ 0);
        decode[57] = (char)(decode[6] ^ 28);
        decode[7] = (char)(decode[25] ^ 13);
        decode[32] = (char)(decode[5] ^ 6);
        decode[54] = (char)(decode[45] ^ 43);
        decode[48] = (char)(decode[29] ^ 28);
        decode[17] = (char)(decode[50] ^ 31);
        decode[39] = (char)(decode[53] ^ 12);
        decode[27] = (char)(decode[67] ^ 92);
        decode[16] = (char)(decode[67] ^ 92);
        decode[69] = (char)(decode[57] ^ 25);
        decode[14] = (char)(decode[69] ^ 28);
        decode[40] = (char)(decode[28] ^ 30);
        decode[43] = (char)(decode[28] ^ 7);
        decode[60] = (char)(decode[69] ^ 21);
        decode[61] = (char)(decode[39] ^ 7);
        decode[66] = (char)(decode[25] ^ 12);
        decode[21] = (char)(decode[20] ^ 68);
        decode[30] = (char)(decode[16] ^ 65);
        decode[26] = (char)(decode[27] ^ 75);
        decode[12] = (char)(decode[29] ^ 1);
        decode[68] = (char)(decode[52] ^ 24);
        decode[46] = (char)(decode[23] ^ 0);
        decode[38] = (char)(decode[12] ^ 18);
        decode[11] = (char)(decode[63] ^ 19);
        decode[24] = (char)(decode[38] ^ 11);
        decode[8] = (char)(decode[53] ^ 6);
        decode[49] = (char)(decode[28] ^ 18);
        decode[59] = (char)(decode[68] ^ 20);
        decode[64] = (char)(decode[36] ^ 79);
        decode[18] = (char)(decode[40] ^ 31);
        decode[34] = (char)(decode[23] ^ 4);
        decode[55] = (char)(decode[17] ^ 32);
        decode[33] = (char)(decode[46] ^ 5);
        decode[41] = (char)(decode[64] ^ 3);
        decode[9] = (char)(decode[59] ^ 62);
        decode[42] = (char)(decode[6] ^ 26);
        decode[0] = (char)(decode[36] ^ 65);
        decode[44] = (char)(decode[39] ^ 71);
        decode[31] = (char)(decode[24] ^ 28);
        decode[13] = (char)(decode[53] ^ 17);
        decode[37] = (char)(decode[14] ^ 30);
        decode[58] = (char)(decode[27] ^ 92);
        decode[1] = (char)(decode[25] ^ 17);
        decode[3] = (char)(decode[66] ^ 65);
        decode[56] = (char)(decode[8] ^ 2);
        decode[62] = (char)(decode[58] ^ 23);
        decode[47] = (char)(decode[9] ^ 16);
        decode[10] = (char)(decode[68] ^ 48);
        decode[51] = (char)(decode[10] ^ 20);
        decode[2] = (char)(decode[48] ^ 9);
        return decode;
    }
}
}
