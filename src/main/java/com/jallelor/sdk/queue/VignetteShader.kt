/*
 * Builds a program from the default vertex and vignette fragment shaders; the first onRequest
 * calls reset then flush, and later requests do nothing.
 */
package com.jallelor.sdk.queue

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.gl.GlShaderLoader
import com.jallelor.sdk.render2.PreviewCallback

class VignetteShader(context: Context, glCallback: PreviewCallback) : StateDispatcher(glCallback) {

	private var initialized = false

	override fun onRequest() {
		if (!initialized) {
			reset()
			flush()
			initialized = true
		}
	}

	init {
		this.handle = GlShaderLoader.createProgram(context, R.raw.vertex_default, R.raw.fragment_vignette)
	}
}
