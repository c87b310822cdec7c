package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.Application
import java.io.Serializable

/**
 * Server model: the client's applications in progress.
 */
class ApplicationsResponse(
    val content: List<Application>? = null,
) : Serializable
