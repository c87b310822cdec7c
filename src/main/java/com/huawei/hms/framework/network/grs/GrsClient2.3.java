package com.huawei.hms.framework.network.grs;

import android.content.Context;
import com.huawei.hms.framework.network.grs.cache.GrsCacheManager;
import com.huawei.hms.framework.network.grs.cache.GrsPreferenceCache;
import com.huawei.hms.framework.network.grs.request.RequestDispatcher;
import java.util.Map;

public class GrsClient2 {
    private static final String TAG;

    private GrsPreferenceCache cacheStore;

    private GrsCacheManager cacheManager;

    private RequestDispatcher executor;

    private final GrsBaseInfo grsBaseInfo;

    // Each of the following derives a character table from the seed by chained XOR steps.
    private static char[] buildSeedCharsA(int seed) {
        char[] seedChars = new char[60];
        seedChars[17] = (char)(8320 ^ seed);
        seedChars[54] = (char)(seedChars[17] ^ 22);
        seedChars[19] = (char)(seedChars[17] ^ 40);
        seedChars[14] = (char)(seedChars[17] ^ 22);
        seedChars[13] = (char)(seedChars[14] ^ 8);
        seedChars[5] = (char)(seedChars[54] ^ 0);
        seedChars[39] = (char)(seedChars[54] ^ 0);
        seedChars[20] = (char)(seedChars[54] ^ 64);
        seedChars[27] = (char)(seedChars[39] ^ 11);
        seedChars[35] = (char)(seedChars[54] ^ 12);
        seedChars[51] = (char)(seedChars[20] ^ 118);
        seedChars[43] = (char)(seedChars[20] ^ 75);
        seedChars[28] = (char)(seedChars[35] ^ 6);
        seedChars[8] = (char)(seedChars[28] ^ 6);
        seedChars[0] = (char)(seedChars[28] ^ 59);
        seedChars[4] = (char)(seedChars[17] ^ 0);
        seedChars[24] = (char)(seedChars[14] ^ 12);
        seedChars[16] = (char)(seedChars[24] ^ 76);
        seedChars[3] = (char)(seedChars[5] ^ 69);
        seedChars[37] = (char)(seedChars[14] ^ 16);
        seedChars[48] = (char)(seedChars[4] ^ 83);
        seedChars[12] = (char)(seedChars[14] ^ 4);
        seedChars[57] = (char)(seedChars[12] ^ 4);
        seedChars[52] = (char)(seedChars[35] ^ 73);
        seedChars[2] = (char)(seedChars[17] ^ 22);
        seedChars[34] = (char)(seedChars[2] ^ 3);
        seedChars[36] = (char)(seedChars[51] ^ 52);
        seedChars[23] = (char)(seedChars[4] ^ 83);
        seedChars[30] = (char)(seedChars[34] ^ 70);
        seedChars[45] = (char)(seedChars[20] ^ 81);
        seedChars[7] = (char)(seedChars[4] ^ 5);
        seedChars[6] = (char)(seedChars[0] ^ 38);
        seedChars[15] = (char)(seedChars[57] ^ 62);
        seedChars[50] = (char)(seedChars[28] ^ 61);
        seedChars[41] = (char)(seedChars[4] ^ 83);
        seedChars[55] = (char)(seedChars[48] ^ 82);
        seedChars[42] = (char)(seedChars[54] ^ 10);
        seedChars[58] = (char)(seedChars[48] ^ 82);
        seedChars[11] = (char)(seedChars[51] ^ 29);
        seedChars[25] = (char)(seedChars[7] ^ 5);
        seedChars[1] = (char)(seedChars[45] ^ 28);
        seedChars[22] = (char)(seedChars[27] ^ 51);
        seedChars[10] = (char)(seedChars[48] ^ 69);
        seedChars[29] = (char)(seedChars[19] ^ 47);
        seedChars[32] = (char)(seedChars[35] ^ 6);
        seedChars[49] = (char)(seedChars[19] ^ 28);
        seedChars[53] = (char)(seedChars[36] ^ 20);
        seedChars[59] = (char)(seedChars[4] ^ 93);
        seedChars[18] = (char)(seedChars[17] ^ 46);
        seedChars[56] = (char)(seedChars[3] ^ 86);
        seedChars[9] = (char)(seedChars[37] ^ 22);
        seedChars[46] = (char)(seedChars[43] ^ 6);
        seedChars[21] = (char)(seedChars[57] ^ 22);
        seedChars[47] = (char)(seedChars[2] ^ 0);
        seedChars[31] = (char)(seedChars[7] ^ 21);
        seedChars[26] = (char)(seedChars[34] ^ 70);
        seedChars[40] = (char)(seedChars[43] ^ 10);
        seedChars[33] = (char)(seedChars[41] ^ 78);
        seedChars[44] = (char)(seedChars[25] ^ 83);
        seedChars[38] = (char)(seedChars[36] ^ 21);
        return seedChars;
    }

