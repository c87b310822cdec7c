/*
 * Hosts a single runtime permission request for PermissionRequestUtil. It reads the permission
 * names and request code from its launching intent's extras, asks the system for them through
 * ActivityCompat, records the answer and finishes. The recorded result goes back in onStop through
 * PermissionRequestUtil.getInstance().notifyListeners, so delivery happens as the activity leaves
 * the screen, not inside the permission callback. If the intent has no extras or no permissions,
 * it logs a warning, sets RESULT_CANCELED and finishes without asking the system.
 */
package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.internal.utils.Logger;

public class PermissionRequestActivity extends AppCompatActivity {
    /**
     * Intent extra key for the String[] of permissions: the fully qualified class name followed by
     * a suffix built in the static block, so the key is scoped to this class.
     * PermissionRequestUtil writes it and onCreate reads it, so both sides must use this constant
     * rather than a literal.
     */
    public static final String EXTRA_PERMISSIONS;
    /**
     * Intent extra key for the int request code, formed the same way. onCreate reads it with a
     * default of 0 when it is absent.
     */
    public static final String EXTRA_REQUEST_CODE;
    private static final String TAG;

    static {
        // Each suffix is a fixed-length char array filled by a chain of XOR steps. One element is
        // seeded from two constants, and each other element is derived from an element assigned
        // earlier. The order of these assignments therefore matters: moving a line above the one
        // it reads from would make it read the char default of zero.
        char[] permissionsSuffix = new char[29];
        permissionsSuffix[22] = (char) (0xffffd5ca ^ 0xffffd598);
        permissionsSuffix[28] = (char) (permissionsSuffix[22] ^ 6);
        permissionsSuffix[0] = (char) (permissionsSuffix[22] ^ 0x71);
        permissionsSuffix[17] = (char) (permissionsSuffix[22] ^ 1);
        permissionsSuffix[24] = (char) (permissionsSuffix[22] ^ 3);
        permissionsSuffix[19] = (char) (permissionsSuffix[24] ^ 5);
        permissionsSuffix[23] = (char) (permissionsSuffix[24] ^ 0x14);
        permissionsSuffix[12] = (char) (permissionsSuffix[24] ^ 2);
        permissionsSuffix[5] = (char) (permissionsSuffix[28] ^ 0x15);
        permissionsSuffix[20] = (char) (permissionsSuffix[0] ^ 0x6c);
        permissionsSuffix[3] = (char) (permissionsSuffix[20] ^ 0x1b);
        permissionsSuffix[6] = (char) (permissionsSuffix[17] ^ 0xc);
        permissionsSuffix[15] = (char) (permissionsSuffix[19] ^ 0x1b);
        permissionsSuffix[4] = (char) (permissionsSuffix[28] ^ 6);
        permissionsSuffix[11] = (char) (permissionsSuffix[4] ^ 0x1b);
        permissionsSuffix[9] = (char) (permissionsSuffix[20] ^ 0x1d);
        permissionsSuffix[21] = (char) (permissionsSuffix[17] ^ 0xc);
        permissionsSuffix[1] = (char) (permissionsSuffix[15] ^ 0xa);
        permissionsSuffix[14] = (char) (permissionsSuffix[19] ^ 0x1d);
        permissionsSuffix[16] = (char) (permissionsSuffix[3] ^ 0x1a);
        permissionsSuffix[7] = (char) (permissionsSuffix[0] ^ 0x73);
        permissionsSuffix[13] = (char) (permissionsSuffix[0] ^ 0x70);
        permissionsSuffix[10] = (char) (permissionsSuffix[7] ^ 0x1d);
        permissionsSuffix[25] = (char) (permissionsSuffix[23] ^ 0x10);
        permissionsSuffix[26] = (char) (permissionsSuffix[25] ^ 0x10);
        permissionsSuffix[18] = (char) (permissionsSuffix[4] ^ 0xd);
        permissionsSuffix[8] = (char) (permissionsSuffix[12] ^ 0x16);
        permissionsSuffix[2] = (char) (permissionsSuffix[7] ^ 8);
        permissionsSuffix[27] = (char) (permissionsSuffix[16] ^ 0x1d);
        // Runs once per class load because the field is static final. The suffix is interned
        // before it is appended to the class name.
        EXTRA_PERMISSIONS = PermissionRequestActivity.class.getName() + new String(permissionsSuffix).intern();

        // Same scheme as the permissions suffix, with 31 characters seeded at index 19.
        char[] requestCodeSuffix = new char[31];
        requestCodeSuffix[19] = (char) (0xffffab3f ^ 0xffffab6d);
        requestCodeSuffix[23] = (char) (requestCodeSuffix[19] ^ 0x17);
        requestCodeSuffix[9] = (char) (requestCodeSuffix[19] ^ 0);
        requestCodeSuffix[29] = (char) (requestCodeSuffix[9] ^ 0x16);
        requestCodeSuffix[10] = (char) (requestCodeSuffix[9] ^ 0x1f);
        requestCodeSuffix[8] = (char) (requestCodeSuffix[9] ^ 0x17);
        requestCodeSuffix[3] = (char) (requestCodeSuffix[19] ^ 6);
        requestCodeSuffix[4] = (char) (requestCodeSuffix[19] ^ 0);
        requestCodeSuffix[24] = (char) (requestCodeSuffix[29] ^ 0x17);
        requestCodeSuffix[27] = (char) (requestCodeSuffix[10] ^ 0xe);
        requestCodeSuffix[16] = (char) (requestCodeSuffix[27] ^ 0xd);
        requestCodeSuffix[22] = (char) (requestCodeSuffix[27] ^ 0x16);
        requestCodeSuffix[2] = (char) (requestCodeSuffix[22] ^ 0xd);
        requestCodeSuffix[21] = (char) (requestCodeSuffix[22] ^ 4);
        requestCodeSuffix[17] = (char) (requestCodeSuffix[29] ^ 0x17);
        requestCodeSuffix[1] = (char) (requestCodeSuffix[21] ^ 0x14);
        requestCodeSuffix[20] = (char) (requestCodeSuffix[22] ^ 0x10);
        requestCodeSuffix[14] = (char) (requestCodeSuffix[21] ^ 0x18);
        requestCodeSuffix[7] = (char) (requestCodeSuffix[17] ^ 3);
        requestCodeSuffix[5] = (char) (requestCodeSuffix[22] ^ 0x14);
        requestCodeSuffix[26] = (char) (requestCodeSuffix[2] ^ 7);
        requestCodeSuffix[25] = (char) (requestCodeSuffix[23] ^ 0x11);
        requestCodeSuffix[11] = (char) (requestCodeSuffix[21] ^ 0x18);
        requestCodeSuffix[15] = (char) (requestCodeSuffix[1] ^ 0xa);
        requestCodeSuffix[18] = (char) (requestCodeSuffix[15] ^ 0x10);
        requestCodeSuffix[6] = (char) (requestCodeSuffix[5] ^ 0x1e);
        requestCodeSuffix[13] = (char) (requestCodeSuffix[1] ^ 0x16);
        requestCodeSuffix[30] = (char) (requestCodeSuffix[24] ^ 0x16);
        requestCodeSuffix[12] = (char) (requestCodeSuffix[29] ^ 0x17);
        requestCodeSuffix[28] = (char) (requestCodeSuffix[30] ^ 0xa);
        requestCodeSuffix[0] = (char) (requestCodeSuffix[20] ^ 0x66);
        EXTRA_REQUEST_CODE = PermissionRequestActivity.class.getName() + new String(requestCodeSuffix).intern();

        // The simple name, without the package, is the log tag for both warnings in onCreate.
        TAG = PermissionRequestActivity.class.getSimpleName();
    }

