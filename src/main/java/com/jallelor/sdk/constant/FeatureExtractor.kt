/*
 * Serializes face feature extraction: each call stops the timer, resets the processor, detects a
 * face in the bitmap, restarts the processor if one is found, then restarts timing and processes
 * frames between two captured timer states.
 */
package com.jallelor.sdk.constant

import android.graphics.Bitmap
import com.jallelor.sdk.for_.FeatureSource
import com.jallelor.sdk.face.FaceDetector
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.processing.FrameProcessor
import com.jallelor.sdk.timing.FrameTimer
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FeatureExtractor(private val processor: FrameProcessor, dispatcher: CoroutineDispatcher = Dispatchers.Default) :
    BaseCoroutineScope(dispatcher), FeatureSource {
    private val frameTimer = FrameTimer()
    private val mutex: Mutex = Mutex()
    private val faceDetector: FaceDetector = FaceDetector()

    init {
        processor.initialize()
    }

    override suspend fun extractFeature(bitmap: Bitmap): FaceFeature? {
        // The lock keeps concurrent calls from interleaving on the shared timer and processor.
        mutex.withLock {
            frameTimer.stop()
            processor.reset()
            val detect = faceDetector.detect(bitmap)
            if (detect != null) {
                processor.release()
                processor.initialize()
            }
            startExtraction()
            // Null means no face was found; extraction still starts in either case.
            return detect
        }
    }

    private suspend fun startExtraction() {
        frameTimer.sample()
        frameTimer.start()
        // Both states are captured after start(), so they describe the restarted timer.
        val start = frameTimer.captureState()
        val end = frameTimer.captureEndState()
        processor.processFrames(start, end)
    }

}