    private static char[] buildSeedCharsB(int seed) {
        char[] seedChars = new char[60];
        seedChars[3] = (char)(-13199 ^ seed);
        seedChars[1] = (char)(seedChars[3] ^ 49);
        seedChars[2] = (char)(seedChars[3] ^ 48);
        seedChars[55] = (char)(seedChars[2] ^ 53);
        seedChars[48] = (char)(seedChars[1] ^ 30);
        seedChars[17] = (char)(seedChars[55] ^ 53);
        seedChars[51] = (char)(seedChars[1] ^ 33);
        seedChars[54] = (char)(seedChars[3] ^ 99);
        seedChars[43] = (char)(seedChars[54] ^ 0);
        seedChars[5] = (char)(seedChars[48] ^ 5);
        seedChars[56] = (char)(seedChars[1] ^ 27);
        seedChars[50] = (char)(seedChars[51] ^ 25);
        seedChars[58] = (char)(seedChars[17] ^ 22);
        seedChars[0] = (char)(seedChars[51] ^ 20);
        seedChars[34] = (char)(seedChars[0] ^ 103);
        seedChars[23] = (char)(seedChars[55] ^ 1);
        seedChars[20] = (char)(seedChars[48] ^ 43);
        seedChars[28] = (char)(seedChars[3] ^ 47);
        seedChars[22] = (char)(seedChars[55] ^ 50);
        seedChars[30] = (char)(seedChars[3] ^ 99);
        seedChars[40] = (char)(seedChars[5] ^ 27);
        seedChars[39] = (char)(seedChars[22] ^ 18);
        seedChars[33] = (char)(seedChars[0] ^ 51);
        seedChars[10] = (char)(seedChars[3] ^ 34);
        seedChars[37] = (char)(seedChars[17] ^ 63);
        seedChars[16] = (char)(seedChars[43] ^ 14);
        seedChars[38] = (char)(seedChars[39] ^ 70);
        seedChars[52] = (char)(seedChars[34] ^ 111);
        seedChars[19] = (char)(seedChars[5] ^ 7);
        seedChars[49] = (char)(seedChars[3] ^ 99);
        seedChars[59] = (char)(seedChars[40] ^ 92);
        seedChars[7] = (char)(seedChars[40] ^ 28);
        seedChars[13] = (char)(seedChars[55] ^ 33);
        seedChars[44] = (char)(seedChars[34] ^ 108);
        seedChars[29] = (char)(seedChars[43] ^ 26);
        seedChars[11] = (char)(seedChars[40] ^ 28);
        seedChars[6] = (char)(seedChars[3] ^ 38);
        seedChars[15] = (char)(seedChars[33] ^ 6);
        seedChars[42] = (char)(seedChars[0] ^ 42);
        seedChars[18] = (char)(seedChars[1] ^ 11);
        seedChars[31] = (char)(seedChars[11] ^ 41);
        seedChars[12] = (char)(seedChars[13] ^ 6);
        seedChars[25] = (char)(seedChars[40] ^ 1);
        seedChars[26] = (char)(seedChars[15] ^ 39);
        seedChars[9] = (char)(seedChars[30] ^ 109);
        seedChars[47] = (char)(seedChars[1] ^ 19);
        seedChars[21] = (char)(seedChars[20] ^ 34);
        seedChars[35] = (char)(seedChars[44] ^ 25);
        seedChars[45] = (char)(seedChars[6] ^ 10);
        seedChars[24] = (char)(seedChars[44] ^ 62);
        seedChars[41] = (char)(seedChars[38] ^ 79);
        seedChars[57] = (char)(seedChars[44] ^ 32);
        seedChars[4] = (char)(seedChars[47] ^ 13);
        seedChars[8] = (char)(seedChars[30] ^ 84);
        seedChars[36] = (char)(seedChars[49] ^ 114);
        seedChars[27] = (char)(seedChars[16] ^ 92);
        seedChars[14] = (char)(seedChars[17] ^ 22);
        seedChars[32] = (char)(seedChars[29] ^ 95);
        seedChars[53] = (char)(seedChars[29] ^ 116);
        seedChars[46] = (char)(seedChars[54] ^ 67);
        return seedChars;
    }

