/*
 * Looks up a content provider at a fixed URI and checks that the package owning it is the expected
 * one. Only then does it query that provider with the calling app's own package name and copy two
 * columns of the first row into a ProviderRecord. Every string it uses is rebuilt at run time from
 * chains of XOR on char values: the log tag, the URI, the expected package name (built by
 * decodeChars from an int seed), the log messages and an empty-value sentinel. The only shared
 * state is the Context given to the constructor, and each queryRecord call opens and closes its
 * own cursor.
 */
package com.huawei.hms.analytics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

/**
 * Holds nothing but a Context, so one instance can serve repeated queryRecord calls; each call
 * does its own lookup and query and keeps no result between calls.
 */
public final class ContentProviderReader {
    /**
     * Supplies the ContentResolver, the PackageManager and this app's package name inside
     * queryRecord. A null context is not rejected here: the first use inside the try throws, and
     * queryRecord logs an error and returns null.
     */
    private Context context;

    /**
     * Result holder with public, mutable fields that queryRecord fills from the first cursor row.
     * Both fields stay null when the cursor is null or empty, or has five columns or fewer.
     */
    public static final class ProviderRecord {
        /**
         * Taken from column index 2 of the first row. Empty or sentinel values are normalised to
         * an empty string, so it is never null once a wide enough row was read.
         */
        public String appId;

        /**
         * Taken from column index 5, but only when the row has at least six columns; otherwise
         * null even when appId was set.
         */
        public String route;
    }

    public ContentProviderReader(Context context) {
        this.context = context;
    }

