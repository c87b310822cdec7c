/*
 * Passes sizePx straight to the onGenerate callback; nothing in it suspends.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

internal suspend fun notifyQrSize(onGenerate: (Int) -> Unit, sizePx: Int) {
    onGenerate(sizePx)
}
