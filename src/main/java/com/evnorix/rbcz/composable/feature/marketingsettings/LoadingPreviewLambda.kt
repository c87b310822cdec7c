/*
 * A no-op (Int) -> Unit callback that ignores its argument.
 */
package com.evnorix.rbcz.composable.feature.marketingsettings

private object LoadingPreviewLambda : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
