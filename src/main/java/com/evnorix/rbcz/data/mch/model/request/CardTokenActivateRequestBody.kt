package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
class CardTokenActivateRequestBody : Serializable
