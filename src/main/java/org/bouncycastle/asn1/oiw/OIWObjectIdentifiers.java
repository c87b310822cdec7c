/*
 * Builds twelve ASN1ObjectIdentifier constants when the interface is initialized. Each constant's
 * builder method works out an int seed from fixed arithmetic and passes it to its own private
 * generator. The generator returns a char array, which is turned into an interned string and
 * parsed as the identifier. Each generator gets one character by XOR-ing the seed with a fixed
 * mask, then fills every other slot by XOR from slots already filled, so the order of the
 * assignments matters.
 */
package org.bouncycastle.asn1.oiw;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OIWObjectIdentifiers
{
    /**
     * Interface fields are implicitly public static final and are set in declaration order, each
     * by one call to its builder during interface initialization.
     */
    final ASN1ObjectIdentifier a = begin$a();
    /**
     * All twelve builders follow the same steps: seed, generator, intern, construct.
     */
    static ASN1ObjectIdentifier begin$a() {
        // The seed is evaluated in 32-bit int arithmetic, where overflow would wrap silently, so
        // changing any term changes the seed and every character derived from it.
        char[] cs = e(1292037293 -  1047231013 + 37);
        // intern returns the canonical pooled instance, so equal strings built elsewhere share one
        // object.
        String s = new String(cs).intern();
        // If the constructor throws on a malformed string, initialization of the whole interface
        // fails, and no constant in it becomes usable.
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }

    final ASN1ObjectIdentifier b = begin$b();
    static ASN1ObjectIdentifier begin$b() {
        char[] cs = l(567604673  - -469930404 + 94);
        String s = new String(cs).intern();
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }

    final ASN1ObjectIdentifier c = begin$c();
    static ASN1ObjectIdentifier begin$c() {
        char[] cs = a(1398397705  - 27651967 + 21);
        String s = new String(cs).intern();
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }

    final ASN1ObjectIdentifier d = begin$d();
    static ASN1ObjectIdentifier begin$d() {
        // The calls resolve to the private generator methods, not the fields of the same letter,
        // because Java keeps method and field names in separate namespaces.
        char[] cs = j(1877075640  - 344580589 -  99);
        String s = new String(cs).intern();
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }
    
    final ASN1ObjectIdentifier e = begin$e();
    static ASN1ObjectIdentifier begin$e() {
        // The parentheses force the XOR to happen before the subtraction.
        char[] cs = b((0x6A17922B  ^ 0xC48470A) -  95);
        String s = new String(cs).intern();
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }
    
    final ASN1ObjectIdentifier f = begin$f();
    static ASN1ObjectIdentifier begin$f() {
        char[] cs = g(54615681  + 1882527706 + 42);
        String s = new String(cs).intern();
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }
    
    final ASN1ObjectIdentifier g = begin$g();
    static ASN1ObjectIdentifier begin$g() {
        // There are no parentheses here, so the subtraction binds tighter and runs first, and its
        // result is XOR-ed with the mask.
        char[] cs = c(-48  -  1438919610 ^ 0x99DCDF72);
        String s = new String(cs).intern();
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }
    
    final ASN1ObjectIdentifier h = begin$h();
    static ASN1ObjectIdentifier begin$h() {
        char[] cs = i(1870496267 - 1406819806 + 21);
        String s = new String(cs).intern();
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }
    
    final ASN1ObjectIdentifier i = begin$i();
    static ASN1ObjectIdentifier begin$i() {
        char[] cs = f((0x64B336E1  ^ 0x16208DAC) +  85);
        String s = new String(cs).intern();
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }
    
    final ASN1ObjectIdentifier j = begin$j();
    static ASN1ObjectIdentifier begin$j() {
        char[] cs = k(1460161147  + 117474412  +  73);
        String s = new String(cs).intern();
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }
    
    final ASN1ObjectIdentifier k = begin$k();
    static ASN1ObjectIdentifier begin$k() {
        // This follows the same precedence as the g builder: the difference is computed first,
        // then XOR-ed.
        char[] cs = d(-118  -  991325936 ^ 0x85FFE884);
        String s = new String(cs).intern();
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }
    
    final ASN1ObjectIdentifier l = begin$l();
    static ASN1ObjectIdentifier begin$l() {
        char[] cs = h((0x8CBDB51  ^ 0x42CE5E6)  +  14);
        String s = new String(cs).intern();
        ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(s);
        return id;
    }
    
    // Each of the following rebuilds an encoded identifier string from its seed value.
    private static char[] a(int k) {
      // Every one of the twelve slots is assigned exactly once below, so no slot keeps the default
      // zero char.
      char[] cs = new char[12];
      // The char cast keeps only the low 16 bits, so the mask's upper bits drop out. This is the
      // only line that reads the seed.
      cs[8]  = (char)(0xFFFFEBB1  ^ k);
      cs[11]  = (char)(cs[8]  ^ 0x1A);
      cs[2]  = (char)(cs[8]  ^ 0x1D);
      cs[10]  = (char)(cs[2]  ^ 0x1D);
      cs[3]  = (char)(cs[2]  ^ 0x1D);
      cs[4]  = (char)(cs[2]  ^ 0x2);
      // XOR with zero copies the value, so cs[7] always equals cs[2].
      cs[7]  = (char)(cs[2]  ^ 0x0);
      cs[1]  = (char)(cs[11]  ^ 0x1A);
      cs[9]  = (char)(cs[7]  ^ 0x1);
      cs[0]  = (char)(cs[11]  ^ 0x5);
      cs[5]  = (char)(cs[9]  ^ 0x6);
      cs[6]  = (char)(cs[7]  ^ 0x1D);
      return cs;
    }
    
    private static char[] b(int k) {
      char[] cs = new char[12];
      // In this generator the seed enters at slot 0, and the other eleven slots are derived from
      // it.
      cs[0]  = (char)(0xFFFFD4F3  ^ k);
      cs[3]  = (char)(cs[0]  ^ 0x1F);
      cs[11]  = (char)(cs[3]  ^ 0x19);
      cs[1]  = (char)(cs[11]  ^ 0x19);
      // Slots 1, 8 and 10 all take cs[11] XOR 0x19, so they always hold the same char.
      cs[8]  = (char)(cs[11]  ^ 0x19);
      cs[10]  = (char)(cs[11]  ^ 0x19);
      cs[5]  = (char)(cs[11]  ^ 0x3);
      cs[2]  = (char)(cs[8]  ^ 0x1D);
      cs[4]  = (char)(cs[1]  ^ 0x1F);
      cs[9]  = (char)(cs[11]  ^ 0x5);
      cs[7]  = (char)(cs[10]  ^ 0x1D);
      cs[6]  = (char)(cs[4]  ^ 0x1F);
      return cs;
    }
    
    private static char[] c(int k) {
      char[] cs = new char[12];
      // The seed enters at slot 7. Slots 10, 8 and 3 all equal cs[7] XOR 0x1D.
      cs[7]  = (char)(0xB57  ^ k);
      cs[10]  = (char)(cs[7]  ^ 0x1D);
      cs[8]  = (char)(cs[7]  ^ 0x1D);
      cs[9]  = (char)(cs[10]  ^ 0x1C);
      cs[0]  = (char)(cs[8]  ^ 0x1F);
      cs[6]  = (char)(cs[0]  ^ 0x1F);
      cs[1]  = (char)(cs[6]  ^ 0x0);
      cs[4]  = (char)(cs[8]  ^ 0x1F);
      cs[2]  = (char)(cs[4]  ^ 0x2);
      cs[11]  = (char)(cs[8]  ^ 0x17);
      cs[3]  = (char)(cs[7]  ^ 0x1D);
      cs[5]  = (char)(cs[9]  ^ 0x6);
      return cs;
    }
    
   private static char[] d(int k) {
        char[] cs = new char[13];
        // This generator yields thirteen chars, and the seed enters at slot 5.
        cs[5]  = (char)(0x782A  ^ k);
        cs[0]  = (char)(cs[5]  ^ 0x5);
        cs[3]  = (char)(cs[0]  ^ 0x1F);
        cs[12]  = (char)(cs[5]  ^ 0xD);
        cs[6]  = (char)(cs[0]  ^ 0x1F);
        cs[11]  = (char)(cs[0]  ^ 0x3);
        cs[2]  = (char)(cs[6]  ^ 0x1D);
        cs[1]  = (char)(cs[11]  ^ 0x1C);
        cs[8]  = (char)(cs[6]  ^ 0x0);
        cs[9]  = (char)(cs[11]  ^ 0x0);
        cs[4]  = (char)(cs[8]  ^ 0x1F);
        cs[10]  = (char)(cs[12]  ^ 0x17);
        // Each line reads only slots filled earlier. Moving a line above its source would read a
        // zero char and change the output.
        cs[7]  = (char)(cs[12]  ^ 0xA);
        return cs;
      }
    
    
    private static char[] e(int k) {
      char[] cs = new char[12];
      cs[2]  = (char)(0x729E  ^ k);
      cs[11]  = (char)(cs[2]  ^ 0x1);
      cs[6]  = (char)(cs[2]  ^ 0x1D);
      cs[9]  = (char)(cs[6]  ^ 0x1C);
      cs[7]  = (char)(cs[11]  ^ 0x1);
      cs[8]  = (char)(cs[6]  ^ 0x0);
      cs[4]  = (char)(cs[11]  ^ 0x3);
      cs[1]  = (char)(cs[2]  ^ 0x1D);
      cs[3]  = (char)(cs[2]  ^ 0x1D);
      cs[5]  = (char)(cs[9]  ^ 0x6);
      cs[0]  = (char)(cs[5]  ^ 0x5);
      cs[10]  = (char)(cs[3]  ^ 0x0);
      return cs;
    }
    
   private static char[] f(int k) {
        char[] cs = new char[13];
        // The seed enters at slot 8, and the mask's upper bits are dropped by the cast, as in the
        // a generator.
        cs[8]  = (char)(0xFFFFBB8C  ^ k);
        cs[2]  = (char)(cs[8]  ^ 0x1D);
        cs[9]  = (char)(cs[2]  ^ 0x1);
        cs[0]  = (char)(cs[9]  ^ 0x3);
        cs[1]  = (char)(cs[9]  ^ 0x1C);
        cs[4]  = (char)(cs[1]  ^ 0x1F);
        // cs[6] repeats the expression used for cs[1], so the two slots always match.
        cs[6]  = (char)(cs[9]  ^ 0x1C);
        cs[11]  = (char)(cs[0]  ^ 0x3);
        cs[12]  = (char)(cs[4]  ^ 0x7);
        cs[3]  = (char)(cs[6]  ^ 0x0);
        cs[7]  = (char)(cs[3]  ^ 0x1D);
        cs[10]  = (char)(cs[1]  ^ 0x0);
        cs[5]  = (char)(cs[7]  ^ 0x7);
        return cs;
      }
    
    
    private static char[] g(int k) {
      char[] cs = new char[12];
      cs[6]  = (char)(0x76AB  ^ k);
      cs[3]  = (char)(cs[6]  ^ 0x0);
      cs[7]  = (char)(cs[6]  ^ 0x1D);
      cs[5]  = (char)(cs[7]  ^ 0x7);
      cs[2]  = (char)(cs[6]  ^ 0x1D);
      cs[11]  = (char)(cs[6]  ^ 0x16);
      cs[10]  = (char)(cs[5]  ^ 0x1A);
      cs[8]  = (char)(cs[10]  ^ 0x0);
      cs[9]  = (char)(cs[11]  ^ 0xA);
      cs[4]  = (char)(cs[7]  ^ 0x2);
      cs[1]  = (char)(cs[8]  ^ 0x0);
      cs[0]  = (char)(cs[10]  ^ 0x1F);
      return cs;
    }
    
    private static char[] h(int k) {
      char[] cs = new char[14];
      // This is the longest generator at fourteen chars, with the seed entering at slot 2.
      cs[2]  = (char)(0x3EF6  ^ k);
      cs[6]  = (char)(cs[2]  ^ 0x1D);
      cs[5]  = (char)(cs[2]  ^ 0x7);
      cs[11]  = (char)(cs[5]  ^ 0x5);
      cs[9]  = (char)(cs[11]  ^ 0x3);
      cs[3]  = (char)(cs[6]  ^ 0x0);
      cs[4]  = (char)(cs[6]  ^ 0x1F);
      // Slots 6, 12 and 1 all take cs[2] XOR 0x1D and are identical.
      cs[12]  = (char)(cs[2]  ^ 0x1D);
      cs[10]  = (char)(cs[5]  ^ 0x1A);
      cs[0]  = (char)(cs[10]  ^ 0x1F);
      cs[1]  = (char)(cs[2]  ^ 0x1D);
      cs[7]  = (char)(cs[1]  ^ 0x19);
      // XOR with zero makes cs[13] a copy of cs[4].
      cs[13]  = (char)(cs[4]  ^ 0x0);
      cs[8]  = (char)(cs[9]  ^ 0x1C);
      return cs;
    }
    
    
    private static char[] i(int k) {
      char[] cs = new char[13];
      // The seed enters at slot 6, and cs[10] below is a plain copy of it.
      cs[6]  = (char)(0x246C  ^ k);
      cs[12]  = (char)(cs[6]  ^ 0x19);
      cs[7]  = (char)(cs[12]  ^ 0x4);
      cs[9]  = (char)(cs[12]  ^ 0x5);
      cs[1]  = (char)(cs[9]  ^ 0x1C);
      cs[11]  = (char)(cs[9]  ^ 0x3);
      cs[2]  = (char)(cs[11]  ^ 0x2);
      cs[5]  = (char)(cs[7]  ^ 0x7);
      cs[3]  = (char)(cs[7]  ^ 0x1D);
      cs[0]  = (char)(cs[5]  ^ 0x5);
      cs[4]  = (char)(cs[11]  ^ 0x0);
      cs[10]  = (char)(cs[6]  ^ 0x0);
      cs[8]  = (char)(cs[7]  ^ 0x1D);
      return cs;
    }
    
  private static char[] j(int k) {
      char[] cs = new char[12];
      // The seed enters at slot 6. cs[10] copies it, and cs[0] copies cs[4].
      cs[6]  = (char)(0x446  ^ k);
      cs[5]  = (char)(cs[6]  ^ 0x1A);
      cs[4]  = (char)(cs[5]  ^ 0x5);
      cs[9]  = (char)(cs[5]  ^ 0x6);
      cs[11]  = (char)(cs[5]  ^ 0x2);
      cs[1]  = (char)(cs[11]  ^ 0x18);
      cs[7]  = (char)(cs[1]  ^ 0x1D);
      cs[3]  = (char)(cs[9]  ^ 0x1C);
      cs[2]  = (char)(cs[6]  ^ 0x1D);
      cs[10]  = (char)(cs[6]  ^ 0x0);
      cs[8]  = (char)(cs[11]  ^ 0x18);
      cs[0]  = (char)(cs[4]  ^ 0x0);
      return cs;
    }
    
    /**
     * Inside this method the parameter k shadows the interface field k, so k here always means the
     * seed argument.
     */
    private static char[] k(int k) {
        char[] cs = new char[13];
        cs[2]  = (char)(0xFFFFCF03  ^ k);
        cs[1]  = (char)(cs[2]  ^ 0x1D);
        // cs[7] copies cs[2], and cs[10] later repeats cs[1]'s expression, so it also equals
        // cs[1].
        cs[7]  = (char)(cs[2]  ^ 0x0);
        cs[12]  = (char)(cs[7]  ^ 0x4);
        cs[5]  = (char)(cs[12]  ^ 0x3);
        cs[6]  = (char)(cs[5]  ^ 0x1A);
        cs[8]  = (char)(cs[7]  ^ 0x1D);
        cs[10]  = (char)(cs[2]  ^ 0x1D);
        cs[9]  = (char)(cs[5]  ^ 0x6);
        cs[0]  = (char)(cs[6]  ^ 0x1F);
        cs[3]  = (char)(cs[1]  ^ 0x0);
        cs[11]  = (char)(cs[1]  ^ 0x1C);
        cs[4]  = (char)(cs[9]  ^ 0x3);
        return cs;
      }
    
    private static char[] l(int k) {
      char[] cs = new char[12];
      // The seed enters at slot 1. cs[6] copies it, and both slots feed most of the remaining
      // slots.
      cs[1]  = (char)(0xFFFF87ED  ^ k);
      cs[9]  = (char)(cs[1]  ^ 0x1C);
      cs[6]  = (char)(cs[1]  ^ 0x0);
      cs[4]  = (char)(cs[6]  ^ 0x1F);
      cs[8]  = (char)(cs[4]  ^ 0x1F);
      cs[11]  = (char)(cs[6]  ^ 0x1D);
      cs[7]  = (char)(cs[4]  ^ 0x2);
      cs[5]  = (char)(cs[1]  ^ 0x1A);
      cs[10]  = (char)(cs[4]  ^ 0x1F);
      cs[0]  = (char)(cs[7]  ^ 0x2);
      cs[3]  = (char)(cs[9]  ^ 0x1C);
      // cs[2] is filled last because it depends on cs[8], which depends on cs[4] in turn.
      cs[2]  = (char)(cs[8]  ^ 0x1D);
      return cs;
    }
}
