/*
 * Composable list-item content that shows a big spinner while isLoading is true and emits nothing
 * otherwise.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garmeren.mobrix.design.loader.SpinnerSize
import com.garmeren.mobrix.design.loader.SpinnerUDS

internal class ShowSpinnerLambda(
  val isLoading: State<Boolean>
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    scope.invoke()
  }

  @Composable
  @JvmName("invokeInItem")
  private operator fun LazyItemScope.invoke() {
    // Reading State.value during composition subscribes this call, so it recomposes when isLoading
    // changes.
    val show = isLoading.value
    if(show) {
      SpinnerUDS(size = SpinnerSize.Big)
    }
  }
}
