package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * The client's member-gets-member invitation: the link, with the client's code encrypted in it,
 * that the client shares with friends.
 */
class EncryptedInvitationResponse(
    val encryptedUrl: String,
) : Serializable
