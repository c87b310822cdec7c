/*
 * Declares the contract for a session controller: starting and stopping it, two read-only
 * settings, and suspending calls that scale images, collect property maps and turn frame results
 * into JSON.
 */
package com.jallelor.sdk.constant

import android.graphics.Bitmap
import com.jallelor.sdk.for_.FrameCollector
import org.json.JSONArray

internal interface SessionController {
    val moveDimension: Pair<Int, Int>
    val livenessLevel: LivenessLevel
    fun start()
    fun stop()
    fun stopListeners()
    suspend fun captureImageScaled(bitmap: Bitmap?, point: Point?, flag: Boolean): Bitmap?
    suspend fun collectProperties(): LinkedHashMap<String, Any?>
    /**
     * The result is a LinkedHashMap, so its keys keep the order in which they were inserted.
     */
    suspend fun collectAdditionalProperties(): LinkedHashMap<String, Any?>
    suspend fun processFace(frameResult: FrameCollector.FrameRes?, firstFlag: Boolean?, secondFlag: Boolean?): JSONArray
}
