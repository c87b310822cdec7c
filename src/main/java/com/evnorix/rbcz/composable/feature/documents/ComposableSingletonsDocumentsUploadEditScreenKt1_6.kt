/*
 * Callable object with an empty invoke, so any call only returns Unit.
 */
package com.evnorix.rbcz.composable.feature.documents

internal object ComposableSingletonsDocumentsUploadEditScreenKt1_6: () -> Unit
{
    override operator fun invoke()
    {

    }
}
