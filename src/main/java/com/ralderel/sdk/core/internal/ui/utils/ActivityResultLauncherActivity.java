/*
 * A short-lived activity that launches an Intent received as an extra through the AndroidX
 * Activity Result API. When the result arrives, it passes the result with the caller's request
 * code to ActivityResultUtil, copies the result code, finishes, and clears the launcher stored in
 * ExternalActivityIntentController. On creation it marks the controller as awaiting a result,
 * fixes the screen orientation to match the current rotation, and unregisters any launcher still
 * stored before registering its own. If the extras are missing or hold no Intent, it logs a
 * warning and finishes with RESULT_CANCELED.
 */
package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Surface;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.internal.utils.ExternalActivityIntentController;
import com.ralderel.sdk.core.internal.utils.Logger;

import java.util.Objects;

/**
 * Registers an {@link ActivityResultLauncher} and launches the {@link Intent} passed in
 * {@code this#EXTRA_INTENT}, reporting the result together with the {@code int} request code passed in
 * {@code this#EXTRA_REQUEST_CODE}.
 */

public class ActivityResultLauncherActivity extends AppCompatActivity {

    /**
     * Key for the Intent extra; its value is this class's fully qualified name followed by a
     * suffix built in the static initializer.
     */
    public static final String EXTRA_INTENT;
    /**
     * Key for the int request-code extra, built the same way as EXTRA_INTENT.
     */
    public static final String EXTRA_REQUEST_CODE;
    /**
     * Simple class name, used as the log tag for both warnings in onCreate.
     */
    private static final String TAG;

