/*
 * Derives a secret string from five pieces: four parts kept in per-name files under the app's
 * files directory and one part built in memory by constantName. getKey first asks isExpired
 * whether a stored creation time is missing or more than a year old. If it is, getKey makes four
 * new parts with CryptoManager, writes each through saveKey and stores the current time through
 * PreferenceHelper; otherwise it loads each part through readOrCreateKey. Three file parts are
 * XORed with the in-memory part by xorCombine, and the result goes with the fourth part's bytes to
 * CryptoManager.decryptToString. resolvePath, ensureFile and IoUtils2 do the file work, and
 * ContextHolder2 must hold a context whenever these methods run.
 */
package com.huawei.hianalytics.storage;

import android.content.Context;

import com.huawei.hianalytics.check.IoUtils2;
import com.huawei.hianalytics.crypto.CryptoManager;
import com.huawei.hianalytics.framework.common.logging.Logger2;
import com.huawei.hianalytics.sharedprefs.PreferenceHelper;
import com.huawei.hianalytics.framework.context.ContextHolder2;

import java.io.File;
import java.io.IOException;

/**
 * Holds no state besides baseDir. Every getKey call rebuilds the derived string from files and
 * preferences, so repeated calls agree only while the part files and the stored time stay
 * unchanged. No locking is done here, so two threads calling getKey at once can each read, create
 * or write parts on their own.
 */
public class KeyManager2 {
    /**
     * Captured once, when the instance is built, from the app-private files directory of the
     * context in ContextHolder2. A null context there would make this initializer throw, so the
     * holder must be filled before construction. resolvePath prepends this exact text to every
     * part path.
     */
    private String baseDir = ContextHolder2.getContext().getFilesDir().getPath();

    /**
     * Package-private, so only code in com.huawei.hianalytics.storage can create instances;
     * nothing runs here beyond the baseDir initializer.
     */
    KeyManager2() {}

    /**
     * Maps a part name to the directory that holds its file. It builds a 15-char template and a
     * 9-char placeholder, replaces the placeholder with the token, and prepends baseDir without
     * adding a separator, so any separator between baseDir and the rest has to come from the
     * template. The result depends only on baseDir and the token, so the same token always gives
     * the same path for one instance.
     */
    private String resolvePath(String token) {
        char[] templateChars = new char[15];
        templateChars[1] = (char) (0xffffdfff ^ 0xffffdf97);
        templateChars[9] = (char) (templateChars[1] ^ 7);
        templateChars[4] = (char) (templateChars[1] ^ 0x47);
        templateChars[11] = (char) (templateChars[1] ^ 0xd);
        templateChars[10] = (char) (templateChars[1] ^ 6);
        templateChars[7] = (char) (templateChars[9] ^ 2);
        templateChars[0] = (char) (templateChars[9] ^ 0x40);
        templateChars[2] = (char) (templateChars[4] ^ 0x42);
        templateChars[5] = (char) (templateChars[0] ^ 0x4c);
        templateChars[12] = (char) (templateChars[11] ^ 0xb);
        templateChars[14] = (char) (templateChars[9] ^ 0x40);
        templateChars[6] = (char) (templateChars[12] ^ 1);
        templateChars[13] = (char) (templateChars[7] ^ 0x19);
        templateChars[3] = (char) (templateChars[0] ^ 0x5c);
        templateChars[8] = (char) (templateChars[6] ^ 0x1f);
        String template = new String(templateChars).intern();
        char[] placeholderChars = new char[9];
        placeholderChars[7] = (char) (0xffff987c ^ 0xffff9812);
        placeholderChars[6] = (char) (placeholderChars[7] ^ 0xb);
        placeholderChars[1] = (char) (placeholderChars[7] ^ 1);
        placeholderChars[5] = (char) (placeholderChars[6] ^ 0xb);
        placeholderChars[2] = (char) (placeholderChars[5] ^ 3);
        placeholderChars[8] = (char) (placeholderChars[7] ^ 0x1a);
        placeholderChars[3] = (char) (placeholderChars[2] ^ 0x1d);
        placeholderChars[0] = (char) (placeholderChars[6] ^ 6);
        placeholderChars[4] = (char) (placeholderChars[1] ^ 0);
        // String.replace swaps every match, not only the first. If the template were T1 +
        // placeholder + T2, token "t" would give baseDir + T1 + "t" + T2; with no match the token
        // is left out and every part name maps to the same directory. A token holding path
        // separators would add directory levels.
        return baseDir + template.replace(new String(placeholderChars).intern(), token);
    }

