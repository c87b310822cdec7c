package com.jallelor.sdk.config;

/**
 * Holds one callback plus two static ints that setCallback reads and rewrites; the remaining
 * private helpers either forward to dispatch or build small char arrays from an int key.
 */
public class Result2 {
    private static int counter = 1;
    private static int state;

    private Layer callback;

    /**
     * The lock is on this instance, but counter and state are static, so calls on two different
     * instances are not serialized against each other.
     */
    final synchronized void setCallback(Layer layer) {
        int i = state;
        int i2 = (i | 105) << 1;
        int i3 = -((i & ~105) | (~i & 105));
        // This adds i2 and i3 using XOR for the sum bits and AND-shift for the carry. Since
        // 2*(i|105) - (i^105) equals i + 105, i4 is state + 105; with state 0, i4 is 105 and
        // counter becomes 105.
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        // Java's % keeps the sign of the dividend, so a negative state can leave counter negative,
        // anywhere from -127 to 127.
        counter = i4 % 128;
        // z is true only when state + 105 is odd, which means state is even.
        boolean z = i4 % 2 != 0;
        // The field is written before the check, so the callback stays set even when the next
        // branch throws.
        this.callback = layer;
        if (!z) {
            // Throwing null raises a NullPointerException. This happens when state is odd; for
            // example, state 1 gives i4 = 106, which is even.
            throw null;
        }
        int i5 = i & 23;
        // By the same identity, i6 is state + 23, so with state 0 the final counter is 23. This
        // overwrites the value set earlier in the method.
        int i6 = (((i ^ 23) | i5) << 1) - ((i | 23) & ~i5);
        counter = i6 % 128;
    }

    /**
     * The operands and operator are boxed into one array for dispatch. The low 32 bits of the
     * current time are passed as the last argument. The result must be a non-null Double, or the
     * cast or unboxing throws.
     */
    private static double applyOperator(double d, char c, double d2) throws ConversionException {
        return ((Double) dispatch(new Object[]{Double.valueOf(d), Character.valueOf(c), Double.valueOf(d2)}, 1947914768, -1947914750, (int) System.currentTimeMillis())).doubleValue();
    }

    /**
     * This passes this instance, the source and the string to dispatch, with the identity hash as
     * the last argument. The result must be a non-null Double, or the cast or unboxing throws.
     */
    private double readDouble(ValueSource valueSource, String s) throws DecodeException {
        return ((Double) dispatch(new Object[]{this, valueSource, s}, -738978632, 738978638, System.identityHashCode(this))).doubleValue();
    }

    // Each of the following builds a short character table from an integer key by chained XOR.
    private static char[] charsA04A(int i) {
        char[] cArr = new char[2];
        // The (char) cast keeps only the low 16 bits, so the sign-extended high bits of the
        // literal and of i never reach the array. Every helper's output depends only on i &
        // 0xFFFF.
        cArr[1] = (char) (0xffffa04a ^ i);
        // Each entry is derived from an earlier one rather than from i directly, so changing one
        // step changes every entry computed from it.
        cArr[0] = (char) (cArr[1] ^ 25);
        return cArr;
    }

    private static char[] charsCDFD(int i) {
        char[] cArr = new char[4];
        cArr[0] = (char) (0xffffcdfd ^ i);
        cArr[2] = (char) (cArr[0] ^ 124);
        cArr[3] = (char) (cArr[2] ^ 29);
        cArr[1] = (char) (cArr[0] ^ 97);
        return cArr;
    }

    private static char[] chars0D19(int i) {
        char[] cArr = new char[5];
        cArr[3] = (char) (0xd19 ^ i);
        cArr[2] = (char) (cArr[3] ^ 29);
        cArr[0] = (char) (cArr[3] ^ 29);
        cArr[1] = (char) (cArr[0] ^ 90);
        cArr[4] = (char) (cArr[3] ^ 29);
        return cArr;
    }

    private static char[] emptyChars(int i) {
        // The argument is ignored; a new zero-length array is returned on every call.
        return new char[0];
    }

