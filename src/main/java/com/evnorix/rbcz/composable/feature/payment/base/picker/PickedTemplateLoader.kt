package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.SourceDataType
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

/**
 * Loads the full template detail when a template row is picked and hands it to [PaymentScreenData]
 * together with the matching [SourceDataType]. Sets [PaymentRecipientPickerViewModel.picked] for every
 * template type, also when no detail was returned.
 */
internal suspend fun loadPickedTemplate(
    template: PaymentOrderTemplate,
    model: PaymentRecipientPickerViewModel,
) {
    // A null templateType falls to the else branch, so it is fetched as a generic template and
    // handed over as DPO.
    when (template.templateType) {
        PaymentOrderTemplate.TemplateType.SEPA -> {
            // When the request yields no response, applyFromTemplateDetail is skipped and no
            // template source is set.
            val detail = repositoryRequestSuccessResponse {
                model.submitTemplateDetail(template)
            }?.let { template.applyFromTemplateDetail(it) }
            if (detail != null) {
                PaymentScreenData.startFromTemplate(SourceDataType.SEPA, detail)
            }
        }

        PaymentOrderTemplate.TemplateType.FPO -> {
            val detail = repositoryRequestSuccessResponse {
                model.fetchFpoTemplateDetail(template)
            }?.let { template.applyFromTemplateDetail(it) }
            // FPO templates are handed over as SEPA source data.
            if (detail != null) {
                PaymentScreenData.startFromTemplate(SourceDataType.SEPA, detail)
            }
        }

        else -> {
            // Every type other than SEPA and FPO, including null, uses the generic detail request.
            val detail = repositoryRequestSuccessResponse {
                model.fetchTemplateDetail(template)
            }?.let { template.applyFromTemplateDetail(it) }
            if (detail != null) {
                PaymentScreenData.startFromTemplate(SourceDataType.DPO, detail)
            }
        }
    }

    // Set after the when so any template source is already stored when observers react. It is set
    // even when no detail came back.
    model.picked.value = true
}
