/*
 * Holds a snapshot of Google Play install referrer data taken from a ReferrerDetails object and
 * turns it into text. The constructor copies seven values field by field into public fields. If it
 * is given null, it returns early and every field keeps its Java default. toString fills a local
 * array of 214 chars one entry at a time, makes a format pattern from it, and passes that pattern
 * to Util.formatString with the seven fields. No state is kept between calls, so each toString
 * call reads the fields as they are at that moment.
 */
package com.adjust.sdk;

/**
 * The fields are public, mutable and have no accessors, so any caller can overwrite a value after
 * construction, and toString will print the new value.
 */
public class GooglePlayInstallReferrerDetails {
    /**
     * Stays null when the constructor got null, and otherwise holds whatever reference the source
     * field held.
     */
    public String installReferrer;
    /**
     * The four timestamps are primitive longs, so a null source leaves them at 0 rather than null,
     * and that 0 cannot be told apart from a 0 copied from the source.
     */
    public long referrerClickTimestampSeconds;
    public long installBeginTimestampSeconds;
    public long referrerClickTimestampServerSeconds;
    public long installBeginTimestampServerSeconds;
    /**
     * Like installReferrer, this is null after a null argument.
     */
    public String installVersion;
    /**
     * This is a boxed Boolean, not a boolean, so it can hold null after a null argument, which is
     * different from false.
     */
    public Boolean googlePlayInstant;

    /**
     * Copying is plain assignment, so if fields on the ReferrerDetails object are reassigned
     * later, this object does not change.
     */
    public GooglePlayInstallReferrerDetails(ReferrerDetails referrerDetails) {
        // A null argument is accepted, not rejected: the early return skips every assignment below
        // and leaves all seven fields at their defaults.
        if (referrerDetails == null) {
            return;
        }

        // The seven assignments do not depend on each other, so their order does not matter. Each
        // reads only the source field with the same name.
        installReferrer = referrerDetails.installReferrer;
        referrerClickTimestampSeconds = referrerDetails.referrerClickTimestampSeconds;
        installBeginTimestampSeconds = referrerDetails.installBeginTimestampSeconds;
        referrerClickTimestampServerSeconds = referrerDetails.referrerClickTimestampServerSeconds;
        installBeginTimestampServerSeconds = referrerDetails.installBeginTimestampServerSeconds;
        installVersion = referrerDetails.installVersion;
        googlePlayInstant = referrerDetails.googlePlayInstant;
    }

