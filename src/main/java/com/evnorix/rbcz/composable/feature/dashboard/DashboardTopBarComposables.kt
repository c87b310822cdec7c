/*
 * Two empty top-bar slot lambdas: each ignores its nullable ScrollState and draws nothing inside
 * the BoxScope.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal val firstEmptyTopBarContent: @Composable BoxScope.(ScrollState?) -> Unit = { }

internal val secondEmptyTopBarContent: @Composable BoxScope.(ScrollState?) -> Unit = { }
