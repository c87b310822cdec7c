/*
 * A single shared callback that passes a nullable count to onCountChanged, which ignores it.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

internal object DocumentForUploadDetailScreenLambda2_2 : (Int?) -> Unit {
    override fun invoke(count: Int?) = onCountChanged(count)

    fun onCountChanged(count: Int?) {}
}
