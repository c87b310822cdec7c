/*
 * Collects the service config on Huawei devices through reflection. It loads a class by a computed
 * name and takes an object from the bundle reader. It then calls a no-argument method declared on
 * that class, and if the result is a Map, it removes one entry and wraps its value in a
 * ServiceConfig. An entry that isOversized rejects is logged and dropped. Any exception or error
 * along the way is caught and logged, and collect returns null, which startCollection treats as
 * the end of the pass.
 */
package com.huawei.hms.analytics;

import android.content.Context;

import com.huawei.hms.analytics.core.log.HiLog;

import java.util.Map;

// 反射方式收集器: 通过反射调用取得配置Map，从中取出值构造ServiceConfig。

public final class ReflectiveCollector extends BaseCollector {

    /**
     * Fills the fields inherited from BaseCollector. The 12-character tag it sets is used later
     * when an oversized value is logged.
     */
    public ReflectiveCollector(BundleReader bundleReader, Context context) {
        this.bundleReader = bundleReader;
        this.context = context;
        char[] chars = new char[12];
        chars[7] = (char) (0xffffcc09 ^ 0xffffcc6c);
        chars[11] = (char) (chars[7] ^ 0x17);
        chars[10] = (char) (chars[7] ^ 0);
        chars[4] = (char) (chars[11] ^ 1);
        chars[3] = (char) (chars[10] ^ 0x10);
        chars[2] = (char) (chars[7] ^ 0x35);
        chars[0] = (char) (chars[11] ^ 0x3f);
        chars[9] = (char) (chars[11] ^ 2);
        chars[1] = (char) (chars[7] ^ 0xc);
        chars[6] = (char) (chars[4] ^ 0x3b);
        chars[5] = (char) (chars[7] ^ 0xd);
        chars[8] = (char) (chars[4] ^ 0x1f);
        tag = new String(chars).intern();
    }

