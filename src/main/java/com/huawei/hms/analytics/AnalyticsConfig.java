/*
 * Binds a tag to its analytics configuration state in the process-wide AnalyticsInstance. The
 * constructor reads the tag's stored enable flag into the shared ConfigEntry, with true as the
 * default when nothing is stored. setReportPolicy replaces that entry's extraParams with a
 * one-entry map. The static recordEvent describes a tag's configuration as a map of string arrays.
 * It gives the site and service URLs when the config manager knows the tag, and otherwise it logs
 * and returns a single fallback entry.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.framework.config.IConfig;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsConfig extends BaseComponent {

    /**
     * Looks up the IConfig for the tag in core.configManager and returns a new HashMap on each
     * call. With a config the map holds two entries. Without one it holds a single entry whose
     * value depends on FlagRegistry.
     */
    public static Map<String, String[]> recordEvent(String str) {
        IConfig config = AnalyticsInstance.getInstance().core.configManager.getConfig(str);
        Map<String, String[]> hashMap = new HashMap();
        // An unknown tag does not throw. It goes down the logging and fallback path instead.
        if (config == null) {
            // String.valueOf turns a null tag into "null", so the concat below cannot fail on
            // null.
            String suffix = String.valueOf(str);
            // A 48-character message built from a chain of XOR steps in which each slot depends on
            // a constant or an earlier slot. The tag is appended to it for the HiLog.i call.
            char[] messageChars = new char[48];
            messageChars[6] = (char) (0xffffdb34 ^ 0xffffdb40);
            messageChars[9] = (char) (messageChars[6] ^ 0x1a);
            messageChars[19] = (char) (messageChars[6] ^ 0x54);
            messageChars[2] = (char) (messageChars[6] ^ 0x11);
            messageChars[0] = (char) (messageChars[9] ^ 0x3a);
            messageChars[30] = (char) (messageChars[2] ^ 2);
            messageChars[17] = (char) (messageChars[9] ^ 6);
            messageChars[10] = (char) (messageChars[2] ^ 3);
            messageChars[26] = (char) (messageChars[10] ^ 0x12);
            messageChars[24] = (char) (messageChars[0] ^ 0x31);
            messageChars[35] = (char) (messageChars[2] ^ 0xb);
            messageChars[22] = (char) (messageChars[0] ^ 0x26);
            messageChars[14] = (char) (messageChars[2] ^ 0xa);
            messageChars[20] = (char) (messageChars[19] ^ 0x43);
            messageChars[42] = (char) (messageChars[0] ^ 0x32);
            messageChars[12] = (char) (messageChars[42] ^ 0x46);
            messageChars[15] = (char) (messageChars[35] ^ 0x4e);
            messageChars[39] = (char) (messageChars[12] ^ 0x42);
            messageChars[44] = (char) (messageChars[39] ^ 0x17);
            messageChars[21] = (char) (messageChars[19] ^ 0x55);
            messageChars[33] = (char) (messageChars[26] ^ 0x15);
            messageChars[16] = (char) (messageChars[44] ^ 1);
            messageChars[32] = (char) (messageChars[20] ^ 0);
            messageChars[8] = (char) (messageChars[26] ^ 0x3d);
            messageChars[13] = (char) (messageChars[33] ^ 0x15);
            messageChars[23] = (char) (messageChars[44] ^ 7);
            messageChars[4] = (char) (messageChars[32] ^ 0x10);
            messageChars[1] = (char) (messageChars[0] ^ 0x3c);
            messageChars[25] = (char) (messageChars[39] ^ 0xc);
            messageChars[45] = (char) (messageChars[42] ^ 8);
            messageChars[37] = (char) (messageChars[20] ^ 0x17);
            messageChars[31] = (char) (messageChars[33] ^ 0x41);
            messageChars[40] = (char) (messageChars[42] ^ 3);
            messageChars[3] = (char) (messageChars[23] ^ 0x52);
            messageChars[43] = (char) (messageChars[40] ^ 0xa);
            messageChars[47] = (char) (messageChars[17] ^ 0x46);
            messageChars[36] = (char) (messageChars[30] ^ 8);
            messageChars[28] = (char) (messageChars[6] ^ 0);
            messageChars[34] = (char) (messageChars[23] ^ 0x1c);
            messageChars[46] = (char) (messageChars[44] ^ 0x11);
            messageChars[41] = (char) (messageChars[26] ^ 0x54);
            messageChars[27] = (char) (messageChars[22] ^ 0x52);
            messageChars[11] = (char) (messageChars[36] ^ 0);
            messageChars[29] = (char) (messageChars[6] ^ 0x15);
            messageChars[7] = (char) (messageChars[36] ^ 0xa);
            messageChars[5] = (char) (messageChars[15] ^ 0x49);
            messageChars[18] = (char) (messageChars[4] ^ 0x16);
            messageChars[38] = (char) (messageChars[20] ^ 0x43);
            String message = new String(messageChars).intern().concat(suffix);
            // The log tag is a 19-character string built with the same XOR chaining.
            char[] tagChars = new char[19];
            tagChars[12] = (char) (0x45bd ^ 0x45d3);
            tagChars[2] = (char) (tagChars[12] ^ 0x1a);
            tagChars[7] = (char) (tagChars[2] ^ 0);
            tagChars[10] = (char) (tagChars[12] ^ 0);
            tagChars[3] = (char) (tagChars[7] ^ 0x11);
            tagChars[9] = (char) (tagChars[10] ^ 1);
            tagChars[15] = (char) (tagChars[10] ^ 0xf);
            tagChars[18] = (char) (tagChars[7] ^ 0x11);
            tagChars[13] = (char) (tagChars[9] ^ 0x1c);
            tagChars[0] = (char) (tagChars[15] ^ 8);
            tagChars[8] = (char) (tagChars[2] ^ 0x1d);
            tagChars[5] = (char) (tagChars[3] ^ 4);
            tagChars[14] = (char) (tagChars[0] ^ 0x1d);
            tagChars[6] = (char) (tagChars[18] ^ 6);
            tagChars[1] = (char) (tagChars[2] ^ 0x1a);
            tagChars[4] = (char) (tagChars[6] ^ 0x11);
            tagChars[17] = (char) (tagChars[18] ^ 6);
            tagChars[11] = (char) (tagChars[1] ^ 0x27);
            tagChars[16] = (char) (tagChars[6] ^ 0xd);
            HiLog.i(new String(tagChars).intern(), message);
            String str2;
            // The only thing the fallback varies on is whether FlagRegistry has a cached flag for
            // this tag. A null cache result picks the first fixed 4-character value, and anything
            // else picks the second.
            if (FlagRegistry.getCachedFlag(str) == null) {
                char[] valueChars = new char[4];
                valueChars[1] = (char) (0xffffe67e ^ 0xffffe64f);
                valueChars[3] = (char) (valueChars[1] ^ 1);
                valueChars[0] = (char) (valueChars[3] ^ 0x1d);
                valueChars[2] = (char) (valueChars[1] ^ 1);
                str2 = new String(valueChars).intern();
            } else {
                char[] valueChars = new char[4];
                valueChars[3] = (char) (0xffff8d32 ^ 0xffff8d03);
                valueChars[1] = (char) (valueChars[3] ^ 0);
                valueChars[2] = (char) (valueChars[1] ^ 1);
                valueChars[0] = (char) (valueChars[3] ^ 0x1c);
                str2 = new String(valueChars).intern();
            }
            // This 9-character key is the only key in the fallback map. Its value is a one-element
            // array holding the choice made above.
            char[] keyChars = new char[9];
            keyChars[3] = (char) (0x7caf ^ 0x7cc0);
            keyChars[6] = (char) (keyChars[3] ^ 0);
            keyChars[2] = (char) (keyChars[6] ^ 0x1d);
            keyChars[0] = (char) (keyChars[6] ^ 0xa);
            keyChars[7] = (char) (keyChars[2] ^ 0x16);
            keyChars[4] = (char) (keyChars[6] ^ 0x1d);
            keyChars[5] = (char) (keyChars[6] ^ 0x2c);
            keyChars[1] = (char) (keyChars[0] ^ 0x17);
            keyChars[8] = (char) (keyChars[6] ^ 0xa);
            hashMap.put(new String(keyChars).intern(), new String[]{str2});
            return hashMap;
        }
        // The site value is wrapped in a one-element array so that it fits the map's String[]
        // value type, which the service URLs entry shares.
        String[] sites = {config.getSite()};
        // The key for the site entry is four characters long and is derived by XOR from a single
        // constant.
        char[] siteKeyChars = new char[4];
        siteKeyChars[3] = (char) (0xffff83c6 ^ 0xffff83a3);
        siteKeyChars[0] = (char) (siteKeyChars[3] ^ 0x16);
        siteKeyChars[1] = (char) (siteKeyChars[0] ^ 0x1a);
        siteKeyChars[2] = (char) (siteKeyChars[1] ^ 0x1d);
        hashMap.put(new String(siteKeyChars).intern(), sites);
        char[] urlKeyChars = new char[4];
        urlKeyChars[0] = (char) (0x282 ^ 0x2f7);
        urlKeyChars[1] = (char) (urlKeyChars[0] ^ 7);
        urlKeyChars[2] = (char) (urlKeyChars[1] ^ 0x1e);
        urlKeyChars[3] = (char) (urlKeyChars[1] ^ 1);
        // getServiceUrls() goes into the map as returned. A second 4-character key keeps it apart
        // from the site entry.
        hashMap.put(new String(urlKeyChars).intern(), config.getServiceUrls());
        return hashMap;
    }

    /**
     * Calls the base component with the context and tag, then stores the result of
     * AnalyticsUtils.build(tag) in configRef. Last, it sets the shared entry's enabled field from
     * persistent storage. A component built this way starts with the last value saved for the tag,
     * or true on first use.
     */
    public AnalyticsConfig(Context context, String str) throws DaoManager.DaoInitException {
        super(context, str);
        this.configRef = AnalyticsUtils.build(str);
        ConfigEntry entry = AnalyticsInstance.getInstance().getEntry(str);
        // As in recordEvent, a null tag becomes "null" here, so the key is still built and still
        // looked up.
        String suffix = String.valueOf(str);
        // The key prefix is 20 characters long, and each character comes from an earlier one by
        // XOR. The tag is then appended, which gives one stored flag for each tag.
        char[] keyChars = new char[20];
        keyChars[1] = (char) (0x76e2 ^ 0x7691);
        keyChars[16] = (char) (keyChars[1] ^ 0x11);
        keyChars[9] = (char) (keyChars[1] ^ 0x1a);
        keyChars[12] = (char) (keyChars[1] ^ 0x2c);
        keyChars[8] = (char) (keyChars[1] ^ 7);
        keyChars[3] = (char) (keyChars[8] ^ 0x15);
        keyChars[0] = (char) (keyChars[8] ^ 0x1d);
        keyChars[11] = (char) (keyChars[9] ^ 0x1a);
        keyChars[5] = (char) (keyChars[1] ^ 0x12);
        keyChars[13] = (char) (keyChars[1] ^ 0x16);
        keyChars[6] = (char) (keyChars[0] ^ 5);
        keyChars[2] = (char) (keyChars[11] ^ 0x2c);
        keyChars[15] = (char) (keyChars[11] ^ 0x12);
        keyChars[10] = (char) (keyChars[8] ^ 0x17);
        keyChars[14] = (char) (keyChars[10] ^ 0xd);
        keyChars[18] = (char) (keyChars[3] ^ 4);
        keyChars[7] = (char) (keyChars[8] ^ 0xd);
        keyChars[19] = (char) (keyChars[14] ^ 0xa);
        keyChars[4] = (char) (keyChars[1] ^ 0x1d);
        keyChars[17] = (char) (keyChars[4] ^ 2);
        String key = new String(keyChars).intern().concat(suffix);
        // A 9-character name passed as the second argument of EventSender.getBoolean, just before
        // the key.
        char[] nameChars = new char[9];
        nameChars[4] = (char) (0x204d ^ 0x202c);
        nameChars[5] = (char) (nameChars[4] ^ 0xd);
        nameChars[0] = (char) (nameChars[5] ^ 0xb);
        nameChars[1] = (char) (nameChars[5] ^ 0);
        nameChars[7] = (char) (nameChars[4] ^ 0x17);
        nameChars[8] = (char) (nameChars[7] ^ 0x44);
        nameChars[6] = (char) (nameChars[4] ^ 0x3e);
        nameChars[3] = (char) (nameChars[7] ^ 0x14);
        nameChars[2] = (char) (nameChars[4] ^ 0xe);
        // restore the stored enable state of this instance, enabled by default
        entry.enabled = EventSender.getBoolean(context, new String(nameChars).intern(), key, true);
    }

    /**
     * A null or empty policy is ignored, and any existing extraParams stay as they are.
     */
    public final void setReportPolicy(String str) {
        if (!TextUtils.isEmpty(str)) {
            // This is a fresh map holding one entry, built from a 14-character key and the policy
            // string.
            Map hashMap = new HashMap();
            char[] keyChars = new char[14];
            keyChars[10] = (char) (0x7d23 ^ 0x7d55);
            keyChars[11] = (char) (keyChars[10] ^ 0x1f);
            keyChars[12] = (char) (keyChars[10] ^ 0x15);
            keyChars[7] = (char) (keyChars[12] ^ 0x10);
            keyChars[4] = (char) (keyChars[11] ^ 0xd);
            keyChars[13] = (char) (keyChars[4] ^ 1);
            keyChars[8] = (char) (keyChars[12] ^ 6);
            keyChars[6] = (char) (keyChars[7] ^ 0x5e);
            keyChars[0] = (char) (keyChars[13] ^ 0xd);
            keyChars[1] = (char) (keyChars[11] ^ 8);
            keyChars[2] = (char) (keyChars[1] ^ 0x4c);
            keyChars[5] = (char) (keyChars[8] ^ 0xe);
            keyChars[9] = (char) (keyChars[4] ^ 0x16);
            keyChars[3] = (char) (keyChars[9] ^ 1);
            hashMap.put(new String(keyChars).intern(), str);
            // Assigning the map replaces the entry's extraParams rather than merging into them, so
            // any earlier entries in extraParams are dropped.
            AnalyticsInstance.getInstance().getEntry(this.tag).extraParams = hashMap;
        }
    }
}
