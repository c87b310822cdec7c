package com.jallelor.sdk.queue

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.gl.GlShaderLoader
import com.jallelor.sdk.render2.PreviewCallback

class NormalizingShader(
    context: Context,
    previewCallback: PreviewCallback
) : com.jallelor.sdk.queue.StateDispatcher(previewCallback) {

    init {
        // Builds the program from the raw vertex and fragment shader sources
        val vertexShader = R.raw.vertex_default
        // Built once per instance; a non-Int result throws ClassCastException.
        handle = GlShaderLoader.dispatch(
            arrayOf<Any>(context, vertexShader, R.raw.fragment_normalizing),
            2082604489,
            -2082604488,
            vertexShader
        ) as Int
    }

    /**
     * Requests change no state; only the handle built at construction is used.
     */
    override fun invokeOnRequest() {
        // Nothing to do for this shader
    }
}
