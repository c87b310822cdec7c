/*
 * Reads one string from a content provider and hands it to the shared ConnectionCallback, or
 * reports an error when nothing usable comes back. The service counts as available only on API
 * level 28 and above. connect() calls queryProviderString(), which queries the provider and takes
 * one named column from the first row. Any exception during the query is logged and swallowed, and
 * the cursor is closed on every path. An empty or null result goes to reportError and returns
 * early. Otherwise onResult gets the value, an empty second argument and a fixed four-character
 * third argument.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.analytics.ConnectionManager.ConnectionCallback;
import com.huawei.hms.analytics.core.log.HiLog;

public final class ProviderReporter extends ChainedServiceHandler {
    /**
     * The superclass also receives a RemoteAnalyticsConnection built from the same context and
     * callback, so both handlers report through one callback.
     */
    protected ProviderReporter(Context context, ConnectionCallback callback) {
        super(context, callback, new RemoteAnalyticsConnection(context, callback));
    }

    @Override
    public boolean isServiceAvailable() {
        // Worked example: SDK_INT 27 returns false and SDK_INT 28 returns true, so the provider
        // path is used only from that level up.
        return Build.VERSION.SDK_INT >= 28;
    }

    @Override
    public void connect() {
        // The local is named uri, but it holds whatever string the provider column returned; it
        // may be empty, or null if the column value itself was null.
        String uri = queryProviderString();
        // TextUtils.isEmpty treats both null and "" as empty, so a missing provider, a missing
        // row, a missing column, a null cell or a swallowed exception all take this error branch.
        if (TextUtils.isEmpty(uri)) {
            // The 29-character error message is filled slot by slot: one slot is seeded from a
            // constant and every other slot is XORed from a slot already set, so the assignment
            // order must be kept.
            char[] cArr = new char[29];
            cArr[12] = (char) (0xffffa9ff ^ 0xffffa986);
            cArr[2] = (char) (cArr[12] ^ 16);
            cArr[16] = (char) (cArr[12] ^ 28);
            cArr[0] = (char) (cArr[12] ^ 22);
            cArr[11] = (char) (cArr[12] ^ 13);
            cArr[27] = (char) (cArr[0] ^ 6);
            cArr[20] = (char) (cArr[2] ^ 73);
            cArr[14] = (char) (cArr[0] ^ 79);
            cArr[18] = (char) (cArr[20] ^ 73);
            cArr[25] = (char) (cArr[16] ^ 2);
            cArr[3] = (char) (cArr[16] ^ 1);
            cArr[28] = (char) (cArr[3] ^ 0);
            cArr[26] = (char) (cArr[12] ^ 24);
            cArr[4] = (char) (cArr[14] ^ 0);
            cArr[23] = (char) (cArr[0] ^ 27);
            cArr[15] = (char) (cArr[25] ^ 5);
            cArr[17] = (char) (cArr[23] ^ 19);
            cArr[8] = (char) (cArr[28] ^ 1);
            cArr[13] = (char) (cArr[23] ^ 88);
            cArr[24] = (char) (cArr[12] ^ 89);
            cArr[6] = (char) (cArr[27] ^ 26);
            cArr[10] = (char) (cArr[17] ^ 23);
            cArr[1] = (char) (cArr[13] ^ 77);
            cArr[21] = (char) (cArr[12] ^ 30);
            cArr[9] = (char) (cArr[1] ^ 12);
            cArr[5] = (char) (cArr[24] ^ 73);
            cArr[19] = (char) (cArr[9] ^ 3);
            cArr[7] = (char) (cArr[9] ^ 77);
            cArr[22] = (char) (cArr[5] ^ 12);
            reportError(new String(cArr).intern());
            // Returning here keeps onResult from also firing, so the callback receives exactly one
            // of the error or the result.
            return;
        }
        ConnectionCallback connectionCallback = this.reporter;
        // The second onResult argument is empty on the success path.
        String intern = new String(new char[0]).intern();
        char[] cArr2 = new char[4];
        cArr2[1] = (char) (0xfffff619 ^ 0xfffff678);
        cArr2[3] = (char) (cArr2[1] ^ 5);
        cArr2[2] = (char) (cArr2[1] ^ 8);
        cArr2[0] = (char) (cArr2[3] ^ 11);
        // The fixed four-character third argument is built the same way, from slot 1 outward.
        connectionCallback.onResult(uri, intern, new String(cArr2).intern());
    }

    private String queryProviderString() {
        // Starting from "" makes every path that fails before assignment return an empty string
        // rather than null.
        String str = new String(new char[0]).intern();
        // Held outside the try block so the finally block can close it.
        Cursor cursor = null;
        try {
            // The 51-character URI text is built by chained XOR from slot 1, so each line depends
            // on a slot assigned above it.
            char[] cArr = new char[51];
            cArr[1] = (char) (0x2490 ^ 0x24ff);
            cArr[23] = (char) (cArr[1] ^ 38);
            cArr[48] = (char) (cArr[1] ^ 46);
            cArr[3] = (char) (cArr[48] ^ 53);
            cArr[38] = (char) (cArr[3] ^ 0);
            cArr[30] = (char) (cArr[38] ^ 16);
            cArr[12] = (char) (cArr[1] ^ 2);
            cArr[2] = (char) (cArr[12] ^ 3);
            cArr[40] = (char) (cArr[2] ^ 8);
            cArr[14] = (char) (cArr[23] ^ 63);
            cArr[9] = (char) (cArr[12] ^ 66);
            cArr[26] = (char) (cArr[2] ^ 28);
            cArr[13] = (char) (cArr[26] ^ 92);
            cArr[44] = (char) (cArr[2] ^ 39);
            cArr[25] = (char) (cArr[30] ^ 52);
            cArr[0] = (char) (cArr[40] ^ 5);
            cArr[20] = (char) (cArr[12] ^ 0);
            cArr[33] = (char) (cArr[3] ^ 91);
            cArr[10] = (char) (cArr[26] ^ 17);
            cArr[35] = (char) (cArr[3] ^ 16);
            cArr[37] = (char) (cArr[25] ^ 62);
            cArr[43] = (char) (cArr[13] ^ 92);
            cArr[16] = (char) (cArr[38] ^ 2);
            cArr[21] = (char) (cArr[48] ^ 50);
            cArr[5] = (char) (cArr[44] ^ 39);
            cArr[6] = (char) (cArr[21] ^ 7);
            cArr[49] = (char) (cArr[5] ^ 39);
            cArr[4] = (char) (cArr[6] ^ 17);
            cArr[31] = (char) (cArr[3] ^ 17);
            cArr[46] = (char) (cArr[12] ^ 66);
            cArr[24] = (char) (cArr[40] ^ 2);
            cArr[19] = (char) (cArr[26] ^ 4);
            cArr[8] = (char) (cArr[33] ^ 0);
            cArr[15] = (char) (cArr[49] ^ 32);
            cArr[50] = (char) (cArr[2] ^ 42);
            cArr[17] = (char) (cArr[15] ^ 6);
            cArr[29] = (char) (cArr[46] ^ 70);
            cArr[36] = (char) (cArr[31] ^ 0);
            cArr[18] = (char) (cArr[35] ^ 74);
            cArr[28] = (char) (cArr[0] ^ 21);
            cArr[27] = (char) (cArr[8] ^ 64);
            cArr[11] = (char) (cArr[33] ^ 64);
            cArr[39] = (char) (cArr[46] ^ 70);
            cArr[32] = (char) (cArr[1] ^ 29);
            cArr[7] = (char) (cArr[35] ^ 94);
            cArr[42] = (char) (cArr[29] ^ 12);
            cArr[22] = (char) (cArr[38] ^ 90);
            cArr[47] = (char) (cArr[22] ^ 97);
            cArr[41] = (char) (cArr[7] ^ 83);
            cArr[34] = (char) (cArr[33] ^ 102);
            cArr[45] = (char) (cArr[27] ^ 11);
            Uri parse = Uri.parse(new String(cArr).intern());
            // Null projection, selection, arguments and sort order ask for all columns of all rows
            // in the provider's default order.
            cursor = this.context.getContentResolver().query(parse, null, null, null, null);
            // A null cursor or a cursor with no rows leaves str empty; only the first row is ever
            // read.
            if (cursor != null && cursor.moveToFirst()) {
                // The five-character column name is derived from slot 2.
                char[] cArr2 = new char[5];
                cArr2[2] = (char) (0xffffcffd ^ 0xffffcf91);
                cArr2[0] = (char) (cArr2[2] ^ 26);
                cArr2[1] = (char) (cArr2[0] ^ 23);
                cArr2[4] = (char) (cArr2[2] ^ 9);
                cArr2[3] = (char) (cArr2[1] ^ 20);
                // getColumnIndex returns -1 when the column is absent, which is why the index is
                // checked before reading.
                int columnIndex = cursor.getColumnIndex(new String(cArr2).intern());
                if (columnIndex >= 0) {
                    // getString can return null for a null cell, so str may become null here, and
                    // connect() treats that the same as empty.
                    str = cursor.getString(columnIndex);
                }
            }
        } catch (Exception e) {
            // Log tag and message are built the same slot-by-slot way before being passed to
            // HiLog.w.
            char[] cArr3 = new char[6];
            cArr3[3] = (char) (0xffffd31f ^ 0xffffd37e);
            cArr3[1] = (char) (cArr3[3] ^ 23);
            cArr3[5] = (char) (cArr3[1] ^ 18);
            cArr3[2] = (char) (cArr3[3] ^ 46);
            cArr3[4] = (char) (cArr3[1] ^ 31);
            cArr3[0] = (char) (cArr3[1] ^ 0);
            String intern = new String(cArr3).intern();
            char[] cArr2 = new char[31];
            cArr2[13] = (char) (0xffffc458 ^ 0xffffc43d);
            cArr2[27] = (char) (cArr2[13] ^ 17);
            cArr2[3] = (char) (cArr2[13] ^ 17);
            cArr2[21] = (char) (cArr2[13] ^ 69);
            cArr2[11] = (char) (cArr2[21] ^ 76);
            cArr2[12] = (char) (cArr2[11] ^ 26);
            cArr2[9] = (char) (cArr2[21] ^ 83);
            cArr2[29] = (char) (cArr2[12] ^ 25);
            cArr2[17] = (char) (cArr2[29] ^ 26);
            cArr2[19] = (char) (cArr2[12] ^ 4);
            cArr2[6] = (char) (cArr2[27] ^ 0);
            cArr2[28] = (char) (cArr2[12] ^ 31);
            cArr2[4] = (char) (cArr2[29] ^ 10);
            cArr2[25] = (char) (cArr2[11] ^ 9);
            cArr2[20] = (char) (cArr2[6] ^ 13);
            cArr2[2] = (char) (cArr2[9] ^ 29);
            cArr2[26] = (char) (cArr2[27] ^ 4);
            cArr2[24] = (char) (cArr2[26] ^ 19);
            cArr2[16] = (char) (cArr2[11] ^ 29);
            cArr2[18] = (char) (cArr2[4] ^ 0);
            cArr2[7] = (char) (cArr2[6] ^ 38);
            cArr2[23] = (char) (cArr2[21] ^ 88);
            cArr2[8] = (char) (cArr2[28] ^ 12);
            cArr2[10] = (char) (cArr2[6] ^ 27);
            cArr2[22] = (char) (cArr2[25] ^ 0);
            cArr2[5] = (char) (cArr2[11] ^ 2);
            cArr2[1] = (char) (cArr2[18] ^ 10);
            cArr2[14] = (char) (cArr2[7] ^ 32);
            cArr2[15] = (char) (cArr2[3] ^ 84);
            cArr2[0] = (char) (cArr2[10] ^ 12);
            cArr2[30] = (char) (cArr2[25] ^ 11);
            HiLog.w(intern, new String(cArr2).intern());
        } finally {
            // Closing in finally releases the cursor after a success, an empty result or an
            // exception alike.
            if (cursor != null) {
                cursor.close();
            }
        }
        return str;
    }
}
