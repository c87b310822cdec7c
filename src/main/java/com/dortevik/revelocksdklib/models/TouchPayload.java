/*
 * Defines the section layout for a record of device and network fields: the constructor passes a
 * section name and sixteen column names to SensorPayload, and addRecord appends one row whose
 * sixteen values follow the same column order. Every name is assembled at construction from XOR
 * arithmetic on characters. Each row starts with a -1 in its first column, which
 * SensorPayload.renumber later overwrites with a running index.
 */
package com.dortevik.revelocksdklib.models;

public class TouchPayload extends SensorPayload {

    public TouchPayload() {
        super(buildTableName(), buildColumnNames());
    }

    /**
     * Returns sixteen names, one for each value addRecord appends, so index i of this array labels
     * the i-th value of each row; adding a column means changing both methods together.
     */
    private static String[] buildColumnNames() {
        String[] columns = new String[16];
        // Two-character name: slot 1 is the seed and slot 0 is XORed from it, so slot 1 must be
        // set first.
        char[] chars = new char[2];
        chars[1] = (char) (0x6fcf ^ 0x6fab);
        chars[0] = (char) (chars[1] ^ 0xd);
        columns[0] = new String(chars).intern();
        // Nine characters seeded at slot 4; each later statement reads a slot set above it, so
        // reordering these lines would XOR against a still-zero slot and change the name.
        chars = new char[9];
        chars[4] = (char) (0x6159 ^ 0x612a);
        chars[1] = (char) (chars[4] ^ 0x1a);
        chars[0] = (char) (chars[1] ^ 0x1d);
        chars[2] = (char) (chars[0] ^ 0x19);
        chars[6] = (char) (chars[1] ^ 8);
        chars[8] = (char) (chars[0] ^ 4);
        // XOR with 0 copies a slot, so slots 7 and 2 hold the same character.
        chars[7] = (char) (chars[2] ^ 0);
        chars[5] = (char) (chars[1] ^ 0x1d);
        chars[3] = (char) (chars[4] ^ 0x16);
        columns[1] = new String(chars).intern();
        // Eleven characters seeded at slot 1; slots 5 and 0 copy slots 1 and 8 through XOR with 0.
        chars = new char[11];
        chars[1] = (char) (0xffffc336 ^ 0xffffc353);
        chars[10] = (char) (chars[1] ^ 9);
        chars[7] = (char) (chars[1] ^ 0xa);
        chars[4] = (char) (chars[1] ^ 6);
        chars[8] = (char) (chars[4] ^ 7);
        chars[9] = (char) (chars[7] ^ 0xa);
        chars[3] = (char) (chars[1] ^ 0xc);
        chars[6] = (char) (chars[7] ^ 0x22);
        chars[2] = (char) (chars[4] ^ 0x15);
        chars[5] = (char) (chars[1] ^ 0);
        chars[0] = (char) (chars[8] ^ 0);
        columns[2] = new String(chars).intern();
        // Eight characters seeded at slot 3; slot 1 and slot 4 both depend on slot 7, which must
        // come before them.
        chars = new char[8];
        chars[3] = (char) (0x8a9 ^ 0x8c0);
        chars[6] = (char) (chars[3] ^ 0x20);
        chars[5] = (char) (chars[6] ^ 0x25);
        chars[2] = (char) (chars[3] ^ 0x1b);
        chars[0] = (char) (chars[6] ^ 0x3a);
        chars[7] = (char) (chars[6] ^ 0x2d);
        chars[1] = (char) (chars[7] ^ 1);
        chars[4] = (char) (chars[7] ^ 5);
        columns[3] = new String(chars).intern();
        // Eight characters seeded at slot 0; the XOR of two negative int constants is narrowed by
        // the char cast, which keeps only the low sixteen bits.
        chars = new char[8];
        chars[0] = (char) (0xffffb31c ^ 0xffffb369);
        chars[2] = (char) (chars[0] ^ 0x1c);
        chars[6] = (char) (chars[2] ^ 0x20);
        chars[3] = (char) (chars[0] ^ 4);
        chars[7] = (char) (chars[0] ^ 0x11);
        chars[4] = (char) (chars[7] ^ 0x11);
        chars[5] = (char) (chars[2] ^ 0xc);
        chars[1] = (char) (chars[5] ^ 0xb);
        columns[4] = new String(chars).intern();
        // Seeded at slot 2; slot 1 depends on slot 4, which depends on slot 3, so those three
        // assignments must stay in this sequence.
        chars = new char[8];
        chars[2] = (char) (0x3a0e ^ 0x3a7b);
        chars[3] = (char) (chars[2] ^ 0x36);
        chars[4] = (char) (chars[3] ^ 0x2f);
        chars[7] = (char) (chars[2] ^ 6);
        chars[6] = (char) (chars[3] ^ 0x30);
        chars[5] = (char) (chars[2] ^ 0x14);
        chars[0] = (char) (chars[6] ^ 0x10);
        chars[1] = (char) (chars[4] ^ 0x1c);
        columns[5] = new String(chars).intern();
        // Nine characters seeded at slot 4, with slots 7 and 5 set before the slots that read
        // them.
        chars = new char[9];
        chars[4] = (char) (0x3a8c ^ 0x3adf);
        chars[7] = (char) (chars[4] ^ 0x30);
        chars[5] = (char) (chars[7] ^ 0x13);
        chars[3] = (char) (chars[4] ^ 0x38);
        chars[2] = (char) (chars[5] ^ 3);
        chars[8] = (char) (chars[4] ^ 0x36);
        chars[1] = (char) (chars[5] ^ 0x19);
        chars[0] = (char) (chars[3] ^ 0xf);
        chars[6] = (char) (chars[7] ^ 2);
        columns[6] = new String(chars).intern();
        // Nineteen characters seeded at slot 0; slot 11 copies slot 17, which is itself set from
        // slot 14 just before it.
        chars = new char[19];
        chars[0] = (char) (0x5cb9 ^ 0x5cd1);
        chars[9] = (char) (chars[0] ^ 7);
        chars[15] = (char) (chars[9] ^ 0xa);
        chars[7] = (char) (chars[0] ^ 0xd);
        chars[18] = (char) (chars[15] ^ 0x1c);
        chars[3] = (char) (chars[15] ^ 1);
        chars[13] = (char) (chars[7] ^ 0x17);
        chars[8] = (char) (chars[3] ^ 0x27);
        chars[14] = (char) (chars[18] ^ 0xb);
        chars[5] = (char) (chars[15] ^ 4);
        chars[4] = (char) (chars[14] ^ 5);
        chars[1] = (char) (chars[7] ^ 4);
        chars[6] = (char) (chars[0] ^ 0x1a);
        chars[16] = (char) (chars[15] ^ 0xb);
        chars[12] = (char) (chars[3] ^ 0x11);
        chars[10] = (char) (chars[15] ^ 0xb);
        chars[2] = (char) (chars[15] ^ 0x17);
        chars[17] = (char) (chars[14] ^ 0x11);
        chars[11] = (char) (chars[17] ^ 0);
        columns[7] = new String(chars).intern();
        // Six characters seeded at slot 5, with slot 0 as the base for three of the others.
        chars = new char[6];
        chars[5] = (char) (0x78c5 ^ 0x78a0);
        chars[0] = (char) (chars[5] ^ 0xa);
        chars[3] = (char) (chars[0] ^ 0xe);
        chars[1] = (char) (chars[5] ^ 0x16);
        chars[2] = (char) (chars[0] ^ 0x21);
        chars[4] = (char) (chars[0] ^ 2);
        columns[8] = new String(chars).intern();
        // Nine characters seeded at slot 2, with slot 8 acting as the hub for four later slots.
        chars = new char[9];
        chars[2] = (char) (0x930 ^ 0x966);
        chars[7] = (char) (chars[2] ^ 0x39);
        chars[8] = (char) (chars[7] ^ 1);
        chars[4] = (char) (chars[8] ^ 0x1c);
        chars[6] = (char) (chars[8] ^ 7);
        chars[0] = (char) (chars[8] ^ 1);
        chars[5] = (char) (chars[2] ^ 0x25);
        chars[3] = (char) (chars[4] ^ 0x17);
        chars[1] = (char) (chars[8] ^ 0x1d);
        columns[9] = new String(chars).intern();
        // Ten characters seeded at slot 4; slot 3 is an exact copy of it.
        chars = new char[10];
        chars[4] = (char) (0x4fd ^ 0x498);
        chars[3] = (char) (chars[4] ^ 0);
        chars[6] = (char) (chars[4] ^ 0x36);
        chars[7] = (char) (chars[6] ^ 0x3a);
        chars[2] = (char) (chars[7] ^ 0x1b);
        chars[8] = (char) (chars[3] ^ 0x1f);
        chars[1] = (char) (chars[6] ^ 0x30);
        chars[9] = (char) (chars[7] ^ 0xc);
        chars[0] = (char) (chars[1] ^ 0x10);
        chars[5] = (char) (chars[4] ^ 0xb);
        columns[10] = new String(chars).intern();
        // Sixteen characters seeded at slot 2, built through chains up to four steps long, such as
        // 2 to 13 to 15 to 8.
        chars = new char[16];
        chars[2] = (char) (0xfffff998 ^ 0xfffff9ea);
        chars[13] = (char) (chars[2] ^ 0x1b);
        chars[15] = (char) (chars[13] ^ 7);
        chars[8] = (char) (chars[15] ^ 0x1d);
        chars[12] = (char) (chars[2] ^ 6);
        chars[4] = (char) (chars[8] ^ 0x16);
        chars[0] = (char) (chars[4] ^ 0x16);
        chars[3] = (char) (chars[2] ^ 0x17);
        chars[11] = (char) (chars[0] ^ 6);
        chars[5] = (char) (chars[2] ^ 0x1c);
        chars[1] = (char) (chars[12] ^ 0x17);
        chars[10] = (char) (chars[11] ^ 0x19);
        chars[14] = (char) (chars[10] ^ 3);
        chars[9] = (char) (chars[5] ^ 1);
        chars[7] = (char) (chars[15] ^ 0xb);
        chars[6] = (char) (chars[12] ^ 0x26);
        columns[11] = new String(chars).intern();
        // Thirteen characters seeded at slot 10; slot 7 copies slot 3.
        chars = new char[13];
        chars[10] = (char) (0xffffe689 ^ 0xffffe6e0);
        chars[3] = (char) (chars[10] ^ 0xc);
        chars[7] = (char) (chars[3] ^ 0);
        chars[9] = (char) (chars[10] ^ 0x1a);
        chars[4] = (char) (chars[9] ^ 0x16);
        chars[2] = (char) (chars[4] ^ 0x17);
        chars[6] = (char) (chars[2] ^ 0x36);
        chars[1] = (char) (chars[2] ^ 0x11);
        chars[5] = (char) (chars[4] ^ 0xb);
        chars[12] = (char) (chars[3] ^ 0x1c);
        chars[8] = (char) (chars[2] ^ 0x1c);
        chars[11] = (char) (chars[1] ^ 0x17);
        chars[0] = (char) (chars[3] ^ 0x16);
        columns[12] = new String(chars).intern();
        // Ten characters seeded at slot 6; slots 9 and 1 both XOR slot 6 with 0x36, so they hold
        // the same character.
        chars = new char[10];
        chars[6] = (char) (0x43c1 ^ 0x4392);
        chars[9] = (char) (chars[6] ^ 0x36);
        chars[1] = (char) (chars[6] ^ 0x36);
        chars[8] = (char) (chars[6] ^ 0x29);
        chars[7] = (char) (chars[8] ^ 0x13);
        chars[0] = (char) (chars[8] ^ 0x17);
        chars[4] = (char) (chars[9] ^ 0x17);
        chars[5] = (char) (chars[1] ^ 0x1c);
        chars[3] = (char) (chars[0] ^ 2);
        chars[2] = (char) (chars[9] ^ 8);
        columns[13] = new String(chars).intern();
        // Eighteen characters seeded at slot 5; slot 3 copies slot 15.
        chars = new char[18];
        chars[5] = (char) (0xffffce30 ^ 0xffffce5d);
        chars[8] = (char) (chars[5] ^ 2);
        chars[2] = (char) (chars[5] ^ 0x1e);
        chars[15] = (char) (chars[5] ^ 0x19);
        chars[3] = (char) (chars[15] ^ 0);
        chars[4] = (char) (chars[8] ^ 0xa);
        chars[1] = (char) (chars[2] ^ 0xa);
        chars[6] = (char) (chars[5] ^ 0x3e);
        chars[17] = (char) (chars[6] ^ 0x3f);
        chars[0] = (char) (chars[8] ^ 0x1c);
        chars[14] = (char) (chars[1] ^ 0x16);
        chars[7] = (char) (chars[0] ^ 7);
        chars[16] = (char) (chars[5] ^ 0xc);
        chars[13] = (char) (chars[15] ^ 0x20);
        chars[12] = (char) (chars[2] ^ 0x16);
        chars[10] = (char) (chars[14] ^ 0xe);
        chars[9] = (char) (chars[16] ^ 0x13);
        chars[11] = (char) (chars[16] ^ 6);
        columns[14] = new String(chars).intern();
        // Twenty characters seeded at slot 13; slots 9 and 17 share the same XOR of slot 11, slot
        // 16 copies slot 10, and slot 12 copies slot 18.
        chars = new char[20];
        chars[13] = (char) (0xffff998b ^ 0xffff99ec);
        chars[6] = (char) (chars[13] ^ 6);
        chars[11] = (char) (chars[6] ^ 0x13);
        chars[1] = (char) (chars[13] ^ 9);
        chars[5] = (char) (chars[11] ^ 0x1c);
        chars[8] = (char) (chars[1] ^ 0x3d);
        chars[7] = (char) (chars[1] ^ 2);
        chars[18] = (char) (chars[8] ^ 0x32);
        chars[3] = (char) (chars[8] ^ 0x36);
        chars[4] = (char) (chars[3] ^ 0x17);
        chars[9] = (char) (chars[11] ^ 6);
        chars[17] = (char) (chars[11] ^ 6);
        chars[0] = (char) (chars[17] ^ 0x1d);
        chars[10] = (char) (chars[17] ^ 0x1b);
        chars[16] = (char) (chars[10] ^ 0);
        chars[19] = (char) (chars[4] ^ 0x1e);
        chars[2] = (char) (chars[18] ^ 0x15);
        chars[15] = (char) (chars[7] ^ 0x38);
        chars[14] = (char) (chars[19] ^ 9);
        chars[12] = (char) (chars[18] ^ 0);
        columns[15] = new String(chars).intern();
        return columns;
    }

