/*
 * Builds a program from the crop vertex and fragment shaders; every onRequest only calls pause and
 * keeps no first-time state.
 */
package com.jallelor.sdk.queue

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.gl.GlShaderLoader
import com.jallelor.sdk.render2.PreviewCallback

class CropShader2(context: Context, glCallback: PreviewCallback) : StateDispatcher(glCallback) {

	override fun onRequest() {
		pause()
	}

	init {
		this.handle = GlShaderLoader.createProgram(context, R.raw.vertex_crop, R.raw.fragment_crop)
	}
}
