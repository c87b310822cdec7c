package com.ralderel.sdk.core.internal.utils;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * listens to changes in the active {@link Activity} of the running application
 */
public interface IActiveActivityListener {
    /**
     * notifies that the active {@link Activity} of the running application changed
     *
     * @param activeActivity the new active {@link Activity} of the running application (null if no activity is active)
     */
    void onActiveActivityChanged(@Nullable Activity activeActivity);
}
