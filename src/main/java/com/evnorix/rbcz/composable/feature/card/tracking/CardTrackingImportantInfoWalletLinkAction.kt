/*
 * Opens a fixed wallet link URL through IntentHelper with the held context when invoked, serving
 * as a no-argument click handler.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import android.content.Context
import com.evnorix.rbcz.composable.utils.IntentHelper

@Suppress("UNUSED", "PropertyName")
internal class CardTrackingImportantInfoWalletLinkAction(
    private val context: Context,
    private val walletLinkUrl: String
) : Function0<Unit> {
    override fun invoke() {
        IntentHelper.openUri(context, walletLinkUrl)
    }
}
