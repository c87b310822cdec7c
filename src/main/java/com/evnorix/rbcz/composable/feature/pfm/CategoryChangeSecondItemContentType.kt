package com.evnorix.rbcz.composable.feature.pfm

// Content type is always null; the item is still looked up so a bad index fails here.
class CategoryChangeSecondItemContentType(
  private val items: List<*>,
) : (Int) -> Any? {
  /**
   * Null gives every row the same content type, so any row can reuse another.
   */
  override operator fun invoke(index: Int): Any? = run {
    val item = items[index]
    null
  }
  
}
