package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable

/**
 * Server model; the saving rules of a goal.
 */
data class SpokRules(
    val rules: List<SpokRule>? = null
) : Serializable
