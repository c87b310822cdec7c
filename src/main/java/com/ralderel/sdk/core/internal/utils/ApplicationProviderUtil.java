/*
 * Holds process-wide static state for the SDK: a foreground flag carried by a BehaviorSubject, a
 * suspended flag, and three helpers that init builds from the Application. init must run before
 * the getters return helpers and before release. release completes the subject and tears the
 * helpers down. The next init then swaps the completed subject for a fresh one that defaults to
 * false.
 */
package com.ralderel.sdk.core.internal.utils;

import android.app.Application;

import com.ralderel.sdk.core.internal.notification.NotificationClickedHandler;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class ApplicationProviderUtil {

    /**
     * Defaults to false, so isForeground reads false until the first publishForegroundState call.
     */
    private static BehaviorSubject<Boolean> foregroundSubject = BehaviorSubject.createDefault(false);
    private static IApplicationStateProvider applicationStateProvider;
    private static OrientationProvider orientationProvider;
    private static NotificationClickedHandler notificationClickedHandler;
    private static boolean suspended = false;

    public static boolean isSuspended() {
        return suspended;
    }

    public static void publishForegroundState(final boolean isForeground) {
        foregroundSubject.onNext(isForeground);
    }

    public static IApplicationStateProvider getApplicationStateProvider() {
        return applicationStateProvider;
    }

    public static NotificationClickedHandler getNotificationClickedHandler() {
        return notificationClickedHandler;
    }

    public static OrientationProvider getOrientationProvider() {
        return orientationProvider;
    }

    public static void init(final Application app) {
        // hasComplete is true only after release has run, so the first init keeps the initial
        // subject and a later init replaces the completed one.
        if (foregroundSubject.hasComplete()) {
            foregroundSubject = BehaviorSubject.createDefault(false);
        }
        applicationStateProvider = new ApplicationStateProvider(app);
        orientationProvider = new OrientationProvider(app);
        // Built after the state provider and given it, so these two assignments must keep this
        // order.
        notificationClickedHandler = new NotificationClickedHandler(applicationStateProvider);
    }

    public static boolean isForeground() {
        // Boolean.TRUE.equals avoids unboxing. After release the completed subject's getValue
        // yields null, so this returns false until init runs again.
        return Boolean.TRUE.equals(foregroundSubject.getValue());
    }

    /**
     * Requires init to have run first. Completing the subject ends it for all observers, so
     * publishForegroundState calls are not delivered until the next init.
     */
    public static void release() {
        foregroundSubject.onComplete();
        // destroy unregisters the lifecycle callbacks and clears the listener sets. The field
        // itself stays set, so getApplicationStateProvider still returns the released object.
        applicationStateProvider.destroy();
        orientationProvider.clearListeners();
        // Only this helper is nulled, so getNotificationClickedHandler returns null until the next
        // init while the other two getters keep returning released objects.
        notificationClickedHandler = null;
    }

    /**
     * Updates the suspended flag.
     *
     * @param isSuspended flag whether the SDK is suspended
     */
    public static void setSuspended(final boolean isSuspended) {
        ApplicationProviderUtil.suspended = isSuspended;
    }
}
