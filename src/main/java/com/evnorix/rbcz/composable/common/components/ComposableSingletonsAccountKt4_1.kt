/*
 * A shared no-argument callback whose empty body does nothing when invoked.
 */
package com.evnorix.rbcz.composable.common.components

internal val previewPartnerSearchAction: () -> Unit = {}
