/*
 * Provides a single function object that compares two nullable CameraInfo2.Phase values by
 * reference identity.
 */
package com.jallelor.sdk.flow2

import com.jallelor.sdk.camera.CameraInfo2

private object IntEqualityLambda : (CameraInfo2.Phase?, CameraInfo2.Phase?) -> Boolean {
    override fun invoke(a: CameraInfo2.Phase?, b: CameraInfo2.Phase?): Boolean {
        // Identity, not equals(): two nulls match, while a null and a non-null never do.
        return a === b
    }
}
