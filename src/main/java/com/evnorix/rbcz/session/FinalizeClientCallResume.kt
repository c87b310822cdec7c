/*
 * Resuming calls finalizeClientCall again with arguments 0L and null.
 */
package com.evnorix.rbcz.session

internal suspend fun SessionManager.resumeFinalizeClientCall() = finalizeClientCall(0L, null)
