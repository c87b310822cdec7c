/*
 * Offers a composable card demo entry point that draws CardContentPreview, called with no
 * arguments.
 */
package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.cards.CardContentPreview

object DemoPageElement5 {

    @Composable
    fun renderCard(content: @Composable (Boolean, @Composable () -> Unit) -> Unit) {
        CardContentPreview()
    }

}
