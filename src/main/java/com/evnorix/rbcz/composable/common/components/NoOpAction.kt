/*
 * Shared empty callback, used here as the preview card's click handler.
 */
package com.evnorix.rbcz.composable.common.components

val NoOpAction: () -> Unit = {}
