/*
 * Exposes one shared composable lambda that builds a Modifier padded by
 * imeAndNavigationBarsPadding.
 */
package com.garmeren.mobrix.design.sheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.util.imeAndNavigationBarsPadding

internal object BottomSheetScaffoldUDSModifier {

        /**
         * Each call of this lambda builds the Modifier chain again, during composition.
         */
        val instance = @Composable { createModifier() }

        @Composable
        private fun createModifier(): Modifier = Modifier
                .imeAndNavigationBarsPadding()

}
