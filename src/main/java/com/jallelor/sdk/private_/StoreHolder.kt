package com.jallelor.sdk.private_

import com.jallelor.sdk.abstract_.ElapsedTimer
import com.jallelor.sdk.abstract_.TimestampedFlag
import com.jallelor.sdk.state.StoreProvider

/**
 * Holds two elapsed timers and a timestamped flag, each created once and handed out unchanged.
 */
class StoreHolder internal constructor() : StoreProvider {
    /**
     * Primary and secondary stores are separate instances, so timing one never affects the other.
     */
    private val primaryStore = ElapsedTimer()
    private val tracker = TimestampedFlag()
    private val secondaryStore = ElapsedTimer()

    /**
     * Every call returns the same instance, so all callers share its state.
     */
    override fun obtainPrimaryStore(): ElapsedTimer {
        return primaryStore
    }

    override fun obtainTrackerHolder(): TimestampedFlag {
        return tracker
    }

    override fun obtainSecondaryStore(): ElapsedTimer {
        return secondaryStore
    }
}
