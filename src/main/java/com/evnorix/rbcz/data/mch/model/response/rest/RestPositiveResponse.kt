package com.evnorix.rbcz.data.mch.model.response.rest

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
class RestPositiveResponse : Serializable