    private static char[] buildSeedCharsC(int seed) {
        char[] seedChars = new char[54];
        seedChars[26] = (char) (20813 ^ seed);
        seedChars[29] = (char) (seedChars[26] ^ 31);
        seedChars[33] = (char) (seedChars[26] ^ 7);
        seedChars[40] = (char) (seedChars[33] ^ 7);
        seedChars[19] = (char) (seedChars[33] ^ 26);
        seedChars[9] = (char) (seedChars[19] ^ 35);
        seedChars[7] = (char) (seedChars[40] ^ 29);
        seedChars[23] = (char) (seedChars[29] ^ 24);
        seedChars[12] = (char) (seedChars[23] ^ 21);
        seedChars[17] = (char) (seedChars[9] ^ ',');
        seedChars[53] = (char) (seedChars[17] ^ 18);
        seedChars[35] = (char) (seedChars[17] ^ 19);
        seedChars[43] = (char) (seedChars[29] ^ 73);
        seedChars[5] = (char) (seedChars[35] ^ 27);
        seedChars[38] = (char) (seedChars[12] ^ 58);
        seedChars[31] = (char) (seedChars[53] ^ 33);
        seedChars[14] = (char) (seedChars[7] ^ 11);
        seedChars[52] = (char) (seedChars[31] ^ 'w');
        seedChars[11] = (char) (seedChars[38] ^ 53);
        seedChars[4] = (char) (seedChars[9] ^ '!');
        seedChars[44] = (char) (seedChars[52] ^ 'V');
        seedChars[1] = (char) (seedChars[14] ^ 23);
        seedChars[34] = (char) (seedChars[38] ^ 46);
        seedChars[47] = (char) (seedChars[52] ^ 'p');
        seedChars[3] = (char) (seedChars[23] ^ 55);
        seedChars[48] = (char) (seedChars[26] ^ 1);
        seedChars[25] = (char) (seedChars[53] ^ 1);
        seedChars[32] = (char) (seedChars[14] ^ '\u0000');
        seedChars[50] = (char) (seedChars[32] ^ '_');
        seedChars[46] = (char) (seedChars[11] ^ 78);
        seedChars[13] = (char) (seedChars[5] ^ 14);
        seedChars[2] = (char) (seedChars[26] ^ '\u0000');
        seedChars[49] = (char) (seedChars[26] ^ 31);
        seedChars[15] = (char) (seedChars[53] ^ 1);
        seedChars[0] = (char) (seedChars[31] ^ 21);
        seedChars[6] = (char) (seedChars[52] ^ '@');
        seedChars[22] = (char) (seedChars[9] ^ '(');
        seedChars[28] = (char) (seedChars[49] ^ 30);
        seedChars[16] = (char) (seedChars[25] ^ '\\');
        seedChars[27] = (char) (seedChars[12] ^ 52);
        seedChars[18] = (char) (seedChars[12] ^ 24);
        seedChars[41] = (char) (seedChars[49] ^ 49);
        seedChars[24] = (char) (seedChars[23] ^ 51);
        seedChars[45] = (char) (seedChars[16] ^ 's');
        seedChars[21] = (char) (seedChars[26] ^ '4');
        seedChars[37] = (char) (seedChars[28] ^ 'R');
        seedChars[51] = (char) (seedChars[11] ^ 78);
        seedChars[20] = (char) (seedChars[34] ^ 22);
        seedChars[10] = (char) (seedChars[27] ^ '4');
        seedChars[30] = (char) (seedChars[13] ^ -131);
        seedChars[36] = (char) (seedChars[27] ^ ';');
        seedChars[39] = (char) (seedChars[19] ^ 'K');
        seedChars[8] = (char) (seedChars[49] ^ 24);
        seedChars[42] = (char) (seedChars[29] ^ 55);
        return seedChars;
    }

