/*
 * Starts the intent IntentUtils builds for a detail link from the held context, usable as a
 * (String) -> Unit callback.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import android.content.Context
import eu.inmite.android.fw.utils.IntentUtils

class DetailLinkOpener(
    private val context: Context
) : (String) -> Unit {

    override fun invoke(link: String) {
        val intent = IntentUtils.createViewIntent(link)
        context.startActivity(intent)
    }
}
