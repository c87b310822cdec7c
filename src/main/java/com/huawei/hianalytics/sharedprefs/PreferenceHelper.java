/*
 * Reads and writes long and string values in per-application SharedPreferences files, and removes
 * keys from them. Callers pass a short file name. getPreferences turns it into a full name through
 * buildSpName, which joins it with the package name and, when NetworkStats returns a non-empty
 * config value, with that value too. The public getters and setters first check the context, file
 * name and key; if any is missing they log a warning through Logger2 and return the default or do
 * nothing. markKeyRecord builds on removeKeys to delete a key, or three suffixed forms of it, from
 * two fixed files. Every write uses commit, so the call blocks until the file is written.
 */
package com.huawei.hianalytics.sharedprefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hianalytics.core.common.NetworkStats;
import com.huawei.hianalytics.core.util.logging.Logger2;

import java.util.Map;

/**
 * Helper around SharedPreferences files whose names are bound to the application package.
 * String constants are built at runtime from XOR-encoded char arrays.
 */
@SuppressLint({ "ApplySharedPref" })
public class PreferenceHelper
{
  // Name format: prefix + fileName + separator + package name, followed by separator + config value when one is set.
  public static String buildSpName(Context context, String fileName)
  {
    // The context is dereferenced here without a null check, so every caller must pass a non-null
    // context. getLong, putLong, getString, putString and removeKeys check for this before they
    // reach getPreferences.
    String packageName = context.getPackageName();
    // The fifteen characters are filled out of index order. Only index 9 comes from a literal
    // pair; every other entry is computed from an entry set on an earlier line, so these
    // assignments must keep their order or they read unset zero chars.
    char[] nameChars = new char[15];

    nameChars[9] = (char)(0xffff999e ^ 0xffff99f7);
    nameChars[14] = (char)(nameChars[9] ^ 0xe);
    nameChars[12] = (char)(nameChars[14] ^ 0x13);
    nameChars[2] = (char)(nameChars[9] ^ 4);
    nameChars[6] = (char)(nameChars[9] ^ 6);
    nameChars[3] = (char)(nameChars[9] ^ 0x1a);
    nameChars[5] = (char)(nameChars[14] ^ 4);
    nameChars[7] = (char)(nameChars[2] ^ 3);
    nameChars[4] = (char)(nameChars[9] ^ 0x36);
    nameChars[11] = (char)(nameChars[4] ^ 0);
    nameChars[10] = (char)(nameChars[6] ^ 8);
    nameChars[0] = (char)(nameChars[5] ^ 0x3c);
    nameChars[13] = (char)(nameChars[10] ^ 6);
    nameChars[8] = (char)(nameChars[10] ^ 1);
    nameChars[1] = (char)(nameChars[3] ^ 0x1b);

    // The built text is the namespace argument for NetworkStats.getValue. intern only returns the
    // pooled instance and does not change the value.
    String configName = new String(nameChars).intern();

    // This is the same derivation scheme: index 2 is seeded from a literal pair and the other
    // three entries chain from it, so the order of the lines matters here too.
    char[] itemChars = new char[4];
    itemChars[2] = (char)(0xffffb5d0 ^ 0xffffb5b5);
    itemChars[3] = (char)(itemChars[2] ^ 0x17);
    itemChars[0] = (char)(itemChars[2] ^ 0xa);
    itemChars[1] = (char)(itemChars[3] ^ 2);

    String configItem = new String(itemChars).intern();
    // The looked-up value decides which of the two name shapes is returned. A null result and an
    // empty string are both treated as absent by the check below.
    String configValue = NetworkStats.getValue(configName, configItem);
    // Without a config value the short shape is used. For fileName "f" and package "p" it is
    // prefix + "f" + separator + "p". With a config value "c", the lines further down add
    // separator + "c" to the end.
    if (TextUtils.isEmpty(configValue))
    {
      // The prefix and separator are rebuilt in each branch with identical steps. Any change to
      // one branch's characters must be copied to the other, or the two name shapes stop sharing a
      // prefix.
      char[] prefixChars = new char[4];
      prefixChars[2] = (char)(0xffffee20 ^ 0xffffee53);
      prefixChars[1] = (char)(prefixChars[2] ^ 0x1e);
      prefixChars[0] = (char)(prefixChars[1] ^ 5);
      prefixChars[3] = (char)(prefixChars[0] ^ 0x37);
      String prefix = new String(prefixChars).intern();
      // The separator is a single character from one literal pair. It is used between the file
      // name and the package, and again before the config value.
      char[] separatorChars = { (char)(0xffffde8d ^ 0xffffded2) };

      String separator = new String(separatorChars).intern();

      // Because the package name is part of the file name, different applications that use this
      // helper keep separate files even with the same short name.
      return new StringBuilder(prefix).append(fileName).append(separator).append(packageName).toString();
    }

    char[] prefixChars = new char[4];
    prefixChars[2] = (char)(0xffffee20 ^ 0xffffee53);
    prefixChars[1] = (char)(prefixChars[2] ^ 0x1e);
    prefixChars[0] = (char)(prefixChars[1] ^ 5);
    prefixChars[3] = (char)(prefixChars[0] ^ 0x37);
    String prefix = new String(prefixChars).intern();
    char[] separatorChars = { (char)(0xffffde8d ^ 0xffffded2) };

    String separator = new String(separatorChars).intern();

    // The config value is appended last. If it changes between calls, later calls open a different
    // file and no longer see values written under the earlier name.
    return new StringBuilder(prefix).append(fileName).append(separator).append(packageName).append(separator).append(configValue).toString();
  }

