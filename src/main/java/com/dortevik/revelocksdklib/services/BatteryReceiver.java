package com.dortevik.revelocksdklib.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Battery readings live in static fields, so every instance reports the latest broadcast any
 * instance received. Until the first one arrives the numbers read -1 and the text fields read
 * "UNKNOWN".
 */
@Injectable
class BatteryReceiver extends ReceiverRegistration {

    private static float batteryPercent = -1;
    private static float batteryTemperature = -1;
    private static int batteryVoltage = -1;
    private static String batteryStatus = "UNKNOWN";
    private static String batteryHealth = "UNKNOWN";
    private static String batteryTechnology = "UNKNOWN";

    /**
     * All exceptions are swallowed so a malformed broadcast never escapes onReceive. Fields
     * assigned before the failing read keep their new values, while later ones keep the previous
     * reading.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                updateFromIntent(intent);
            } catch (Exception e) {
                // no-op
            }
        }
    };

    @Inject
    public BatteryReceiver(HandlerExecutor executor, Context context) {
        // The seed is a constant expression folded at compile time (777596944). Only its low 16
        // bits matter, because buildKeyChars XORs it into a char. Changing those bits changes
        // every character of the registration string.
        super(context, executor, new String(buildKeyChars(1881265183 - 1103668362 + 123)).intern());
    }

    /**
     * Codes 1 to 7 each map to a fixed interned string. Any other code, including the -1 used when
     * the status extra is missing, falls to the default text.
     */
    private String statusText(int code) {
        switch (code) {
            case 1: {
                char[] chars = new char[7];
                chars[0] = (char) (0x506f ^ 0x503a);
                chars[1] = (char) (chars[0] ^ 0x1b);
                chars[6] = (char) (chars[0] ^ 0x1b);
                chars[5] = (char) (chars[6] ^ 0x19);
                chars[2] = (char) (chars[5] ^ 0x1c);
                chars[4] = (char) (chars[0] ^ 0x1a);
                chars[3] = (char) (chars[2] ^ 5);
                return new String(chars).intern();
            }
            case 2: {
                char[] chars = new char[4];
                chars[2] = (char) (0xffff8cce ^ 0xffff8c81);
                chars[0] = (char) (chars[2] ^ 8);
                chars[3] = (char) (chars[0] ^ 3);
                chars[1] = (char) (chars[2] ^ 0);
                return new String(chars).intern();
            }
            case 3: {
                char[] chars = new char[9];
                chars[1] = (char) (0x59f9 ^ 0x59af);
                chars[2] = (char) (chars[1] ^ 0x13);
                chars[0] = (char) (chars[1] ^ 0x19);
                chars[8] = (char) (chars[2] ^ 0x11);
                chars[5] = (char) (chars[2] ^ 0xd);
                chars[6] = (char) (chars[1] ^ 0x13);
                chars[3] = (char) (chars[8] ^ 6);
                chars[4] = (char) (chars[2] ^ 0x1a);
                chars[7] = (char) (chars[8] ^ 0x15);
                return new String(chars).intern();
            }
            case 4: {
                char[] chars = new char[4];
                chars[2] = (char) (0xffffcc26 ^ 0xffffcc67);
                chars[0] = (char) (chars[2] ^ 5);
                chars[1] = (char) (chars[0] ^ 1);
                chars[3] = (char) (chars[2] ^ 5);
                return new String(chars).intern();
            }
            case 5: {
                char[] chars = new char[12];
                chars[11] = (char) (0x4c63 ^ 0x4c26);
                chars[1] = (char) (chars[11] ^ 0x13);
                chars[8] = (char) (chars[11] ^ 0x11);
                chars[0] = (char) (chars[11] ^ 0xa);
                chars[7] = (char) (chars[11] ^ 9);
                chars[4] = (char) (chars[0] ^ 0x10);
                chars[5] = (char) (chars[1] ^ 0);
                chars[6] = (char) (chars[1] ^ 0x19);
                chars[3] = (char) (chars[7] ^ 0x1e);
                chars[9] = (char) (chars[8] ^ 0x15);
                chars[2] = (char) (chars[11] ^ 0);
                chars[10] = (char) (chars[1] ^ 0x11);
                return new String(chars).intern();
            }
            case 6: {
                char[] chars = new char[19];
                chars[3] = (char) (0x5a35 ^ 0x5a65);
                chars[17] = (char) (chars[3] ^ 2);
                chars[6] = (char) (chars[17] ^ 0x1b);
                chars[9] = (char) (chars[3] ^ 0x15);
                chars[1] = (char) (chars[9] ^ 0xb);
                chars[8] = (char) (chars[9] ^ 0xc);
                chars[13] = (char) (chars[17] ^ 0x13);
                chars[0] = (char) (chars[3] ^ 5);
                chars[5] = (char) (chars[13] ^ 2);
                chars[2] = (char) (chars[1] ^ 0x1d);
                chars[7] = (char) (chars[9] ^ 3);
                chars[4] = (char) (chars[7] ^ 3);
                chars[10] = (char) (chars[0] ^ 0x11);
                chars[14] = (char) (chars[6] ^ 0);
                chars[18] = (char) (chars[7] ^ 3);
                chars[12] = (char) (chars[10] ^ 2);
                chars[16] = (char) (chars[18] ^ 0x10);
                chars[15] = (char) (chars[6] ^ 5);
                chars[11] = (char) (chars[5] ^ 0x1c);
                return new String(chars).intern();
            }
            case 7: {
                char[] chars = new char[4];
                chars[3] = (char) (0x495b ^ 0x491f);
                chars[1] = (char) (chars[3] ^ 0xb);
                chars[0] = (char) (chars[3] ^ 7);
                chars[2] = (char) (chars[3] ^ 8);
                return new String(chars).intern();
            }
            default: {
                char[] chars = new char[14];
                chars[9] = (char) (0xffff8787 ^ 0xffff87c2);
                chars[7] = (char) (chars[9] ^ 0x1a);
                chars[2] = (char) (chars[7] ^ 0x14);
                chars[10] = (char) (chars[2] ^ 0xa);
                chars[6] = (char) (chars[7] ^ 0x11);
                chars[3] = (char) (chars[10] ^ 0xf);
                chars[12] = (char) (chars[6] ^ 0x1a);
                chars[0] = (char) (chars[10] ^ 0x14);
                chars[11] = (char) (chars[2] ^ 7);
                chars[5] = (char) (chars[10] ^ 0x16);
                chars[1] = (char) (chars[10] ^ 0xf);
                chars[13] = (char) (chars[6] ^ 6);
                chars[8] = (char) (chars[6] ^ 6);
                chars[4] = (char) (chars[2] ^ 4);
                return new String(chars).intern();
            }
        }
    }

