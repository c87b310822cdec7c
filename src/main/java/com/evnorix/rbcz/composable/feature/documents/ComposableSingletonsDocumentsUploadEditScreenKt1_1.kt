/*
 * Callable (Uri) -> Unit object whose invoke forwards to acceptUri, which ignores the Uri.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.net.Uri

internal object ComposableSingletonsDocumentsUploadEditScreenKt1_1: (Uri) -> Unit
{
    override operator fun invoke(uri: Uri)
    {
        acceptUri(uri)
    }

    fun acceptUri(uri: Uri)
    {
    }
}
