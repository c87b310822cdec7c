/*
 * Models favourite-recipient list entries: two pinned fixed rows and unpinned rows wrapping a
 * PaymentRecipient, each carrying an itemKey.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import strings.StringLookup

sealed class RecipientsFavouriteListItem(val isPinned: Boolean, val itemKey: String) {

    // Fixed item keys are taken from the app's string table by index.
    data object Header: RecipientsFavouriteListItem(
        isPinned = true,
        itemKey = StringLookup.lookup(995)
    )

    data object Alert: RecipientsFavouriteListItem(
        isPinned = true,
        itemKey = StringLookup.lookup(1332)
    )

    /**
     * The caller supplies the key, and nothing here checks that it is unique among items or
     * against the fixed keys.
     */
    class Item(val recipient: PaymentRecipient, itemKey: String): RecipientsFavouriteListItem(
        isPinned = false,
        itemKey = itemKey
    )

}
