/*
 * Holds one remote participant's reactive state: callers push views, level streams and audio or
 * video flags through the methods, and subscribers read them through read-only Observables. Views
 * and levels only reach current subscribers, while the flag subjects replay their latest value to
 * new ones.
 */
package com.ralderel.sdk.core.internal.call.model

import android.view.View
import com.ralderel.sdk.core.model.ConversationParticipantInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

internal abstract class RemoteCallParticipant(
    val key: String,
    hasScreenShare: Boolean,
    val participantInfo: ConversationParticipantInfo
) {
    var remoteId: String? = null

    private val viewSubject: PublishSubject<View> = PublishSubject.create<View>()

    private val audioEnabledSubject = BehaviorSubject.create<Boolean>()
    private val videoEnabledSubject = BehaviorSubject.create<Boolean>()
    /**
     * This is the only flag subject that starts with a value, taken from the constructor argument.
     */
    private val screenSharingSubject = BehaviorSubject.createDefault(hasScreenShare)

    /**
     * Each item is itself a stream of Float levels, pushed by pushLevel.
     */
    val levelSubject: PublishSubject<Observable<Float>> = PublishSubject.create<Observable<Float>>()

    val viewUpdates: Observable<View> get() = viewSubject
    val audioEnabled: Observable<Boolean> get() = audioEnabledSubject
    val videoEnabled: Observable<Boolean> get() = videoEnabledSubject
    val screenSharing: Observable<Boolean> get() = screenSharingSubject

    // Snapshots of the subjects' values taken at construction time
    val videoEnabledValue: Boolean? = videoEnabledSubject.value
    /**
     * The audio and video subjects have no default, so those snapshots are always null, while this
     * one holds hasScreenShare; none of them follow later onNext calls.
     */
    val screenSharingValue: Boolean? = screenSharingSubject.value
    val audioEnabledValue: Boolean? = audioEnabledSubject.value

    fun pushLevel(levelObservable: Observable<Float>) {
        levelSubject.onNext(levelObservable)
    }

    fun setAudioEnabled(enabled: Boolean) {
        audioEnabledSubject.onNext(enabled)
    }

    fun setVideoEnabled(enabled: Boolean) {
        videoEnabledSubject.onNext(enabled)
    }

    fun emitView(view: View) {
        viewSubject.onNext(view)
    }
}
