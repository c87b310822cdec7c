/*
 * Forwards one capture progress frame to its session: runLaunch converts the frame with
 * Constants2.convert and passes the result, cast to CharSource, to CaptureSession.handleSource.
 */
package com.jallelor.sdk.flow2

import com.jallelor.sdk.chars.CharSource
import com.jallelor.sdk.for_.Constants2
import com.jallelor.sdk.for_.FloatHolder

internal class LaunchBlock(
    private val handler: CaptureSession,
    private val frame: FloatHolder.CaptureProgress
) {

    suspend fun runLaunch() {
        goto()
    }

    private fun goto() {
        // The cast throws if convert returns anything other than a CharSource.
        CaptureSession.handleSource(handler, Constants2.convert(arrayOf<Any?>(frame), finding, 417225883, System.currentTimeMillis().toInt()) as CharSource)
    }

    companion object{
        private val finding:Int = -417225882
    }
}
