package com.dortevik.revelocksdklib.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.dortevik.revelocksdklib.utils.DeviceInfo2;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.syswrap.SecureSettings;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Collects device identifiers: enabled input method ids, a value looked up by reflection, and a
 * secure-setting value that is cached after the first non-null read.
 */
@Injectable
class DeviceIdProvider {
    private static final String[] LOOKUP_KEYS;
    private String cachedSecureValue;
    private final Context context;
    private final SecureSettings secureSettings;

    // The lookup keys are assembled from encoded character arrays at class load
    static {
        // Every key is built from a fixed seed expression. Changing any operand changes every
        // character of that key.
        String[] keys = new String[4];
        char[] thirdChars = thirdLookupKeyChars(1447608890 - 1317019584 + 38);
        String third = new String(thirdChars).intern();
        char[] fourthChars = fourthLookupKeyChars(117 - 231369644 ^ 0xaa3f78fa);
        String fourth = new String(fourthChars).intern();
        char[] firstChars = firstLookupKeyChars(65 - 1043975298 ^ 0xfe7854a3);
        keys[0] = new String(firstChars).intern();
        char[] secondChars = secondLookupKeyChars(-77 - 87848566 ^ 0xa25f4cb7);
        keys[1] = new String(secondChars).intern();
        keys[2] = third;
        keys[3] = fourth;
        // The array order is the lookup priority in getSerialNumber: index 0 is tried first.
        LOOKUP_KEYS = keys;
    }

    @Inject
    public DeviceIdProvider(Context context,
                            SecureSettings secureSettings) {

        this.context = context;
        this.secureSettings = secureSettings;
    }

    /**
     * Returns one id per enabled input method, in the manager's list order. An empty list gives an
     * empty array. A null manager from getSystemService would throw here.
     */
    public String[] getEnabledInputMethodIds() {
        char[] serviceName = new char[12];
        // Each element is derived from one already assigned, so the assignment order matters. A
        // line moved above its source would read a zero char.
        serviceName[7] = (char) (0xffffdce9 ^ 0xffffdc8c);
        serviceName[1] = (char) (serviceName[7] ^ 0xb);
        serviceName[8] = (char) (serviceName[7] ^ 0x11);
        serviceName[11] = (char) (serviceName[1] ^ 0xa);
        serviceName[10] = (char) (serviceName[8] ^ 0x1b);
        serviceName[4] = (char) (serviceName[10] ^ 0x1b);
        serviceName[3] = (char) (serviceName[4] ^ 1);
        serviceName[0] = (char) (serviceName[3] ^ 0x1c);
        serviceName[5] = (char) (serviceName[3] ^ 0x2a);
        serviceName[9] = (char) (serviceName[4] ^ 0x1c);
        serviceName[2] = (char) (serviceName[9] ^ 0x18);
        serviceName[6] = (char) (serviceName[8] ^ 0x19);
        // Uses the application context, so the lookup does not depend on this context's lifecycle.
        InputMethodManager imeManager = (InputMethodManager) context.getApplicationContext().getSystemService(new String(serviceName).intern());
        List<InputMethodInfo> imis = imeManager.getEnabledInputMethodList();
        String[] out = new String[imis.size()];
        for (int i = 0; i < imis.size(); i++) {
            InputMethodInfo imi = imis.get(i);
            out[i] = imi.getId();
        }
        return out;
    }

