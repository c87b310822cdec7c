/*
 * Delivers an outcome: a result of type R, or an error message.
 */
package com.ralderel.sdk.core.internal.callback

internal interface RalderelCallback<R> {

    fun onResult(result: R)

    fun onError(message: String)
}