    private String constantName() {
        char[] chars = new char[256];
        // The chain starts from this entry; later lines read it directly or through entries
        // derived from it, so it must stay first.
        chars[96] = (char) (0x429b ^ 0x42ff);
        chars[39] = (char) (chars[96] ^ 0x51);
        chars[224] = (char) (chars[96] ^ 0x50);
        chars[146] = (char) (chars[224] ^ 0x56);
        chars[172] = (char) (chars[224] ^ 0x57);
        chars[49] = (char) (chars[224] ^ 6);
        chars[194] = (char) (chars[49] ^ 2);
        chars[71] = (char) (chars[39] ^ 0x50);
        chars[47] = (char) (chars[39] ^ 1);
        chars[155] = (char) (chars[47] ^ 2);
        chars[205] = (char) (chars[49] ^ 0x57);
        chars[107] = (char) (chars[96] ^ 0x51);
        chars[110] = (char) (chars[205] ^ 0x57);
        chars[74] = (char) (chars[155] ^ 4);
        chars[206] = (char) (chars[205] ^ 0x50);
        chars[0] = (char) (chars[71] ^ 3);
        chars[133] = (char) (chars[110] ^ 0x51);
        chars[200] = (char) (chars[0] ^ 0x54);
        chars[159] = (char) (chars[96] ^ 0x51);
        chars[98] = (char) (chars[107] ^ 3);
        chars[59] = (char) (chars[224] ^ 2);
        chars[175] = (char) (chars[133] ^ 0x54);
        chars[223] = (char) (chars[49] ^ 2);
        chars[11] = (char) (chars[39] ^ 0x54);
        chars[82] = (char) (chars[159] ^ 5);
        chars[179] = (char) (chars[39] ^ 5);
        chars[204] = (char) (chars[82] ^ 3);
        chars[34] = (char) (chars[205] ^ 0x57);
        chars[4] = (char) (chars[0] ^ 0x56);
        chars[104] = (char) (chars[175] ^ 0);
        chars[193] = (char) (chars[200] ^ 4);
        chars[181] = (char) (chars[179] ^ 0);
        chars[86] = (char) (chars[159] ^ 5);
        chars[6] = (char) (chars[193] ^ 6);
        chars[55] = (char) (chars[82] ^ 7);
        chars[166] = (char) (chars[205] ^ 4);
        chars[125] = (char) (chars[133] ^ 0x56);
        chars[242] = (char) (chars[98] ^ 0xe);
        chars[207] = (char) (chars[224] ^ 0x50);
        chars[220] = (char) (chars[110] ^ 0);
        chars[203] = (char) (chars[98] ^ 0x55);
        chars[27] = (char) (chars[125] ^ 3);
        chars[18] = (char) (chars[59] ^ 0x53);
        chars[148] = (char) (chars[194] ^ 0x52);
        chars[21] = (char) (chars[207] ^ 0x50);
        chars[83] = (char) (chars[194] ^ 3);
        chars[241] = (char) (chars[86] ^ 0x56);
        chars[17] = (char) (chars[83] ^ 6);
        chars[106] = (char) (chars[4] ^ 4);
        chars[140] = (char) (chars[181] ^ 2);
        chars[209] = (char) (chars[49] ^ 0x56);
        chars[238] = (char) (chars[204] ^ 3);
        chars[35] = (char) (chars[241] ^ 0x5f);
        chars[131] = (char) (chars[106] ^ 0xd);
        chars[9] = (char) (chars[220] ^ 2);
        chars[208] = (char) (chars[17] ^ 1);
        chars[48] = (char) (chars[159] ^ 0x57);
        chars[69] = (char) (chars[98] ^ 0x54);
        chars[8] = (char) (chars[203] ^ 0x5b);
        chars[198] = (char) (chars[71] ^ 4);
        chars[57] = (char) (chars[4] ^ 8);
        chars[230] = (char) (chars[238] ^ 0);
        chars[114] = (char) (chars[238] ^ 0x54);
        chars[80] = (char) (chars[21] ^ 5);
        chars[231] = (char) (chars[203] ^ 0x54);
        chars[26] = (char) (chars[27] ^ 1);
        chars[138] = (char) (chars[179] ^ 0x53);
        chars[1] = (char) (chars[242] ^ 0xe);
        chars[184] = (char) (chars[6] ^ 0x54);
        chars[85] = (char) (chars[21] ^ 0x56);
        chars[249] = (char) (chars[69] ^ 0x52);
        chars[5] = (char) (chars[203] ^ 7);
        chars[189] = (char) (chars[57] ^ 0x5a);
        chars[132] = (char) (chars[71] ^ 3);
        chars[167] = (char) (chars[69] ^ 0x5b);
        chars[183] = (char) (chars[193] ^ 4);
        chars[103] = (char) (chars[48] ^ 4);
        chars[56] = (char) (chars[125] ^ 6);
        chars[161] = (char) (chars[203] ^ 0x5a);
        chars[77] = (char) (chars[183] ^ 1);
        chars[115] = (char) (chars[8] ^ 0xf);
        chars[43] = (char) (chars[205] ^ 0x5c);
        chars[51] = (char) (chars[17] ^ 7);
        chars[31] = (char) (chars[107] ^ 1);
        chars[52] = (char) (chars[86] ^ 0x52);
        chars[7] = (char) (chars[9] ^ 0x55);
        chars[23] = (char) (chars[77] ^ 0xb);
        chars[137] = (char) (chars[51] ^ 0xa);
        chars[165] = (char) (chars[0] ^ 0x54);
        chars[60] = (char) (chars[52] ^ 0x51);
        chars[202] = (char) (chars[96] ^ 0x54);
        chars[214] = (char) (chars[0] ^ 0x51);
        chars[73] = (char) (chars[31] ^ 0x50);
        chars[90] = (char) (chars[209] ^ 0);
        chars[67] = (char) (chars[146] ^ 0x5a);
        chars[65] = (char) (chars[55] ^ 2);
        chars[144] = (char) (chars[103] ^ 0x57);
        chars[134] = (char) (chars[140] ^ 0x53);
        chars[40] = (char) (chars[18] ^ 0x5d);
        chars[102] = (char) (chars[21] ^ 2);
        chars[97] = (char) (chars[98] ^ 0x57);
        chars[170] = (char) (chars[115] ^ 0x56);
        chars[235] = (char) (chars[207] ^ 0);
        chars[46] = (char) (chars[235] ^ 0x5d);
        chars[156] = (char) (chars[59] ^ 1);
        chars[151] = (char) (chars[31] ^ 0);
        chars[38] = (char) (chars[181] ^ 1);
        chars[213] = (char) (chars[43] ^ 0x5f);
        chars[135] = (char) (chars[179] ^ 0x55);
        chars[227] = (char) (chars[65] ^ 1);
        chars[78] = (char) (chars[86] ^ 5);
        chars[109] = (char) (chars[238] ^ 0x56);
        chars[61] = (char) (chars[203] ^ 0x51);
        chars[195] = (char) (chars[235] ^ 0x5c);
        chars[186] = (char) (chars[38] ^ 4);
        chars[143] = (char) (chars[161] ^ 0xa);
        chars[91] = (char) (chars[110] ^ 0x51);
        chars[20] = (char) (chars[80] ^ 0x57);
        chars[117] = (char) (chars[73] ^ 0);
        chars[147] = (char) (chars[23] ^ 0xb);
        chars[62] = (char) (chars[146] ^ 1);
        chars[84] = (char) (chars[86] ^ 9);
        chars[36] = (char) (chars[140] ^ 2);
        chars[118] = (char) (chars[159] ^ 0x51);
        chars[13] = (char) (chars[135] ^ 0);
        chars[212] = (char) (chars[138] ^ 0x50);
        chars[177] = (char) (chars[52] ^ 1);
        chars[218] = (char) (chars[133] ^ 6);
        chars[93] = (char) (chars[143] ^ 0x52);
        chars[16] = (char) (chars[97] ^ 0x53);
        chars[111] = (char) (chars[147] ^ 0x55);
        chars[101] = (char) (chars[39] ^ 0x57);
        chars[136] = (char) (chars[52] ^ 0x57);
        chars[176] = (char) (chars[148] ^ 0x50);
        chars[164] = (char) (chars[5] ^ 0x50);
        chars[228] = (char) (chars[136] ^ 0);
        chars[10] = (char) (chars[181] ^ 7);
        chars[211] = (char) (chars[198] ^ 7);
        chars[225] = (char) (chars[109] ^ 0x5f);
        chars[163] = (char) (chars[148] ^ 0x5b);
        chars[41] = (char) (chars[61] ^ 3);
        chars[123] = (char) (chars[43] ^ 9);
        chars[2] = (char) (chars[98] ^ 6);
        chars[113] = (char) (chars[206] ^ 0xd);
        chars[174] = (char) (chars[85] ^ 0x57);
        chars[141] = (char) (chars[96] ^ 0x5c);
        chars[247] = (char) (chars[176] ^ 2);
        chars[145] = (char) (chars[5] ^ 0x5d);
        chars[237] = (char) (chars[106] ^ 2);
        chars[116] = (char) (chars[62] ^ 0x53);
        chars[149] = (char) (chars[90] ^ 0x55);
        chars[251] = (char) (chars[179] ^ 6);
        chars[94] = (char) (chars[83] ^ 6);
        chars[50] = (char) (chars[35] ^ 1);
        chars[168] = (char) (chars[170] ^ 0x58);
        chars[245] = (char) (chars[77] ^ 4);
        chars[199] = (char) (chars[172] ^ 0x53);
        chars[150] = (char) (chars[49] ^ 0);
        chars[233] = (char) (chars[146] ^ 0x52);
        chars[122] = (char) (chars[65] ^ 3);
        chars[128] = (char) (chars[164] ^ 0x52);
        chars[216] = (char) (chars[52] ^ 1);
        chars[182] = (char) (chars[245] ^ 0x55);
        chars[226] = (char) (chars[85] ^ 3);
        chars[196] = (char) (chars[113] ^ 0x5a);
        chars[112] = (char) (chars[235] ^ 2);
        chars[124] = (char) (chars[168] ^ 8);
        chars[201] = (char) (chars[189] ^ 0);
        chars[180] = (char) (chars[143] ^ 0);
        chars[192] = (char) (chars[104] ^ 5);
        chars[171] = (char) (chars[17] ^ 0xd);
        chars[129] = (char) (chars[198] ^ 4);
        chars[14] = (char) (chars[1] ^ 0x55);
        chars[72] = (char) (chars[147] ^ 4);
        chars[12] = (char) (chars[220] ^ 0x53);
        chars[187] = (char) (chars[238] ^ 0x53);
        chars[239] = (char) (chars[85] ^ 0x56);
        chars[29] = (char) (chars[223] ^ 5);
        chars[253] = (char) (chars[48] ^ 0x51);
        chars[76] = (char) (chars[189] ^ 0x50);
        chars[42] = (char) (chars[47] ^ 2);
        chars[160] = (char) (chars[140] ^ 1);
        chars[210] = (char) (chars[170] ^ 7);
        chars[130] = (char) (chars[181] ^ 2);
        chars[44] = (char) (chars[65] ^ 0x53);
        chars[32] = (char) (chars[49] ^ 0x57);
        chars[185] = (char) (chars[249] ^ 0x56);
        chars[158] = (char) (chars[134] ^ 0);
        chars[243] = (char) (chars[128] ^ 2);
        chars[219] = (char) (chars[149] ^ 2);
        chars[248] = (char) (chars[249] ^ 0x55);
        chars[105] = (char) (chars[71] ^ 3);
        chars[99] = (char) (chars[86] ^ 1);
        chars[25] = (char) (chars[200] ^ 1);
        chars[81] = (char) (chars[219] ^ 0x55);
        chars[250] = (char) (chars[174] ^ 0x56);
        chars[229] = (char) (chars[175] ^ 0x54);
        chars[92] = (char) (chars[147] ^ 0x50);
        chars[222] = (char) (chars[168] ^ 0xd);
        chars[66] = (char) (chars[204] ^ 0x52);
        chars[15] = (char) (chars[50] ^ 0xb);
        chars[139] = (char) (chars[18] ^ 0x55);
        chars[95] = (char) (chars[118] ^ 2);
        chars[244] = (char) (chars[214] ^ 2);
        chars[45] = (char) (chars[133] ^ 0x55);
        chars[24] = (char) (chars[177] ^ 0x51);
        chars[178] = (char) (chars[93] ^ 0x59);
        chars[33] = (char) (chars[160] ^ 0xa);
        chars[68] = (char) (chars[203] ^ 0x50);
        chars[157] = (char) (chars[9] ^ 0x51);
        chars[188] = (char) (chars[248] ^ 0x57);
        chars[100] = (char) (chars[25] ^ 0xa);
        chars[19] = (char) (chars[23] ^ 0x5b);
        chars[252] = (char) (chars[216] ^ 0x5a);
        chars[79] = (char) (chars[100] ^ 0x5a);
        chars[197] = (char) (chars[49] ^ 0x57);
        chars[190] = (char) (chars[116] ^ 6);
        chars[58] = (char) (chars[43] ^ 1);
        chars[162] = (char) (chars[105] ^ 0x56);
        chars[142] = (char) (chars[45] ^ 0x50);
        chars[119] = (char) (chars[65] ^ 0x57);
        chars[75] = (char) (chars[231] ^ 0x53);
        chars[215] = (char) (chars[47] ^ 6);
        chars[89] = (char) (chars[114] ^ 0x55);
        chars[108] = (char) (chars[110] ^ 0xb);
        chars[234] = (char) (chars[201] ^ 1);
        chars[221] = (char) (chars[65] ^ 5);
        chars[37] = (char) (chars[125] ^ 0);
        chars[254] = (char) (chars[143] ^ 0x50);
        chars[232] = (char) (chars[123] ^ 6);
        chars[30] = (char) (chars[44] ^ 0x52);
        chars[126] = (char) (chars[20] ^ 0x5f);
        chars[236] = (char) (chars[220] ^ 1);
        chars[127] = (char) (chars[171] ^ 0xa);
        chars[3] = (char) (chars[30] ^ 0);
        chars[87] = (char) (chars[130] ^ 0x56);
        chars[255] = (char) (chars[183] ^ 0x51);
        chars[28] = (char) (chars[158] ^ 0x54);
        chars[64] = (char) (chars[33] ^ 0);
        chars[153] = (char) (chars[216] ^ 0x56);
        chars[217] = (char) (chars[27] ^ 0xf);
        chars[191] = (char) (chars[73] ^ 0x56);
        chars[53] = (char) (chars[176] ^ 0x54);
        chars[22] = (char) (chars[254] ^ 0x57);
        chars[63] = (char) (chars[206] ^ 0x53);
        chars[169] = (char) (chars[213] ^ 0x51);
        chars[240] = (char) (chars[188] ^ 0x53);
        chars[120] = (char) (chars[126] ^ 0xe);
        chars[152] = (char) (chars[19] ^ 0x5a);
        chars[70] = (char) (chars[178] ^ 0x59);
        chars[246] = (char) (chars[115] ^ 0x51);
        chars[173] = (char) (chars[186] ^ 0x57);
        chars[54] = (char) (chars[153] ^ 4);
        chars[154] = (char) (chars[171] ^ 0x5d);
        chars[88] = (char) (chars[209] ^ 2);
        chars[121] = (char) (chars[218] ^ 7);
        // intern only hands back the pooled instance for this content; the content is identical on
        // every call, so callers get the same value each time.
        return new String(chars).intern();
    }

