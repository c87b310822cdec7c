/*
 * A singleton function that takes a nullable string and does nothing.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

internal object ChangeAddressFormPreviewCallback :
    (String?) -> Unit {
    override fun invoke(p1: String?) {}
}
