/*
 * Maps each Click to Pay enrollment state to its string value.
 */
package com.evnorix.rbcz.composable.feature.card

import gnodelntl.StringLookup

enum class ClickToPayStatus(val value: String) {
    ToEnroll(StringLookup.lookup(2452)),
    Inactive("INACTIVE"),
    Active("ACTIVE"),
}