    private static char[] chars9E7F(int i) {
        char[] cArr = new char[2];
        cArr[0] = (char) (0xffff9e7f ^ i);
        cArr[1] = (char) (cArr[0] ^ 7);
        return cArr;
    }

    private char[] chars573A(int i) {
        // This is an instance method although it reads no field, so callers need an instance to
        // reach it.
        return new char[]{(char) (0x573a ^ i)};
    }

    private static char[] charsD775(int i) {
        char[] cArr = new char[2];
        cArr[0] = (char) (0xffffd775 ^ i);
        cArr[1] = (char) (cArr[0] ^ 123);
        return cArr;
    }

    private static char[] charsB148(int i) {
        char[] cArr = new char[4];
        cArr[3] = (char) (0xffffb148 ^ i);
        cArr[2] = (char) (cArr[3] ^ 29);
        cArr[1] = (char) (cArr[2] ^ 29);
        cArr[0] = (char) (cArr[3] ^ 102);
        return cArr;
    }

    private static char[] chars7AAB(int i) {
        char[] cArr = new char[4];
        cArr[0] = (char) (0x7aab ^ i);
        cArr[1] = (char) (cArr[0] ^ 73);
        // XOR with 0 copies the entry unchanged, so cArr[3] always equals cArr[1] here.
        cArr[3] = (char) (cArr[1] ^ 0);
        cArr[2] = (char) (cArr[3] ^ 29);
        return cArr;
    }

    private static char[] chars1C66(int i) {
        char[] cArr = new char[4];
        cArr[0] = (char) (0x1c66 ^ i);
        cArr[2] = (char) (cArr[0] ^ 77);
        cArr[3] = (char) (cArr[2] ^ 29);
        cArr[1] = (char) (cArr[3] ^ 0);
        return cArr;
    }

    private static char[] charsD3D8(int i) {
        char[] cArr = new char[6];
        cArr[5] = (char) (0xffffd3d8 ^ i);
        cArr[3] = (char) (cArr[5] ^ 0);
        cArr[0] = (char) (cArr[5] ^ 0);
        cArr[2] = (char) (cArr[3] ^ 68);
        cArr[4] = (char) (cArr[2] ^ 89);
        cArr[1] = (char) (cArr[0] ^ 83);
        return cArr;
    }

    private static char[] chars5F92(int i) {
        char[] cArr = new char[7];
        cArr[2] = (char) (0x5f92 ^ i);
        cArr[3] = (char) (cArr[2] ^ 84);
        cArr[6] = (char) (cArr[2] ^ 0);
        cArr[0] = (char) (cArr[3] ^ 72);
        cArr[5] = (char) (cArr[2] ^ 26);
        cArr[1] = (char) (cArr[3] ^ 89);
        cArr[4] = (char) (cArr[3] ^ 23);
        return cArr;
    }

    private static char[] chars81DE(int i) {
        char[] cArr = new char[2];
        cArr[1] = (char) (0xffff81de ^ i);
        cArr[0] = (char) (cArr[1] ^ 28);
        return cArr;
    }

    private static char[] charsF139(int i) {
        return new char[]{(char) (0xfffff139 ^ i)};
    }

    private static char[] chars4301(int i) {
        char[] cArr = new char[7];
        cArr[5] = (char) (0x4301 ^ i);
        cArr[2] = (char) (cArr[5] ^ 26);
        cArr[0] = (char) (cArr[2] ^ 28);
        cArr[6] = (char) (cArr[5] ^ 26);
        cArr[3] = (char) (cArr[0] ^ 72);
        cArr[1] = (char) (cArr[5] ^ 23);
        cArr[4] = (char) (cArr[3] ^ 18);
        return cArr;
    }

    private static char[] charsBFE5(int i) {
        return new char[]{(char) (0xffffbfe5 ^ i)};
    }

