package com.huawei.agconnect.datastore.core;

import java.util.Map;

public class Platform {
    private static final Platform PLATFORM = findPlatform();

    // Uses a reflectively loaded Platform subclass when both looked-up classes are present.
    private static Platform findPlatform() {
        if (getClass(new String(decodeFirstClassName(410448647 - -997629401 - 109)).intern()) != null) {
            Class platformClass = getClass(new String(decodeSecondClassName(1737967385 + 212861347 - 77)).intern());
            if (platformClass != null) {
                try {
                    return (Platform) platformClass.newInstance();
                } catch (IllegalAccessException e) {
                    char[] chars = new char[62];
                    chars[28] = (char) (0x581e ^ 0x5873);
                    int baseIndex = 43;
                    chars[baseIndex] = (char) (chars[28] ^ 8);
                    chars[38] = (char) (chars[baseIndex] ^ 0x5F);
                    chars[59] = (char) (chars[38] ^ 0x53);
                    chars[39] = (char) (chars[28] ^ 0x4D);
                    chars[31] = (char) (chars[39] ^ 0x4E);
                    chars[21] = (char) (chars[31] ^ 0x3E);
                    chars[9] = (char) (chars[39] ^ 0x45);
                    chars[1] = (char) (chars[21] ^ 0x31);
                    chars[60] = (char) (chars[31] ^ 1);
                    chars[46] = (char) (chars[39] ^ 0x4C);
                    chars[26] = (char) (chars[baseIndex] ^ 0xA);
                    chars[6] = (char) (chars[21] ^ 0x70);
                    chars[2] = (char) (chars[28] ^ 3);
                    chars[30] = (char) (chars[26] ^ 6);
                    chars[25] = (char) (chars[38] ^ 0x5C);
                    chars[47] = (char) (chars[6] ^ 0x61);
                    chars[24] = (char) (chars[46] ^ 0x18);
                    chars[23] = (char) (chars[9] ^ 4);
                    chars[34] = (char) (chars[26] ^ 0xE);
                    chars[44] = (char) (chars[baseIndex] ^ 2);
                    chars[53] = (char) (chars[6] ^ 0x65);
                    chars[37] = (char) (chars[38] ^ 0x5F);
                    chars[55] = (char) (chars[23] ^ 2);
                    chars[10] = (char) (chars[26] ^ 0xE);
                    chars[0] = (char) (chars[59] ^ 0xA);
                    chars[3] = (char) (chars[6] ^ 0x4E);
                    chars[14] = (char) (chars[6] ^ 0x68);
                    chars[45] = (char) (chars[44] ^ 6);
                    chars[35] = (char) (chars[38] ^ 0x54);
                    chars[54] = (char) (chars[39] ^ 0x58);
                    chars[52] = (char) (chars[55] ^ 0x10);
                    chars[11] = (char) (chars[37] ^ 0x11);
                    chars[36] = (char) (chars[9] ^ 6);
                    chars[7] = (char) (chars[55] ^ 0);
                    chars[17] = (char) (chars[53] ^ 0x28);
                    chars[42] = (char) (chars[14] ^ 0x24);
                    chars[57] = (char) (chars[1] ^ 0x11);
                    chars[49] = (char) (chars[37] ^ 6);
                    chars[13] = (char) (chars[37] ^ 0x45);
                    chars[16] = (char) (chars[2] ^ 0x1C);
                    chars[22] = (char) (chars[57] ^ 0x1C);
                    chars[56] = (char) (chars[0] ^ 6);
                    chars[15] = (char) (chars[6] ^ 0x41);
                    chars[41] = (char) (chars[14] ^ 0x24);
                    chars[40] = (char) (chars[37] ^ 0x2C);
                    chars[50] = (char) (chars[6] ^ 0x45);
                    chars[51] = (char) (chars[53] ^ 0x36);
                    chars[58] = (char) (chars[44] ^ 0x13);
                    chars[33] = (char) (chars[23] ^ 0x15);
                    chars[20] = (char) (chars[0] ^ 0x1A);
                    chars[4] = (char) (chars[9] ^ 0xA);
                    chars[27] = (char) (chars[10] ^ 0x13);
                    chars[12] = (char) (chars[52] ^ 0x16);
                    chars[8] = (char) (chars[36] ^ 0x11);
                    chars[19] = (char) (chars[6] ^ 0x4E);
                    chars[5] = (char) (chars[54] ^ 0xC);
                    chars[32] = (char) (chars[0] ^ 0x10);
                    chars[61] = (char) (chars[49] ^ 0xD);
                    chars[18] = (char) (chars[5] ^ 0x1B);
                    chars[29] = (char) (chars[45] ^ 0x41);
                    chars[48] = (char) (chars[39] ^ 0x43);
                    throw new RuntimeException(new String(chars).intern());

                } catch (InstantiationException e) {
                    char[] chars = new char[62];
                    chars[5] = (char) (0x1201 ^ 0x1275);
                    chars[37] = (char) (chars[5] ^ 0x11);
                    chars[4] = (char) (chars[37] ^ 0xA);
                    chars[47] = (char) (chars[4] ^ 6);
                    chars[12] = (char) (chars[4] ^ 0xA);
                    chars[21] = (char) (chars[5] ^ 0x24);
                    chars[35] = (char) (chars[12] ^ 0xB);
                    chars[6] = (char) (chars[35] ^ 0x4E);
                    chars[26] = (char) (chars[4] ^ 0);
                    chars[60] = (char) (chars[6] ^ 0x4F);
                    chars[38] = (char) (chars[12] ^ 0x5F);
                    chars[43] = (char) (chars[6] ^ 0x54);
                    chars[52] = (char) (chars[12] ^ 0xB);
                    chars[11] = (char) (chars[37] ^ 0x11);
                    chars[23] = (char) (chars[35] ^ 0xF);
                    chars[53] = (char) (chars[37] ^ 0x20);
                    chars[24] = (char) (chars[23] ^ 0x15);
                    chars[14] = (char) (chars[37] ^ 0x2D);
                    chars[19] = (char) (chars[24] ^ 0x1A);
                    chars[41] = (char) (chars[4] ^ 1);
                    chars[3] = (char) (chars[60] ^ 1);
                    chars[28] = (char) (chars[12] ^ 0x8);
                    chars[17] = (char) (chars[4] ^ 2);
                    chars[59] = (char) (chars[11] ^ 0x1D);
                    chars[45] = (char) (chars[11] ^ 0x1A);
                    chars[54] = (char) (chars[35] ^ 0x16);
                    chars[7] = (char) (chars[26] ^ 0xC);
                    chars[55] = (char) (chars[59] ^ 0xA);
                    chars[15] = (char) (chars[59] ^ 0x8);
                    chars[31] = (char) (chars[45] ^ 0);
                    chars[0] = (char) (chars[47] ^ 0xA);
                    chars[36] = (char) (chars[45] ^ 0xD);
                    chars[10] = (char) (chars[7] ^ 2);
                    chars[56] = (char) (chars[59] ^ 0xC);
                    chars[61] = (char) (chars[59] ^ 0x7);
                    chars[40] = (char) (chars[56] ^ 0x2C);
                    chars[2] = (char) (chars[41] ^ 0);
                    chars[39] = (char) (chars[47] ^ 0x49);
                    chars[1] = (char) (chars[2] ^ 0xF);
                    chars[51] = (char) (chars[5] ^ 0x1B);
                    chars[48] = (char) (chars[14] ^ 0x29);
                    chars[8] = (char) (chars[35] ^ 0x1C);
                    chars[27] = (char) (chars[40] ^ 0x3B);
                    chars[18] = (char) (chars[11] ^ 0x1B);
                    chars[49] = (char) (chars[27] ^ 0x6);
                    chars[22] = (char) (chars[60] ^ 0x3);
                    chars[32] = (char) (chars[5] ^ 0x7);
                    chars[58] = (char) (chars[56] ^ 0x11);
                    chars[16] = (char) (chars[14] ^ 0x3A);
                    chars[25] = (char) (chars[49] ^ 0x12);
                    chars[30] = (char) (chars[49] ^ 0x1D);
                    chars[50] = (char) (chars[39] ^ 0x49);
                    chars[20] = (char) (chars[36] ^ 0x1A);
                    chars[33] = (char) (chars[36] ^ 0x17);
                    chars[34] = (char) (chars[53] ^ '$');
                    chars[13] = (char) (chars[47] ^ 0x49);
                    chars[29] = (char) (chars[4] ^ 0x4F);
                    chars[57] = (char) (chars[28] ^ 0x1D);
                    chars[9] = (char) (chars[15] ^ 0x4);
                    chars[46] = (char) (chars[4] ^ 0x1B);
                    chars[42] = (char) (chars[46] ^ '\u0007');
                    chars[44] = (char) (chars[30] ^ '\b');
                    throw new RuntimeException(new String(chars).intern());
                }
            }
            return new Platform();
        }
        return new Platform();
    }

