/*
 * Defines one report type for event records: a fixed record name, nine field names, and a method
 * that appends one nine-value row. The constructor builds the name with nameChars and the field
 * names with fieldNames, interns them, and hands both to SensorPayload. Each submitEvent call
 * builds its row with a ParamBuilder chain and passes it to addEntry. The row holds nine values
 * and the name array holds nine entries, so a field added to one must also be added to the other.
 */
package com.dortevik.revelocksdklib.models;

/**
 * Holds no state of its own; every name is rebuilt from char arithmetic each time an instance is
 * constructed.
 */
public class EventReport extends SensorPayload {
    public EventReport() {
        // intern() returns the pooled String for this content, so each EventReport instance gets
        // the same name objects rather than fresh copies.
        super(new String(nameChars()).intern(), fieldNames());
    }

    /**
     * Values go into the row in builder-chain order: a leading -1, then start time, end time,
     * public key, id, submitted flag, name, product flag and tags. Keep that order in step with
     * the order of the field names.
     */
    public void submitEvent(Long eventStartTime, Long eventEndTime, String eventPublicKey, Long eventId, Boolean eventSubmitted, String eventName, Boolean isProductEvent, String[] tags) {
        addEntry(new ParamBuilder()
                .addInteger(-1)
                .addLong(eventStartTime)
                .addLong(eventEndTime)
                .addString(eventPublicKey)
                .addLong(eventId)
                .addBoolean(eventSubmitted)
                .addString(eventName)
                .addBoolean(isProductEvent)
                .addStrings(tags));
    }

