/*
 * Callback object that writes each Boolean it receives into the view model's loading value.
 */
package com.evnorix.rbcz.composable.feature.card

class CardDetailViewModelLoadingToggle(
	private val model: CardDetailViewModel
) : (Boolean) -> kotlin.Unit {
	override fun invoke(it: Boolean) {
		model.loading.value = it
	}
}
