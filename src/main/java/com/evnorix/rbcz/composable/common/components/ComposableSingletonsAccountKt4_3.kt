/*
 * Takes a String argument, discards it, and performs no action.
 */
package com.evnorix.rbcz.composable.common.components

internal val previewAccountLookup: (String) -> Unit = {}
