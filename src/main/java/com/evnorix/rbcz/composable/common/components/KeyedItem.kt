/*
 * Gives each list entry a stable key, a sticky flag and an optional content type.
 */
package com.evnorix.rbcz.composable.common.components

interface KeyedItem {

    val key: Any
    val isSticky: Boolean
    val contentType: Any?
}
