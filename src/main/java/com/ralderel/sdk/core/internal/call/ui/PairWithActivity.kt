/*
 * Pairs each participant view with the Activity given at construction, for building display
 * events.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import io.reactivex.rxjava3.functions.Function

internal class PairWithActivity(private val activity: Activity) : Function<ParticipantView, Pair<ParticipantView, Activity>> {
    override fun apply(item: ParticipantView): Pair<ParticipantView, Activity> = Pair(item, activity)
}
