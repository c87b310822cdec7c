/*
 * Shows a call's participant layout inside the web view and moves the current speaker's view into
 * a draggable floating window whenever the web view's UI state and the PiP request call for it.
 * Activity changes switch to a combination of the web view's UI state and the pipRequested flag,
 * which becomes a PiPUiState and then a Display or Hide event. Those events run on the main looper
 * and call enterPipModeFor or resetParticipantLayout, flipping pipActive. Separately, the
 * participant list adds and removes ParticipantViews, and the CallUiApi methods forward bounds,
 * publisher, visibility and speaker changes to the layout. Long-lived subscriptions sit in
 * disposables, while those tied to one floating window sit in pipDisposables; clear tears both
 * down.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import com.ralderel.sdk.core.internal.call.model.CallPublisher
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.call.model.PiPUiState
import com.ralderel.sdk.core.internal.call.model.PiPUiStateEvent
import com.ralderel.sdk.core.internal.call.model.RemoteCallParticipant
import com.ralderel.sdk.core.internal.conversation.ui.DropZoneHandler
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.ui.dragabble.DraggableEvent
import com.ralderel.sdk.core.internal.ui.dragabble.DraggableOverlay
import com.ralderel.sdk.core.internal.ui.dragabble.DraggableUtils
import com.ralderel.sdk.core.internal.ui.minimizable.RalderelAvatarUI
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.ObservableListSubscriber
import com.ralderel.sdk.core.internal.utils.ScreenUtils
import com.ralderel.sdk.core.internal.webview.RalderelWebView
import com.ralderel.sdk.core.internal.webview.WebViewUIState
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor
import com.ralderel.sdk.core.ui.RalderelAnimationData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Every constructor stream is subscribed from init, so updates start flowing as soon as the object
 * exists. participants is not kept as a field: it is subscribed only inside the layout's first
 * posted run. onDragFinished is handed to the drop zone when a drag ends, and
 * onParticipantSelected receives the key of each participant added to the layout.
 */