  // Returns the long stored under key in the file named by spName, or defaultValue when the
  // arguments are incomplete or no value is stored.
  public static long getLong(Context context, String spName, String key, long defaultValue)
  {
    // An empty spName or key is rejected here, before any file is opened. A null context is also
    // caught, which matters because buildSpName would dereference it.
    if ((context == null) || (TextUtils.isEmpty(spName)) || (TextUtils.isEmpty(key))) {
      // The log tag is built with the same seeded XOR chain: index 1 is the seed and every later
      // line reads an index set before it.
      char[] tagChars = new char[14];
      tagChars[1] = (char)(0xffffce6f ^ 0xffffce07);
      tagChars[13] = (char)(tagChars[1] ^ 0x1b);
      tagChars[0] = (char)(tagChars[13] ^ 0x20);
      tagChars[9] = (char)(tagChars[0] ^ 6);
      tagChars[11] = (char)(tagChars[13] ^ 0x1a);
      tagChars[5] = (char)(tagChars[0] ^ 0x37);
      tagChars[7] = (char)(tagChars[5] ^ 0x16);
      tagChars[4] = (char)(tagChars[9] ^ 0x30);
      tagChars[8] = (char)(tagChars[7] ^ 0x17);
      tagChars[3] = (char)(tagChars[11] ^ 0x1b);
      tagChars[10] = (char)(tagChars[13] ^ 7);
      tagChars[2] = (char)(tagChars[8] ^ 4);
      tagChars[6] = (char)(tagChars[3] ^ 0x22);
      tagChars[12] = (char)(tagChars[13] ^ 0x1f);

      String tag = new String(tagChars).intern();

      // The warning text is built the same way. Index 23 is the seed and each of the 49 entries
      // after it depends on one already computed, so reordering these lines would corrupt the
      // message.
      char[] msgChars = new char[49];
      msgChars[23] = (char)(0xffff9ed6 ^ 0xffff9ebb);
      msgChars[45] = (char)(msgChars[23] ^ 0);
      msgChars[41] = (char)(msgChars[45] ^ 4);
      msgChars[24] = (char)(msgChars[41] ^ 0xc);
      msgChars[40] = (char)(msgChars[45] ^ 0x4d);
      msgChars[17] = (char)(msgChars[41] ^ 0x1b);
      msgChars[38] = (char)(msgChars[45] ^ 8);
      msgChars[48] = (char)(msgChars[45] ^ 0x14);
      msgChars[2] = (char)(msgChars[41] ^ 7);
      msgChars[35] = (char)(msgChars[38] ^ 0x16);
      msgChars[6] = (char)(msgChars[41] ^ 0x1d);
      msgChars[4] = (char)(msgChars[24] ^ 0);
      msgChars[7] = (char)(msgChars[23] ^ 0x4d);
      msgChars[39] = (char)(msgChars[24] ^ 0x1c);
      msgChars[9] = (char)(msgChars[45] ^ 0x1e);
      msgChars[26] = (char)(msgChars[35] ^ 0x16);
      msgChars[21] = (char)(msgChars[26] ^ 0x2b);
      msgChars[3] = (char)(msgChars[39] ^ 0xd);
      msgChars[11] = (char)(msgChars[6] ^ 0x1a);
      msgChars[18] = (char)(msgChars[2] ^ 0x4e);
      msgChars[8] = (char)(msgChars[48] ^ 0x10);
      msgChars[34] = (char)(msgChars[17] ^ 0x52);
      msgChars[12] = (char)(msgChars[8] ^ 0x1c);
      msgChars[14] = (char)(msgChars[40] ^ 0x4c);
      msgChars[37] = (char)(msgChars[35] ^ 0x18);
      msgChars[31] = (char)(msgChars[12] ^ 0x55);
      msgChars[33] = (char)(msgChars[45] ^ 0x1f);
      msgChars[20] = (char)(msgChars[3] ^ 4);
      msgChars[28] = (char)(msgChars[21] ^ 0x3e);
      msgChars[32] = (char)(msgChars[12] ^ 0x1a);
      msgChars[29] = (char)(msgChars[7] ^ 0x54);
      msgChars[44] = (char)(msgChars[33] ^ 0x17);
      msgChars[10] = (char)(msgChars[32] ^ 0x4f);
      msgChars[27] = (char)(msgChars[29] ^ 0x19);
      msgChars[43] = (char)(msgChars[33] ^ 0x52);
      msgChars[46] = (char)(msgChars[23] ^ 0x1d);
      msgChars[15] = (char)(msgChars[17] ^ 0x52);
      msgChars[36] = (char)(msgChars[12] ^ 5);
      msgChars[47] = (char)(msgChars[37] ^ 0x1f);
      msgChars[1] = (char)(msgChars[34] ^ 0x4f);
      msgChars[0] = (char)(msgChars[2] ^ 0xd);
      msgChars[13] = (char)(msgChars[28] ^ 0x1c);
      msgChars[22] = (char)(msgChars[40] ^ 0x41);
      msgChars[25] = (char)(msgChars[18] ^ 0);
      msgChars[42] = (char)(msgChars[33] ^ 1);
      msgChars[19] = (char)(msgChars[25] ^ 0x53);
      msgChars[5] = (char)(msgChars[31] ^ 0x58);
      msgChars[16] = (char)(msgChars[31] ^ 0x4f);
      msgChars[30] = (char)(msgChars[31] ^ 0x59);

      String message = new String(msgChars).intern();
      // Only a warning is logged and the caller's default comes back, so bad arguments never throw
      // from this method.
      Logger2.warn(tag, message);
      return defaultValue;
    }
    // Each call resolves the file name again, so the config value in NetworkStats is read on every
    // get.
    SharedPreferences preferences = getPreferences(context, spName);

    if (preferences != null) {
      // SharedPreferences.getLong throws ClassCastException when the key holds a value of another
      // type. Only a missing key falls back to defaultValue.
      return preferences.getLong(key, defaultValue);
    }
    return defaultValue;
  }

