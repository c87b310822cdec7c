package com.evnorix.rbcz.composable.feature.developer

/**
 * Returns null for any item.
 */
@Suppress("ALL")
object ItemsNullKeyLambda : (Any?) -> Nothing? {
  /**
   * A null key makes the lazy list fall back to position-based keys.
   */
  override operator fun invoke(item: Any?): Nothing? = null
}
