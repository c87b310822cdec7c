/*
 * Opens a merchant's location through IntentHelper.openEncodedLink. When GPS coordinates exist, it
 * joins latitude and longitude with a looked-up separator string. Otherwise it passes the
 * merchant's formatted address.
 */
package com.evnorix.rbcz.composable.feature.account.history

import android.content.Context
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.data.mch.model.Merchant
import strings.StringLookup

class OpenMerchantLocationAction(
    private val merchant: Merchant,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val gpsCoordinates = merchant.gpsCoordinates
        // The if branch returns a non-null string, so the elvis fallback to formattedAddress
        // applies only when gpsCoordinates is null.
        val encodedPoint = if (gpsCoordinates != null) {
            "${gpsCoordinates.latitude}${StringLookup.lookup(1932)}${gpsCoordinates.longitude}"
        } else {
            null
        } ?: merchant.formattedAddress

        IntentHelper.openEncodedLink(context, encodedPoint)
    }
}
