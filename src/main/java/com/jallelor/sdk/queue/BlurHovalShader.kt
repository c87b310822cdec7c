/*
 * Creates a GL program from the default vertex and blur-with-hoval fragment shaders, then answers
 * onRequest with one of two fixed call sequences.
 */
package com.jallelor.sdk.queue

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.gl.GlShaderLoader
import com.jallelor.sdk.render2.BezierEasing
import com.jallelor.sdk.render2.PreviewCallback

class BlurHovalShader(context: Context, glCallback: PreviewCallback) : StateDispatcher(glCallback) {

	private val renderer = BezierEasing()

	/**
	 * Stays false until the first onRequest has run its setup branch, so that branch runs only
	 * once per instance.
	 */
	private var initialized = false

	// The first request sets up the program; later requests take the other path.
	override fun onRequest() {
		if (!initialized) {
			renderer.attachProgram(handle)
			reset()
			stop()
			start()
			initialized = true
		} else {
			disable()
			resume()
			rollback()
		}
	}

	companion object {}

	init {
		this.handle = GlShaderLoader.createProgram(context, R.raw.vertex_default, R.raw.fragment_blur_with_hoval)
	}
}
