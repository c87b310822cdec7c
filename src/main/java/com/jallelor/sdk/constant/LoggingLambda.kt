/*
 * Forwards each LogRecord, whether through invoke or accept, to acquire on the owner's native
 * session, which is fetched again on every call.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.logging.LogRecord

internal class LoggingLambda(private val owner: JalleLorSessionScope) : Function1<LogRecord, Unit> {
    fun accept(record: LogRecord) {
        val engine = owner.getNativeSession()
        engine.acquire(record)
    }

    override fun invoke(record: LogRecord) {
        accept(record)
    }
}