    // Decodes the field names from their XOR-obfuscated form.
    private static String[] fieldNames() {
        // The array size and the nine blocks below must match: each block fills one slot, in slot
        // order.
        String[] names = new String[9];
        // Each block builds one name. A block sets a single seed char, then derives every other
        // char from a char already set.
        char[] chars = new char[2];
        // The two constants have equal upper halves, and the char cast keeps only the low 16 bits,
        // so the seed depends only on their low 16 bits.
        chars[0] = (char)(0xFFFFE4DE ^ 0xFFFFE4B7);
        // Chars are chained by XOR with small constants. Moving a line above the line that sets
        // the slot it reads would read the default '\0' and give a different name.
        chars[1] = (char)(chars[0] ^ (13));
        names[0] = new String(chars).intern();
        char[] chars1 = new char[9];
        // The seed can sit at any index. Assignment order follows the dependency chain, not
        // position order.
        chars1[2] = (char)(0xE7B ^ 0xE16);
        chars1[6] = (char)(chars1[2] ^ (12));
        chars1[3] = (char)(chars1[6] ^ (4));
        chars1[4] = (char)(chars1[2] ^ (30));
        chars1[8] = (char)(chars1[3] ^ (21));
        // Each chars1 slot reads a slot assigned earlier in this block.
        chars1[1] = (char)(chars1[2] ^ (4));
        chars1[0] = (char)(chars1[4] ^ (7));
        chars1[7] = (char)(chars1[0] ^ (25));
        chars1[5] = (char)(chars1[2] ^ (25));
        names[1] = new String(chars1).intern();
        char[] chars2 = new char[10];
        chars2[7] = (char)(0xFFFFED3A ^ 0xFFFFED49);
        chars2[3] = (char)(chars2[7] ^ (22));
        chars2[8] = (char)(chars2[7] ^ (22));
        chars2[1] = (char)(chars2[8] ^ (12));
        chars2[5] = (char)(chars2[8] ^ (3));
        chars2[2] = (char)(chars2[1] ^ (4));
        chars2[6] = (char)(chars2[7] ^ (21));
        chars2[9] = (char)(chars2[7] ^ (7));
        chars2[4] = (char)(chars2[3] ^ (42));
        chars2[0] = (char)(chars2[6] ^ (18));
        names[2] = new String(chars2).intern();
        char[] chars3 = new char[8];
        chars3[3] = (char)(0xFFFFF62D ^ 0xFFFFF648);
        chars3[6] = (char)(chars3[3] ^ (11));
        chars3[0] = (char)(chars3[6] ^ (26));
        chars3[5] = (char)(chars3[0] ^ (27));
        chars3[4] = (char)(chars3[6] ^ (52));
        chars3[7] = (char)(chars3[4] ^ (63));
        chars3[1] = (char)(chars3[7] ^ (12));
        chars3[2] = (char)(chars3[5] ^ (2));
        names[3] = new String(chars3).intern();
        char[] chars4 = new char[8];
        chars4[0] = (char)(0x3CFB ^ 0x3C99);
        chars4[3] = (char)(chars4[0] ^ (22));
        chars4[2] = (char)(chars4[0] ^ (13));
        // XOR with 0 makes chars4[1] an exact copy of chars4[2].
        chars4[1] = (char)(chars4[2] ^ (0));
        chars4[5] = (char)(chars4[0] ^ (11));
        chars4[4] = (char)(chars4[1] ^ (59));
        chars4[6] = (char)(chars4[3] ^ (25));
        chars4[7] = (char)(chars4[6] ^ (8));
        names[4] = new String(chars4).intern();
        char[] chars5 = new char[25];
        // At 25 chars this is the longest field name. Each later slot still derives from a slot
        // set before it.
        chars5[21] = (char)(0x5D8F ^ 0x5DFD);
        chars5[3] = (char)(chars5[21] ^ (6));
        chars5[1] = (char)(chars5[21] ^ (28));
        chars5[9] = (char)(chars5[21] ^ (29));
        chars5[10] = (char)(chars5[1] ^ (3));
        chars5[23] = (char)(chars5[9] ^ (10));
        chars5[0] = (char)(chars5[23] ^ (12));
        chars5[11] = (char)(chars5[3] ^ (33));
        chars5[14] = (char)(chars5[21] ^ (28));
        chars5[6] = (char)(chars5[9] ^ (3));
        chars5[19] = (char)(chars5[3] ^ (27));
        chars5[13] = (char)(chars5[14] ^ (5));
        // XOR with 0 copies chars5[1] into chars5[17].
        chars5[17] = (char)(chars5[1] ^ (0));
        chars5[7] = (char)(chars5[10] ^ (43));
        chars5[18] = (char)(chars5[23] ^ (54));
        chars5[2] = (char)(chars5[21] ^ (1));
        chars5[12] = (char)(chars5[23] ^ (11));
        chars5[15] = (char)(chars5[18] ^ (60));
        chars5[16] = (char)(chars5[15] ^ (24));
        chars5[5] = (char)(chars5[7] ^ (42));
        chars5[24] = (char)(chars5[7] ^ (53));
        chars5[20] = (char)(chars5[11] ^ (32));
        chars5[4] = (char)(chars5[18] ^ (50));
        chars5[8] = (char)(chars5[3] ^ (6));
        chars5[22] = (char)(chars5[0] ^ (10));
        names[5] = new String(chars5).intern();
        char[] chars6 = new char[8];
        chars6[6] = (char)(0xFFFFDB22 ^ 0xFFFFDB45);
        chars6[5] = (char)(chars6[6] ^ (6));
        chars6[4] = (char)(chars6[5] ^ (20));
        chars6[0] = (char)(chars6[4] ^ (25));
        // XOR with 0 makes chars6[3] a copy of chars6[6].
        chars6[3] = (char)(chars6[6] ^ (0));
        chars6[1] = (char)(chars6[6] ^ (6));
        chars6[2] = (char)(chars6[4] ^ (27));
        chars6[7] = (char)(chars6[3] ^ (2));
        names[6] = new String(chars6).intern();
        char[] chars7 = new char[16];
        chars7[10] = (char)(0xFFFFFD95 ^ 0xFFFFFDFB);
        chars7[8] = (char)(chars7[10] ^ (30));
        chars7[9] = (char)(chars7[8] ^ (53));
        chars7[4] = (char)(chars7[10] ^ (8));
        chars7[6] = (char)(chars7[8] ^ (49));
        chars7[11] = (char)(chars7[6] ^ (32));
        chars7[5] = (char)(chars7[11] ^ (24));
        chars7[1] = (char)(chars7[5] ^ (28));
        chars7[13] = (char)(chars7[5] ^ (21));
        chars7[7] = (char)(chars7[5] ^ (9));
        chars7[12] = (char)(chars7[13] ^ (14));
        chars7[3] = (char)(chars7[11] ^ (8));
        chars7[0] = (char)(chars7[10] ^ (24));
        chars7[15] = (char)(chars7[7] ^ (20));
        chars7[14] = (char)(chars7[15] ^ (1));
        chars7[2] = (char)(chars7[6] ^ (51));
        names[7] = new String(chars7).intern();
        char[] chars8 = new char[12];
        // The same seed-then-chain scheme builds the twelve-char name for the last slot.
        chars8[1] = (char)(0x8AE ^ 0x8C0);
        chars8[9] = (char)(chars8[1] ^ (1));
        chars8[0] = (char)(chars8[9] ^ (6));
        chars8[2] = (char)(chars8[0] ^ (25));
        chars8[4] = (char)(chars8[9] ^ (27));
        chars8[5] = (char)(chars8[0] ^ (36));
        chars8[11] = (char)(chars8[5] ^ (62));
        chars8[10] = (char)(chars8[0] ^ (13));
        chars8[6] = (char)(chars8[5] ^ (40));
        chars8[3] = (char)(chars8[4] ^ (1));
        chars8[8] = (char)(chars8[5] ^ (37));
        chars8[7] = (char)(chars8[10] ^ (16));
        names[8] = new String(chars8).intern();
        // A new array is built and returned on every call; nothing is cached between
        // constructions.
        return names;
    }

    /**
     * Returns the raw char array of the report's own name; the constructor turns it into an
     * interned String.
     */
    private static char[] nameChars() {
        char[] chars = new char[18];
        // This seed is chars[14]. The other seventeen slots derive from it, directly or through
        // other slots.
        chars[14] = (char)(0x44CB ^ 0x44A5);
        // chars[17] must be set here because chars[6] and chars[9] read it further down.
        chars[17] = (char)(chars[14] ^ (9));
        chars[13] = (char)(chars[14] ^ (1));
        chars[15] = (char)(chars[14] ^ (8));
        chars[5] = (char)(chars[13] ^ (10));
        chars[6] = (char)(chars[17] ^ (35));
        chars[0] = (char)(chars[5] ^ (8));
        chars[12] = (char)(chars[15] ^ (37));
        chars[1] = (char)(chars[12] ^ (44));
        chars[2] = (char)(chars[12] ^ (33));
        chars[9] = (char)(chars[17] ^ (14));
        chars[3] = (char)(chars[2] ^ (11));
        chars[16] = (char)(chars[5] ^ (12));
        chars[11] = (char)(chars[13] ^ (10));
        chars[10] = (char)(chars[9] ^ (10));
        chars[4] = (char)(chars[12] ^ (47));
        chars[7] = (char)(chars[13] ^ (10));
        chars[8] = (char)(chars[6] ^ (50));
        return chars;
    }
}
