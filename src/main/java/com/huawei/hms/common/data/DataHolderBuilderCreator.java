/*
 * A DataHolder.Builder subclass whose two row-adding entry points, withRow and
 * setDataForContentValuesHashMap, never add data: each one fills a char array with a message and
 * then throws UnsupportedOperationException. The only state the class sets up is what its
 * constructor hands to the superclass. Callers may create the builder, but any call to either
 * method fails before its argument is read.
 */
package com.huawei.hms.common.data;

import android.content.ContentValues;

import java.util.HashMap;

// Builder variant that rejects any attempt to add row data.
final class DataHolderBuilderCreator extends DataHolder.Builder {
    /**
     * Only the column-name array reaches DataHolder.Builder, and the other two superclass
     * arguments are always null.
     */
    DataHolderBuilderCreator(String[] strArr, String str) {
        super(strArr, null, null);
    }

    /**
     * contentValues is never read and the method never returns normally, so any builder call
     * chained after it is never reached.
     */
    @Override // com.huawei.hms.common.data.DataHolder.Builder
    public final DataHolder.Builder withRow(ContentValues contentValues) {
        // The 44 slots are filled in a fixed order. Index 3 is seeded from the XOR of two int
        // constants, and every other slot is the XOR of an already-filled slot with a constant.
        // The order matters because a slot read before it is assigned still holds the default
        // '\0', which would change every char derived from it.
        char[] cArr = new char[44];
        cArr[3] = (char) (0x3f7f ^ 0x3f1e);
        cArr[4] = (char) (cArr[3] ^ ')');
        cArr[7] = (char) (cArr[3] ^ 5);
        cArr[41] = (char) (cArr[3] ^ '3');
        cArr[16] = (char) (cArr[41] ^ ' ');
        cArr[11] = (char) (cArr[16] ^ 7);
        cArr[35] = (char) (cArr[41] ^ '6');
        cArr[9] = (char) (cArr[4] ^ ':');
        cArr[6] = (char) (cArr[3] ^ 13);
        cArr[12] = (char) (cArr[16] ^ 27);
        cArr[33] = (char) (cArr[4] ^ '<');
        cArr[23] = (char) (cArr[35] ^ 22);
        cArr[19] = (char) (cArr[7] ^ 1);
        cArr[38] = (char) (cArr[11] ^ 28);
        cArr[13] = (char) (cArr[16] ^ 30);
        cArr[15] = (char) (cArr[41] ^ '7');
        cArr[8] = (char) (cArr[38] ^ '\f');
        cArr[37] = (char) (cArr[6] ^ 27);
        cArr[42] = (char) (cArr[3] ^ 14);
        cArr[25] = (char) (cArr[7] ^ 17);
        cArr[43] = (char) (cArr[6] ^ 27);
        cArr[26] = (char) (cArr[6] ^ 2);
        cArr[30] = (char) (cArr[23] ^ 2);
        cArr[17] = (char) (cArr[13] ^ '/');
        cArr[2] = (char) (cArr[33] ^ 0);
        cArr[0] = (char) (cArr[23] ^ '6');
        cArr[40] = (char) (cArr[26] ^ 6);
        cArr[18] = (char) (cArr[25] ^ 7);
        cArr[27] = (char) (cArr[12] ^ 26);
        cArr[39] = (char) (cArr[41] ^ '&');
        cArr[1] = (char) (cArr[11] ^ 20);
        cArr[14] = (char) (cArr[43] ^ 19);
        cArr[5] = (char) (cArr[43] ^ 24);
        cArr[31] = (char) (cArr[7] ^ 11);
        cArr[10] = (char) (cArr[33] ^ '6');
        cArr[36] = (char) (cArr[33] ^ 'T');
        cArr[20] = (char) (cArr[38] ^ '\b');
        cArr[24] = (char) (cArr[14] ^ 'D');
        cArr[21] = (char) (cArr[37] ^ 3);
        cArr[29] = (char) (cArr[25] ^ 5);
        cArr[32] = (char) (cArr[30] ^ 2);
        cArr[28] = (char) (cArr[15] ^ 16);
        cArr[22] = (char) (cArr[12] ^ 6);
        cArr[34] = (char) (cArr[35] ^ 1);
        // intern() yields the pooled canonical copy of the message. The throw is unconditional, so
        // a null contentValues gets the same exception as a filled one.
        throw new UnsupportedOperationException(new String(cArr).intern());
    }

