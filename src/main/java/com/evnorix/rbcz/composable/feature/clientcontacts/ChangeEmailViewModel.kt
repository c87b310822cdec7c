/*
 * Decides whether a typed email may replace the client's stored one, and builds the request that
 * sends it. The current email is read once from ClientContactsScreenData when the view model is
 * created, so later changes there are not seen here. Both the validation and the request building
 * use that snapshot.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import android.content.Context

import androidx.lifecycle.ViewModel

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.request.ChangeContactsRequest
import com.evnorix.rbcz.util.Utils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext
) : ViewModel() {
    private var currentEmail: Email? = ClientContactsScreenData.email

    // Accepts only a non-blank address that differs from the current one and passes validation
    fun isValidNewEmail(newEmail: String): Boolean {
        return when {
            newEmail.isBlank() -> false
            newEmail.lowercase().equals(other = currentEmail?.contact?.lowercase(), ignoreCase = false) -> false
            else -> Utils.matchesPattern(newEmail)
        }
    }

    /**
     * With a stored email the request carries that entry's id; without one, a new entry flagged as
     * preferred is built instead.
     */
    fun buildChangeRequest(newEmail: String): ChangeContactsRequest {
        return ChangeContactsRequest(
            clientId = mchClientContext.clientId,
            email = if (currentEmail != null) {
                buildEmailRequestWithId(newEmail = newEmail)
            } else {
                buildNewEmailRequest(newEmail = newEmail)
            }
        )
    }

    private fun buildEmailRequestWithId(newEmail: String): ChangeContactsRequest.EmailRequest {
        return ChangeContactsRequest.EmailRequest(
            id = currentEmail?.id,
            contact = newEmail
        )
    }

    private fun buildNewEmailRequest(newEmail: String): ChangeContactsRequest.EmailRequest {
        return ChangeContactsRequest.EmailRequest(isPreferred = true, contact = newEmail)
    }
}
