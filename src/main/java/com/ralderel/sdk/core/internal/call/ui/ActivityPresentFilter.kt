package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

/**
 * A filter that will emit items only if [Optional] has a value.
 */
internal class ActivityPresentFilter : Predicate<Optional<Activity>> {
    companion object {
        /**
         * Stateless, so one shared instance serves every subscription.
         */
        val presentFilter = ActivityPresentFilter()
    }

    /**
     * True only when the Optional holds an Activity, so empty values are dropped before
     * unwrapping.
     */
    override fun test(item: Optional<Activity>): Boolean = item.isPresent
}