    /**
     * Only codes 2 to 5 have their own text. Code 1, the -1 used for a missing health extra, and
     * any other value all return the default string.
     */
    private String healthText(int code) {
        switch (code) {
            case 2: {
                char[] chars = new char[8];
                chars[4] = (char) (0xffffbad5 ^ 0xffffba92);
                chars[2] = (char) (chars[4] ^ 6);
                chars[0] = (char) (chars[4] ^ 4);
                chars[5] = (char) (chars[2] ^ 8);
                chars[1] = (char) (chars[4] ^ 0xf);
                chars[3] = (char) (chars[0] ^ 0x11);
                chars[7] = (char) (chars[1] ^ 0xf);
                chars[6] = (char) (chars[4] ^ 9);
                return new String(chars).intern();
            }
            case 3: {
                char[] chars = new char[11];
                chars[7] = (char) (0xffffa05c ^ 0xffffa01b);
                chars[8] = (char) (chars[7] ^ 0xe);
                chars[2] = (char) (chars[7] ^ 0x14);
                chars[0] = (char) (chars[2] ^ 0x17);
                chars[3] = (char) (chars[7] ^ 4);
                chars[9] = (char) (chars[7] ^ 9);
                chars[1] = (char) (chars[7] ^ 0xe);
                chars[6] = (char) (chars[9] ^ 0x1c);
                chars[4] = (char) (chars[0] ^ 0xc);
                chars[5] = (char) (chars[1] ^ 8);
                chars[10] = (char) (chars[9] ^ 9);
                return new String(chars).intern();
            }
            case 4: {
                char[] chars = new char[12];
                chars[7] = (char) (0x341a ^ 0x3448);
                chars[3] = (char) (chars[7] ^ 0xd);
                chars[9] = (char) (chars[7] ^ 0x1b);
                chars[0] = (char) (chars[7] ^ 0x1c);
                chars[10] = (char) (chars[3] ^ 0x11);
                chars[2] = (char) (chars[3] ^ 0xb);
                chars[4] = (char) (chars[9] ^ 0xa);
                chars[8] = (char) (chars[9] ^ 0xe);
                chars[6] = (char) (chars[10] ^ 0xf);
                chars[5] = (char) (chars[9] ^ 1);
                chars[1] = (char) (chars[0] ^ 1);
                chars[11] = (char) (chars[8] ^ 0);
                return new String(chars).intern();
            }
            case 5: {
                char[] chars = new char[4];
                chars[3] = (char) (0x2cf0 ^ 0x2cbc);
                chars[0] = (char) (chars[3] ^ 0xa);
                chars[2] = (char) (chars[0] ^ 0xa);
                chars[1] = (char) (chars[2] ^ 0x19);
                return new String(chars).intern();
            }
            default: {
                char[] chars = new char[7];
                chars[0] = (char) (0xffff8316 ^ 0xffff8343);
                chars[3] = (char) (chars[0] ^ 0x1b);
                chars[2] = (char) (chars[0] ^ 0x1e);
                chars[5] = (char) (chars[3] ^ 0x19);
                chars[4] = (char) (chars[3] ^ 1);
                chars[1] = (char) (chars[3] ^ 0);
                chars[6] = (char) (chars[0] ^ 0x1b);
                return new String(chars).intern();
            }
        }
    }

