/*
 * Supplies a no-op code-change callback that ignores every entered string.
 */
package com.evnorix.rbcz.composable.feature.reactivation

internal val ReactivationOtpCodePreviewOnCodeChange: (String) -> Unit = {}
