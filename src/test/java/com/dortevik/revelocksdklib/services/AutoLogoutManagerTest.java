package com.dortevik.revelocksdklib.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dortevik.revelocksdklib.utils.AppExitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class AutoLogoutManagerTest {
    private int logouts;

    @Test
    public void aFlaggedSessionLogsOutOnceAndANewSessionAgain() {
        IdentityTracker identity = new IdentityTracker();
        AutoLogoutManager manager =
                new AutoLogoutManager(RuntimeEnvironment.getApplication(), new AppExitHelper(), identity);
        manager.setAutoLogoutAction(() -> {
            logouts++;
            return true;
        });

        identity.setPrimaryToken("session-1");
        manager.onSessionChanged();
        manager.onSessionChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logouts);

        identity.setPrimaryToken("session-2");
        manager.onSessionChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, logouts);
    }
}
