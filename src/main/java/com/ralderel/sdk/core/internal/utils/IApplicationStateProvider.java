package com.ralderel.sdk.core.internal.utils;

import android.app.Activity;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

/**
 * provides information on the state and active {@link Activity} of the running application
 */
public interface IApplicationStateProvider {
    /**
     * returns the currently active {@link Activity} of the running application
     *
     * @return the current active {@link Activity} (null if no activity is currently resumed)
     */
    @Nullable
    Activity getActiveActivity();

    /**
     * notifies that the active {@link Activity} of the running application changed
     *
     * @param activeActivity the new active {@link Activity} of the running application (null if no activity is active)
     */
    void onActiveActivityChanged(@Nullable Activity activeActivity);

    /**
     * executes the given action, when the active {@link Activity} is available
     *
     * @param listener the listener reacting on the active {@link Activity}
     */
    void waitForActiveActivity(@NonNull IActiveActivityListener listener);

    /**
     * Returns an observable that emits the lifecycle events of any activity.
     *
     * @return an observable that emits the lifecycle events of any activity.
     */
    Observable<ActivityLifecycleState> observeLifecycle();

    /**
     * releases the listeners held by this provider
     */
    void destroy();

    /**
     * add a listener reacting to state changes of the running application
     *
     * @param listener the listener to add
     */
    void addApplicationStateListener(@NonNull IApplicationStateListener listener);

    /**
     * Returns an observable that emits the active activity of the application
     *
     * @return an observable that emits the active activity of the application
     */
    Observable<Optional<Activity>> observeActiveActivity();

    /**
     * remove an already added active {@link Activity} listener
     *
     * @param listener the listener to remove
     */
    void removeActiveActivityListener(@NonNull IActiveActivityListener listener);

    /**
     * add a listener reacting to active {@link Activity} changes of the running application
     *
     * @param listener the listener to add
     */
    void addActiveActivityListener(@NonNull IActiveActivityListener listener);
}
