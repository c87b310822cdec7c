/*
 * Opens one SQLite database for this SDK through Android's SQLiteOpenHelper at schema version 1.
 * The file name is derived once, at class load, from an integer key. The framework calls onCreate
 * when the file is new and onUpgrade when the stored version is lower than DATABASE_VERSION.
 * onCreate runs a single SQL statement assembled at run time. onUpgrade logs the two versions,
 * runs its own statement and then reruns onCreate, so onUpgrade's statement must leave the
 * database in a state where onCreate's statement can succeed.
 */
package com.ralnoro.mkt.mobile.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnoro.mkt.mobile.sdk.util.SLog;

public class EventsSQLiteHelper extends SQLiteOpenHelper {

	/**
	 * Subtraction binds tighter than ^, so the key is (-82 - 174190566) XORed with the hex
	 * constant. charsFromKey turns that key into the ten-char name, and intern shares a single
	 * instance.
	 */
	private static final String DATABASE_NAME = new String(charsFromKey(-82 - 174190566 ^ 0xab92a762)).intern();
	
	/**
	 * Raising this number makes the framework call onUpgrade on devices that already hold a
	 * version-1 file.
	 */
	private static final int DATABASE_VERSION = 1;

	public EventsSQLiteHelper(Context context) {
		// A null CursorFactory makes queries use the framework's default cursors.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// The statement text is filled in a fixed order because most elements are XORed from
		// others set before them. Moving an assignment above its source would read a zero char and
		// corrupt the statement.
		char[] chars = new char[68];
		chars[48] = (char) (0xffffbe5c ^ 0xffffbe0f);
		chars[38] = (char) (chars[48] ^ 0x7f);
		chars[21] = (char) (chars[48] ^ 0xc);
		chars[58] = (char) (chars[48] ^ 0x1c);
		chars[5] = (char) (chars[21] ^ 0x1a);
		chars[60] = (char) (chars[58] ^ 0x6f);
		chars[11] = (char) (chars[21] ^ 0x1a);
		chars[56] = (char) (chars[60] ^ 0);
		chars[54] = (char) (chars[58] ^ 0);
		chars[47] = (char) (chars[60] ^ 0x6a);
		chars[43] = (char) (chars[58] ^ 0x25);
		chars[46] = (char) (chars[54] ^ 0x3b);
		chars[16] = (char) (chars[21] ^ 0x3a);
		chars[18] = (char) (chars[5] ^ 0x31);
		chars[23] = (char) (chars[18] ^ 0x15);
		chars[17] = (char) (chars[5] ^ 0x2b);
		chars[53] = (char) (chars[54] ^ 3);
		chars[15] = (char) (chars[16] ^ 0x13);
		chars[30] = (char) (chars[56] ^ 0);
		chars[7] = (char) (chars[11] ^ 0x11);
		chars[22] = (char) (chars[23] ^ 5);
		chars[6] = (char) (chars[60] ^ 0);
		chars[0] = (char) (chars[43] ^ 0x29);
		chars[2] = (char) (chars[48] ^ 0x16);
		chars[28] = (char) (chars[2] ^ 0x28);
		chars[14] = (char) (chars[56] ^ 0x45);
		chars[61] = (char) (chars[47] ^ 4);
		chars[33] = (char) (chars[48] ^ 7);
		chars[57] = (char) (chars[56] ^ 0x6e);
		chars[26] = (char) (chars[14] ^ 0x11);
		chars[62] = (char) (chars[57] ^ 0x1b);
		chars[63] = (char) (chars[56] ^ 0x6c);
		chars[29] = (char) (chars[5] ^ 0x20);
		chars[4] = (char) (chars[6] ^ 0x74);
		chars[12] = (char) (chars[48] ^ 0x73);
		chars[34] = (char) (chars[26] ^ 0x31);
		chars[13] = (char) (chars[43] ^ 0x35);
		chars[36] = (char) (chars[61] ^ 0xb);
		chars[55] = (char) (chars[5] ^ 7);
		chars[10] = (char) (chars[47] ^ 6);
		chars[44] = (char) (chars[13] ^ 0x3a);
		chars[35] = (char) (chars[48] ^ 0x14);
		chars[32] = (char) (chars[15] ^ 0x38);
		chars[8] = (char) (chars[30] ^ 0x61);
		chars[1] = (char) (chars[10] ^ 0x1e);
		chars[3] = (char) (chars[11] ^ 4);
		chars[49] = (char) (chars[36] ^ 0xa);
		chars[41] = (char) (chars[38] ^ 0x43);
		chars[67] = (char) (chars[7] ^ 0x6f);
		chars[50] = (char) (chars[14] ^ 0x2b);
		chars[65] = (char) (chars[8] ^ 0x61);
		chars[9] = (char) (chars[30] ^ 0x62);
		chars[59] = (char) (chars[30] ^ 0x74);
		chars[25] = (char) (chars[65] ^ 0x45);
		chars[27] = (char) (chars[41] ^ 6);
		chars[45] = (char) (chars[67] ^ 0x58);
		chars[52] = (char) (chars[12] ^ 0x62);
		chars[64] = (char) (chars[6] ^ 0x6c);
		chars[20] = (char) (chars[0] ^ 0x6b);
		chars[31] = (char) (chars[35] ^ 0xe);
		chars[51] = (char) (chars[67] ^ 0x1b);
		chars[24] = (char) (chars[52] ^ 0x36);
		chars[19] = (char) (chars[27] ^ 0x1a);
		chars[40] = (char) (chars[25] ^ 0x3a);
		chars[39] = (char) (chars[10] ^ 0x6c);
		chars[66] = (char) (chars[49] ^ 0x66);
		chars[37] = (char) (chars[11] ^ 0x17);
		chars[42] = (char) (chars[27] ^ 0xb);
		// execSQL runs exactly one statement and throws on failure. The framework runs onCreate
		// inside a transaction, so a failure here leaves no version recorded and creation is
		// retried on the next open.
		database.execSQL(new String(chars).intern());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Uses the fully qualified class name as the tag, unlike BeaconParser, which uses the
		// simple name.
		String logTag = EventsSQLiteHelper.class.getName();
		char[] prefixChars = new char[32];
		prefixChars[22] = (char) (0x50f1 ^ 0x509c);
		prefixChars[20] = (char) (prefixChars[22] ^ 0x1f);
		prefixChars[9] = (char) (prefixChars[22] ^ 0x4d);
		prefixChars[31] = (char) (prefixChars[22] ^ 0x4d);
		prefixChars[19] = (char) (prefixChars[20] ^ 0x14);
		prefixChars[26] = (char) (prefixChars[22] ^ 0x1f);
		prefixChars[29] = (char) (prefixChars[19] ^ 9);
		prefixChars[25] = (char) (prefixChars[31] ^ 0x45);
		prefixChars[30] = (char) (prefixChars[9] ^ 0x4e);
		prefixChars[17] = (char) (prefixChars[29] ^ 0xa);
		prefixChars[6] = (char) (prefixChars[17] ^ 0xc);
		prefixChars[2] = (char) (prefixChars[26] ^ 0x15);
		prefixChars[23] = (char) (prefixChars[25] ^ 0x45);
		prefixChars[1] = (char) (prefixChars[29] ^ 0x1f);
		prefixChars[16] = (char) (prefixChars[20] ^ 1);
		prefixChars[11] = (char) (prefixChars[6] ^ 8);
		prefixChars[28] = (char) (prefixChars[11] ^ 8);
		prefixChars[8] = (char) (prefixChars[25] ^ 2);
		prefixChars[15] = (char) (prefixChars[31] ^ 0x41);
		prefixChars[5] = (char) (prefixChars[2] ^ 3);
		prefixChars[7] = (char) (prefixChars[1] ^ 0x1e);
		prefixChars[18] = (char) (prefixChars[20] ^ 0x52);
		prefixChars[3] = (char) (prefixChars[28] ^ 0x1b);
		prefixChars[24] = (char) (prefixChars[30] ^ 0x18);
		prefixChars[14] = (char) (prefixChars[20] ^ 0x10);
		prefixChars[13] = (char) (prefixChars[25] ^ 4);
		prefixChars[21] = (char) (prefixChars[9] ^ 0x4f);
		prefixChars[10] = (char) (prefixChars[14] ^ 6);
		prefixChars[4] = (char) (prefixChars[22] ^ 0xc);
		prefixChars[0] = (char) (prefixChars[22] ^ 0x38);
		prefixChars[27] = (char) (prefixChars[17] ^ 0x16);
		prefixChars[12] = (char) (prefixChars[24] ^ 2);
		// Three fixed pieces are built separately so the two version numbers can be placed between
		// them in the log line.
		String prefix = new String(prefixChars).intern();
		char[] middleChars = new char[4];
		middleChars[0] = (char) (0xcb7 ^ 0xc97);
		middleChars[2] = (char) (middleChars[0] ^ 0x4f);
		middleChars[1] = (char) (middleChars[0] ^ 0x54);
		middleChars[3] = (char) (middleChars[1] ^ 0x54);
		String middle = new String(middleChars).intern();
		char[] suffixChars = new char[33];
		suffixChars[13] = (char) (0x205d ^ 0x2039);
		suffixChars[30] = (char) (suffixChars[13] ^ 5);
		suffixChars[6] = (char) (suffixChars[13] ^ 0xc);
		suffixChars[16] = (char) (suffixChars[13] ^ 0x10);
		suffixChars[10] = (char) (suffixChars[30] ^ 0xd);
		suffixChars[19] = (char) (suffixChars[10] ^ 0x15);
		suffixChars[29] = (char) (suffixChars[19] ^ 0x1d);
		suffixChars[11] = (char) (suffixChars[13] ^ 8);
		suffixChars[26] = (char) (suffixChars[30] ^ 0xd);
		suffixChars[24] = (char) (suffixChars[30] ^ 0x41);
		suffixChars[5] = (char) (suffixChars[29] ^ 7);
		suffixChars[7] = (char) (suffixChars[19] ^ 0x59);
		suffixChars[27] = (char) (suffixChars[6] ^ 0xc);
		suffixChars[2] = (char) (suffixChars[10] ^ 0x1b);
		suffixChars[22] = (char) (suffixChars[27] ^ 8);
		suffixChars[23] = (char) (suffixChars[27] ^ 8);
		suffixChars[20] = (char) (suffixChars[2] ^ 0x57);
		suffixChars[0] = (char) (suffixChars[26] ^ 0x40);
		suffixChars[15] = (char) (suffixChars[26] ^ 0x1f);
		suffixChars[32] = (char) (suffixChars[6] ^ 9);
		suffixChars[18] = (char) (suffixChars[29] ^ 0xb);
		suffixChars[12] = (char) (suffixChars[6] ^ 0x48);
		suffixChars[4] = (char) (suffixChars[13] ^ 0xd);
		suffixChars[8] = (char) (suffixChars[18] ^ 0x18);
		suffixChars[28] = (char) (suffixChars[2] ^ 0x57);
		suffixChars[21] = (char) (suffixChars[24] ^ 0x41);
		suffixChars[3] = (char) (suffixChars[10] ^ 4);
		suffixChars[1] = (char) (suffixChars[24] ^ 0);
		suffixChars[17] = (char) (suffixChars[3] ^ 0x1a);
		suffixChars[9] = (char) (suffixChars[18] ^ 6);
		suffixChars[14] = (char) (suffixChars[23] ^ 9);
		suffixChars[31] = (char) (suffixChars[0] ^ 0x58);
		suffixChars[25] = (char) (suffixChars[0] ^ 0x43);
		// The logged text is prefix, old version, middle, new version, then suffix. For example,
		// an upgrade from 1 to 2 logs prefix + "1" + middle + "2" + suffix.
		SLog.notice(logTag, prefix + oldVersion + middle + newVersion + new String(suffixChars).intern());

		// Built in the same dependent order as in onCreate: every element after the first is XORed
		// from one already set.
		char[] upgradeChars = new char[28];
		upgradeChars[1] = (char) (0xffffe15b ^ 0xffffe109);
		upgradeChars[24] = (char) (upgradeChars[1] ^ 0x37);
		upgradeChars[11] = (char) (upgradeChars[24] ^ 0x2c);
		upgradeChars[21] = (char) (upgradeChars[1] ^ 0xd);
		upgradeChars[4] = (char) (upgradeChars[1] ^ 0x72);
		upgradeChars[14] = (char) (upgradeChars[24] ^ 0x20);
		upgradeChars[7] = (char) (upgradeChars[4] ^ 0x62);
		upgradeChars[6] = (char) (upgradeChars[21] ^ 0x1e);
		upgradeChars[13] = (char) (upgradeChars[1] ^ 0x72);
		upgradeChars[0] = (char) (upgradeChars[7] ^ 6);
		upgradeChars[9] = (char) (upgradeChars[4] ^ 0x65);
		upgradeChars[25] = (char) (upgradeChars[4] ^ 0x4e);
		upgradeChars[10] = (char) (upgradeChars[7] ^ 0x62);
		upgradeChars[22] = (char) (upgradeChars[13] ^ 0x45);
		upgradeChars[5] = (char) (upgradeChars[0] ^ 0x10);
		upgradeChars[12] = (char) (upgradeChars[5] ^ 0x12);
		upgradeChars[15] = (char) (upgradeChars[9] ^ 0x1d);
		upgradeChars[23] = (char) (upgradeChars[14] ^ 0x33);
		upgradeChars[17] = (char) (upgradeChars[24] ^ 0x36);
		upgradeChars[19] = (char) (upgradeChars[4] ^ 0x73);
		upgradeChars[16] = (char) (upgradeChars[1] ^ 0x1b);
		upgradeChars[18] = (char) (upgradeChars[15] ^ 0xc);
		upgradeChars[2] = (char) (upgradeChars[5] ^ 0x1b);
		upgradeChars[20] = (char) (upgradeChars[18] ^ 0x74);
		upgradeChars[26] = (char) (upgradeChars[19] ^ 0x27);
		upgradeChars[3] = (char) (upgradeChars[13] ^ 0x70);
		upgradeChars[8] = (char) (upgradeChars[25] ^ 0x22);
		upgradeChars[27] = (char) (upgradeChars[9] ^ 0x36);
		String upgradeSql = new String(upgradeChars).intern();
		// Runs before onCreate so the create statement meets the database in the state this
		// statement leaves. Both calls share the framework's upgrade transaction, so a failure in
		// either undoes the pair.
		db.execSQL(upgradeSql);

		// Reuses the creation statement instead of a separate migration, so any schema change only
		// has to be made in onCreate.
		onCreate(db);
	}
	
	
	/**
	 * Only r[5] depends on the key, since the cast keeps the low 16 bits of 0xffffa8c4 XOR key.
	 * Every other char is XORed along a chain from r[5], so one key fixes all ten chars. Within
	 * the chain, r[1] always equals r[2] because it is XORed with 0, and r[7] differs from r[5]
	 * only in bit 0x40.
	 */
	private static char[] charsFromKey(int key) {
		char[] r = new char[10];
		r[5] = (char)(0xffffa8c4 ^ key);
		r[7] = (char)(r[5] ^ 0x40);
		r[2] = (char)(r[5] ^ 0x8);
		r[3] = (char)(r[2] ^ 0xa);
		r[8] = (char)(r[2] ^ 0x2);
		r[0] = (char)(r[8] ^ 0xb);
		r[4] = (char)(r[0] ^ 0x6);
		r[1] = (char)(r[2] ^ 0x0);
		r[9] = (char)(r[4] ^ 0xb);
		r[6] = (char)(r[5] ^ 0xb);
		return r;
	}
}
