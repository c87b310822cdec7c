/*
 * Accepts a nullable Int, null or not, and does nothing with it; exposed as one companion
 * instance.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

internal class DocumentForUploadDetailScreenLambda4_3 :
    Function1<Int?, kotlin.Unit> {
  public override fun invoke(it: Int?) {
  }

  companion object {
    public val instance: DocumentForUploadDetailScreenLambda4_3 =
        DocumentForUploadDetailScreenLambda4_3()
  }
}
