/*
 * Wraps a link as a no-argument function, so invoking it opens the link with IntentUtils from the
 * given activity.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.fragment.app.FragmentActivity
import eu.inmite.android.fw.utils.IntentUtils

class BankIdScreenLinkAction(private val activity: FragmentActivity?, val link: String): () -> Unit {
    fun openLink() {
        // A null activity makes the call do nothing.
        if (activity != null) {
            IntentUtils.startViewActivity(activity, link)
        }
    }

    override fun invoke() { openLink() }
}
