/*
 * Private composable that shows ReactivationFailedScreen with false and a callback that does
 * nothing.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.runtime.Composable

@Composable
private fun ReactivationFailedComposableLambda() = ReactivationFailedScreen(
    false,
    {},
)
