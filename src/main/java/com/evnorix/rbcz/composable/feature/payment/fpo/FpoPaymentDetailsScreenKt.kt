package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

@Preview
@Composable
private fun SEPAContentPreview() {
  designSystemTheme {
    FpoPaymentSepaContent(
      onEmptyFieldChanged = {},
      taxRegistrationNumberList = {},
      emptyFieldValidator = EmptyFieldValidator(),
    )
  }
}

/** Builds sample payment data with a fixed amount. */
private fun buildPaymentData(
  accountNumber: String,
  currency: String,
  bankCode: String? = null,
): PaymentData {
  val data = PaymentData()
  data.accountNumber = accountNumber
  data.bankCode = bankCode
  // 123.5 is exactly representable as a double, so the BigDecimal is exactly 123.5 with scale 1.
  data.amount = BigDecimal(123.5)
  data.currency = currency
  data.payeeAccount = String(decodePayeeAccount(28851570 - -283239233 + 24)).intern()
  data.payeeBank = String(decodePayeeBank((0x6e53f7f7 xor 0x707a36b9) + 7)).intern()
  data.payeeName = String(decodePayeeName(1500826039 + 403838665 + 47)).intern()
  data.sortCode = String(decodeSortCode((0x7511fa9a xor 0x22c891f) + 4)).intern()
  data.branchCode = String(decodeBranchCode(461170089 - 361560624 - 51)).intern()
  data.payeeAddress = String(decodePayeeAddress(1530098982 - -172801537 + 112)).intern()
  data.bankAddress = String(decodeBankAddress(102268668 - -1146036695 + 68)).intern()
  return data
}

/** Clears the entered payee details and stores the payment data again. */
private fun resetPaymentData(foreignPaymentData: FpoPaymentDetailsViewModel) {
  // Gives the view model a default account when none is selected yet, so it is never null
  // afterwards.
  if (foreignPaymentData.selectedAccount.value == null) {
    foreignPaymentData.selectedAccount.value = PaymentScreenData.createDefault()
  }

  val data = foreignPaymentData.paymentData

  data.payeeAccount = null
  data.payeeBank = null
  data.payeeName = null
  // Only the payee, country and sort/branch fields are cleared; payeeAddress and bankAddress keep
  // their values.
  data.country = null
  data.sortCode = null
  data.branchCode = null

  // The fields were cleared on the view model's own paymentData object, which is then stored.
  foreignPaymentData.storePaymentData(data)
}

@Composable
private fun checkmarkTrailing(isChecked: Boolean): ListCellUDSTrailing {

  return if (isChecked) {
    // The null content description leaves the checkmark unlabeled for accessibility services.
    ListCellUDSTrailing.Icon(
      painterResource(R.drawable.ui_ic_checkmark_outlined),
      null,
      UnifiedDesignSystemTheme.colors.iconPositive,
    )
  } else {

    ListCellUDSTrailing.None
  }
}
