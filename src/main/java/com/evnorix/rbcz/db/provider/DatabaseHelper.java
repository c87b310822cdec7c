/*
 * Opens the app's SQLite database through the platform helper, with a file name produced by
 * decodeChars and schema version 1. When the file is first created, onCreate runs the schema SQL
 * from Tables.getSchemaSql and then a second statement built in place. onUpgrade only logs the old
 * and new versions. Every text value here is assembled at run time from XOR chains over char
 * arrays, not written as a literal.
 */
package com.evnorix.rbcz.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evnorix.rbcz.util.DebugLog;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The name is recomputed on each construction: the int expression goes into decodeChars, and
     * the 12 chars it returns become the file name. A null factory means the default cursor
     * factory, and version 1 is what the helper compares with the stored version.
     */
    public DatabaseHelper(Context context) {
        super(context, new String(decodeChars((20 - 1167032621) ^ 0xc68576a7)).intern(), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The whole schema string is passed as one statement. The helper runs onCreate inside a
        // transaction, so a failure here or in the statement below leaves no half-built schema.
        db.execSQL(Tables.getSchemaSql());

        // Second statement: index 34 takes the seed, and each other slot is XORed from a slot
        // filled on an earlier line (an XOR with 0 copies it), so line order matters. Every one of
        // the 57 slots is set before the String is built, so none keeps a zero char.
        char[] chars = new char[57];
        chars[34] = (char) (0x7fbc ^ 0x7fc8);
        chars[18] = (char) (chars[34] ^ 0);
        chars[1] = (char) (chars[34] ^ 6);
        chars[50] = (char) (chars[34] ^ 0x54);
        chars[40] = (char) (chars[1] ^ 0x1c);
        chars[24] = (char) (chars[50] ^ 0x54);
        chars[45] = (char) (chars[24] ^ 7);
        chars[27] = (char) (chars[24] ^ 0x1d);
        chars[15] = (char) (chars[27] ^ 0x49);
        chars[46] = (char) (chars[15] ^ 0x41);
        chars[6] = (char) (chars[34] ^ 0x54);
        chars[37] = (char) (chars[15] ^ 0x45);
        chars[16] = (char) (chars[40] ^ 0);
        chars[2] = (char) (chars[40] ^ 0xb);
        chars[14] = (char) (chars[16] ^ 8);
        chars[31] = (char) (chars[14] ^ 0x15);
        chars[36] = (char) (chars[31] ^ 3);
        chars[9] = (char) (chars[45] ^ 0x17);
        chars[8] = (char) (chars[15] ^ 0x4e);
        chars[54] = (char) (chars[8] ^ 0x1e);
        chars[19] = (char) (chars[45] ^ 0x53);
        chars[56] = (char) (chars[50] ^ 9);
        chars[55] = (char) (chars[6] ^ 0x45);
        chars[21] = (char) (chars[46] ^ 0x19);
        chars[47] = (char) (chars[54] ^ 0x17);
        chars[17] = (char) (chars[40] ^ 1);
        chars[41] = (char) (chars[15] ^ 0);
        chars[42] = (char) (chars[8] ^ 3);
        chars[22] = (char) (chars[18] ^ 0x1d);
        chars[44] = (char) (chars[54] ^ 3);
        chars[23] = (char) (chars[18] ^ 7);
        chars[38] = (char) (chars[37] ^ 0x45);
        chars[28] = (char) (chars[15] ^ 0x4e);
        chars[32] = (char) (chars[34] ^ 0x13);
        chars[26] = (char) (chars[55] ^ 0x45);
        chars[3] = (char) (chars[2] ^ 4);
        chars[39] = (char) (chars[36] ^ 0x1f);
        chars[33] = (char) (chars[6] ^ 0x7f);
        chars[35] = (char) (chars[55] ^ 0x1c);
        chars[13] = (char) (chars[35] ^ 0x10);
        chars[43] = (char) (chars[42] ^ 8);
        chars[52] = (char) (chars[9] ^ 0x10);
        chars[49] = (char) (chars[15] ^ 0x53);
        chars[7] = (char) (chars[54] ^ 0x19);
        chars[4] = (char) (chars[3] ^ 0x15);
        chars[10] = (char) (chars[44] ^ 0x16);
        chars[30] = (char) (chars[9] ^ 9);
        chars[20] = (char) (chars[56] ^ 0x4c);
        chars[29] = (char) (chars[20] ^ 0x3a);
        chars[12] = (char) (chars[41] ^ 0);
        chars[48] = (char) (chars[15] ^ 0x45);
        chars[53] = (char) (chars[48] ^ 0x1c);
        chars[0] = (char) (chars[22] ^ 0xa);
        chars[25] = (char) (chars[26] ^ 0x53);
        chars[51] = (char) (chars[46] ^ 0x49);
        chars[11] = (char) (chars[40] ^ 0x16);
        chars[5] = (char) (chars[25] ^ 0x16);
        // Reached only if the schema statement succeeded, since an exception there ends onCreate
        // before this line.
        db.execSQL(new String(chars).intern());
    }

    /**
     * Changes no tables: it only writes a log line made of a 20-char prefix, oldVersion, a 4-char
     * separator and newVersion, under a 9-char tag.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        char[] chars = new char[20];
        chars[18] = (char) (0xffff92b1 ^ 0xffff928b);
        chars[4] = (char) (chars[18] ^ 0x5b);
        chars[1] = (char) (chars[4] ^ 0x11);
        chars[7] = (char) (chars[4] ^ 0xf);
        chars[5] = (char) (chars[7] ^ 0xa);
        chars[2] = (char) (chars[5] ^ 3);
        chars[11] = (char) (chars[5] ^ 5);
        chars[10] = (char) (chars[5] ^ 0);
        chars[3] = (char) (chars[1] ^ 2);
        chars[9] = (char) (chars[10] ^ 0x44);
        chars[8] = (char) (chars[7] ^ 9);
        chars[14] = (char) (chars[8] ^ 5);
        chars[12] = (char) (chars[2] ^ 0x13);
        chars[0] = (char) (chars[11] ^ 0x14);
        chars[17] = (char) (chars[9] ^ 0x45);
        chars[19] = (char) (chars[12] ^ 0x54);
        chars[15] = (char) (chars[4] ^ 0);
        chars[16] = (char) (chars[3] ^ 1);
        chars[13] = (char) (chars[16] ^ 0x12);
        chars[6] = (char) (chars[15] ^ 8);
        String tmp = new String(chars).intern();

        char[] chrs = new char[4];
        chrs[3] = (char) (0xffffbcfe ^ 0xffffbcde);
        chrs[1] = (char) (chrs[3] ^ 0xd);
        chrs[2] = (char) (chrs[1] ^ 0x13);
        chrs[0] = (char) (chrs[3] ^ 0);
        // Concatenation renders both ints in decimal, so an upgrade from 1 to 2 gives prefix, "1",
        // separator, "2".
        tmp = tmp + oldVersion + new String(chrs).intern() + newVersion;
        char[] chrs2 = new char[9];
        chrs2[1] = (char) (0xffffe634 ^ 0xffffe656);
        chrs2[2] = (char) (chrs2[1] ^ 0x4f);
        chrs2[5] = (char) (chrs2[1] ^ 0);
        chrs2[6] = (char) (chrs2[1] ^ 0xb);
        chrs2[4] = (char) (chrs2[5] ^ 0xd);
        chrs2[7] = (char) (chrs2[2] ^ 0x41);
        chrs2[0] = (char) (chrs2[2] ^ 0x5f);
        chrs2[8] = (char) (chrs2[0] ^ 0x17);
        chrs2[3] = (char) (chrs2[4] ^ 2);
        DebugLog.info(new String(chrs2).intern(), tmp);
    }

    /**
     * Every one of the 12 chars depends on h. Slot 10 is 0x824 ^ h, and each other slot is slot 10
     * XORed with a fixed mask built from the constants along its chain. Flipping one bit of h
     * therefore flips that same bit in every char, and the (char) casts keep only the low 16 bits.
     */
    private static char[] decodeChars(int h) {
        char[] chars = new char[12];
        chars[10] = (char) (0x824 ^ h);
        int digit = chars[10];
        chars[4] = (char) (digit ^ 8);
        chars[1] = (char) (digit ^ 0xb);
        chars[2] = (char) (chars[4] ^ 0xe);
        chars[8] = (char) (digit ^ 0xf);
        chars[3] = (char) (chars[2] ^ 0xb);
        chars[5] = (char) (chars[3] ^ 0xb);
        chars[11] = (char) (chars[3] ^ 0xb);
        chars[0] = (char) (chars[2] ^ 0xf);
        chars[6] = (char) (chars[11] ^ 3);
        chars[9] = (char) (chars[8] ^ 0x45);
        chars[7] = (char) (chars[4] ^ 2);
        return chars;
    }
}
