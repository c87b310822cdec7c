/*
 * Accepts a non-null String argument, discards it and returns Unit.
 */
package com.evnorix.rbcz.composable.common.components

val NonNullStringCheck: (String) -> Unit = {}