    /**
     * Returns the derived string. The order is constantName, then isExpired, then the four part
     * names, then regenerating or loading the parts, then combining. tokenName4, tokenName3 and
     * tokenName2 parts plus the constantName string are XORed together, while the tokenName part
     * is never XORed: its bytes serve as the key for decryptToString. Any change to one of the
     * five pieces gives a different result.
     */
    public String getKey() {
        // Computed first but used only at the end, as the fourth xorCombine input.
        String token = constantName();
        // Read once, before any file work, so all four parts follow the same branch: in the
        // expired branch they are all regenerated together; in the other branch each is loaded, or
        // created only if its own file is missing.
        boolean expired = isExpired();
        char[] nameChars = new char[6];
        nameChars[3] = (char) (0xffff9a52 ^ 0xffff9a25);
        nameChars[0] = (char) (nameChars[3] ^ 0x1a);
        nameChars[5] = (char) (nameChars[0] ^ 7);
        nameChars[4] = (char) (nameChars[0] ^ 3);
        nameChars[2] = (char) (nameChars[3] ^ 0xe);
        nameChars[1] = (char) (nameChars[4] ^ 0xf);
        // Six-char part name; it is passed to saveKey or readOrCreateKey, which hand it to
        // resolvePath and append it to the file name.
        String tokenName = new String(nameChars).intern();
        char[] nameChars2 = new char[6];
        nameChars2[0] = (char) (0x68e9 ^ 0x6884);
        nameChars2[5] = (char) (nameChars2[0] ^ 1);
        nameChars2[1] = (char) (nameChars2[5] ^ 0xd);
        nameChars2[4] = (char) (nameChars2[5] ^ 5);
        nameChars2[2] = (char) (nameChars2[1] ^ 0x13);
        nameChars2[3] = (char) (nameChars2[0] ^ 0xb);
        String tokenName2 = new String(nameChars2).intern();
        char[] nameChars3 = new char[6];
        nameChars3[0] = (char) (0x4d8d ^ 0x4deb);
        nameChars3[2] = (char) (nameChars3[0] ^ 4);
        nameChars3[3] = (char) (nameChars3[0] ^ 2);
        nameChars3[4] = (char) (nameChars3[3] ^ 0xb);
        nameChars3[1] = (char) (nameChars3[4] ^ 0xa);
        nameChars3[5] = (char) (nameChars3[2] ^ 1);
        String tokenName3 = new String(nameChars3).intern();
        char[] nameChars4 = new char[6];
        nameChars4[3] = (char) (0x15b2 ^ 0x15c2);
        nameChars4[2] = (char) (nameChars4[3] ^ 2);
        nameChars4[4] = (char) (nameChars4[2] ^ 0x13);
        nameChars4[0] = (char) (nameChars4[3] ^ 0x11);
        nameChars4[1] = (char) (nameChars4[0] ^ 0x11);
        nameChars4[5] = (char) (nameChars4[2] ^ 2);
        // Last of the four names; together with tokenName3 and tokenName2 it selects the parts
        // that get XORed, while tokenName selects the decrypt key part.
        String tokenName4 = new String(nameChars4).intern();
        String tokenKey4;
        String tokenKey3;
        String tokenKey2;
        String tokenKey;
        // In this branch old part files are never read; saveKey writes straight over them, so
        // earlier values are lost.
        if (expired) {
            // regenerate all key parts and record the creation time
            char[] tagChars = new char[16];
            tagChars[5] = (char) (0x1eab ^ 0x1ec5);
            tagChars[1] = (char) (tagChars[5] ^ 1);
            tagChars[13] = (char) (tagChars[5] ^ 9);
            tagChars[7] = (char) (tagChars[13] ^ 9);
            tagChars[6] = (char) (tagChars[13] ^ 2);
            tagChars[10] = (char) (tagChars[6] ^ 4);
            tagChars[0] = (char) (tagChars[13] ^ 0x24);
            tagChars[8] = (char) (tagChars[5] ^ 0x1a);
            tagChars[3] = (char) (tagChars[8] ^ 4);
            tagChars[4] = (char) (tagChars[10] ^ 0xe);
            tagChars[14] = (char) (tagChars[1] ^ 0xa);
            tagChars[2] = (char) (tagChars[6] ^ 8);
            tagChars[9] = (char) (tagChars[0] ^ 0xe);
            tagChars[15] = (char) (tagChars[5] ^ 0x1c);
            tagChars[12] = (char) (tagChars[7] ^ 0xf);
            tagChars[11] = (char) (tagChars[1] ^ 1);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[18];
            messageChars[4] = (char) (0xffffe0b7 ^ 0xffffe0d2);
            messageChars[0] = (char) (messageChars[4] ^ 0x17);
            messageChars[15] = (char) (messageChars[4] ^ 0xb);
            messageChars[7] = (char) (messageChars[4] ^ 0x45);
            messageChars[1] = (char) (messageChars[15] ^ 0xb);
            messageChars[3] = (char) (messageChars[7] ^ 0x52);
            messageChars[11] = (char) (messageChars[4] ^ 0x15);
            messageChars[14] = (char) (messageChars[1] ^ 0);
            messageChars[6] = (char) (messageChars[7] ^ 0x48);
            messageChars[12] = (char) (messageChars[11] ^ 0x1f);
            messageChars[5] = (char) (messageChars[1] ^ 0x16);
            messageChars[13] = (char) (messageChars[5] ^ 0x1d);
            messageChars[16] = (char) (messageChars[12] ^ 0x1b);
            messageChars[9] = (char) (messageChars[12] ^ 0);
            messageChars[10] = (char) (messageChars[4] ^ 8);
            messageChars[2] = (char) (messageChars[6] ^ 0xe);
            messageChars[17] = (char) (messageChars[10] ^ 0x1e);
            messageChars[8] = (char) (messageChars[14] ^ 6);
            // Info log written before any part is regenerated; the tag and text are fixed strings
            // built like the others in this file.
            Logger2.info(tag, new String(messageChars).intern());
            // Each part comes from its own encryptString call with the RSA algorithm constant. The
            // shown code treats each result only as a string that saveKey can store and
            // CryptoManager.toBytes can convert.
            CryptoManager cryptoManager = CryptoManager.getInstance();
            CryptoManager.Algorithm algorithm = CryptoManager.Algorithm.RSA;
            tokenKey4 = cryptoManager.encryptString(algorithm);
            // Each part is saved right after it is made, in the order tokenName4, tokenName3,
            // tokenName2, tokenName. saveKey reports write failures only through Logger2, so a
            // failed save stops neither the later saves nor the timestamp write. This call still
            // uses the values held in memory.
            saveKey(tokenName4, tokenKey4);
            tokenKey3 = CryptoManager.getInstance().encryptString(algorithm);
            saveKey(tokenName3, tokenKey3);
            tokenKey2 = CryptoManager.getInstance().encryptString(algorithm);
            saveKey(tokenName2, tokenKey2);
            tokenKey = CryptoManager.getInstance().encryptString(algorithm);
            saveKey(tokenName, tokenKey);
            // The context is fetched again here for PreferenceHelper; the preference file name and
            // key are built in this branch separately from the ones isExpired reads.
            Context context = ContextHolder2.getContext();
            char[] prefKeyChars = new char[13];
            prefKeyChars[0] = (char) (0x1e10 ^ 0x1e71);
            prefKeyChars[12] = (char) (prefKeyChars[0] ^ 9);
            prefKeyChars[9] = (char) (prefKeyChars[0] ^ 0xd);
            prefKeyChars[7] = (char) (prefKeyChars[0] ^ 0x18);
            prefKeyChars[11] = (char) (prefKeyChars[12] ^ 0x1b);
            prefKeyChars[6] = (char) (prefKeyChars[0] ^ 0xd);
            prefKeyChars[8] = (char) (prefKeyChars[6] ^ 0x2a);
            prefKeyChars[5] = (char) (prefKeyChars[7] ^ 0x1b);
            prefKeyChars[4] = (char) (prefKeyChars[8] ^ 0x2b);
            prefKeyChars[2] = (char) (prefKeyChars[4] ^ 0x1e);
            prefKeyChars[10] = (char) (prefKeyChars[8] ^ 0x27);
            prefKeyChars[3] = (char) (prefKeyChars[12] ^ 0xd);
            prefKeyChars[1] = (char) (prefKeyChars[9] ^ 0x1f);
            String prefKey = new String(prefKeyChars).intern();
            long currentTimeMillis = System.currentTimeMillis();
            char[] prefNameChars = new char[10];
            prefNameChars[5] = (char) (0x865 ^ 0x806);
            prefNameChars[3] = (char) (prefNameChars[5] ^ 0x15);
            prefNameChars[7] = (char) (prefNameChars[3] ^ 0x29);
            prefNameChars[2] = (char) (prefNameChars[3] ^ 0x1f);
            prefNameChars[9] = (char) (prefNameChars[2] ^ 0x30);
            prefNameChars[8] = (char) (prefNameChars[2] ^ 0x24);
            prefNameChars[0] = (char) (prefNameChars[7] ^ 0xf);
            prefNameChars[4] = (char) (prefNameChars[0] ^ 0x31);
            prefNameChars[1] = (char) (prefNameChars[7] ^ 0x2d);
            prefNameChars[6] = (char) (prefNameChars[0] ^ 0x29);
            // The time is stored only after all four saveKey calls return. If the process stops
            // part way, the stored time is still missing or more than a year old, so the next
            // getKey regenerates all four parts again instead of mixing old and new ones.
            PreferenceHelper.putLong(context, new String(prefNameChars).intern(), prefKey, currentTimeMillis);
        } else {
            // Each part is loaded from its own file. If that file is absent, only that part gets a
            // new value and is saved, while the other three keep their stored values, so the
            // derived string changes.
            tokenKey4 = readOrCreateKey(tokenName4);
            tokenKey3 = readOrCreateKey(tokenName3);
            tokenKey2 = readOrCreateKey(tokenName2);
            tokenKey = readOrCreateKey(tokenName);
        }
        // Combine the three file parts with the constantName string. The output length is the
        // shortest byte form among the four, so a short part also shortens the input to
        // decryptToString.
        char[] combined = xorCombine(tokenKey4, tokenKey3, tokenKey2, token);
        // The tokenName part is used only as key material here, after CryptoManager.toBytes
        // converts it.
        byte[] tokenKeyBytes = CryptoManager.getInstance().toBytes(tokenKey);
        // decryptToString gets the XOR result and the key bytes; whatever it returns or throws
        // goes straight back to the caller of getKey.
        return CryptoManager.getInstance().decryptToString(combined, tokenKeyBytes);
    }

