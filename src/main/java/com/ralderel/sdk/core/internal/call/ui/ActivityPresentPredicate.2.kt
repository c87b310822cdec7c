package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

/**
 * Returns true only when an Optional holds an Activity; empty Optionals are rejected.
 */
object ActivityPresentPredicate : Predicate<Optional<Activity>> {
    override fun test(activityOptional: Optional<Activity>): Boolean {
        return activityOptional.isPresent
    }
}
