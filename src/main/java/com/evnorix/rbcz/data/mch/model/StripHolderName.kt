package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
class StripHolderName : Serializable