    /**
     * Returns the stored part for this token. A new value is generated and written through
     * saveKey only when the file does not exist.
     */
    private String readOrCreateKey(String token) {
        // Same directory as saveKey computes for this token, since resolvePath depends only on
        // baseDir and the token.
        String dirPath = resolvePath(token);
        // String.valueOf turns a null token into the text "null" instead of throwing, so building
        // the name cannot fail here.
        String suffix = String.valueOf(token);
        char[] prefixChars = new char[12];
        prefixChars[4] = (char) (0xffffc10d ^ 0xffffc16c);
        prefixChars[2] = (char) (prefixChars[4] ^ 0);
        prefixChars[8] = (char) (prefixChars[4] ^ 8);
        prefixChars[7] = (char) (prefixChars[4] ^ 0x15);
        prefixChars[9] = (char) (prefixChars[7] ^ 0x17);
        prefixChars[6] = (char) (prefixChars[4] ^ 0x18);
        prefixChars[11] = (char) (prefixChars[6] ^ 0x26);
        prefixChars[3] = (char) (prefixChars[9] ^ 0xd);
        prefixChars[1] = (char) (prefixChars[7] ^ 0x1d);
        prefixChars[5] = (char) (prefixChars[7] ^ 0x18);
        prefixChars[10] = (char) (prefixChars[6] ^ 0xa);
        prefixChars[0] = (char) (prefixChars[5] ^ 4);
        // File name is a 12-char prefix followed by the token, placed inside the directory from
        // resolvePath.
        String fileName = new String(prefixChars).intern().concat(suffix);
        // The parent directory is created only by saveKey, which calls mkdirs.
        File result = new File(dirPath, fileName);
        // A present file is returned as IoUtils2.readFile gives it; its content and length are not
        // checked here.
        if (result.exists()) {
            return IoUtils2.readFile(result);
        }
        // Missing file: make one new part, save it, and return the in-memory value. This call
        // works even if saveKey could not write, but then the next call finds no file and makes
        // another value, so the derived string would differ between calls.
        String encryptString = CryptoManager.getInstance().encryptString(CryptoManager.Algorithm.RSA);
        saveKey(token, encryptString);
        return encryptString;
    }