internal class CallUi(
    private val context: Context,
    private val webView: RalderelWebView,
    private val properties: CallUiProperties,
    participants: Observable<List<RemoteCallParticipant>>,
    private val pipRequested: Observable<Boolean>,
    private val bottomOffsets: Observable<Int>,
    private val subContainerBounds: Observable<CallUiApi.ContainerBounds.SubContainer>,
    private var indicatorClickInterceptor: IndicatorButtonClickInterceptor?,
    private val onPipExpanded: () -> Unit,
    private val onDragFinished: () -> Unit,
    private val onParticipantSelected: (String) -> Unit,
) : CallUiApi {

    /**
     * Six-character label built by an XOR chain seeded at cs[1], with each later character derived
     * from an earlier one. It is used as the tag of the debug log written on activity changes.
     */
    private val debugLabel: String = CharArray(6).let { cs ->
        cs[1] = (0xffffcec7 xor 0xffffcea6).toInt().toChar()
        cs[3] = (cs[1].code xor 0xd).toChar()
        cs[5] = (cs[1].code xor 8).toChar()
        cs[2] = (cs[5].code xor 5).toChar()
        cs[4] = (cs[3].code xor 0x39).toChar()
        cs[0] = (cs[1].code xor 0x22).toChar()
        String(cs).intern()
    }
    /**
     * The class's simple name, used as the tag for participant-stream errors and for the debug
     * line in enterPipModeFor.
     */
    private val logTag = CallUi::class.java.simpleName

    /**
     * Holds the subscriptions made in init. clear() empties it, which disposes them all at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Hot subject with no replay. Bounds pushed by updatePublisherBounds reach the layout only
     * through the subscription made in init.
     */
    private val containerBoundsSubject = PublishSubject.create<CallUiApi.ContainerBounds.Publisher>()

    /**
     * Starts at false and gets true when the web view reports Hidden and false when it reports
     * Visible. The container receives it at creation, so it sees the latest value at once.
     */
    private val pipStateSubject = BehaviorSubject.createDefault(false)

    /**
     * Created eagerly, but it is attached to the web view only in the posted block in init.
     */
    private var participantLayout: MultiParticipantViewLayout? = MultiParticipantViewLayout(context, properties)

    /**
     * Stays null until setupPipContainer runs from the web view's posted block. Until then,
     * onPipClicked returns early and the activity pipeline skips its reset step.
     */
    private var pipContainer: RoundRelativeLayout? = null
    /**
     * Holds only the subscriptions of the current floating window (drag events and delayed
     * position updates). It is cleared on reset, on fade-out with no activity, and in clear().
     */
    private val pipDisposables = CompositeDisposable()
    /**
     * Mirrors the latest pipRequested value seen by the combine. While it is true, onPipClicked
     * skips the fade in/out step.
     */
    private var pipSuppressed = false
    /**
     * Measured once at construction. It is used as the screen size for every drag start, so it
     * does not follow later rotations.
     */
    private val screenSize: Point = ScreenUtils.getScreenSize(context)
    /**
     * True while a participant view is shown in the floating window. It is written only inside
     * mainHandler posts, which keeps the Display and Hide branches ordered with each other.
     */
    private var pipActive = false
    /**
     * Configured in init from the indicator configuration, fed drag events from the overlay, and
     * destroyed in clear().
     */
    private val dropZoneHandler: DropZoneHandler = DropZoneHandler(context, DropZoneHandler.DropContent.CALL)
    /**
     * Emits on each container click. Init delays each emission by 300 ms and then calls
     * onPipClicked on the main thread.
     */
    private val refreshSubject = PublishSubject.create<Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The last person id shown as speaker. setSpeaker ignores repeats of it, and enterPipModeFor
     * resets it to the participant moved into the window.
     */
    private var speakingPersonId: String? = null
    /**
     * False until a Display event is handled and false again after resetParticipantLayout. While
     * false, setSpeaker does nothing.
     */
    private var speakerSelectionEnabled: Boolean = false

    init {
        // Applied before any drag can happen, because the drop zone is first used only after a
        // floating window exists.
        dropZoneHandler.applyConfig(properties.indicatorConfiguration)
        // Deferred to the web view's message queue. Only after it runs does the layout become the
        // web view's sole child and pipContainer exist.
        webView.post {
            // Drops any earlier children so the participant layout is the only view inside the web
            // view.
            webView.removeAllViews()
            webView.addView(participantLayout)
            setupPipContainer()
        }
        // Sub-container bounds are delayed 400 ms and applied on the main thread. Publisher bounds
        // are applied on whatever thread subscribed to updatePublisherBounds' Completable. Clicks
        // are delayed 300 ms before onPipClicked.
        disposables.addAll(
            participantLayout?.let { UiUtil.observeLayout(it, 1L) } ?: Disposable.disposed(),
            subContainerBounds.delay(400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { participantLayout?.updateSubContainerLayout(it.x, it.y, it.width, it.height) },
            containerBoundsSubject.subscribe {
                // No observeOn here, so this call runs on the thread that subscribed to the
                // Completable returned by updatePublisherBounds.
                participantLayout?.setPublisherBounds(it.x, it.y, it.width, it.height)
            },
            refreshSubject.delay(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPipClicked() },
        )
        // Null activities are filtered out. switchMap then drops the previous activity's state
        // stream whenever a new activity arrives, so only the newest activity drives Display and
        // Hide.
        participantLayout?.let { layout ->
            disposables.add(
                ApplicationProviderUtil.getInstance().activityChanges
                    .filter { it != null }
                    .map { it!! }
                    .switchMap { activity: Activity ->
                        if (pipContainer != null) {
                            // Log prefix of 37 characters built by an XOR chain from cs[12]. It is
                            // joined with pipActive, a separator and the activity for the debug
                            // line below.
                            val logPrefix = CharArray(37).let { cs ->
                                cs[12] = (0xffff83a3 xor 0xffff83d3).toInt().toChar()
                                cs[35] = (cs[12].code xor 0x15).toChar()
                                cs[14] = (cs[12].code xor 0x31).toChar()
                                cs[28] = (cs[35].code xor 6).toChar()
                                cs[1] = (cs[12].code xor 0x19).toChar()
                                cs[0] = (cs[1].code xor 0x39).toChar()
                                cs[16] = (cs[28].code xor 0x17).toChar()
                                cs[9] = (cs[0].code xor 0x38).toChar()
                                cs[30] = (cs[1].code xor 0xc).toChar()
                                cs[25] = (cs[30].code xor 0).toChar()
                                cs[26] = (cs[12].code xor 0x13).toChar()
                                cs[18] = (cs[14].code xor 0x37).toChar()
                                cs[15] = (cs[26].code xor 0).toChar()
                                cs[32] = (cs[35].code xor 0x11).toChar()
                                cs[17] = (cs[14].code xor 0x28).toChar()
                                cs[20] = (cs[25].code xor 0x11).toChar()
                                cs[31] = (cs[28].code xor 0x30).toChar()
                                cs[22] = (cs[14].code xor 0xd).toChar()
                                cs[34] = (cs[30].code xor 0x11).toChar()
                                cs[3] = (cs[9].code xor 0x48).toChar()
                                cs[5] = (cs[35].code xor 0x12).toChar()
                                cs[4] = (cs[31].code xor 0x20).toChar()
                                cs[24] = (cs[28].code xor 5).toChar()
                                cs[13] = (cs[34].code xor 0x54).toChar()
                                cs[27] = (cs[34].code xor 0xd).toChar()
                                cs[36] = (cs[15].code xor 0x43).toChar()
                                cs[33] = (cs[16].code xor 0x15).toChar()
                                cs[6] = (cs[16].code xor 0x1d).toChar()
                                cs[23] = (cs[33].code xor 8).toChar()
                                cs[29] = (cs[12].code xor 0x1c).toChar()
                                cs[7] = (cs[13].code xor 0x54).toChar()
                                cs[21] = (cs[27].code xor 0).toChar()
                                cs[2] = (cs[17].code xor 0x39).toChar()
                                cs[8] = (cs[30].code xor 6).toChar()
                                cs[11] = (cs[25].code xor 4).toChar()
                                cs[10] = (cs[2].code xor 0x1d).toChar()
                                cs[19] = (cs[27].code xor 0x10).toChar()
                                String(cs).intern()
                            }
                            // Four-character separator built the same way from cs[3], placed
                            // between the pipActive flag and the activity in the log line.
                            val logSeparator = CharArray(4).let { cs ->
                                cs[3] = (0xffff80c5 xor 0xffff80e5).toInt().toChar()
                                cs[1] = (cs[3].code xor 0x4f).toChar()
                                cs[2] = (cs[1].code xor 1).toChar()
                                cs[0] = (cs[2].code xor 0x4e).toChar()
                                String(cs).intern()
                            }
                            Logger.debug(debugLabel, logPrefix + pipActive + logSeparator + activity)
                            // Removes a floating window left over from the previous activity.
                            // pipActive is checked when the post runs, not when it is queued.
                            mainHandler.post {
                                if (pipActive) {
                                    resetParticipantLayout(layout)
                                    pipActive = false
                                }
                            }
                        }
                        // Captures this activity so each Display event carries the activity its
                        // window must be added to.
                        combineJsCallUIStateAndWebviewState(layout, activity)
                    }
                    .switchMap { state ->
                        when (state) {
                            is PiPUiState.ShouldHide -> Observable.just<PiPUiStateEvent>(PiPUiStateEvent.Hide)
                            is PiPUiState.ShouldDisplay -> state.participantActivityUpdates
                                .map<PiPUiStateEvent> { PiPUiStateEvent.Display(it) }
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        mainHandler.post {
                            // Re-posted even though events already arrive on the main thread. This
                            // defers each event to a later looper turn, after any reset queued by
                            // the activity switch.
                            when (event) {
                                is PiPUiStateEvent.Display -> {
                                    // Enters only when no floating window is active and the
                                    // container is not attached. `!= true` treats a still-null
                                    // container as detached.
                                    if (!pipActive && pipContainer?.isAttachedToWindow != true) {
                                        // The pair's second element is the activity captured in
                                        // combineJsCallUIStateAndWebviewState. The first element
                                        // is the speaking view.
                                        val participantActivity: Activity = event.participantActivity.second
                                        // Set before the window is built, so setSpeaker calls made
                                        // right after Display are already honoured.
                                        speakerSelectionEnabled = true
                                        val messagePrefix = CharArray(12).let { cs ->
                                            cs[9] = (0xfffff4df xor 0xfffff4b0).toInt().toChar()
                                            cs[6] = (cs[9].code xor 0xb).toChar()
                                            cs[11] = (cs[6].code xor 0x44).toChar()
                                            cs[0] = (cs[11].code xor 0x70).toChar()
                                            cs[1] = (cs[11].code xor 0x49).toChar()
                                            cs[4] = (cs[0].code xor 0x3d).toChar()
                                            cs[8] = (cs[0].code xor 0x70).toChar()
                                            cs[7] = (cs[0].code xor 0x35).toChar()
                                            cs[3] = (cs[7].code xor 0x45).toChar()
                                            cs[5] = (cs[11].code xor 0x4f).toChar()
                                            cs[10] = (cs[4].code xor 3).toChar()
                                            cs[2] = (cs[1].code xor 0x39).toChar()
                                            String(cs).intern()
                                        }
                                        val messageSeparator =
                                            String(charArrayOf((0xfffff95d xor 0xfffff97d).toInt().toChar())).intern()
                                        StringBuilder().append(messagePrefix).append(participantActivity)
                                            .append(messageSeparator).append(pipActive)
                                        // Hides the full layout first, because its speaking view
                                        // is about to be pulled out into the floating window.
                                        layout.setVisibility(View.GONE)
                                        if (!pipActive) {
                                            // pipActive is set only after enterPipModeFor returns.
                                            // unpinAll then runs on the layout the view was taken
                                            // from.
                                            enterPipModeFor(event.participantActivity.first, participantActivity)
                                            pipActive = true
                                            layout.unpinAll()
                                        }
                                    }
                                }

                                is PiPUiStateEvent.Hide -> {
                                    // A Hide with no active window is ignored, so repeated Hide
                                    // events do not remove the container twice.
                                    if (pipActive) {
                                        resetParticipantLayout(layout)
                                        pipActive = false
                                    }
                                }
                            }
                        }

                    }
            )
        }
        // Observe participants and update the participant layout
        participantLayout?.let { layout ->
            layout.post {
                // Built with a key selector and two callbacks. The first builds a ParticipantView
                // for a participant and reports its key. The second removes the given item from
                // the layout.
                val localTracksSubscriber = ObservableListSubscriber<RemoteCallParticipant, String>(
                    RemoteCallParticipant::key,
                    { items, participant ->
                        val participantName = participant.participantInfo.displayName
                        val participantKey = participant.key
                        val messagePrefix = CharArray(6).let { cs ->
                            cs[4] = (0xffffd2e4 xor 0xffffd280).toInt().toChar()
                            cs[3] = (cs[4].code xor 1).toChar()
                            cs[2] = (cs[3].code xor 1).toChar()
                            cs[1] = (cs[4].code xor 0).toChar()
                            cs[5] = (cs[1].code xor 0x44).toChar()
                            cs[0] = (cs[1].code xor 5).toChar()
                            String(cs).intern()
                        }
                        val messageSeparator = String(charArrayOf((0x6df0 xor 0x6dd0).toChar())).intern()
                        StringBuilder().append(messagePrefix).append(participantName)
                            .append(messageSeparator).append(participantKey)
                        // Each new view shares the same CallUiProperties as the layout.
                        layout.addParticipant(ParticipantView(context, participant, properties))
                        // Called once for every participant this callback adds, after its view is
                        // in the layout.
                        onParticipantSelected(participant.key)
                    },
                    { layout.removeParticipant(it) },
                )

                // Subscribed only once the layout's post runs. Stream errors are logged with the
                // error message, and there is no retry, so a failed stream stops updating the
                // layout.
                disposables.add(
                    participants
                        .subscribe(localTracksSubscriber::onItems) { Logger.error(logTag, it.message.toString()) })
            }
        }
    }

    /**
     * Maps the web view's UI state and the PiP request into a PiPUiState, and pushes the matching
     * true or false value to pipStateSubject as a side effect.
     */
    private fun combineJsCallUIStateAndWebviewState(
        layout: MultiParticipantViewLayout,
        activity: Activity
    ): Observable<PiPUiState> {
        // combineLatest emits only after both sources have emitted at least once. After that it
        // emits on every change of either source.
        return Observable.combineLatest(
            webView.onUiStateChanged,
            pipRequested
        ) { uiState, shouldShowPip ->
            pipSuppressed = shouldShowPip
            // A cold mapping of the speaking-view stream. It is not subscribed here, only later by
            // the switchMap that handles ShouldDisplay.
            val pListWithActivity = layout.speakingView.map { it to activity }
            // Example: Hidden → Display, whatever the request value; Visible with a request of
            // true → Hide; Visible with a request of false → Display.
            return@combineLatest when (uiState) {
                is WebViewUIState.Hidden -> {
                    pipStateSubject.onNext(true)
                    PiPUiState.ShouldDisplay(pListWithActivity)
                }

                is WebViewUIState.Visible -> {
                    // The container receives false whenever the web view is visible, even in the
                    // branch that still displays the floating window.
                    pipStateSubject.onNext(false)
                    if (shouldShowPip) {
                        PiPUiState.ShouldHide
                    } else {
                        PiPUiState.ShouldDisplay(pListWithActivity)
                    }
                }
            }
        }
    }

    /**
     * Runs 300 ms after a container click, on the main thread.
     */
    private fun onPipClicked() {
        // Does nothing before setupPipContainer has run.
        val r = pipContainer ?: return
        // In modal mode, the container's size, position and the web view's latest draw cache feed
        // the opening animation. Without a current activity, no modal is opened.
        if (webView.modalEnabled) {
            ApplicationProviderUtil.getInstance().currentActivity?.let {
                val animationData = RalderelAnimationData(
                    r.width,
                    r.height,
                    r.x.toInt(),
                    r.y.toInt(),
                    properties.backgroundColor,
                    webView.latestDrawCacheValue
                )
                webView.openModal(it, animationData)
            }
        } else {
            // When modal mode is off, the UI-open request goes through ApiObservable instead.
            ApiObservable.requestUiOpen(true)
        }
        // With an activity present the container fades in. Without one, PiP subscriptions are
        // dropped and the container fades out and leaves the window.
        if (!pipSuppressed) {
            if (ApplicationProviderUtil.getInstance().currentActivity != null) {
                with(UiUtil) { r.fadeIn() }
            } else {
                pipDisposables.clear()
                // Posted so the fade starts on the container's own queue after the current frame.
                r.post {
                    with(UiUtil) { r.fadeOut { r.removeFromWindow() } }
                }
            }
        }
    }

    /**
     * Called once, from init's web view post.
     */
    private fun setupPipContainer() {
        // The container shares pipStateSubject, bottomOffsets and the properties, so it can react
        // to web view visibility and bottom offsets by itself.
        pipContainer = RoundRelativeLayout(context, pipStateSubject, bottomOffsets, properties).apply {
            // Twelve-character view tag built by an XOR chain seeded at cs[3].
            tag = CharArray(12).let { cs ->
                cs[3] = (0xffffa480 xor 0xffffa4ec).toInt().toChar()
                cs[11] = (cs[3].code xor 0x1b).toChar()
                cs[2] = (cs[3].code xor 0xe).toChar()
                cs[5] = (cs[11].code xor 0x27).toChar()
                cs[1] = (cs[5].code xor 0x3e).toChar()
                cs[0] = (cs[1].code xor 0x3b).toChar()
                cs[6] = (cs[2].code xor 0xb).toChar()
                cs[7] = (cs[5].code xor 0).toChar()
                cs[8] = (cs[11].code xor 0x21).toChar()
                cs[4] = (cs[6].code xor 0x1c).toChar()
                cs[10] = (cs[5].code xor 0x35).toChar()
                cs[9] = (cs[3].code xor 5).toChar()
                String(cs).intern()
            }
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A click plays the click animation before emitting, and refreshSubject adds 300 ms
            // more before onPipClicked.
            setOnClickListener {
                with(UiUtil) { this@apply.animateClick { refreshSubject.onNext(Unit) } }
            }
        }
    }

    // region CallUiApi methods
    override fun updatePublisherBounds(x: Float, y: Float, width: Float, height: Float): Completable {
        // Lazy: nothing is sent until the Completable is subscribed, and each subscription sends
        // one Publisher bounds value to the layout.
        return Completable.fromAction {
            containerBoundsSubject.onNext(
                CallUiApi.ContainerBounds.Publisher(
                    x,
                    y,
                    width,
                    height
                )
            )
        }
    }

    override fun setVisible(visible: Boolean) {
        // Seventeen-character text built by an XOR chain seeded at cs[2] and followed by the
        // visible flag.
        val messagePrefix = CharArray(17).let { cs ->
            cs[2] = (0xffffb2e2 xor 0xffffb28d).toInt().toChar()
            cs[15] = (cs[2].code xor 0x1c).toChar()
            cs[9] = (cs[15].code xor 0x20).toChar()
            cs[8] = (cs[9].code xor 0x3c).toChar()
            cs[3] = (cs[2].code xor 0x18).toChar()
            cs[5] = (cs[3].code xor 0x1e).toChar()
            cs[16] = (cs[8].code xor 0x4f).toChar()
            cs[4] = (cs[16].code xor 0x76).toChar()
            cs[14] = (cs[9].code xor 0x3e).toChar()
            cs[13] = (cs[16].code xor 0x41).toChar()
            cs[6] = (cs[2].code xor 0xb).toChar()
            cs[12] = (cs[2].code xor 0xa).toChar()
            cs[10] = (cs[8].code xor 0x1b).toChar()
            cs[7] = (cs[8].code xor 0xa).toChar()
            cs[11] = (cs[10].code xor 6).toChar()
            cs[1] = (cs[12].code xor 0xd).toChar()
            cs[0] = (cs[1].code xor 0x1b).toChar()
            String(cs).intern()
        }
        StringBuilder().append(messagePrefix).append(visible)
        // Safe-call: does nothing if the layout is null.
        participantLayout?.setContainersVisible(visible)
    }

    override fun setPublisher(callPublisher: CallPublisher) {
        val publisherName = callPublisher.name
        val messagePrefix = CharArray(6).let { cs ->
            cs[5] = (0xffffefc3 xor 0xffffefe3).toInt().toChar()
            cs[3] = (cs[5].code xor 0x45).toChar()
            cs[4] = (cs[5].code xor 0x44).toChar()
            cs[2] = (cs[4].code xor 0).toChar()
            cs[1] = (cs[3].code xor 1).toChar()
            cs[0] = (cs[4].code xor 5).toChar()
            String(cs).intern()
        }
        StringBuilder().append(messagePrefix).append(publisherName)
        // The publisher object goes to the layout as is; only its name is read here.
        participantLayout?.setCallPublisher(callPublisher)
    }

    /**
     * Example: with selection enabled and speaker "a" shown, a call with "b" switches it, while a
     * second call with "b" is ignored.
     */
    override fun setSpeaker(personId: String) {
        if (speakerSelectionEnabled && personId != speakingPersonId) {
            speakingPersonId = personId
            // If no container exists, speakingPersonId still changes but setSpeaking is never
            // called, so a later call with the same id stays ignored.
            pipContainer?.let {
                // Wraps the layout change in a 200 ms change animation on the container.
                UiUtil.animateChange(it, 200) {
                    participantLayout?.setSpeaking(personId)
                }
            }
        }
    }

    /**
     * Tear-down order is container, layout, subscriptions, then drop zone. An exception stops the
     * remaining steps, and it is logged.
     */
    override fun clear() {
        try {
            pipContainer?.let {
                it.release()
                // Window removal is posted to the container's queue, so it runs after release()
                // returns.
                it.post { it.removeFromWindow() }
            }
            participantLayout?.release()
            // CompositeDisposable.clear disposes every subscription but leaves the composite
            // usable.
            disposables.clear()
            pipDisposables.clear()
            dropZoneHandler.destroy()
        } catch (e: Exception) {
            // Six-character error tag built by an XOR chain from cs[1].
            val errorTag = CharArray(6).let { cs ->
                cs[1] = (0x30d7 xor 0x30b6).toChar()
                cs[4] = (cs[1].code xor 0x34).toChar()
                cs[2] = (cs[1].code xor 0xd).toChar()
                cs[3] = (cs[2].code xor 0).toChar()
                cs[0] = (cs[2].code xor 0x2f).toChar()
                cs[5] = (cs[0].code xor 0x2a).toChar()
                String(cs).intern()
            }
            Logger.error(errorTag, e.message.toString())
        }
    }
    // endregion CallUiApi methods


    // region Helpers

    private fun didReplaceParticipant(view: ParticipantView): Boolean {
        // Returns true without changing anything when there is no container. It returns false when
        // the container is empty or already shows this person. Otherwise it moves the view into
        // the container and returns true.
        val r = pipContainer
        if (r != null) {
            if (r.childCount == 0) {
                return false
            }
            val childAt = r.getChildAt(0)
            // Assumes the container's first child is a ParticipantView; the cast throws otherwise.
            if ((childAt as ParticipantView).personId == view.personId) {
                return false
            }
            // A view can have only one parent, so it is detached before addView.
            val parent: ViewParent? = view.parent
            val group = parent as? ViewGroup
            group?.removeView(view)
            view.alpha = 1.0f
            view.visibility = View.VISIBLE
            // Reuses the container's params, so the view fills the same space, and it is resized
            // to the container's current size below.
            view.layoutParams = r.layoutParams
            r.addView(view)
            view.setBackgroundColor(properties.pipBackgroundColor)
            view.resize(r.width, r.height, true)
            with(UiUtil) { r.fadeIn {} }
        }
        return true
    }

    /**
     * Moves the given participant view into the container and shows the container as a draggable
     * window in the activity's WindowManager. When a different participant can be swapped in, it
     * stops after the swap.
     */
    private fun enterPipModeFor(view: ParticipantView, activity: Activity) {
        // Recorded first, so setSpeaker calls for this same person are ignored afterwards.
        speakingPersonId = view.participant.participantInfo.id
        val participantName = view.participant.participantInfo.displayName
        // Builds text from the participant name and the activity, using two key-based character
        // helpers.
        StringBuilder().append(String(enterPipMessagePrefix((52 - 83880378) xor 0xc52ffa99.toInt())).intern())
            .append(participantName)
            .append(String(enterPipMessageSeparator(2035176891 - -13570427 + 122)).intern())
            .append(activity)
        val indicatorSize = properties.indicatorConfiguration.size
        // Indicator size resolved for this activity from the configured size.
        val size = UiUtil.getIndicatorSize(activity, indicatorSize)
        // Nothing happens if setupPipContainer has not run yet.
        pipContainer?.let { container ->
            if (container.isAttachedToWindow && didReplaceParticipant(view)) {
                val replacedName = view.participant.participantInfo.displayName
                StringBuilder().append(
                    String(replacedParticipantMessagePrefix((-75 - 1087963834) xor 0xaae8c201.toInt())).intern()
                ).append(replacedName)
                return
            }
            // A faded view is brought back to full opacity, and its participant is told it is no
            // longer faded.
            if (view.alpha < 1.0f) {
                view.alpha = 1.0f
                view.participant.setFaded(false)
            }
            view.visibility = View.VISIBLE
            Logger.debug(logTag, String(enterPipLogMessage(871706851 - 542342505 - 103)).intern())
            // The view must leave the layout before it can be added to the container below.
            UiUtil.removeFromParent(view)
            // The returned system service is cast to WindowManager. All window calls below use
            // this activity's manager.
            val manager = activity.getSystemService(
                String(systemServiceName(814239119 + 233888590 + 111)).intern()
            ) as WindowManager
            val width = size.width
            // Padding is added to each dimension. Example: a 56×56 indicator with padding 8 gives
            // a 64×64 window.
            val windowWidth = properties.indicatorConfiguration.padding + width
            val height = size.height
            val windowHeight = properties.indicatorConfiguration.padding + height
            // The last three numbers are passed positionally as the constructor's type, flags and
            // pixel-format arguments.
            val params = WindowManager.LayoutParams(windowWidth, windowHeight, 1000, 520, -3)
            // The callback updates the window layout only while the container is attached, since
            // WindowManager rejects updates for views it does not hold.
            val overlay: DraggableOverlay = DraggableUtils.createOverlay(
                container,
                size,
                { updatedParams ->
                    if (container.isAttachedToWindow) {
                        manager.updateViewLayout(container, updatedParams)
                    }
                },
                params,
                true,
                true,
                true
            )
            container.visibility = View.VISIBLE
            // Detaches a container that is still in a window, because adding an already added view
            // to WindowManager throws.
            if (container.isAttachedToWindow) {
                container.removeFromWindow()
            }
            container.animate().alpha(1.0f).setDuration(200L).start()
            // Added with the overlay's params, which the drag callbacks later update.
            manager.addView(container, overlay.layoutParams)
            view.layoutParams = container.layoutParams
            // Display size, together with the configured corner and offsets, sets the window's
            // first position.
            val point = ScreenUtils.getDisplaySize(view.context)
            val x = point.x
            val y = point.y
            val displaySize = Size(x, y)
            view.setBackgroundColor(properties.pipBackgroundColor)
            val config = properties.indicatorConfiguration
            RalderelAvatarUI.applyInitialPosition(
                overlay.layoutParams,
                manager,
                container,
                size,
                displaySize,
                config.initialCorner,
                config.horizontalOffset,
                config.verticalOffset
            )
            // The view takes the indicator size, not the padded window size.
            view.resize(size.width, size.height, true)
            with(UiUtil) { container.fadeIn() }
            // The view is added after the window exists and has been positioned.
            container.addView(view)
            // Drag events drive the drop zone. Position updates are applied 200 ms late on the
            // main thread, and only while the container is still attached.
            pipDisposables.addAll(
                overlay.events.subscribe { event ->
                    if (event is DraggableEvent.WithRelativeData) {
                        if (event is DraggableEvent.WithRelativeData.DragEnded) {
                            dropZoneHandler.onDragEnded(activity, onDragFinished)
                        } else if (event is DraggableEvent.WithRelativeData.DragStarted) {
                            dropZoneHandler.onDragStarted(screenSize, event)
                        } else if (event is DraggableEvent.WithRelativeData.Dragging) {
                            // Passes the container and 0.13f with each Dragging event.
                            dropZoneHandler.onDragging(activity, container, event, 0.13f)
                        }
                    }
                },
                overlay.positionUpdates.delay(200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (container.isAttachedToWindow) {
                            manager.updateViewLayout(container, overlay.layoutParams)
                        }
                    }
            )
        }
    }

    /**
     * Undoes enterPipModeFor. It disables speaker selection, removes the window, drops its
     * subscriptions, shows the layout again and returns the speaking view with the normal
     * background.
     */
    private fun resetParticipantLayout(
        layout: MultiParticipantViewLayout
    ) {
        speakerSelectionEnabled = false
        // Safe-call: a container never created is skipped.
        pipContainer?.removeFromWindow()
        pipDisposables.clear()
        layout.visibility = View.VISIBLE
        val speakingViewValue = layout.speakingViewValue
        // Only a speaking view that exists is restored, because enterPipModeFor had changed its
        // background to the PiP color.
        if (speakingViewValue != null) {
            speakingViewValue.setBackgroundColor(layout.callUiProperties.backgroundColor)
            layout.restoreView(speakingViewValue)
        }
    }

    // The following build encoded texts from the given key.

    private fun enterPipMessageSeparator(key: Int): CharArray {
        // Two characters from the key. The second is the first XOR 0, so both are equal.
        val cs = CharArray(2)
        cs[0] = (0x6790 xor key).toChar()
        cs[1] = (cs[0].code xor 0).toChar()
        return cs
    }

    private fun enterPipMessagePrefix(key: Int): CharArray {
        // Twenty-two characters. Only cs[15] uses the key, and every other character is derived
        // from ones already set.
        val cs = CharArray(22)
        cs[15] = (0xffffec87.toInt() xor key).toChar()
        cs[4] = (cs[15].code xor 0x16).toChar()
        cs[7] = (cs[4].code xor 0x15).toChar()
        cs[9] = (cs[4].code xor 0x22).toChar()
        cs[16] = (cs[15].code xor 1).toChar()
        cs[3] = (cs[15].code xor 1).toChar()
        cs[5] = (cs[9].code xor 0x39).toChar()
        cs[20] = (cs[9].code xor 0x22).toChar()
        cs[18] = (cs[20].code xor 0x14).toChar()
        cs[0] = (cs[16].code xor 0x20).toChar()
        cs[8] = (cs[7].code xor 0x47).toChar()
        cs[11] = (cs[18].code xor 0x36).toChar()
        cs[19] = (cs[9].code xor 0x3f).toChar()
        cs[14] = (cs[4].code xor 0x1d).toChar()
        cs[21] = (cs[11].code xor 0x70).toChar()
        cs[1] = (cs[5].code xor 7).toChar()
        cs[17] = (cs[21].code xor 0).toChar()
        cs[13] = (cs[4].code xor 0x1f).toChar()
        cs[12] = (cs[15].code xor 0x44).toChar()
        cs[6] = (cs[7].code xor 9).toChar()
        cs[10] = (cs[9].code xor 0x19).toChar()
        cs[2] = (cs[9].code xor 0x24).toChar()
        return cs
    }

    private fun enterPipLogMessage(key: Int): CharArray {
        // Eighteen characters seeded at cs[17] from the key, each later character XORed from an
        // earlier one.
        val cs = CharArray(18)
        cs[17] = (0xffffb376.toInt() xor key).toChar()
        cs[9] = (cs[17].code xor 0x17).toChar()
        cs[14] = (cs[17].code xor 8).toChar()
        cs[3] = (cs[14].code xor 1).toChar()
        cs[1] = (cs[14].code xor 4).toChar()
        cs[6] = (cs[14].code xor 3).toChar()
        cs[5] = (cs[17].code xor 0).toChar()
        cs[11] = (cs[9].code xor 2).toChar()
        cs[16] = (cs[1].code xor 0xd).toChar()
        cs[4] = (cs[9].code xor 0x52).toChar()
        cs[2] = (cs[11].code xor 0x1c).toChar()
        cs[8] = (cs[14].code xor 8).toChar()
        cs[13] = (cs[5].code xor 0x15).toChar()
        cs[7] = (cs[13].code xor 4).toChar()
        cs[10] = (cs[3].code xor 0x4c).toChar()
        cs[0] = (cs[11].code xor 0x27).toChar()
        cs[15] = (cs[10].code xor 0x4f).toChar()
        cs[12] = (cs[13].code xor 0x19).toChar()
        return cs
    }

    private fun systemServiceName(key: Int): CharArray {
        // Six characters seeded at cs[4] from the key. The result names the system service
        // requested in enterPipModeFor.
        val cs = CharArray(6)
        cs[4] = (0x2923 xor key).toChar()
        cs[0] = (cs[4].code xor 0x18).toChar()
        cs[3] = (cs[0].code xor 0x13).toChar()
        cs[2] = (cs[0].code xor 0x19).toChar()
        cs[5] = (cs[3].code xor 0x13).toChar()
        cs[1] = (cs[5].code xor 0x1e).toChar()
        return cs
    }

    private fun replacedParticipantMessagePrefix(key: Int): CharArray {
        // Twenty-nine characters seeded at cs[17] from the key. Every other index is filled from
        // already-set characters.
        val cs = CharArray(29)
        cs[17] = (0x3eb3 xor key).toChar()
        cs[21] = (cs[17].code xor 0x26).toChar()
        cs[6] = (cs[17].code xor 0x69).toChar()
        cs[25] = (cs[17].code xor 0x2f).toChar()
        cs[4] = (cs[25].code xor 9).toChar()
        cs[8] = (cs[4].code xor 1).toChar()
        cs[28] = (cs[4].code xor 0x4f).toChar()
        cs[22] = (cs[17].code xor 0x2d).toChar()
        cs[7] = (cs[4].code xor 0xa).toChar()
        cs[5] = (cs[22].code xor 2).toChar()
        cs[11] = (cs[5].code xor 0x14).toChar()
        cs[18] = (cs[17].code xor 0x19).toChar()
        cs[24] = (cs[7].code xor 0x45).toChar()
        cs[15] = (cs[24].code xor 0).toChar()
        cs[12] = (cs[22].code xor 0xd).toChar()
        cs[20] = (cs[18].code xor 0x3d).toChar()
        cs[27] = (cs[22].code xor 0x16).toChar()
        cs[13] = (cs[5].code xor 8).toChar()
        cs[16] = (cs[15].code xor 0x70).toChar()
        cs[2] = (cs[16].code xor 0x24).toChar()
        cs[1] = (cs[27].code xor 7).toChar()
        cs[26] = (cs[13].code xor 1).toChar()
        cs[0] = (cs[7].code xor 0x2a).toChar()
        cs[10] = (cs[5].code xor 3).toChar()
        cs[3] = (cs[1].code xor 0x55).toChar()
        cs[19] = (cs[24].code xor 0).toChar()
        cs[14] = (cs[8].code xor 9).toChar()
        cs[9] = (cs[16].code xor 0x24).toChar()
        cs[23] = (cs[6].code xor 0x45).toChar()
        return cs
    }

    // endregion Helpers
}
