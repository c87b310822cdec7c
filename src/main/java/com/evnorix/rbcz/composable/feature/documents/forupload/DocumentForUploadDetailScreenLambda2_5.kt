/*
 * A single shared no-argument callback; invoking it has no effect.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

internal object DocumentForUploadDetailScreenLambda2_5 : () -> Unit {
    override fun invoke() {}
}
