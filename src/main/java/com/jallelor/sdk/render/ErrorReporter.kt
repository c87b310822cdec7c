package com.jallelor.sdk.render

import com.jallelor.sdk.SessionStore
import com.jallelor.sdk.bus.CameraPreviewScope

object ErrorReporter {
    // Passes the value in args[0] to the int events of the current preview scope.
    private fun report(args: Array<Any>): Any? {
        // args[0] must be a Number; fractions are truncated by toInt.
        val value = (args[0] as Number).toInt()
        val scope = SessionStore.dispatch(arrayOf(), -637065347, 637065351, System.currentTimeMillis().toInt()) as CameraPreviewScope?
        scope!!.intEvents.valueDispatch(value)
        return null
    }

    @JvmStatic
    fun dispatch(args: Array<Any>, key1: Int, key2: Int, key3: Int): Any? {
        // The keys are ignored, so every call reaches report.
        return report(args)
    }

    @JvmStatic
    fun throwError(value: Int) {
        dispatch(arrayOf(value), -2099300730, 2099300730, value)
    }
}
