/*
 * Holds one ValueHolder for a nullable MetricsSnapshot and exposes it through IntProvider; the
 * getter returns the same instance each time, so every caller shares its state.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.abstract_.MetricsSnapshot
import com.jallelor.sdk.abstract_.ValueHolder
import com.jallelor.sdk.state.IntProvider

class IntResultHolder internal constructor() : IntProvider {
    private val intHolder: ValueHolder<MetricsSnapshot?> =
        ValueHolder()

    override val getIntHolder: ValueHolder<MetricsSnapshot?>
        get() {
            return intHolder
        }
}
