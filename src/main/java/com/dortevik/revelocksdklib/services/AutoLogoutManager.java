/*
 * Watches the primary token reported by an IdentityTracker and reacts when a new non-null token
 * appears. If an AutoLogoutAction is registered, its logout() runs on the main thread. Otherwise a
 * non-cancelable countdown dialog is shown, and the host Activity is finished through
 * AppExitHelper when the countdown ends. The last token acted on is kept in sessionId:
 * onSessionChanged sets it, clearSession resets it to empty, and isSessionCurrent compares it with
 * the tracker. The dialog and its updates are all posted to the main looper, and each tick reposts
 * itself one second later until the count reaches zero.
 */
package com.dortevik.revelocksdklib.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dortevik.revelocksdklib.AutoLogoutAction;
import com.dortevik.revelocksdklib.utils.AppExitHelper;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.Locale;

@Injectable
class AutoLogoutManager implements CommandHandler {
    /**
     * Starting value of the countdown. The dialog opens showing 5, and tickCountdown shows 4, 3,
     * 2, 1 and then 0 at one-second steps, so the exit begins about five seconds after the dialog
     * appears.
     */
    public static final int COUNTDOWN_SECONDS = 5;
    private static final String ALERT_TITLE = "Security alert";
    private static final String LOGOUT_MESSAGE_FORMAT = "Sorry, you are going to be logged out for security reasons.\n\nClosing application in %d seconds.";

    /**
     * The dialog and the exit path need this to be an Activity. The casts in navigateToLogin and
     * isActivityAlive depend on showCountdownDialog checking instanceof before either is reached.
     */
    private final Context context;
    private final AppExitHelper navigator;
    private final IdentityTracker sessionProvider;
    private final DortevikLogger logger;
    /**
     * Token last handled by onSessionChanged. It starts as a zero-length string and is never null,
     * so the equals calls on it cannot throw.
     */
    private String sessionId = new String(new char[0]).intern();
    /**
     * Optional handler that replaces the countdown dialog when present. It stays null until
     * setAutoLogoutAction is called.
     */
    private AutoLogoutAction autoLogoutAction;

    @Inject
    public AutoLogoutManager(Context context, AppExitHelper navigator, IdentityTracker sessionProvider) {
        this.context = context;
        this.navigator = navigator;
        this.sessionProvider = sessionProvider;
        this.logger = new DortevikLogger(this);
    }

