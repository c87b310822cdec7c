/*
 * A validator that reports every country code and number pair as valid, whatever the input.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

internal object ChangePhonePreviewValidate : Function2<String, String, Boolean> {
    override fun invoke(code: String, number: String): Boolean {
        return true
    }
}
