/*
 * Callback that receives a DocumentUploadMethod and ignores it; one shared companion instance, and
 * invoking it has no effect.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import com.evnorix.rbcz.composable.feature.documents.DocumentUploadMethod

internal class DocumentForUploadDetailScreenLambda4_1 :
    Function1<DocumentUploadMethod, kotlin.Unit> {
  public override fun invoke(it: DocumentUploadMethod) {
  }

  companion object {
    public val instance: DocumentForUploadDetailScreenLambda4_1 =
        DocumentForUploadDetailScreenLambda4_1()
  }
}
