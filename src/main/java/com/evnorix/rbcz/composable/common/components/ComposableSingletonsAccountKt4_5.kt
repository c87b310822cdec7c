/*
 * A parameterless callback with an empty body; invoking it changes nothing.
 */
package com.evnorix.rbcz.composable.common.components

internal val previewScannerAction: () -> Unit = {}
