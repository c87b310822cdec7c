/*
 * Displays one remote call participant as an Android view. It inflates a layout that holds a video
 * container and a Compose area, keeps the participant's displayed state in a
 * ParticipantViewStatus, and renders that state through ParticipantVideoElement. The constructor
 * runs in a fixed order: inflate the layout, build the status, bind the participant (which
 * subscribes to its RxJava streams and writes into the status), then set the Compose content.
 * Stream emissions update status fields and the video container, while pin clicks flip a status
 * flag and are published through pinSubject. Every subscription, including audio-level bindings,
 * goes into one CompositeDisposable that clearDisposables acts on.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.call.CallApi
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.call.model.RemoteCallParticipant
import com.ralderel.sdk.core.internal.utils.ScreenUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ParticipantView(context: Context, var participant: RemoteCallParticipant, private var uiProperties: CallUiProperties) : RelativeLayout(context) {

    private val logTag = String(logTagChars((6 - 1711079327) xor 0xdfcc4cab.toInt())).intern()
    /**
     * Receives (new flag value, personId) pairs from the pin callback in setupContent; pinObserver
     * is derived from it once, at construction.
     */
    private var pinSubject = PublishSubject.create<Pair<Boolean, String>>()
    var pinObserver: Observable<Pair<Boolean, String>> = pinSubject.K()

    /**
     * Starts empty; init sets it to participantInfo.id, then bindParticipant overwrites it with
     * participant.key, which is the value reported with pin events.
     */
    var personId: String = String(emptyChars(1866221779 - -150216055 - 98)).intern()
    /**
     * Reads and writes status.speaking, the same flag the pin callback toggles; the getter's cast
     * assumes that state holds a Boolean.
     */
    var pinned: Boolean
        get() = status.speaking.value as Boolean
        set(value) {
            status.speaking.value = value
        }

    /**
     * Holds the last value from the stream given to setCanPinObservable and is read only in
     * updateSize, so a change shows up only on the next size change.
     */
    private var canPin = false
    private var pinnedMode = false
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun clearDisposables() {
        disposables.e()
    }

    /**
     * Replaced in init with a fully seeded instance before any subscription starts, so stream
     * callbacks always write into that final object.
     */
    private var status: ParticipantViewStatus = ParticipantViewStatus()

    private val videoContainer: FrameLayout
    private val audioIndicator: AudioLevelIndicatorWidget
    /**
     * Keeps the coroutine from the latest videoEnabled emission so that the next emission can
     * cancel it.
     */
    private var videoJob: Job? = null

    init {
        // Must come first, because videoContainer and the ComposeView are looked up in this
        // inflated layout.
        inflate(context, R.layout.video_element, this)


        personId = participant.participantInfo.id
        videoContainer = findViewById(R.id.video)

        setBackgroundColor(uiProperties.accentColor)

        audioIndicator = AudioLevelIndicatorWidget(context)


        // Seeds state from the participant's current values, with null treated as false:
        // handRaised is the inverse of videoEnabledValue and visible mirrors screenSharingValue,
        // so a participant whose video value is unknown starts with handRaised true.
        status = ParticipantViewStatus(
            name = mutableStateOf(participant.participantInfo.name),
            email = mutableStateOf(participant.participantInfo.email),
            roleText = mutableStateOf(participant.participantInfo.roleText ?: String(emptyChars(1866221779 - -150216055 - 98)).intern()),
            statusText = mutableStateOf(participant.participantInfo.statusText),
            muted = mutableStateOf(participant.audioEnabledValue ?: false),
            speaking = mutableStateOf(false),
            videoView = mutableStateOf(audioIndicator),
            handRaised = mutableStateOf(!(participant.videoEnabledValue ?: false)),
            pinned = mutableStateOf(false),
            visible = mutableStateOf(participant.screenSharingValue ?: false)
        )
        audioIndicator.setAudioBarColor(uiProperties.backgroundColor)
        status.videoView.value = audioIndicator

        // Runs only after status exists, because the subscriptions it starts write into status
        // fields.
        updateParticipant( participant)
        setupContent()
    }

    /**
     * Converts the pixel size to dp and returns early when windowSize already matches, so
     * status.pinned is recomputed only on a real size change. Otherwise pinned becomes canPin &&
     * !hideHeader; for example, canPin true with hideHeader true gives false. The casts assume
     * windowSize holds a Pair of Ints.
     */
    fun updateSize(width: Int, height: Int, hideHeader: Boolean) {
        val widthInDp = ScreenUtils.pxToDp(width.toFloat(), context).toInt()
        val heightInDp = ScreenUtils.pxToDp(height.toFloat(), context).toInt()
        if ((status.windowSize.value as Pair<*, *>).first as Int == widthInDp && (status.windowSize.value as Pair<*, *>).second as Int == heightInDp) {
            return
        }
        status.windowSize.value = Pair(widthInDp, heightInDp)
        status.pinned.value = canPin && !hideHeader
    }

    fun setIsPinnedMode(value: Boolean) {
        pinnedMode = value
    }

    fun setCanPinObservable(canPinObservable: Observable<Boolean>) {
        // Stores each emitted value in canPin; the subscription goes into disposables, so
        // clearDisposables covers it too.
        disposables.b(canPinObservable.R(AndroidSchedulers.mainThread()).b0 {
            canPin = it
        })
    }

    private fun updateParticipant( callParticipant: RemoteCallParticipant) {
        this.participant = callParticipant
        bindParticipant(callParticipant)
    }

    private fun bindParticipant(participant: RemoteCallParticipant) {
        val uniqueParticipantId = String(participantPrefixChars()).intern() + participant.participantInfo.name + String(keySeparatorChars()).intern() + participant.key
        // Replaces the participantInfo.id set in init, so pin events carry the participant key.
        this.personId = participant.key

        subscribeEvents()
    }

    private fun setupContent() {
        // The pin callback inverts status.speaking and emits the new value with personId, so
        // pinObserver subscribers learn which participant changed and to what. For example, a
        // false flag becomes true and (true, personId) is sent.
        findViewById<ComposeView>(R.id.relativeLayout4).setContent {
            ParticipantVideoElement( Modifier,status, uiProperties= uiProperties, onPinClick = {
                val pinned = !(status.speaking.value as Boolean)
                status.speaking.value = pinned
                pinSubject.onNext(Pair(pinned,personId))
            })
        }
    }

    private fun subscribeEvents() {
        // Reached only once per instance, from init through updateParticipant; a second call would
        // attach duplicate handlers to the same streams.
        disposables.addAll(
            participant.viewSubject
                .R(AndroidSchedulers.mainThread())
                .b0 { view ->
                    if (view.parent != null) {
                        (view.parent as ViewGroup).removeView(view)
                    }
                    val viewTag = String(viewPrefixChars()).intern() + participant.participantInfo.name
                    // Each emitted view is first detached from any previous parent, because
                    // Android rejects adding a child that already has one. Views tagged with
                    // CallApi.thumbnailTag() go to status.thumbnailView for Compose to show; all
                    // others go into videoContainer.
                    if (view.tag != CallApi.thumbnailTag()) {
                        videoContainer.addView(view)
                    } else {
                        status.thumbnailView.value = view
                    }
                },
            participant.audioEnabled
                .b0 {
                    // muted takes the audioEnabled value exactly as emitted, matching how init
                    // seeds it from audioEnabledValue.
                    status.muted.value = it
                },
            participant.screenSharing
                .f0(Schedulers.b())
                .R(AndroidSchedulers.mainThread())
                .b0{
                    status.visible.value = it
                },
            participant.videoEnabled
                .b0 { enabled ->
                    videoJob?.cancel()
                    // Cancelling the previous job means only the latest value takes effect. If
                    // video is enabled and then disabled within 300 ms, the pending reveal is
                    // cancelled and the container stays GONE.
                    videoJob = CoroutineScope(Dispatchers.c()).launch {
                        if (!enabled) {
                            videoContainer.visibility = GONE
                            status.handRaised.value = !enabled
                        } else {
                            status.handRaised.value = !enabled
                            // After handRaised is cleared, the container stays hidden for 300 ms
                            // before it is shown.
                            delay(300)
                            videoContainer.visibility = VISIBLE
                        }
                    }
                },
            participant.levelSubject
                .j0(1L)
                .b0{
                    // Each emitted level source is bound to the indicator and the returned
                    // disposable joins the shared set; a null item throws at the non-null
                    // assertion.
                    disposables.b(audioIndicator.bindAudioLevels(it!!))
                })
        val logPrefix = String(subscribePrefixChars()).intern() + participant.participantInfo.name + String(subscribeSeparatorChars()).intern() + participant.key
    }


    private companion object {
        /**
         * Each array is filled by XOR chains in which later entries derive from entries already
         * set, so the assignments cannot be reordered; the argument enters only through the first
         * assignment, and every other entry follows from it.
         */
        fun logTagChars(i: Int): CharArray {
            val cA = CharArray(15)
            cA[14] =  (0x4cbb xor i).toChar()
            cA[5] =  (cA[14].code xor 0x14).toChar()
            cA[1] =  (cA[14].code xor 0x16).toChar()
            cA[8] =  (cA[14].code xor 0x16).toChar()
            cA[11] =  (cA[5].code xor 0x35).toChar()
            cA[13] =  (cA[5].code xor 6).toChar()
            cA[3] =  (cA[8].code xor 0x15).toChar()
            cA[10] =  (cA[1].code xor 0x15).toChar()
            cA[4] =  (cA[10].code xor 0x1d).toChar()
            cA[6] =  (cA[5].code xor 0xa).toChar()
            cA[2] =  (cA[13].code xor 0x17).toChar()
            cA[0] =  (cA[4].code xor 0x39).toChar()
            cA[12] =  (cA[14].code xor 0x1e).toChar()
            cA[9] =  (cA[13].code xor 0xb).toChar()
            cA[7] =  (cA[10].code xor 4).toChar()
            return cA
        }

        /**
         * Ignores its argument and returns a zero-length array, so the default personId and the
         * roleText fallback are empty strings.
         */
        fun emptyChars(i: Int)= CharArray(0)

        /**
         * Like the other builders below, this fills its first entry from constants and derives
         * each later entry by XOR from an earlier one.
         */
        fun participantPrefixChars(): CharArray {
            val cA = CharArray(2)
            cA[0] =  (0x437f xor 0x4345).toChar()
            cA[1] =  (cA[0].code xor 0x1a).toChar()
            return cA
        }

        fun keySeparatorChars(): CharArray {
            val cA = CharArray(3)
            cA[1] =  (0xffffdeb3.toInt() xor 0xffffdecf.toInt()).toChar()
            cA[0] =  (cA[1].code xor 0x5c).toChar()
            cA[2] =  (cA[1].code xor 0x5c).toChar()
            return cA
        }

        fun viewPrefixChars(): CharArray {
            val cA = CharArray(5)
            cA[1] =  (0xffffb131.toInt() xor 0xffffb157.toInt()).toChar()
            cA[0] =  (cA[1].code xor 0x46).toChar()
            cA[3] =  (cA[1].code xor 0x14).toChar()
            cA[2] =  (cA[1].code xor 9).toChar()
            cA[4] =  (cA[0].code xor 0).toChar()
            return cA
        }

        fun subscribePrefixChars(): CharArray {
            val cA = CharArray(5)
            cA[3] =  (0xffffa066.toInt() xor 0xffffa046.toInt()).toChar()
            cA[2] =  (cA[3].code xor 0x52).toChar()
            cA[4] =  (cA[3].code xor 0).toChar()
            cA[1] =  (cA[2].code xor 0x1d).toChar()
            cA[0] =  (cA[3].code xor 0x46).toChar()
            return cA
        }

        fun subscribeSeparatorChars(): CharArray {
            val cA = CharArray(3)
            cA[0] =  (0x990 xor 0x9b0).toChar()
            cA[2] =  (cA[0].code xor 0).toChar()
            cA[1] =  (cA[2].code xor 0x5c).toChar()
            return cA
        }
    }

}