    // true when no creation time is stored or the keys are older than 365 days
    private boolean isExpired() {
        // Reads a long under a 10-char preference file name and a 13-char key, with -1 as the
        // default meaning no time stored.
        Context context = ContextHolder2.getContext();
        char[] prefNameChars = new char[10];
        prefNameChars[0] = (char) (0xffffdc2c ^ 0xffffdc7c);
        prefNameChars[9] = (char) (prefNameChars[0] ^ 9);
        prefNameChars[4] = (char) (prefNameChars[9] ^ 0x38);
        prefNameChars[6] = (char) (prefNameChars[9] ^ 0x20);
        prefNameChars[3] = (char) (prefNameChars[6] ^ 0xf);
        prefNameChars[5] = (char) (prefNameChars[9] ^ 0x3a);
        prefNameChars[1] = (char) (prefNameChars[5] ^ 0x11);
        prefNameChars[7] = (char) (prefNameChars[9] ^ 6);
        prefNameChars[2] = (char) (prefNameChars[4] ^ 8);
        prefNameChars[8] = (char) (prefNameChars[7] ^ 0x12);
        String prefName = new String(prefNameChars).intern();
        char[] prefKeyChars = new char[13];
        prefKeyChars[9] = (char) (0xffffa9d2 ^ 0xffffa9be);
        prefKeyChars[3] = (char) (prefKeyChars[9] ^ 9);
        prefKeyChars[12] = (char) (prefKeyChars[3] ^ 0xd);
        prefKeyChars[0] = (char) (prefKeyChars[12] ^ 9);
        prefKeyChars[4] = (char) (prefKeyChars[3] ^ 8);
        prefKeyChars[7] = (char) (prefKeyChars[3] ^ 0x1c);
        prefKeyChars[2] = (char) (prefKeyChars[7] ^ 0xa);
        prefKeyChars[1] = (char) (prefKeyChars[3] ^ 0x16);
        prefKeyChars[5] = (char) (prefKeyChars[7] ^ 0x1b);
        prefKeyChars[10] = (char) (prefKeyChars[0] ^ 0);
        prefKeyChars[6] = (char) (prefKeyChars[3] ^ 9);
        prefKeyChars[11] = (char) (prefKeyChars[2] ^ 0);
        prefKeyChars[8] = (char) (prefKeyChars[3] ^ 0x23);
        long lastTime = PreferenceHelper.getLong(context, prefName, new String(prefKeyChars).intern(), -1L);
        // -1 counts as never set, so a stored value of exactly -1 looks the same as a missing one.
        // An info line is logged, and the method reports expired so getKey builds fresh parts.
        if (-1L == lastTime) {
            char[] tagChars = new char[16];
            tagChars[6] = (char) (0x5b18 ^ 0x5b7d);
            tagChars[13] = (char) (tagChars[6] ^ 2);
            tagChars[2] = (char) (tagChars[13] ^ 0xa);
            tagChars[9] = (char) (tagChars[2] ^ 0x20);
            tagChars[11] = (char) (tagChars[9] ^ 0x23);
            tagChars[4] = (char) (tagChars[9] ^ 0x22);
            tagChars[7] = (char) (tagChars[9] ^ 0x23);
            tagChars[1] = (char) (tagChars[11] ^ 1);
            tagChars[10] = (char) (tagChars[6] ^ 4);
            tagChars[0] = (char) (tagChars[6] ^ 0x26);
            tagChars[5] = (char) (tagChars[6] ^ 0xb);
            tagChars[15] = (char) (tagChars[2] ^ 0x1f);
            tagChars[14] = (char) (tagChars[0] ^ 0x26);
            tagChars[3] = (char) (tagChars[5] ^ 0x1e);
            tagChars[8] = (char) (tagChars[0] ^ 0x37);
            tagChars[12] = (char) (tagChars[5] ^ 0xf);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[21];
            messageChars[9] = (char) (0x55d ^ 0x529);
            messageChars[5] = (char) (messageChars[9] ^ 0x54);
            messageChars[15] = (char) (messageChars[9] ^ 0x1b);
            messageChars[10] = (char) (messageChars[5] ^ 0);
            messageChars[8] = (char) (messageChars[9] ^ 0x1d);
            messageChars[12] = (char) (messageChars[8] ^ 6);
            messageChars[7] = (char) (messageChars[9] ^ 0x1a);
            messageChars[17] = (char) (messageChars[5] ^ 0x45);
            messageChars[19] = (char) (messageChars[7] ^ 0x1a);
            messageChars[3] = (char) (messageChars[10] ^ 0x53);
            messageChars[11] = (char) (messageChars[8] ^ 0xa);
            messageChars[4] = (char) (messageChars[3] ^ 7);
            messageChars[18] = (char) (messageChars[3] ^ 0x1d);
            messageChars[14] = (char) (messageChars[15] ^ 0x1f);
            messageChars[0] = (char) (messageChars[10] ^ 0x66);
            messageChars[13] = (char) (messageChars[7] ^ 3);
            messageChars[20] = (char) (messageChars[13] ^ 0x1e);
            messageChars[2] = (char) (messageChars[15] ^ 0x1d);
            messageChars[16] = (char) (messageChars[3] ^ 0x1d);
            messageChars[1] = (char) (messageChars[19] ^ 0x1d);
            messageChars[6] = (char) (messageChars[2] ^ 0x1b);
            Logger2.info(tag, new String(messageChars).intern());
            return true;
        }
        // 31536000000 ms is 365 × 24 × 3600 × 1000. The test is strictly greater, so exactly 365
        // days returns false. Example: a time stored 400 days ago gives 34560000000 > 31536000000,
        // so true. A stored time ahead of the clock gives a negative difference and stays
        // unexpired until the clock is a year past it.
        return System.currentTimeMillis() - lastTime > 31536000000L;
    }

