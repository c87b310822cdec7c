/*
 * RxJava mapping function that unwraps an Optional holding an Activity, yielding the Activity
 * itself.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

object ActivityGetter : Function<Optional<Activity>, Activity> {
    override fun apply(activityOptional: Optional<Activity>): Activity {
        // Throws NoSuchElementException when the Optional is empty.
        return activityOptional.get()
    }
}
