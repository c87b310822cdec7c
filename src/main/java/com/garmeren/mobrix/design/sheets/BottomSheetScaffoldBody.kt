/*
 * Lays out a bottom sheet's body as a column with the header on top and the content in an inner
 * column below it. The inner column gets a vertical scroll tied to the caller's scroll state only
 * when the content is flagged as not scrollable on its own.
 */
package com.garmeren.mobrix.design.sheets

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.util.thenComposableIf

internal class BottomSheetScaffoldBody(
	private val bottomSheetHeader: @Composable () -> Unit,
	private val isBottomSheetContentScrollable: Boolean,
	private val bottomSheetScrollState: ScrollState,
	private val bottomSheetContent: @Composable ColumnScope.() -> Unit,
) {

	@Composable
	fun composeSheetBody(
		scope: BoxScope,
	) {
		Column(
			modifier = Modifier.run {
				this
			},
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// The header sits outside the inner column, so it stays in place while the content
			// below it scrolls.
			bottomSheetHeader()

			Column(
				// The sheet's scroll modifier is only applied when the content is not scrollable itself
				modifier = Modifier
					.thenComposableIf(
						condition = !isBottomSheetContentScrollable,
						modifier = {
							Modifier.verticalScroll(bottomSheetScrollState)
						},
					),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				// Content runs in the inner column's ColumnScope, so any weight or alignment
				// modifiers it uses act on that inner column.
				bottomSheetContent()
			}
		}
	}

}
