package com.evnorix.rbcz.data.mch.model.response.rest

import java.io.Serializable

/**
 * Base of the server's positive answers; each answer class adds its own fields.
 */
open class RestPositiveResponse : Serializable
