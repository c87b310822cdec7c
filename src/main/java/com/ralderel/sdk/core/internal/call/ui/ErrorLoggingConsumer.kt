/*
 * Rx error consumer that logs each Throwable at error level with its message and the throwable
 * itself.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLoggingConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.logError(tag, t.message, t)
    }
}
