/*
 * Builds the click handler for one payment list item: the returned lambda picks a callback from
 * the item's flags when it runs.
 */
package com.evnorix.rbcz.composable.common.components

internal fun <T> PaymentItemClickAction(
    item: PaymentListItem<T>,
    callback: PaymentItemCallback<T>,
): () -> Unit {
    return {
        when {
            // isClickable is checked first, so an item that is both clickable and pinned calls
            // onAccept, and an item that is neither does nothing.
            item.isClickable -> callback.onAccept(item.payload)
            item.isPinned -> callback.onSubmit(item.payload)
        }
    }
}