    /**
     * This is the HashMap counterpart of withRow. The map, whether null, empty or filled, is
     * ignored, and the call always ends in UnsupportedOperationException.
     */
    @Override // com.huawei.hms.common.data.DataHolder.Builder
    public final DataHolder.Builder setDataForContentValuesHashMap(HashMap<String, Object> hashMap) {
        // The seed goes into index 43 this time. Steps that XOR with 0 copy a slot unchanged: slot
        // 65 equals slot 43, slot 55 equals slot 65, and so on down such chains.
        char[] cArr = new char[67];
        cArr[43] = (char) (0xffffdd0e ^ 0xffffdd6f);
        cArr[65] = (char) (cArr[43] ^ 0);
        cArr[55] = (char) (cArr[65] ^ 0);
        cArr[61] = (char) (cArr[43] ^ 0);
        cArr[19] = (char) (cArr[61] ^ 4);
        cArr[29] = (char) (cArr[55] ^ 17);
        cArr[10] = (char) (cArr[55] ^ '#');
        cArr[38] = (char) (cArr[65] ^ 4);
        cArr[63] = (char) (cArr[61] ^ 9);
        cArr[40] = (char) (cArr[55] ^ '%');
        cArr[3] = (char) (cArr[29] ^ 17);
        cArr[36] = (char) (cArr[61] ^ 'A');
        cArr[23] = (char) (cArr[29] ^ 2);
        cArr[32] = (char) (cArr[23] ^ 0);
        cArr[20] = (char) (cArr[38] ^ 4);
        cArr[57] = (char) (cArr[63] ^ 29);
        cArr[12] = (char) (cArr[40] ^ '-');
        cArr[5] = (char) (cArr[3] ^ 14);
        cArr[21] = (char) (cArr[40] ^ '0');
        cArr[37] = (char) (cArr[23] ^ 1);
        cArr[27] = (char) (cArr[29] ^ 3);
        cArr[47] = (char) (cArr[36] ^ 'c');
        cArr[48] = (char) (cArr[37] ^ 28);
        cArr[11] = (char) (cArr[23] ^ 7);
        cArr[39] = (char) (cArr[5] ^ 27);
        cArr[42] = (char) (cArr[39] ^ 0);
        cArr[16] = (char) (cArr[61] ^ 19);
        cArr[46] = (char) (cArr[47] ^ '1');
        cArr[34] = (char) (cArr[47] ^ '&');
        cArr[54] = (char) (cArr[36] ^ 'v');
        cArr[2] = (char) (cArr[12] ^ 29);
        cArr[7] = (char) (cArr[5] ^ 11);
        cArr[35] = (char) (cArr[42] ^ 16);
        cArr[64] = (char) (cArr[16] ^ '?');
        cArr[1] = (char) (cArr[2] ^ 21);
        cArr[24] = (char) (cArr[55] ^ 'A');
        cArr[8] = (char) (cArr[48] ^ '\n');
        cArr[22] = (char) (cArr[27] ^ 28);
        cArr[28] = (char) (cArr[3] ^ 20);
        cArr[59] = (char) (cArr[36] ^ 'S');
        cArr[30] = (char) (cArr[23] ^ 2);
        cArr[62] = (char) (cArr[5] ^ 28);
        cArr[50] = (char) (cArr[23] ^ 6);
        cArr[0] = (char) (cArr[36] ^ 'd');
        cArr[14] = (char) (cArr[46] ^ 22);
        cArr[53] = (char) (cArr[10] ^ '6');
        cArr[6] = (char) (cArr[0] ^ '(');
        cArr[66] = (char) (cArr[8] ^ 21);
        cArr[13] = (char) (cArr[0] ^ '(');
        cArr[15] = (char) (cArr[1] ^ 4);
        cArr[26] = (char) (cArr[32] ^ 28);
        cArr[31] = (char) (cArr[43] ^ 14);
        cArr[60] = (char) (cArr[27] ^ ';');
        cArr[51] = (char) (cArr[26] ^ 11);
        cArr[41] = (char) (cArr[19] ^ 4);
        cArr[33] = (char) (cArr[62] ^ 7);
        cArr[25] = (char) (cArr[12] ^ 28);
        cArr[52] = (char) (cArr[26] ^ 0);
        cArr[17] = (char) (cArr[40] ^ 7);
        cArr[45] = (char) (cArr[37] ^ 28);
        cArr[56] = (char) (cArr[6] ^ 0);
        cArr[49] = (char) (cArr[52] ^ 0);
        cArr[9] = (char) (cArr[56] ^ 30);
        cArr[4] = (char) (cArr[38] ^ '-');
        cArr[18] = (char) (cArr[57] ^ 7);
        cArr[58] = (char) (cArr[49] ^ 11);
        cArr[44] = (char) (cArr[15] ^ '#');
        // The message is complete only once all 67 slots are assigned above, and it is thrown here
        // without any condition.
        throw new UnsupportedOperationException(new String(cArr).intern());
    }
}
