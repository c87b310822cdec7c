/*
 * Implements ScanControl without doing any scanning. Each of stop, setInterval and start builds a
 * tag string and a message string one character at a time, using XOR steps, and then hands both
 * strings to LogLocation.h. The class has no fields and keeps no listener, so its methods can be
 * called in any order and any number of times with the same effect. ScanController falls back to
 * this class when the configured scan type is anything other than 0, 1 or 2.
 */
package com.huawei.location.nlp.scan;

import com.huawei.location.lite.common.log.LogLocation;

public class FallbackScanner implements ScanControl {
    /**
     * ScanController.stop reaches this method, but there is no scanner or listener to release, so
     * all it does is build the two strings below.
     */
    @Override
    public void stop() {
        // The tag array has nine slots and the code below writes each slot exactly once, so the
        // resulting String has no leftover zero characters.
        char[] tagChars = new char[9];
        // The seed slot comes from XOR-ing two constants, and each later slot XORs an
        // already-filled slot with a small constant. The statements must stay in this order: a
        // slot moved above the slot it reads would read the default zero char and change the text.
        tagChars[3] = (char) (0x3da4 ^ 0x3dc1);
        tagChars[4] = (char) (tagChars[3] ^ 0x28);
        tagChars[6] = (char) (tagChars[3] ^ 1);
        tagChars[8] = (char) (tagChars[4] ^ 0x21);
        tagChars[7] = (char) (tagChars[3] ^ 0);
        tagChars[1] = (char) (tagChars[3] ^ 1);
        tagChars[5] = (char) (tagChars[1] ^ 0xb);
        tagChars[0] = (char) (tagChars[7] ^ 0x2c);
        tagChars[2] = (char) (tagChars[0] ^ 0x25);
        // intern() returns the pooled instance for this text, so repeated calls share one String
        // object instead of piling up equal copies.
        String tag = new String(tagChars).intern();
        // The message has thirty-two slots, each filled once in a dependency order that starts
        // from a single seed slot rather than from index 0.
        char[] messageChars = new char[32];
        messageChars[29] = (char) (0xffffcce9 ^ 0xffffcc80);
        messageChars[30] = (char) (messageChars[29] ^ 7);
        messageChars[15] = (char) (messageChars[30] ^ 0x1d);
        messageChars[12] = (char) (messageChars[30] ^ 2);
        messageChars[13] = (char) (messageChars[30] ^ 0x4e);
        messageChars[9] = (char) (messageChars[29] ^ 6);
        messageChars[23] = (char) (messageChars[29] ^ 6);
        messageChars[3] = (char) (messageChars[12] ^ 0x1e);
        messageChars[20] = (char) (messageChars[9] ^ 0xa);
        messageChars[21] = (char) (messageChars[9] ^ 0x43);
        messageChars[6] = (char) (messageChars[20] ^ 0x11);
        messageChars[1] = (char) (messageChars[12] ^ 0x19);
        messageChars[0] = (char) (messageChars[1] ^ 0x16);
        messageChars[11] = (char) (messageChars[6] ^ 0x11);
        messageChars[10] = (char) (messageChars[20] ^ 1);
        messageChars[17] = (char) (messageChars[29] ^ 0);
        messageChars[19] = (char) (messageChars[17] ^ 5);
        messageChars[4] = (char) (messageChars[3] ^ 0x17);
        messageChars[26] = (char) (messageChars[4] ^ 0xa);
        messageChars[31] = (char) (messageChars[1] ^ 0x12);
        messageChars[22] = (char) (messageChars[31] ^ 3);
        messageChars[25] = (char) (messageChars[20] ^ 0xb);
        messageChars[27] = (char) (messageChars[3] ^ 6);
        messageChars[5] = (char) (messageChars[15] ^ 0x1d);
        messageChars[8] = (char) (messageChars[23] ^ 2);
        messageChars[28] = (char) (messageChars[13] ^ 0x48);
        messageChars[24] = (char) (messageChars[17] ^ 0x49);
        messageChars[14] = (char) (messageChars[23] ^ 6);
        messageChars[7] = (char) (messageChars[29] ^ 0x49);
        messageChars[18] = (char) (messageChars[0] ^ 7);
        messageChars[2] = (char) (messageChars[31] ^ 0x15);
        messageChars[16] = (char) (messageChars[19] ^ 0x4c);
        // Nothing is returned and no state is recorded, so calling stop several times, or before
        // start, behaves the same every time.
        LogLocation.h(tag, new String(messageChars).intern());
    }