    /**
     * Resolves the provider for the URI's authority, compares its owning package with the expected
     * name, and returns null early on a mismatch. Otherwise it queries with this app's package
     * name as the single selection argument and maps the first row into a new record. Any
     * Exception on the way, including a null context, is logged at error level and turns into
     * null. The finally block closes the cursor on every path, including the early returns.
     */
    public final ProviderRecord queryRecord() {
        // Builds the 16-char tag that every log call in this method uses; each element is derived
        // from earlier ones by XOR, so the assignment order matters.
        char[] tagArr = new char[16];
        tagArr[1] = (char) (35187 ^ 35094);
        tagArr[10] = (char) (tagArr[1] ^ 3);
        tagArr[6] = (char) (tagArr[10] ^ 5);
        tagArr[8] = (char) (tagArr[1] ^ 55);
        tagArr[12] = (char) (tagArr[6] ^ 17);
        tagArr[9] = (char) (tagArr[6] ^ 6);
        tagArr[7] = (char) (tagArr[12] ^ 6);
        tagArr[0] = (char) (tagArr[10] ^ 52);
        tagArr[14] = (char) (tagArr[6] ^ 6);
        tagArr[11] = (char) (tagArr[9] ^ 0);
        tagArr[13] = (char) (tagArr[10] ^ 20);
        tagArr[4] = (char) (tagArr[1] ^ 23);
        tagArr[3] = (char) (tagArr[6] ^ 10);
        tagArr[5] = (char) (tagArr[13] ^ 23);
        tagArr[2] = (char) (tagArr[6] ^ 7);
        tagArr[15] = (char) (23 ^ tagArr[11]);
        String tag = new String(tagArr).intern();
        // Declared outside the try so the finally block can close it; it stays null until the
        // query runs, and the null check there covers the early-return and exception paths.
        Cursor cursor = null;
        char[] charTemp;
        try {
            ContentResolver resolver = this.context.getContentResolver();
            // The 48-char array is filled out of index order. Each element depends on one assigned
            // earlier, so reordering these lines changes the resulting URI.
            charTemp = new char[48];
            charTemp[41] = (char) (56467 ^ 56508);
            charTemp[16] = (char) (charTemp[41] ^ 78);
            charTemp[26] = (char) (charTemp[16] ^ 19);
            charTemp[2] = (char) (charTemp[26] ^ 28);
            charTemp[28] = (char) (charTemp[41] ^ 74);
            charTemp[6] = (char) (charTemp[2] ^ 26);
            charTemp[19] = (char) (charTemp[2] ^ 7);
            charTemp[18] = (char) (charTemp[6] ^ 17);
            charTemp[15] = (char) (charTemp[16] ^ 20);
            charTemp[5] = (char) (charTemp[16] ^ 15);
            charTemp[22] = (char) (charTemp[2] ^ 30);
            charTemp[14] = (char) (charTemp[15] ^ 29);
            charTemp[45] = (char) (charTemp[41] ^ 66);
            charTemp[25] = (char) (charTemp[2] ^ 15);
            charTemp[11] = (char) (charTemp[26] ^ 29);
            charTemp[38] = (char) (charTemp[19] ^ 8);
            charTemp[30] = (char) (charTemp[28] ^ 75);
            charTemp[36] = (char) (charTemp[18] ^ 11);
            charTemp[35] = (char) (charTemp[5] ^ 1);
            charTemp[8] = (char) (charTemp[28] ^ 74);
            charTemp[21] = (char) (charTemp[19] ^ 8);
            charTemp[47] = (char) (charTemp[14] ^ 93);
            charTemp[31] = (char) (charTemp[18] ^ 6);
            charTemp[34] = (char) (charTemp[16] ^ 12);
            charTemp[4] = (char) (charTemp[14] ^ 13);
            charTemp[44] = (char) (charTemp[6] ^ 17);
            charTemp[7] = (char) (charTemp[15] ^ 79);
            charTemp[20] = (char) (75 ^ charTemp[4]);
            charTemp[39] = (char) (charTemp[16] ^ 21);
            charTemp[3] = (char) (charTemp[31] ^ 23);
            charTemp[1] = (char) (charTemp[19] ^ 6);
            charTemp[13] = (char) (67 ^ charTemp[34]);
            charTemp[32] = (char) (charTemp[34] ^ 2);
            charTemp[29] = (char) (charTemp[16] ^ 21);
            charTemp[12] = (char) (charTemp[38] ^ 12);
            charTemp[24] = (char) (charTemp[30] ^ 67);
            charTemp[43] = (char) (91 ^ charTemp[8]);
            charTemp[46] = (char) (91 ^ charTemp[29]);
            charTemp[42] = (char) (charTemp[22] ^ 25);
            charTemp[37] = (char) (charTemp[4] ^ 1);
            charTemp[27] = (char) (69 ^ charTemp[20]);
            charTemp[17] = (char) (charTemp[43] ^ 3);
            charTemp[23] = (char) (charTemp[26] ^ 2);
            charTemp[10] = (char) (76 ^ charTemp[8]);
            charTemp[40] = (char) (charTemp[36] ^ 15);
            charTemp[33] = (char) (charTemp[21] ^ 12);
            charTemp[0] = (char) (charTemp[32] ^ 12);
            charTemp[9] = (char) (charTemp[20] ^ 1);
            Uri uri = Uri.parse(new String(charTemp).intern());
            PackageManager pm = this.context.getPackageManager();
            boolean packageMatch = false;
            // Flags of 0 ask only for the provider's basic info. A null result means no provider
            // is registered for this authority, which leaves packageMatch false.
            ProviderInfo info = pm.resolveContentProvider(uri.getAuthority(), 0);
            if (info != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                // A provider without application info is treated like a wrong owner: packageMatch
                // stays false and the method returns null below.
                if (appInfo != null) {
                    // The seed is a constant int expression evaluated here; decodeChars turns it
                    // into the 20 chars of the package name the provider must belong to.
                    char[] charTemp2 = decodeChars(-38 - 1761906211 ^ -1398193832);
                    // Exact, case-sensitive comparison against the owning package; String.equals
                    // returns false if packageName is null.
                    packageMatch = new String(charTemp2).intern().equals(appInfo.packageName);
                }
            } else {
                // Reached only when no provider resolves. This warning is logged, and then the
                // mismatch branch below also logs and returns null, so a missing provider produces
                // two log lines.
                charTemp = new char[35];
                charTemp[2] = (char) (5518 ^ 5624);
                charTemp[16] = (char) (charTemp[2] ^ 4);
                charTemp[9] = (char) (charTemp[2] ^ 23);
                charTemp[8] = (char) (charTemp[9] ^ 17);
                charTemp[20] = (char) (charTemp[16] ^ 22);
                charTemp[33] = (char) (charTemp[20] ^ 8);
                charTemp[6] = (char) (charTemp[9] ^ 5);
                charTemp[29] = (char) (charTemp[8] ^ 3);
                charTemp[18] = (char) (18 ^ charTemp[20]);
                charTemp[4] = (char) (charTemp[9] ^ 13);
                charTemp[30] = (char) (76 ^ charTemp[4]);
                charTemp[11] = (char) (13 ^ charTemp[4]);
                charTemp[7] = (char) (charTemp[20] ^ 68);
                charTemp[15] = (char) (charTemp[11] ^ 17);
                charTemp[3] = (char) (charTemp[2] ^ 23);
                charTemp[24] = (char) (charTemp[20] ^ 10);
                charTemp[34] = (char) (charTemp[6] ^ 8);
                charTemp[23] = (char) (charTemp[34] ^ 37);
                charTemp[13] = (char) (charTemp[23] ^ 101);
                charTemp[10] = (char) (94 ^ charTemp[13]);
                charTemp[27] = (char) (charTemp[33] ^ 76);
                charTemp[26] = (char) (charTemp[2] ^ 25);
                charTemp[0] = (char) (charTemp[8] ^ 57);
                charTemp[1] = (char) (29 ^ charTemp[29]);
                charTemp[32] = (char) (charTemp[26] ^ 26);
                charTemp[14] = (char) (charTemp[13] ^ 12);
                charTemp[19] = (char) (charTemp[6] ^ 13);
                charTemp[31] = (char) (78 ^ charTemp[7]);
                charTemp[28] = (char) (26 ^ charTemp[29]);
                charTemp[5] = (char) (32 ^ charTemp[0]);
                charTemp[22] = (char) (82 ^ charTemp[30]);
                charTemp[25] = (char) (70 ^ charTemp[27]);
                charTemp[21] = (char) (charTemp[19] ^ 12);
                charTemp[12] = (char) (77 ^ charTemp[14]);
                charTemp[17] = (char) (charTemp[20] ^ 11);
                HiLog.w(tag, new String(charTemp).intern());
            }
            // The provider is only queried when it belongs to the expected package.
            if (!packageMatch) {
                // Covers all three failures above (no provider, no application info, other owner).
                // The info message is built the same XOR way, and the cursor is still null, so
                // finally has nothing to close.
                charTemp = new char[28];
                charTemp[24] = (char) (498 ^ 411);
                charTemp[3] = (char) (charTemp[24] ^ 31);
                charTemp[21] = (char) (charTemp[24] ^ 73);
                charTemp[2] = (char) (charTemp[24] ^ 6);
                charTemp[10] = (char) (charTemp[21] ^ 73);
                charTemp[7] = (char) (charTemp[10] ^ 73);
                charTemp[15] = (char) (charTemp[24] ^ 73);
                charTemp[8] = (char) (charTemp[15] ^ 85);
                charTemp[6] = (char) (charTemp[8] ^ 7);
                charTemp[13] = (char) (charTemp[7] ^ 75);
                charTemp[0] = (char) (charTemp[6] ^ 2);
                charTemp[11] = (char) (charTemp[6] ^ 82);
                charTemp[14] = (char) (charTemp[10] ^ 14);
                charTemp[20] = (char) (charTemp[7] ^ 75);
                charTemp[23] = (char) (charTemp[15] ^ 65);
                charTemp[19] = (char) (charTemp[23] ^ 2);
                charTemp[27] = (char) (charTemp[0] ^ 20);
                charTemp[5] = (char) (charTemp[11] ^ 69);
                charTemp[18] = (char) (charTemp[7] ^ 69);
                charTemp[25] = (char) (charTemp[11] ^ 76);
                charTemp[16] = (char) (charTemp[7] ^ 67);
                charTemp[1] = (char) (charTemp[23] ^ 19);
                charTemp[9] = (char) (charTemp[10] ^ 27);
                charTemp[26] = (char) (charTemp[10] ^ 12);
                charTemp[12] = (char) (charTemp[11] ^ 80);
                charTemp[17] = (char) (charTemp[12] ^ 24);
                charTemp[22] = (char) (charTemp[17] ^ 14);
                charTemp[4] = (char) (charTemp[23] ^ 5);
                HiLog.i(tag, new String(charTemp).intern());
                return null;
            }
            // Projection, selection and sort order are null; only the selection argument array is
            // passed, holding this app's own package name, so how it is matched is up to the
            // provider.
            cursor = resolver.query(uri, null, null, new String[]{this.context.getPackageName()}, null);
            // Created before the cursor checks, so a null or empty cursor still yields a non-null
            // record with both fields null rather than a null return.
            ProviderRecord record = new ProviderRecord();
            charTemp = new char[6];
            charTemp[2] = (char) (63292 ^ 63249);
            charTemp[3] = (char) (charTemp[2] ^ 29);
            charTemp[0] = (char) (charTemp[3] ^ 121);
            charTemp[1] = (char) (charTemp[3] ^ 117);
            charTemp[5] = (char) (charTemp[3] ^ 2);
            charTemp[4] = (char) (charTemp[2] ^ 29);
            // Six-char string passed as the extra second argument to the warning calls for the
            // null-cursor and empty-cursor cases.
            String prefix = new String(charTemp).intern();
            // The resolver can return null when the query cannot be served. That case is only
            // logged; the record is returned empty.
            if (cursor == null) {
                charTemp = new char[29];
                charTemp[4] = (char) (61922 ^ 61836);
                charTemp[16] = (char) (78 ^ charTemp[4]);
                charTemp[8] = (char) (70 ^ charTemp[16]);
                charTemp[9] = (char) (73 ^ charTemp[16]);
                charTemp[27] = (char) (41 ^ charTemp[4]);
                charTemp[18] = (char) (30 ^ charTemp[4]);
                charTemp[10] = (char) (7 ^ charTemp[9]);
                charTemp[21] = (char) (charTemp[4] ^ 8);
                charTemp[7] = (char) (103 ^ charTemp[27]);
                charTemp[19] = (char) (charTemp[4] ^ 30);
                charTemp[20] = (char) (73 ^ charTemp[9]);
                charTemp[5] = (char) (79 ^ charTemp[7]);
                charTemp[2] = (char) (charTemp[9] ^ 8);
                charTemp[12] = (char) (charTemp[20] ^ 0);
                charTemp[3] = (char) (charTemp[27] ^ 41);
                charTemp[1] = (char) (charTemp[27] ^ 4);
                charTemp[15] = (char) (charTemp[1] ^ 38);
                charTemp[0] = (char) (charTemp[2] ^ 65);
                charTemp[17] = (char) (charTemp[1] ^ 2);
                charTemp[24] = (char) (charTemp[19] ^ 29);
                charTemp[6] = (char) (charTemp[27] ^ 51);
                charTemp[25] = (char) (70 ^ charTemp[8]);
                charTemp[28] = (char) (72 ^ charTemp[21]);
                charTemp[22] = (char) (82 ^ charTemp[12]);
                charTemp[23] = (char) (charTemp[4] ^ 1);
                charTemp[14] = (char) (72 ^ charTemp[16]);
                charTemp[11] = (char) (charTemp[27] ^ 35);
                charTemp[13] = (char) (84 ^ charTemp[20]);
                charTemp[26] = (char) (46 ^ charTemp[5]);
                HiLog.w(tag, prefix, new String(charTemp).intern());
            } else if (cursor.getCount() > 0) {
                charTemp = new char[23];
                charTemp[16] = (char) (24783 ^ 24762);
                charTemp[14] = (char) (85 ^ charTemp[16]);
                charTemp[5] = (char) (7 ^ charTemp[16]);
                charTemp[22] = (char) (84 ^ charTemp[16]);
                charTemp[19] = (char) (charTemp[16] ^ 16);
                charTemp[3] = (char) (charTemp[19] ^ 0);
                charTemp[12] = (char) (23 ^ charTemp[19]);
                charTemp[11] = (char) (charTemp[12] ^ 23);
                charTemp[0] = (char) (83 ^ charTemp[22]);
                charTemp[20] = (char) (22 ^ charTemp[19]);
                charTemp[9] = (char) (3 ^ charTemp[5]);
                charTemp[10] = (char) (16 ^ charTemp[19]);
                charTemp[13] = (char) (12 ^ charTemp[16]);
                charTemp[21] = (char) (22 ^ charTemp[11]);
                charTemp[1] = (char) (charTemp[9] ^ 20);
                charTemp[7] = (char) (11 ^ charTemp[13]);
                charTemp[15] = (char) (1 ^ charTemp[12]);
                charTemp[18] = (char) (6 ^ charTemp[3]);
                charTemp[2] = (char) (charTemp[15] ^ 21);
                charTemp[6] = (char) (charTemp[1] ^ 0);
                charTemp[4] = (char) (charTemp[7] ^ 0);
                charTemp[8] = (char) (85 ^ charTemp[10]);
                charTemp[17] = (char) (17 ^ charTemp[5]);
                HiLog.i(tag, new String(charTemp).intern());
                // Only the first row is used; any further rows the provider returns are ignored.
                cursor.moveToFirst();
                // Needs at least five columns before index 2 is read. For example, a 5-column row
                // sets appId and leaves route null, a 6-column row also sets route from index 5,
                // and a 4-column row sets neither and logs the warning below.
                if (cursor.getColumnCount() > 4) {
                    String teamId = cursor.getString(2);
                    // Both an empty value and a value equal to the one-char sentinel become an
                    // empty string, so callers cannot tell them apart.
                    if (TextUtils.isEmpty(teamId) || new String(new char[]{(char) (50010 ^ 50026)}).intern().equals(teamId)) {
                        teamId = new String(new char[0]).intern();
                    }
                    record.appId = teamId;
                    // Checked separately because route needs a sixth column (index 5) while appId
                    // only needs index 2.
                    record.route = cursor.getColumnCount() > 5 ? cursor.getString(5) : null;
                } else {
                    // Too few columns: the warning is logged, and the record is still returned
                    // with both fields null.
                    charTemp = new char[28];
                    charTemp[16] = (char) (52278 ^ 52293);
                    charTemp[1] = (char) (charTemp[16] ^ 27);
                    charTemp[14] = (char) (83 ^ charTemp[16]);
                    charTemp[20] = (char) (28 ^ charTemp[16]);
                    charTemp[19] = (char) (charTemp[20] ^ 0);
                    charTemp[13] = (char) (78 ^ charTemp[14]);
                    charTemp[7] = (char) (25 ^ charTemp[19]);
                    charTemp[15] = (char) (26 ^ charTemp[16]);
                    charTemp[24] = (char) (26 ^ charTemp[1]);
                    charTemp[23] = (char) (23 ^ charTemp[7]);
                    charTemp[27] = (char) (88 ^ charTemp[7]);
                    charTemp[6] = (char) (72 ^ charTemp[1]);
                    charTemp[21] = (char) (65 ^ charTemp[23]);
                    charTemp[4] = (char) (55 ^ charTemp[7]);
                    charTemp[5] = (char) (53 ^ charTemp[24]);
                    charTemp[2] = (char) (69 ^ charTemp[21]);
                    charTemp[22] = (char) (69 ^ charTemp[6]);
                    charTemp[0] = (char) (58 ^ charTemp[13]);
                    charTemp[17] = (char) (14 ^ charTemp[27]);
                    charTemp[26] = (char) (24 ^ charTemp[23]);
                    charTemp[18] = (char) (84 ^ charTemp[6]);
                    charTemp[25] = (char) (4 ^ charTemp[1]);
                    charTemp[12] = (char) (charTemp[19] ^ 0);
                    charTemp[8] = (char) (69 ^ charTemp[21]);
                    charTemp[10] = (char) (7 ^ charTemp[18]);
                    charTemp[11] = (char) (71 ^ charTemp[27]);
                    charTemp[9] = (char) (51 ^ charTemp[4]);
                    charTemp[3] = (char) (103 ^ charTemp[5]);
                    HiLog.w(tag, new String(charTemp).intern());
                }
            } else {
                // Empty result set: the warning is logged with the same prefix argument as the
                // null-cursor case, and the record stays empty.
                charTemp = new char[35];
                charTemp[3] = (char) (17359 ^ 17340);
                charTemp[0] = (char) (83 ^ charTemp[3]);
                charTemp[21] = (char) (charTemp[3] ^ 83);
                charTemp[15] = (char) (82 ^ charTemp[21]);
                charTemp[9] = (char) (69 ^ charTemp[0]);
                charTemp[22] = (char) (1 ^ charTemp[15]);
                charTemp[32] = (char) (50 ^ charTemp[3]);
                charTemp[24] = (char) (46 ^ charTemp[32]);
                charTemp[33] = (char) (52 ^ charTemp[22]);
                charTemp[16] = (char) (79 ^ charTemp[24]);
                charTemp[25] = (char) (charTemp[15] ^ 0);
                charTemp[31] = (char) (charTemp[16] ^ 0);
                charTemp[23] = (char) (charTemp[22] ^ 7);
                charTemp[1] = (char) (47 ^ charTemp[33]);
                charTemp[12] = (char) (29 ^ charTemp[24]);
                charTemp[17] = (char) (40 ^ charTemp[32]);
                charTemp[28] = (char) (charTemp[16] ^ 0);
                charTemp[2] = (char) (charTemp[22] ^ 18);
                charTemp[27] = (char) (charTemp[3] ^ 23);
                charTemp[30] = (char) (28 ^ charTemp[12]);
                charTemp[10] = (char) (39 ^ charTemp[32]);
                charTemp[29] = (char) (charTemp[9] ^ 12);
                charTemp[34] = (char) (78 ^ charTemp[24]);
                charTemp[26] = (char) (charTemp[27] ^ 1);
                charTemp[14] = (char) (charTemp[9] ^ 0);
                charTemp[11] = (char) (charTemp[29] ^ 12);
                charTemp[8] = (char) (51 ^ charTemp[32]);
                charTemp[18] = (char) (78 ^ charTemp[21]);
                charTemp[7] = (char) (charTemp[16] ^ 0);
                charTemp[5] = (char) (78 ^ charTemp[28]);
                charTemp[6] = (char) (charTemp[30] ^ 1);
                charTemp[13] = (char) (82 ^ charTemp[7]);
                charTemp[20] = (char) (10 ^ charTemp[11]);
                charTemp[19] = (char) (charTemp[10] ^ 0);
                charTemp[4] = (char) (82 ^ charTemp[13]);
                HiLog.w(tag, prefix, new String(charTemp).intern());
            }
            // Non-null from here even when nothing was read; callers have to check the fields
            // themselves. The finally block closes the cursor after this return value is computed.
            return record;
        } catch (Exception ex) {
            // Catches every checked and runtime Exception raised in the try, from resolver,
            // package manager, query or cursor reads. Errors are not caught. The error message is
            // built with its own array so it does not depend on the state of charTemp.
            char[] charTemp3 = new char[25];
            charTemp3[6] = (char) (55340 ^ 55375);
            charTemp3[2] = (char) (7 ^ charTemp3[6]);
            charTemp3[8] = (char) (charTemp3[2] ^ 68);
            charTemp3[12] = (char) (82 ^ charTemp3[8]);
            charTemp3[23] = (char) (charTemp3[2] ^ 10);
            charTemp3[1] = (char) (6 ^ charTemp3[6]);
            charTemp3[3] = (char) (12 ^ charTemp3[1]);
            charTemp3[20] = (char) (29 ^ charTemp3[3]);
            charTemp3[11] = (char) (23 ^ charTemp3[12]);
            charTemp3[7] = (char) (23 ^ charTemp3[6]);
            charTemp3[22] = (char) (10 ^ charTemp3[1]);
            charTemp3[19] = (char) (31 ^ charTemp3[22]);
            charTemp3[24] = (char) (68 ^ charTemp3[1]);
            charTemp3[18] = (char) (12 ^ charTemp3[3]);
            charTemp3[13] = (char) (16 ^ charTemp3[3]);
            charTemp3[14] = (char) (69 ^ charTemp3[11]);
            charTemp3[10] = (char) (26 ^ charTemp3[22]);
            charTemp3[15] = (char) (44 ^ charTemp3[3]);
            charTemp3[9] = (char) (20 ^ charTemp3[18]);
            charTemp3[21] = (char) (73 ^ charTemp3[14]);
            charTemp3[4] = (char) (29 ^ charTemp3[22]);
            charTemp3[17] = (char) (26 ^ charTemp3[13]);
            charTemp3[16] = (char) (88 ^ charTemp3[14]);
            charTemp3[0] = (char) (42 ^ charTemp3[16]);
            charTemp3[5] = (char) (10 ^ charTemp3[22]);
            HiLog.e(tag, new String(charTemp3).intern());
            // Null here means the same to a caller as a package mismatch; only the log level and
            // message tell the two apart.
            return null;
        } finally {
            // Runs after every return and after the catch block, so a cursor opened by the query
            // is always closed. It is null only when the query was never reached or returned null.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds a 20-char array from one int. Element 18 comes straight from the seed, and every
     * other element is XORed from an element assigned before it. Because of the char cast only the
     * low 16 bits of 12426 ^ seed survive, so seeds that differ only in their upper bits give the
     * same array.
     */
    private char[] decodeChars(int seed) {
        char[] charTemp = new char[20];
        charTemp[18] = (char) (12426 ^ seed);
        // XOR with 0 copies element 18 unchanged, so positions 8 and 18 always hold the same char.
        charTemp[8] = (char) (charTemp[18] ^ 0);
        charTemp[19] = (char) (17 ^ charTemp[8]);
        charTemp[4] = (char) (13 ^ charTemp[18]);
        charTemp[0] = (char) (23 ^ charTemp[19]);
        charTemp[9] = (char) (charTemp[8] ^ 12);
        charTemp[15] = (char) (9 ^ charTemp[4]);
        charTemp[17] = (char) (14 ^ charTemp[18]);
        charTemp[5] = (char) (16 ^ charTemp[18]);
        charTemp[6] = (char) (8 ^ charTemp[9]);
        charTemp[10] = (char) (69 ^ charTemp[17]);
        charTemp[12] = (char) (27 ^ charTemp[17]);
        charTemp[13] = (char) (17 ^ charTemp[15]);
        charTemp[14] = (char) (12 ^ charTemp[15]);
        charTemp[3] = (char) (75 ^ charTemp[8]);
        charTemp[7] = (char) (31 ^ charTemp[4]);
        // Also a plain copy: positions 11 and 15 always match, as they are assigned after element
        // 15.
        charTemp[11] = (char) (charTemp[15] ^ 0);
        charTemp[2] = (char) (25 ^ charTemp[19]);
        charTemp[16] = (char) (23 ^ charTemp[18]);
        charTemp[1] = (char) (31 ^ charTemp[13]);
        // Returns a new array on every call; queryRecord wraps it in a String and interns it
        // before comparing it with the package name.
        return charTemp;
    }
}