    /**
     * This and createReceiver return the same field, so every caller gets the one receiver object.
     */
    BroadcastReceiver getReceiver() {
        return receiver;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public float getBatteryPercent() {
        return batteryPercent;
    }

    public String getBatteryHealth() {
        return batteryHealth;
    }

    public String getBatteryTechnology() {
        return batteryTechnology;
    }

    public float getBatteryTemperature() {
        return batteryTemperature;
    }

    public int getBatteryVoltage() {
        return batteryVoltage;
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return receiver;
    }

    /**
     * Missing int extras default to -1. Each key is rebuilt on every broadcast rather than cached.
     */
    private void updateFromIntent(Intent intent) {
        char[] scaleKey = new char[5];
        scaleKey[3] = (char) (0xffffa46d ^ 0xffffa401);
        scaleKey[4] = (char) (scaleKey[3] ^ 9);
        scaleKey[2] = (char) (scaleKey[4] ^ 4);
        scaleKey[1] = (char) (scaleKey[4] ^ 6);
        scaleKey[0] = (char) (scaleKey[4] ^ 0x16);
        // Scale is read first because the percent calculation below divides by it.
        int scale = intent.getIntExtra(new String(scaleKey).intern(), -1);

        char[] statusKey = new char[6];
        statusKey[4] = (char) (0x3478 ^ 0x340c);
        statusKey[2] = (char) (statusKey[4] ^ 0x15);
        statusKey[1] = (char) (statusKey[2] ^ 4);
        statusKey[0] = (char) (statusKey[4] ^ 0x1c);
        statusKey[3] = (char) (statusKey[2] ^ 0xd);
        statusKey[5] = (char) (statusKey[4] ^ 0x1c);
        int statusCode = intent.getIntExtra(new String(statusKey).intern(), -1);

        char[] healthKey = new char[6];
        healthKey[3] = (char) (0x225b ^ 0x222f);
        healthKey[2] = (char) (healthKey[3] ^ 0x15);
        healthKey[5] = (char) (healthKey[3] ^ 7);
        healthKey[1] = (char) (healthKey[3] ^ 0);
        healthKey[0] = (char) (healthKey[2] ^ 0x12);
        healthKey[4] = (char) (healthKey[1] ^ 1);
        int healthCode = intent.getIntExtra(new String(healthKey).intern(), -1);

        char[] voltageKey = new char[7];
        voltageKey[0] = (char) (0x4e37 ^ 0x4e41);
        voltageKey[2] = (char) (voltageKey[0] ^ 0x1a);
        voltageKey[3] = (char) (voltageKey[0] ^ 2);
        voltageKey[5] = (char) (voltageKey[0] ^ 0x11);
        voltageKey[1] = (char) (voltageKey[3] ^ 0x1b);
        voltageKey[4] = (char) (voltageKey[2] ^ 0xd);
        voltageKey[6] = (char) (voltageKey[4] ^ 4);
        batteryVoltage = intent.getIntExtra(new String(voltageKey).intern(), -1);

        char[] temperatureKey = new char[11];
        temperatureKey[0] = (char) (0xffffc665 ^ 0xffffc611);
        temperatureKey[2] = (char) (temperatureKey[0] ^ 0x19);
        temperatureKey[10] = (char) (temperatureKey[0] ^ 0x11);
        temperatureKey[6] = (char) (temperatureKey[10] ^ 4);
        temperatureKey[4] = (char) (temperatureKey[2] ^ 8);
        temperatureKey[1] = (char) (temperatureKey[0] ^ 0x11);
        temperatureKey[5] = (char) (temperatureKey[0] ^ 6);
        temperatureKey[9] = (char) (temperatureKey[2] ^ 0x1f);
        temperatureKey[8] = (char) (temperatureKey[10] ^ 0x10);
        temperatureKey[3] = (char) (temperatureKey[6] ^ 0x11);
        temperatureKey[7] = (char) (temperatureKey[8] ^ 1);
        // The extra is in tenths of a degree, so 315 becomes 31.5. A missing extra yields -0.1,
        // not the initial -1.
        int tempTenths = intent.getIntExtra(new String(temperatureKey).intern(), -1);
        batteryTemperature = tempTenths / 10.0f;

        char[] technologyKey = new char[10];
        technologyKey[6] = (char) (0x5cc ^ 0x5a0);
        technologyKey[3] = (char) (technologyKey[6] ^ 4);
        technologyKey[0] = (char) (technologyKey[6] ^ 0x18);
        technologyKey[5] = (char) (technologyKey[6] ^ 3);
        technologyKey[1] = (char) (technologyKey[6] ^ 9);
        technologyKey[2] = (char) (technologyKey[6] ^ 0xf);
        technologyKey[9] = (char) (technologyKey[1] ^ 0x1c);
        technologyKey[8] = (char) (technologyKey[9] ^ 0x1e);
        technologyKey[7] = (char) (technologyKey[3] ^ 7);
        technologyKey[4] = (char) (technologyKey[9] ^ 0x17);
        // getStringExtra returns null when the extra is absent, so after an update this field can
        // be null instead of "UNKNOWN".
        batteryTechnology = intent.getStringExtra(new String(technologyKey).intern());

        char[] levelKey = new char[5];
        levelKey[1] = (char) (0xffffcf90 ^ 0xffffcff5);
        levelKey[0] = (char) (levelKey[1] ^ 9);
        levelKey[2] = (char) (levelKey[0] ^ 0x1a);
        levelKey[3] = (char) (levelKey[2] ^ 0x13);
        levelKey[4] = (char) (levelKey[0] ^ 0);
        // The level is multiplied by 100 in int arithmetic before the float division. For example,
        // level 45 and scale 200 give 4500 / 200 = 22.5. A missing scale (-1) makes the result
        // negative. A scale of 0 yields Infinity, or NaN when the level is also 0.
        batteryPercent = (float) (intent.getIntExtra(new String(levelKey).intern(), -1) * 100) / scale;

        // The text fields are set last, so they change only if every extra read above completed
        // without throwing.
        batteryStatus = statusText(statusCode);
        batteryHealth = healthText(healthCode);
    }

    /**
     * Every character derives from out[17] through a chain of XORs, and each line reads only
     * entries already assigned. Reordering lines would read an unset '\0' and change the result.
     * The same rule holds for every char array built this way in this file.
     */
    private static char[] buildKeyChars(int seed) {
        char[] out = new char[37];
        out[17] = (char) (0x3064 ^ seed);
        out[4] = (char) (out[17] ^ 0x1b);
        out[10] = (char) (out[4] ^ 0x1b);
        out[3] = (char) (out[4] ^ 0x1d);
        out[2] = (char) (out[10] ^ 0x10);
        out[15] = (char) (out[17] ^ 0x15);
        out[28] = (char) (out[2] ^ 0x3d);
        out[31] = (char) (out[17] ^ 0x3c);
        out[12] = (char) (out[3] ^ 0x1c);
        out[7] = (char) (out[12] ^ 0x40);
        out[32] = (char) (out[31] ^ 9);
        out[35] = (char) (out[17] ^ 0x31);
        out[30] = (char) (out[35] ^ 6);
        out[13] = (char) (out[12] ^ 0x1a);
        out[33] = (char) (out[10] ^ 0x3a);
        out[11] = (char) (out[10] ^ 0x11);
        out[25] = (char) (out[17] ^ 0x20);
        out[18] = (char) (out[2] ^ 0xd);
        out[14] = (char) (out[32] ^ 0x6f);
        out[21] = (char) (out[13] ^ 0x5a);
        out[29] = (char) (out[21] ^ 0x71);
        out[8] = (char) (out[21] ^ 0x47);
        out[36] = (char) (out[21] ^ 0x6a);
        out[19] = (char) (out[28] ^ 0x36);
        out[34] = (char) (out[36] ^ 3);
        out[0] = (char) (out[35] ^ 0x24);
        out[1] = (char) (out[13] ^ 0x1a);
        out[6] = (char) (out[4] ^ 0xb);
        out[5] = (char) (out[13] ^ 0x1d);
        out[20] = (char) (out[29] ^ 0x31);
        out[26] = (char) (out[15] ^ 0x24);
        out[24] = (char) (out[31] ^ 0x1c);
        out[16] = (char) (out[6] ^ 7);
        out[22] = (char) (out[18] ^ 0x2b);
        out[23] = (char) (out[3] ^ 0x33);
        out[27] = (char) (out[11] ^ 0x37);
        out[9] = (char) (out[17] ^ 0x1a);
        return out;
    }
}