    /**
     * The requested interval is discarded: no field stores it and it is not part of the message. A
     * later start therefore behaves the same whatever value was passed, including zero or a
     * negative number.
     */
    @Override
    public void setInterval(long interval) {
        // The nine-slot tag scheme matches the one in stop, but it uses its own seed constants and
        // its own derivation order. Only those constants decide whether the resulting text equals
        // stop's tag.
        char[] tagChars = new char[9];
        tagChars[3] = (char) (0xffff97b2 ^ 0xffff97d7);
        tagChars[8] = (char) (tagChars[3] ^ 9);
        tagChars[6] = (char) (tagChars[3] ^ 1);
        tagChars[0] = (char) (tagChars[8] ^ 0x25);
        tagChars[1] = (char) (tagChars[6] ^ 0);
        tagChars[2] = (char) (tagChars[8] ^ 0);
        tagChars[4] = (char) (tagChars[6] ^ 0x29);
        tagChars[5] = (char) (tagChars[3] ^ 0xa);
        tagChars[7] = (char) (tagChars[1] ^ 1);
        String tag = new String(tagChars).intern();
        // Here the message seed sits at index 13. Changing a constant alters every slot derived
        // from that slot, directly or through a chain, not just one character.
        char[] messageChars = new char[32];
        messageChars[13] = (char) (0x7c ^ 0x5c);
        messageChars[21] = (char) (messageChars[13] ^ 0xc);
        messageChars[23] = (char) (messageChars[21] ^ 0x43);
        messageChars[16] = (char) (messageChars[21] ^ 0xc);
        messageChars[10] = (char) (messageChars[13] ^ 0x44);
        messageChars[22] = (char) (messageChars[13] ^ 0x44);
        messageChars[24] = (char) (messageChars[10] ^ 0x44);
        messageChars[25] = (char) (messageChars[24] ^ 0x4e);
        messageChars[9] = (char) (messageChars[25] ^ 1);
        messageChars[29] = (char) (messageChars[9] ^ 6);
        messageChars[4] = (char) (messageChars[25] ^ 0xb);
        messageChars[26] = (char) (messageChars[21] ^ 0x43);
        messageChars[28] = (char) (messageChars[16] ^ 0x48);
        messageChars[11] = (char) (messageChars[28] ^ 0xd);
        messageChars[20] = (char) (messageChars[13] ^ 0x45);
        messageChars[3] = (char) (messageChars[21] ^ 0x5e);
        messageChars[5] = (char) (messageChars[10] ^ 0xa);
        messageChars[12] = (char) (messageChars[26] ^ 3);
        messageChars[7] = (char) (messageChars[11] ^ 0x45);
        messageChars[8] = (char) (messageChars[22] ^ 9);
        messageChars[17] = (char) (messageChars[28] ^ 1);
        messageChars[0] = (char) (messageChars[17] ^ 0xa);
        messageChars[30] = (char) (messageChars[20] ^ 0xb);
        messageChars[18] = (char) (messageChars[7] ^ 0x44);
        messageChars[31] = (char) (messageChars[13] ^ 0x47);
        messageChars[6] = (char) (messageChars[3] ^ 6);
        messageChars[1] = (char) (messageChars[8] ^ 0x18);
        messageChars[14] = (char) (messageChars[17] ^ 0);
        messageChars[2] = (char) (messageChars[12] ^ 0x1e);
        messageChars[27] = (char) (messageChars[5] ^ 0x1a);
        messageChars[15] = (char) (messageChars[1] ^ 6);
        messageChars[19] = (char) (messageChars[16] ^ 0x4c);
        // As in stop, only the two built strings leave this method; the interval argument plays no
        // part in either of them.
        LogLocation.h(tag, new String(messageChars).intern());
    }

