/*
 * Shared no-argument callback; invoking it does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.documents

internal object ComposableSingletonsDocumentsUploadEditScreenKt1_2: () -> Unit
{
    override operator fun invoke()
    {

    }
}
