/*
 * Builds a program from the default vertex and sobel-lite fragment shaders, and calls open on the
 * first onRequest only.
 */
package com.jallelor.sdk.queue

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.gl.GlShaderLoader
import com.jallelor.sdk.render2.PreviewCallback

class SobelLiteShader(context: Context, glCallback: PreviewCallback) : StateDispatcher(glCallback) {

	/**
	 * Once true, later requests do nothing.
	 */
	private var initialized = false

	override fun onRequest() {
		if (!initialized) {
			open()
			initialized = true
		}
	}

	init {
		this.handle = GlShaderLoader.createProgram(context, R.raw.vertex_default, R.raw.fragment_sobel_lite)
	}
}
