/*
 * Maps every Int input, including negatives, to zero.
 */
package com.ralderel.sdk.core.internal.call.ui

private object VideoElementStatusIndicatorZeroMapper : (Int) -> Int {
  override fun invoke(
    count: Int,
  ): Int {
    return 0
  }
}
