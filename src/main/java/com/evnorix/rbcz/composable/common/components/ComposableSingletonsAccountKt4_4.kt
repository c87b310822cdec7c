/*
 * A String-accepting callback with an empty body, so input is dropped.
 */
package com.evnorix.rbcz.composable.common.components

internal val previewAliasLookup: (String) -> Unit = {}
