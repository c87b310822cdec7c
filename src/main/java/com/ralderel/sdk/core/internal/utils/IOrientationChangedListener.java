package com.ralderel.sdk.core.internal.utils;

import com.ralderel.sdk.core.internal.model.EDeviceOrientation;

/**
 * listens to changes in the orientation running application
 */
public interface IOrientationChangedListener {
    /**
     * notifies that the orientation for the running application changed
     *
     * @param orientation the new {@link EDeviceOrientation} of the running application
     */
    void onOrientationChanged(EDeviceOrientation orientation);

}
