/*
 * Holds shared composable lambdas for text samples: one stacks three headline group examples in a
 * top-start column, another wraps that column in a surface filled with the theme background, and
 * the rest each render one rich or styled text sample.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletons {
    object HeadlineGroupKt {
        val lambda1: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeadlineGroupExample()
                HeadlineGroupWithLinkExample()
                HeadlineGroupWithCompositionExample()
            }
        }

        /**
         * Uses lambda1 as its content, so lambda1 must stay declared above it, because object
         * properties initialize top to bottom.
         */
        val lambda2: @Composable () -> Unit = {
            Surface(
                color = UnifiedDesignSystemTheme.colors.background,
                content = lambda1
            )
        }
    }

    object RichTextUDSKt {
        val lambda1: @Composable () -> Unit = {
            RichTextUDS()
        }
    }

    object RunningCaptionUDSKt {
        val lambda1: @Composable () -> Unit = {
            TextWithStyleSample()
        }
    }
}