    private static char[] chars0209(int i) {
        char[] cArr = new char[6];
        cArr[4] = (char) (0x209 ^ i);
        cArr[1] = (char) (cArr[4] ^ 73);
        cArr[2] = (char) (cArr[1] ^ 18);
        cArr[5] = (char) (cArr[4] ^ 29);
        cArr[3] = (char) (cArr[5] ^ 0);
        cArr[0] = (char) (cArr[3] ^ 0);
        return cArr;
    }

    private static char[] chars071B(int i) {
        char[] cArr = new char[4];
        cArr[0] = (char) (0x71b ^ i);
        cArr[1] = (char) (cArr[0] ^ 78);
        cArr[3] = (char) (cArr[1] ^ 0);
        cArr[2] = (char) (cArr[1] ^ 29);
        return cArr;
    }

    private static char[] chars360E(int i) {
        return new char[]{(char) (0x360e ^ i)};
    }

    private static char[] chars1F27(int i) {
        return new char[]{(char) (0x1f27 ^ i)};
    }

    private static char[] chars019A(int i) {
        char[] cArr = new char[7];
        cArr[6] = (char) (0x19a ^ i);
        cArr[4] = (char) (cArr[6] ^ 0);
        cArr[0] = (char) (cArr[6] ^ 86);
        cArr[5] = (char) (cArr[0] ^ 75);
        cArr[1] = (char) (cArr[5] ^ 102);
        cArr[2] = (char) (cArr[0] ^ 25);
        cArr[3] = (char) (cArr[4] ^ 125);
        return cArr;
    }

    private static char[] chars34F4(int i) {
        return new char[]{(char) (0x34f4 ^ i)};
    }

    private static char[] chars0B06(int i) {
        char[] cArr = new char[7];
        cArr[0] = (char) (0xb06 ^ i);
        cArr[1] = (char) (cArr[0] ^ 17);
        cArr[6] = (char) (cArr[1] ^ 13);
        cArr[5] = (char) (cArr[0] ^ 6);
        cArr[4] = (char) (cArr[0] ^ 74);
        cArr[3] = (char) (cArr[4] ^ 19);
        cArr[2] = (char) (cArr[3] ^ 69);
        return cArr;
    }

    private static char[] chars1259(int i) {
        char[] cArr = new char[5];
        cArr[3] = (char) (0x1259 ^ i);
        cArr[2] = (char) (cArr[3] ^ 29);
        cArr[0] = (char) (cArr[3] ^ 81);
        cArr[4] = (char) (cArr[2] ^ 0);
        cArr[1] = (char) (cArr[3] ^ 89);
        return cArr;
    }

    private static char[] charsCBC8(int i) {
        return new char[]{(char) (0xffffcbc8 ^ i)};
    }

    private static char[] chars658D(int i) {
        return new char[]{(char) (0x658d ^ i)};
    }

    private static char[] charsFCD3(int i) {
        char[] cArr = new char[7];
        cArr[5] = (char) (0xfffffcd3 ^ i);
        cArr[6] = (char) (cArr[5] ^ 26);
        cArr[3] = (char) (cArr[5] ^ 73);
        cArr[2] = (char) (cArr[3] ^ 83);
        cArr[4] = (char) (cArr[6] ^ 76);
        cArr[1] = (char) (cArr[5] ^ 23);
        cArr[0] = (char) (cArr[2] ^ 28);
        return cArr;
    }

    private static char[] charsBFE7(int i) {
        return new char[]{(char) (0xffffbfe7 ^ i)};
    }

    private static char[] charsC3AF(int i) {
        char[] cArr = new char[4];
        cArr[2] = (char) (0xffffc3af ^ i);
        cArr[0] = (char) (cArr[2] ^ 73);
        cArr[1] = (char) (cArr[0] ^ 84);
        cArr[3] = (char) (cArr[1] ^ 0);
        return cArr;
    }

