/*
 * Owns one ValueHolder seeded with a new Counter and returns that same holder on every getResults
 * call, so all callers share one result.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.abstract_.Counter
import com.jallelor.sdk.abstract_.ValueHolder
import com.jallelor.sdk.state.ResultProvider

class ResultsProvider internal constructor() : ResultProvider {
    private val resultHolder: ValueHolder<Counter> = ValueHolder(Counter())

    override fun getResults(): ValueHolder<Counter> {
        return resultHolder
    }
}
