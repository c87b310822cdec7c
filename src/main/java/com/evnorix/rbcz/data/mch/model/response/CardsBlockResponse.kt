/*
 * Card block response that carries only what TransactionIdResponse defines.
 */
package com.evnorix.rbcz.data.mch.model.response

class CardsBlockResponse : TransactionIdResponse()
