/*
 * Filters a separator-joined string down to the parts that appear in AllowedKeys.singleList, and
 * reads and writes one string value in a named store through StorageUtils. filterKnownKeys works
 * on strings only. readStringList loads the stored value and splits it into a list, and
 * saveKeyValue overwrites a stored value. The store names, keys and separators are all assembled
 * at runtime from char arrays.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ValueUtil {

    /**
     * value must be non-null, because value.contains throws NullPointerException on null. Without
     * the one-char separator, the whole value is kept if it is allowed and is otherwise replaced
     * by an empty string.
     */
    public static String filterKnownKeys(String value) {
        char[] separatorChars = new char[1];
        separatorChars[0] = (char) ((-27822) ^ (-27858));
        String separator = new String(separatorChars).intern();
        if (!value.contains(separator)) {
            return AllowedKeys.singleList.contains(value) ? value : new String(new char[0]).intern();
        }

        StringBuilder stringBuilder = new StringBuilder();
        char[] splitChars = new char[2];
        splitChars[1] = (char) ((-12411) ^ (-12295));
        splitChars[0] = (char) ((splitChars[1]) ^ 32);
        // split takes a regular expression, built here from a separate two-char string. The
        // one-char separator above is used only for the contains check and for joining.
        String[] split = value.split(new String(splitChars).intern());
        for (String part : split) {
            // Empty parts, such as those between two adjacent separators, are skipped. Allowed
            // parts keep their input order, and duplicates are kept.
            if (!TextUtils.isEmpty(part) && AllowedKeys.singleList.contains(part)) {
                stringBuilder.append(part);
                stringBuilder.append(separator);
            }
        }
        // drop the trailing separator
        if (stringBuilder.length() > 0) {
            // One character is removed, which matches the one-char separator appended after each
            // kept part. If no part was allowed, the builder stays empty and an empty string is
            // returned.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns one of three shapes: null when nothing is stored, a one-element ArrayList when the
     * stored value lacks the marker char, or a fixed-size list from Arrays.asList. Callers
     * therefore cannot always add to the result.
     */
    public static List<String> readStringList(Context context) {

        char[] keyChars = new char[8];
        keyChars[0] = (char) ((-6508) ^ (-6416));
        keyChars[3] = (char) ((keyChars[0]) ^ 59);
        keyChars[5] = (char) ((keyChars[0]) ^ 22);
        keyChars[2] = (char) ((keyChars[3]) ^ 44);
        keyChars[6] = (char) ((keyChars[5]) ^ 29);
        keyChars[4] = (char) ((keyChars[2]) ^ 3);
        keyChars[7] = (char) ((keyChars[5]) ^ 1);
        keyChars[1] = (char) ((keyChars[5]) ^ 27);
        String key = new String(keyChars).intern();
        String defaultValue = new String(new char[0]).intern();

        char[] storeNameChars = new char[9];
        storeNameChars[3] = (char) ((29067) ^ (29161));
        storeNameChars[5] = (char) ((storeNameChars[3]) ^ 14);
        storeNameChars[0] = (char) ((storeNameChars[5]) ^ 11);
        storeNameChars[8] = (char) ((storeNameChars[0]) ^ 85);
        storeNameChars[6] = (char) ((storeNameChars[3]) ^ 61);
        storeNameChars[4] = (char) ((storeNameChars[5]) ^ '\r');
        storeNameChars[2] = (char) ((storeNameChars[6]) ^ 48);
        storeNameChars[1] = (char) ((storeNameChars[3]) ^ 14);
        storeNameChars[7] = (char) ((storeNameChars[5]) ^ 26);
        String stored = StorageUtils.getString(context, new String(storeNameChars).intern(), key, defaultValue);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        char[] markChars = new char[1];
        markChars[0] = (char) ((4081) ^ (3981));
        // The marker test and the split below use separately built strings, so a value that
        // contains the marker is still split according to the two-char regex.
        if (!stored.contains(new String(markChars).intern())) {
            list.add(stored);
            return list;
        }
        char[] splitChars = new char[2];
        splitChars[0] = (char) ((-23352) ^ (-23404));
        splitChars[1] = (char) ((splitChars[0]) ^ 32);
        // String.split drops trailing empty strings, and Arrays.asList returns a list whose add
        // and remove calls throw UnsupportedOperationException.
        return Arrays.asList(stored.split(new String(splitChars).intern()));
    }

    /**
     * value is written without validation and replaces whatever is stored under this key in this
     * store.
     */
    public static void saveKeyValue(Context context, String value) {

        char[] storeNameChars = new char[9];
        storeNameChars[6] = (char) ((-17310) ^ (-17347));
        storeNameChars[8] = (char) ((storeNameChars[6]) ^ 109);
        storeNameChars[2] = (char) ((storeNameChars[6]) ^ 48);
        storeNameChars[7] = (char) ((storeNameChars[6]) ^ 41);
        storeNameChars[0] = (char) ((storeNameChars[7]) ^ 17);
        storeNameChars[3] = (char) ((storeNameChars[7]) ^ 20);
        storeNameChars[1] = (char) ((storeNameChars[8]) ^ '^');
        storeNameChars[5] = (char) ((storeNameChars[0]) ^ 11);
        storeNameChars[4] = (char) ((storeNameChars[8]) ^ 'S');
        String storeName = new String(storeNameChars).intern();

        char[] keyChars = new char[8];
        keyChars[7] = (char) ((26902) ^ (26981));
        keyChars[5] = (char) ((keyChars[7]) ^ 1);
        keyChars[2] = (char) ((keyChars[5]) ^ 1);
        keyChars[0] = (char) ((keyChars[2]) ^ 23);
        keyChars[6] = (char) ((keyChars[0]) ^ 11);
        keyChars[4] = (char) ((keyChars[7]) ^ 3);
        keyChars[1] = (char) ((keyChars[4]) ^ 25);
        keyChars[3] = (char) ((keyChars[5]) ^ 45);
        StorageUtils.putString(context, storeName, new String(keyChars).intern(), value);
    }
}
