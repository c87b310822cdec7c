/*
 * Renders a full-width footer in the sheet's background color, with the caller's content at its
 * top-start. The class stores the color and the content; composeBackgroundFooter must run in
 * composable code under a parent Box, whose BoxScope it takes.
 */
package com.garmeren.mobrix.design.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.util.imeAndNavigationBarsPadding

internal class BottomSheetScaffoldUDSFooter(
    private val bottomSheetBackgroundColor: Color,
    private val bottomSheetFooter: @Composable () -> Unit,
) {

    @Composable
    fun composeBackgroundFooter(scope: BoxScope) {
        scope.run {
            // The background comes before imeAndNavigationBarsPadding, so the color also fills the
            // padded area while the footer content sits inside it.
            Box(
                modifier = Modifier
                    .background(bottomSheetBackgroundColor)
                    .fillMaxWidth()
                    .imeAndNavigationBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                bottomSheetFooter()
            }
        }
    }
}
