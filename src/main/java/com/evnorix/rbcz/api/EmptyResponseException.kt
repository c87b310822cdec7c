package com.evnorix.rbcz.api

/**
 * A request succeeded but brought no body where one was needed.
 */
class EmptyResponseException(message: String) : Exception(message)
