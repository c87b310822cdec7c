/*
 * Second empty callback that behaves like NoOpAction; calling it does nothing.
 */
package com.evnorix.rbcz.composable.common.components

val NoOpActionSecond: () -> Unit = {}
