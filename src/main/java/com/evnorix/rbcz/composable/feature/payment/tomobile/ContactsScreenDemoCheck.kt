/*
 * Demo handler taking the phone input and displayed name; its empty body ignores both.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

class ContactsScreenDemoCheck private constructor() : (String, String) -> Unit {
    companion object {
        val instance = ContactsScreenDemoCheck()
    }

    override fun invoke(phoneInput: String, displayedName: String) {
    }
}
