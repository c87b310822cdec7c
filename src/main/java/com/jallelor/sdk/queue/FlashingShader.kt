/*
 * Builds a GL program from the default vertex shader and the flashing fragment shader, keeping its
 * Int handle in the inherited field; every request clears state and enables, with commit run only
 * on the first.
 */
package com.jallelor.sdk.queue

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.gl.GlShaderLoader
import com.jallelor.sdk.render2.PreviewCallback

class FlashingShader(
    context: Context,
    previewCallback: PreviewCallback
) : StateDispatcher(previewCallback) {

    private var initialized = false

    init {
        // Builds the program from the raw vertex and fragment shader sources
        val vertexShader = R.raw.vertex_default
        handle = GlShaderLoader.dispatch(
            arrayOf<Any>(context, vertexShader, R.raw.fragment_flashing_lite),
            2082604489,
            -2082604488,
            vertexShader
        ) as Int
    }

    override fun invokeOnRequest() {
        // Commit runs once, before the first clearState and enable.
        if (!initialized) {
            commit()
            initialized = true
        }
        clearState()
        enable()
    }
}
