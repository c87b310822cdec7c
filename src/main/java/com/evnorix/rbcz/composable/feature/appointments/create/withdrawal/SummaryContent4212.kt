/*
 * When invoked, passes the held address and context to IntentHelper.openEncodedLink and does
 * nothing else.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import android.content.Context
import com.evnorix.rbcz.composable.utils.IntentHelper

private class SummaryContent4212(private val context: Context, private val address: String) : () -> Unit {
    override fun invoke() {
        IntentHelper.openEncodedLink(context, address)
    }
}
