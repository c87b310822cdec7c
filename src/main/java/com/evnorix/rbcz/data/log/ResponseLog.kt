package com.evnorix.rbcz.data.log

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
class ResponseLog : Serializable
