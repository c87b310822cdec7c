/*
 * Renders a list entry by casting the item at the index to PaymentRecipient and passing it to
 * FrequentRecipientItem with a NavigateToRecipientAction built from the stored account and
 * navController.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.recipients.FrequentRecipientItem
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentRecipient

// Lazy list item showing one favourite recipient at the given index.
class FavouriteRecipientItemContent(
    private val items: List<Any?>,
    private val account: BankAccountWithCurrency?,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException when the entry is not a PaymentRecipient, null included, and
        // IndexOutOfBoundsException when index is outside items.
        val item = items[index] as PaymentRecipient
        // A new action is built on each composition.
        FrequentRecipientItem(
            recipient = item,
            onClick = NavigateToRecipientAction(
                account = account,
                navController = navController,
                item = item
            )
        )
    }
}
