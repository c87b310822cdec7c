/*
 * Builds a view intent for the held URL with IntentUtils and starts it from the given context.
 */
package com.evnorix.rbcz.composable.feature.account

import android.content.Context
import eu.inmite.android.fw.utils.IntentUtils

class OpenUrlAction(private val url: String, private val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = IntentUtils.createViewIntent(url)
        context.startActivity(intent)
    }
}
