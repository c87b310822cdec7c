/*
 * A callback that accepts a String and ignores it entirely.
 */
package com.evnorix.rbcz.composable.common.components

internal val previewIbanLookup: (String) -> Unit = {}