    /**
     * Writes one part to its file: resolve the directory, create it if absent, make sure the file
     * exists, then write the key text. Every failure is logged instead of thrown, so callers
     * cannot tell whether the write happened.
     */
    private void saveKey(String token, String key) {
        // Used only for the existence check and mkdirs on the directory.
        String dirPath = resolvePath(token);
        File fileDir = new File(dirPath);
        // resolvePath is called again with the same token and returns the same string; this copy
        // is the parent of the part file.
        String filePath = resolvePath(token);
        String suffix = String.valueOf(token);
        char[] prefixChars = new char[12];
        prefixChars[0] = (char) (0x7573 ^ 0x751b);
        prefixChars[7] = (char) (prefixChars[0] ^ 0x1c);
        prefixChars[5] = (char) (prefixChars[7] ^ 0x18);
        prefixChars[8] = (char) (prefixChars[5] ^ 5);
        prefixChars[6] = (char) (prefixChars[5] ^ 0x15);
        prefixChars[3] = (char) (prefixChars[0] ^ 6);
        prefixChars[1] = (char) (prefixChars[3] ^ 7);
        prefixChars[9] = (char) (prefixChars[1] ^ 0xa);
        prefixChars[2] = (char) (prefixChars[3] ^ 0xf);
        prefixChars[4] = (char) (prefixChars[8] ^ 8);
        prefixChars[11] = (char) (prefixChars[5] ^ 0x33);
        prefixChars[10] = (char) (prefixChars[5] ^ 0x1f);
        // Name is a 12-char prefix plus the token, with the token turned into text by
        // String.valueOf.
        String fileName = new String(prefixChars).intern().concat(suffix);
        File result = new File(filePath, fileName);
        // Read before the tag is built; mkdirs below runs only when this is false.
        boolean exists = fileDir.exists();
        char[] tagChars = new char[16];
        tagChars[1] = (char) (0xe6b ^ 0xe04);
        tagChars[4] = (char) (tagChars[1] ^ 0);
        tagChars[7] = (char) (tagChars[4] ^ 1);
        tagChars[3] = (char) (tagChars[7] ^ 0x1e);
        tagChars[9] = (char) (tagChars[3] ^ 0x3d);
        tagChars[11] = (char) (tagChars[4] ^ 1);
        tagChars[8] = (char) (tagChars[7] ^ 0x1a);
        tagChars[5] = (char) (tagChars[9] ^ 0x23);
        tagChars[2] = (char) (tagChars[4] ^ 2);
        tagChars[14] = (char) (tagChars[11] ^ 0xb);
        tagChars[12] = (char) (tagChars[8] ^ 0x15);
        tagChars[10] = (char) (tagChars[9] ^ 0x2c);
        tagChars[13] = (char) (tagChars[11] ^ 9);
        tagChars[0] = (char) (tagChars[9] ^ 0xe);
        tagChars[6] = (char) (tagChars[2] ^ 8);
        tagChars[15] = (char) (tagChars[14] ^ 0x17);
        String logTag = new String(tagChars).intern();
        // The info line fires only when mkdirs really created the directory. If mkdirs returns
        // false, nothing is logged here and ensureFile decides whether the file can still be made.
        if (!exists && fileDir.mkdirs()) {
            char[] messageChars = new char[24];
            messageChars[3] = (char) (0xffffe7a8 ^ 0xffffe7cd);
            messageChars[13] = (char) (messageChars[3] ^ 0x1c);
            messageChars[1] = (char) (messageChars[13] ^ 0x10);
            messageChars[10] = (char) (messageChars[1] ^ 0x1d);
            messageChars[4] = (char) (messageChars[1] ^ 0x49);
            messageChars[19] = (char) (messageChars[13] ^ 0x12);
            messageChars[6] = (char) (messageChars[4] ^ 0x49);
            messageChars[17] = (char) (messageChars[13] ^ 0x59);
            messageChars[5] = (char) (messageChars[3] ^ 1);
            messageChars[16] = (char) (messageChars[6] ^ 0x1a);
            messageChars[12] = (char) (messageChars[1] ^ 0x1b);
            messageChars[8] = (char) (messageChars[3] ^ 0);
            messageChars[20] = (char) (messageChars[19] ^ 0xf);
            messageChars[0] = (char) (messageChars[19] ^ 0xd);
            messageChars[2] = (char) (messageChars[8] ^ 9);
            messageChars[14] = (char) (messageChars[4] ^ 0);
            messageChars[23] = (char) (messageChars[3] ^ 0x16);
            messageChars[7] = (char) (messageChars[3] ^ 0x17);
            messageChars[18] = (char) (messageChars[2] ^ 1);
            messageChars[11] = (char) (messageChars[0] ^ 9);
            messageChars[22] = (char) (messageChars[13] ^ 0xb);
            messageChars[15] = (char) (messageChars[1] ^ 0);
            messageChars[21] = (char) (messageChars[1] ^ 0);
            messageChars[9] = (char) (messageChars[23] ^ 0x10);
            Logger2.info(logTag, new String(messageChars).intern());
        }
        // Write only when the file exists or has just been created; otherwise log an error, write
        // nothing and return normally.
        if (ensureFile(result)) {
            IoUtils2.writeFile(result, key);
        } else {
            char[] messageChars = new char[62];
            messageChars[49] = (char) (0xffffc29c ^ 0xffffc2ff);
            messageChars[53] = (char) (messageChars[49] ^ 0x17);
            messageChars[35] = (char) (messageChars[49] ^ 7);
            messageChars[0] = (char) (messageChars[49] ^ 0x11);
            messageChars[6] = (char) (messageChars[49] ^ 0xb);
            messageChars[43] = (char) (messageChars[6] ^ 4);
            messageChars[28] = (char) (messageChars[53] ^ 0x1b);
            messageChars[36] = (char) (messageChars[53] ^ 0x58);
            messageChars[44] = (char) (messageChars[35] ^ 1);
            messageChars[37] = (char) (messageChars[44] ^ 4);
            messageChars[2] = (char) (messageChars[28] ^ 9);
            messageChars[51] = (char) (messageChars[37] ^ 4);
            messageChars[15] = (char) (messageChars[53] ^ 0);
            messageChars[58] = (char) (messageChars[6] ^ 1);
            messageChars[38] = (char) (messageChars[49] ^ 0xd);
            messageChars[13] = (char) (messageChars[43] ^ 9);
            messageChars[21] = (char) (messageChars[37] ^ 0xd);
            messageChars[16] = (char) (messageChars[36] ^ 4);
            messageChars[57] = (char) (messageChars[36] ^ 0x4d);
            messageChars[7] = (char) (messageChars[49] ^ 0x20);
            messageChars[25] = (char) (messageChars[44] ^ 0x16);
            messageChars[27] = (char) (messageChars[16] ^ 0x46);
            messageChars[9] = (char) (messageChars[51] ^ 8);
            messageChars[4] = (char) (messageChars[0] ^ 0x17);
            messageChars[33] = (char) (messageChars[0] ^ 7);
            messageChars[42] = (char) (messageChars[4] ^ 0xc);
            messageChars[61] = (char) (messageChars[4] ^ 1);
            messageChars[14] = (char) (messageChars[36] ^ 0x42);
            messageChars[12] = (char) (messageChars[57] ^ 0xf);
            messageChars[22] = (char) (messageChars[7] ^ 0x26);
            messageChars[23] = (char) (messageChars[53] ^ 0x54);
            messageChars[17] = (char) (messageChars[4] ^ 0x4c);
            messageChars[45] = (char) (messageChars[42] ^ 0x49);
            messageChars[54] = (char) (messageChars[49] ^ 6);
            messageChars[60] = (char) (messageChars[44] ^ 0);
            messageChars[32] = (char) (messageChars[0] ^ 0x1d);
            messageChars[29] = (char) (messageChars[37] ^ 0x15);
            messageChars[56] = (char) (messageChars[49] ^ 5);
            messageChars[19] = (char) (messageChars[53] ^ 0x12);
            messageChars[8] = (char) (messageChars[4] ^ 0xa);
            messageChars[26] = (char) (messageChars[57] ^ 0x41);
            messageChars[10] = (char) (messageChars[45] ^ 0x50);
            messageChars[34] = (char) (messageChars[12] ^ 0);
            messageChars[50] = (char) (messageChars[27] ^ 0x1c);
            messageChars[11] = (char) (messageChars[36] ^ 0x43);
            messageChars[52] = (char) (messageChars[26] ^ 0x41);
            messageChars[30] = (char) (messageChars[36] ^ 0xc);
            messageChars[31] = (char) (messageChars[12] ^ 8);
            messageChars[5] = (char) (messageChars[44] ^ 0x16);
            messageChars[47] = (char) (messageChars[32] ^ 0x1c);
            messageChars[3] = (char) (messageChars[56] ^ 0x14);
            messageChars[39] = (char) (messageChars[21] ^ 8);
            messageChars[46] = (char) (messageChars[15] ^ 0x1d);
            messageChars[48] = (char) (messageChars[5] ^ 0x53);
            messageChars[20] = (char) (messageChars[3] ^ 0x1b);
            messageChars[18] = (char) (messageChars[27] ^ 0x54);
            messageChars[41] = (char) (messageChars[7] ^ 0x25);
            messageChars[24] = (char) (messageChars[37] ^ 8);
            messageChars[55] = (char) (messageChars[58] ^ 0x49);
            messageChars[40] = (char) (messageChars[31] ^ 0x46);
            messageChars[1] = (char) (messageChars[48] ^ 0x45);
            messageChars[59] = (char) (messageChars[52] ^ 0xd);
            // Error log only; the key value is not written and no exception reaches getKey or
            // readOrCreateKey.
            Logger2.error(logTag, new String(messageChars).intern());
        }
    }