  // Removes stored entries tied to key from two fixed files. A special key is removed as it is;
  // any other key has three suffixed forms removed instead.
  public static void markKeyRecord(Context context, String key) {
    // Only an empty or null key is checked here. The context is checked later, inside each
    // removeKeys call, which logs and returns when the context is null.
    if (TextUtils.isEmpty(key)) {
      // Tag construction starts from the literal at index 10 and chains through the rest; each
      // line depends on an earlier one.
      char[] tagChars = new char[14];
      tagChars[10] = (char)(0xffff8113 ^ 0xffff8167);
      tagChars[5] = (char)(tagChars[10] ^ 0x10);
      tagChars[13] = (char)(tagChars[5] ^ 0x17);
      tagChars[3] = (char)(tagChars[5] ^ 0x16);
      tagChars[1] = (char)(tagChars[13] ^ 0x1b);
      tagChars[9] = (char)(tagChars[1] ^ 0x3d);
      tagChars[4] = (char)(tagChars[3] ^ 0x17);
      tagChars[7] = (char)(tagChars[13] ^ 1);
      tagChars[12] = (char)(tagChars[1] ^ 4);
      tagChars[6] = (char)(tagChars[7] ^ 0x22);
      tagChars[8] = (char)(tagChars[4] ^ 0);
      tagChars[2] = (char)(tagChars[6] ^ 0x31);
      tagChars[11] = (char)(tagChars[8] ^ 0xc);
      tagChars[0] = (char)(tagChars[3] ^ 0x21);

      String tag = new String(tagChars).intern();

      // The 47-character warning starts from index 2 and is built in dependency order like the
      // others.
      char[] msgChars = new char[47];
      msgChars[2] = (char)(0x86e ^ 0x80b);
      msgChars[42] = (char)(msgChars[2] ^ 8);
      msgChars[4] = (char)(msgChars[42] ^ 0x1f);
      msgChars[15] = (char)(msgChars[42] ^ 0x39);
      msgChars[30] = (char)(msgChars[15] ^ 0x3d);
      msgChars[26] = (char)(msgChars[4] ^ 0x26);
      msgChars[24] = (char)(msgChars[42] ^ 3);
      msgChars[41] = (char)(msgChars[15] ^ 0x31);
      msgChars[0] = (char)(msgChars[42] ^ 0xe);
      msgChars[27] = (char)(msgChars[2] ^ 4);
      msgChars[7] = (char)(msgChars[26] ^ 0x24);
      msgChars[38] = (char)(msgChars[41] ^ 0xa);
      msgChars[32] = (char)(msgChars[7] ^ 0x50);
      msgChars[9] = (char)(msgChars[7] ^ 0x34);
      msgChars[44] = (char)(msgChars[42] ^ 0x19);
      msgChars[18] = (char)(msgChars[38] ^ 0x47);
      msgChars[12] = (char)(msgChars[44] ^ 0x15);
      msgChars[6] = (char)(msgChars[9] ^ 0x3d);
      msgChars[45] = (char)(msgChars[32] ^ 0x59);
      msgChars[3] = (char)(msgChars[2] ^ 4);
      msgChars[31] = (char)(msgChars[3] ^ 0x12);
      msgChars[11] = (char)(msgChars[7] ^ 4);
      msgChars[17] = (char)(msgChars[44] ^ 0x13);
      msgChars[19] = (char)(msgChars[27] ^ 0x48);
      msgChars[10] = (char)(msgChars[12] ^ 0);
      msgChars[46] = (char)(msgChars[4] ^ 0x53);
      msgChars[40] = (char)(msgChars[15] ^ 0x74);
      msgChars[43] = (char)(msgChars[17] ^ 0x17);
      msgChars[13] = (char)(msgChars[6] ^ 0x3b);
      msgChars[22] = (char)(msgChars[9] ^ 0x32);
      msgChars[25] = (char)(msgChars[6] ^ 0xd);
      msgChars[23] = (char)(msgChars[46] ^ 0x44);
      msgChars[20] = (char)(msgChars[18] ^ 8);
      msgChars[37] = (char)(msgChars[23] ^ 0x45);
      msgChars[16] = (char)(msgChars[18] ^ 0x49);
      msgChars[1] = (char)(msgChars[22] ^ 0x1a);
      msgChars[5] = (char)(msgChars[20] ^ 0x74);
      msgChars[14] = (char)(msgChars[3] ^ 0x18);
      msgChars[39] = (char)(msgChars[15] ^ 0x26);
      msgChars[29] = (char)(msgChars[32] ^ 0);
      msgChars[35] = (char)(msgChars[4] ^ 0x1e);
      msgChars[36] = (char)(msgChars[29] ^ 0x4c);
      msgChars[34] = (char)(msgChars[5] ^ 0x21);
      msgChars[8] = (char)(msgChars[10] ^ 4);
      msgChars[28] = (char)(msgChars[42] ^ 0xa);
      msgChars[33] = (char)(msgChars[19] ^ 0x47);
      msgChars[21] = (char)(msgChars[46] ^ 0x44);

      String message = new String(msgChars).intern();
      // With an empty key nothing is removed from either file; the method logs and ends.
      Logger2.warn(tag, message);
    }
    else {
      // This 19-character value is compared against key below. The derivation starts at index 2,
      // and every entry depends on one assigned before it.
      char[] specialKeyChars = new char[19];
      specialKeyChars[2] = (char)(0xffffd224 ^ 0xffffd241);
      specialKeyChars[15] = (char)(specialKeyChars[2] ^ 0x3a);
      specialKeyChars[4] = (char)(specialKeyChars[15] ^ 0x3e);
      specialKeyChars[8] = (char)(specialKeyChars[2] ^ 0x3a);
      specialKeyChars[0] = (char)(specialKeyChars[15] ^ 0);
      specialKeyChars[17] = (char)(specialKeyChars[15] ^ 0x3e);
      specialKeyChars[16] = (char)(specialKeyChars[15] ^ 0x2b);
      specialKeyChars[12] = (char)(specialKeyChars[17] ^ 7);
      specialKeyChars[11] = (char)(specialKeyChars[8] ^ 0x31);
      specialKeyChars[9] = (char)(specialKeyChars[0] ^ 0x3c);
      specialKeyChars[14] = (char)(specialKeyChars[15] ^ 0x38);
      specialKeyChars[6] = (char)(specialKeyChars[0] ^ 0x33);
      specialKeyChars[3] = (char)(specialKeyChars[0] ^ 0x39);
      specialKeyChars[1] = (char)(specialKeyChars[12] ^ 2);
      specialKeyChars[10] = (char)(specialKeyChars[3] ^ 9);
      specialKeyChars[18] = (char)(specialKeyChars[6] ^ 0xb);
      specialKeyChars[7] = (char)(specialKeyChars[2] ^ 0x11);
      specialKeyChars[5] = (char)(specialKeyChars[4] ^ 0x14);
      specialKeyChars[13] = (char)(specialKeyChars[3] ^ 0xf);

      String specialKey = new String(specialKeyChars).intern();

      // This is the short name of the second file. removeKeys later passes it through buildSpName,
      // so the file actually opened also carries the package name and any config value.
      char[] secondNameChars = new char[11];
      secondNameChars[8] = (char)(0xef2 ^ 0xec0);
      secondNameChars[0] = (char)(secondNameChars[8] ^ 0x51);
      secondNameChars[10] = (char)(secondNameChars[8] ^ 3);
      secondNameChars[4] = (char)(secondNameChars[0] ^ 6);
      secondNameChars[3] = (char)(secondNameChars[0] ^ 0xb);
      secondNameChars[7] = (char)(secondNameChars[10] ^ 0x47);
      secondNameChars[2] = (char)(secondNameChars[0] ^ 0);
      secondNameChars[1] = (char)(secondNameChars[2] ^ 2);
      secondNameChars[5] = (char)(secondNameChars[7] ^ 0x12);
      secondNameChars[9] = (char)(secondNameChars[0] ^ 0x3c);
      secondNameChars[6] = (char)(secondNameChars[3] ^ 0x37);

      String secondSpName = new String(secondNameChars).intern();

      // This is the short name of the first file, resolved the same way as the second. It is built
      // from index 8 onward.
      char[] firstNameChars = new char[9];
      firstNameChars[8] = (char)(0xffffed28 ^ 0xffffed19);
      firstNameChars[7] = (char)(firstNameChars[8] ^ 0x6e);
      firstNameChars[6] = (char)(firstNameChars[8] ^ 3);
      firstNameChars[3] = (char)(firstNameChars[7] ^ 0x2b);
      firstNameChars[2] = (char)(firstNameChars[6] ^ 0x53);
      firstNameChars[4] = (char)(firstNameChars[6] ^ 0x6d);
      firstNameChars[1] = (char)(firstNameChars[4] ^ 0x2b);
      firstNameChars[0] = (char)(firstNameChars[6] ^ 0x41);
      firstNameChars[5] = (char)(firstNameChars[4] ^ 0x29);

      String firstSpName = new String(firstNameChars).intern();

      // When key equals the special value, it is removed as it is from both files, and the
      // suffixed forms are not touched.
      if (specialKey.equals(key)) {
        removeKeys(context, firstSpName, new String[] { key });
        removeKeys(context, secondSpName, new String[] { key });
      } else {
        // Two one-element arrays are prepared so the first suffixed key can be passed to
        // removeKeys as an explicit array for each file.
        String[] secondSpKeys = new String[1];
        String[] firstSpKeys = new String[1];
        // The five suffix characters come from one literal at index 1. The other four chain from
        // it, so the order is fixed.
        char[] firstSuffixChars = new char[5];
        firstSuffixChars[1] = (char)(0xffff95f6 ^ 0xffff9599);
        firstSuffixChars[4] = (char)(firstSuffixChars[1] ^ 0x1d);
        firstSuffixChars[0] = (char)(firstSuffixChars[1] ^ 0x42);
        firstSuffixChars[2] = (char)(firstSuffixChars[0] ^ 0x5d);
        firstSuffixChars[3] = (char)(firstSuffixChars[1] ^ 0xa);

        // The first suffixed key is assigned straight into firstSpKeys[0] and also kept in a
        // local, which is copied into the second file's array further down.
        String firstKey = firstSpKeys[0] = (key + new String(firstSuffixChars).intern());

        // The second suffix has six characters seeded at index 4. For a key "k" the result is "k"
        // followed by those six characters.
        char[] secondSuffixChars = new char[6];
        secondSuffixChars[4] = (char)(0xffffecc9 ^ 0xffffeca7);
        secondSuffixChars[0] = (char)(secondSuffixChars[4] ^ 0x43);
        secondSuffixChars[5] = (char)(secondSuffixChars[4] ^ 0x1a);
        secondSuffixChars[2] = (char)(secondSuffixChars[5] ^ 0x15);
        secondSuffixChars[3] = (char)(secondSuffixChars[0] ^ 0x44);
        secondSuffixChars[1] = (char)(secondSuffixChars[4] ^ 3);

        String secondKey = key + new String(secondSuffixChars).intern();
        // The third suffix has twelve characters seeded at index 1. Several entries depend on
        // index 9, which must be set before indexes 5, 6 and 8.
        char[] thirdSuffixChars = new char[12];
        thirdSuffixChars[1] = (char)(0x34c5 ^ 0x34a1);
        thirdSuffixChars[0] = (char)(thirdSuffixChars[1] ^ 0x49);
        thirdSuffixChars[10] = (char)(thirdSuffixChars[0] ^ 0x4e);
        thirdSuffixChars[4] = (char)(thirdSuffixChars[0] ^ 0x4b);
        thirdSuffixChars[3] = (char)(thirdSuffixChars[1] ^ 2);
        thirdSuffixChars[11] = (char)(thirdSuffixChars[0] ^ 0x54);
        thirdSuffixChars[2] = (char)(thirdSuffixChars[4] ^ 0xf);
        thirdSuffixChars[9] = (char)(thirdSuffixChars[0] ^ 0x4c);
        thirdSuffixChars[6] = (char)(thirdSuffixChars[9] ^ 0x13);
        thirdSuffixChars[5] = (char)(thirdSuffixChars[9] ^ 0x11);
        thirdSuffixChars[8] = (char)(thirdSuffixChars[9] ^ 0x17);
        thirdSuffixChars[7] = (char)(thirdSuffixChars[3] ^ 0xf);

        String thirdKey = key + new String(thirdSuffixChars).intern();

        // Both arrays now hold the same first suffixed key, so that key is removed from each file.
        secondSpKeys[0] = firstKey;

        // Six removals follow: each of the three suffixed keys is removed from the first file and
        // then from the second. Each removeKeys call opens its file again and commits on its own.
        removeKeys(context, firstSpName, firstSpKeys);
        removeKeys(context, secondSpName, secondSpKeys);

        // A single String passed to the varargs parameter arrives as a one-element array. It
        // therefore removes just that key and never reaches the clear-all branch.
        removeKeys(context, firstSpName, secondKey);
        removeKeys(context, secondSpName, secondKey);

        removeKeys(context, firstSpName, thirdKey);
        removeKeys(context, secondSpName, thirdKey);
      }
    }
  }

