package com.jallelor.sdk.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that emits false to the activity's shared flow.
 */
internal fun emitFalseLambda(activity: CaptureActivity): suspend CoroutineScope.() -> Unit = {
    activity.booleanFlow.emit(false)
}
