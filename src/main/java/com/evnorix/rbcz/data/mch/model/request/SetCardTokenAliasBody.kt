package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * The alias the client gives a card token.
 */
class SetCardTokenAliasBody(val alias: String) : Serializable
