/*
 * A key lambda that ignores the index and returns each item's itemKey.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

private val RecipientsFavouriteItemKey = { _: Int, item: RecipientsFavouriteListItem -> item.itemKey }
