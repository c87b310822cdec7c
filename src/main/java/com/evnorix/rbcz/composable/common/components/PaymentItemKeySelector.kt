/*
 * Maps any payment list item to its key through one shared, stateless function value.
 */
package com.evnorix.rbcz.composable.common.components

internal val PaymentItemKeySelector: (PaymentListItem<*>) -> Any =
    { it.key }
