/*
 * Exposes the pre-intro box-scope lambda, which takes a nullable scroll state, through one named
 * property on an object.
 */
package com.evnorix.rbcz.composable.feature.activation.reactivation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ReactivationPreIntroSingletons {
  val `preIntroLambda-1`: @Composable BoxScope.(ScrollState?) -> Unit =
      ReactivationPreIntroLambda1
}
