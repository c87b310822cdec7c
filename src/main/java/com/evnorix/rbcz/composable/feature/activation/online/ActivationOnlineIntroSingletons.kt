/*
 * Holds both intro lambdas, the false and the true variant, as properties of one object under
 * stable names.
 */
package com.evnorix.rbcz.composable.feature.activation.online

import androidx.compose.runtime.Composable

internal object ActivationOnlineIntroSingletons {
  val `introLambda-1`: @Composable () -> Unit = ActivationOnlineIntroLambda1

  val `introLambda-2`: @Composable () -> Unit = ActivationOnlineIntroLambda2
}
