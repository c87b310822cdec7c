package com.evnorix.rbcz.composable.feature.reactivation.verification.presence

/**
 * Result of the presence verification.
 */
enum class JalleLorPresenceResult
{
    // Declaration order fixes the ordinals. Reordering the entries changes ordinal and compareTo
    // results.
    Success,
    Failure,
    Error,
    Canceled
}
