/*
 * Wraps a list of Client objects into a single response object.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.Client

data class ClientsResponse(val clients: List<Client>)
