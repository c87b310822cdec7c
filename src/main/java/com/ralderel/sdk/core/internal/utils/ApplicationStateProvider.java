/*
 * Tracks the app's resumed Activity and a coarse foreground/background state by registering itself
 * as the Application's activity lifecycle callbacks. Each callback may update three things:
 * activitySubject, an Optional of the resumed Activity that is empty between a pause and the next
 * resume; appState, which is pushed to application-state listeners only when it changes; and
 * lifecycleSubject, which replays the latest lifecycle event to new subscribers. Subjects and
 * listener sets are guarded by the instance monitor, and listeners are called on a copy of their
 * set taken under that monitor.
 */
package com.ralderel.sdk.core.internal.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.internal.model.EDeviceApplicationState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public class ApplicationStateProvider implements IApplicationStateProvider, Application.ActivityLifecycleCallbacks {

    private final BehaviorSubject<Optional<Activity>> activitySubject;
    /**
     * Has no default, so a subscriber gets nothing until the first lifecycle callback and
     * afterwards receives the latest event on subscribe.
     */
    private final BehaviorSubject<ActivityLifecycleState> lifecycleSubject = BehaviorSubject.create();
    /**
     * Starts as FOREGROUND, so the WILL_GO_FOREGROUND sent by the first onActivityStarted is
     * ignored by setAppState.
     */
    private EDeviceApplicationState appState;
    private final Set<IApplicationStateListener> applicationStateListeners;
    private final Set<IActiveActivityListener> activeActivityListeners;
    @Nullable
    private Activity pausedActivity;
    private final Application application;

    public ApplicationStateProvider(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        appState = EDeviceApplicationState.FOREGROUND;
        applicationStateListeners = new HashSet<>();
        activeActivityListeners = new HashSet<>();
        // Starts empty, so getActiveActivity returns null and waitForActiveActivity registers a
        // wrapper until the first resume.
        activitySubject = BehaviorSubject.createDefault(Optional.empty());
    }

    @Override
    public synchronized Activity getActiveActivity() {
        // The subject has a default and is never completed here, so getValue is not null.
        return activitySubject.getValue().orElse(null);
    }

    @Override
    public void onActiveActivityChanged(@Nullable Activity activeActivity) {
        List<IActiveActivityListener> workingCopy;
        synchronized (this) {
            final Activity outdatedActivity = activitySubject.getValue().orElse(null);
            // This is a reference comparison, so passing the current Activity again, or null while
            // already empty, emits nothing and notifies no listener.
            if (outdatedActivity == activeActivity) {
                return;
            }
            activitySubject.onNext(Optional.ofNullable(activeActivity));
            // The set is copied under the lock so a listener can remove itself during the loop, as
            // the one-shot wrapper in waitForActiveActivity does.
            workingCopy = new ArrayList<>(activeActivityListeners);
        }
        for (IActiveActivityListener listener : workingCopy) {
            listener.onActiveActivityChanged(activeActivity);
        }
    }

    @Override
    public Observable<ActivityLifecycleState> observeLifecycle() {
        return lifecycleSubject;
    }

    /**
     * Makes sure the given {@link IActiveActivityListener} is notified once when the active Activity
     * (see {@link #getActiveActivity()}) becomes available.
     *
     * @param listener the listener to be notified of the active Activity when it becomes available
     */
    @Override
    public synchronized void waitForActiveActivity(IActiveActivityListener listener) {
        // With an Activity present, the listener runs at once on the caller's thread while the
        // lock is held. Otherwise a wrapper is registered that ignores null changes, unregisters
        // itself on the first non-null Activity and forwards that Activity.
        if (activitySubject.getValue().isPresent()) {
            listener.onActiveActivityChanged(activitySubject.getValue().get());
        } else {
            addActiveActivityListener(new IActiveActivityListener() {
                @Override
                public void onActiveActivityChanged(Activity activity) {
                    if (activity != null) {
                        // The wrapper is removed before forwarding, so the listener fires once
                        // even if it triggers another change.
                        removeActiveActivityListener(this);
                        listener.onActiveActivityChanged(activity);
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Lifecycle events stop arriving after this. The subjects are not completed and keep their
        // last values for existing subscribers.
        application.unregisterActivityLifecycleCallbacks(this);
        this.pausedActivity = null;
        applicationStateListeners.clear();
        activeActivityListeners.clear();
    }

    @Override
    public synchronized void addApplicationStateListener(@NonNull IApplicationStateListener listener) {
        applicationStateListeners.add(listener);
    }

    @Override
    public synchronized Observable<Optional<Activity>> observeActiveActivity() {
        return activitySubject;
    }

    @Override
    public synchronized void removeActiveActivityListener(@NonNull IActiveActivityListener listener) {
        activeActivityListeners.remove(listener);
    }

    @Override
    public synchronized void addActiveActivityListener(@NonNull IActiveActivityListener listener) {
        activeActivityListeners.add(listener);
    }

    /**
     * Listeners are notified only on a real change, plus one extra rule: WILL_GO_FOREGROUND is
     * dropped while the state is FOREGROUND. Example: from FOREGROUND, a start sends
     * WILL_GO_FOREGROUND and nothing happens; from BACKGROUND, the same call sets
     * WILL_GO_FOREGROUND and notifies, and the following resume sets FOREGROUND and notifies
     * again.
     */
    public void setAppState(final EDeviceApplicationState appState) {
        List<IApplicationStateListener> workingCopy;
        synchronized (this) {
            if (this.appState == appState) {
                return;
            }
            if (appState == EDeviceApplicationState.WILL_GO_FOREGROUND && this.appState == EDeviceApplicationState.FOREGROUND) {
                return;
            }
            this.appState = appState;
            // The copy lets listeners add or remove listeners while they are being called.
            workingCopy = new ArrayList<>(applicationStateListeners);
        }
        for (IApplicationStateListener listener : workingCopy) {
            listener.onAppStateChanged(appState);
        }
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // the log message is assembled but not written anywhere
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[19];
        chars[2] = (char) (0x17d2 ^ 0x1793);
        chars[6] = (char) (chars[2] ^ 0x37);
        chars[17] = (char) (chars[6] ^ 0x4c);
        chars[8] = (char) (chars[6] ^ 2);
        chars[5] = (char) (chars[2] ^ 0x28);
        chars[14] = (char) (chars[17] ^ 0x4e);
        chars[3] = (char) (chars[14] ^ 0x17);
        chars[16] = (char) (chars[17] ^ 0x5e);
        chars[0] = (char) (chars[5] ^ 6);
        chars[9] = (char) (chars[0] ^ 0x16);
        chars[1] = (char) (chars[2] ^ 0x2f);
        chars[12] = (char) (chars[2] ^ 0x24);
        chars[15] = (char) (chars[6] ^ 0x13);
        chars[18] = (char) (chars[5] ^ 0x49);
        chars[11] = (char) (chars[8] ^ 6);
        chars[7] = (char) (chars[15] ^ 0xc);
        chars[4] = (char) (chars[17] ^ 0x4e);
        chars[13] = (char) (chars[12] ^ 4);
        chars[10] = (char) (chars[18] ^ 0x63);
        builder.append(new String(chars).intern()).append(activity.getLocalClassName());
        // Created reaches only lifecycle subscribers; the app state and the active Activity are
        // untouched.
        lifecycleSubject.onNext(new ActivityLifecycleState.Created(activity, savedInstanceState));
    }

    @Override
    public synchronized void onActivityStarted(@NonNull Activity activity) {
        // the log message is assembled but not written anywhere
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[19];
        chars[2] = (char) (0xfffff998 ^ 0xfffff9d9);
        chars[18] = (char) (chars[2] ^ 0x61);
        chars[3] = (char) (chars[18] ^ 0x43);
        chars[17] = (char) (chars[2] ^ 0x7b);
        chars[16] = (char) (chars[3] ^ 7);
        chars[0] = (char) (chars[17] ^ 0x55);
        chars[14] = (char) (chars[17] ^ 0x4e);
        chars[13] = (char) (chars[17] ^ 0x48);
        chars[6] = (char) (chars[16] ^ 0x12);
        chars[1] = (char) (chars[18] ^ 0x4e);
        chars[8] = (char) (chars[6] ^ 2);
        chars[10] = (char) (chars[6] ^ 0x25);
        chars[5] = (char) (chars[1] ^ 7);
        chars[4] = (char) (chars[10] ^ 0x27);
        chars[7] = (char) (chars[18] ^ 0x49);
        chars[12] = (char) (chars[2] ^ 0x20);
        chars[11] = (char) (chars[8] ^ 0);
        chars[9] = (char) (chars[14] ^ 0xd);
        chars[15] = (char) (chars[6] ^ 0x13);
        builder.append(new String(chars).intern()).append(activity.getLocalClassName());
        // From BACKGROUND this moves to WILL_GO_FOREGROUND. From FOREGROUND it is ignored, as when
        // a second Activity starts over the current one.
        setAppState(EDeviceApplicationState.WILL_GO_FOREGROUND);
        lifecycleSubject.onNext(new ActivityLifecycleState.Started(activity));
    }

    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        // the log message is assembled but not written anywhere
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[19];
        chars[8] = (char) (0x7eea ^ 0x7e9e);
        chars[6] = (char) (chars[8] ^ 2);
        chars[11] = (char) (chars[8] ^ 0x11);
        chars[10] = (char) (chars[8] ^ 0x26);
        chars[7] = (char) (chars[8] ^ 0x1d);
        chars[2] = (char) (chars[6] ^ 0x37);
        chars[3] = (char) (chars[6] ^ 0x15);
        chars[17] = (char) (chars[11] ^ 0x5f);
        chars[1] = (char) (chars[7] ^ 7);
        chars[18] = (char) (chars[10] ^ 0x72);
        chars[15] = (char) (chars[3] ^ 6);
        chars[0] = (char) (chars[7] ^ 6);
        chars[5] = (char) (chars[7] ^ 0);
        chars[12] = (char) (chars[17] ^ 0x49);
        chars[9] = (char) (chars[6] ^ 0xf);
        chars[13] = (char) (chars[1] ^ 0x1b);
        chars[14] = (char) (chars[6] ^ 0x1b);
        chars[16] = (char) (chars[5] ^ 0xd);
        chars[4] = (char) (chars[9] ^ 0xd);
        builder.append(new String(chars).intern()).append(activity.getLocalClassName());
        // Cleared first so that the later stop of the previously paused Activity takes the Stopped
        // branch instead of setting BACKGROUND.
        pausedActivity = null;
        // The resumed Activity is published before FOREGROUND is set, so state listeners that call
        // getActiveActivity already see it.
        onActiveActivityChanged(activity);
        setAppState(EDeviceApplicationState.FOREGROUND);
        lifecycleSubject.onNext(new ActivityLifecycleState.Resumed(activity));
    }

    @Override
    public synchronized void onActivityPaused(@NonNull Activity activity) {
        // the log message is assembled but not written anywhere
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[18];
        chars[6] = (char) (0x4e2f ^ 0x4e59);
        chars[8] = (char) (chars[6] ^ 2);
        chars[7] = (char) (chars[8] ^ 0x1d);
        chars[11] = (char) (chars[7] ^ 8);
        chars[1] = (char) (chars[7] ^ 7);
        chars[9] = (char) (chars[8] ^ 0xd);
        chars[17] = (char) (chars[8] ^ 0x54);
        chars[12] = (char) (chars[17] ^ 0x55);
        chars[10] = (char) (chars[1] ^ 0x3e);
        chars[3] = (char) (chars[10] ^ 0x33);
        chars[2] = (char) (chars[10] ^ 0x11);
        chars[15] = (char) (chars[17] ^ 0x44);
        chars[16] = (char) (chars[17] ^ 0x1a);
        chars[0] = (char) (chars[11] ^ 0xe);
        chars[14] = (char) (chars[7] ^ 0xc);
        chars[13] = (char) (chars[10] ^ 0x23);
        chars[4] = (char) (chars[6] ^ 2);
        chars[5] = (char) (chars[14] ^ 0xc);
        builder.append(new String(chars).intern()).append(activity.getLocalClassName());
        // Remembered so onActivityStopped can match this Activity; a resume of any Activity clears
        // it first.
        pausedActivity = activity;
        lifecycleSubject.onNext(new ActivityLifecycleState.Paused(activity));
        // Between a pause and the next resume there is no active Activity, so switching Activities
        // yields null and then the new one. The app state becomes BACKGROUND only when the paused
        // Activity is stopped with nothing resumed in between (see onActivityStopped).
        onActiveActivityChanged(null);
    }

    @Override
    public synchronized void onActivityStopped(@NonNull Activity activity) {
        // the log message is assembled but not written anywhere
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[19];
        chars[13] = (char) (0xffffdb1a ^ 0xffffdb6a);
        chars[6] = (char) (chars[13] ^ 6);
        chars[7] = (char) (chars[13] ^ 0x19);
        chars[16] = (char) (chars[7] ^ 0xd);
        chars[2] = (char) (chars[6] ^ 0x37);
        chars[18] = (char) (chars[7] ^ 0x49);
        chars[10] = (char) (chars[13] ^ 0x23);
        chars[1] = (char) (chars[7] ^ 7);
        chars[9] = (char) (chars[10] ^ 0x2a);
        chars[11] = (char) (chars[13] ^ 4);
        chars[15] = (char) (chars[11] ^ 0x11);
        chars[4] = (char) (chars[18] ^ 0x54);
        chars[14] = (char) (chars[11] ^ 4);
        chars[5] = (char) (chars[10] ^ 0x3a);
        chars[0] = (char) (chars[13] ^ 0x1f);
        chars[17] = (char) (chars[7] ^ 0x53);
        chars[3] = (char) (chars[6] ^ 0x15);
        chars[12] = (char) (chars[17] ^ 0x55);
        chars[8] = (char) (chars[10] ^ 0x27);
        builder.append(new String(chars).intern()).append(activity.getLocalClassName());
        // Example: A paused, then B resumed: pausedActivity is null, so A's stop is published as
        // Stopped. A paused and then stopped with nothing resumed: no Stopped event is published,
        // the marker is cleared, and BACKGROUND is set, which does nothing if the state is
        // already BACKGROUND.
        if (activity != pausedActivity) {
            lifecycleSubject.onNext(new ActivityLifecycleState.Stopped(activity));
        } else {
            pausedActivity = null;
            setAppState(EDeviceApplicationState.BACKGROUND);
        }
    }

    @Override
    public synchronized void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // the log message is assembled but not written anywhere
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[29];
        chars[19] = (char) (0x21aa ^ 0x21c4);
        chars[26] = (char) (chars[19] ^ 0xb);
        chars[22] = (char) (chars[19] ^ 0x3d);
        chars[17] = (char) (chars[19] ^ 0x1a);
        chars[28] = (char) (chars[22] ^ 0x73);
        chars[16] = (char) (chars[19] ^ 0x1d);
        chars[13] = (char) (chars[19] ^ 0xb);
        chars[4] = (char) (chars[28] ^ 0x54);
        chars[12] = (char) (chars[19] ^ 0x18);
        chars[1] = (char) (chars[19] ^ 0);
        chars[9] = (char) (chars[28] ^ 0x59);
        chars[5] = (char) (chars[19] ^ 7);
        chars[18] = (char) (chars[19] ^ 0xf);
        chars[8] = (char) (chars[5] ^ 0x1d);
        chars[24] = (char) (chars[16] ^ 0x12);
        chars[6] = (char) (chars[22] ^ 0x25);
        chars[21] = (char) (chars[16] ^ 0x16);
        chars[0] = (char) (chars[24] ^ 0xe);
        chars[7] = (char) (chars[28] ^ 0x49);
        chars[25] = (char) (chars[22] ^ 0x27);
        chars[27] = (char) (chars[1] ^ 0x54);
        chars[23] = (char) (chars[13] ^ 0x11);
        chars[15] = (char) (chars[22] ^ 0x3d);
        chars[10] = (char) (chars[7] ^ 0x3a);
        chars[11] = (char) (chars[25] ^ 0x15);
        chars[14] = (char) (chars[8] ^ 0x3d);
        chars[20] = (char) (chars[0] ^ 0xc);
        chars[3] = (char) (chars[14] ^ 0x2a);
        chars[2] = (char) (chars[3] ^ 0x22);
        // Save-instance-state publishes no event and changes no state; the Bundle is left as it
        // came in.
        builder.append(new String(chars).intern()).append(activity.getLocalClassName());
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        // the log message is assembled but not written anywhere
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[21];
        chars[18] = (char) (0x5b10 ^ 0x5b74);
        chars[10] = (char) (chars[18] ^ 0x20);
        chars[5] = (char) (chars[10] ^ 0x2d);
        chars[12] = (char) (chars[10] ^ 0x37);
        chars[16] = (char) (chars[12] ^ 0xa);
        chars[19] = (char) (chars[12] ^ 0x49);
        chars[6] = (char) (chars[12] ^ 5);
        chars[14] = (char) (chars[16] ^ 0xb);
        chars[1] = (char) (chars[18] ^ 0xa);
        chars[17] = (char) (chars[1] ^ 0xb);
        chars[0] = (char) (chars[18] ^ 0xb);
        chars[8] = (char) (chars[0] ^ 0x1b);
        chars[15] = (char) (chars[16] ^ 0x16);
        chars[7] = (char) (chars[1] ^ 7);
        chars[9] = (char) (chars[17] ^ 0x1c);
        chars[4] = (char) (chars[9] ^ 0xd);
        chars[2] = (char) (chars[4] ^ 0x35);
        chars[20] = (char) (chars[15] ^ 0x4f);
        chars[13] = (char) (chars[0] ^ 0x1b);
        chars[11] = (char) (chars[8] ^ 0x11);
        chars[3] = (char) (chars[20] ^ 0x43);
        builder.append(new String(chars).intern()).append(activity.getLocalClassName());
        // Destroyed changes neither the active Activity nor the app state, since pause and stop
        // already handled those.
        lifecycleSubject.onNext(new ActivityLifecycleState.Destroyed(activity));
    }
}
