package com.evdenor.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * PIOPermissionsActivity requests the runtime permissions passed to it in the launching intent.
 */
public final class PIOPermissionsActivity extends Activity {

    /**
     * Reads the permission list from the intent extras, then records and requests it, skips the
     * request, or closes the activity. Every path that finds no usable list logs and finishes.
     * Only the restored-state path returns while leaving the activity open.
     */
    private  void handleIntent(@NonNull final Intent intent, final Bundle savedInstanceState) {
        final BaseBundle data = intent.getExtras();
        // The extra's key is built at run time, one character per slot. Each slot after the first
        // is derived from a slot filled earlier, so the assignments only work in this order.
        // Moving one above its source would read an unset slot that still holds zero.
        final char[] an = new char[10];
        // The (char) cast keeps only the low 16 bits, so the leading ffff of both operands does
        // not reach the result.
        an[0] = (char)(0xffffb869 ^ 0xffffb819);
        an[9] = (char)(an[0] ^ 0x1e);
        an[5] = (char)(an[9] ^ 0x1d);
        an[8] = (char)(an[0] ^ 0x1f);
        an[2] = (char)(an[8] ^ 0x1d);
        an[4] = (char)(an[9] ^ 0x07);
        an[6] = (char)(an[2] ^ 0x01);
        an[3] = (char)(an[8] ^ 0x02);
        an[7] = (char)(an[8] ^ 0x06);
        an[1] = (char)(an[3] ^ 0x08);
        String permissionsKey = new String(an).intern();
        // A missing extras bundle and a bundle without this key are treated the same way: the
        // outer else logs and finishes.
        if (data != null && data.containsKey(permissionsKey)) {
            // getStringArray gives null when the value under the key is absent or is not a String
            // array. That case is handled by the else that finishes.
            final String[] permissionsArray = data.getStringArray(permissionsKey);
            if (permissionsArray != null) {
                // The list is recorded before the saved-state check, so it is stored again even
                // when a recreated activity skips the request.
                PIOMessageTracker.setRequestedPermissions(permissionsArray);
                // A non-null state means the activity is being recreated. onNewIntent passes null,
                // so a newly delivered intent never takes this branch.
                if (savedInstanceState != null) {
                    final char[] an1 = new char[36];
                    // The saved-state flag key is built the same chained way. Anything that writes
                    // this flag into a bundle must produce exactly the same string, or the check
                    // below never sees it.
                    an1[7] = (char)(0x4151 ^ 0x416b);
                    an1[11] = (char)(an1[7] ^ 0x79);
                    an1[17] = (char)(an1[11] ^ 0x37);
                    an1[23] = (char)(an1[7] ^ 0x49);
                    an1[5] = (char)(an1[11] ^ 0x2a);
                    an1[10] = (char)(an1[7] ^ 0x49);
                    an1[22] = (char)(an1[17] ^ 0x1d);
                    an1[0] = (char)(an1[17] ^ 0x15);
                    an1[32] = (char)(an1[22] ^ 0x1c);
                    an1[1] = (char)(an1[17] ^ 0x1a);
                    an1[30] = (char)(an1[11] ^ 0x26);
                    an1[21] = (char)(an1[30] ^ 0x08);
                    an1[16] = (char)(an1[23] ^ 0x1d);
                    an1[3] = (char)(an1[7] ^ 0x48);
                    an1[8] = (char)(an1[7] ^ 0x52);
                    an1[4] = (char)(an1[3] ^ 0x1d);
                    an1[14] = (char)(an1[4] ^ 0x1d);
                    an1[6] = (char)(an1[14] ^ 0x16);
                    an1[26] = (char)(an1[14] ^ 0x1d);
                    an1[9] = (char)(an1[4] ^ 0x0e);
                    an1[31] = (char)(an1[22] ^ 0x18);
                    an1[29] = (char)(an1[22] ^ 0x3b);
                    an1[24] = (char)(an1[4] ^ 0x1c);
                    an1[28] = (char)(an1[21] ^ 0x1e);
                    an1[12] = (char)(an1[14] ^ 0x07);
                    an1[35] = (char)(an1[4] ^ 0x1b);
                    an1[19] = (char)(an1[24] ^ 0x16);
                    an1[20] = (char)(an1[22] ^ 0x1b);
                    an1[18] = (char)(an1[6] ^ 0x34);
                    an1[2] = (char)(an1[1] ^ 0x0a);
                    an1[25] = (char)(an1[11] ^ 0x2a);
                    an1[34] = (char)(an1[5] ^ 0x1a);
                    an1[33] = (char)(an1[22] ^ 0x0c);
                    an1[13] = (char)(an1[3] ^ 0x00);
                    an1[15] = (char)(an1[22] ^ 0x0c);
                    an1[27] = (char)(an1[26] ^ 0x01);
                    String stateKey = new String(an1).intern();
                    // The flag defaults to false, so a saved state that lacks it still leads to a
                    // fresh request below.
                    if (savedInstanceState.getBoolean(stateKey, false)) {
                        final char[] an2 = new char[36];
                        an2[22] = (char)(0xffff8c4d ^ 0xffff8c28);
                        an2[30] = (char)(an2[22] ^ 0x15);
                        an2[6] = (char)(an2[22] ^ 0x08);
                        an2[7] = (char)(an2[22] ^ 0x24);
                        an2[3] = (char)(an2[22] ^ 0x35);
                        an2[17] = (char)(an2[6] ^ 0x19);
                        an2[15] = (char)(an2[7] ^ 0x2c);
                        an2[24] = (char)(an2[7] ^ 0x25);
                        an2[33] = (char)(an2[22] ^ 0x1c);
                        an2[18] = (char)(an2[7] ^ 0x61);
                        an2[14] = (char)(an2[17] ^ 0x1b);
                        an2[29] = (char)(an2[3] ^ 0x23);
                        an2[1] = (char)(an2[7] ^ 0x08);
                        an2[13] = (char)(an2[22] ^ 0x17);
                        an2[5] = (char)(an2[29] ^ 0x01);
                        an2[12] = (char)(an2[24] ^ 0x34);
                        an2[8] = (char)(an2[7] ^ 0x61);
                        an2[23] = (char)(an2[14] ^ 0x0e);
                        an2[11] = (char)(an2[13] ^ 0x52);
                        an2[9] = (char)(an2[17] ^ 0x1b);
                        an2[16] = (char)(an2[5] ^ 0x02);
                        an2[34] = (char)(an2[30] ^ 0x15);
                        an2[0] = (char)(an2[7] ^ 0x11);
                        an2[4] = (char)(an2[22] ^ 0x00);
                        an2[25] = (char)(an2[5] ^ 0x0b);
                        an2[19] = (char)(an2[6] ^ 0x0c);
                        an2[35] = (char)(an2[24] ^ 0x00);
                        an2[26] = (char)(an2[16] ^ 0x50);
                        an2[28] = (char)(an2[5] ^ 0x1b);
                        an2[10] = (char)(an2[25] ^ 0x3a);
                        an2[20] = (char)(an2[9] ^ 0x03);
                        an2[31] = (char)(an2[17] ^ 0x18);
                        an2[27] = (char)(an2[28] ^ 0x0d);
                        an2[32] = (char)(an2[9] ^ 0x0e);
                        an2[21] = (char)(an2[29] ^ 0x01);
                        an2[2] = (char)(an2[14] ^ 0x20);
                        String message = new String(an2).intern();
                        Logger.e(message);
                        // With the flag set, no second request is issued and the activity is not
                        // finished here. Closing it is left to onRequestPermissionsResult.
                        return;
                    }
                }
                final char[] an1 = new char[36];
                an1[20] = (char)(0xffffddcf ^ 0xffffdda8);
                an1[24] = (char)(an1[20] ^ 0x15);
                an1[15] = (char)(an1[20] ^ 0x0a);
                an1[33] = (char)(an1[20] ^ 0x0e);
                an1[1] = (char)(an1[24] ^ 0x3b);
                an1[26] = (char)(an1[1] ^ 0x39);
                an1[25] = (char)(an1[15] ^ 0x4d);
                an1[19] = (char)(an1[33] ^ 0x07);
                an1[6] = (char)(an1[15] ^ 0x00);
                an1[34] = (char)(an1[1] ^ 0x26);
                an1[3] = (char)(an1[25] ^ 0x70);
                an1[14] = (char)(an1[15] ^ 0x02);
                an1[9] = (char)(an1[20] ^ 0x08);
                an1[13] = (char)(an1[24] ^ 0x00);
                an1[28] = (char)(an1[20] ^ 0x15);
                an1[29] = (char)(an1[15] ^ 0x00);
                an1[27] = (char)(an1[26] ^ 0x15);
                an1[11] = (char)(an1[26] ^ 0x50);
                an1[12] = (char)(an1[33] ^ 0x39);
                an1[22] = (char)(an1[1] ^ 0x2f);
                an1[8] = (char)(an1[20] ^ 0x47);
                an1[7] = (char)(an1[29] ^ 0x2c);
                an1[31] = (char)(an1[13] ^ 0x01);
                an1[4] = (char)(an1[9] ^ 0x0a);
                an1[0] = (char)(an1[12] ^ 0x00);
                an1[30] = (char)(an1[22] ^ 0x0f);
                an1[2] = (char)(an1[19] ^ 0x21);
                an1[21] = (char)(an1[8] ^ 0x00);
                an1[17] = (char)(an1[26] ^ 0x04);
                an1[32] = (char)(an1[7] ^ 0x32);
                an1[16] = (char)(an1[33] ^ 0x19);
                an1[10] = (char)(an1[22] ^ 0x25);
                an1[35] = (char)(an1[16] ^ 0x1e);
                an1[18] = (char)(an1[15] ^ 0x04);
                an1[5] = (char)(an1[1] ^ 0x3b);
                an1[23] = (char)(an1[7] ^ 0x2e);
                String message = new String(an1).intern();
                Logger.e(message);
                // Request code 1 is passed, but onRequestPermissionsResult never looks at the
                // code. Every result delivered to this activity is handled as the answer to this
                // call. The activity stays open until that callback runs.
                ActivityCompat.requestPermissions(this, permissionsArray, 1);

            } else {
                // Reached when the key exists but holds no String array. There is nothing to
                // request, so the activity closes after logging.
                final char[] an1 = new char[56];
                an1[53] = (char)(0x405f ^ 0x4071);
                an1[21] = (char)(an1[53] ^ 0x40);
                an1[5] = (char)(an1[53] ^ 0x5c);
                an1[41] = (char)(an1[53] ^ 0x46);
                an1[52] = (char)(an1[53] ^ 0x40);
                an1[34] = (char)(an1[21] ^ 0x1c);
                an1[14] = (char)(an1[21] ^ 0x1c);
                an1[33] = (char)(an1[34] ^ 0x06);
                an1[24] = (char)(an1[41] ^ 0x1d);
                an1[55] = (char)(an1[41] ^ 0x46);
                an1[43] = (char)(an1[14] ^ 0x06);
                an1[8] = (char)(an1[24] ^ 0x55);
                an1[11] = (char)(an1[5] ^ 0x52);
                an1[30] = (char)(an1[33] ^ 0x54);
                an1[26] = (char)(an1[52] ^ 0x02);
                an1[40] = (char)(an1[55] ^ 0x5d);
                an1[37] = (char)(an1[24] ^ 0x5b);
                an1[51] = (char)(an1[14] ^ 0x05);
                an1[2] = (char)(an1[5] ^ 0x3d);
                an1[36] = (char)(an1[53] ^ 0x5d);
                an1[48] = (char)(an1[53] ^ 0x0e);
                an1[9] = (char)(an1[24] ^ 0x1a);
                an1[25] = (char)(an1[2] ^ 0x23);
                an1[44] = (char)(an1[40] ^ 0x07);
                an1[13] = (char)(an1[5] ^ 0x17);
                an1[39] = (char)(an1[13] ^ 0x45);
                an1[50] = (char)(an1[40] ^ 0x1c);
                an1[18] = (char)(an1[14] ^ 0x01);
                an1[31] = (char)(an1[36] ^ 0x16);
                an1[27] = (char)(an1[13] ^ 0x45);
                an1[46] = (char)(an1[8] ^ 0x4e);
                an1[7] = (char)(an1[9] ^ 0x2e);
                an1[49] = (char)(an1[21] ^ 0x0a);
                an1[47] = (char)(an1[41] ^ 0x0f);
                an1[45] = (char)(an1[41] ^ 0x01);
                an1[35] = (char)(an1[41] ^ 0x09);
                an1[28] = (char)(an1[7] ^ 0x28);
                an1[15] = (char)(an1[53] ^ 0x43);
                an1[42] = (char)(an1[2] ^ 0x3a);
                an1[1] = (char)(an1[51] ^ 0x3e);
                an1[22] = (char)(an1[48] ^ 0x00);
                an1[4] = (char)(an1[27] ^ 0x45);
                an1[10] = (char)(an1[43] ^ 0x37);
                an1[32] = (char)(an1[48] ^ 0x58);
                an1[23] = (char)(an1[46] ^ 0x00);
                an1[12] = (char)(an1[55] ^ 0x5e);
                an1[19] = (char)(an1[34] ^ 0x1b);
                an1[54] = (char)(an1[44] ^ 0x5a);
                an1[6] = (char)(an1[15] ^ 0x00);
                an1[38] = (char)(an1[31] ^ 0x4b);
                an1[3] = (char)(an1[7] ^ 0x11);
                an1[20] = (char)(an1[49] ^ 0x0b);
                an1[17] = (char)(an1[32] ^ 0x0b);
                an1[16] = (char)(an1[25] ^ 0x05);
                an1[29] = (char)(an1[9] ^ 0x01);
                an1[0] = (char)(an1[3] ^ 0x00);
                String message = new String(an1).intern();
                Logger.e(message);
                finish();
            }

        } else {
            // Reached when there are no extras or the key is absent. As with a bad value, the
            // activity logs and closes.
            final char[] an1 = new char[61];
            an1[30] = (char)(0x667f ^ 0x6611);
            an1[21] = (char)(an1[30] ^ 0x00);
            an1[17] = (char)(an1[30] ^ 0x1d);
            an1[5] = (char)(an1[17] ^ 0x01);
            an1[32] = (char)(an1[5] ^ 0x52);
            an1[26] = (char)(an1[21] ^ 0x4e);
            an1[29] = (char)(an1[30] ^ 0x1b);
            an1[50] = (char)(an1[5] ^ 0x1b);
            an1[18] = (char)(an1[26] ^ 0x53);
            an1[33] = (char)(an1[26] ^ 0x49);
            an1[47] = (char)(an1[29] ^ 0x00);
            an1[16] = (char)(an1[50] ^ 0x00);
            an1[23] = (char)(an1[18] ^ 0x1d);
            an1[12] = (char)(an1[17] ^ 0x03);
            an1[11] = (char)(an1[50] ^ 0x49);
            an1[51] = (char)(an1[47] ^ 0x1b);
            an1[20] = (char)(an1[17] ^ 0x1c);
            an1[40] = (char)(an1[5] ^ 0x13);
            an1[57] = (char)(an1[26] ^ 0x4e);
            an1[39] = (char)(an1[20] ^ 0x1d);
            an1[15] = (char)(an1[12] ^ 0x1d);
            an1[34] = (char)(an1[17] ^ 0x1d);
            an1[3] = (char)(an1[57] ^ 0x3e);
            an1[59] = (char)(an1[18] ^ 0x5d);
            an1[1] = (char)(an1[40] ^ 0x28);
            an1[36] = (char)(an1[47] ^ 0x10);
            an1[43] = (char)(an1[16] ^ 0x47);
            an1[45] = (char)(an1[1] ^ 0x3a);
            an1[31] = (char)(an1[40] ^ 0x05);
            an1[52] = (char)(an1[43] ^ 0x49);
            an1[44] = (char)(an1[29] ^ 0x55);
            an1[54] = (char)(an1[36] ^ 0x01);
            an1[4] = (char)(an1[18] ^ 0x16);
            an1[8] = (char)(an1[17] ^ 0x53);
            an1[53] = (char)(an1[59] ^ 0x0e);
            an1[60] = (char)(an1[16] ^ 0x47);
            an1[42] = (char)(an1[17] ^ 0x5d);
            an1[0] = (char)(an1[40] ^ 0x31);
            an1[38] = (char)(an1[32] ^ 0x54);
            an1[10] = (char)(an1[12] ^ 0x33);
            an1[25] = (char)(an1[15] ^ 0x19);
            an1[14] = (char)(an1[53] ^ 0x52);
            an1[37] = (char)(an1[60] ^ 0x56);
            an1[9] = (char)(an1[32] ^ 0x4f);
            an1[56] = (char)(an1[52] ^ 0x10);
            an1[49] = (char)(an1[0] ^ 0x24);
            an1[55] = (char)(an1[26] ^ 0x4f);
            an1[2] = (char)(an1[5] ^ 0x3d);
            an1[7] = (char)(an1[50] ^ 0x28);
            an1[6] = (char)(an1[8] ^ 0x4d);
            an1[35] = (char)(an1[4] ^ 0x45);
            an1[19] = (char)(an1[14] ^ 0x1b);
            an1[24] = (char)(an1[17] ^ 0x1c);
            an1[41] = (char)(an1[47] ^ 0x06);
            an1[27] = (char)(an1[10] ^ 0x25);
            an1[22] = (char)(an1[30] ^ 0x4e);
            an1[13] = (char)(an1[51] ^ 0x0b);
            an1[58] = (char)(an1[44] ^ 0x0e);
            an1[46] = (char)(an1[2] ^ 0x27);
            an1[48] = (char)(an1[32] ^ 0x54);
            an1[28] = (char)(an1[21] ^ 0x01);
            String message = new String(an1).intern();
            Logger.e(message);
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the saved state through so that a recreated activity can skip a second request.
        handleIntent(getIntent(), savedInstanceState);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent, null);
    }

