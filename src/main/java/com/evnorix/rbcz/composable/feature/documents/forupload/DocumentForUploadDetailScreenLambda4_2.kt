/*
 * Callback that accepts a nullable Int and ignores it, null included; one shared companion
 * instance.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

internal class DocumentForUploadDetailScreenLambda4_2 :
    Function1<Int?, kotlin.Unit> {
  public override fun invoke(it: Int?) {
  }

  companion object {
    public val instance: DocumentForUploadDetailScreenLambda4_2 =
        DocumentForUploadDetailScreenLambda4_2()
  }
}
