package com.jallelor.sdk.constant

/**
 * Runs doProcessFrame with all three arguments null, suspending until it returns.
 */
@JvmSynthetic
internal suspend fun CaptureController.`resumeFrame`() = doProcessFrame(null, null, null)