    /**
     * Handles the answer to the request. Only four names are acted on, compared without regard to
     * case. Any other entry is skipped without logging. The activity finishes after the loop on
     * every path.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers empty arrays when the request is interrupted. The loop is then skipped
        // and the activity just finishes.
        if (permissions.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                // The names are rebuilt for every entry. Each builder's output depends entirely on
                // the int it is given, so changing any of these argument expressions changes every
                // character of the name.
                String firstPermission = new String(firstPermissionChars(509451511 - -1448011024 + 113)).intern();
                if (!permissions[i].equalsIgnoreCase(firstPermission)) {
                    // Subtraction binds tighter than ^, so the XOR applies to the whole
                    // difference, not to 52467196 alone.
                    String secondPermission = new String(secondPermissionChars(-123 - 52467196 ^ 0x88b4cb3f)).intern();
                    if (!permissions[i].equalsIgnoreCase(secondPermission)) {
                        String thirdPermission = new String(thirdPermissionChars(1398371016 - 1360995112 + 106)).intern();
                        if (!permissions[i].equalsIgnoreCase(thirdPermission)) {
                            // Reaching this line means the entry matched none of the first three
                            // names.
                            String fourthPermission = new String(fourthPermissionChars(1287163036 + 759064950 + 111)).intern();
                            // An entry matching the fourth name only logs. It never reaches the
                            // permission tracker used below.
                            if (permissions[i].equalsIgnoreCase(fourthPermission)) {
                                // 0 is PackageManager.PERMISSION_GRANTED. A granted answer logs
                                // one message and moves to the next entry. Any other answer falls
                                // through to a different message.
                                if (grantResults.length > 0 && grantResults[i] == 0) {
                                    final char[] an4 = new char[54];
                                    an4[23] = (char)(0x6f89 ^ 0x6fe7);
                                    an4[3] = (char)(an4[23] ^ 0x3e);
                                    an4[19] = (char)(an4[3] ^ 0x23);
                                    an4[8] = (char)(an4[3] ^ 0x70);
                                    an4[9] = (char)(an4[3] ^ 0x3f);
                                    an4[52] = (char)(an4[9] ^ 0x20);
                                    an4[36] = (char)(an4[23] ^ 0x4e);
                                    an4[12] = (char)(an4[52] ^ 0x1d);
                                    an4[11] = (char)(an4[12] ^ 0x02);
                                    an4[26] = (char)(an4[36] ^ 0x52);
                                    an4[37] = (char)(an4[36] ^ 0x70);
                                    an4[24] = (char)(an4[36] ^ 0x00);
                                    an4[7] = (char)(an4[36] ^ 0x61);
                                    an4[43] = (char)(an4[12] ^ 0x1d);
                                    an4[38] = (char)(an4[11] ^ 0x1f);
                                    an4[10] = (char)(an4[52] ^ 0x1d);
                                    an4[13] = (char)(an4[9] ^ 0x4f);
                                    an4[15] = (char)(an4[37] ^ 0x35);
                                    an4[44] = (char)(an4[15] ^ 0x31);
                                    an4[20] = (char)(an4[38] ^ 0x3c);
                                    an4[14] = (char)(an4[10] ^ 0x02);
                                    an4[40] = (char)(an4[8] ^ 0x74);
                                    an4[17] = (char)(an4[9] ^ 0x02);
                                    an4[51] = (char)(an4[20] ^ 0x3a);
                                    an4[50] = (char)(an4[40] ^ 0x00);
                                    an4[21] = (char)(an4[15] ^ 0x0c);
                                    an4[46] = (char)(an4[24] ^ 0x66);
                                    an4[28] = (char)(an4[17] ^ 0x03);
                                    an4[32] = (char)(an4[19] ^ 0x53);
                                    an4[49] = (char)(an4[8] ^ 0x61);
                                    an4[16] = (char)(an4[50] ^ 0x26);
                                    an4[39] = (char)(an4[28] ^ 0x3d);
                                    an4[1] = (char)(an4[12] ^ 0x1b);
                                    an4[30] = (char)(an4[19] ^ 0x16);
                                    an4[5] = (char)(an4[30] ^ 0x17);
                                    an4[48] = (char)(an4[3] ^ 0x13);
                                    an4[6] = (char)(an4[50] ^ 0x39);
                                    an4[18] = (char)(an4[9] ^ 0x06);
                                    an4[47] = (char)(an4[15] ^ 0x2c);
                                    an4[4] = (char)(an4[19] ^ 0x16);
                                    an4[29] = (char)(an4[5] ^ 0x06);
                                    an4[2] = (char)(an4[20] ^ 0x3c);
                                    an4[31] = (char)(an4[37] ^ 0x34);
                                    an4[33] = (char)(an4[29] ^ 0x12);
                                    an4[41] = (char)(an4[36] ^ 0x7f);
                                    an4[42] = (char)(an4[10] ^ 0x1c);
                                    an4[45] = (char)(an4[21] ^ 0x20);
                                    an4[25] = (char)(an4[11] ^ 0x37);
                                    an4[34] = (char)(an4[5] ^ 0x1d);
                                    an4[35] = (char)(an4[32] ^ 0x52);
                                    an4[27] = (char)(an4[11] ^ 0x31);
                                    an4[53] = (char)(an4[46] ^ 0x08);
                                    an4[0] = (char)(an4[24] ^ 0x70);
                                    an4[22] = (char)(an4[21] ^ 0x06);
                                    String message = new String(an4).intern();
                                    Logger.e(message);
                                    continue;
                                }
                                final char[] an4 = new char[61];
                                an4[5] = (char)(0xffffcc61 ^ 0xffffcc13);
                                an4[16] = (char)(an4[5] ^ 0x00);
                                an4[39] = (char)(an4[5] ^ 0x52);
                                an4[15] = (char)(an4[16] ^ 0x17);
                                an4[1] = (char)(an4[5] ^ 0x3b);
                                an4[6] = (char)(an4[16] ^ 0x1f);
                                an4[57] = (char)(an4[1] ^ 0x1d);
                                an4[13] = (char)(an4[16] ^ 0x52);
                                an4[59] = (char)(an4[13] ^ 0x6f);
                                an4[51] = (char)(an4[6] ^ 0x39);
                                an4[19] = (char)(an4[1] ^ 0x3a);
                                an4[34] = (char)(an4[51] ^ 0x74);
                                an4[9] = (char)(an4[51] ^ 0x3b);
                                an4[36] = (char)(an4[9] ^ 0x1c);
                                an4[28] = (char)(an4[59] ^ 0x26);
                                an4[3] = (char)(an4[34] ^ 0x70);
                                an4[10] = (char)(an4[13] ^ 0x72);
                                an4[4] = (char)(an4[51] ^ 0x31);
                                an4[40] = (char)(an4[19] ^ 0x15);
                                an4[31] = (char)(an4[40] ^ 0x46);
                                an4[26] = (char)(an4[9] ^ 0x0a);
                                an4[37] = (char)(an4[40] ^ 0x03);
                                an4[27] = (char)(an4[19] ^ 0x1d);
                                an4[33] = (char)(an4[59] ^ 0x36);
                                an4[14] = (char)(an4[37] ^ 0x35);
                                an4[32] = (char)(an4[5] ^ 0x10);
                                an4[30] = (char)(an4[57] ^ 0x30);
                                an4[52] = (char)(an4[33] ^ 0x30);
                                an4[60] = (char)(an4[28] ^ 0x27);
                                an4[25] = (char)(an4[52] ^ 0x2d);
                                an4[11] = (char)(an4[37] ^ 0x35);
                                an4[43] = (char)(an4[1] ^ 0x69);
                                an4[21] = (char)(an4[34] ^ 0x49);
                                an4[48] = (char)(an4[21] ^ 0x36);
                                an4[17] = (char)(an4[59] ^ 0x22);
                                an4[55] = (char)(an4[57] ^ 0x17);
                                an4[22] = (char)(an4[33] ^ 0x16);
                                an4[29] = (char)(an4[40] ^ 0x03);
                                an4[24] = (char)(an4[55] ^ 0x63);
                                an4[12] = (char)(an4[10] ^ 0x00);
                                an4[23] = (char)(an4[9] ^ 0x01);
                                an4[46] = (char)(an4[48] ^ 0x0c);
                                an4[38] = (char)(an4[22] ^ 0x1d);
                                an4[2] = (char)(an4[22] ^ 0x20);
                                an4[35] = (char)(an4[57] ^ 0x21);
                                an4[53] = (char)(an4[17] ^ 0x2b);
                                an4[47] = (char)(an4[26] ^ 0x31);
                                an4[41] = (char)(an4[23] ^ 0x01);
                                an4[58] = (char)(an4[12] ^ 0x1b);
                                an4[54] = (char)(an4[29] ^ 0x2c);
                                an4[18] = (char)(an4[59] ^ 0x26);
                                an4[42] = (char)(an4[4] ^ 0x17);
                                an4[50] = (char)(an4[54] ^ 0x06);
                                an4[8] = (char)(an4[2] ^ 0x6f);
                                an4[0] = (char)(an4[10] ^ 0x02);
                                an4[20] = (char)(an4[48] ^ 0x2c);
                                an4[44] = (char)(an4[18] ^ 0x39);
                                an4[45] = (char)(an4[15] ^ 0x2a);
                                an4[56] = (char)(an4[9] ^ 0x2e);
                                an4[7] = (char)(an4[10] ^ 0x13);
                                an4[49] = (char)(an4[24] ^ 0x6e);
                                String message = new String(an4).intern();
                                Logger.e(message);
                            }
                            // Both the fourth name and entries that match no name stop here. Only
                            // the first three names reach the grant check below.
                            continue;
                        }
                    }
                }
                // 0 is PackageManager.PERMISSION_GRANTED. Every other value, including a denial,
                // goes to the else branch, which only logs.
                if (grantResults.length > 0 && grantResults[i] == 0) {
                    final char[] an1 = new char[45];
                    an1[24] = (char)(0x31a ^ 0x33a);
                    an1[42] = (char)(an1[24] ^ 0x69);
                    an1[11] = (char)(an1[24] ^ 0x70);
                    an1[3] = (char)(an1[24] ^ 0x70);
                    an1[16] = (char)(an1[24] ^ 0x52);
                    an1[40] = (char)(an1[42] ^ 0x08);
                    an1[43] = (char)(an1[42] ^ 0x06);
                    an1[20] = (char)(an1[16] ^ 0x01);
                    an1[38] = (char)(an1[42] ^ 0x06);
                    an1[13] = (char)(an1[24] ^ 0x00);
                    an1[37] = (char)(an1[11] ^ 0x1c);
                    an1[33] = (char)(an1[3] ^ 0x36);
                    an1[18] = (char)(an1[40] ^ 0x28);
                    an1[36] = (char)(an1[24] ^ 0x00);
                    an1[39] = (char)(an1[43] ^ 0x0c);
                    an1[30] = (char)(an1[11] ^ 0x35);
                    an1[29] = (char)(an1[38] ^ 0x3b);
                    an1[26] = (char)(an1[30] ^ 0x17);
                    an1[19] = (char)(an1[37] ^ 0x3f);
                    an1[8] = (char)(an1[20] ^ 0x53);
                    an1[5] = (char)(an1[30] ^ 0x17);
                    an1[35] = (char)(an1[29] ^ 0x06);
                    an1[7] = (char)(an1[5] ^ 0x33);
                    an1[4] = (char)(an1[29] ^ 0x11);
                    an1[14] = (char)(an1[5] ^ 0x22);
                    an1[41] = (char)(an1[5] ^ 0x26);
                    an1[22] = (char)(an1[36] ^ 0x4f);
                    an1[17] = (char)(an1[20] ^ 0x1e);
                    an1[44] = (char)(an1[4] ^ 0x2b);
                    an1[21] = (char)(an1[24] ^ 0x49);
                    an1[6] = (char)(an1[39] ^ 0x2e);
                    an1[1] = (char)(an1[8] ^ 0x69);
                    an1[9] = (char)(an1[3] ^ 0x3f);
                    an1[12] = (char)(an1[38] ^ 0x1d);
                    an1[27] = (char)(an1[12] ^ 0x33);
                    an1[25] = (char)(an1[36] ^ 0x47);
                    an1[2] = (char)(an1[44] ^ 0x01);
                    an1[31] = (char)(an1[41] ^ 0x30);
                    an1[23] = (char)(an1[21] ^ 0x07);
                    an1[28] = (char)(an1[31] ^ 0x0a);
                    an1[32] = (char)(an1[23] ^ 0x4e);
                    an1[15] = (char)(an1[23] ^ 0x0b);
                    an1[34] = (char)(an1[16] ^ 0x1d);
                    an1[10] = (char)(an1[1] ^ 0x1b);
                    an1[0] = (char)(an1[14] ^ 0x00);
                    String message = new String(an1).intern();
                    Logger.e(message);
                    // The shared tracker is notified once for each granted entry among the first
                    // three names. If several are granted in one answer, it is notified several
                    // times.
                    PermissionTracker tracker = PermissionTracker.INSTANCE;
                    // init runs before each onPermissionGranted call. It receives the application
                    // context, which outlives this activity; the activity finishes right after the
                    // loop.
                    tracker.init(getApplicationContext());
                    tracker.onPermissionGranted();
                } else {
                    // A denial is only logged. Nothing is recorded and no further request is made.
                    final char[] an3 = new char[52];
                    an3[25] = (char)(0xffffe015 ^ 0xffffe071);
                    an3[50] = (char)(an3[25] ^ 0x2b);
                    an3[32] = (char)(an3[50] ^ 0x2d);
                    an3[14] = (char)(an3[32] ^ 0x32);
                    an3[22] = (char)(an3[50] ^ 0x20);
                    an3[18] = (char)(an3[32] ^ 0x0b);
                    an3[37] = (char)(an3[18] ^ 0x0c);
                    an3[19] = (char)(an3[37] ^ 0x16);
                    an3[12] = (char)(an3[22] ^ 0x3d);
                    an3[24] = (char)(an3[22] ^ 0x4f);
                    an3[1] = (char)(an3[37] ^ 0x2c);
                    an3[4] = (char)(an3[24] ^ 0x45);
                    an3[3] = (char)(an3[12] ^ 0x02);
                    an3[28] = (char)(an3[1] ^ 0x20);
                    an3[49] = (char)(an3[18] ^ 0x20);
                    an3[5] = (char)(an3[32] ^ 0x10);
                    an3[36] = (char)(an3[24] ^ 0x53);
                    an3[30] = (char)(an3[18] ^ 0x0d);
                    an3[16] = (char)(an3[28] ^ 0x1b);
                    an3[27] = (char)(an3[36] ^ 0x1d);
                    an3[0] = (char)(an3[49] ^ 0x19);
                    an3[7] = (char)(an3[14] ^ 0x11);
                    an3[33] = (char)(an3[7] ^ 0x38);
                    an3[35] = (char)(an3[16] ^ 0x07);
                    an3[29] = (char)(an3[37] ^ 0x00);
                    an3[17] = (char)(an3[14] ^ 0x3d);
                    an3[21] = (char)(an3[5] ^ 0x1b);
                    an3[34] = (char)(an3[21] ^ 0x49);
                    an3[20] = (char)(an3[1] ^ 0x3a);
                    an3[39] = (char)(an3[7] ^ 0x61);
                    an3[47] = (char)(an3[32] ^ 0x23);
                    an3[41] = (char)(an3[12] ^ 0x3d);
                    an3[9] = (char)(an3[19] ^ 0x1c);
                    an3[45] = (char)(an3[1] ^ 0x06);
                    an3[44] = (char)(an3[34] ^ 0x6c);
                    an3[43] = (char)(an3[18] ^ 0x49);
                    an3[51] = (char)(an3[29] ^ 0x2b);
                    an3[15] = (char)(an3[30] ^ 0x01);
                    an3[6] = (char)(an3[7] ^ 0x2c);
                    an3[13] = (char)(an3[6] ^ 0x4d);
                    an3[40] = (char)(an3[25] ^ 0x02);
                    an3[26] = (char)(an3[35] ^ 0x10);
                    an3[46] = (char)(an3[28] ^ 0x2a);
                    an3[42] = (char)(an3[36] ^ 0x01);
                    an3[23] = (char)(an3[41] ^ 0x01);
                    an3[10] = (char)(an3[30] ^ 0x36);
                    an3[38] = (char)(an3[28] ^ 0x1b);
                    an3[31] = (char)(an3[28] ^ 0x49);
                    an3[2] = (char)(an3[33] ^ 0x36);
                    an3[8] = (char)(an3[14] ^ 0x70);
                    an3[11] = (char)(an3[7] ^ 0x11);
                    an3[48] = (char)(an3[13] ^ 0x74);
                    String message = new String(an3).intern();
                    Logger.e(message);
                }
            }
        }
        // The activity always closes once an answer has been processed, whether permissions were
        // granted, denied or absent.
        this.finish();
    }

    // Builds the third permission name compared in onRequestPermissionsResult.
    private char[] thirdPermissionChars(int key) {
        // The array length fixes the name's length. Slot 34 is the only one taken from the key,
        // and every other slot chains from it. The name is therefore correct only for the argument
        // passed by onRequestPermissionsResult.
        final char[] chars = new char[45];
        // The (char) cast keeps the low 16 bits of the XOR, so the key's high bits do not affect
        // the result.
        chars[34] = (char)(0x5044 ^ key);
        chars[8] = (char)(chars[34] ^ 0x3e);
        chars[17] = (char)(chars[34] ^ 0x20);
        chars[14] = (char)(chars[34] ^ 0x3d);
        chars[9] = (char)(chars[17] ^ 0x0b);
        chars[21] = (char)(chars[8] ^ 0x33);
        chars[5] = (char)(chars[34] ^ 0x27);
        chars[41] = (char)(chars[5] ^ 0x3d);
        chars[36] = (char)(chars[8] ^ 0x2f);
        chars[16] = (char)(chars[41] ^ 0x3b);
        chars[35] = (char)(chars[8] ^ 0x34);
        chars[19] = (char)(chars[9] ^ 0x24);
        chars[40] = (char)(chars[17] ^ 0x2f);
        chars[15] = (char)(chars[8] ^ 0x19);
        chars[13] = (char)(chars[5] ^ 0x1a);
        chars[22] = (char)(chars[15] ^ 0x2c);
        chars[11] = (char)(chars[35] ^ 0x29);
        chars[44] = (char)(chars[16] ^ 0x21);
        chars[26] = (char)(chars[16] ^ 0x2d);
        chars[39] = (char)(chars[36] ^ 0x1c);
        chars[24] = (char)(chars[17] ^ 0x3d);
        chars[28] = (char)(chars[36] ^ 0x1c);
        chars[18] = (char)(chars[21] ^ 0x6d);
        chars[20] = (char)(chars[15] ^ 0x2a);
        chars[10] = (char)(chars[19] ^ 0x33);
        chars[4] = (char)(chars[15] ^ 0x06);
        chars[7] = (char)(chars[22] ^ 0x6b);
        chars[32] = (char)(chars[20] ^ 0x0c);
        chars[12] = (char)(chars[34] ^ 0x27);
        chars[33] = (char)(chars[24] ^ 0x06);
        chars[29] = (char)(chars[21] ^ 0x08);
        chars[3] = (char)(chars[10] ^ 0x00);
        chars[6] = (char)(chars[34] ^ 0x2a);
        chars[1] = (char)(chars[9] ^ 0x0b);
        chars[2] = (char)(chars[20] ^ 0x27);
        chars[31] = (char)(chars[44] ^ 0x1c);
        chars[38] = (char)(chars[3] ^ 0x3d);
        chars[25] = (char)(chars[6] ^ 0x3b);
        chars[43] = (char)(chars[15] ^ 0x26);
        chars[42] = (char)(chars[6] ^ 0x2d);
        chars[30] = (char)(chars[36] ^ 0x18);
        chars[0] = (char)(chars[16] ^ 0x0e);
        chars[27] = (char)(chars[15] ^ 0x28);
        chars[23] = (char)(chars[21] ^ 0x10);
        chars[37] = (char)(chars[3] ^ 0x3e);
        return chars;
    }

    // Builds the first permission name compared in onRequestPermissionsResult.
    private char[] firstPermissionChars(int key) {
        // Slot 30 is the only one taken from the key, and all 38 other slots chain from it. The
        // result is correct only for the argument passed by onRequestPermissionsResult, and the
        // order of the assignments must stay as it is.
        final char[] chars = new char[39];
        chars[30] = (char)(0xffff8227 ^ key);
        chars[15] = (char)(chars[30] ^ 0x36);
        chars[7] = (char)(chars[15] ^ 0x47);
        chars[22] = (char)(chars[7] ^ 0x6b);
        chars[14] = (char)(chars[7] ^ 0x5d);
        chars[38] = (char)(chars[7] ^ 0x60);
        chars[5] = (char)(chars[14] ^ 0x1a);
        chars[13] = (char)(chars[30] ^ 0x2c);
        chars[26] = (char)(chars[5] ^ 0x2f);
        chars[37] = (char)(chars[7] ^ 0x61);
        chars[29] = (char)(chars[14] ^ 0x36);
        chars[31] = (char)(chars[26] ^ 0x0a);
        chars[34] = (char)(chars[14] ^ 0x32);
        chars[10] = (char)(chars[13] ^ 0x01);
        chars[20] = (char)(chars[10] ^ 0x31);
        chars[19] = (char)(chars[26] ^ 0x07);
        chars[12] = (char)(chars[31] ^ 0x25);
        chars[9] = (char)(chars[30] ^ 0x3a);
        chars[4] = (char)(chars[5] ^ 0x06);
        chars[6] = (char)(chars[15] ^ 0x0d);
        chars[23] = (char)(chars[38] ^ 0x1d);
        chars[28] = (char)(chars[38] ^ 0x00);
        chars[33] = (char)(chars[19] ^ 0x02);
        chars[27] = (char)(chars[34] ^ 0x08);
        chars[8] = (char)(chars[38] ^ 0x3e);
        chars[21] = (char)(chars[34] ^ 0x02);
        chars[24] = (char)(chars[38] ^ 0x1d);
        chars[11] = (char)(chars[9] ^ 0x08);
        chars[1] = (char)(chars[11] ^ 0x03);
        chars[16] = (char)(chars[23] ^ 0x3c);
        chars[35] = (char)(chars[30] ^ 0x0b);
        chars[32] = (char)(chars[22] ^ 0x0a);
        chars[3] = (char)(chars[1] ^ 0x1c);
        chars[25] = (char)(chars[19] ^ 0x1e);
        chars[17] = (char)(chars[29] ^ 0x2b);
        chars[2] = (char)(chars[24] ^ 0x37);
        chars[0] = (char)(chars[17] ^ 0x0f);
        chars[36] = (char)(chars[25] ^ 0x16);
        chars[18] = (char)(chars[17] ^ 0x40);
        return chars;
    }

    // Builds the fourth permission name compared in onRequestPermissionsResult.
    private char[] fourthPermissionChars(int key) {
        // Slot 12 is the only one taken from the key, and the other slots chain from it. The order
        // matters because each line reads a slot assigned above it.
        final char[] chars = new char[37];
        chars[12] = (char)(0xfffff6e8 ^ key);
        chars[27] = (char)(chars[12] ^ 0x20);
        chars[18] = (char)(chars[27] ^ 0x67);
        chars[21] = (char)(chars[27] ^ 0x1a);
        chars[34] = (char)(chars[21] ^ 0x1c);
        chars[1] = (char)(chars[27] ^ 0x27);
        chars[26] = (char)(chars[18] ^ 0x7a);
        chars[19] = (char)(chars[12] ^ 0x39);
        chars[14] = (char)(chars[1] ^ 0x1d);
        chars[20] = (char)(chars[1] ^ 0x21);
        chars[33] = (char)(chars[20] ^ 0x06);
        chars[2] = (char)(chars[27] ^ 0x2d);
        chars[30] = (char)(chars[33] ^ 0x0a);
        chars[32] = (char)(chars[14] ^ 0x27);
        chars[23] = (char)(chars[27] ^ 0x16);
        chars[15] = (char)(chars[20] ^ 0x26);
        chars[16] = (char)(chars[20] ^ 0x20);
        chars[13] = (char)(chars[19] ^ 0x23);
        chars[9] = (char)(chars[30] ^ 0x26);
        chars[28] = (char)(chars[20] ^ 0x09);
        chars[36] = (char)(chars[12] ^ 0x3a);
        chars[3] = (char)(chars[15] ^ 0x1b);
        chars[35] = (char)(chars[19] ^ 0x1e);
        chars[6] = (char)(chars[30] ^ 0x27);
        chars[24] = (char)(chars[3] ^ 0x3c);
        chars[8] = (char)(chars[20] ^ 0x3f);
        chars[5] = (char)(chars[35] ^ 0x27);
        chars[25] = (char)(chars[32] ^ 0x1b);
        chars[10] = (char)(chars[16] ^ 0x1d);
        chars[22] = (char)(chars[34] ^ 0x1b);
        chars[31] = (char)(chars[2] ^ 0x25);
        chars[29] = (char)(chars[18] ^ 0x67);
        chars[0] = (char)(chars[21] ^ 0x32);
        chars[7] = (char)(chars[19] ^ 0x7e);
        chars[4] = (char)(chars[14] ^ 0x1c);
        chars[17] = (char)(chars[23] ^ 0x31);
        chars[11] = (char)(chars[2] ^ 0x09);
        return chars;
    }

    // Builds the second permission name compared in onRequestPermissionsResult.
    private char[] secondPermissionChars(int key) {
        // Slot 10 is the only one taken from the key, and the other 40 slots chain from it. The
        // argument at the call site must stay unchanged for the comparison to match.
        final char[] chars = new char[41];
        chars[10] = (char)(0xffffa2c4 ^ key);
        chars[29] = (char)(chars[10] ^ 0x20);
        chars[11] = (char)(chars[10] ^ 0x1f);
        chars[14] = (char)(chars[29] ^ 0x21);
        chars[17] = (char)(chars[14] ^ 0x1d);
        chars[5] = (char)(chars[14] ^ 0x1a);
        chars[2] = (char)(chars[29] ^ 0x36);
        chars[31] = (char)(chars[5] ^ 0x2c);
        chars[23] = (char)(chars[11] ^ 0x3e);
        chars[24] = (char)(chars[5] ^ 0x3a);
        chars[35] = (char)(chars[24] ^ 0x10);
        chars[40] = (char)(chars[2] ^ 0x2a);
        chars[33] = (char)(chars[14] ^ 0x3f);
        chars[27] = (char)(chars[40] ^ 0x01);
        chars[19] = (char)(chars[29] ^ 0x13);
        chars[26] = (char)(chars[29] ^ 0x11);
        chars[36] = (char)(chars[5] ^ 0x28);
        chars[37] = (char)(chars[29] ^ 0x06);
        chars[21] = (char)(chars[23] ^ 0x10);
        chars[22] = (char)(chars[27] ^ 0x0a);
        chars[4] = (char)(chars[10] ^ 0x1d);
        chars[6] = (char)(chars[5] ^ 0x0d);
        chars[28] = (char)(chars[24] ^ 0x12);
        chars[39] = (char)(chars[5] ^ 0x26);
        chars[9] = (char)(chars[6] ^ 0x01);
        chars[34] = (char)(chars[31] ^ 0x0a);
        chars[32] = (char)(chars[37] ^ 0x0b);
        chars[7] = (char)(chars[11] ^ 0x43);
        chars[15] = (char)(chars[14] ^ 0x1a);
        chars[16] = (char)(chars[4] ^ 0x00);
        chars[1] = (char)(chars[6] ^ 0x0a);
        chars[12] = (char)(chars[4] ^ 0x06);
        chars[20] = (char)(chars[4] ^ 0x2c);
        chars[18] = (char)(chars[16] ^ 0x41);
        chars[30] = (char)(chars[15] ^ 0x3a);
        chars[0] = (char)(chars[18] ^ 0x4f);
        chars[8] = (char)(chars[30] ^ 0x23);
        chars[25] = (char)(chars[7] ^ 0x71);
        chars[3] = (char)(chars[36] ^ 0x33);
        chars[13] = (char)(chars[3] ^ 0x01);
        chars[38] = (char)(chars[3] ^ 0x3b);
        return chars;
    }
}
