/*
 * Builds a GL program from the crop vertex shader and the composed fragment shader, storing its
 * Int handle in the inherited field; each request pauses and clears state, then runs the one-time
 * setup.
 */
package com.jallelor.sdk.queue

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.gl.GlShaderLoader
import com.jallelor.sdk.render2.PreviewCallback

class CropShader(
    context: Context,
    previewCallback: PreviewCallback
) : com.jallelor.sdk.queue.StateDispatcher(previewCallback) {

    /**
     * Set after the first request's commit, close and enable, so later requests stop right after
     * clearState.
     */
    private var initialized = false

    init {
        // Builds the program from the raw vertex and fragment shader sources
        val vertexShader = R.raw.vertex_crop
        handle = GlShaderLoader.dispatch(
            arrayOf<Any>(context, vertexShader, R.raw.fragment_composed_lite),
            2082604489,
            -2082604488,
            vertexShader
        ) as Int
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun invokeOnRequest() {
        pause()
        clearState()
        if (initialized) {
            return
        }
        commit()
        close()
        enable()
        initialized = true
    }
}
