/*
 * Chains cardPartShadowDefaults onto the caller's Modifier, using an operator invoke so this
 * private object is called like a composable function.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorix.rbcz.composable.utils.cardPartShadowDefaults

private object TransactionsHistorySummaryModifier1 {

	@Composable
	operator fun invoke(modifier: Modifier): Modifier {
		return (modifier.cardPartShadowDefaults())
	}
}
