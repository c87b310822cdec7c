/*
 * Lists the three charge options that FpoPaymentOrderDetailResponse.chargeOption can hold.
 */
package com.evnorix.rbcz.data.mch.model.response.payment

enum class FpoChargesType {
  BEN,
  OUR,
  SHA;
}
