package com.evnorix.rbcz.composable.feature.card.transaction

/** A click handler of the transaction detail. */
internal typealias OnClickAction = () -> Unit

/** A click on one category of the category picker, with the category's id. */
internal typealias OnClickCategoryAction = (String) -> Unit
