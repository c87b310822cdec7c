package com.evnorix.rbcz.composable.feature.reactivation.verification.presence

import com.jallelor.sdk.JalleLor

/**
 * These are process-wide mutable values. They persist across screens until something overwrites
 * them.
 */
object ReactivationVerificationPresenceScreenData
{
    var label: String = ""
    /** Session token of the presence check; set before the presence activity starts. */
    var token: String = ""
    var presenceResult: JalleLorPresenceResult? = null
    var failureReason: JalleLor.FailureReason? = null
}