    /**
     * start leaves no state behind and triggers no scan. Since this class is constructed without a
     * ScanListener, no scan result can ever reach a listener through it.
     */
    @Override
    public void start() {
        // The tag uses the same nine-slot XOR scheme, this time seeded at index 8. Each assignment
        // depends on slots that are already filled, so the order of the statements must be kept.
        char[] tagChars = new char[9];
        tagChars[8] = (char) (0xffff87ad ^ 0xffff87c1);
        tagChars[3] = (char) (tagChars[8] ^ 9);
        tagChars[4] = (char) (tagChars[3] ^ 0x28);
        tagChars[7] = (char) (tagChars[3] ^ 0);
        tagChars[0] = (char) (tagChars[7] ^ 0x2c);
        tagChars[2] = (char) (tagChars[0] ^ 0x25);
        tagChars[5] = (char) (tagChars[2] ^ 3);
        tagChars[6] = (char) (tagChars[2] ^ 8);
        tagChars[1] = (char) (tagChars[0] ^ 0x2d);
        String tag = new String(tagChars).intern();
        // The message is seeded at index 6. Every other slot is derived from a slot filled before
        // it, which is why the indices appear out of order.
        char[] messageChars = new char[32];
        messageChars[6] = (char) (0x5b52 ^ 0x5b26);
        messageChars[13] = (char) (messageChars[6] ^ 0x54);
        messageChars[27] = (char) (messageChars[13] ^ 0x54);
        messageChars[31] = (char) (messageChars[13] ^ 0x47);
        messageChars[4] = (char) (messageChars[6] ^ 0x11);
        messageChars[11] = (char) (messageChars[6] ^ 0x11);
        messageChars[30] = (char) (messageChars[31] ^ 9);
        messageChars[7] = (char) (messageChars[27] ^ 0x54);
        messageChars[9] = (char) (messageChars[30] ^ 1);
        messageChars[0] = (char) (messageChars[4] ^ 6);
        messageChars[18] = (char) (messageChars[7] ^ 0x44);
        messageChars[19] = (char) (messageChars[30] ^ 2);
        messageChars[16] = (char) (messageChars[18] ^ 0x44);
        messageChars[3] = (char) (messageChars[16] ^ 0x52);
        messageChars[17] = (char) (messageChars[16] ^ 0x49);
        messageChars[24] = (char) (messageChars[4] ^ 0x45);
        messageChars[29] = (char) (messageChars[3] ^ 0x1b);
        messageChars[8] = (char) (messageChars[3] ^ 0x1f);
        messageChars[20] = (char) (messageChars[8] ^ 8);
        messageChars[25] = (char) (messageChars[16] ^ 0x4e);
        messageChars[12] = (char) (messageChars[20] ^ 9);
        messageChars[1] = (char) (messageChars[30] ^ 0x1b);
        messageChars[22] = (char) (messageChars[31] ^ 3);
        messageChars[5] = (char) (messageChars[27] ^ 0x1a);
        messageChars[10] = (char) (messageChars[5] ^ 0xa);
        messageChars[28] = (char) (messageChars[3] ^ 0x1a);
        messageChars[14] = (char) (messageChars[5] ^ 7);
        messageChars[2] = (char) (messageChars[22] ^ 0x16);
        messageChars[26] = (char) (messageChars[17] ^ 6);
        messageChars[21] = (char) (messageChars[28] ^ 0x44);
        messageChars[23] = (char) (messageChars[24] ^ 0x4f);
        messageChars[15] = (char) (messageChars[2] ^ 1);
        // After this call the method returns with nothing stored, so a following stop or
        // setInterval sees no difference.
        LogLocation.h(tag, new String(messageChars).intern());
    }
}
