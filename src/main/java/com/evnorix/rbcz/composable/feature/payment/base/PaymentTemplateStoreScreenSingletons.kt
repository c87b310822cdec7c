/*
 * Holds one shared, empty composable for a box-scoped slot that receives a nullable scroll state
 * and draws nothing.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object PaymentTemplateStoreScreenSingletons {

    val lambda: @Composable BoxScope.(ScrollState?) -> Unit = {}
}
