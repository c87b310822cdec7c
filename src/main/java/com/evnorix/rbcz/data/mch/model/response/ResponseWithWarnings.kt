/*
 * Base class exposing warning codes held in a nested result-info object.
 */
package com.evnorix.rbcz.data.mch.model.response

open class ResponseWithWarnings {

    /**
     * Null when resultInfo or its warning list is null.
     */
    val warnings: List<Warning>?
        get() = resultInfo?.warning

    private var resultInfo: ResultInfo? = null

    inner class ResultInfo {
        var warning: List<Warning>? = null
    }

    inner class Warning {
        var code: String? = null
    }
}