    /**
     * Tries each lookup key in order, and the first non-empty result wins. Otherwise it falls back
     * to Build.SERIAL. Never returns an empty string. Any reflection or cast failure yields null.
     */
    @SuppressLint("HardwareIds")
    public String getSerialNumber() {
        String res = null;
        try {
            char[] className = classNameChars(336132326 + 845400795 - 41);
            Class lookupClass = Class.forName(new String(className).intern());
            char[] methodName = new char[3];
            methodName[2] = (char) (0xffffd897 ^ 0xffffd8e3);
            methodName[1] = (char) (methodName[2] ^ 0x11);
            methodName[0] = (char) (methodName[1] ^ 2);
            Method lookupMethod = lookupClass.getMethod(new String(methodName).intern(), String.class);
            String value = null;
            for (String key : LOOKUP_KEYS) {
                // The receiver is ignored because invoke ignores it for static methods. An
                // instance method here would throw and end in null.
                value = (String) lookupMethod.invoke(lookupClass, key);
                if (!isEmpty(value)) {
                    break;
                }
            }

            if (isEmpty(value)) {
                value = Build.SERIAL;
            }

            char[] excludedValue = new char[7];
            excludedValue[2] = (char) (0x3a11 ^ 0x3a7a);
            excludedValue[3] = (char) (excludedValue[2] ^ 5);
            excludedValue[0] = (char) (excludedValue[2] ^ 0x1e);
            excludedValue[1] = (char) (excludedValue[0] ^ 0x1b);
            excludedValue[6] = (char) (excludedValue[0] ^ 0x1b);
            excludedValue[5] = (char) (excludedValue[1] ^ 0x19);
            excludedValue[4] = (char) (excludedValue[0] ^ 0x1a);
            // An empty result and the excluded value are both reported as absent.
            if (isEmpty(value) || new String(excludedValue).intern().equals(value)) {
                res = null;
            } else {
                res = value;
            }
        } catch (Exception ignored) {
        }
        return res;
    }