    private static char[] chars3A6F(int i) {
        char[] cArr = new char[12];
        cArr[7] = (char) (0x3a6f ^ i);
        cArr[0] = (char) (cArr[7] ^ 93);
        cArr[4] = (char) (cArr[7] ^ 29);
        cArr[9] = (char) (cArr[7] ^ 21);
        cArr[5] = (char) (cArr[0] ^ 88);
        cArr[10] = (char) (cArr[7] ^ 8);
        cArr[8] = (char) (cArr[5] ^ 25);
        cArr[3] = (char) (cArr[4] ^ 117);
        cArr[6] = (char) (cArr[5] ^ 30);
        cArr[2] = (char) (cArr[3] ^ 50);
        cArr[11] = (char) (cArr[4] ^ 8);
        cArr[1] = (char) (cArr[3] ^ 6);
        return cArr;
    }

    private static char[] charsEA68(int i) {
        char[] cArr = new char[8];
        cArr[4] = (char) (0xffffea68 ^ i);
        cArr[7] = (char) (cArr[4] ^ 67);
        cArr[2] = (char) (cArr[7] ^ 0);
        cArr[6] = (char) (cArr[4] ^ 94);
        cArr[1] = (char) (cArr[2] ^ 30);
        cArr[5] = (char) (cArr[7] ^ 0);
        cArr[3] = (char) (cArr[1] ^ 74);
        cArr[0] = (char) (cArr[2] ^ 13);
        return cArr;
    }

    private static char[] charsCD5D(int i) {
        return new char[]{(char) (0xffffcd5d ^ i)};
    }

    private static char[] charsF015(int i) {
        char[] cArr = new char[4];
        cArr[0] = (char) (0xfffff015 ^ i);
        cArr[2] = (char) (cArr[0] ^ 92);
        cArr[3] = (char) (cArr[2] ^ 29);
        cArr[1] = (char) (cArr[0] ^ 65);
        return cArr;
    }

    private static char[] charsE676(int i) {
        return new char[]{(char) (0xffffe676 ^ i)};
    }

    private static char[] charsB444(int i) {
        char[] cArr = new char[6];
        cArr[2] = (char) (0xffffb444 ^ i);
        cArr[4] = (char) (cArr[2] ^ 95);
        cArr[1] = (char) (cArr[4] ^ 73);
        cArr[5] = (char) (cArr[2] ^ 66);
        cArr[3] = (char) (cArr[2] ^ 66);
        cArr[0] = (char) (cArr[1] ^ 84);
        return cArr;
    }

    private static char[] chars2A79(int i) {
        return new char[]{(char) (0x2a79 ^ i)};
    }

    private static char[] chars9AE2(int i) {
        char[] cArr = new char[6];
        cArr[2] = (char) (0xffff9ae2 ^ i);
        cArr[0] = (char) (cArr[2] ^ 76);
        cArr[5] = (char) (cArr[0] ^ 0);
        cArr[1] = (char) (cArr[5] ^ 83);
        cArr[4] = (char) (cArr[2] ^ 81);
        cArr[3] = (char) (cArr[2] ^ 76);
        return cArr;
    }

    private static char[] chars6C22(int i) {
        char[] cArr = new char[7];
        cArr[0] = (char) (0x6c22 ^ i);
        cArr[3] = (char) (cArr[0] ^ 72);
        cArr[6] = (char) (cArr[0] ^ 28);
        cArr[2] = (char) (cArr[0] ^ 28);
        cArr[5] = (char) (cArr[2] ^ 26);
        cArr[1] = (char) (cArr[3] ^ 89);
        cArr[4] = (char) (cArr[6] ^ 66);
        return cArr;
    }

    private static char[] charsF6B6(int i) {
        return new char[]{(char) (0xfffff6b6 ^ i)};
    }

    private static char[] chars35D9(int i) {
        char[] cArr = new char[7];
        cArr[3] = (char) (0x35d9 ^ i);
        cArr[2] = (char) (cArr[3] ^ 50);
        cArr[1] = (char) (cArr[3] ^ 6);
        cArr[4] = (char) (cArr[1] ^ 123);
        cArr[0] = (char) (cArr[4] ^ 83);
        cArr[5] = (char) (cArr[1] ^ 102);
        cArr[6] = (char) (cArr[3] ^ 125);
        return cArr;
    }

