/*
 * Turns an item-based content-type function into one that takes a list index.
 */
package com.evnorix.rbcz.composable.feature.developer

import com.evnorix.rbcz.data.log.HttpTransactionLog

/**
 * Content type provider for the items[index] lambda.
 */
@Suppress("ALL")
class ItemsContentLambda(
  private val contentType: (item: Any?) -> Any?,
  private val items: List<HttpTransactionLog>,
) : (Int) -> Any? {
  /**
   * An index outside items throws IndexOutOfBoundsException.
   */
  override operator fun invoke(index: Int): Any? = contentType(items[index])
}
