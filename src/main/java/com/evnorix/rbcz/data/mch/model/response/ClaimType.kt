/*
 * Defines exactly two claim kinds, fixed in declaration order.
 */
package com.evnorix.rbcz.data.mch.model.response

enum class ClaimType { BASIC, VOUCHER }