    static {
        // Each suffix comes from a char array: one seed slot is set from a constant, and every
        // other slot is derived by XOR from a slot set earlier, so the order of assignments
        // matters; XOR with 0 simply copies a slot.
        String name = ActivityResultLauncherActivity.class.getName();
        char[] cs = new char[35];
        cs[0] = (char) (0xffff9727 ^ 0xffff9704);
        cs[3] = (char) (cs[0] ^ 0x77);
        cs[30] = (char) (cs[3] ^ 0x11);
        cs[12] = (char) (cs[3] ^ 0);
        cs[24] = (char) (cs[12] ^ 3);
        cs[15] = (char) (cs[3] ^ 0x1b);
        cs[22] = (char) (cs[24] ^ 0x1f);
        cs[21] = (char) (cs[30] ^ 6);
        cs[29] = (char) (cs[15] ^ 0x1d);
        cs[25] = (char) (cs[15] ^ 6);
        cs[7] = (char) (cs[12] ^ 0x1d);
        cs[2] = (char) (cs[3] ^ 0xc);
        cs[19] = (char) (cs[2] ^ 0xd);
        cs[9] = (char) (cs[22] ^ 0x1c);
        cs[18] = (char) (cs[7] ^ 8);
        cs[16] = (char) (cs[22] ^ 0x17);
        cs[11] = (char) (cs[18] ^ 0xf);
        cs[31] = (char) (cs[3] ^ 7);
        cs[10] = (char) (cs[31] ^ 0x16);
        cs[33] = (char) (cs[2] ^ 0x14);
        cs[20] = (char) (cs[2] ^ 0x16);
        cs[6] = (char) (cs[22] ^ 0x17);
        cs[1] = (char) (cs[31] ^ 0x16);
        cs[26] = (char) (cs[1] ^ 0x11);
        cs[8] = (char) (cs[11] ^ 0);
        cs[4] = (char) (cs[1] ^ 0x17);
        cs[17] = (char) (cs[7] ^ 5);
        cs[32] = (char) (cs[25] ^ 0x1c);
        cs[34] = (char) (cs[1] ^ 0x11);
        cs[27] = (char) (cs[34] ^ 0x1c);
        cs[23] = (char) (cs[19] ^ 0xa);
        cs[14] = (char) (cs[9] ^ 0);
        cs[5] = (char) (cs[15] ^ 0xe);
        cs[13] = (char) (cs[10] ^ 0x1a);
        cs[28] = (char) (cs[31] ^ 0xc);
        // Computed once when the class initializes; whoever builds the launching Intent must use
        // this same constant, or the lookup in onCreate finds nothing.
        EXTRA_INTENT = name + new String(cs).intern();
        String name1 = ActivityResultLauncherActivity.class.getName();
        // Same construction for the request-code key, using a 41-slot array.
        char[] cs1 = new char[41];
        cs1[17] = (char) (0x2aaa ^ 0x2aee);
        cs1[39] = (char) (cs1[17] ^ 8);
        cs1[37] = (char) (cs1[17] ^ 0x17);
        cs1[22] = (char) (cs1[39] ^ 0x13);
        cs1[16] = (char) (cs1[37] ^ 0x1c);
        cs1[35] = (char) (cs1[16] ^ 0x1d);
        cs1[12] = (char) (cs1[39] ^ 0x1f);
        cs1[8] = (char) (cs1[16] ^ 0xa);
        cs1[6] = (char) (cs1[35] ^ 0xd);
        cs1[20] = (char) (cs1[22] ^ 0xb);
        cs1[31] = (char) (cs1[37] ^ 0x1a);
        cs1[13] = (char) (cs1[39] ^ 0x18);
        cs1[0] = (char) (cs1[6] ^ 0x7c);
        cs1[1] = (char) (cs1[39] ^ 9);
        cs1[11] = (char) (cs1[22] ^ 0x1a);
        cs1[29] = (char) (cs1[0] ^ 0x7c);
        cs1[15] = (char) (cs1[20] ^ 0x17);
        cs1[24] = (char) (cs1[22] ^ 0x1e);
        cs1[14] = (char) (cs1[22] ^ 0);
        cs1[3] = (char) (cs1[37] ^ 7);
        cs1[10] = (char) (cs1[15] ^ 0x16);
        cs1[21] = (char) (cs1[8] ^ 0xa);
        cs1[25] = (char) (cs1[0] ^ 0x76);
        cs1[18] = (char) (cs1[25] ^ 0x10);
        cs1[4] = (char) (cs1[21] ^ 0x1d);
        cs1[2] = (char) (cs1[16] ^ 0x17);
        cs1[23] = (char) (cs1[37] ^ 0x1f);
        cs1[40] = (char) (cs1[12] ^ 7);
        cs1[19] = (char) (cs1[6] ^ 0);
        cs1[36] = (char) (cs1[24] ^ 4);
        cs1[7] = (char) (cs1[18] ^ 0x17);
        cs1[38] = (char) (cs1[14] ^ 0xa);
        cs1[9] = (char) (cs1[35] ^ 3);
        cs1[33] = (char) (cs1[15] ^ 0xb);
        cs1[34] = (char) (cs1[20] ^ 0xb);
        cs1[32] = (char) (cs1[37] ^ 7);
        cs1[28] = (char) (cs1[7] ^ 0x1a);
        cs1[5] = (char) (cs1[3] ^ 0x15);
        cs1[27] = (char) (cs1[2] ^ 0x1b);
        cs1[26] = (char) (cs1[12] ^ 0x1d);
        cs1[30] = (char) (cs1[24] ^ 0x16);
        EXTRA_REQUEST_CODE = name1 + new String(cs1).intern();
        TAG = ActivityResultLauncherActivity.class.getSimpleName();
    }

    private void deliverResult(int requestCode, ActivityResult result) {
        // The request code, result code and data go to ActivityResultUtil first; this activity's
        // own result then carries only the result code, without the data.
        ActivityResultUtil.getInstance().dispatchActivityResult(this, requestCode, result.getResultCode(), result.getData());
        setResult(result.getResultCode());
        finish();
        // Clearing the stored launcher after finish() means the next instance's onCreate finds
        // nothing left to unregister.
        ExternalActivityIntentController.setIntentLauncher(null);
    }

