/*
 * Demo phone callback passed to the contacts screen; ignores its nullable phone argument.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

class ContactsScreenDemoCallback private constructor() : (String?) -> Unit {
    companion object {
        val instance = ContactsScreenDemoCallback()
    }

    override fun invoke(phone: String?) {
    }
}
