package com.evnorix.rbcz.preference

import com.google.gson.reflect.TypeToken
import com.evnorix.rbcz.data.mch.model.PaymentRecipient

/**
 * Gson type token for the stored payment recipients, kept as an Array ([PaymentRecipient]).
 */
class RecipientsListTypeToken : TypeToken<Array<PaymentRecipient>>()
