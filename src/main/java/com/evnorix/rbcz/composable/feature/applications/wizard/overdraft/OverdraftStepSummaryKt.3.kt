package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.OverdraftApplicationSummaryModel
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Summary block of loan details. Rows depend on ApplicationStepScreenData.applicationId, and
 * composition fails when it is null.
 */
@Composable
private fun LoanPart(
    summaryData: OverdraftApplicationSummaryModel,
    onLinkClick: (idItem: Int) -> Unit,
) {
    HeaderWidget(
        title = stringResource(R.string.applications_wizard_step04_loa_label_details),
        headerSize = WidgetHeaderSize.Large,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ListCellUDSLocalized(
                leading = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_label_application)),
                trailing = ListCellUDSTrailing.Label(
                    labelText = stringResource(
                        when (
                            requireNotNull(ApplicationStepScreenData.applicationId?.toInt()) {
                                String(missingApplicationIdMessage((120 - 1995332409) xor 0xc38895fd.toInt())).intern()
                            }
                        ) {
                            // Only id 12 gets the base title; every other id gets the top-up
                            // title.
                            12 -> {
                                R.string.applications_wizard_micro_ktk_title
                            }
                            else -> {
                                R.string.applications_wizard_micro_ktk_topup_title
                            }
                        },
                    ),
                ),
                divider = true,
            )
            ListCellUDSLocalized(
                leading = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_micro_ktk_label_amount)),
                trailing = ListCellUDSTrailing.Label(
                    labelText = FormattingUtils.formatSigned(
                        amount = summaryData.amount.amount,
                        currencyId = summaryData.amount.currencyId,
                        printPlusSign = true,
                    ),
                ),
                divider = true,
            )
            ListCellUDSLocalized(
                leading = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_micro_ktk_label_account)),
                trailing = ListCellUDSTrailing.LabelCaption(
                    labelText = RichText(summaryData.offerAccount?.friendlyName ?: ""),
                    captionText = RichText(summaryData.offerAccount?.formattedAccountNumber ?: ""),
                ),
                divider = true,
            )
            ListCellUDSLocalized(
                leading = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_label_rate)),
                trailing = ListCellUDSTrailing.Label(
                    labelText = buildString {
                        insert(0, stringResource(R.string.applications_annual_percent))
                        insert(
                            0,
                            FormattingUtils.formatAmount(summaryData.floatInterestRate.rate)
                                .toString(),
                        )
                        // Each insert goes at index 0, so the finished label reads in reverse of
                        // these calls: base rate type, separator, formatted rate, then the annual
                        // percent suffix.
                        insert(0, String(rateSeparator((24 - 734279010) xor 0xdeb9dbea.toInt())).intern())
                        insert(0, summaryData.floatInterestRate.baseRateType)
                    },
                ),
                divider = true,
            )
            ListCellUDSLocalized(
                leading = ListCellUDSLabel.Label(
                    labelText = buildString {
                        // Inserted at index 0 in reverse, so the label reads: PRIBOR rate text,
                        // separator, base rate type.
                        insert(0, summaryData.floatInterestRate.baseRateType)
                        insert(0, String(baseRateSeparator(1050846545 + 251404789 + 12)).intern())
                        insert(0, stringResource(R.string.applications_wizard_step04_micro_ktk_label_pribor_rate))
                    },
                ),
                trailing = ListCellUDSTrailing.Label(
                    labelText = buildString {
                        // The amount is inserted in front, so this reads as the formatted base
                        // rate followed by the annual percent suffix.
                        insert(0, stringResource(R.string.applications_annual_percent))
                        insert(0, FormattingUtils.formatAmount(summaryData.floatInterestRate.baseRate))
                    },
                ),
                divider = true,
            )
            ListCellUDSLocalized(
                leading = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_micro_ktk_label_reservation_fee)),
                trailing = ListCellUDSTrailing.Icon(
                    icon = painterResource(R.drawable.ui_ic_new_tab),
                    contentDescription = null,
                ),
                divider = ApplicationStepScreenData.applicationId?.toInt() == 12,
                onClick = remember(onLinkClick,) { ReservationFeeClickAction(onLinkClick) },
            )
            // The service fee row is shown only for application type 12
            if (ApplicationStepScreenData.applicationId?.toInt() == 12) {
                ListCellUDSLocalized(
                    leading = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_micro_ktk_label_service_fee)),
                    trailing = ListCellUDSTrailing.Icon(
                        icon = painterResource(R.drawable.ui_ic_new_tab),
                        contentDescription = null,
                    ),
                    onClick = remember(onLinkClick,) { ServiceFeeClickAction(onLinkClick) },
                )
            }
        }
    }
}

