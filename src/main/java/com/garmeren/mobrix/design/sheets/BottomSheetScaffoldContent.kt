/*
 * Composes a bottom sheet whose height is capped at the parent's max height minus the status bar
 * inset. invoke computes that cap and applies it to a top-start Column. The Column holds a
 * BaseContentLayout, whose background layer comes from BackgroundFooterContent and whose body
 * comes from SheetBodyContent.
 */
package com.garmeren.mobrix.design.sheets

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import com.garmeren.mobrix.design.layout.BaseContentLayout

internal class BottomSheetScaffoldContent(private val applyBottomPaddings: Boolean,
                                          private val bottomSheetBackgroundColor: Color,
                                          private val bottomSheetFooter: @Composable (() -> Unit),
                                          private val bottomSheetHeader: @Composable (() -> Unit),
                                          private val isBottomSheetContentScrollable: Boolean,
                                          private val bottomSheetScrollState: ScrollState,
                                          private val bottomSheetContent: @Composable (ColumnScope.() -> Unit)) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val density = LocalDensity.current

        // getTop gives pixels as an Int, and toDp inside the density scope converts them; for
        // example, 96 px at density 2.0 becomes 48 dp.
        val statusBarHeightInDp = with(density) { WindowInsets.statusBars.getTop(this).toDp() }

        // The sheet may use at most the height below the status bar.
        val verticalAllowedSpace = scope.maxHeight - statusBarHeightInDp

        // heightIn only caps the height, so shorter content keeps its natural size; for example, a
        // maxHeight of 800 dp minus 24 dp gives a 776 dp cap.
        val columnModifier = Modifier.heightIn(max = verticalAllowedSpace)

        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The outer layout is told not to scroll, and the scroll flag and scroll state are
            // handed only to SheetBodyContent.
            BaseContentLayout(
                composeBackground = { BackgroundFooterContent(bottomSheetBackgroundColor, bottomSheetFooter).composeBackgroundFooter(this) },
                contentAlignment = Alignment.TopStart,
                isScrollable = false,
                applyBottomPaddings = applyBottomPaddings,
                composeBody = {
                    SheetBodyContent(
                        isBottomSheetContentScrollable,
                        bottomSheetHeader,
                        bottomSheetScrollState,
                        bottomSheetContent
                    ).composeSheetBody(this)
                }
            )
        }
    }
}
