/*
 * Singleton () -> Unit whose invoke body is empty, so calls have no effect.
 */
package com.evnorix.rbcz.composable.feature.documents

internal object ComposableSingletonsDocumentsUploadEditScreenKt1_3: () -> Unit
{
    override operator fun invoke()
    {

    }
}
