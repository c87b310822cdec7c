package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import cz.rb.app.smartphonebanking.R

internal object FpoPaymentDetailsScreenKt {

    /**
     * Fee picker with rows for SHA, BEN and OUR, in that order. A row shows the checkmark only
     * when its type equals selectedChargesType, so at most one row is checked.
     */
    @Composable
    private fun BottomSheetContent(
        selectedChargesType: FpoChargesType,
        onChargesTypeSelected: (FpoChargesType) -> Unit
    ) {
        // Tapping a row only reports its type through onChargesTypeSelected. The checkmark moves
        // only after the caller passes the new type back in as selectedChargesType.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val stringFromIntNumSalts = stringResource(id = R.string.FPO_payment_picker_fees_sha)
            // The caption's second argument is decoded at runtime from an obfuscated char table
            val xorKeyFromModulo = xorTable3(22 - 1272219102 xor 0x9ed3a412.toInt())
            val stringDecodedFrom = String(xorKeyFromModulo)
            val internedValue = stringDecodedFrom.intern()
            // Each caption pairs the localized fee title with a second text decoded at runtime.
            val captionObj = ListCellUDSLabel.LabelCaption(stringFromIntNumSalts, internedValue)
            val isShaSelected = selectedChargesType == FpoChargesType.SHA
            val trailingObj = checkmarkTrailing(isShaSelected)
            ListCellUDSLocalized(
                caption = captionObj,
                trailing = trailingObj,
                bordered = true
            ) { onChargesTypeSelected(FpoChargesType.SHA) }
            val stringFromRes4 = stringResource(id = R.string.FPO_payment_picker_fees_ben)
            val xorKeyThreeBytes = decodeShortChars3(128560446 + 1386138650 + 49)
            val stringViaCharset = String(xorKeyThreeBytes)
            val finalString = stringViaCharset.intern()
            val captionObjEnd = ListCellUDSLabel.LabelCaption(stringFromRes4, finalString)
            val isBenSelected = selectedChargesType == FpoChargesType.BEN
            val trailingObjEnd = checkmarkTrailing(isBenSelected)
            ListCellUDSLocalized(
                caption = captionObjEnd,
                trailing = trailingObjEnd,
                bordered = true
            ) { onChargesTypeSelected(FpoChargesType.BEN) }
            val localizedAfter = stringResource(id = R.string.FPO_payment_picker_fees_our)
            val charArrayRawY = decodeTinyChars3(373922077 + 819989541 - 117)
            val stringUsingCharset = String(charArrayRawY)
            val stringAfterX = stringUsingCharset.intern()
            val captionAfter = ListCellUDSLabel.LabelCaption(localizedAfter, stringAfterX)
            val isOurSelected = selectedChargesType == FpoChargesType.OUR
            val trailingAfter = checkmarkTrailing(isOurSelected)
            // Unlike the rows above, this last row passes no bordered argument, so it takes the
            // component's default.
            ListCellUDSLocalized(
                caption = captionAfter,
                trailing = trailingAfter
            ) { onChargesTypeSelected(FpoChargesType.OUR) }
        }
    }

    @Preview
    @Composable
    private fun FPOBicContentPreview() {
        designSystemTheme {
        }
    }

    @Preview
    @Composable
    private fun FPONoBicNoSwiftContentPreview() {
        designSystemTheme {
        }
    }

    @Preview
    @Composable
    private fun FPONoBicSwiftContentPreview() {
        designSystemTheme {
        }
    }

}