    private static char[] decodeFirstClassName(int n) {
        char[] c = new char[16];
        c[0] = (char) (0xffff901c ^ n);
        c[10] = (char) (c[0] ^ 0x0);
        c[6] = (char) (c[10] ^ 0x1f);
        c[15] = (char) (c[10] ^ 0x1b);
        c[9] = (char) (c[10] ^ 0x2c);
        c[3] = (char) (c[10] ^ 0x1c);
        c[11] = (char) (c[15] ^ 0x1a);
        c[7] = (char) (c[0] ^ 0x1f);
        c[12] = (char) (c[10] ^ 0x1b);
        c[8] = (char) (c[11] ^ 0x40);
        c[2] = (char) (c[12] ^ 0x1b);
        c[14] = (char) (c[2] ^ 0x17);
        c[1] = (char) (c[9] ^ 0x2b);
        c[5] = (char) (c[7] ^ 0x11);
        c[4] = (char) (c[5] ^ 0x4f);
        c[13] = (char) (c[12] ^ 0x11);
        return c;
    }

    private static char[] decodeSecondClassName(int n) {
        char[] c = new char[51];
        c[4] = (char) (18439 ^ n);
        c[31] = (char) (c[4] ^ 0xb);
        c[3] = (char) (c[31] ^ 0x4d);
        c[39] = (char) (c[31] ^ 0xe);
        c[11] = (char) (c[31] ^ 0x2);
        c[16] = (char) (c[39] ^ 0x3);
        c[2] = (char) (c[4] ^ 0x5);
        c[35] = (char) (c[11] ^ 0x4f);
        c[36] = (char) (c[11] ^ 0x29);
        c[13] = (char) (c[16] ^ 0xd);
        c[10] = (char) (c[4] ^ 0x46);
        c[21] = (char) (c[13] ^ 0x7);
        c[40] = (char) (c[35] ^ 0x41);
        c[47] = (char) (c[10] ^ 0x48);
        c[9] = (char) (c[10] ^ 0x47);
        c[25] = (char) (c[10] ^ 0x5d);
        c[33] = (char) (c[21] ^ 0x16);
        c[46] = (char) (c[47] ^ 0x12);
        c[34] = (char) (c[47] ^ 0x3);
        c[44] = (char) (c[40] ^ 0x3);
        c[5] = (char) (c[46] ^ 0x1);
        c[1] = (char) (c[39] ^ 0x2);
        c[37] = (char) (c[1] ^ 0xe);
        c[28] = (char) (c[4] ^ 0x1a);
        c[42] = (char) (c[40] ^ 0x16);
        c[17] = (char) (c[11] ^ 0x4);
        c[30] = (char) (c[42] ^ 0x57);
        c[38] = (char) (c[5] ^ 0x7);
        c[12] = (char) (c[9] ^ 0xe);
        c[49] = (char) (c[36] ^ 0x3a);
        c[27] = (char) (c[2] ^ 0x2);
        c[23] = (char) (c[37] ^ 0x15);
        c[7] = (char) (c[33] ^ 0x5);
        c[29] = (char) (c[21] ^ 0x1);
        c[8] = (char) (c[10] ^ 0x4b);
        c[19] = (char) (c[35] ^ 0x5a);
        c[18] = (char) (c[3] ^ 0x4d);
        c[6] = (char) (c[40] ^ 0xe);
        c[50] = (char) (c[12] ^ 0xa);
        c[43] = (char) (c[9] ^ 0x39);
        c[24] = (char) (c[36] ^ 0x29);
        c[20] = (char) (c[36] ^ 0x66);
        c[48] = (char) (c[31] ^ 0xc);
        c[32] = (char) (c[16] ^ 0x1);
        c[15] = (char) (c[32] ^ 0x1);
        c[0] = (char) (c[6] ^ 0x2);
        c[41] = (char) (c[13] ^ 0xd);
        c[26] = (char) (c[31] ^ 0x17);
        c[14] = (char) (c[28] ^ 0x1d);
        c[22] = (char) (c[8] ^ 0x4);
        c[45] = (char) (c[28] ^ 0x13);
        return c;
    }

    private static Class getClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Platform get() {
        return PLATFORM;
    }

    public Map<String, ?> getAll(String groupName) {
        return AndroidSharedPrefUtil.getAll(groupName);
    }

    public void init(Object args) {
        AndroidSharedPrefUtil.init(args);
    }

    public synchronized void put(String groupName, String key, Class<?> defaultValueType,
                                 Object value, Class<?> parent) {
        AndroidSharedPrefUtil.put(groupName, key, defaultValueType, value, parent);
    }

    public void remove(String groupName, String key) {
        AndroidSharedPrefUtil.remove(groupName, key);
    }

    public synchronized Object get(String groupName, String key, Class<?> defaultValueType, Object defaultValue,
                                   Class<?> parent) {
        return AndroidSharedPrefUtil.get(groupName, key, defaultValueType, defaultValue, parent);
    }
}