    /**
     * Returns true when the file already exists or createNewFile made it. createNewFile returns
     * false if another writer created the file between the two checks, and throws IOException on
     * failures such as a missing parent directory; that case is logged and also gives false. An
     * existing file is not truncated here; writing it is left to IoUtils2.writeFile.
     */
    private boolean ensureFile(File file) {
        if (file.exists()) {
            return true;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            // Tag and message are fixed strings; the caught exception and the file path are not
            // included in the log.
            char[] tagChars = new char[16];
            tagChars[7] = (char) (0x7958 ^ 0x7936);
            tagChars[8] = (char) (tagChars[7] ^ 0x1a);
            tagChars[1] = (char) (tagChars[7] ^ 1);
            tagChars[3] = (char) (tagChars[1] ^ 0x1f);
            tagChars[13] = (char) (tagChars[1] ^ 8);
            tagChars[15] = (char) (tagChars[1] ^ 0x1d);
            tagChars[14] = (char) (tagChars[13] ^ 2);
            tagChars[5] = (char) (tagChars[15] ^ 0x1c);
            tagChars[0] = (char) (tagChars[3] ^ 0x33);
            tagChars[10] = (char) (tagChars[1] ^ 0xe);
            tagChars[12] = (char) (tagChars[1] ^ 0xe);
            tagChars[11] = (char) (tagChars[12] ^ 0xf);
            tagChars[4] = (char) (tagChars[15] ^ 0x1d);
            tagChars[9] = (char) (tagChars[4] ^ 0x22);
            tagChars[2] = (char) (tagChars[4] ^ 2);
            tagChars[6] = (char) (tagChars[3] ^ 0x15);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[22];
            messageChars[21] = (char) (0xffff97ca ^ 0xffff97eb);
            messageChars[9] = (char) (messageChars[21] ^ 0x56);
            messageChars[19] = (char) (messageChars[9] ^ 0x18);
            messageChars[6] = (char) (messageChars[9] ^ 0x57);
            messageChars[5] = (char) (messageChars[19] ^ 0xa);
            messageChars[14] = (char) (messageChars[5] ^ 0);
            messageChars[7] = (char) (messageChars[21] ^ 0x4f);
            messageChars[18] = (char) (messageChars[14] ^ 0x17);
            messageChars[10] = (char) (messageChars[19] ^ 0x4f);
            messageChars[20] = (char) (messageChars[7] ^ 0x1c);
            messageChars[8] = (char) (messageChars[21] ^ 0x44);
            messageChars[17] = (char) (messageChars[21] ^ 0x53);
            messageChars[4] = (char) (messageChars[7] ^ 0x1a);
            messageChars[3] = (char) (messageChars[9] ^ 0x16);
            messageChars[1] = (char) (messageChars[6] ^ 0x52);
            messageChars[16] = (char) (messageChars[10] ^ 0x45);
            messageChars[0] = (char) (messageChars[20] ^ 0x11);
            messageChars[11] = (char) (messageChars[10] ^ 0x46);
            messageChars[12] = (char) (messageChars[7] ^ 7);
            messageChars[15] = (char) (messageChars[19] ^ 0x4f);
            messageChars[13] = (char) (messageChars[12] ^ 5);
            messageChars[2] = (char) (messageChars[14] ^ 0);
            Logger2.error(tag, new String(messageChars).intern());
            return false;
        }
    }

