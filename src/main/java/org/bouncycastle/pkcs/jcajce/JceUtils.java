/*
 * Builds, once per class load, a fixed lookup from ten object identifiers to interned name
 * strings. The static initializer runs one block per identifier. Each block fills a char array
 * slot by slot with XOR steps, turns it into a String, interns it and puts it in the shared map
 * under that identifier. The blocks do not depend on each other; within a block, the order of
 * assignments matters. The map is written only here.
 */
package org.bouncycastle.pkcs.jcajce;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * Package-private holder with no instance members; all of its work happens in the static
 * initializer when the class is first initialized.
 */
class JceUtils
{

    // OID to name lookup, filled with obfuscated string values below
    private static final Map oidNames = new HashMap();

    /**
     * Ten put calls run in sequence. If two of the identifier constants were equal, the later put
     * would replace the earlier value, so the map would hold fewer than ten entries.
     */
    static
    {
        // A single local reference is reused for each identifier, so each block must assign oid
        // before its put call.
        ASN1ObjectIdentifier oid = PKCSObjectIdentifiers.D1;
        char[] chars = new char[18];
        // Each block seeds one slot from two literal constants. Every later line reads a slot that
        // an earlier line of the same block has already set and XORs it with a constant. The
        // (char) cast keeps the low 16 bits of the int result.
        chars[16] = (char)(0x1624 ^ 0x1665);
        chars[9] = (char)(chars[16] ^ 0x29);
        chars[1] = (char)(chars[9] ^ 0x2a);
        chars[13] = (char)(chars[1] ^ 1);
        chars[10] = (char)(chars[1] ^ 0xa);
        chars[2] = (char)(chars[10] ^ 3);
        chars[0] = (char)(chars[2] ^ 0x1b);
        // XOR with 0x0 leaves the value unchanged, so chars[15] ends up equal to chars[10].
        chars[15] = (char)(chars[10] ^ 0x0);
        chars[5] = (char)(chars[13] ^ 0x71);
        chars[8] = (char)(chars[2] ^ 0x3f);
        chars[4] = (char)(chars[8] ^ 0x32);
        chars[14] = (char)(chars[15] ^ 0x1b);
        chars[17] = (char)(chars[0] ^ 0x61);
        chars[6] = (char)(chars[5] ^ 0x45);
        chars[11] = (char)(chars[17] ^ 0x7c);
        chars[3] = (char)(chars[4] ^ 0x2);
        chars[12] = (char)(chars[14] ^ 0x12);
        chars[7] = (char)(chars[2] ^ 0x22);
        // new String copies the array into a String. intern() returns the pooled instance, so an
        // equal string elsewhere in the JVM is the same object as the stored value.
        oidNames.put(oid, new String(chars).intern());
        // The array is reallocated rather than reused, because slots from the previous block would
        // otherwise linger in any slot this block does not write.
        oid = PKCSObjectIdentifiers.F1;
        chars = new char[20];
        // Both seed constants share their high bits (0xffff....). The XOR cancels those bits, so
        // only the low bits remain, and the cast keeps a 16-bit char.
        chars[12] = (char)(0xffffa1d7 ^ 0xffffa196);
        chars[8] = (char)(chars[12] ^ 0x35);
        chars[16] = (char)(chars[8] ^ 0x35);
        chars[19] = (char)(chars[8] ^ 0x42);
        chars[18] = (char)(chars[12] ^ 0x74);
        chars[0] = (char)(chars[18] ^ 0x65);
        chars[10] = (char)(chars[18] ^ 0x7d);
        chars[2] = (char)(chars[19] ^ 0x7d);
        chars[14] = (char)(chars[18] ^ 0x66);
        chars[9] = (char)(chars[2] ^ 0x23);
        chars[7] = (char)(chars[10] ^ 0x21);
        chars[3] = (char)(chars[8] ^ 0x30);
        chars[1] = (char)(chars[7] ^ 0x2b);
        chars[6] = (char)(chars[8] ^ 0x3);
        chars[15] = (char)(chars[6] ^ 0x3f);
        chars[5] = (char)(chars[14] ^ 0x61);
        chars[4] = (char)(chars[1] ^ 0x4);
        chars[11] = (char)(chars[18] ^ 0x78);
        chars[17] = (char)(chars[3] ^ 0x76);
        chars[13] = (char)(chars[17] ^ 0x71);
        oidNames.put(oid, new String(chars).intern());
        // Same pattern for constant H1: a 20-slot array, one seeded slot at index 15, and the rest
        // derived from slots set earlier in this block.
        oid = PKCSObjectIdentifiers.H1;
        chars = new char[20];
        chars[15] = (char)(0xffffd835 ^ 0xffffd87d);
        chars[16] = (char)(chars[15] ^ 0x9);
        chars[18] = (char)(chars[16] ^ 0x70);
        chars[3] = (char)(chars[15] ^ 0xc);
        chars[14] = (char)(chars[18] ^ 0x62);
        chars[13] = (char)(chars[18] ^ 0x72);
        chars[19] = (char)(chars[16] ^ 0x73);
        chars[17] = (char)(chars[15] ^ 0x7d);
        chars[11] = (char)(chars[13] ^ 0xe);
        chars[9] = (char)(chars[11] ^ 0x25);
        chars[2] = (char)(chars[17] ^ 0x7e);
        chars[7] = (char)(chars[2] ^ 0x22);
        chars[12] = (char)(chars[11] ^ 0xc);
        chars[0] = (char)(chars[3] ^ 0x14);
        chars[5] = (char)(chars[17] ^ 0x7);
        chars[1] = (char)(chars[9] ^ 0x2a);
        chars[4] = (char)(chars[19] ^ 0x74);
        chars[6] = (char)(chars[17] ^ 0x42);
        chars[10] = (char)(chars[2] ^ 0x3);
        chars[8] = (char)(chars[11] ^ 0x39);
        oidNames.put(oid, new String(chars).intern());
        // Same pattern for E1: the seed goes into chars[10], and chars[16] and chars[12] both
        // derive from it with the same XOR constant, so those two slots end up equal.
        oid = PKCSObjectIdentifiers.E1;
        chars = new char[20];
        chars[10] = (char)(0x7dfc ^ 0x7db4);
        chars[16] = (char)(chars[10] ^ 0x9);
        chars[12] = (char)(chars[10] ^ 0x9);
        chars[3] = (char)(chars[16] ^ 0x5);
        chars[8] = (char)(chars[16] ^ 0x35);
        chars[6] = (char)(chars[12] ^ 0x36);
        chars[15] = (char)(chars[3] ^ 0xc);
        chars[17] = (char)(chars[10] ^ 0x7a);
        chars[1] = (char)(chars[16] ^ 0x3);
        chars[7] = (char)(chars[8] ^ 0x1d);
        chars[9] = (char)(chars[17] ^ 0x5a);
        chars[11] = (char)(chars[16] ^ 0xc);
        chars[18] = (char)(chars[7] ^ 0x5b);
        chars[2] = (char)(chars[18] ^ 0x79);
        chars[0] = (char)(chars[6] ^ 0x27);
        chars[14] = (char)(chars[12] ^ 0x12);
        chars[4] = (char)(chars[15] ^ 0xe);
        chars[19] = (char)(chars[9] ^ 0x5c);
        chars[13] = (char)(chars[9] ^ 0x2b);
        chars[5] = (char)(chars[14] ^ 0x61);
        oidNames.put(oid, new String(chars).intern());
        // Same pattern for G1, with the seed in chars[18]. A new 20-slot array keeps this block
        // independent of the one before it.
        oid = PKCSObjectIdentifiers.G1;
        chars = new char[20];
        chars[18] = (char)(0x4bc9 ^ 0x4bf1);
        chars[0] = (char)(chars[18] ^ 0x68);
        chars[16] = (char)(chars[18] ^ 0x79);
        chars[10] = (char)(chars[0] ^ 0x18);
        chars[7] = (char)(chars[0] ^ 0x39);
        chars[4] = (char)(chars[18] ^ 0x7e);
        chars[15] = (char)(chars[7] ^ 0x21);
        chars[14] = (char)(chars[4] ^ 0x15);
        chars[1] = (char)(chars[16] ^ 0x3);
        chars[13] = (char)(chars[10] ^ 0xb);
        chars[9] = (char)(chars[10] ^ 0x20);
        chars[17] = (char)(chars[16] ^ 0x72);
        chars[12] = (char)(chars[7] ^ 0x28);
        chars[2] = (char)(chars[17] ^ 0x78);
        chars[5] = (char)(chars[14] ^ 0x61);
        chars[3] = (char)(chars[5] ^ 0x76);
        chars[19] = (char)(chars[0] ^ 0x64);
        chars[8] = (char)(chars[14] ^ 0x27);
        chars[6] = (char)(chars[9] ^ 0x1f);
        chars[11] = (char)(chars[14] ^ 0x1e);
        oidNames.put(oid, new String(chars).intern());
        // The NIST identifiers use 22-slot arrays, so their names are two chars longer than the
        // 20-char PKCS names above.
        oid = NISTObjectIdentifiers.o;
        chars = new char[22];
        chars[4] = (char)(0xfffff8bf ^ 0xfffff8f9);
        chars[8] = (char)(chars[4] ^ 0x32);
        chars[11] = (char)(chars[4] ^ 0xb);
        chars[0] = (char)(chars[8] ^ 0x24);
        chars[15] = (char)(chars[11] ^ 0x5);
        chars[5] = (char)(chars[4] ^ 0x74);
        chars[3] = (char)(chars[11] ^ 0x9);
        chars[2] = (char)(chars[11] ^ 0x6);
        chars[17] = (char)(chars[3] ^ 0x77);
        chars[18] = (char)(chars[5] ^ 0x1f);
        chars[12] = (char)(chars[17] ^ 0x72);
        chars[6] = (char)(chars[12] ^ 0x36);
        chars[1] = (char)(chars[6] ^ 0x35);
        chars[16] = (char)(chars[5] ^ 0x73);
        chars[7] = (char)(chars[6] ^ 0x1e);
        chars[21] = (char)(chars[8] ^ 0x40);
        chars[10] = (char)(chars[5] ^ 0x7a);
        chars[20] = (char)(chars[6] ^ 0x45);
        chars[13] = (char)(chars[16] ^ 0x2);
        chars[14] = (char)(chars[2] ^ 0x18);
        chars[19] = (char)(chars[11] ^ 0x7f);
        chars[9] = (char)(chars[13] ^ 0x2b);
        oidNames.put(oid, new String(chars).intern());
        // Same derivation order rule for p: chars[19] comes from chars[20], and many later slots
        // chain through chars[7], chars[8] and chars[16].
        oid = NISTObjectIdentifiers.p;
        chars = new char[22];
        chars[20] = (char)(0x77bf ^ 0x778a);
        chars[19] = (char)(chars[20] ^ 0x7);
        chars[3] = (char)(chars[19] ^ 0x76);
        chars[7] = (char)(chars[19] ^ 0x5b);
        chars[18] = (char)(chars[7] ^ 0x44);
        chars[11] = (char)(chars[20] ^ 0x78);
        chars[1] = (char)(chars[20] ^ 0x77);
        chars[12] = (char)(chars[18] ^ 0x6c);
        chars[17] = (char)(chars[7] ^ 0x5a);
        chars[8] = (char)(chars[7] ^ 0x1d);
        chars[0] = (char)(chars[18] ^ 0x7d);
        chars[2] = (char)(chars[8] ^ 0x3f);
        chars[16] = (char)(chars[8] ^ 0x35);
        chars[14] = (char)(chars[2] ^ 0x18);
        chars[13] = (char)(chars[8] ^ 0x37);
        chars[15] = (char)(chars[16] ^ 0x9);
        chars[21] = (char)(chars[16] ^ 0x77);
        chars[4] = (char)(chars[8] ^ 0x32);
        chars[6] = (char)(chars[19] ^ 0x45);
        chars[10] = (char)(chars[13] ^ 0xb);
        chars[5] = (char)(chars[16] ^ 0x73);
        chars[9] = (char)(chars[1] ^ 0x2a);
        oidNames.put(oid, new String(chars).intern());
        // Same pattern for q. Here chars[1] is the seed, and most slots hang off chars[1],
        // chars[3] or chars[5].
        oid = NISTObjectIdentifiers.q;
        chars = new char[22];
        chars[1] = (char)(0xffffe592 ^ 0xffffe5d0);
        chars[7] = (char)(chars[1] ^ 0x2b);
        chars[3] = (char)(chars[7] ^ 0x2d);
        chars[17] = (char)(chars[1] ^ 0x71);
        chars[5] = (char)(chars[1] ^ 0x70);
        chars[18] = (char)(chars[5] ^ 0x1f);
        chars[15] = (char)(chars[1] ^ 0xa);
        chars[9] = (char)(chars[5] ^ 0x5a);
        chars[11] = (char)(chars[1] ^ 0xf);
        chars[10] = (char)(chars[9] ^ 0x20);
        chars[6] = (char)(chars[17] ^ 0x44);
        chars[13] = (char)(chars[5] ^ 0x71);
        chars[0] = (char)(chars[7] ^ 0x39);
        chars[19] = (char)(chars[3] ^ 0x77);
        chars[16] = (char)(chars[0] ^ 0x11);
        chars[4] = (char)(chars[9] ^ 0x2e);
        chars[20] = (char)(chars[3] ^ 0x7c);
        chars[12] = (char)(chars[3] ^ 0x5);
        chars[8] = (char)(chars[3] ^ 0x30);
        chars[14] = (char)(chars[10] ^ 0x1b);
        chars[21] = (char)(chars[4] ^ 0x72);
        chars[2] = (char)(chars[13] ^ 0x8);
        oidNames.put(oid, new String(chars).intern());
        // Same pattern for r, with the seed in chars[16].
        oid = NISTObjectIdentifiers.r;
        chars = new char[22];
        chars[16] = (char)(0xffff8694 ^ 0xffff86d5);
        chars[18] = (char)(chars[16] ^ 0x6c);
        chars[8] = (char)(chars[18] ^ 0x59);
        chars[5] = (char)(chars[16] ^ 0x73);
        chars[21] = (char)(chars[18] ^ 0x1f);
        chars[1] = (char)(chars[8] ^ 0x36);
        chars[11] = (char)(chars[8] ^ 0x39);
        chars[4] = (char)(chars[5] ^ 0x74);
        // XOR with 0x0 makes chars[12] a copy of the seed slot chars[16].
        chars[12] = (char)(chars[16] ^ 0x0);
        chars[9] = (char)(chars[18] ^ 0x45);
        chars[15] = (char)(chars[11] ^ 0x5);
        chars[2] = (char)(chars[15] ^ 0x3);
        chars[3] = (char)(chars[5] ^ 0x76);
        chars[7] = (char)(chars[8] ^ 0x1d);
        chars[13] = (char)(chars[4] ^ 0x5);
        chars[0] = (char)(chars[8] ^ 0x24);
        chars[10] = (char)(chars[16] ^ 0x9);
        chars[19] = (char)(chars[13] ^ 0x76);
        chars[6] = (char)(chars[13] ^ 0x34);
        chars[14] = (char)(chars[13] ^ 0x10);
        chars[20] = (char)(chars[18] ^ 0x1c);
        chars[17] = (char)(chars[13] ^ 0x70);
        oidNames.put(oid, new String(chars).intern());
        // The only CryptoPro entry. It follows the same 22-slot pattern, with the seed in
        // chars[8].
        oid = CryptoProObjectIdentifiers.c;
        chars = new char[22];
        chars[8] = (char)(0x6c36 ^ 0x6c42);
        chars[7] = (char)(chars[8] ^ 0x1d);
        chars[3] = (char)(chars[7] ^ 0x2d);
        chars[19] = (char)(chars[7] ^ 0x5d);
        chars[4] = (char)(chars[8] ^ 0x32);
        chars[20] = (char)(chars[19] ^ 0x5);
        chars[11] = (char)(chars[19] ^ 0x79);
        chars[14] = (char)(chars[11] ^ 0xa);
        chars[9] = (char)(chars[4] ^ 0x2e);
        chars[17] = (char)(chars[3] ^ 0x10);
        chars[5] = (char)(chars[4] ^ 0x74);
        chars[10] = (char)(chars[5] ^ 0x7a);
        chars[18] = (char)(chars[19] ^ 0x7);
        chars[1] = (char)(chars[17] ^ 0x16);
        chars[16] = (char)(chars[4] ^ 0x15);
        chars[2] = (char)(chars[1] ^ 0x9);
        // XOR with 0x0 makes chars[21] equal to chars[20].
        chars[21] = (char)(chars[20] ^ 0x0);
        chars[0] = (char)(chars[5] ^ 0x62);
        chars[12] = (char)(chars[3] ^ 0x5);
        chars[6] = (char)(chars[18] ^ 0x44);
        chars[15] = (char)(chars[20] ^ 0x7e);
        chars[13] = (char)(chars[12] ^ 0x2);
        // Last put of the initializer. After this line the map holds the entries for all the
        // identifiers above, and nothing in this class modifies it again.
        oidNames.put(oid, new String(chars).intern());
    }

}