/**
 * Each character after cs[20] is derived from one set earlier, so the assignment order matters:
 * changing one value changes every character derived from it.
 */
private fun missingApplicationIdMessage(key: Int): CharArray {
    val cs = CharArray(24)
    cs[20] = (0x30b7 xor key).toChar()
    cs[22] = (cs[20].code xor 0x19).toChar()
    cs[3] = (cs[22].code xor 0x19).toChar()
    cs[12] = (cs[3].code xor 0).toChar()
    cs[5] = (cs[22].code xor 0x1e).toChar()
    cs[2] = (cs[5].code xor 3).toChar()
    cs[10] = (cs[12].code xor 0x14).toChar()
    cs[8] = (cs[10].code xor 0x41).toChar()
    cs[7] = (cs[8].code xor 0x44).toChar()
    cs[23] = (cs[20].code xor 0x5b).toChar()
    cs[13] = (cs[12].code xor 0x10).toChar()
    cs[11] = (cs[7].code xor 8).toChar()
    cs[4] = (cs[10].code xor 8).toChar()
    cs[19] = (cs[20].code xor 0x1b).toChar()
    cs[16] = (cs[7].code xor 5).toChar()
    cs[14] = (cs[10].code xor 0x41).toChar()
    cs[17] = (cs[22].code xor 0x1f).toChar()
    cs[1] = (cs[22].code xor 9).toChar()
    cs[18] = (cs[20].code xor 0x55).toChar()
    cs[6] = (cs[18].code xor 0x45).toChar()
    cs[9] = (cs[16].code xor 0x17).toChar()
    cs[21] = (cs[16].code xor 0xd).toChar()
    cs[15] = (cs[9].code xor 1).toChar()
    cs[0] = (cs[22].code xor 0x3e).toChar()
    return cs
}

/**
 * cs[0] is always equal to cs[2], since it is cs[2] xor 0.
 */
private fun rateSeparator(key: Int): CharArray {
    val cs = CharArray(3)
    cs[1] = (0x1177 xor key).toChar()
    cs[2] = (cs[1].code xor 0xb).toChar()
    cs[0] = (cs[2].code xor 0).toChar()
    return cs
}

private fun baseRateSeparator(key: Int): CharArray =
    charArrayOf((0xffffc772.toInt() xor key).toChar())

/**
 * Reads applicationId when clicked, not when composed, and passes a string resource id to
 * onLinkClick: the renew info title for id 12, otherwise the keep info title.
 */
private class ReservationFeeClickAction(private val onLinkClick: Function1<Int, Unit>) : Function0<Unit> {
    override fun invoke() {
        onLinkClick(
            if (ApplicationStepScreenData.applicationId?.toInt() == 12) {
                R.string.applications_wizard_step01_04_micro_ktk_new_cmd_renew_free_info_title
            } else {
                R.string.applications_wizard_step01_04_micro_ktk_topup_cmd_keep_free_info_title
            },
        )
    }
}

/**
 * Always passes the dynamic service fee info title resource id, whatever the application id.
 */
private class ServiceFeeClickAction(private val onLinkClick: Function1<Int, Unit>) : Function0<Unit> {
    override fun invoke() {
        onLinkClick(R.string.applications_wizard_step04_micro_ktk_dyn_service_fee_info_title)
    }
}