    private static char[] buildSeedCharsD(int seed) {
        char[] seedChars = new char[52];
        seedChars[42] = (char) (14566 ^ seed);
        seedChars[30] = (char) (seedChars[42] ^ 46);
        seedChars[4] = (char) (seedChars[42] ^ 49);
        seedChars[3] = (char) (seedChars[42] ^ 30);
        seedChars[27] = (char) (seedChars[3] ^ 22);
        seedChars[7] = (char) (seedChars[3] ^ 45);
        seedChars[19] = (char) (seedChars[4] ^ 2);
        seedChars[14] = (char) (seedChars[4] ^ 9);
        seedChars[16] = (char) (seedChars[30] ^ 93);
        seedChars[45] = (char) (seedChars[14] ^ 23);
        seedChars[38] = (char) (seedChars[3] ^ 99);
        seedChars[18] = (char) (seedChars[16] ^ 87);
        seedChars[41] = (char) (seedChars[27] ^ 38);
        seedChars[33] = (char) (seedChars[42] ^ 56);
        seedChars[21] = (char) (seedChars[19] ^ 41);
        seedChars[44] = (char) (seedChars[33] ^ 48);
        seedChars[50] = (char) (seedChars[27] ^ 112);
        seedChars[12] = (char) (seedChars[41] ^ 18);
        seedChars[24] = (char) (seedChars[42] ^ 26);
        seedChars[46] = (char) (seedChars[4] ^ '\u0000');
        seedChars[29] = (char) (seedChars[41] ^ 31);
        seedChars[20] = (char) (seedChars[45] ^ 17);
        seedChars[43] = (char) (seedChars[45] ^ 82);
        seedChars[26] = (char) (seedChars[12] ^ 18);
        seedChars[9] = (char) (seedChars[18] ^ 52);
        seedChars[48] = (char) (seedChars[27] ^ 111);
        seedChars[17] = (char) (seedChars[12] ^ '\u0000');
        seedChars[47] = (char) (seedChars[44] ^ 38);
        seedChars[49] = (char) (seedChars[41] ^ 83);
        seedChars[11] = (char) (seedChars[46] ^ '\u0002');
        seedChars[10] = (char) (seedChars[21] ^ 38);
        seedChars[22] = (char) (seedChars[50] ^ '@');
        seedChars[8] = (char) (seedChars[42] ^ 41);
        seedChars[31] = (char) (seedChars[41] ^ -151);
        seedChars[28] = (char) (seedChars[43] ^ 'R');
        seedChars[2] = (char) (seedChars[49] ^ 'S');
        seedChars[32] = (char) (seedChars[17] ^ 51);
        seedChars[36] = (char) (seedChars[31] ^ -152);
        seedChars[37] = (char) (seedChars[48] ^ 'T');
        seedChars[40] = (char) (seedChars[24] ^ 'b');
        seedChars[0] = (char) (seedChars[19] ^ 41);
        seedChars[13] = (char) (seedChars[7] ^ 9);
        seedChars[51] = (char) (seedChars[18] ^ 10);
        seedChars[23] = (char) (seedChars[33] ^ 17);
        seedChars[6] = (char) (seedChars[37] ^ 11);
        seedChars[35] = (char) (seedChars[37] ^ 27);
        seedChars[39] = (char) (seedChars[41] ^ '(');
        seedChars[34] = (char) (seedChars[16] ^ 90);
        seedChars[25] = (char) (seedChars[29] ^ 30);
        seedChars[1] = (char) (seedChars[18] ^ 11);
        seedChars[5] = (char) (seedChars[7] ^ 7);
        seedChars[15] = (char) (seedChars[49] ^ 'R');
        return seedChars;
    }

