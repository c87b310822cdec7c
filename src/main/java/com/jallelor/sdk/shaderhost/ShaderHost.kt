/*
 * Exposes an Android Context and a GlProgram renderer whose getter may throw
 * UnexpectedErrorException.
 */
package com.jallelor.sdk.shaderhost

import android.content.Context
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.for_.GlProgram

interface ShaderHost {
    @get:Throws(UnexpectedErrorException::class)
    val renderer: GlProgram
    val context: Context
}
