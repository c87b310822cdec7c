/*
 * Process-wide mutable slot that hands the pending activation between RaiPay view models.
 */
package com.evnorix.rbcz.composable.feature.raipay

import com.evnorix.rbcz.data.mch.model.RaiPayActivation

internal object RaiPayScreenData {
    var activation: RaiPayActivation? = null
}