    private static char[] buildSeedCharsE(int seed) {
        char[] seedChars = new char[94];
        seedChars[0] = (char) (26569 ^ seed);
        seedChars[51] = (char) (seedChars[0] ^ 103);
        seedChars[85] = (char) (seedChars[0] ^ 26);
        seedChars[15] = (char) (seedChars[51] ^ 'R');
        seedChars[87] = (char) (seedChars[85] ^ 8);
        seedChars[16] = (char) (seedChars[15] ^ '\\');
        seedChars[91] = (char) (seedChars[51] ^ '\u0000');
        seedChars[29] = (char) (seedChars[0] ^ 125);
        seedChars[5] = (char) (seedChars[15] ^ 27);
        seedChars[62] = (char) (seedChars[91] ^ '\u0000');
        seedChars[63] = (char) (seedChars[15] ^ '!');
        seedChars[78] = (char) (seedChars[5] ^ '2');
        seedChars[38] = (char) (seedChars[0] ^ 103);
        seedChars[44] = (char) (seedChars[15] ^ '1');
        seedChars[12] = (char) (seedChars[51] ^ 'A');
        seedChars[37] = (char) (seedChars[51] ^ 'l');
        seedChars[53] = (char) (seedChars[37] ^ '-');
        seedChars[90] = (char) (seedChars[53] ^ 91);
        seedChars[4] = (char) (seedChars[38] ^ 76);
        seedChars[58] = (char) (seedChars[44] ^ 99);
        seedChars[19] = (char) (seedChars[44] ^ '-');
        seedChars[79] = (char) (seedChars[51] ^ '\u0005');
        seedChars[8] = (char) (seedChars[5] ^ 29);
        seedChars[81] = (char) (seedChars[4] ^ 49);
        seedChars[21] = (char) (seedChars[85] ^ '8');
        seedChars[56] = (char) (seedChars[53] ^ '\u0004');
        seedChars[75] = (char) (seedChars[79] ^ 87);
        seedChars[68] = (char) (seedChars[78] ^ ')');
        seedChars[34] = (char) (seedChars[85] ^ 125);
        seedChars[17] = (char) (seedChars[51] ^ 'S');
        seedChars[39] = (char) (seedChars[56] ^ '\u0003');
        seedChars[57] = (char) (seedChars[68] ^ 22);
        seedChars[43] = (char) (seedChars[68] ^ 'R');
        seedChars[76] = (char) (seedChars[85] ^ '3');
        seedChars[82] = (char) (seedChars[91] ^ '{');
        seedChars[52] = (char) (seedChars[5] ^ '*');
        seedChars[50] = (char) (seedChars[38] ^ 84);
        seedChars[54] = (char) (seedChars[62] ^ 76);
        seedChars[66] = (char) (seedChars[90] ^ 'L');
        seedChars[27] = (char) (seedChars[90] ^ 'H');
        seedChars[31] = (char) (seedChars[63] ^ '\u0014');
        seedChars[86] = (char) (seedChars[87] ^ 'u');
        seedChars[61] = (char) (seedChars[85] ^ '\u000e');
        seedChars[55] = (char) (seedChars[52] ^ '/');
        seedChars[46] = (char) (seedChars[31] ^ 53);
        seedChars[74] = (char) (seedChars[0] ^ '2');
        seedChars[25] = (char) (seedChars[90] ^ 'I');
        seedChars[70] = (char) (seedChars[16] ^ '\u000e');
        seedChars[14] = (char) (seedChars[74] ^ 16);
        seedChars[48] = (char) (seedChars[61] ^ '6');
        seedChars[30] = (char) (seedChars[87] ^ 'u');
        seedChars[88] = (char) (seedChars[14] ^ '\u0017');
        seedChars[24] = (char) (seedChars[85] ^ '/');
        seedChars[83] = (char) (seedChars[54] ^ 'I');
        seedChars[1] = (char) (seedChars[57] ^ 22);
        seedChars[2] = (char) (seedChars[91] ^ 'S');
        seedChars[13] = (char) (seedChars[91] ^ 'G');
        seedChars[77] = (char) (seedChars[78] ^ '{');
        seedChars[36] = (char) (seedChars[81] ^ '\u000f');
        seedChars[9] = (char) (seedChars[44] ^ '\u000e');
        seedChars[32] = (char) (seedChars[66] ^ 19);
        seedChars[6] = (char) (seedChars[90] ^ '_');
        seedChars[3] = (char) (seedChars[68] ^ 49);
        seedChars[40] = (char) (seedChars[56] ^ 23);
        seedChars[10] = (char) (seedChars[77] ^ 'A');
        seedChars[65] = (char) (seedChars[38] ^ 'R');
        seedChars[67] = (char) (seedChars[51] ^ 'E');
        seedChars[92] = (char) (seedChars[54] ^ 'I');
        seedChars[7] = (char) (seedChars[30] ^ 'N');
        seedChars[60] = (char) (seedChars[75] ^ ' ');
        seedChars[71] = (char) (seedChars[34] ^ 'r');
        seedChars[69] = (char) (seedChars[43] ^ '\f');
        seedChars[93] = (char) (seedChars[67] ^ 22);
        seedChars[80] = (char) (seedChars[10] ^ 18);
        seedChars[89] = (char) (seedChars[44] ^ '/');
        seedChars[26] = (char) (seedChars[38] ^ 117);
        seedChars[35] = (char) (seedChars[15] ^ 39);
        seedChars[23] = (char) (seedChars[3] ^ 4);
        seedChars[45] = (char) (seedChars[32] ^ 16);
        seedChars[20] = (char) (seedChars[62] ^ 103);
        seedChars[18] = (char) (seedChars[36] ^ 43);
        seedChars[47] = (char) (seedChars[23] ^ 53);
        seedChars[28] = (char) (seedChars[9] ^ '!');
        seedChars[33] = (char) (seedChars[82] ^ '/');
        seedChars[11] = (char) (seedChars[63] ^ '=');
        seedChars[72] = (char) (seedChars[56] ^ '\u0000');
        seedChars[22] = (char) (seedChars[61] ^ '\'');
        seedChars[42] = (char) (seedChars[69] ^ 'A');
        seedChars[84] = (char) (seedChars[29] ^ 'I');
        seedChars[73] = (char) (seedChars[72] ^ '\u0011');
        seedChars[64] = (char) (seedChars[51] ^ 'E');
        seedChars[59] = (char) (seedChars[9] ^ '\n');
        seedChars[49] = (char) (seedChars[13] ^ 9);
        seedChars[41] = (char) (seedChars[50] ^ 27);
        return seedChars;
    }

