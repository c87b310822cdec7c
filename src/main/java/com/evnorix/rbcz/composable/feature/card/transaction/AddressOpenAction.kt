/*
 * Opens a merchant's location through IntentHelper.openEncodedLink when it is invoked as a
 * no-argument OnAddressOpen callback.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import android.content.Context
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.data.mch.model.CardTransaction
import com.evnorix.rbcz.data.mch.model.Merchant
import gnodelntl.ak

typealias OnAddressOpen = () -> Unit

internal class AddressOpenAction(
    private val transaction: CardTransaction,
    private val merchant: Merchant,
    private val context: Context
) : OnAddressOpen {
    /**
     * Uses the transaction merchant's coordinates, with latitude and longitude on either side of
     * the ak.a(1847) string. If that merchant or its coordinates are null, it uses the passed
     * merchant's formattedAddress instead.
     */
    override fun invoke() {
        // Prefer the GPS coordinates of the transaction's merchant, fall back to the formatted address
        IntentHelper.openEncodedLink(
            context,
            transaction.merchant?.gpsCoordinates
                ?.let { "${it.latitude}${ak.a(1847)}${it.longitude}" }
                ?: merchant.formattedAddress
        )

    }

}