    /**
     * Starts the dialog path. If the context is not an Activity, it returns with no dialog and no
     * exit. If the Activity is already finishing, it clears sessionId and returns without showing
     * anything.
     */
    private void showCountdownDialog() {
        if (!(context instanceof Activity)) {
            return;
        }

        if (!isActivityAlive()) {
            sessionId = new String(new char[0]).intern();
            return;
        }

        // Dialog creation is posted to the main looper because onSessionChanged may be called off
        // the UI thread. As a result, the dialog appears after the current call returns, not
        // during it.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = createCountdownDialog();
                // The shown dialog is handed to the countdown so every tick edits the same
                // instance.
                tickCountdown(dialog, COUNTDOWN_SECONDS);
            }
        });
    }

    /**
     * Builds and shows the dialog with the full starting count. show() returns the live dialog
     * that tickCountdown keeps updating.
     */
    private AlertDialog createCountdownDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title is assembled at run time from 14 characters. Each one is XORed from an earlier
        // slot, so the assignment order matters: reordering lines would read a slot that is still
        // zero. All indices 0 to 13 are filled before the String is made.
        char[] cs = new char[14];
        cs[10] = (char) (0xffffd911 ^ 0xffffd97d);
        cs[4] = (char) (cs[10] ^ 0x1e);
        cs[11] = (char) (cs[10] ^ 9);
        cs[12] = (char) (cs[4] ^ 0);
        cs[1] = (char) (cs[10] ^ 9);
        cs[5] = (char) (cs[1] ^ 0xc);
        cs[6] = (char) (cs[12] ^ 6);
        cs[2] = (char) (cs[10] ^ 0xf);
        cs[13] = (char) (cs[10] ^ 0x18);
        cs[0] = (char) (cs[5] ^ 0x3a);
        cs[7] = (char) (cs[12] ^ 0xb);
        cs[9] = (char) (cs[0] ^ 0x32);
        cs[8] = (char) (cs[9] ^ 0x41);
        cs[3] = (char) (cs[2] ^ 0x16);
        return builder.setTitle(new String(cs).intern())
                .setMessage(formatCountdownMessage(COUNTDOWN_SECONDS))
                .setCancelable(false)
                .show();
    }

    /**
     * Final step of the countdown. It passes the host Activity to AppExitHelper.finishAndExit, and
     * it is reached only through tickCountdown after the instanceof check.
     */
    private void navigateToLogin() {
        navigator.finishAndExit((Activity) context);
    }

    /**
     * True while the Activity is not finishing, so no dialog is attached to an Activity that is
     * already going away.
     */
    private boolean isActivityAlive() {
        return !((Activity) context).isFinishing();
    }

    /**
     * Resets the stored token so the next non-null token reported is treated as new, then logs a
     * fixed 23-character message with no arguments.
     */
    @Override
    public void clearSession() {
        sessionId = new String(new char[0]).intern();
        // Same run-time character assembly as the dialog title, with every slot from 0 to 22
        // filled before use.
        char[] cs = new char[23];
        cs[13] = (char) (0x1e3e ^ 0x1e5b);
        cs[20] = (char) (cs[13] ^ 9);
        cs[18] = (char) (cs[20] ^ 0xd);
        cs[8] = (char) (cs[20] ^ 9);
        cs[0] = (char) (cs[8] ^ 0x26);
        cs[16] = (char) (cs[0] ^ 0x2a);
        cs[14] = (char) (cs[0] ^ 0x63);
        cs[6] = (char) (cs[18] ^ 0x13);
        cs[19] = (char) (cs[13] ^ 7);
        cs[21] = (char) (cs[13] ^ 0);
        cs[10] = (char) (cs[14] ^ 0x53);
        cs[11] = (char) (cs[19] ^ 0x17);
        cs[3] = (char) (cs[8] ^ 0xb);
        cs[7] = (char) (cs[19] ^ 0xf);
        cs[4] = (char) (cs[6] ^ 6);
        cs[22] = (char) (cs[21] ^ 1);
        cs[15] = (char) (cs[8] ^ 1);
        cs[17] = (char) (cs[14] ^ 0x53);
        cs[5] = (char) (cs[8] ^ 0);
        cs[12] = (char) (cs[15] ^ 0x16);
        cs[9] = (char) (cs[17] ^ 0x12);
        cs[1] = (char) (cs[11] ^ 0x1a);
        cs[2] = (char) (cs[11] ^ 0);
        logger.logWithPrefix(new String(cs).intern(), new Object[0]);
    }

    @Override
    public boolean isSessionCurrent() {
        return sessionId.equals(sessionProvider.getPrimaryToken());
    }

    @Override
    public void onSessionChanged() {
        // The token is read once here, and that value is the one saved into sessionId at the end.
        String token = sessionProvider.getPrimaryToken();
        // A new, non-null identity triggers the logout flow
        if (token != null && !sessionId.equals(token)) {
            // Builds a 42-character log pattern at run time. It is logged with the tracker's
            // current token as its single argument.
            char[] cs = new char[42];
            cs[35] = (char) (0x6519 ^ 0x6523);
            cs[31] = (char) (cs[35] ^ 0x49);
            cs[40] = (char) (cs[35] ^ 0x67);
            cs[41] = (char) (cs[40] ^ 0x7d);
            cs[36] = (char) (cs[40] ^ 0x7d);
            cs[22] = (char) (cs[41] ^ 0x45);
            cs[7] = (char) (cs[31] ^ 0x14);
            cs[30] = (char) (cs[36] ^ 0x53);
            cs[20] = (char) (cs[7] ^ 0x12);
            cs[16] = (char) (cs[41] ^ 0x4d);
            cs[1] = (char) (cs[41] ^ 0x4e);
            cs[15] = (char) (cs[36] ^ 0x52);
            cs[17] = (char) (cs[41] ^ 0x45);
            cs[5] = (char) (cs[41] ^ 0x49);
            cs[9] = (char) (cs[30] ^ 0x10);
            cs[8] = (char) (cs[16] ^ 0x4d);
            cs[3] = (char) (cs[17] ^ 7);
            cs[27] = (char) (cs[30] ^ 0x53);
            cs[14] = (char) (cs[35] ^ 0x5f);
            cs[33] = (char) (cs[3] ^ 0xd);
            cs[28] = (char) (cs[27] ^ 0x53);
            cs[2] = (char) (cs[1] ^ 0xf);
            cs[25] = (char) (cs[5] ^ 6);
            cs[0] = (char) (cs[7] ^ 0x22);
            cs[10] = (char) (cs[27] ^ 0x4f);
            cs[19] = (char) (cs[8] ^ 0x53);
            cs[6] = (char) (cs[5] ^ 7);
            cs[18] = (char) (cs[19] ^ 0x12);
            cs[38] = (char) (cs[25] ^ 0x4a);
            cs[37] = (char) (cs[0] ^ 0x1e);
            cs[11] = (char) (cs[41] ^ 0x55);
            cs[39] = (char) (cs[41] ^ 0x53);
            cs[24] = (char) (cs[2] ^ 7);
            cs[34] = (char) (cs[25] ^ 1);
            cs[12] = (char) (cs[7] ^ 9);
            cs[13] = (char) (cs[3] ^ 0x16);
            cs[21] = (char) (cs[19] ^ 1);
            cs[32] = (char) (cs[11] ^ 0x1c);
            cs[26] = (char) (cs[15] ^ 0);
            cs[29] = (char) (cs[40] ^ 0x38);
            cs[4] = (char) (cs[27] ^ 0x4c);
            cs[23] = (char) (cs[7] ^ 0x47);
            logger.logWithPrefix(new String(cs).intern(), new Object[]{sessionProvider.getPrimaryToken()});
            // With no action registered, the dialog path is taken. Because showCountdownDialog
            // only posts work, the log line below is written before the dialog actually appears.
            if (autoLogoutAction == null) {
                showCountdownDialog();
                char[] cs1 = new char[24];
                cs1[13] = (char) (0x5a0b ^ 0x5a7e);
                cs1[18] = (char) (cs1[13] ^ 0x10);
                cs1[17] = (char) (cs1[18] ^ 0x1d);
                cs1[4] = (char) (cs1[17] ^ 0x1a);
                cs1[9] = (char) (cs1[4] ^ 0xe);
                cs1[2] = (char) (cs1[9] ^ 0);
                cs1[1] = (char) (cs1[4] ^ 3);
                cs1[8] = (char) (cs1[9] ^ 0x4c);
                cs1[15] = (char) (cs1[2] ^ 0x4c);
                cs1[3] = (char) (cs1[1] ^ 0xd);
                cs1[7] = (char) (cs1[15] ^ 0x4b);
                cs1[23] = (char) (cs1[2] ^ 8);
                cs1[21] = (char) (cs1[4] ^ 0x16);
                cs1[12] = (char) (cs1[9] ^ 3);
                cs1[19] = (char) (cs1[18] ^ 6);
                cs1[14] = (char) (cs1[13] ^ 1);
                cs1[10] = (char) (cs1[4] ^ 0xd);
                cs1[22] = (char) (cs1[3] ^ 9);
                cs1[11] = (char) (cs1[9] ^ 0xb);
                cs1[16] = (char) (cs1[23] ^ 1);
                cs1[6] = (char) (cs1[8] ^ 0x43);
                cs1[20] = (char) (cs1[4] ^ 0x17);
                cs1[5] = (char) (cs1[22] ^ 4);
                cs1[0] = (char) (cs1[7] ^ 0x2d);
                logger.logWithPrefix(new String(cs1).intern(), new Object[0]);
            } else {
                // With an action registered, logout() runs on the main thread. Its boolean result
                // picks which of two fixed messages is logged, and no dialog or exit is triggered
                // from this class.
                postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (autoLogoutAction.logout()) {
                            // Message logged when logout() returns true. It is assembled from 39
                            // run-time characters and takes no arguments.
                            char[] cs = new char[39];
                            cs[26] = (char) (0x7b1a ^ 0x7b3a);
                            cs[18] = (char) (cs[26] ^ 0x45);
                            cs[13] = (char) (cs[18] ^ 2);
                            cs[27] = (char) (cs[18] ^ 0x16);
                            cs[36] = (char) (cs[13] ^ 0xb);
                            cs[5] = (char) (cs[27] ^ 0x1c);
                            cs[35] = (char) (cs[26] ^ 0x55);
                            cs[12] = (char) (cs[27] ^ 0x1c);
                            cs[38] = (char) (cs[35] ^ 0xc);
                            cs[33] = (char) (cs[38] ^ 0xa);
                            cs[28] = (char) (cs[36] ^ 0x19);
                            cs[2] = (char) (cs[5] ^ 0x1b);
                            cs[14] = (char) (cs[28] ^ 0x1a);
                            cs[34] = (char) (cs[2] ^ 0x12);
                            cs[37] = (char) (cs[27] ^ 0x1f);
                            cs[0] = (char) (cs[34] ^ 0x27);
                            cs[22] = (char) (cs[26] ^ 0x55);
                            cs[21] = (char) (cs[12] ^ 0xc);
                            cs[29] = (char) (cs[26] ^ 0x43);
                            cs[25] = (char) (cs[13] ^ 3);
                            cs[15] = (char) (cs[12] ^ 0x1a);
                            cs[31] = (char) (cs[27] ^ 0x16);
                            cs[7] = (char) (cs[34] ^ 9);
                            cs[4] = (char) (cs[18] ^ 0x29);
                            cs[6] = (char) (cs[13] ^ 0);
                            cs[1] = (char) (cs[27] ^ 6);
                            cs[30] = (char) (cs[13] ^ 4);
                            cs[19] = (char) (cs[15] ^ 0xd);
                            cs[24] = (char) (cs[18] ^ 0);
                            cs[9] = (char) (cs[5] ^ 0x1b);
                            cs[23] = (char) (cs[37] ^ 0x18);
                            cs[3] = (char) (cs[33] ^ 0x1c);
                            cs[20] = (char) (cs[36] ^ 9);
                            cs[17] = (char) (cs[35] ^ 0x55);
                            cs[32] = (char) (cs[7] ^ 0x1c);
                            cs[8] = (char) (cs[22] ^ 0);
                            cs[16] = (char) (cs[28] ^ 1);
                            cs[10] = (char) (cs[15] ^ 0x55);
                            cs[11] = (char) (cs[33] ^ 0x1f);
                            logger.logWithPrefix(new String(cs).intern(), new Object[0]);
                        } else {
                            // Message logged when logout() returns false. It is assembled from 32
                            // run-time characters and takes no arguments.
                            char[] cs = new char[32];
                            cs[27] = (char) (0x4e5 ^ 0x483);
                            cs[17] = (char) (cs[27] ^ 0x46);
                            cs[30] = (char) (cs[27] ^ 0x15);
                            cs[5] = (char) (cs[30] ^ 0x1c);
                            cs[18] = (char) (cs[5] ^ 0x1d);
                            cs[13] = (char) (cs[17] ^ 0x54);
                            cs[31] = (char) (cs[27] ^ 3);
                            cs[20] = (char) (cs[18] ^ 6);
                            cs[21] = (char) (cs[13] ^ 1);
                            cs[4] = (char) (cs[31] ^ 0x29);
                            cs[10] = (char) (cs[5] ^ 0x4f);
                            cs[9] = (char) (cs[21] ^ 1);
                            cs[15] = (char) (cs[5] ^ 0);
                            cs[14] = (char) (cs[13] ^ 0x1d);
                            cs[28] = (char) (cs[21] ^ 0x14);
                            cs[16] = (char) (cs[21] ^ 0x1b);
                            cs[23] = (char) (cs[18] ^ 0x1c);
                            cs[0] = (char) (cs[30] ^ 0x32);
                            cs[7] = (char) (cs[13] ^ 0x1b);
                            cs[25] = (char) (cs[15] ^ 0xb);
                            cs[24] = (char) (cs[20] ^ 0x11);
                            cs[29] = (char) (cs[0] ^ 0x2d);
                            cs[6] = (char) (cs[20] ^ 0x13);
                            cs[22] = (char) (cs[10] ^ 0x52);
                            cs[26] = (char) (cs[10] ^ 0);
                            cs[3] = (char) (cs[18] ^ 0x1d);
                            cs[8] = (char) (cs[0] ^ 0x34);
                            cs[1] = (char) (cs[21] ^ 0);
                            cs[11] = (char) (cs[9] ^ 0x15);
                            cs[19] = (char) (cs[15] ^ 0xa);
                            cs[2] = (char) (cs[9] ^ 0);
                            cs[12] = (char) (cs[17] ^ 0x43);
                            logger.logWithPrefix(new String(cs).intern(), new Object[0]);
                        }
                    }
                });
            }

            // The token is stored right after the work is scheduled and before it runs. A repeated
            // notification carrying the same token then falls into the else branch, so the dialog
            // or logout is not started twice.
            sessionId = token;
        } else {
            // Reached when the token is null or equals the stored one. It only logs, passing the
            // token, which may be null, as the argument.
            char[] cs = new char[49];
            cs[18] = (char) (0xffff96d5 ^ 0xffff96b0);
            cs[2] = (char) (cs[18] ^ 0x10);
            cs[22] = (char) (cs[18] ^ 0x45);
            cs[9] = (char) (cs[18] ^ 4);
            cs[44] = (char) (cs[22] ^ 0x7b);
            cs[41] = (char) (cs[2] ^ 0x1b);
            cs[27] = (char) (cs[9] ^ 0xd);
            cs[29] = (char) (cs[41] ^ 0xa);
            cs[26] = (char) (cs[44] ^ 0x39);
            cs[17] = (char) (cs[29] ^ 0x16);
            cs[24] = (char) (cs[29] ^ 0xa);
            cs[14] = (char) (cs[2] ^ 0x55);
            cs[36] = (char) (cs[22] ^ 0x45);
            cs[34] = (char) (cs[18] ^ 0x45);
            cs[37] = (char) (cs[26] ^ 0x11);
            cs[20] = (char) (cs[34] ^ 0x44);
            cs[35] = (char) (cs[2] ^ 6);
            cs[15] = (char) (cs[26] ^ 3);
            cs[48] = (char) (cs[2] ^ 0x55);
            cs[1] = (char) (cs[35] ^ 0x1c);
            cs[30] = (char) (cs[15] ^ 0x41);
            cs[32] = (char) (cs[48] ^ 0x4f);
            cs[42] = (char) (cs[44] ^ 0x61);
            cs[7] = (char) (cs[35] ^ 0x1e);
            cs[5] = (char) (cs[44] ^ 0x3e);
            cs[33] = (char) (cs[9] ^ 0x13);
            cs[45] = (char) (cs[35] ^ 0x56);
            cs[0] = (char) (cs[22] ^ 0x63);
            cs[43] = (char) (cs[20] ^ 0x44);
            cs[47] = (char) (cs[33] ^ 0x2f);
            cs[8] = (char) (cs[47] ^ 0x38);
            cs[6] = (char) (cs[9] ^ 0x13);
            cs[46] = (char) (cs[37] ^ 0);
            cs[12] = (char) (cs[15] ^ 0x13);
            cs[13] = (char) (cs[26] ^ 7);
            cs[11] = (char) (cs[32] ^ 0x1a);
            cs[39] = (char) (cs[48] ^ 0x49);
            cs[3] = (char) (cs[15] ^ 0xf);
            cs[40] = (char) (cs[8] ^ 0xa);
            cs[38] = (char) (cs[45] ^ 0x56);
            cs[28] = (char) (cs[20] ^ 1);
            cs[31] = (char) (cs[47] ^ 0x3b);
            cs[10] = (char) (cs[29] ^ 0x17);
            cs[23] = (char) (cs[11] ^ 0x10);
            cs[19] = (char) (cs[3] ^ 0xf);
            cs[25] = (char) (cs[36] ^ 4);
            cs[21] = (char) (cs[13] ^ 0x1c);
            cs[4] = (char) (cs[2] ^ 1);
            cs[16] = (char) (cs[22] ^ 0x4c);
            logger.logWithPrefix(new String(cs).intern(), new Object[]{sessionProvider.getPrimaryToken()});
        }
    }

    /**
     * Each call shows one less than it was given, after a 1000 ms delay. For example, starting at
     * 5 the dialog shows 4, 3, 2, 1 and then 0, and at 0 the Activity is finished. Callers must
     * pass at least 1, because the stop test looks for exactly zero.
     */
    private void tickCountdown(final AlertDialog dialog, int seconds) {
        final int remaining = seconds - 1;

        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The message is updated before the zero check, so the final 0 is shown as the
                // exit starts.
                dialog.setMessage(formatCountdownMessage(remaining));

                if (remaining == 0) {
                    navigateToLogin();
                } else {
                    // The next tick is scheduled from inside this one. Only one tick is ever
                    // pending per dialog, and the chain has no cancel path.
                    tickCountdown(dialog, remaining);
                }
            }
        }, 1000);
    }

    /**
     * Returns the countdown text for the dialog, built from a 95-character pattern assembled at
     * run time with every slot filled.
     */
    private String formatCountdownMessage(int seconds) {
        char[] cs = new char[95];
        cs[50] = (char) (0xffffc440 ^ 0xffffc460);
        cs[33] = (char) (cs[50] ^ 0);
        cs[31] = (char) (cs[33] ^ 0x45);
        cs[6] = (char) (cs[31] ^ 0x45);
        cs[44] = (char) (cs[50] ^ 0x43);
        cs[71] = (char) (cs[44] ^ 0x13);
        cs[90] = (char) (cs[33] ^ 0x4f);
        cs[83] = (char) (cs[44] ^ 0x43);
        cs[59] = (char) (cs[6] ^ 0x2a);
        cs[49] = (char) (cs[59] ^ 0x73);
        cs[39] = (char) (cs[83] ^ 0x4f);
        cs[40] = (char) (cs[33] ^ 0x52);
        cs[63] = (char) (cs[71] ^ 0x1f);
        cs[60] = (char) (cs[44] ^ 0x69);
        cs[42] = (char) (cs[60] ^ 0x79);
        cs[73] = (char) (cs[31] ^ 0xc);
        cs[80] = (char) (cs[6] ^ 0);
        cs[8] = (char) (cs[59] ^ 0x65);
        cs[28] = (char) (cs[49] ^ 0x16);
        cs[35] = (char) (cs[42] ^ 6);
        cs[58] = (char) (cs[59] ^ 0x24);
        cs[41] = (char) (cs[35] ^ 0x55);
        cs[23] = (char) (cs[28] ^ 0x4f);
        cs[12] = (char) (cs[73] ^ 0x1b);
        cs[34] = (char) (cs[50] ^ 0x4f);
        cs[22] = (char) (cs[23] ^ 0x4f);
        cs[1] = (char) (cs[60] ^ 0x65);
        cs[18] = (char) (cs[73] ^ 7);
        cs[70] = (char) (cs[28] ^ 0x1f);
        cs[57] = (char) (cs[22] ^ 0x1c);
        cs[4] = (char) (cs[8] ^ 0x16);
        cs[76] = (char) (cs[41] ^ 0x54);
        cs[16] = (char) (cs[40] ^ 0x1d);
        cs[82] = (char) (cs[90] ^ 1);
        cs[32] = (char) (cs[6] ^ 0x44);
        cs[36] = (char) (cs[76] ^ 0);
        cs[52] = (char) (cs[50] ^ 0x45);
        cs[21] = (char) (cs[1] ^ 0x1b);
        cs[54] = (char) (cs[4] ^ 0xa);
        cs[87] = (char) (cs[58] ^ 0x5d);
        cs[51] = (char) (cs[59] ^ 0x78);
        cs[37] = (char) (cs[90] ^ 0x4f);
        cs[91] = (char) (cs[52] ^ 0xb);
        cs[43] = (char) (cs[63] ^ 0xa);
        cs[24] = (char) (cs[52] ^ 7);
        cs[86] = (char) (cs[18] ^ 0x4e);
        cs[47] = (char) (cs[82] ^ 7);
        cs[10] = (char) (cs[28] ^ 0x4f);
        cs[61] = (char) (cs[70] ^ 0x33);
        cs[15] = (char) (cs[59] ^ 0x6d);
        cs[72] = (char) (cs[40] ^ 0x1e);
        cs[65] = (char) (cs[33] ^ 0x49);
        cs[74] = (char) (cs[18] ^ 0xd);
        cs[19] = (char) (cs[71] ^ 0x17);
        cs[13] = (char) (cs[28] ^ 0xa);
        cs[79] = (char) (cs[50] ^ 0x4e);
        cs[45] = (char) (cs[50] ^ 0x55);
        cs[92] = (char) (cs[43] ^ 1);
        cs[85] = (char) (cs[35] ^ 0x11);
        cs[17] = (char) (cs[49] ^ 0x10);
        cs[62] = (char) (cs[51] ^ 0x1e);
        cs[3] = (char) (cs[91] ^ 0x1c);
        cs[53] = (char) (cs[83] ^ 0x41);
        cs[66] = (char) (cs[45] ^ 0x1b);
        cs[11] = (char) (cs[74] ^ 2);
        cs[93] = (char) (cs[16] ^ 0x1c);
        cs[5] = (char) (cs[18] ^ 0x42);
        cs[94] = (char) (cs[36] ^ 0x5a);
        cs[67] = (char) (cs[72] ^ 0xb);
        cs[0] = (char) (cs[50] ^ 0x73);
        cs[20] = (char) (cs[41] ^ 0);
        cs[75] = (char) (cs[22] ^ 0xe);
        cs[7] = (char) (cs[40] ^ 0xb);
        cs[84] = (char) (cs[44] ^ 0x46);
        cs[27] = (char) (cs[65] ^ 5);
        cs[78] = (char) (cs[44] ^ 0xc);
        cs[29] = (char) (cs[72] ^ 0xb);
        cs[48] = (char) (cs[70] ^ 4);
        cs[38] = (char) (cs[41] ^ 0x46);
        cs[77] = (char) (cs[62] ^ 5);
        cs[69] = (char) (cs[49] ^ 0x18);
        cs[9] = (char) (cs[43] ^ 0x10);
        cs[30] = (char) (cs[28] ^ 8);
        cs[81] = (char) (cs[39] ^ 6);
        cs[14] = (char) (cs[91] ^ 0x4e);
        cs[26] = (char) (cs[86] ^ 0);
        cs[55] = (char) (cs[27] ^ 3);
        cs[56] = (char) (cs[38] ^ 8);
        cs[68] = (char) (cs[45] ^ 0x55);
        cs[25] = (char) (cs[50] ^ 0x45);
        cs[2] = (char) (cs[11] ^ 0x13);
        cs[89] = (char) (cs[61] ^ 0x20);
        cs[46] = (char) (cs[56] ^ 0x1c);
        cs[64] = (char) (cs[50] ^ 0x53);
        cs[88] = (char) (cs[63] ^ 0xa);
        // The pattern is formatted with seconds using Locale.ENGLISH, so any number it formats
        // uses ASCII digits whatever the device locale.
        return String.format(Locale.ENGLISH, new String(cs).intern(), seconds);
    }

    /**
     * Shorthand for an immediate post to the main looper.
     */
    private void postOnMainThread(Runnable runnable) {
        postOnMainThread(runnable, 0);
    }

    /**
     * Creates a new Handler bound to the main looper on each call, so the runnable runs on the UI
     * thread whichever thread calls this. A delay of zero or less posts without waiting.
     */
    private void postOnMainThread(Runnable runnable, int delayMs) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (delayMs > 0) {
            handler.postDelayed(runnable, delayMs);
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Must be set before a token change for that change to use the action. Passing null sends
     * later changes back to the countdown dialog.
     */
    public void setAutoLogoutAction(AutoLogoutAction autoLogoutAction) {
        this.autoLogoutAction = autoLogoutAction;
    }
}
