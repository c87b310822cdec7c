/*
 * No-argument callback object; each invocation returns Unit without doing anything.
 */
package com.evnorix.rbcz.composable.feature.documents

internal object ComposableSingletonsDocumentsUploadEditScreenKt1_4: () -> Unit
{
    override operator fun invoke()
    {

    }
}
