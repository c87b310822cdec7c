package com.braladex.android.rasp

import stringpool.StringLookup

/**
 * Screen sharing detection data.
 *
 * @property isScreenShared Screen sharing detected.
 * @property numberOfDisplays Number of displays detected.
 */
data class ScreenSharingDetection(
    val isScreenShared: Boolean,
    val numberOfDisplays: Int
) : RaspDetection() {

    /**
     * Replaces the generated data class text. The prefix comes from StringLookup, followed by both
     * constructor fields.
     */
    override fun toString(): String {
        return "${StringLookup.get(1676)}$isScreenShared, numberOfDisplays=$numberOfDisplays)"
    }
}