    /**
     * Seventeen characters seeded at slot 12; every other slot comes from it through XOR chains,
     * in the listed order.
     */
    private static String buildTableName() {
        char[] chars = new char[17];
        chars[12] = (char) (0x180c ^ 0x185f);
        chars[4] = (char) (chars[12] ^ 0x3f);
        chars[9] = (char) (chars[4] ^ 5);
        chars[6] = (char) (chars[12] ^ 0x17);
        chars[7] = (char) (chars[9] ^ 0xc);
        chars[8] = (char) (chars[12] ^ 0x25);
        chars[2] = (char) (chars[8] ^ 0x14);
        chars[15] = (char) (chars[7] ^ 6);
        chars[10] = (char) (chars[9] ^ 0xa);
        chars[5] = (char) (chars[12] ^ 0x36);
        chars[11] = (char) (chars[2] ^ 7);
        chars[1] = (char) (chars[7] ^ 0xa);
        chars[0] = (char) (chars[4] ^ 1);
        chars[13] = (char) (chars[4] ^ 0x1c);
        chars[16] = (char) (chars[11] ^ 0x16);
        chars[3] = (char) (chars[13] ^ 0x19);
        chars[14] = (char) (chars[0] ^ 8);
        return new String(chars).intern();
    }

    /**
     * One add call per column in column order, with ip added by a single addIntegers call at
     * position 11 among the sixteen.
     */
    public void addRecord(Long id, String mac, String ssid, String bssid, String neighbor, Long carrier, Integer mask, String osVersion,
                          String appId, Double systemTime, Integer[] ip, Integer patchVersion, Long minutes, Long build, Long localTime) {
        // The leading -1 reserves column 0 for the row index that renumber writes later.
        ParamBuilder values = new ParamBuilder()
                .addInteger(-1)
                .addLong(id)
                .addString(mac)
                .addString(ssid)
                .addString(bssid)
                .addString(neighbor)
                .addLong(carrier)
                .addInteger(mask)
                .addString(osVersion)
                .addString(appId)
                .addDouble(systemTime)
                .addIntegers(ip)
                .addInteger(patchVersion)
                .addLong(minutes)
                .addLong(build)
                .addLong(localTime);
        // Appends the row together with its byte size through SensorPayload.addEntry; the builder
        // here is never null.
        addEntry(values);
    }
}
