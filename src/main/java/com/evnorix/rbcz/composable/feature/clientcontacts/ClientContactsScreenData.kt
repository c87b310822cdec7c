/*
 * Holds mutable contact state in one app-wide singleton. The menu screen writes the phone, email
 * or address here before navigating. Any code can read or overwrite these fields, which start as
 * null or false.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.SuggestedAddress
import com.evnorix.rbcz.data.mch.model.request.ChangeContactsRequest

object ClientContactsScreenData {

    val instance: ClientContactsScreenData
        get() = this

    var mobilePhone: Phone? = null
    var address: Address? = null
    var suggestedAddress: SuggestedAddress? = null

    var rstsUpdateDisabled: Boolean = false

    var email: Email? = null
    var changeRequest: ChangeContactsRequest? = null
    var changeMessage: String? = null
}
