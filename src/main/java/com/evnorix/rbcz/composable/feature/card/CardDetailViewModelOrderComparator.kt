/*
 * Sorts credit card insurance models ascending by state.order.
 */
package com.evnorix.rbcz.composable.feature.card

import com.evnorix.rbcz.data.mch.model.CreditCardInsuranceModel
import kotlin.comparisons.compareValues

class CardDetailViewModelOrderComparator : Comparator<CreditCardInsuranceModel> {

	/**
	 * Orders 1 and 3 compare negative, so 1 comes first; equal orders give zero.
	 */
	override fun compare(
		a: CreditCardInsuranceModel,
		b: CreditCardInsuranceModel
	): Int = compareValues(a.state.order, b.state.order)
}
