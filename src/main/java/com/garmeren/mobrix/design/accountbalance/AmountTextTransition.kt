/*
 * Builds the ContentTransform used when a displayed RichText amount changes. The enter offset
 * comes from the negating helper and the exit offset from the identity helper, and each slide is
 * paired with a fade.
 */
package com.garmeren.mobrix.design.accountbalance

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

import com.garmeren.mobrix.design.text.RichText

/**
 * The new amount slides in from above while the old one slides out below, both fading.
 */
internal object AmountTextTransition {
    operator fun invoke(
        scope: AnimatedContentTransitionScope<RichText>,
    ): ContentTransform {
        // Because `+` binds tighter than infix `togetherWith`, each slide joins its own fade. For
        // content 40 px tall, the new amount starts at y = -40 and the old ends at y = 40.
        return slideInVertically(initialOffsetY = AmountTextNegate::invoke) + fadeIn() togetherWith
                slideOutVertically(targetOffsetY = AmountTextIdentity::invoke) + fadeOut()
    }
}
