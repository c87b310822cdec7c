/*
 * Calls callRequestPushInfo with null and returns its result as Any?.
 */
package com.evnorix.rbcz.session

private suspend fun SessionManager.resumeRequestPushInfo(): Any? = callRequestPushInfo(
    null
)