    @Override
    public final ServiceConfig collect() {
        try {
            // The seed is computed here and handed to buildChars, which turns it into the class
            // name passed to Class.forName.
            char[] chars = buildChars((0x47888186 ^ 0x100eb7a) - 117);
            // An absent class throws ClassNotFoundException, which the catch below turns into a
            // logged null.
            Class<?> cls = Class.forName(new String(chars).intern());
            BundleReader bundleReader = this.bundleReader;
            char[] chars2 = new char[11];
            chars2[9] = (char) (0xffffd740 ^ 0xffffd727);
            chars2[7] = (char) (chars2[9] ^ 0x14);
            chars2[2] = (char) (chars2[9] ^ 0x1e);
            chars2[6] = (char) (chars2[9] ^ 0x14);
            chars2[0] = (char) (chars2[6] ^ 0x18);
            chars2[4] = (char) (chars2[2] ^ 0x14);
            chars2[10] = (char) (chars2[2] ^ 0x1c);
            chars2[8] = (char) (chars2[7] ^ 0x12);
            chars2[5] = (char) (chars2[4] ^ 8);
            chars2[3] = (char) (chars2[10] ^ 0x3a);
            chars2[1] = (char) (chars2[8] ^ 4);
            // The object comes from the bundle under an 11-character key. If it is null or not an
            // instance of cls, Method.invoke throws, and that is caught below.
            Object instance = bundleReader.getValue(new String(chars2).intern());

            char[] chars3 = new char[8];
            chars3[5] = (char) (0xffffa4dd ^ 0xffffa4a9);
            chars3[2] = (char) (chars3[5] ^ 0);
            chars3[1] = (char) (chars3[2] ^ 0x11);
            chars3[6] = (char) (chars3[2] ^ 6);
            chars3[3] = (char) (chars3[5] ^ 0x31);
            chars3[4] = (char) (chars3[6] ^ 0xa);
            chars3[7] = (char) (chars3[5] ^ 0x15);
            chars3[0] = (char) (chars3[1] ^ 2);
            // getDeclaredMethod finds only methods declared on cls itself, not inherited ones, and
            // looks up a no-argument method.
            Object value = cls.getDeclaredMethod(new String(chars3).intern()).invoke(instance);

            // A result that is not a Map skips this block and reaches the final null return
            // without any log.
            if (value instanceof Map) {
                // The cast is unchecked. A non-String value for the key fails when remove's result
                // is assigned to configValue, and the catch below handles it.
                Map<String, String> map = (Map<String, String>) value;
                char[] chars4 = new char[17];
                chars4[4] = (char) (0x38c ^ 0x3fc);
                chars4[11] = (char) (chars4[4] ^ 3);
                chars4[14] = (char) (chars4[11] ^ 0x1d);
                chars4[3] = (char) (chars4[14] ^ 3);
                chars4[15] = (char) (chars4[14] ^ 8);
                chars4[0] = (char) (chars4[4] ^ 0x54);
                chars4[1] = (char) (chars4[3] ^ 0x2e);
                chars4[2] = (char) (chars4[3] ^ 0xc);
                chars4[5] = (char) (chars4[1] ^ 0x22);
                chars4[8] = (char) (chars4[3] ^ 3);
                chars4[9] = (char) (chars4[14] ^ 0x3e);
                chars4[12] = (char) (chars4[9] ^ 0x38);
                chars4[13] = (char) (chars4[1] ^ 0xa);
                chars4[7] = (char) (chars4[0] ^ 0x43);
                chars4[16] = (char) (chars4[12] ^ 7);
                chars4[6] = (char) (chars4[9] ^ 0x39);
                chars4[10] = (char) (chars4[3] ^ 0x18);
                String key = new String(chars4).intern();
                // remove both reads and deletes the entry in the map the reflective call returned.
                // An absent key gives null here.
                String configValue = map.remove(key);

                // A rejected value is logged at info level under this collector's tag and yields
                // null. Otherwise the value, including a possible null, goes into a new
                // ServiceConfig.
                if (isOversized(configValue)) {
                    String tag = this.tag;
                    char[] chars6 = new char[26];
                    chars6[17] = (char) (0x1e88 ^ 0x1eeb);
                    chars6[5] = (char) (chars6[17] ^ 0xa);
                    chars6[7] = (char) (chars6[17] ^ 0xd);
                    chars6[22] = (char) (chars6[7] ^ 7);
                    chars6[25] = (char) (chars6[7] ^ 0xa);
                    chars6[2] = (char) (chars6[7] ^ 3);
                    chars6[12] = (char) (chars6[7] ^ 1);
                    chars6[20] = (char) (chars6[5] ^ 0xf);
                    chars6[18] = (char) (chars6[7] ^ 5);
                    chars6[3] = (char) (chars6[12] ^ 0x1f);
                    chars6[9] = (char) (chars6[7] ^ 7);
                    chars6[4] = (char) (chars6[18] ^ 0xa);
                    chars6[23] = (char) (chars6[17] ^ 0xf);
                    chars6[11] = (char) (chars6[23] ^ 0xa);
                    chars6[21] = (char) (chars6[18] ^ 0xa);
                    chars6[19] = (char) (chars6[21] ^ 0x41);
                    chars6[0] = (char) (chars6[9] ^ 0xa);
                    chars6[6] = (char) (chars6[0] ^ 4);
                    chars6[10] = (char) (chars6[12] ^ 1);
                    chars6[15] = (char) (chars6[23] ^ 4);
                    chars6[16] = (char) (chars6[7] ^ 0xb);
                    chars6[1] = (char) (chars6[20] ^ 7);
                    chars6[14] = (char) (chars6[5] ^ 0xa);
                    chars6[8] = (char) (chars6[3] ^ 0x50);
                    chars6[24] = (char) (chars6[17] ^ 6);
                    chars6[13] = (char) (chars6[12] ^ 0x4f);
                    HiLog.i(tag, new String(chars6).intern());
                    return null;
                } else {
                    return new ServiceConfig(configValue);
                }
            }
        } catch (Throwable e) {
            char[] chars = new char[12];
            chars[10] = (char) (0x992 ^ 0x9f7);
            chars[3] = (char) (chars[10] ^ 0x10);
            chars[11] = (char) (chars[3] ^ 7);
            chars[1] = (char) (chars[11] ^ 0x1b);
            chars[4] = (char) (chars[10] ^ 0x16);
            chars[7] = (char) (chars[10] ^ 0);
            chars[9] = (char) (chars[11] ^ 2);
            chars[6] = (char) (chars[10] ^ 0x2d);
            chars[8] = (char) (chars[6] ^ 0x24);
            chars[5] = (char) (chars[6] ^ 0x20);
            chars[0] = (char) (chars[5] ^ 0x25);
            chars[2] = (char) (chars[6] ^ 0x18);
            String errorTag = new String(chars).intern();

            char[] chars2 = new char[21];
            chars2[11] = (char) (0xffffe00a ^ 0xffffe02a);
            chars2[14] = (char) (chars2[11] ^ 0x43);
            chars2[18] = (char) (chars2[11] ^ 0x49);
            chars2[20] = (char) (chars2[14] ^ 0xd);
            chars2[12] = (char) (chars2[20] ^ 0xb);
            chars2[17] = (char) (chars2[20] ^ 0x1a);
            chars2[10] = (char) (chars2[14] ^ 0xc);
            chars2[5] = (char) (chars2[18] ^ 4);
            chars2[19] = (char) (chars2[17] ^ 0x1b);
            chars2[0] = (char) (chars2[20] ^ 9);
            chars2[13] = (char) (chars2[0] ^ 0x1f);
            chars2[1] = (char) (chars2[11] ^ 0x45);
            chars2[2] = (char) (chars2[13] ^ 0xc);
            chars2[7] = (char) (chars2[12] ^ 0x2c);
            chars2[3] = (char) (chars2[17] ^ 0x37);
            chars2[9] = (char) (chars2[5] ^ 0xb);
            chars2[16] = (char) (chars2[1] ^ 0x15);
            chars2[4] = (char) (chars2[10] ^ 0xe);
            chars2[15] = (char) (chars2[16] ^ 0x15);
            chars2[8] = (char) (chars2[4] ^ 0xf);
            chars2[6] = (char) (chars2[1] ^ 0x15);
            HiLog.w(errorTag, new String(chars2).intern());
        }
        // Also reached when the reflective result is not a Map.
        return null;
    }

