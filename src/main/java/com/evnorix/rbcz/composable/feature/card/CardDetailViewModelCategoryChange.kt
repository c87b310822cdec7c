/*
 * Callback object that reloads the view model's categories each time it is invoked.
 */
package com.evnorix.rbcz.composable.feature.card

class CardDetailViewModelCategoryChange(
	private val model: CardDetailViewModel
) : () -> kotlin.Unit {
	override fun invoke() {
		model.reloadCategories()
	}
}
