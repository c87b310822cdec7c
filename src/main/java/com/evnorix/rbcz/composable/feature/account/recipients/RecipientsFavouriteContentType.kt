/*
 * Gives every index of the favourites list a null content type.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

private class RecipientsFavouriteContentType(
    private val items: List<RecipientsFavouriteListItem>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