    private static char[] buildSeedCharsF(int seed) {
        char[] seedChars = new char[18];
        seedChars[5] = (char)(-8280 ^ seed);

        seedChars[13] = (char)(seedChars[5] ^ '\u0016');
        seedChars[17] = (char)(seedChars[5] ^ '\u0016');
        seedChars[4] = (char)(seedChars[13] ^ '4');
        seedChars[15] = (char)(seedChars[5] ^ 'E');

        seedChars[9] = (char)(seedChars[15] ^ 'S');
        seedChars[0] = (char)(seedChars[9] ^ '\u0012');
        seedChars[6] = (char)(seedChars[5] ^ 0X11);
        seedChars[2] = (char)(seedChars[17] ^ '\u001d');

        seedChars[11] = (char)(seedChars[5] ^ 23);
        seedChars[14] = (char)(seedChars[11] ^ 'H');
        seedChars[12] = (char)(seedChars[6] ^ '\u0018');
        seedChars[1] = (char)(seedChars[0] ^ '\u0018');

        seedChars[7] = (char)(seedChars[5] ^ '"');
        seedChars[10] = (char)(seedChars[1] ^ ',');
        seedChars[16] = (char)(seedChars[17] ^ 'V');
        seedChars[3] = (char)(seedChars[2] ^ 13);
        seedChars[8] = (char)(seedChars[9] ^ 1);
        return seedChars;
    }

    private static class QueryTask implements GrsCallback {
        String serviceName;

        Map<String, String> cachedUrls;

        IQueryUrlsCallBack callback;

        Context context;

        GrsBaseInfo baseInfo;

        GrsCacheManager grsQuery;

        QueryTask(String serviceName, Map<String, String> cachedUrls, IQueryUrlsCallBack callback, Context context,
            GrsBaseInfo baseInfo, GrsCacheManager grsQuery) {
            this.serviceName = serviceName;
            this.cachedUrls = cachedUrls;
            this.callback = callback;
            this.context = context;
            this.baseInfo = baseInfo;
            this.grsQuery = grsQuery;
        }

    }

}