    /**
     * The whole pattern is rebuilt on every call and nothing is cached, so the cost of the
     * assignments below is paid each time the object is printed or concatenated.
     */
    @Override
    public String toString() {
        // The format pattern is assembled at runtime from encoded characters
        char[] chars = new char[214];
        // This seed entry uses only two constants. Later lines read entries that were set above
        // them, so the assignments have to stay in this order.
        chars[38] = (char) (0x3b24 ^ 0x3b41);
        // Chain example: chars[0] reads chars[38], set just above, and the line for chars[39]
        // reads chars[0]. If this line were moved below that one, chars[39] would be XORed with
        // the array's default value 0 and would come out as a different character.
        chars[0] = (char) (chars[38] ^ 0x45);
        // This uses the same mask on the same source as chars[0], so chars[87] holds the same
        // character as chars[0].
        chars[87] = (char) (chars[38] ^ 0x45);
        chars[59] = (char) (chars[38] ^ 0x16);
        chars[39] = (char) (chars[0] ^ 0x53);
        chars[50] = (char) (chars[87] ^ 0x53);
        chars[97] = (char) (chars[39] ^ 0x16);
        chars[43] = (char) (chars[97] ^ 0x15);
        chars[119] = (char) (chars[43] ^ 0x23);
        chars[22] = (char) (chars[39] ^ 1);
        // XOR with 0 copies a value unchanged, so chars[186] equals chars[87]. Through the copies
        // that follow, chars[171] and chars[188] equal it as well.
        chars[186] = (char) (chars[87] ^ 0);
        chars[36] = (char) (chars[87] ^ 0x49);
        chars[171] = (char) (chars[186] ^ 0);
        chars[104] = (char) (chars[171] ^ 0x74);
        // Two XORs with the same mask cancel out: chars[23] is chars[38] ^ 0x45 ^ 0x45, so it
        // equals chars[38].
        chars[23] = (char) (chars[0] ^ 0x45);
        chars[179] = (char) (chars[0] ^ 0x76);
        chars[188] = (char) (chars[171] ^ 0);
        chars[17] = (char) (chars[188] ^ 0x1a);
        // The same cancelling applies here. chars[36] is chars[87] ^ 0x49, so chars[51] ends up
        // equal to chars[87].
        chars[51] = (char) (chars[36] ^ 0x49);
        chars[49] = (char) (chars[38] ^ 1);
        chars[170] = (char) (chars[39] ^ 0x17);
        chars[28] = (char) (chars[119] ^ 0x36);
        chars[34] = (char) (chars[0] ^ 0x4b);
        chars[67] = (char) (chars[0] ^ 0x49);
        chars[147] = (char) (chars[97] ^ 0);
        chars[157] = (char) (chars[51] ^ 0x45);
        chars[153] = (char) (chars[186] ^ 0x73);
        chars[42] = (char) (chars[49] ^ 9);
        chars[149] = (char) (chars[51] ^ 0x54);
        chars[123] = (char) (chars[38] ^ 0xb);
        chars[52] = (char) (chars[43] ^ 0x4a);
        chars[24] = (char) (chars[42] ^ 0xb);
        chars[74] = (char) (chars[87] ^ 0x54);
        chars[5] = (char) (chars[104] ^ 0x35);
        chars[169] = (char) (chars[51] ^ 5);
        chars[116] = (char) (chars[38] ^ 0x13);
        chars[159] = (char) (chars[36] ^ 0x3a);
        // chars[147] is a 0-mask copy of chars[97], and chars[92] is a 0-mask copy of chars[147],
        // so all three hold one character.
        chars[92] = (char) (chars[147] ^ 0);
        chars[93] = (char) (chars[149] ^ 0x12);
        chars[113] = (char) (chars[49] ^ 0x37);
        chars[172] = (char) (chars[149] ^ 0x1d);
        chars[15] = (char) (chars[67] ^ 0x1b);
        chars[194] = (char) (chars[147] ^ 0xa);
        chars[83] = (char) (chars[92] ^ 1);
        chars[55] = (char) (chars[172] ^ 0xd);
        chars[193] = (char) (chars[67] ^ 6);
        chars[45] = (char) (chars[172] ^ 0xc);
        chars[203] = (char) (chars[97] ^ 0xb);
        chars[112] = (char) (chars[24] ^ 0x16);
        chars[175] = (char) (chars[159] ^ 0x27);
        chars[136] = (char) (chars[97] ^ 4);
        chars[128] = (char) (chars[59] ^ 0x53);
        chars[140] = (char) (chars[97] ^ 0);
        chars[146] = (char) (chars[113] ^ 0x3e);
        chars[94] = (char) (chars[17] ^ 0x5f);
        chars[77] = (char) (chars[92] ^ 0x15);
        chars[69] = (char) (chars[157] ^ 0x31);
        chars[96] = (char) (chars[119] ^ 0x21);
        chars[110] = (char) (chars[17] ^ 0x5b);
        chars[3] = (char) (chars[175] ^ 7);
        chars[122] = (char) (chars[39] ^ 0x1c);
        chars[133] = (char) (chars[92] ^ 0xb);
        chars[205] = (char) (chars[123] ^ 0x1a);
        chars[21] = (char) (chars[194] ^ 0x4f);
        chars[206] = (char) (chars[3] ^ 0x12);
        chars[106] = (char) (chars[140] ^ 8);
        chars[13] = (char) (chars[92] ^ 0x17);
        // chars[9] is one more 0-mask copy, so it also matches chars[97].
        chars[9] = (char) (chars[92] ^ 0);
        chars[18] = (char) (chars[206] ^ 0x41);
        chars[108] = (char) (chars[171] ^ 0x53);
        chars[176] = (char) (chars[179] ^ 0x37);
        chars[91] = (char) (chars[123] ^ 0x1c);
        chars[2] = (char) (chars[140] ^ 0xb);
        chars[129] = (char) (chars[45] ^ 0x40);
        chars[115] = (char) (chars[17] ^ 0x48);
        chars[189] = (char) (chars[106] ^ 0x48);
        chars[102] = (char) (chars[106] ^ 0xe);
        chars[54] = (char) (chars[87] ^ 5);
        chars[199] = (char) (chars[42] ^ 1);
        chars[62] = (char) (chars[69] ^ 0x38);
        chars[173] = (char) (chars[157] ^ 0xb);
        chars[82] = (char) (chars[39] ^ 0x1d);
        chars[48] = (char) (chars[123] ^ 0);
        chars[192] = (char) (chars[13] ^ 0x15);
        chars[202] = (char) (chars[123] ^ 0x27);
        chars[162] = (char) (chars[48] ^ 1);
        chars[154] = (char) (chars[54] ^ 0x40);
        chars[27] = (char) (chars[157] ^ 0x17);
        chars[143] = (char) (chars[102] ^ 0xd);
        chars[103] = (char) (chars[112] ^ 0x1b);
        chars[95] = (char) (chars[77] ^ 2);
        chars[174] = (char) (chars[49] ^ 0x17);
        chars[46] = (char) (chars[94] ^ 6);
        chars[163] = (char) (chars[5] ^ 0xf);
        chars[79] = (char) (chars[51] ^ 0x45);
        chars[4] = (char) (chars[39] ^ 7);
        chars[12] = (char) (chars[49] ^ 0x16);
        chars[68] = (char) (chars[55] ^ 0xa);
        chars[29] = (char) (chars[68] ^ 0x1c);
        chars[35] = (char) (chars[147] ^ 0x31);
        chars[210] = (char) (chars[82] ^ 0x54);
        chars[155] = (char) (chars[18] ^ 0x52);
        chars[100] = (char) (chars[28] ^ 9);
        chars[168] = (char) (chars[173] ^ 0x4e);
        chars[204] = (char) (chars[149] ^ 7);
        chars[161] = (char) (chars[15] ^ 0x11);
        chars[125] = (char) (chars[123] ^ 0x1d);
        chars[130] = (char) (chars[188] ^ 0x44);
        chars[144] = (char) (chars[163] ^ 0x3a);
        chars[88] = (char) (chars[100] ^ 0x49);
        chars[19] = (char) (chars[5] ^ 0x44);
        chars[90] = (char) (chars[174] ^ 0x53);
        chars[138] = (char) (chars[171] ^ 0x4c);
        chars[152] = (char) (chars[130] ^ 0x14);
        chars[135] = (char) (chars[186] ^ 0x54);
        chars[150] = (char) (chars[171] ^ 0x41);
        chars[183] = (char) (chars[140] ^ 0xc);
        chars[184] = (char) (chars[12] ^ 0x1d);
        chars[10] = (char) (chars[119] ^ 0x35);
        chars[148] = (char) (chars[23] ^ 0x16);
        chars[99] = (char) (chars[97] ^ 0x26);
        chars[6] = (char) (chars[13] ^ 0x1e);
        chars[185] = (char) (chars[51] ^ 0x4e);
        chars[1] = (char) (chars[68] ^ 7);
        chars[145] = (char) (chars[175] ^ 0x1d);
        chars[208] = (char) (chars[125] ^ 7);
        chars[76] = (char) (chars[185] ^ 3);
        chars[33] = (char) (chars[179] ^ 0x35);
        chars[182] = (char) (chars[129] ^ 0x56);
        chars[71] = (char) (chars[33] ^ 0xe);
        // chars[72] copies chars[23], which is itself equal to chars[38] through the cancelling
        // masks above, so chars[72] matches chars[38] too.
        chars[72] = (char) (chars[23] ^ 0);
        chars[58] = (char) (chars[27] ^ 0x1c);
        chars[53] = (char) (chars[186] ^ 0);
        chars[98] = (char) (chars[54] ^ 0x57);
        chars[84] = (char) (chars[205] ^ 7);
        chars[16] = (char) (chars[143] ^ 0x4e);
        chars[86] = (char) (chars[199] ^ 0x56);
        chars[114] = (char) (chars[102] ^ 6);
        chars[30] = (char) (chars[114] ^ 0x26);
        chars[142] = (char) (chars[106] ^ 4);
        chars[41] = (char) (chars[55] ^ 5);
        chars[120] = (char) (chars[129] ^ 0x40);
        chars[166] = (char) (chars[154] ^ 0x45);
        chars[57] = (char) (chars[138] ^ 5);
        chars[117] = (char) (chars[149] ^ 0x11);
        chars[124] = (char) (chars[150] ^ 5);
        chars[80] = (char) (chars[144] ^ 0x37);
        chars[180] = (char) (chars[59] ^ 0x16);
        chars[195] = (char) (chars[193] ^ 8);
        chars[66] = (char) (chars[147] ^ 2);
        chars[40] = (char) (chars[125] ^ 7);
        chars[75] = (char) (chars[94] ^ 4);
        chars[141] = (char) (chars[49] ^ 3);
        chars[213] = (char) (chars[194] ^ 0x1c);
        // chars[160] copies chars[72], so the copy chain starting at chars[38] reaches one more
        // entry here.
        chars[160] = (char) (chars[72] ^ 0);
        chars[177] = (char) (chars[41] ^ 0xd);
        chars[121] = (char) (chars[176] ^ 2);
        chars[207] = (char) (chars[102] ^ 0xd);
        chars[190] = (char) (chars[95] ^ 1);
        chars[131] = (char) (chars[152] ^ 0x50);
        chars[200] = (char) (chars[175] ^ 0x15);
        chars[85] = (char) (chars[80] ^ 0x43);
        chars[20] = (char) (chars[203] ^ 0x1d);
        chars[211] = (char) (chars[141] ^ 0x47);
        chars[118] = (char) (chars[86] ^ 0x48);
        chars[44] = (char) (chars[213] ^ 0x20);
        chars[105] = (char) (chars[91] ^ 0x1b);
        chars[198] = (char) (chars[34] ^ 0x3b);
        chars[164] = (char) (chars[190] ^ 0x17);
        chars[134] = (char) (chars[208] ^ 7);
        chars[191] = (char) (chars[150] ^ 0x41);
        chars[197] = (char) (chars[57] ^ 0xc);
        chars[178] = (char) (chars[17] ^ 0x56);
        chars[61] = (char) (chars[153] ^ 0x32);
        chars[64] = (char) (chars[131] ^ 0x62);
        chars[37] = (char) (chars[93] ^ 0xb);
        chars[8] = (char) (chars[33] ^ 0x31);
        chars[156] = (char) (chars[118] ^ 4);
        chars[132] = (char) (chars[58] ^ 7);
        chars[196] = (char) (chars[102] ^ 0xf);
        chars[47] = (char) (chars[121] ^ 0xc);
        chars[137] = (char) (chars[9] ^ 9);
        chars[165] = (char) (chars[119] ^ 0x20);
        chars[26] = (char) (chars[182] ^ 1);
        chars[81] = (char) (chars[16] ^ 0x4f);
        chars[151] = (char) (chars[98] ^ 0x1f);
        chars[127] = (char) (chars[41] ^ 0x5b);
        chars[89] = (char) (chars[208] ^ 0x10);
        chars[167] = (char) (chars[150] ^ 0x5b);
        chars[56] = (char) (chars[17] ^ 0x1a);
        chars[111] = (char) (chars[46] ^ 0xe);
        chars[25] = (char) (chars[42] ^ 8);
        chars[14] = (char) (chars[54] ^ 0x40);
        chars[70] = (char) (chars[159] ^ 0x3a);
        chars[187] = (char) (chars[162] ^ 0x55);
        chars[201] = (char) (chars[188] ^ 0x59);
        chars[7] = (char) (chars[14] ^ 9);
        // chars[32] is a plain copy of chars[105]. Any change to the mask that sets chars[105]
        // also changes chars[32].
        chars[32] = (char) (chars[105] ^ 0);
        chars[126] = (char) (chars[140] ^ 0x45);
        chars[11] = (char) (chars[136] ^ 4);
        chars[181] = (char) (chars[210] ^ 0x48);
        chars[65] = (char) (chars[213] ^ 0x16);
        chars[63] = (char) (chars[145] ^ 5);
        chars[101] = (char) (chars[36] ^ 0);
        chars[139] = (char) (chars[160] ^ 0x27);
        chars[212] = (char) (chars[7] ^ 0x49);
        chars[73] = (char) (chars[208] ^ 7);
        chars[78] = (char) (chars[0] ^ 0x73);
        chars[209] = (char) (chars[100] ^ 0x4c);
        chars[109] = (char) (chars[21] ^ 0x54);
        chars[107] = (char) (chars[28] ^ 0);
        chars[60] = (char) (chars[111] ^ 0x19);
        chars[31] = (char) (chars[184] ^ 3);
        // This is the last entry written. The array is only complete after this line, because new
        // String below copies whatever the slots hold at that moment, and a slot never assigned is
        // still the char 0.
        chars[158] = (char) (chars[116] ^ 4);
        // intern maps equal strings to one pooled instance, so the pattern built fresh on each
        // call resolves to the same String object. The seven fields are passed in their
        // declaration order, so if the arguments are reordered, the pattern built above has to
        // change with them.
        return Util.formatString(
                new String(chars).intern(),
                installReferrer,
                referrerClickTimestampSeconds,
                installBeginTimestampSeconds,
                referrerClickTimestampServerSeconds,
                installBeginTimestampServerSeconds,
                installVersion,
                googlePlayInstant);
    }
}
