/*
 * Groups a publisher id and an optional view with two BehaviorSubjects, which replay their latest
 * enabled flag and level to each new subscriber.
 */
package com.ralderel.sdk.core.internal.call.model

import android.view.View

import io.reactivex.rxjava3.subjects.BehaviorSubject

class CallPublisher(
    val publisherId: String,
    val videoView: View?,
    val enabledSubject: BehaviorSubject<Boolean>,
    val levelSubject: BehaviorSubject<Float>
)
