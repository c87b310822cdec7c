/*
 * Data holder for the reply to a logout request; no behaviour.
 */
package com.evnorix.rbcz.data.mch.model.response

class LogoutResponse {
    private var errorUUID: String? = null
}