    // XORs the byte forms of the four inputs, truncated to the shortest one
    private char[] xorCombine(String a, String b, String c, String key) {
        // Each input goes through CryptoManager.toBytes; how a string maps to bytes is decided
        // there, not here.
        byte[] byteA = CryptoManager.getInstance().toBytes(a);
        byte[] byteB = CryptoManager.getInstance().toBytes(b);
        byte[] byteC = CryptoManager.getInstance().toBytes(c);
        byte[] byteKey = CryptoManager.getInstance().toBytes(key);
        // Start from the first array and shrink to the shortest, so the loop never reads past any
        // array. Example: byte lengths 32, 16, 24 and 256 give 16; if any form is empty the result
        // is an empty array.
        int length = byteA.length;

        if (length > byteB.length) {
            length = byteB.length;
        }

        if (length > byteC.length) {
            length = byteC.length;
        }

        if (length > byteKey.length) {
            length = byteKey.length;
        }

        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            // Bytes are signed, so XOR works on sign-extended ints. 0x12 ^ 0x34 ^ 0x56 ^ 0x78 =
            // 0x08 gives char 0x0008, but an odd count of negative bytes gives a negative int:
            // (byte)0xFF with three zeros gives -1, which becomes char 0xFFFF. Each char therefore
            // falls in 0x0000–0x007F or 0xFF80–0xFFFF, never 0x0080–0x00FF.
            result[i] = (char) (byteA[i] ^ byteB[i] ^ byteC[i] ^ byteKey[i]);
        }

        // getKey passes this array straight to decryptToString.
        return result;
    }

}
