/*
 * Starts a view activity for a fixed address string through IntentUtils.startViewActivity. It is a
 * no-argument OnViewAddress callback bound to one UdsActivity.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import com.evnorix.rbcz.composable.activity.UdsActivity
import eu.inmite.android.fw.utils.IntentUtils

typealias OnViewAddress = () -> Unit

internal class ViewAddressAction(
    private val activity: UdsActivity,
    private val address: String
) : OnViewAddress {
    override fun invoke() {
        IntentUtils.startViewActivity(activity, address)
    }

}
