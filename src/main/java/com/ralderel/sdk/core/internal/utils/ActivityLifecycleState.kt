/*
 * Each Activity lifecycle callback becomes a sealed subtype that carries its Activity, so a when
 * over these states can be exhaustive without an else branch.
 */
package com.ralderel.sdk.core.internal.utils

import android.app.Activity
import android.os.Bundle

internal sealed class ActivityLifecycleState(val activity: Activity) {
    /**
     * Only this state carries the saved Bundle, and it may be null.
     */
    class Created(activity: Activity, val savedInstanceState: Bundle?) : ActivityLifecycleState(activity)
    class Started(activity: Activity) : ActivityLifecycleState(activity)
    class Resumed(activity: Activity) : ActivityLifecycleState(activity)
    class Paused(activity: Activity) : ActivityLifecycleState(activity)
    class Stopped(activity: Activity) : ActivityLifecycleState(activity)
    class Destroyed(activity: Activity) : ActivityLifecycleState(activity)
}
