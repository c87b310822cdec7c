/*
 * Holds composable lambdas that nest into one another. cardStackLambda4 draws a Surface in the
 * theme's background color whose content is cardStackLambda3. That lambda gives a CardStack six
 * Card items, each showing cardStackLambda2: a full-size cyan Surface whose content is the empty
 * cardStackLambda1.
 */
package com.garmeren.mobrix.design.cards

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ComposableSingletonsCardStackUDSKt {
    /**
     * The body is empty, so each cyan Surface has nothing drawn inside it.
     */
    val cardStackLambda1: @Composable () -> Unit = {
    }

    val cardStackLambda2: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.Cyan,
            content = cardStackLambda1
        )
    }

    val cardStackLambda3: @Composable () -> Unit = {
        CardStack(
            items = List(6) {
                Card(
                    content = cardStackLambda2
                )
            }
        )
    }

    val cardStackLambda4: @Composable () -> Unit = {
        Surface(
            color = UnifiedDesignSystemTheme.colors.background,
            content = cardStackLambda3
        )
    }
}
