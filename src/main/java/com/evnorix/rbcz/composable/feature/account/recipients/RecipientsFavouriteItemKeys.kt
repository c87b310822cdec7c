/*
 * Adapts a two-argument key function to an index-only key lambda by looking up items[index] first.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

private class RecipientsFavouriteItemKeys(
    private val key: (Int, RecipientsFavouriteListItem) -> Any,
    private val items: List<RecipientsFavouriteListItem>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
