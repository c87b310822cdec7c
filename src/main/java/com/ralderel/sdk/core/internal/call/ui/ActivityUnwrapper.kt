/*
 * Unwraps an Optional Activity into its Activity through one shared mapping-function instance.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal class ActivityUnwrapper : Function<Optional<Activity>, Activity> {
    companion object {
        val unwrapper = ActivityUnwrapper()
    }

    /**
     * Optional.get throws NoSuchElementException when empty, so each item must already hold a
     * value.
     */
    override fun apply(item: Optional<Activity>): Activity = item.get()
}
