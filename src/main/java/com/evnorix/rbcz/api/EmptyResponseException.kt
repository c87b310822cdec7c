package com.evnorix.rbcz.api

/**
 * A call that had to bring a body came back without one.
 */
class EmptyResponseException(message: String) : Exception(message)
