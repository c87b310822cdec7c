/*
 * A single shared callback that passes a nullable index to onIndexChanged, which ignores it.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

internal object DocumentForUploadDetailScreenLambda2_3 : (Int?) -> Unit {
    override fun invoke(index: Int?) = onIndexChanged(index)

    fun onIndexChanged(index: Int?) {}
}
