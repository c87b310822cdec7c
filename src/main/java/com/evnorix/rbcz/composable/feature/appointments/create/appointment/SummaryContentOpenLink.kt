/*
 * Callback that keeps a context and an address, and on each invocation asks IntentHelper to open
 * that address as an encoded link.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import android.content.Context
import com.evnorix.rbcz.composable.utils.IntentHelper

private class SummaryContentOpenLink constructor(
    private val context: Context,
    private val address: String
) : () -> Unit {
    operator override fun invoke() {
        IntentHelper.openEncodedLink(context, address)
    }
}
