/*
 * Opens a link string by building a view intent through IntentUtils and starting it from the held
 * Context.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import android.content.Context

import eu.inmite.android.fw.utils.IntentUtils

class OpenLinkIntentAction(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(s: String) {
        val intent = IntentUtils.createViewIntent(s)
        context.startActivity(intent)
    }
}
