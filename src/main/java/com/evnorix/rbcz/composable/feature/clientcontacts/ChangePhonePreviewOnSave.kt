/*
 * A save callback that accepts the combined phone string and does nothing with it.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

internal object ChangePhonePreviewOnSave : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
