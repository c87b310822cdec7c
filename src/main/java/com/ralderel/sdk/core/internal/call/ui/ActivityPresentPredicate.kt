/*
 * Rx filter that lets an optional Activity through only when it holds a value.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

internal object ActivityPresentPredicate : Predicate<Optional<Activity>> {
    override fun test(t: Optional<Activity>): Boolean {
        return t.isPresent
    }
}
