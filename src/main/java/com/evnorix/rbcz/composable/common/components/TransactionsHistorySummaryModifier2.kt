/*
 * Appends horizontal padding from UnifiedDesignSystemTheme spacing after the caller's Modifier,
 * leaving vertical padding unset; an operator invoke lets the object be called like a function.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private object TransactionsHistorySummaryModifier2 {

	@Composable
	operator fun invoke(modifier: Modifier): Modifier {
		return (modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontal))
	}
}
