/*
 * Turns an ATMBranch's formatted address into a no-argument click callback.
 */
package com.evnorix.rbcz.composable.feature.branch

import android.content.Context
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.utils.IntentHelper

internal class AddressClickAction(
    private val context: Context,
    private val atmBranch: ATMBranch,
) : () -> Unit {

    /**
     * A null address or formatted address becomes an empty string, which is still passed to the
     * helper.
     */
    override fun invoke() =
        IntentHelper.openEncodedLink(context, atmBranch.address?.formattedAddress.orEmpty())
}
