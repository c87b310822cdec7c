package com.dortevik.revelocksdklib.services;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Sets or clears FLAG_SECURE on the activity window. The static flag carries an enabled state over
 * to instances created later.
 */
@Injectable
class FlagSecureController implements CommandHandler {
    /**
     * Same bit as WindowManager.LayoutParams.FLAG_SECURE. It is used here only to read the
     * window's current attributes.
     */
    private static final int FLAG_SECURE = 0x00002000;
    private static boolean globallyEnabled;
    private final Context context;
    private boolean secureFlagEnabled = false;

    @Inject
    public FlagSecureController(Context context) {
        this.context = context;

        // Enable again if an earlier instance had enabled it
        if (globallyEnabled) {
            enableSecureFlag();
        }
    }


    private boolean isSecureDisplay() {
        WindowManager wm = getActivityWindowManager();
        return wm != null && (wm.getDefaultDisplay().getFlags() & 1) == 1;
    }

    /**
     * Casts without checking, so callers must first confirm the context is an Activity.
     */
    private Window getActivityWindow() {
        Activity a = ((Activity)context);
        return a.getWindow();
    }

    private WindowManager getActivityWindowManager() {
        Activity a = ((Activity)context);
        return a.getWindowManager();
    }

    /**
     * Returns true for a non-activity context or a missing window, so enableSecureFlag does
     * nothing in those cases.
     */
    private boolean hasSecureWindowFlag() {
        if ((context instanceof Activity)) {
            Window w = getActivityWindow();
            return w == null || (w.getAttributes().flags & FLAG_SECURE) != 0;
        }
        return true;
    }

    private boolean isActivityContext() {
        return context instanceof Activity;
    }

    @Override
    public void enableSecureFlag() {
        // Both state flags are set even when setWindowFlag returns early without posting a change.
        if (!secureFlagEnabled && !hasSecureWindowFlag()) {
            setWindowFlag(true);
            globallyEnabled = true;
            secureFlagEnabled = true;
        }
    }

    @Override
    public void disableSecureFlag() {
        // Keyed on the static flag, so any instance can clear the flag after another instance set
        // it.
        if (globallyEnabled) {
            setWindowFlag(false);
            globallyEnabled = false;
            secureFlagEnabled = false;
        }
    }

    @Override
    public boolean isSecureFlagEnabled() {
        return secureFlagEnabled;
    }

    private void setWindowFlag(final boolean secure) {
        boolean isActivity = context instanceof Activity;
        if (!isActivity) return;

        final Window window = getActivityWindow();
        if (window != null) {
            // Window flags are changed on the main thread. The change happens after this method
            // returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (secure)
                        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    else
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            });
        }
    }
}
