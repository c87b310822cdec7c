package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
class BuildingSavingResponse : Serializable
