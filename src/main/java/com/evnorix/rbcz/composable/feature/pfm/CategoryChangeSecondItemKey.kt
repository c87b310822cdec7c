/*
 * Gets each position's key from key(index, item); an out-of-range index throws during the lookup.
 */
package com.evnorix.rbcz.composable.feature.pfm

class CategoryChangeSecondItemKey(
  private val items: List<*>,
  private val key: (Int, Any?) -> Any,
) : (Int) -> Any {
  override operator fun invoke(index: Int) = run {
    val item = items[index]   
    key(index, item)
  }
  
}
