package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * The card holder's address that an enrollment answer carries for push provisioning; the app
 * passes it on as a whole.
 */
class UserAddress : Serializable
