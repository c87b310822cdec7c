package com.ralderel.sdk.core.internal.utils;

import com.ralderel.sdk.core.internal.model.EDeviceApplicationState;

/**
 * listens to changes in the application´s state of the running application
 */
public interface IApplicationStateListener {
    /**
     * notifies that the state for the running application changed
     *
     * @param appState the new {@link EDeviceApplicationState} of the running application
     */
    void onAppStateChanged(EDeviceApplicationState appState);

}
