/*
 * Shared no-argument action instance; its empty invoke makes any call a no-op.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

class ContactsScreenPreviewAction private constructor() : () -> Unit {
    companion object {
        val instance = ContactsScreenPreviewAction()
    }

    override fun invoke() {
    }
}
