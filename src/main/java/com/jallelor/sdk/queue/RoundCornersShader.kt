/*
 * Builds a GL program from the default vertex shader and the round-corners mask fragment shader,
 * keeping its Int handle in the inherited field; each request calls rollback, with reset run once
 * before the first.
 */
package com.jallelor.sdk.queue

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.gl.GlShaderLoader
import com.jallelor.sdk.render2.PreviewCallback

class RoundCornersShader(
    context: Context,
    previewCallback: PreviewCallback
) : StateDispatcher(previewCallback) {

    private var initialized = false

    init {
        // Builds the program from the raw vertex and fragment shader sources
        val vertexShader = R.raw.vertex_default
        handle = GlShaderLoader.dispatch(
            arrayOf<Any>(context, vertexShader, R.raw.fragment_round_corners_mask),
            2082604489,
            -2082604488,
            vertexShader
        ) as Int
    }

    override fun invokeOnRequest() {
        if (!initialized) {
            reset()
            initialized = true
        }
        // Runs on every request, including the first, after reset.
        rollback()
    }
}
