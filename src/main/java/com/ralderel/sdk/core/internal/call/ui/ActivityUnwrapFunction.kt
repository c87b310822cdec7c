/*
 * Rx mapper that unwraps an optional Activity; get throws when empty, so input must hold a value.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object ActivityUnwrapFunction : Function<Optional<Activity>, Activity> {
    override fun apply(t: Optional<Activity>): Activity {
        return t.get()
    }
}