    /**
     * Requests a screen orientation for the activity based on the current device rotation
     * and the orientation of its configuration.
     */
    private static void applyScreenOrientation(Activity activity) {
        // The service name is built from a six-slot char array, and the returned service is cast
        // to WindowManager.
        char[] cs = new char[6];
        cs[1] = (char) (0xffff8ad0 ^ 0xffff8ab9);
        cs[4] = (char) (cs[1] ^ 6);
        cs[0] = (char) (cs[4] ^ 0x18);
        cs[2] = (char) (cs[0] ^ 0x19);
        cs[3] = (char) (cs[1] ^ 0xd);
        cs[5] = (char) (cs[0] ^ 0);
        WindowManager manager = (WindowManager) activity.getSystemService(new String(cs).intern());
        Configuration config = activity.getResources().getConfiguration();
        // One of the four Surface.ROTATION_* values, measured from the display's natural
        // orientation.
        int rotation = manager.getDefaultDisplay().getRotation();

        // True when the configured orientation and the rotation disagree, for example a landscape
        // configuration at ROTATION_0, which means the display's natural orientation is landscape;
        // the else branch covers a portrait natural orientation.
        if (((config.orientation == Configuration.ORIENTATION_LANDSCAPE
                && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)) ||
                (config.orientation == Configuration.ORIENTATION_PORTRAIT
                        && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)))) {
            // Landscape-natural mapping: 0 requests landscape, 90 reverse portrait, 180 reverse
            // landscape, and 270 portrait; a value outside the four cases requests nothing.
            switch (rotation) {
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
            }
        } else {
            // Portrait-natural mapping; for example, a landscape configuration at ROTATION_90
            // lands here and requests LANDSCAPE, the orientation already on screen.
            switch (rotation) {
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any early exit, so it is true even on the paths that cancel at once; nothing
        // in this class sets it back to false.
        ExternalActivityIntentController.setAwaitingResult(true);

        setContentView(R.layout.activity_launch_external_activity_for_result);
        // Touches outside the window do not finish the activity, so it ends only through
        // deliverResult or one of the cancel paths.
        setFinishOnTouchOutside(false);
        // The requested orientation stays fixed while the launched activity is in front, so
        // turning the device does not change this activity's orientation.
        applyScreenOrientation(this);

        // A launcher still stored here was never cleared by deliverResult, so it is unregistered
        // before this instance stores its own.
        if (ExternalActivityIntentController.getIntentLauncher() != null) {
            ExternalActivityIntentController.getIntentLauncher().unregister();
        }

        // Without extras neither key can be read, so this case goes straight to the last warning.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Parcelable i = getIntent().getParcelableExtra(EXTRA_INTENT);

            // instanceof also rejects a missing extra (null), which falls through to the first
            // warning.
            if (i instanceof Intent) {
                // Defaults to 0 when the request-code extra is absent.
                final int requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
                // Registered during onCreate, before the activity is started, as the Activity
                // Result API requires; the lambda captures requestCode for deliverResult.
                ExternalActivityIntentController.setIntentLauncher(
                        registerForActivityResult(
                                new ActivityResultContracts.StartActivityForResult(),
                                result -> {
                                    deliverResult(requestCode, result);
                                }
                        )
                );
                ActivityResultLauncher<Intent> intentLauncher = ExternalActivityIntentController.getIntentLauncher();
                // Throws NullPointerException if no launcher is stored, instead of launching.
                Objects.requireNonNull(intentLauncher);
                intentLauncher.launch((Intent) i);
                // Returns without finishing; the activity stays open until the result callback
                // finishes it.
                return;
            }

            // Extras are present but hold no Intent: a format string built from a 49-slot char
            // array is filled with the simple class name and logged as a warning.
            char[] cs = new char[49];
            cs[32] = (char) (0xffffd1fc ^ 0xffffd19f);
            cs[22] = (char) (cs[32] ^ 0xd);
            cs[16] = (char) (cs[22] ^ 1);
            cs[37] = (char) (cs[22] ^ 0x28);
            cs[47] = (char) (cs[37] ^ 0x2f);
            cs[17] = (char) (cs[16] ^ 0x4f);
            cs[39] = (char) (cs[32] ^ 0xd);
            cs[3] = (char) (cs[39] ^ 2);
            cs[2] = (char) (cs[16] ^ 3);
            cs[1] = (char) (cs[47] ^ 8);
            cs[40] = (char) (cs[3] ^ 5);
            cs[48] = (char) (cs[1] ^ 0x15);
            cs[36] = (char) (cs[16] ^ 0x4f);
            cs[30] = (char) (cs[3] ^ 0x19);
            cs[33] = (char) (cs[1] ^ 9);
            cs[31] = (char) (cs[39] ^ 0);
            cs[44] = (char) (cs[31] ^ 0);
            cs[45] = (char) (cs[39] ^ 9);
            cs[42] = (char) (cs[16] ^ 7);
            cs[8] = (char) (cs[44] ^ 0x1d);
            cs[28] = (char) (cs[32] ^ 0xf);
            cs[25] = (char) (cs[37] ^ 0x32);
            cs[35] = (char) (cs[31] ^ 0x4f);
            cs[27] = (char) (cs[39] ^ 0x4e);
            cs[9] = (char) (cs[33] ^ 0x48);
            cs[4] = (char) (cs[16] ^ 0xa);
            cs[20] = (char) (cs[31] ^ 0x1a);
            cs[11] = (char) (cs[25] ^ 0x1d);
            cs[46] = (char) (cs[45] ^ 0x47);
            cs[29] = (char) (cs[46] ^ 0x41);
            cs[5] = (char) (cs[1] ^ 5);
            cs[24] = (char) (cs[9] ^ 0);
            cs[38] = (char) (cs[37] ^ 0x2f);
            cs[13] = (char) (cs[40] ^ 1);
            cs[41] = (char) (cs[35] ^ 0x52);
            cs[34] = (char) (cs[47] ^ 0x56);
            cs[26] = (char) (cs[47] ^ 6);
            cs[14] = (char) (cs[42] ^ 0x48);
            cs[12] = (char) (cs[39] ^ 0x1a);
            cs[19] = (char) (cs[28] ^ 2);
            cs[21] = (char) (cs[26] ^ 0xa);
            cs[6] = (char) (cs[16] ^ 0x4f);
            cs[43] = (char) (cs[48] ^ 0x1d);
            cs[10] = (char) (cs[42] ^ 0x1f);
            cs[7] = (char) (cs[8] ^ 0x56);
            cs[23] = (char) (cs[21] ^ 0x11);
            cs[15] = (char) (cs[13] ^ 6);
            cs[0] = (char) (cs[9] ^ 0x63);
            cs[18] = (char) (cs[11] ^ 0);
            Logger.logWarningMessage(TAG, String.format(new String(cs).intern(), ActivityResultLauncherActivity.class.getSimpleName()));
            // Cancels without data and without calling ActivityResultUtil, so no request code is
            // reported on this path.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // No intent or no extras: a second format string, from a 39-slot array, is logged the same
        // way, and then the activity cancels.
        char[] cs = new char[39];
        cs[21] = (char) (0xfffff0ce ^ 0xfffff0bc);
        cs[30] = (char) (cs[21] ^ 0x1b);
        cs[14] = (char) (cs[21] ^ 0x52);
        cs[6] = (char) (cs[21] ^ 0x52);
        cs[9] = (char) (cs[21] ^ 0x52);
        cs[12] = (char) (cs[21] ^ 6);
        cs[32] = (char) (cs[14] ^ 0x48);
        cs[5] = (char) (cs[9] ^ 0x44);
        cs[36] = (char) (cs[21] ^ 0x52);
        cs[24] = (char) (cs[21] ^ 0x4d);
        cs[13] = (char) (cs[36] ^ 0x48);
        cs[4] = (char) (cs[30] ^ 0xc);
        cs[11] = (char) (cs[6] ^ 0x49);
        cs[20] = (char) (cs[9] ^ 0x54);
        cs[10] = (char) (cs[24] ^ 0x48);
        cs[16] = (char) (cs[9] ^ 0x4f);
        cs[29] = (char) (cs[32] ^ 6);
        cs[28] = (char) (cs[4] ^ 0xc);
        cs[2] = (char) (cs[32] ^ 4);
        cs[22] = (char) (cs[32] ^ 9);
        cs[38] = (char) (cs[11] ^ 0x1d);
        cs[35] = (char) (cs[21] ^ 0x15);
        cs[7] = (char) (cs[16] ^ 0x4a);
        cs[25] = (char) (cs[6] ^ 1);
        cs[0] = (char) (cs[11] ^ 0x2a);
        cs[17] = (char) (cs[0] ^ 0x63);
        cs[33] = (char) (cs[17] ^ 0x49);
        cs[31] = (char) (cs[29] ^ 0x1d);
        cs[8] = (char) (cs[28] ^ 0x1a);
        cs[1] = (char) (cs[33] ^ 8);
        cs[3] = (char) (cs[10] ^ 0x1b);
        cs[23] = (char) (cs[32] ^ 0x1b);
        cs[27] = (char) (cs[24] ^ 0x79);
        cs[15] = (char) (cs[38] ^ 0x1a);
        cs[19] = (char) (cs[11] ^ 0x11);
        cs[18] = (char) (cs[20] ^ 0x11);
        cs[34] = (char) (cs[19] ^ 0x16);
        cs[26] = (char) (cs[13] ^ 0x48);
        cs[37] = (char) (cs[23] ^ 0x1a);
        Logger.logWarningMessage(TAG, String.format(new String(cs).intern(), ActivityResultLauncherActivity.class.getSimpleName()));
        setResult(RESULT_CANCELED);
        finish();
    }
}
