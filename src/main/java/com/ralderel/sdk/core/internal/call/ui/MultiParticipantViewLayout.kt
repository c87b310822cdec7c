/*
 * Arranges remote participant video views and a local publisher preview inside one RelativeLayout
 * for a call screen. Each participant view is kept in subContainer and paired in
 * participantElements with a VideoLayoutElement. Adding, removing, pinning or resizing pushes an
 * empty Optional into layoutRequests, whose subscription calls onParticipantsChanged; that
 * computes bounds through VideoElementLayoutingUtil and animates every view into place. The
 * publisher preview sits in publisherContainer, is shown or hidden from the publisher's
 * videoEnabled stream, and gets its size from setPublisherBounds. Most view changes are posted to
 * the UI thread, and clearAll removes the listener and subscriptions and then detaches the
 * children and the layout itself.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.animation.doOnEnd
import androidx.core.view.children
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.call.model.Bounds
import com.ralderel.sdk.core.internal.call.model.CallPublisher
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.call.model.Size
import com.ralderel.sdk.core.internal.call.model.VideoLayoutElement
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import android.annotation.SuppressLint

internal open class MultiParticipantViewLayout(context: Context, var callUiProperties: CallUiProperties) :
    RelativeLayout(context) {
    /**
     * Keys and values are read by position in layoutParticipants, so the i-th computed bound must
     * match both the i-th value and the i-th key. An unmodified HashMap iterates its keys and its
     * values in the same order, which keeps that pairing consistent.
     */
    private val participantElements = HashMap<ParticipantView, VideoLayoutElement>()
    /**
     * Every emission asks for a re-layout. The payload is always Optional.empty() and carries no
     * data.
     */
    private val layoutRequests = PublishSubject.create<Optional<Void>>()
    /**
     * Starts false and is set to "more than one element" after each subContainer layout change and
     * each layout pass. Every added participant view receives it through setCanPinObservable.
     */
    private val hasMultipleParticipants = BehaviorSubject.createDefault(false)
    /**
     * Holds the fade-in of the whole layout from the latest layout pass, so the next pass can
     * cancel it before starting its own.
     */
    var valueAnimator: ValueAnimator? = null
    private val disposables = CompositeDisposable()
    private lateinit var subContainer: RelativeLayout
    private lateinit var publisherContainer: FrameLayout
    private var callPublisher: CallPublisher? = null
    /**
     * Holds the per-participant bounds animators from the latest pass. They start when the fade-in
     * ends and are cancelled by the next pass.
     */
    private var animatorSet: AnimatorSet? = null
    private lateinit var publisherStatus: ComposeView
    /**
     * Stays null until updateLayoutOptions first runs. If it is still null, layoutParticipants
     * builds it from this layout's own size.
     */
    private var layoutOptions: VideoContainerLayoutOptions? = null
    /**
     * Kept in a field so the previous subscription can be passed to disposables before a
     * replacement is built for the new participant set.
     */
    private var globalStatusDisposable: Disposable = Disposable.r()
    private var pinStateDisposable: Disposable = Disposable.r()

    /**
     * Holds the current speaking or pinned participant view. The first added participant,
     * setSpeaking, pin selection and removal all publish into it.
     */
    private val speakingViewSubject = BehaviorSubject.create<ParticipantView>()
    private val speakingViewObservable: Observable<ParticipantView> = speakingViewSubject.K()
    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    /**
     * Shared state that setPublisherStatusIndicator reads when it composes the publisher status
     * overlay.
     */
    private var publisherStatusState = PublisherStatusIndicatorState()

    init {
        inflate(context, R.layout.multi_video_layout, this)
        keepScreenOn = true
        // The layout starts hidden. It becomes visible once a publisher is set or the combined
        // video status reports that every stream is enabled.
        visibility = GONE
        publisherContainer = findViewById(R.id.publisher_container)
        subContainer = findViewById(R.id.sub_container)
        subContainer.visibility = GONE
        observeSubContainerLayout(subContainer)
        publisherStatus = findViewById(R.id.publisher_status)
        // The layout pipeline gets a 300 ms value and a predicate that is false while any
        // participant view sits inside a RoundRelativeLayout, so requests made in round-layout
        // mode do not trigger the grid re-layout. Errors are only logged.
        disposables.addAll(layoutRequests
            .k(300L, TimeUnit.MILLISECONDS)
            .B { !participantElements.keys.isInRoundLayout() }
            .c0({
                onParticipantsChanged()
            }, { throwable -> Logger.warn(TAG, throwable.toString()) })
            , ApplicationProviderUtil.applicationStateProvider.currentActivity()
                .B { it.isPresent }
                .M { it.get() }
                .e(ComponentActivity::class.java)
                .b0 { componentActivity: ComponentActivity ->
                    ViewTreeLifecycleOwner.set(
                        this,
                        componentActivity
                    )
                    // The activity is set as lifecycle owner and saved-state owner for this view
                    // tree. The ComposeView children, such as publisherStatus, need both of these
                    // to compose.
                    ViewTreeSavedStateRegistryOwner.set(this, componentActivity)
                }
        )
    }

    /**
     * Registers a participant view and moves it into subContainer. When a view with the same
     * personId is already present, no new element is created, but the view is still attached. A
     * new element starts at this layout's current width and height, which is 0 before the first
     * measure.
     */
    fun addVideoElement(participantView: ParticipantView) {
        participantView.setCanPinObservable(hasMultipleParticipants.K())
        if (participantElements.keys.none { participantViewElement ->
                participantViewElement.personId == participantView.personId
            }) {
            participantElements[participantView] =
                VideoLayoutElement(Size(width, height), false, participantView.personId)
        }
        // Detaches the view from a round layout synchronously, so it no longer sits there before
        // the posted move runs.
        if (participantView.parent != null && participantView.parent is RoundRelativeLayout) {
            (participantView.parent as ViewGroup).removeView(participantView)
        }
        // The move and the layout request run later on the UI thread. The view is removed from any
        // parent first because addView throws IllegalStateException for a view that already has
        // one.
        subContainer.post {
            UiUtil.removeFromParent(participantView)
            subContainer.addView(participantView)
            layoutRequests.onNext(Optional.empty())
        }
        // Both subscriptions are rebuilt because the set of participant streams has changed.
        subscribeGlobalVideoStatus()
        subscribePinState()
        if (!speakingViewSubject.u0()) {
            speakingViewSubject.onNext(participantView)
        }
    }

    /**
     * The global-layout listener removes itself after its first callback, so the layout options
     * are built once from publisherContainer's first measured size.
     */
    fun setCallPublisher(callPublisher: CallPublisher) {
        this.callPublisher = callPublisher
        post {
            callPublisher.run {
                publisherContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                    OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        updateLayoutOptions(
                            publisherContainer.width.toFloat(),
                            publisherContainer.height.toFloat()
                        )
                        publisherContainer.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
                // The widget is stored synchronously further down, before this posted block runs,
                // so it is already set by the time its bar colour is applied.
                publisherStatusState.audioLevelWidget.value?.setAudioBarColor(callUiProperties.backgroundColor)
                visibility = VISIBLE
            }
        }
        val audioLevelWidget = AudioLevelIndicatorWidget(context)
        publisherStatusState.audioLevelWidget.value = audioLevelWidget
        // the publisher container is only shown while the publisher's video is active
        disposables.addAll(
            audioLevelWidget.observeAudioLevel(callPublisher.audioLevel()),
            callPublisher.videoEnabled()
                .R(AndroidSchedulers.mainThread())
                .b0 { value ->
                    publisherContainer.visibility =
                        if (value) VISIBLE else GONE
                })
        // Rebuilt so that the publisher's videoEnabled stream joins the combined status.
        subscribeGlobalVideoStatus()
    }

    /**
     * Builds one status stream from each participant's videoEnabled plus the publisher's, if one
     * is set. The combiner gets the latest values as an array and yields true only when none is
     * false. For example, two participants with video on and the publisher's video off give false,
     * and the whole layout is hidden.
     */
    private fun subscribeGlobalVideoStatus() {
        disposables.a(globalStatusDisposable)
        globalStatusDisposable = Observable.g(
            participantElements.keys.map { it.participant.videoEnabled() }
                .plus(listOfNotNull(callPublisher?.videoEnabled()))
        ) { array -> array.none { it == false } }
            .q()
            .b0 { value ->
                postVisibility(
                    value
                )
            }
        disposables.b(globalStatusDisposable)
    }

    /**
     * Hiding sets only this layout to GONE and leaves subContainer alone, so a later true value
     * shows both again.
     */
    private fun postVisibility(value: Boolean) {
        post {
            if (value) {
                visibility = VISIBLE
                subContainer.visibility = View.VISIBLE
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * Collects the pinObserver of every current participant into one stream. Each Pair of (pinned,
     * personId) goes to setPinnedParticipant, and errors are only logged.
     */
    private fun subscribePinState() {
        disposables.a(pinStateDisposable)
        val stateObservables = participantElements.map { it.key.pinObserver }
        pinStateDisposable = Observable.P(stateObservables)
            .c0({ value: Pair<Boolean, String> -> setPinnedParticipant(value) },
                { throwable -> Logger.warn(TAG, throwable.toString()) })
        disposables.b(pinStateDisposable)

    }

    /**
     * First resets every view to unpinned and visible and clears every element's isVisible flag,
     * so at most one element ends up marked. For example, with views a, b and c and Pair(true,
     * "b"), b becomes the speaking view with a visible element, while a and c switch to pinned
     * mode at alpha 0. An unpin or an unknown personId leaves everything cleared. Both cases end
     * with a layout request.
     */
    private fun setPinnedParticipant(pinState: Pair<Boolean, String>) {
        val personId = pinState.second
        val isPinned = pinState.first
        participantElements.keys.forEach {
            it.setIsPinnedMode(false)
            it.visibility = VISIBLE
        }

        val pinnedElements = participantElements.filter { it.value.isVisible }
        pinnedElements.forEach { (_, value) -> value.isVisible = false }
        if (isPinned) {
            val newPinView = participantElements.keys.find { it.personId == personId }
            newPinView?.let { newPinParticipantView ->
                val newPinElement: VideoLayoutElement? = participantElements[newPinParticipantView]
                speakingViewSubject.onNext(newPinParticipantView)
                newPinElement?.isVisible = true
                // every other participant switches to pinned mode and is hidden until the next layout pass
                participantElements.keys.filter { participant -> participant.personId != personId }
                    .forEach { pinnedView ->
                        pinnedView.setIsPinnedMode(true)
                        pinnedView.alpha = 0f
                    }
            }
        }
        layoutRequests.onNext(Optional.empty())

    }

    private fun buildLayoutOptions(builder: VideoContainerLayoutOptions.Builder): VideoContainerLayoutOptions {
        return builder
            .build()
    }

    /**
     * Views are released and subscriptions handed off synchronously. Removing the child views,
     * clearing the map and detaching this layout from its parent happen in a later UI-thread pass.
     */
    private fun clearParticipants() {
        participantElements.keys.forEach { container -> container.release() }
        disposables.e()
        post {
            removeAllViews()
            participantElements.clear()
            subContainer.removeAllViews()
            publisherContainer.removeAllViews()
            UiUtil.removeFromParent(this)
        }

    }

    /**
     * Replaces the whole options object, using fixed 0.40 vertical and 0.7 aspect ratios for both
     * the normal and the big variants. The default size comes from the arguments.
     */
    private fun updateLayoutOptions(publisherWidth: Float, publisherHeight: Float) {
        layoutOptions = buildLayoutOptions(
            VideoContainerLayoutOptions.Builder()
                .setVerticalRatio(0.40f)
                .setAspectRatio(0.7f)
                .setBigVerticalRatio(0.40f)
                .setBigAspectRatio(0.7f)
                .setDefaultWidth(publisherWidth)
                .setDefaultHeight(publisherHeight)
        )
    }

    /**
     * Animates the view's alpha from 0 to 1 with an accelerate-decelerate curve. When the
     * animation ends, the optional callback receives the view's layout params.
     */
    fun fadeIn(
        view: View,
        animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f),
        duration: Long = 300,
        callback: ((layoutParams: ViewGroup.LayoutParams) -> Unit)? = null
    ) {
        animator.addUpdateListener {
            updateFadeAlpha(view, it)
        }
        animator.doOnEnd { callback?.invoke(view.layoutParams) }
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = duration
        animator.start()
    }

    private fun updateFadeAlpha(it: View, animator: ValueAnimator) {
        it.alpha = animator.animatedValue as Float
    }

    /**
     * When x and width are both not positive, for example (0, 0), the publisher container fades
     * out over 300 ms and its children are then sized to the given width and height. Otherwise,
     * for example x = 0 and width = 120, the container gets margins (x, y) and that size, its
     * children are sized to match, and it fades in.
     */
    private fun applyPublisherBounds(x: Float, y: Float, width: Float, height: Float) {
        if (!(x > 0f) && !(width > 0f)) {
            UiUtil.fadeOut(
                publisherContainer,
                300L
            ) {
                setViewLayoutParams(width.toInt(), height.toInt())
            }
        } else {
            val containerLayoutParams = RelativeLayout.LayoutParams(publisherContainer.layoutParams).apply {
                this.setMargins(x.toInt(), y.toInt(), 0, 0)
                this.width = width.toInt()
                this.height = height.toInt()
            }
            publisherContainer.layoutParams = containerLayoutParams
            setViewLayoutParams(containerLayoutParams.width, containerLayoutParams.height)
            fadeIn(publisherContainer)
        }
    }

    /**
     * Each child gets FrameLayout params copied from the container's params, with the width and
     * height replaced.
     */
    private fun setViewLayoutParams(width1: Int, height1: Int) {
        publisherContainer.children.forEach {
            val childLayoutParams = FrameLayout.LayoutParams(publisherContainer.layoutParams).apply {
                width = width1
                height = height1
            }
            it.layoutParams = childLayoutParams
        }
    }

    private fun setSubContainerParams(containerLayoutParams: RelativeLayout.LayoutParams) {
        subContainer.layoutParams = containerLayoutParams
    }

    fun setPublisherBounds(finalX: Float, finalY: Float, delay: Float, duration: Float) {
        post { applyPublisherBounds(finalX, finalY, delay, duration) }
    }

    /**
     * On every subContainer layout change this publishes whether more than one element exists. The
     * position arguments are ignored.
     */
    private fun observeSubContainerLayout(subContainer: RelativeLayout) {
        layoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                i: Int,
                i1: Int,
                i2: Int,
                i3: Int,
                i4: Int,
                i5: Int,
                i6: Int,
                i7: Int
            ) {
                hasMultipleParticipants.onNext(participantElements.size > 1)
            }
        }
        subContainer.addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Falls back to this layout's own size when no options exist yet. Element sizes are written
     * synchronously, while each bounds animator is created in its own posted runnable. Those
     * runnables are queued before the final posted block, so the animations list is complete when
     * playTogether runs.
     */
    private fun layoutParticipants() {
        if (layoutOptions == null) {
            updateLayoutOptions(width.toFloat(), height.toFloat())
        }
        val elements = participantElements.values.toTypedArray()
        val animations = ArrayList<Animator>()
        layoutOptions?.let {
            VideoElementLayoutingUtil.calculateBounds(it, elements).forEachIndexed { index, layout ->
                setElementSize(
                    participantElements.values.elementAt(index),
                    layout.height,
                    layout.width
                )
                post {
                    val containerBounds = layout
                    participantElements.keys.elementAt(index).run {
                        animations.add(
                            createBoundsAnimator(
                                this,
                                containerBounds
                            )
                        )
                    }
                }

            }
        }
        // Cancels the previous pass and hides every participant. It then fades the whole layout in
        // over 100 ms and plays all bounds animators together when that ends. Each view's alpha is
        // forced back to 1 after 350 ms, whether or not its animator has run.
        post {
            valueAnimator?.cancel()
            animatorSet?.cancel()
            participantElements.keys.forEach { it.alpha = 0f }
            ValueAnimator.ofFloat(0f, 1f).apply {
                fadeIn(this@MultiParticipantViewLayout, this, 100) {
                    animatorSet = AnimatorSet().apply {
                        playTogether(animations)
                        start()
                    }
                }
                valueAnimator = this
            }
            participantElements.keys.forEach {
                it.postDelayed({ it.alpha = 1f }, 350L)
            }

        }

    }

    /**
     * The size update and the layout params are applied right away, so the view jumps to its new
     * position. The returned animator changes only alpha.
     */
    private fun createBoundsAnimator(
        containerView: ParticipantView,
        containerBounds: Bounds
    ): Animator {
        containerView.updateSize(
            containerBounds.width.toInt(),
            containerBounds.height.toInt(),
            false
        )
        val instance = createLayoutFadeAnimator(
            containerView,
            containerBounds.x,
            containerBounds.y,
            containerBounds.width,
            containerBounds.height
        )
        return instance
    }

    /**
     * Clears pinned mode on every view. Only views whose element was marked visible also get
     * isVisible and pinned reset. No layout request is issued.
     */
    fun unpinAll() {
        participantElements.entries.forEach { entry ->
            entry.key.setIsPinnedMode(false)
            if (entry.value.isVisible) {
                entry.value.isVisible = false
                entry.key.pinned = false
            }
        }

    }

    private fun setElementSize(element: VideoLayoutElement, height: Float, width: Float) {
        element.size.height = height
        element.size.width = width
    }

    /**
     * Moves the view into subContainer only when its parent is a RoundRelativeLayout; any other
     * parent leaves it untouched.
     */
    fun setPinnedMode(videoView: ParticipantView) {
        if (videoView.parent != null && videoView.parent is RoundRelativeLayout) {
            (videoView.parent as ViewGroup).removeView(videoView)
            subContainer.addView(videoView)
        }

    }

    fun getSpeakingViewValue(): ParticipantView? {
        return speakingViewSubject.s0()
    }

    /**
     * An unknown personId changes nothing. Otherwise the view that s0 yields from the subject is
     * moved back into subContainer before the new view is published.
     */
    fun setSpeaking(personId: String) {
        val newSpeakingContainer = participantElements.keys.find { it.personId == personId }
        newSpeakingContainer?.let { participantView ->
            speakingViewSubject.s0()?.let {
                UiUtil.removeFromParent(it)
                subContainer.addView(it)
            }
            speakingViewSubject.onNext(participantView)
        }
    }

    fun removeParticipant(personId: String) {
        // Whether any view is in round layout is captured before the removal, because that choice
        // decides which branch runs below.
        val participantElementsRemoved = participantElements.keys.isInRoundLayout()
        var removed = false
        val container = participantElements.keys.firstOrNull { it.personId == personId }?.apply {
            release()
            removed = participantElements.keys.remove(this)
        }
        if (removed) {
            container?.let {
                // The pinned flag is captured now and used later for the request delay. The posted
                // block also reads it.pinned again when it runs.
                val isPinned = it.pinned
                post {
                    if (it.pinned) {
                        setPinnedParticipant(Pair(false, it.personId))
                    }
                    // With participants left: in round layout, if the removed view was the
                    // speaker, a random remaining view takes its place. Outside round layout, a
                    // layout pass is requested. In round layout with a different speaker,
                    // hasMultipleParticipants becomes false. With no participants left, none of
                    // these runs.
                    if (!participantElements.isEmpty()) {
                        if (participantElementsRemoved && speakingViewSubject.s0() == it) {
                            val newSpeaker = participantElements.keys.random()
                            speakingViewSubject.onNext(newSpeaker)
                        } else if (!participantElementsRemoved) {
                            // outside the round layout a layout pass is requested, delayed if the view was pinned
                            postDelayed(
                                { emitLayoutRequest() },
                                if (isPinned) 300 else 0
                            )
                        } else {
                            hasMultipleParticipants.onNext(false)
                        }
                    }
                    UiUtil.removeFromParent(it)
                }
            }
        }
        else {
            // Reached when no participant has this personId. Only a warning is logged and no state
            // changes.
            val message = CharArray(36)
            message[31] = (0xffff8a34.toInt() xor 0xffff8a51.toInt()).toChar()
            message[4] = (message[31].code xor 0xb).toChar()
            message[35] = (message[31].code xor 0).toChar()
            message[33] = (message[35].code xor 0xa).toChar()
            message[12] = (message[33].code xor 0x4f).toChar()
            message[30] = (message[31].code xor 0x17).toChar()
            message[15] = (message[33].code xor 0x1f).toChar()
            message[16] = (message[35].code xor 4).toChar()
            message[0] = (message[35].code xor 0x21).toChar()
            message[24] = (message[16].code xor 0xf).toChar()
            message[8] = (message[12].code xor 0x46).toChar()
            message[29] = (message[35].code xor 0x45).toChar()
            message[5] = (message[16].code xor 0xe).toChar()
            message[1] = (message[8].code xor 0xf).toChar()
            message[27] = (message[16].code xor 0x15).toChar()
            message[10] = (message[30].code xor 0x1c).toChar()
            message[17] = (message[35].code xor 0x17).toChar()
            message[20] = (message[33].code xor 0xc).toChar()
            message[23] = (message[15].code xor 0x11).toChar()
            message[3] = (message[12].code xor 0).toChar()
            message[28] = (message[23].code xor 0xe).toChar()
            message[6] = (message[20].code xor 0x17).toChar()
            message[18] = (message[23].code xor 0x15).toChar()
            message[2] = (message[12].code xor 0x44).toChar()
            message[7] = (message[31].code xor 0x45).toChar()
            message[21] = (message[7].code xor 0x49).toChar()
            message[14] = (message[20].code xor 0x43).toChar()
            message[9] = (message[15].code xor 0x19).toChar()
            message[22] = (message[7].code xor 0x50).toChar()
            message[11] = (message[14].code xor 0x44).toChar()
            message[13] = (message[0].code xor 0x25).toChar()
            message[34] = (message[11].code xor 0x12).toChar()
            message[26] = (message[4].code xor 0x4e).toChar()
            message[32] = (message[1].code xor 4).toChar()
            message[19] = (message[3].code xor 0x49).toChar()
            message[25] = (message[0].code xor 0x30).toChar()
            Logger.warn(TAG, String(message).intern())
        }
    }

    private fun emitLayoutRequest() {
        layoutRequests.onNext(Optional.empty())
    }

    /**
     * The status overlay composes nothing while this flag is false.
     */
    fun setStatusIndicatorVisible(isVisible:Boolean) {
        publisherStatusState.connected.value = isVisible
    }

    @Composable
    fun setPublisherStatusIndicator(
        callUiProperties: CallUiProperties,
    ) {
        // Each value is read from a state holder in publisherStatusState, so changing that holder
        // recomposes the indicator.
        val isMicActive by remember { publisherStatusState.micActive }
        val isCameraActive by remember { publisherStatusState.cameraActive }
        val isConnected by remember { publisherStatusState.connected }
        val audioIndicator by remember { publisherStatusState.audioLevelWidget }

        if (isConnected) {
            Box(
                modifier = Modifier
                    .width(publisherContainer.width.dp)
                    .height(publisherContainer.height.dp)
                    .padding(2.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A blank View stands in when no audio level widget has been created yet.
                PublisherStatusIndicator(
                    modifier = Modifier
                        .size(30.dp)
                        .zIndex(2f)
                        .align(Alignment.BottomStart),
                    micActive = isMicActive,
                    cameraActive = isCameraActive,
                    audioIndicator ?: View(context),
                    callUiProperties,
                )
            }
        }
    }

    fun clearAll() {
        // The listener is removed first, so layout changes during teardown no longer publish into
        // hasMultipleParticipants.
        subContainer.removeOnLayoutChangeListener(layoutChangeListener)
        clearParticipants()
    }

    /**
     * Does nothing when no participants remain. Otherwise it lays them out and then updates
     * hasMultipleParticipants.
     */
    private fun onParticipantsChanged() {
        if (participantElements.isNotEmpty()) {
            layoutParticipants()
            hasMultipleParticipants.onNext(participantElements.size > 1)

        }
    }

    /**
     * Positions and sizes subContainer. When either dimension is under 10, the whole layout is
     * only made transparent and nothing else changes. Otherwise, for example (0, 100, 720, 900)
     * places a 720 by 900 subContainer 100 down from the top, rebuilds the options with a default
     * size of 720 by 900, and requests a layout.
     */
    fun setPublisherBoundsInternal(x: Float, y: Float, width: Float, height: Float) {
        if (width < 10.0f || height < 10.0f) {
            alpha = 0.0f
        } else {
            if (width != layoutOptions?.defaultWidth) {
                updateLayoutOptions(height, width)
            }
            // Reuses the existing params object when there is one, so other rules already set on
            // it are kept.
            val containerLayoutParams: RelativeLayout.LayoutParams = if (subContainer.layoutParams == null) {
                RelativeLayout.LayoutParams(width.toInt(), height.toInt())
            } else {
                subContainer.layoutParams as RelativeLayout.LayoutParams
            }
            containerLayoutParams.leftMargin = x.toInt()
            containerLayoutParams.topMargin = y.toInt()
            containerLayoutParams.width = width.toInt()
            containerLayoutParams.height = height.toInt()
            // Applied on the UI thread. The options and the layout request below use the new size
            // without waiting for that.
            post { setSubContainerParams(containerLayoutParams) }
            updateLayoutOptions(containerLayoutParams.width.toFloat(), containerLayoutParams.height.toFloat())
            emitLayoutRequest()

        }
    }

    fun setContainersVisible(isVisible: Boolean) {
        post { applyContainersVisible(isVisible) }
    }

    /**
     * Switches both containers and the status overlay together, so they are never left in
     * different states.
     */
    private fun applyContainersVisible(visible: Boolean) {
        subContainer.visibility = if (visible) VISIBLE else GONE
        publisherContainer.visibility = if (visible) VISIBLE else GONE
        setStatusIndicatorVisible(visible)
    }

    val speakingView: Observable<ParticipantView>
        get() = speakingViewObservable

}

private val TAG = MultiParticipantViewLayout::class.java.simpleName

// true if at least one participant view is placed inside a RoundRelativeLayout
private fun Set<ParticipantView>.isInRoundLayout(): Boolean {
    return any { participantView -> participantView.parent is RoundRelativeLayout }
}

/**
 * Applies the size and margins immediately, reusing the view's existing params. Those params must
 * be RelativeLayout.LayoutParams, otherwise the cast throws ClassCastException. The returned
 * animator has not been started and changes only alpha from 0 to 1, with no duration set here.
 */
@SuppressLint("ObjectAnimatorBinding")
internal fun createLayoutFadeAnimator(
    v: View,
    marginLeft: Float,
    marginTop: Float,
    width: Float,
    height: Float,
): Animator {
    // set size and position of the view
    val lp: RelativeLayout.LayoutParams = if (v.layoutParams == null) {
        RelativeLayout.LayoutParams(width.toInt(), height.toInt())
    } else {
        v.layoutParams as RelativeLayout.LayoutParams
    }

    lp.width = width.toInt()
    lp.height = height.toInt()
    lp.leftMargin = marginLeft.toInt()
    lp.topMargin = marginTop.toInt()
    v.layoutParams = lp

    val fadeIn: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    fadeIn.addUpdateListener {
        v.alpha = it.animatedValue as Float
    }

    return fadeIn
}