    private char[] chars2673(int i) {
        return new char[]{(char) (0x2673 ^ i)};
    }

    private static char[] charsAA64(int i) {
        char[] cArr = new char[5];
        cArr[2] = (char) (0xffffaa64 ^ i);
        cArr[0] = (char) (cArr[2] ^ 2);
        cArr[1] = (char) (cArr[2] ^ 13);
        cArr[3] = (char) (cArr[0] ^ 14);
        cArr[4] = (char) (cArr[2] ^ 17);
        return cArr;
    }

    private static char[] chars61C9(int i) {
        char[] cArr = new char[7];
        cArr[5] = (char) (0x61c9 ^ i);
        cArr[2] = (char) (cArr[5] ^ 26);
        cArr[6] = (char) (cArr[2] ^ 0);
        cArr[3] = (char) (cArr[6] ^ 67);
        cArr[0] = (char) (cArr[6] ^ 28);
        cArr[4] = (char) (cArr[6] ^ 76);
        cArr[1] = (char) (cArr[3] ^ 78);
        return cArr;
    }

    private static char[] chars3890(int i) {
        return new char[]{(char) (0x3890 ^ i)};
    }

    private static char[] chars7CC0(int i) {
        char[] cArr = new char[6];
        cArr[0] = (char) (0x7cc0 ^ i);
        cArr[5] = (char) (cArr[0] ^ 0);
        cArr[2] = (char) (cArr[5] ^ 85);
        cArr[4] = (char) (cArr[2] ^ 72);
        cArr[1] = (char) (cArr[5] ^ 83);
        cArr[3] = (char) (cArr[1] ^ 83);
        return cArr;
    }

    private static char[] chars39BB(int i) {
        char[] cArr = new char[7];
        cArr[0] = (char) (0x39bb ^ i);
        cArr[5] = (char) (cArr[0] ^ 6);
        cArr[2] = (char) (cArr[5] ^ 26);
        cArr[6] = (char) (cArr[2] ^ 0);
        cArr[3] = (char) (cArr[0] ^ 79);
        cArr[1] = (char) (cArr[5] ^ 23);
        cArr[4] = (char) (cArr[6] ^ 68);
        return cArr;
    }

    private static char[] charsE653(int i) {
        char[] cArr = new char[7];
        cArr[3] = (char) (0xffffe653 ^ i);
        cArr[4] = (char) (cArr[3] ^ 6);
        cArr[6] = (char) (cArr[3] ^ 83);
        cArr[1] = (char) (cArr[3] ^ 94);
        cArr[2] = (char) (cArr[1] ^ 13);
        cArr[0] = (char) (cArr[3] ^ 79);
        cArr[5] = (char) (cArr[2] ^ 26);
        return cArr;
    }

    private static char[] charsFB60(int i) {
        return new char[]{(char) (0xfffffb60 ^ i)};
    }

    private static char[] charsF179(int i) {
        char[] cArr = new char[4];
        cArr[2] = (char) (0xfffff179 ^ i);
        cArr[3] = (char) (cArr[2] ^ 29);
        cArr[1] = (char) (cArr[2] ^ 29);
        cArr[0] = (char) (cArr[1] ^ 67);
        return cArr;
    }

    private static char[] chars38DC(int i) {
        char[] cArr = new char[4];
        cArr[3] = (char) (0x38dc ^ i);
        cArr[0] = (char) (cArr[3] ^ 69);
        cArr[2] = (char) (cArr[0] ^ 88);
        cArr[1] = (char) (cArr[3] ^ 0);
        return cArr;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through without being
        // declared or wrapped. The method never returns. The RuntimeException return type lets
        // callers write "throw rethrow(e)" so the compiler sees the path end. Passing null raises
        // a NullPointerException instead.
        throw (T) thrown;
    }
}
