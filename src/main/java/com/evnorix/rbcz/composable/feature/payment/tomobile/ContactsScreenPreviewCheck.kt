/*
 * Shared handler taking the phone input and displayed name; its empty invoke ignores both.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

class ContactsScreenPreviewCheck private constructor() : (String, String) -> Unit {
    companion object {
        val instance = ContactsScreenPreviewCheck()
    }

    override fun invoke(phoneInput: String, displayedName: String) {
    }
}
