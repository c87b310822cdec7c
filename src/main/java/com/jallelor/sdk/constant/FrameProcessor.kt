/*
 * Selects the higher-scoring of consecutive camera frames for each face and publishes it.
 * analyzeFrame decides on the caller's side whether a frame is queued, based on a change of face,
 * a per-face frame cap or, for the last face, a time deadline. Queued frames go through a buffered
 * shared flow to a collector coroutine that is launched on the first call. The collector compares
 * each frame with the held Snapshot, emits the better one to outputFlow and then holds the newest
 * frame. Once the held frame is flagged isSingleImage, it stops the event log, may publish metrics
 * to resultSink, and cancels itself.
 */
package com.jallelor.sdk.constant

import android.graphics.Bitmap
import android.graphics.RectF
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.chars.CharSource
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.abstract_.MetricsSnapshot
import com.jallelor.sdk.results.ConfigSetter
import com.jallelor.sdk.for_.FaceScorer
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.BitmapCropper
import com.jallelor.sdk.utils.MetricsCalculator
import com.jallelor.sdk.utils.TextUtils2
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FrameProcessor(
    private val outputFlow: MutableSharedFlow<FaceFrame>,
    private val resultSink: ConfigSetter
) : BaseCoroutineScope(), FaceScorer {

    /**
     * Inner so that getScore can reach the outer computeScore, which crops and scores the bitmap;
     * each Snapshot wraps one queued frame.
     */
    inner class Snapshot(private val source: FaceFrame) {
        private var cachedScore: Double? = null

        fun getSource(): FaceFrame = source

        // The score is computed lazily on first access and cached afterwards
        fun getScore(): Double {
            val cached = cachedScore
            if (cached != null) return cached
            val score = computeScore(source)
            cachedScore = score
            return score
        }

        /**
         * Lets handleSnapshot seed a score it has already computed, so the crop and scoring are
         * not run twice for the same frame.
         */
        fun setScore(score: Double) {
            cachedScore = score
        }
    }

    private val eventLog = EventTracker()
    private val calculator = MetricsCalculator()
    /**
     * The frame held for comparison; null before the first collected frame and after a run has
     * finished.
     */
    private var currentSnapshot: Snapshot? = null

    /**
     * Frames seen for the current face: processFrame pre-increments it, resets it to 1 when
     * faceCount changes, and passes it as the last FaceFrame argument.
     */
    private var state: Int = 1
    private var frameLimit: Int = 10
    private var frameIndex = 0

    private var selectedIndex = -1
    private var lastFaceCount = 0

    /**
     * Set only when the last face arrives with singleFrame true; otherwise the last face is
     * checked against the earlier value, which starts at 0.
     */
    private var deadlineNanos = 0L
    private var lastTimestamp = 0L
    private var lastScore = 0.0

    private val pendingCount = AtomicInteger(-1)
    private val counter = AtomicInteger(0)

    private var frameFlow: MutableSharedFlow<FaceFrame>? = null
    private var processingJob: Job? = null

    override fun analyzeFrame(
        cameraFrame: CameraFrame,
        bitmap: Bitmap,
        faceFeature: FaceFeature?,
        faceRect: RectF,
        charSource: CharSource,
        faceCount: Int,
        maxFrames: Int,
        selectedFaceIndex: Int,
        singleFrame: Boolean,
        rotationDegrees: Int
    ): CharSource {
        return processFrame(
            cameraFrame,
            bitmap,
            faceFeature,
            faceRect,
            charSource,
            faceCount,
            maxFrames,
            selectedFaceIndex,
            singleFrame,
            rotationDegrees
        )
    }

    override fun doStop() {
        super.doStop()
        processingJob?.cancel()
        processingJob = null
    }

    private fun processFrame(
        cameraFrame: CameraFrame,
        bitmap: Bitmap,
        faceFeature: FaceFeature?,
        faceRect: RectF,
        charSource: CharSource,
        faceCount: Int,
        maxFrames: Int,
        selectedFaceIndex: Int,
        singleFrame: Boolean,
        rotationDegrees: Int
    ): CharSource {
        // The collector is created once; frameFlow is never reset, so later calls reuse it even
        // after setSnapshotReady has cancelled the job.
        if (frameFlow == null) {
            startProcessing(maxFrames, selectedFaceIndex, singleFrame)
        }

        frameIndex++
        val frameCount = ++state
        frameLimit = maxFrames
        val faceChanged = faceCount != lastFaceCount
        val isLastFace = faceCount == maxFrames
        // On the last face the deadline decides, otherwise the number of frames seen for this face
        val limitReached = if (isLastFace) {
            deadlineNanos < System.nanoTime()
        } else {
            // With selectedFaceIndex 3, frames with state 2 and 3 pass, and state 4 is the first
            // to hit the limit.
            frameCount > selectedFaceIndex
        }

        // A change in faceCount always submits, even when limitReached is true, because counting
        // restarts at state 1.
        if (faceChanged) {
            eventLog.mark()
            lastFaceCount = faceCount
            TextUtils2.tagOf(this)
            state = 1
            if (isLastFace && singleFrame) {
                TextUtils2.tagOf(this)
                // rotationDegrees is read as milliseconds here: 500 sets a deadline 500,000,000 ns
                // ahead.
                deadlineNanos = System.nanoTime() + rotationDegrees * 1000000L
            }
            submitSnapshot(
                FaceFrame(cameraFrame, bitmap, faceFeature, faceRect, charSource, faceCount, isLastFace, state)
            )
        } else if (!limitReached) {
            TextUtils2.tagOf(this)
            eventLog.mark()
            submitSnapshot(
                FaceFrame(cameraFrame, bitmap, faceFeature, faceRect, charSource, faceCount, isLastFace, state)
            )
        } else {
            // Past the limit, the last face gets one final frame with state 1, and END_FACE_PATH
            // is returned instead of charSource; for any other face the frame is not queued and
            // state keeps climbing until faceCount changes.
            if (isLastFace) {
                TextUtils2.tagOf(this)
                lastTimestamp = System.nanoTime()
                submitSnapshot(
                    FaceFrame(cameraFrame, bitmap, faceFeature, faceRect, charSource, faceCount, true, 1)
                )
                return CharSource.END_FACE_PATH
            }
            TextUtils2.tagOf(this)
        }
        return charSource
    }

    private fun startProcessing(captureType: Int, captureDuration: Int, showTokenDebug: Boolean) {
        // The replay size is selectedFaceIndex * maxFrames as passed by processFrame; for example,
        // 3 and 5 give room for 15 frames.
        val flow = MutableSharedFlow<FaceFrame>(replay = captureDuration * captureType)
        frameFlow = flow
        processingJob = launch {
            // Frames are collected one at a time, so handleSnapshot finishes its comparison before
            // setSnapshotReady decides what to emit and hold.
            flow.collect { frame ->
                handleSnapshot(frame)
                setSnapshotReady(frame, showTokenDebug)
            }
        }
    }

    // Reads the recorded ranges and the elapsed time; the values are only used for diagnostics
    private fun logSummary() {
        for (range in eventLog.ranges()) {
            val startIndex = range.startIndex
            val endIndex = range.endIndex
            val frameCount = range.frameCount
        }
        val durationMs = eventLog.elapsedNanos() / 1000000L
        TextUtils2.tagOf(this)
    }

    private fun publishMetrics() {
        // Needs at least one recorded range; it sends the latest range with counter, the score of
        // the last single-image frame and the held snapshot's score, or 0.0 if there is none.
        val range = eventLog.ranges().last()
        resultSink.submit(
            MetricsSnapshot(
                range.startIndex,
                range.endIndex,
                range.frameCount,
                counter.get(),
                lastScore,
                currentSnapshot?.getScore() ?: 0.0
            )
        )
    }

    private fun submitSnapshot(frameData: FaceFrame) {
        pendingCount.set(frameData.captureIndex)
        // tryEmit does not suspend and its result is ignored, so a frame the flow cannot take is
        // lost while pendingCount already holds its captureIndex.
        frameFlow?.tryEmit(frameData)
        eventLog.queued(counter.get())
    }

    private fun handleSnapshot(frameData: FaceFrame) {
        // The first collected frame has nothing to compare against and is taken up only by
        // setSnapshotReady.
        val snapshot = currentSnapshot ?: return
        val score = computeScore(frameData)
        // Only a strictly higher score replaces the held frame, so on a tie the earlier frame
        // stays.
        if (score > snapshot.getScore()) {
            TextUtils2.tagOf(this)
            val frameNumber = frameData.frameNumber
            val faceIndex = frameData.faceIndex
            val replacement = Snapshot(frameData)
            replacement.setScore(score)
            currentSnapshot = replacement
        } else {
            TextUtils2.tagOf(this)
            val frameNumber = frameData.frameNumber
            val faceIndex = frameData.faceIndex
        }
        // Uses the snapshot read before any replacement, so the transition runs from the held
        // frame's faceIndex to the new frame's.
        eventLog.transition(snapshot.getSource().faceIndex, frameData.faceIndex)
    }

    private fun setSnapshotReady(frameData: FaceFrame, ready: Boolean) {
        val previous = currentSnapshot
        // The held frame, possibly just replaced by this frame in handleSnapshot, ends the run
        // when it is flagged isSingleImage.
        val previousDone = previous != null && previous.getSource().isSingleImage
        if (previousDone) {
            TextUtils2.tagOf(this)
            val previousFrameNumber = currentSnapshot?.getSource()?.frameNumber
            eventLog.stop()
            logSummary()
            if (ready) {
                publishMetrics()
            }
        }
        if (frameData.isSingleImage) {
            lastScore = computeScore(frameData)
        }
        val snapshot = currentSnapshot
        if (snapshot != null) {
            TextUtils2.tagOf(this)
            val frameNumber = snapshot.getSource().frameNumber
            val faceIndex = snapshot.getSource().faceIndex
            // Emits the winner of the pairwise comparison: if the held frame scores 0.4 and the
            // new one 0.6, the new frame is emitted.
            outputFlow.tryEmit(snapshot.getSource())
        }
        // The new frame becomes the held one whichever frame won, so the next frame is compared
        // only with it.
        if (!previousDone) {
            eventLog.start()
            currentSnapshot = Snapshot(frameData)
            return
        }
        // The collector cancels its own job, so frames queued after this point are not processed.
        currentSnapshot = null
        processingJob?.cancel()
        processingJob = null
    }

    private fun computeScore(frameData: FaceFrame): Double {
        val feature = frameData.feature
        var bitmap = frameData.bitmap
        // With a face feature only its bounding box is scored; without one, the whole bitmap is
        // scored.
        if (feature != null) {
            val rect = feature.boundingBox
            val left = rect.left
            val x = left.toInt()
            val top = rect.top
            // Each coordinate is truncated by toInt separately: left 10.7 and right 50.2 give x 10
            // and width 39.
            val width = (rect.right - left).toInt()
            val height = (rect.bottom - top).toInt()
            bitmap = BitmapCropper.crop(bitmap, x, top.toInt(), width, height)
            // A failed crop aborts scoring with an IllegalStateException, which reaches whichever
            // of getScore, handleSnapshot or setSnapshotReady made the call.
            if (bitmap == null) {
                val cs = CharArray(22)
                cs[10] = (0x2a42 xor 0x2a62).toChar()
                cs[11] = (cs[10].code xor 0x4e).toChar()
                cs[18] = (cs[11].code xor 0).toChar()
                cs[17] = (cs[11].code xor 0x4e).toChar()
                cs[19] = (cs[11].code xor 0x1b).toChar()
                cs[3] = (cs[11].code xor 3).toChar()
                cs[21] = (cs[11].code xor 2).toChar()
                cs[1] = (cs[21].code xor 5).toChar()
                cs[15] = (cs[21].code xor 0xe).toChar()
                cs[8] = (cs[11].code xor 0xf).toChar()
                cs[0] = (cs[17].code xor 0x62).toChar()
                cs[4] = (cs[10].code xor 0x41).toChar()
                cs[7] = (cs[19].code xor 0x16).toChar()
                cs[5] = (cs[19].code xor 5).toChar()
                cs[16] = (cs[3].code xor 8).toChar()
                cs[14] = (cs[4].code xor 0x41).toChar()
                cs[9] = (cs[4].code xor 0xf).toChar()
                cs[2] = (cs[8].code xor 0x15).toChar()
                cs[20] = (cs[0].code xor 0x2e).toChar()
                cs[6] = (cs[4].code xor 0x41).toChar()
                cs[12] = (cs[2].code xor 0x1b).toChar()
                cs[13] = (cs[9].code xor 0x1a).toChar()
                throw IllegalStateException(String(cs).intern())
            }
        }
        return calculator.score(bitmap)
    }
}
