/*
 * Holds one mutable, nullable ClientContexts reference that stays empty until something assigns
 * it.
 */
package com.evnorix.rbcz.di.holder

import com.evnorix.rbcz.data.mch.model.ClientContexts

class ClientContextsHolder (
    var contexts: ClientContexts? = null,
)