    // 以种子异或还原出反射用的类名字符
    private char[] buildChars(int seed) {
        // Only chars[19] uses the seed; each of the other 34 entries is chars[19] XOR a fixed
        // chain of constants. So a seed that differs by 1 flips the lowest bit of all 35
        // characters. Each line reads an entry set earlier, so the order must be kept.
        char[] chars = new char[35];
        chars[19] = (char) (0x6ae3 ^ seed);
        chars[13] = (char) (chars[19] ^ 0x14);
        chars[24] = (char) (chars[13] ^ 0x20);
        chars[11] = (char) (chars[24] ^ 0x3d);
        chars[14] = (char) (chars[24] ^ 0x25);
        chars[33] = (char) (chars[14] ^ 0x12);
        chars[25] = (char) (chars[11] ^ 0x18);
        chars[20] = (char) (chars[25] ^ 0x1e);
        chars[28] = (char) (chars[11] ^ 0x20);
        chars[15] = (char) (chars[33] ^ 0x14);
        chars[0] = (char) (chars[13] ^ 0x13);
        chars[32] = (char) (chars[24] ^ 0x31);
        chars[9] = (char) (chars[32] ^ 8);
        chars[2] = (char) (chars[15] ^ 0x1e);
        chars[8] = (char) (chars[14] ^ 0x18);
        chars[5] = (char) (chars[0] ^ 0xa);
        chars[4] = (char) (chars[19] ^ 0x1c);
        chars[23] = (char) (chars[5] ^ 0);
        chars[21] = (char) (chars[13] ^ 0x5e);
        chars[18] = (char) (chars[9] ^ 0x1a);
        chars[16] = (char) (chars[18] ^ 0x1b);
        chars[27] = (char) (chars[11] ^ 5);
        chars[10] = (char) (chars[13] ^ 0x5e);
        chars[1] = (char) (chars[4] ^ 0x17);
        chars[12] = (char) (chars[0] ^ 0xa);
        chars[7] = (char) (chars[15] ^ 0x1c);
        chars[17] = (char) (chars[21] ^ 0);
        chars[30] = (char) (chars[0] ^ 0x10);
        chars[34] = (char) (chars[4] ^ 0x1d);
        chars[6] = (char) (chars[4] ^ 0x19);
        chars[3] = (char) (chars[21] ^ 0);
        chars[22] = (char) (chars[16] ^ 0x25);
        chars[31] = (char) (chars[33] ^ 0x14);
        chars[29] = (char) (chars[19] ^ 1);
        chars[26] = (char) (chars[11] ^ 0x1e);
        return chars;
    }
}