  // Resolves the short name through buildSpName and opens the file with mode 0, which is
  // Context.MODE_PRIVATE. The context must be non-null, and this method does not check it.
  private static SharedPreferences getPreferences(Context context, String spName)
  {
    return context.getSharedPreferences(buildSpName(context, spName), 0);
  }

  // Stores value under key in the file named by spName, replacing any earlier value of any type
  // under that key.
  public static void putLong(Context context, String spName, String key, long value)
  {
    // Incomplete arguments are rejected the same way as in getLong: a warning is logged and
    // nothing is written.
    if ((context == null) || (TextUtils.isEmpty(spName)) || (TextUtils.isEmpty(key))) {
      // The tag characters are seeded at index 8, and every later entry reads one already set.
      char[] tagChars = new char[14];
      tagChars[8] = (char)(0x1826 ^ 0x1843);
      tagChars[2] = (char)(tagChars[8] ^ 4);
      tagChars[9] = (char)(tagChars[2] ^ 0x34);
      tagChars[0] = (char)(tagChars[8] ^ 0x36);
      tagChars[4] = (char)(tagChars[0] ^ 0x36);
      tagChars[5] = (char)(tagChars[9] ^ 0x31);
      tagChars[11] = (char)(tagChars[0] ^ 0x3a);
      tagChars[7] = (char)(tagChars[2] ^ 0x13);
      tagChars[12] = (char)(tagChars[8] ^ 9);
      tagChars[10] = (char)(tagChars[12] ^ 0x18);
      tagChars[1] = (char)(tagChars[9] ^ 0x3d);
      tagChars[13] = (char)(tagChars[5] ^ 0x17);
      tagChars[6] = (char)(tagChars[13] ^ 0x23);
      tagChars[3] = (char)(tagChars[13] ^ 1);

      String tag = new String(tagChars).intern();

      // The message is seeded at index 0 and built in dependency order over 49 characters.
      char[] msgChars = new char[49];
      msgChars[0] = (char)(0xffff8885 ^ 0xffff88e6);
      msgChars[41] = (char)(msgChars[0] ^ 0xa);
      msgChars[27] = (char)(msgChars[0] ^ 0xe);
      msgChars[11] = (char)(msgChars[41] ^ 7);
      msgChars[14] = (char)(msgChars[27] ^ 1);
      msgChars[18] = (char)(msgChars[41] ^ 0x49);
      msgChars[28] = (char)(msgChars[27] ^ 0x1d);
      msgChars[29] = (char)(msgChars[0] ^ 0x17);
      msgChars[45] = (char)(msgChars[18] ^ 0x4d);
      msgChars[44] = (char)(msgChars[45] ^ 8);
      msgChars[21] = (char)(msgChars[14] ^ 0x22);
      msgChars[20] = (char)(msgChars[29] ^ 4);
      msgChars[4] = (char)(msgChars[27] ^ 8);
      msgChars[33] = (char)(msgChars[27] ^ 0x1f);
      msgChars[48] = (char)(msgChars[44] ^ 0x1c);
      msgChars[23] = (char)(msgChars[11] ^ 3);
      msgChars[24] = (char)(msgChars[48] ^ 0x1c);
      msgChars[38] = (char)(msgChars[4] ^ 0);
      msgChars[10] = (char)(msgChars[28] ^ 0x50);
      msgChars[47] = (char)(msgChars[4] ^ 0x11);
      msgChars[37] = (char)(msgChars[18] ^ 0x4b);
      msgChars[8] = (char)(msgChars[14] ^ 5);
      msgChars[5] = (char)(msgChars[41] ^ 0x11);
      msgChars[22] = (char)(msgChars[20] ^ 0x11);
      msgChars[40] = (char)(msgChars[29] ^ 0x54);
      msgChars[15] = (char)(msgChars[20] ^ 0x50);
      msgChars[7] = (char)(msgChars[18] ^ 0);
      msgChars[2] = (char)(msgChars[23] ^ 3);
      msgChars[19] = (char)(msgChars[38] ^ 0x16);
      msgChars[17] = (char)(msgChars[37] ^ 0x19);
      msgChars[42] = (char)(msgChars[20] ^ 3);
      msgChars[25] = (char)(msgChars[17] ^ 0x52);
      msgChars[26] = (char)(msgChars[10] ^ 0x45);
      msgChars[3] = (char)(msgChars[21] ^ 0x3a);
      msgChars[12] = (char)(msgChars[10] ^ 0x55);
      msgChars[36] = (char)(msgChars[3] ^ 4);
      msgChars[46] = (char)(msgChars[37] ^ 0x1b);
      msgChars[6] = (char)(msgChars[48] ^ 0xd);
      msgChars[35] = (char)(msgChars[24] ^ 0x16);
      msgChars[32] = (char)(msgChars[35] ^ 0x1c);
      msgChars[43] = (char)(msgChars[32] ^ 0x4f);
      msgChars[9] = (char)(msgChars[19] ^ 0);
      msgChars[1] = (char)(msgChars[26] ^ 0xa);
      msgChars[31] = (char)(msgChars[4] ^ 0x45);
      msgChars[34] = (char)(msgChars[15] ^ 0);
      msgChars[39] = (char)(msgChars[10] ^ 0x59);
      msgChars[13] = (char)(msgChars[5] ^ 0x14);
      msgChars[30] = (char)(msgChars[18] ^ 0x59);
      msgChars[16] = (char)(msgChars[33] ^ 0x1d);

      String message = new String(msgChars).intern();

      Logger2.warn(tag, message);
      // Returns early so that no file is opened or created for bad arguments.
      return;
    }

    SharedPreferences preferences = getPreferences(context, spName);
    if (preferences != null) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putLong(key, value);
      // commit writes synchronously on the calling thread. Its boolean success result is not
      // checked, so a failed write goes unreported.
      editor.commit();
    }
  }

  // Returns the string under key in the resolved file, or defaultValue for incomplete arguments or
  // a missing key. A null defaultValue is passed through unchanged.
  public static String getString(Context context, String spName, String key, String defaultValue) {
    if ((context == null) || (TextUtils.isEmpty(spName)) || (TextUtils.isEmpty(key))) {
      // Tag derivation starts at index 5; the later lines depend on indexes 1, 8, 12 and 13, set
      // earlier.
      char[] tagChars = new char[14];
      tagChars[5] = (char)(0x170f ^ 0x176b);
      tagChars[1] = (char)(tagChars[5] ^ 0xc);
      tagChars[0] = (char)(tagChars[5] ^ 0x37);
      tagChars[8] = (char)(tagChars[1] ^ 0xd);
      tagChars[13] = (char)(tagChars[8] ^ 0x16);
      tagChars[2] = (char)(tagChars[13] ^ 0x12);
      tagChars[12] = (char)(tagChars[1] ^ 4);
      tagChars[10] = (char)(tagChars[1] ^ 0x1c);
      tagChars[6] = (char)(tagChars[0] ^ 3);
      tagChars[4] = (char)(tagChars[12] ^ 9);
      tagChars[7] = (char)(tagChars[13] ^ 1);
      tagChars[11] = (char)(tagChars[8] ^ 0xc);
      tagChars[9] = (char)(tagChars[4] ^ 0x30);
      tagChars[3] = (char)(tagChars[9] ^ 0x27);

      String tag = new String(tagChars).intern();

      // The 49-character message is seeded at index 25, and each following entry is derived from
      // one set before it.
      char[] msgChars = new char[49];
      msgChars[25] = (char)(0xffffe578 ^ 0xffffe558);
      msgChars[38] = (char)(msgChars[25] ^ 0x45);
      msgChars[27] = (char)(msgChars[25] ^ 0x4d);
      msgChars[9] = (char)(msgChars[27] ^ 0x1e);
      msgChars[11] = (char)(msgChars[9] ^ 0x1d);
      msgChars[12] = (char)(msgChars[9] ^ 6);
      msgChars[0] = (char)(msgChars[25] ^ 0x43);
      msgChars[41] = (char)(msgChars[38] ^ 0xc);
      msgChars[48] = (char)(msgChars[9] ^ 0xa);
      msgChars[1] = (char)(msgChars[25] ^ 0x4f);
      msgChars[45] = (char)(msgChars[11] ^ 3);
      msgChars[4] = (char)(msgChars[1] ^ 0xa);
      msgChars[30] = (char)(msgChars[9] ^ 0xa);
      msgChars[16] = (char)(msgChars[41] ^ 6);
      msgChars[43] = (char)(msgChars[38] ^ 0x45);
      msgChars[40] = (char)(msgChars[1] ^ 0x4f);
      msgChars[28] = (char)(msgChars[38] ^ 0x15);
      msgChars[20] = (char)(msgChars[1] ^ 0x1f);
      msgChars[47] = (char)(msgChars[12] ^ 1);
      msgChars[23] = (char)(msgChars[48] ^ 0x14);
      msgChars[33] = (char)(msgChars[16] ^ 0x1d);
      msgChars[22] = (char)(msgChars[41] ^ 8);
      msgChars[24] = (char)(msgChars[47] ^ 0x11);
      msgChars[7] = (char)(msgChars[16] ^ 0x4f);
      msgChars[32] = (char)(msgChars[30] ^ 0x16);
      msgChars[15] = (char)(msgChars[7] ^ 0);
      msgChars[17] = (char)(msgChars[23] ^ 0x1f);
      msgChars[39] = (char)(msgChars[20] ^ 9);
      msgChars[29] = (char)(msgChars[24] ^ 0x11);
      msgChars[26] = (char)(msgChars[15] ^ 0x45);
      msgChars[35] = (char)(msgChars[20] ^ 3);
      msgChars[34] = (char)(msgChars[15] ^ 0);
      msgChars[5] = (char)(msgChars[22] ^ 0x19);
      msgChars[8] = (char)(msgChars[47] ^ 0x1d);
      msgChars[19] = (char)(msgChars[25] ^ 0x53);
      msgChars[21] = (char)(msgChars[20] ^ 0x3e);
      msgChars[6] = (char)(msgChars[27] ^ 0x19);
      msgChars[18] = (char)(msgChars[48] ^ 0x59);
      msgChars[2] = (char)(msgChars[15] ^ 0x4e);
      msgChars[36] = (char)(msgChars[48] ^ 9);
      msgChars[31] = (char)(msgChars[18] ^ 0);
      msgChars[3] = (char)(msgChars[8] ^ 0x1d);
      msgChars[44] = (char)(msgChars[33] ^ 0x17);
      msgChars[10] = (char)(msgChars[8] ^ 0x49);
      msgChars[46] = (char)(msgChars[19] ^ 3);
      msgChars[42] = (char)(msgChars[12] ^ 6);
      msgChars[37] = (char)(msgChars[17] ^ 0x19);
      msgChars[13] = (char)(msgChars[28] ^ 0x1c);
      msgChars[14] = (char)(msgChars[46] ^ 0x1c);

      String message = new String(msgChars).intern();

      Logger2.warn(tag, message);
      return defaultValue;
    }
    SharedPreferences preferences = getPreferences(context, spName);

    if (preferences != null) {
      // This throws ClassCastException when the key holds a non-string value. Only an absent key
      // gives back defaultValue.
      return preferences.getString(key, defaultValue);
    }

    return defaultValue;
  }

  // Writes value under key in the resolved file. SharedPreferences treats a null value as a
  // removal of the key.
  public static void putString(Context context, String spName, String key, String value) {
    if ((context == null) || (TextUtils.isEmpty(spName)) || (TextUtils.isEmpty(key))) {
      // The tag is seeded at index 6 and chained through the other thirteen entries in a fixed
      // order.
      char[] tagChars = new char[14];
      tagChars[6] = (char)(0x71e2 ^ 0x71b2);
      tagChars[9] = (char)(tagChars[6] ^ 5);
      tagChars[7] = (char)(tagChars[6] ^ 0x22);
      tagChars[3] = (char)(tagChars[9] ^ 0x27);
      tagChars[8] = (char)(tagChars[9] ^ 0x30);
      tagChars[1] = (char)(tagChars[9] ^ 0x3d);
      tagChars[2] = (char)(tagChars[7] ^ 0x13);
      tagChars[5] = (char)(tagChars[2] ^ 5);
      tagChars[0] = (char)(tagChars[2] ^ 0x32);
      tagChars[11] = (char)(tagChars[7] ^ 0x1b);
      tagChars[12] = (char)(tagChars[11] ^ 5);
      tagChars[10] = (char)(tagChars[7] ^ 6);
      tagChars[4] = (char)(tagChars[11] ^ 0xc);
      tagChars[13] = (char)(tagChars[6] ^ 0x23);

      String tag = new String(tagChars).intern();

      // The warning text is seeded at index 43 and built over 49 characters in dependency order.
      char[] msgChars = new char[49];
      msgChars[43] = (char)(0xfffff980 ^ 0xfffff9a0);
      msgChars[0] = (char)(msgChars[43] ^ 0x43);
      msgChars[29] = (char)(msgChars[43] ^ 0x54);
      msgChars[46] = (char)(msgChars[43] ^ 0x50);
      msgChars[27] = (char)(msgChars[43] ^ 0x4d);
      msgChars[4] = (char)(msgChars[27] ^ 8);
      msgChars[8] = (char)(msgChars[4] ^ 0xc);
      msgChars[35] = (char)(msgChars[0] ^ 0x10);
      msgChars[9] = (char)(msgChars[29] ^ 7);
      msgChars[13] = (char)(msgChars[0] ^ 0xf);
      msgChars[11] = (char)(msgChars[8] ^ 7);
      msgChars[30] = (char)(msgChars[35] ^ 0xa);
      msgChars[22] = (char)(msgChars[4] ^ 4);
      msgChars[19] = (char)(msgChars[30] ^ 0xa);
      msgChars[32] = (char)(msgChars[43] ^ 0x4f);
      msgChars[21] = (char)(msgChars[32] ^ 0x21);
      msgChars[47] = (char)(msgChars[8] ^ 0x1d);
      msgChars[37] = (char)(msgChars[30] ^ 0x12);
      msgChars[25] = (char)(msgChars[46] ^ 0x50);
      msgChars[15] = (char)(msgChars[43] ^ 0);
      msgChars[39] = (char)(msgChars[46] ^ 9);
      msgChars[24] = (char)(msgChars[25] ^ 0x45);
      msgChars[28] = (char)(msgChars[35] ^ 3);
      msgChars[45] = (char)(msgChars[32] ^ 2);
      msgChars[23] = (char)(msgChars[4] ^ 8);
      msgChars[26] = (char)(msgChars[30] ^ 0x1c);
      msgChars[33] = (char)(msgChars[15] ^ 0x52);
      msgChars[6] = (char)(msgChars[8] ^ 0x1d);
      msgChars[40] = (char)(msgChars[26] ^ 0x45);
      msgChars[20] = (char)(msgChars[23] ^ 0x1d);
      msgChars[5] = (char)(msgChars[6] ^ 0xc);
      msgChars[41] = (char)(msgChars[47] ^ 0x1d);
      msgChars[31] = (char)(msgChars[5] ^ 0x58);
      msgChars[16] = (char)(msgChars[26] ^ 0xa);
      msgChars[48] = (char)(msgChars[31] ^ 0x59);
      msgChars[42] = (char)(msgChars[45] ^ 0x1e);
      msgChars[36] = (char)(msgChars[37] ^ 0x1b);
      msgChars[3] = (char)(msgChars[42] ^ 7);
      msgChars[17] = (char)(msgChars[15] ^ 0x52);
      msgChars[38] = (char)(msgChars[37] ^ 0xe);
      msgChars[18] = (char)(msgChars[9] ^ 0x53);
      msgChars[44] = (char)(msgChars[23] ^ 8);
      msgChars[34] = (char)(msgChars[5] ^ 0x58);
      msgChars[12] = (char)(msgChars[0] ^ 0x16);
      msgChars[10] = (char)(msgChars[31] ^ 0);
      msgChars[7] = (char)(msgChars[36] ^ 0x50);
      msgChars[2] = (char)(msgChars[13] ^ 2);
      msgChars[1] = (char)(msgChars[36] ^ 0x1f);
      msgChars[14] = (char)(msgChars[48] ^ 0x15);

      String message = new String(msgChars).intern();

      // Unlike getString there is no return value; the method just logs and skips the write.
      Logger2.warn(tag, message);
    } else {
      SharedPreferences preferences = getPreferences(context, spName);
      if (preferences != null) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // The write is synchronous, as in putLong, and the commit result is ignored.
        editor.commit();
      }
    }
  }

  // Returns every entry in the resolved file, keyed by name with values of their stored types.
  // This method does no argument checks, so a null context or empty spName reaches getPreferences
  // directly.
  public static Map<String, ?> getAllEntries(Context context, String spName)
  {
    return getPreferences(context, spName).getAll();
  }

  // Removes the given keys; an empty key list clears the whole file.
  public static void removeKeys(Context context, String spName, String... keys) {
    // One tag is built before the checks so that both warning branches can share it. It is seeded
    // at index 3.
    char[] tagChars = new char[14];
    tagChars[3] = (char)(0xffffd8d3 ^ 0xffffd8a1);
    tagChars[4] = (char)(tagChars[3] ^ 0x17);
    tagChars[7] = (char)(tagChars[4] ^ 0x17);
    tagChars[6] = (char)(tagChars[7] ^ 0x22);
    tagChars[11] = (char)(tagChars[4] ^ 0xc);
    tagChars[12] = (char)(tagChars[4] ^ 9);
    tagChars[9] = (char)(tagChars[7] ^ 0x27);
    tagChars[2] = (char)(tagChars[4] ^ 4);
    tagChars[0] = (char)(tagChars[7] ^ 0x21);
    tagChars[1] = (char)(tagChars[0] ^ 0x3b);
    tagChars[13] = (char)(tagChars[1] ^ 0x1b);
    tagChars[8] = (char)(tagChars[6] ^ 0x35);
    tagChars[10] = (char)(tagChars[6] ^ 0x24);
    tagChars[5] = (char)(tagChars[6] ^ 0x34);

    String tag = new String(tagChars).intern();

    // A null context or an empty file name stops the method before any file is resolved.
    if ((context == null) || (TextUtils.isEmpty(spName))) {
      // This 43-character message starts at index 13 and follows the same chained derivation.
      char[] msgChars = new char[43];
      msgChars[13] = (char)(0xffff8132 ^ 0xffff8142);
      msgChars[38] = (char)(msgChars[13] ^ 0);
      msgChars[1] = (char)(msgChars[13] ^ 0x1c);
      msgChars[27] = (char)(msgChars[38] ^ 2);
      msgChars[22] = (char)(msgChars[27] ^ 0x52);
      msgChars[35] = (char)(msgChars[22] ^ 0x54);
      msgChars[4] = (char)(msgChars[22] ^ 0x52);
      msgChars[23] = (char)(msgChars[13] ^ 0x15);
      msgChars[6] = (char)(msgChars[1] ^ 0xd);
      msgChars[30] = (char)(msgChars[13] ^ 0x1f);
      msgChars[18] = (char)(msgChars[27] ^ 0x17);
      msgChars[26] = (char)(msgChars[13] ^ 0x1f);
      msgChars[16] = (char)(msgChars[26] ^ 0xe);
      msgChars[32] = (char)(msgChars[1] ^ 0x18);
      msgChars[17] = (char)(msgChars[23] ^ 8);
      msgChars[24] = (char)(msgChars[6] ^ 0x13);
      msgChars[10] = (char)(msgChars[22] ^ 9);
      msgChars[28] = (char)(msgChars[35] ^ 0x5a);
      msgChars[36] = (char)(msgChars[35] ^ 0x58);
      msgChars[41] = (char)(msgChars[18] ^ 8);
      msgChars[33] = (char)(msgChars[17] ^ 8);
      msgChars[7] = (char)(msgChars[18] ^ 0x11);
      msgChars[31] = (char)(msgChars[27] ^ 0x1c);
      msgChars[20] = (char)(msgChars[38] ^ 0x15);
      msgChars[39] = (char)(msgChars[27] ^ 0x1c);
      msgChars[0] = (char)(msgChars[22] ^ 0x43);
      msgChars[9] = (char)(msgChars[22] ^ 8);
      msgChars[3] = (char)(msgChars[9] ^ 0x49);
      msgChars[2] = (char)(msgChars[0] ^ 6);
      msgChars[37] = (char)(msgChars[24] ^ 1);
      msgChars[34] = (char)(msgChars[10] ^ 0x51);
      msgChars[8] = (char)(msgChars[10] ^ 0x48);
      msgChars[15] = (char)(msgChars[9] ^ 0x5a);
      msgChars[42] = (char)(msgChars[17] ^ 8);
      msgChars[40] = (char)(msgChars[1] ^ 0xd);
      msgChars[21] = (char)(msgChars[33] ^ 0x17);
      msgChars[29] = (char)(msgChars[41] ^ 0xe);
      msgChars[25] = (char)(msgChars[28] ^ 0x5c);
      msgChars[11] = (char)(msgChars[21] ^ 0x48);
      msgChars[12] = (char)(msgChars[17] ^ 0x4d);
      msgChars[14] = (char)(msgChars[4] ^ 0x13);
      msgChars[19] = (char)(msgChars[9] ^ 0x5c);
      msgChars[5] = (char)(msgChars[21] ^ 0x36);

      String message = new String(msgChars).intern();

      Logger2.warn(tag, message);
      return;
    }
    // A null keys array is rejected with its own warning, so it never reaches the clear-all
    // branch.
    if (keys == null) {
      // This 52-character message is seeded at index 42 and built in the same chained order.
      char[] msgChars = new char[52];
      msgChars[42] = (char)(0xffffc460 ^ 0xffffc419);
      msgChars[8] = (char)(msgChars[42] ^ 0x18);
      msgChars[20] = (char)(msgChars[8] ^ 0x41);
      msgChars[45] = (char)(msgChars[42] ^ 0x10);
      msgChars[50] = (char)(msgChars[8] ^ 0xd);
      msgChars[0] = (char)(msgChars[45] ^ 0xa);
      msgChars[23] = (char)(msgChars[0] ^ 6);
      msgChars[26] = (char)(msgChars[42] ^ 0xd);
      msgChars[9] = (char)(msgChars[26] ^ 0x5c);
      msgChars[15] = (char)(msgChars[8] ^ 0x41);
      msgChars[31] = (char)(msgChars[45] ^ 0x49);
      msgChars[13] = (char)(msgChars[23] ^ 0x2b);
      msgChars[22] = (char)(msgChars[31] ^ 0x45);
      msgChars[40] = (char)(msgChars[13] ^ 0x25);
      msgChars[6] = (char)(msgChars[15] ^ 0x41);
      msgChars[39] = (char)(msgChars[50] ^ 0x40);
      msgChars[25] = (char)(msgChars[31] ^ 0);
      msgChars[36] = (char)(msgChars[13] ^ 0x3a);
      msgChars[16] = (char)(msgChars[15] ^ 0x44);
      msgChars[17] = (char)(msgChars[50] ^ 0xd);
      msgChars[34] = (char)(msgChars[0] ^ 0xf);
      msgChars[2] = (char)(msgChars[9] ^ 0x4d);
      msgChars[27] = (char)(msgChars[6] ^ 0xe);
      msgChars[12] = (char)(msgChars[45] ^ 0x49);
      msgChars[28] = (char)(msgChars[27] ^ 0x4f);
      msgChars[7] = (char)(msgChars[17] ^ 0x15);
      msgChars[49] = (char)(msgChars[31] ^ 0x55);
      msgChars[43] = (char)(msgChars[15] ^ 0x53);
      msgChars[37] = (char)(msgChars[34] ^ 9);
      msgChars[47] = (char)(msgChars[23] ^ 0x45);
      msgChars[19] = (char)(msgChars[6] ^ 0);
      msgChars[48] = (char)(msgChars[17] ^ 0xf);
      msgChars[32] = (char)(msgChars[16] ^ 0);
      msgChars[35] = (char)(msgChars[28] ^ 0x45);
      msgChars[33] = (char)(msgChars[34] ^ 9);
      msgChars[21] = (char)(msgChars[8] ^ 0xf);
      msgChars[11] = (char)(msgChars[28] ^ 0x1a);
      msgChars[44] = (char)(msgChars[8] ^ 0x41);
      msgChars[5] = (char)(msgChars[44] ^ 0x64);
      msgChars[14] = (char)(msgChars[50] ^ 3);
      msgChars[46] = (char)(msgChars[5] ^ 0x37);
      msgChars[29] = (char)(msgChars[21] ^ 0xc);
      msgChars[24] = (char)(msgChars[8] ^ 5);
      msgChars[1] = (char)(msgChars[19] ^ 0xd);
      msgChars[4] = (char)(msgChars[35] ^ 0x17);
      msgChars[18] = (char)(msgChars[11] ^ 0x4e);
      msgChars[38] = (char)(msgChars[24] ^ 0);
      msgChars[30] = (char)(msgChars[12] ^ 0x45);
      msgChars[41] = (char)(msgChars[19] ^ 4);
      msgChars[3] = (char)(msgChars[16] ^ 5);
      msgChars[10] = (char)(msgChars[14] ^ 0x46);
      msgChars[51] = (char)(msgChars[24] ^ 8);

      String message = new String(msgChars).intern();

      Logger2.warn(tag, message);
      return;
    }
    SharedPreferences preferences = getPreferences(context, spName);

    if (preferences != null) {
      SharedPreferences.Editor editor = preferences.edit();
      // A zero-length array means the whole file is cleared and committed. For example,
      // removeKeys(ctx, "f") with no keys empties every entry in the resolved file.
      if (keys.length == 0) {
        editor.clear();
        editor.commit();

        return;
      }

      // Each key is checked with contains before removal, and each removal is committed on its
      // own. If the same key appears twice, the first pass removes it, contains then returns
      // false, and the second pass does nothing.
      for (String entryKey : keys)
        if (preferences.contains(entryKey)) {
          editor.remove(entryKey);
          editor.commit();
        }
    }
  }
}
