/*
 * A single shared no-argument callback whose invoke body is empty.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

internal object DocumentForUploadDetailScreenLambda2_6 : () -> Unit {
    override fun invoke() {}
}
