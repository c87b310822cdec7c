/*
 * Lays out a phone, email and address in a column aligned to the top start, passing the current
 * values of three Compose states to showContactsPart.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnorix.rbcz.data.mch.model.Address

@Composable
fun CurrentAccountContacts(
    selectedPhone: State<String>,
    selectedEmail: State<String>,
    selectedAddress: State<Address>,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading each State's value here subscribes this composable, so a change to any of the
        // three recomposes it with fresh values.
        showContactsPart(
            selectedPhone.value,
            selectedEmail.value,
            selectedAddress.value
        )
    }
}