    /**
     * Only a non-null result is cached, so a null is read again on the next call. The method is
     * not synchronized, so concurrent first calls may each read the setting.
     */
    @SuppressLint("HardwareIds")
    public String getSecureSettingValue() {
        if (cachedSecureValue != null) return cachedSecureValue;
        char[] key = new char[10];
        key[1] = (char) (0xffff96d7 ^ 0xffff96b9);
        key[4] = (char) (key[1] ^ 1);
        key[7] = (char) (key[1] ^ 0x31);
        key[5] = (char) (key[1] ^ 7);
        key[3] = (char) (key[1] ^ 0x1c);
        key[2] = (char) (key[7] ^ 0x3b);
        key[6] = (char) (key[7] ^ 0x3b);
        key[9] = (char) (key[4] ^ 0xb);
        key[8] = (char) (key[1] ^ 7);
        key[0] = (char) (key[9] ^ 5);
        cachedSecureValue = DeviceInfo2.sanitize(this.secureSettings.getSecureString(context.getContentResolver(), new String(key).intern()));
        return cachedSecureValue;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The (char) cast keeps only the low 16 bits of the XOR, so the high bits of the seed have no
     * effect. The same rule applies to every decoder below.
     */
    private static char[] fourthLookupKeyChars(int seed) {
        char[] chars = new char[16];
        chars[12] = (char) (0xffffec5e ^ seed);
        chars[15] = (char) (chars[12] ^ 0x1f);
        chars[9] = (char) (chars[12] ^ 1);
        chars[0] = (char) (chars[9] ^ 0x1f);
        chars[4] = (char) (chars[12] ^ 0x1e);
        chars[2] = (char) (chars[0] ^ 0);
        chars[6] = (char) (chars[4] ^ 1);
        chars[14] = (char) (chars[6] ^ 0x17);
        chars[5] = (char) (chars[6] ^ 0x17);
        chars[7] = (char) (chars[0] ^ 0x1a);
        chars[11] = (char) (chars[14] ^ 0x10);
        chars[1] = (char) (chars[9] ^ 0x15);
        chars[13] = (char) (chars[6] ^ 0x10);
        chars[3] = (char) (chars[9] ^ 0x42);
        chars[8] = (char) (chars[9] ^ 0xd);
        chars[10] = (char) (chars[3] ^ 0x40);
        return chars;
    }

    private static char[] firstLookupKeyChars(int seed) {
        char[] chars = new char[7];
        chars[1] = (char) (0x676f ^ seed);
        chars[0] = (char) (chars[1] ^ 0x14);
        chars[5] = (char) (chars[1] ^ 0x1d);
        chars[3] = (char) (chars[0] ^ 0x49);
        chars[6] = (char) (chars[5] ^ 0x5f);
        chars[4] = (char) (chars[6] ^ 0x42);
        chars[2] = (char) (chars[3] ^ 0x43);
        return chars;
    }

    /**
     * Unlike the key decoders, this one is an instance method. It follows the same rule: each
     * element is read only after its source element is assigned.
     */
    private char[] classNameChars(int seed) {
        char[] chars = new char[27];
        chars[25] = (char) (0xffffc3fd ^ seed);
        chars[11] = (char) (chars[25] ^ 0x36);
        chars[13] = (char) (chars[11] ^ 0x20);
        chars[24] = (char) (chars[13] ^ 0x1a);
        chars[14] = (char) (chars[25] ^ 0x11);
        chars[26] = (char) (chars[14] ^ 7);
        chars[6] = (char) (chars[26] ^ 0x17);
        chars[3] = (char) (chars[11] ^ 0x21);
        chars[17] = (char) (chars[14] ^ 0x24);
        chars[8] = (char) (chars[13] ^ 0x1c);
        chars[5] = (char) (chars[13] ^ 0x1a);
        chars[0] = (char) (chars[26] ^ 0x12);
        chars[9] = (char) (chars[0] ^ 0x12);
        chars[23] = (char) (chars[13] ^ 7);
        chars[10] = (char) (chars[3] ^ 0x5c);
        chars[1] = (char) (chars[14] ^ 0x1a);
        chars[22] = (char) (chars[10] ^ 0x5c);
        chars[16] = (char) (chars[23] ^ 0x19);
        chars[20] = (char) (chars[6] ^ 0x14);
        chars[2] = (char) (chars[1] ^ 0xa);
        chars[19] = (char) (chars[8] ^ 0);
        chars[12] = (char) (chars[5] ^ 0x10);
        chars[7] = (char) (chars[6] ^ 0x4a);
        chars[21] = (char) (chars[19] ^ 0xa);
        chars[15] = (char) (chars[2] ^ 1);
        chars[4] = (char) (chars[0] ^ 0xe);
        chars[18] = (char) (chars[11] ^ 0x21);
        return chars;
    }

    private static char[] secondLookupKeyChars(int seed) {
        char[] chars = new char[16];
        chars[12] = (char) (0xffffc5e7 ^ seed);
        chars[15] = (char) (chars[12] ^ 0x1f);
        chars[9] = (char) (chars[12] ^ 1);
        chars[14] = (char) (chars[12] ^ 8);
        chars[8] = (char) (chars[14] ^ 4);
        chars[1] = (char) (chars[12] ^ 4);
        chars[2] = (char) (chars[12] ^ 1);
        chars[11] = (char) (chars[9] ^ 0x19);
        chars[5] = (char) (chars[14] ^ 0);
        chars[7] = (char) (chars[14] ^ 0xc);
        chars[13] = (char) (chars[5] ^ 7);
        chars[0] = (char) (chars[13] ^ 0x10);
        chars[6] = (char) (chars[0] ^ 0);
        chars[4] = (char) (chars[7] ^ 0x1a);
        chars[3] = (char) (chars[9] ^ 0x42);
        chars[10] = (char) (chars[8] ^ 0xf);
        return chars;
    }

    private static char[] thirdLookupKeyChars(int seed) {
        char[] chars = new char[11];
        chars[3] = (char) (0xffffa2d3 ^ seed);
        chars[8] = (char) (chars[3] ^ 0x1f);
        chars[6] = (char) (chars[8] ^ 5);
        chars[5] = (char) (chars[8] ^ 0x1e);
        chars[0] = (char) (chars[3] ^ 1);
        chars[1] = (char) (chars[5] ^ 0x1d);
        chars[9] = (char) (chars[5] ^ 0x1c);
        chars[7] = (char) (chars[0] ^ 0x13);
        chars[4] = (char) (chars[7] ^ 4);
        chars[2] = (char) (chars[6] ^ 0x47);
        chars[10] = (char) (chars[2] ^ 0x41);
        return chars;
    }
}
