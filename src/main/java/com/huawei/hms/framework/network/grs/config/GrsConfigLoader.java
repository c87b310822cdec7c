/*
 * Loads a brand-specific JSON asset and turns one section of it into a ReceiverRegistry holding a
 * string list, two strings and an int. loadGrsConfig asks GrsApp for the brand and adds a suffix
 * to it to form the asset name. It reads that asset through AssetReader and keeps the parsed
 * result in the static cachedConfig, which later calls return directly. The three private builders
 * produce the asset suffix and the names of the two string fields from integer seeds. The method
 * is synchronized on the class, so two first callers cannot both parse the asset and overwrite the
 * cache.
 */
package com.huawei.hms.framework.network.grs.config;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.request.report.ReceiverRegistry;
import com.huawei.hms.framework.network.grs.util.AssetReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrsConfigLoader {
    private static final String TAG = "a";
    /**
     * Process-wide cache shared by all callers and written only inside loadGrsConfig under the
     * class lock. It stays null while the asset is empty, or when parsing fails before the
     * registry is created.
     */
    private static ReceiverRegistry cachedConfig;

    public static synchronized ReceiverRegistry loadGrsConfig(Context applicationContext) {

        // A non-null cache ends the call at once, so the asset is read and parsed only until a
        // registry exists. Returning null leaves nothing cached, so the next call reads the asset
        // again.
        if (cachedConfig != null) {
            // Return cached value.
            return cachedConfig;
        } else {
            // Key passed to GrsApp to look up the brand, built from a single char code.
            char[] brandChars = new char[]{(char)(0x6c45 ^ 0x6c6a)};
            String brand = GrsApp.getInstance().getBrand(new String(brandChars).intern());
            // The asset name is the brand followed by this suffix. The builder's output depends
            // only on its seed, so changing this expression changes which file is read.
            char[] fileNameChars = buildKeyChars2((0x6f4b7e14 ^ 0x3ac3cab5) - 78);
            String content = AssetReader.readAsset(brand + new String(fileNameChars).intern(), applicationContext);
            // An empty or missing asset returns null and leaves the cache untouched. A parse
            // failure instead returns whatever cachedConfig holds at that point.
            if (!TextUtils.isEmpty(content)) {
                try {
                    // Each getJSONObject, getJSONArray, getString and getInt call below throws
                    // JSONException when its key is absent or has an unusable type, so any missing
                    // field goes to the catch block.
                    JSONObject root = new JSONObject(content);
                    // Name of the section object. Each slot is derived by XOR from a slot that was
                    // already filled, so these assignments must keep their order; moving one
                    // earlier would read a slot that still holds zero.
                    char[] sectionChars = new char[10];
                    sectionChars[8] = (char)(0xffffa50a ^ 0xffffa56f);
                    sectionChars[0] = (char)(sectionChars[8] ^ 2);
                    sectionChars[2] = (char)(sectionChars[8] ^ 0x16);
                    sectionChars[3] = (char)(sectionChars[2] ^ 0x2c);
                    sectionChars[4] = (char)(sectionChars[2] ^ 0);
                    sectionChars[1] = (char)(sectionChars[0] ^ 0x15);
                    sectionChars[7] = (char)(sectionChars[8] ^ 0x13);
                    sectionChars[6] = (char)(sectionChars[0] ^ 0x15);
                    sectionChars[9] = (char)(sectionChars[6] ^ 0);
                    sectionChars[5] = (char)(sectionChars[8] ^ 0);
                    JSONObject section = root.getJSONObject(new String(sectionChars).intern());
                    // Name of the array inside the section, built the same way outward from slot
                    // 11, with the same dependence on order.
                    char[] arrayKeyChars = new char[12];
                    arrayKeyChars[11] = (char)(0xffffbd18 ^ 0xffffbd74);
                    arrayKeyChars[10] = (char)(arrayKeyChars[11] ^ 0x1e);
                    arrayKeyChars[8] = (char)(arrayKeyChars[11] ^ 0x33);
                    arrayKeyChars[9] = (char)(arrayKeyChars[8] ^ 0x2a);
                    arrayKeyChars[1] = (char)(arrayKeyChars[8] ^ 0x2d);
                    arrayKeyChars[4] = (char)(arrayKeyChars[10] ^ 0x10);
                    arrayKeyChars[3] = (char)(arrayKeyChars[10] ^ 0x2d);
                    arrayKeyChars[5] = (char)(arrayKeyChars[9] ^ 0x14);
                    arrayKeyChars[2] = (char)(arrayKeyChars[10] ^ 1);
                    arrayKeyChars[0] = (char)(arrayKeyChars[8] ^ 0x38);
                    arrayKeyChars[7] = (char)(arrayKeyChars[1] ^ 0x17);
                    arrayKeyChars[6] = (char)(arrayKeyChars[7] ^ 0x16);
                    JSONArray items = section.getJSONArray(new String(arrayKeyChars).intern());
                    List<String> itemList = null;
                    // getJSONArray throws instead of returning null, so the length test is the one
                    // that matters. An empty array leaves itemList null, not an empty list, and
                    // setItems receives null.
                    if (items != null && items.length() > 0) {
                        itemList = new ArrayList<>();

                        for(int index = 0; index < items.length(); ++index) {
                            // Each element is stored through toString, so numbers or nested
                            // objects are kept as text; for example, the number 5 is stored as
                            // "5".
                            itemList.add(items.get(index).toString());
                        }
                    }

                    // The registry is cached before the remaining fields are read. If a later key
                    // is missing, the exception leaves this partly filled object in cachedConfig,
                    // and every later call returns it without reading the asset again.
                    cachedConfig = new ReceiverRegistry();
                    cachedConfig.setItems(itemList);
                    // Both string field names come from the seeded builders; getString converts a
                    // non-string value to its text form instead of failing.
                    char[] primaryKeyChars = buildKeyChars3(1380257127 + 59283953 + 111);
                    String value = section.getString(new String(primaryKeyChars).intern());
                    cachedConfig.setPrimaryValue(value);
                    char[] secondaryKeyChars = buildKeyChars1(98 - 2015923857 ^ 0xcd0ab597);
                    value = section.getString(new String(secondaryKeyChars).intern());
                    cachedConfig.setSecondaryValue(value);
                    // Name of the int field: 17 chars built outward from slot 6, each depending on
                    // one that was filled earlier.
                    char[] intKeyChars = new char[17];
                    intKeyChars[6] = (char)(0x4df3 ^ 0x4d96);
                    intKeyChars[1] = (char)(intKeyChars[6] ^ 0x17);
                    intKeyChars[15] = (char)(intKeyChars[6] ^ 0x10);
                    intKeyChars[7] = (char)(intKeyChars[1] ^ 0);
                    intKeyChars[14] = (char)(intKeyChars[15] ^ 0x1a);
                    intKeyChars[0] = (char)(intKeyChars[15] ^ 0x12);
                    intKeyChars[11] = (char)(intKeyChars[15] ^ 0x1c);
                    intKeyChars[13] = (char)(intKeyChars[11] ^ 0xc);
                    intKeyChars[5] = (char)(intKeyChars[13] ^ 0x10);
                    intKeyChars[2] = (char)(intKeyChars[15] ^ 6);
                    intKeyChars[8] = (char)(intKeyChars[14] ^ 0x16);
                    intKeyChars[12] = (char)(intKeyChars[1] ^ 0x1f);
                    intKeyChars[4] = (char)(intKeyChars[6] ^ 0x14);
                    intKeyChars[9] = (char)(intKeyChars[13] ^ 0x3a);
                    intKeyChars[10] = (char)(intKeyChars[15] ^ 1);
                    intKeyChars[3] = (char)(intKeyChars[4] ^ 0x2e);
                    intKeyChars[16] = (char)(intKeyChars[3] ^ 0x2b);
                    // getInt also accepts numeric strings and doubles, truncating the fractional
                    // part, and throws for anything it cannot convert.
                    int intValue = section.getInt(new String(intKeyChars).intern());

                    cachedConfig.setIntValue(intValue);
                } catch (JSONException e) {
                    char[] messageChars = new char[40];
                    messageChars[2] = (char)(0xffffb052 ^ 0xffffb026);
                    messageChars[0] = (char)(messageChars[2] ^ 0x13);
                    messageChars[7] = (char)(messageChars[2] ^ 0x11);
                    messageChars[39] = (char)(messageChars[2] ^ 7);
                    messageChars[1] = (char)(messageChars[0] ^ 2);
                    messageChars[23] = (char)(messageChars[0] ^ 0x2d);
                    messageChars[13] = (char)(messageChars[0] ^ 2);
                    messageChars[22] = (char)(messageChars[1] ^ 0x45);
                    messageChars[17] = (char)(messageChars[39] ^ 0x10);
                    messageChars[9] = (char)(messageChars[23] ^ 0x3c);
                    messageChars[12] = (char)(messageChars[9] ^ 0x34);
                    messageChars[31] = (char)(messageChars[13] ^ 0x15);
                    messageChars[21] = (char)(messageChars[9] ^ 0x1e);
                    messageChars[25] = (char)(messageChars[22] ^ 0x6f);
                    messageChars[29] = (char)(messageChars[9] ^ 0x15);
                    messageChars[24] = (char)(messageChars[39] ^ 0x20);
                    messageChars[14] = (char)(messageChars[39] ^ 0x12);
                    messageChars[15] = (char)(messageChars[17] ^ 0xd);
                    messageChars[18] = (char)(messageChars[25] ^ 0x2e);
                    messageChars[33] = (char)(messageChars[24] ^ 0x3a);
                    messageChars[30] = (char)(messageChars[31] ^ 0x15);
                    messageChars[16] = (char)(messageChars[1] ^ 0x45);
                    messageChars[38] = (char)(messageChars[30] ^ 0x40);
                    messageChars[3] = (char)(messageChars[29] ^ 0x24);
                    messageChars[11] = (char)(messageChars[30] ^ 0x17);
                    messageChars[36] = (char)(messageChars[24] ^ 0x69);
                    messageChars[4] = (char)(messageChars[33] ^ 0x1b);
                    messageChars[32] = (char)(messageChars[22] ^ 0x54);
                    messageChars[37] = (char)(messageChars[39] ^ 0x53);
                    messageChars[10] = (char)(messageChars[1] ^ 0);
                    messageChars[20] = (char)(messageChars[7] ^ 6);
                    messageChars[8] = (char)(messageChars[23] ^ 0x38);
                    messageChars[6] = (char)(messageChars[12] ^ 0x11);
                    messageChars[28] = (char)(messageChars[12] ^ 0x3a);
                    messageChars[19] = (char)(messageChars[32] ^ 0);
                    messageChars[34] = (char)(messageChars[14] ^ 0xe);
                    messageChars[5] = (char)(messageChars[10] ^ 0x16);
                    messageChars[26] = (char)(messageChars[19] ^ 0x3a);
                    messageChars[35] = (char)(messageChars[37] ^ 0x4e);
                    messageChars[27] = (char)(messageChars[16] ^ 0x65);
                    String message = new String(messageChars).intern();
                    Logger.w(TAG, message, new Object[]{StringUtils.anonymizeMessage(e.getMessage())});
                }
                // This is null if the failure happened before the registry was created; otherwise
                // it is the cached registry, complete or partly filled.
                return cachedConfig;
            } else {
                return null;
            }
        }
    }

    /**
     * Builds a 22-char key. Slot 9 is the seed XOR a fixed constant, and every other slot is an
     * XOR of a slot already filled, so the whole result follows from the seed alone. Each char
     * cast keeps only the low 16 bits of the int seed.
     */
    private static char[] buildKeyChars1(int seed) {
        char[] chars = new char[22];
        chars[9] = (char)(0xffffc419 ^ seed);
        chars[4] = (char)(chars[9] ^ 0x2e);
        chars[7] = (char)(chars[4] ^ 3);
        chars[16] = (char)(chars[9] ^ 0x31);
        chars[20] = (char)(chars[16] ^ 0x40);
        chars[5] = (char)(chars[9] ^ 0x2a);
        chars[2] = (char)(chars[7] ^ 1);
        chars[11] = (char)(chars[16] ^ 0);
        chars[14] = (char)(chars[7] ^ 0x1d);
        chars[12] = (char)(chars[11] ^ 0xa);
        chars[0] = (char)(chars[14] ^ 8);
        chars[19] = (char)(chars[14] ^ 0x5d);
        chars[10] = (char)(chars[12] ^ 1);
        chars[17] = (char)(chars[12] ^ 0x10);
        chars[3] = (char)(chars[17] ^ 0x2b);
        chars[13] = (char)(chars[7] ^ 2);
        chars[1] = (char)(chars[0] ^ 0x15);
        chars[21] = (char)(chars[5] ^ 0x45);
        chars[15] = (char)(chars[17] ^ 0x1d);
        chars[18] = (char)(chars[16] ^ 0x31);
        chars[8] = (char)(chars[18] ^ 0x26);
        chars[6] = (char)(chars[8] ^ 0x1c);
        return chars;
    }

    /**
     * Builds the 26-char asset-name suffix the same way, starting from slot 0, so a different seed
     * gives a different file name.
     */
    private static char[] buildKeyChars2(int seed) {
        char[] chars = new char[26];
        chars[0] = (char)(0xffffb434 ^ seed);
        chars[15] = (char)(chars[0] ^ 4);
        chars[4] = (char)(chars[15] ^ 0x10);
        chars[24] = (char)(chars[4] ^ 0x1c);
        chars[5] = (char)(chars[4] ^ 0x17);
        chars[2] = (char)(chars[4] ^ 0);
        chars[22] = (char)(chars[15] ^ 9);
        chars[23] = (char)(chars[22] ^ 0x19);
        chars[3] = (char)(chars[4] ^ 0x2c);
        chars[17] = (char)(chars[24] ^ 1);
        chars[1] = (char)(chars[17] ^ 0x1c);
        chars[14] = (char)(chars[15] ^ 0x3c);
        chars[16] = (char)(chars[22] ^ 5);
        chars[6] = (char)(chars[24] ^ 4);
        chars[8] = (char)(chars[22] ^ 0x19);
        chars[13] = (char)(chars[24] ^ 0x1d);
        chars[11] = (char)(chars[6] ^ 0x1d);
        chars[18] = (char)(chars[1] ^ 0x14);
        chars[7] = (char)(chars[0] ^ 0x38);
        chars[25] = (char)(chars[2] ^ 0x1d);
        chars[9] = (char)(chars[18] ^ 3);
        chars[19] = (char)(chars[0] ^ 0xe);
        chars[10] = (char)(chars[1] ^ 0);
        chars[12] = (char)(chars[6] ^ 0xe);
        chars[20] = (char)(chars[24] ^ 8);
        chars[21] = (char)(chars[11] ^ 0x58);
        return chars;
    }

    /**
     * Builds a 22-char field name starting from slot 15. The assignment order must stay as it is
     * because each line reads a slot set earlier.
     */
    private static char[] buildKeyChars3(int seed) {
        char[] chars = new char[22];
        chars[15] = (char)(0xffffa7ae ^ seed);
        chars[17] = (char)(chars[15] ^ 0x1d);
        chars[13] = (char)(chars[17] ^ 4);
        chars[0] = (char)(chars[17] ^ 0x13);
        chars[16] = (char)(chars[15] ^ 7);
        chars[5] = (char)(chars[0] ^ 0x12);
        chars[14] = (char)(chars[13] ^ 0x1f);
        chars[8] = (char)(chars[0] ^ 0x1e);
        chars[3] = (char)(chars[8] ^ 0x26);
        chars[20] = (char)(chars[8] ^ 0x57);
        chars[18] = (char)(chars[5] ^ 0x2a);
        chars[7] = (char)(chars[0] ^ 0x15);
        chars[21] = (char)(chars[16] ^ 0x5e);
        chars[4] = (char)(chars[14] ^ 0x1e);
        chars[10] = (char)(chars[17] ^ 0x11);
        chars[1] = (char)(chars[17] ^ 6);
        chars[2] = (char)(chars[18] ^ 0x2c);
        chars[12] = (char)(chars[0] ^ 3);
        chars[6] = (char)(chars[2] ^ 0x16);
        chars[11] = (char)(chars[20] ^ 0x40);
        chars[19] = (char)(chars[2] ^ 0x42);
        chars[9] = (char)(chars[16] ^ 0x31);
        return chars;
    }
}
