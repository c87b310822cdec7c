/*
 * A single shared no-argument callback whose invoke returns without doing anything.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

internal object DocumentForUploadDetailScreenLambda2_4 : () -> Unit {
    override fun invoke() {}
}
