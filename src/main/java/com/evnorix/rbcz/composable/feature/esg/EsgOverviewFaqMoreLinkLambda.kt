/*
 * Resolves the FAQ link from string resources and passes it to IntentHelper each time this
 * callback runs.
 */
package com.evnorix.rbcz.composable.feature.esg

import android.content.Context
import com.evnorix.rbcz.composable.utils.IntentHelper
import cz.rb.app.smartphonebanking.R

internal class EsgOverviewFaqMoreLinkLambda(private val context: Context) : () -> Unit {
    override fun invoke() {
        // Read on every call rather than stored, so it uses the context's current resources.
        val url = context.getString(R.string.esg_co2_info_faq_more_link)
        IntentHelper.openUri(context, url)
    }
}
