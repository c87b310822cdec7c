/*
 * No-argument callback whose invoke does nothing, shared through a single companion instance.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

internal class DocumentForUploadDetailScreenLambda4_4 :
    Function0<kotlin.Unit> {
  public override fun invoke() {
  }

  companion object {
    public val instance: DocumentForUploadDetailScreenLambda4_4 =
        DocumentForUploadDetailScreenLambda4_4()
  }
}