    /**
     * These three fields are filled only by onRequestPermissionsResult and read only in onStop.
     * Until a result arrives they keep the Java defaults (null, null, 0), and those defaults are
     * what onStop forwards when the activity stops on an early-exit path.
     */
    private String[] permissions;
    private int[] grantResults;
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps a window up while the system dialog is shown. setFinishOnTouchOutside(false) stops
        // a tap outside the window from closing the activity before a result comes back.
        setContentView(R.layout.activity_launch_external_activity_for_result);
        setFinishOnTouchOutside(false);

        // Handles a launch with no extras, where there is nothing to read below. The warning text
        // is a format string built in place and passed to String.format, with the simple class
        // name as its only argument.
        if (getIntent() == null || getIntent().getExtras() == null) {
            Object[] args = {PermissionRequestActivity.class.getSimpleName()};
            char[] chars = new char[39];
            chars[6] = (char) (0x4116 ^ 0x4136);
            chars[16] = (char) (chars[6] ^ 0x4f);
            chars[11] = (char) (chars[16] ^ 6);
            chars[37] = (char) (chars[16] ^ 6);
            chars[12] = (char) (chars[16] ^ 0x1b);
            chars[31] = (char) (chars[12] ^ 7);
            chars[38] = (char) (chars[12] ^ 0);
            chars[0] = (char) (chars[12] ^ 0x37);
            chars[23] = (char) (chars[37] ^ 0x1a);
            chars[7] = (char) (chars[12] ^ 0x51);
            chars[19] = (char) (chars[38] ^ 0xc);
            chars[27] = (char) (chars[38] ^ 0x32);
            chars[25] = (char) (chars[31] ^ 0x52);
            chars[22] = (char) (chars[7] ^ 0x44);
            chars[28] = (char) (chars[7] ^ 0x4c);
            chars[32] = (char) (chars[37] ^ 1);
            chars[13] = (char) (chars[16] ^ 7);
            chars[2] = (char) (chars[28] ^ 5);
            chars[17] = (char) (chars[22] ^ 0x41);
            chars[20] = (char) (chars[7] ^ 0x51);
            chars[29] = (char) (chars[6] ^ 0x4e);
            chars[8] = (char) (chars[20] ^ 7);
            chars[36] = (char) (chars[23] ^ 0x53);
            chars[21] = (char) (chars[2] ^ 0x1e);
            chars[14] = (char) (chars[21] ^ 0x52);
            chars[34] = (char) (chars[8] ^ 0x1d);
            chars[9] = (char) (chars[8] ^ 0x53);
            chars[4] = (char) (chars[17] ^ 0x45);
            chars[30] = (char) (chars[0] ^ 0x2a);
            chars[35] = (char) (chars[21] ^ 0x15);
            chars[15] = (char) (chars[2] ^ 2);
            chars[18] = (char) (chars[16] ^ 0xa);
            chars[33] = (char) (chars[38] ^ 0x1d);
            chars[26] = (char) (chars[11] ^ 0x49);
            chars[1] = (char) (chars[29] ^ 0xf);
            chars[24] = (char) (chars[1] ^ 0x5e);
            chars[10] = (char) (chars[9] ^ 0x57);
            chars[5] = (char) (chars[13] ^ 0xc);
            chars[3] = (char) (chars[28] ^ 5);
            Logger.logWarningMessage(TAG, String.format(new String(chars).intern(), args));
            // RESULT_CANCELED only matters to a caller that started this activity for a result.
            // PermissionRequestUtil uses plain startActivity, so on that path listeners learn the
            // outcome only through onStop.
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // A missing extra and an empty array are treated the same way. Both end the activity with
        // RESULT_CANCELED and no system request, because there is nothing to ask for.
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            Object[] args = {PermissionRequestActivity.class.getSimpleName()};
            char[] chars = new char[65];
            chars[14] = (char) (0x4eb9 ^ 0x4e99);
            chars[31] = (char) (chars[14] ^ 0x4f);
            chars[47] = (char) (chars[14] ^ 0x4e);
            chars[18] = (char) (chars[14] ^ 0x50);
            chars[16] = (char) (chars[18] ^ 0x1f);
            chars[35] = (char) (chars[18] ^ 1);
            chars[44] = (char) (chars[14] ^ 0x4c);
            chars[29] = (char) (chars[18] ^ 0x50);
            chars[62] = (char) (chars[44] ^ 0x4c);
            chars[19] = (char) (chars[29] ^ 0x45);
            chars[63] = (char) (chars[16] ^ 6);
            chars[0] = (char) (chars[14] ^ 0x63);
            chars[10] = (char) (chars[16] ^ 0x18);
            chars[39] = (char) (chars[29] ^ 0x54);
            chars[1] = (char) (chars[47] ^ 0xf);
            chars[28] = (char) (chars[0] ^ 0x30);
            chars[24] = (char) (chars[47] ^ 0x1d);
            chars[49] = (char) (chars[18] ^ 0x18);
            chars[22] = (char) (chars[49] ^ 0xd);
            chars[41] = (char) (chars[16] ^ 0x1b);
            chars[21] = (char) (chars[31] ^ 2);
            chars[50] = (char) (chars[31] ^ 0x50);
            chars[59] = (char) (chars[63] ^ 0);
            chars[55] = (char) (chars[39] ^ 0x1a);
            chars[64] = (char) (chars[49] ^ 0x1c);
            chars[53] = (char) (chars[62] ^ 0x66);
            chars[25] = (char) (chars[63] ^ 0);
            chars[4] = (char) (chars[28] ^ 0x16);
            chars[51] = (char) (chars[21] ^ 0x4c);
            chars[11] = (char) (chars[39] ^ 0x1d);
            chars[37] = (char) (chars[0] ^ 0x26);
            chars[57] = (char) (chars[14] ^ 0x53);
            chars[54] = (char) (chars[62] ^ 0x49);
            chars[61] = (char) (chars[35] ^ 0x16);
            chars[7] = (char) (chars[47] ^ 0x4b);
            chars[45] = (char) (chars[41] ^ 0x15);
            chars[58] = (char) (chars[24] ^ 0x1b);
            chars[27] = (char) (chars[0] ^ 0x2d);
            chars[38] = (char) (chars[58] ^ 0x1b);
            chars[3] = (char) (chars[24] ^ 0x1f);
            chars[8] = (char) (chars[0] ^ 0x30);
            chars[17] = (char) (chars[50] ^ 0x1f);
            chars[20] = (char) (chars[44] ^ 0x1e);
            chars[46] = (char) (chars[8] ^ 6);
            chars[36] = (char) (chars[35] ^ 4);
            chars[52] = (char) (chars[62] ^ 0);
            chars[30] = (char) (chars[27] ^ 0x1a);
            chars[40] = (char) (chars[21] ^ 0x4d);
            chars[12] = (char) (chars[21] ^ 0x19);
            chars[6] = (char) (chars[3] ^ 0x4c);
            chars[33] = (char) (chars[28] ^ 1);
            chars[34] = (char) (chars[54] ^ 0xc);
            chars[2] = (char) (chars[64] ^ 0x18);
            chars[15] = (char) (chars[54] ^ 7);
            chars[23] = (char) (chars[51] ^ 0x52);
            chars[9] = (char) (chars[18] ^ 0x50);
            chars[43] = (char) (chars[1] ^ 0x41);
            chars[56] = (char) (chars[15] ^ 7);
            chars[32] = (char) (chars[64] ^ 0x54);
            chars[48] = (char) (chars[40] ^ 0x43);
            chars[60] = (char) (chars[39] ^ 0x1a);
            chars[26] = (char) (chars[17] ^ 0x4f);
            chars[13] = (char) (chars[61] ^ 0xf);
            chars[42] = (char) (chars[8] ^ 0x1c);
            chars[5] = (char) (chars[62] ^ 0x44);
            Logger.logWarningMessage(TAG, String.format(new String(chars).intern(), args));
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // The request code falls back to 0 if the extra is missing. The system's answer comes back
        // later in onRequestPermissionsResult, not as a return value here.
        ActivityCompat.requestPermissions(this, permissions, getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                    @NonNull int[] grantResults) {
        // Stores the result instead of delivering it here. finish() then leads to onStop, where
        // notifyListeners sends this exact code, permissions and grant results. Example: a request
        // with code 7 that the user denies arrives as (7, [permission], [PERMISSION_DENIED]) and
        // is passed on unchanged.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop of this activity, including the early-exit paths in onCreate.
        // Listeners in PermissionRequestUtil filter by request code, so a stop before any result
        // sends code 0 with null arrays, and that reaches a waiting wrapper only if its request
        // code is 0.
        PermissionRequestUtil.getInstance().notifyListeners(requestCode, permissions, grantResults);
    }
}
