/*
 * Extension on CaptureActivity that fetches a session from SessionStore and binds it.
 */
package com.jallelor.sdk.ui

import com.jallelor.sdk.JalleLorSession2
import com.jallelor.sdk.SessionStore

internal suspend fun CaptureActivity.bindFetchedSession() {
    // Hard cast: any other session type throws ClassCastException before binding.
    val session = SessionStore.fetchSession() as JalleLorSession2
    bindSession(session)
}
