/*
 * Packages device metadata as a DeviceContext holding a device id value, a device signature and a
 * device id type. The outer constructor creates the context first and then fills in the two
 * caller-supplied fields. The type string is final and built inside DeviceContext's constructor
 * from the same fixed key every time, so it is identical for every instance.
 */
package com.evnorix.rbcz.data.mch.model;

public class FdsMetaData {

    DeviceContext deviceContext;

    public FdsMetaData(String deviceIdValue, Object deviceSignature) {
        deviceContext = new DeviceContext();

        deviceContext.deviceIdValue = deviceIdValue;
        deviceContext.deviceSignature = deviceSignature;
    }

    class DeviceContext{
        final String deviceIdType;

        String deviceIdValue;
        Object deviceSignature;

        DeviceContext() {
            // The int sum, 1764239551, stays below Integer.MAX_VALUE, so it does not overflow.
            char[] typeChars = deviceIdTypeChars(235615111 + 1528624333 + 107);
            deviceIdType = new String(typeChars).intern();
        }

        // Builds the characters of the device id type from the given key.
        private char[] deviceIdTypeChars(int key) {
            // Only chars[10] depends directly on the key, and the char cast keeps its low 16 bits.
            // Every other slot is derived from an earlier slot, so the assignment order matters:
            // reordering would read slots that are still zero.
            char[] chars = new char[13];
            chars[10] = (char) (0x28eb ^ key);
            chars[11] = (char) (chars[10] ^ 0);
            chars[5] = (char) (chars[10] ^ 0x11);
            chars[1] = (char) (chars[5] ^ 0);
            chars[3] = (char) (chars[5] ^ 0xc);
            chars[7] = (char) (chars[1] ^ 1);
            chars[6] = (char) (chars[7] ^ 0xd);
            chars[4] = (char) (chars[10] ^ 0x17);
            chars[9] = (char) (chars[10] ^ 0x1c);
            chars[0] = (char) (chars[10] ^ 0x10);
            chars[12] = (char) (chars[7] ^ 0x14);
            chars[2] = (char) (chars[6] ^ 0x1f);
            chars[8] = (char) (chars[5] ^ 0x6b);
            return chars;
        }
    }

}
