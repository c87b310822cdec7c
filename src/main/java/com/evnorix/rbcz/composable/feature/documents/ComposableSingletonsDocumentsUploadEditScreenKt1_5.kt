/*
 * Shared () -> Unit instance; calling it performs no work at all.
 */
package com.evnorix.rbcz.composable.feature.documents

internal object ComposableSingletonsDocumentsUploadEditScreenKt1_5: () -> Unit
{
    override operator fun invoke()
    {

    }
}
