package com.evnorix.rbcz.composable.feature.developer

/**
 * Keys provider for the items[index] lambda.
 */
@Suppress("ALL")
class ItemsKeyLambda protected constructor() : (Int) -> Any {
  lateinit var items: List<*>
  lateinit var key: (item: Any?) -> Any

  /**
   * Both lateinit properties must be assigned before the first call, or this throws.
   */
  override operator fun invoke(index: Int): Any = key(items[index])
}
