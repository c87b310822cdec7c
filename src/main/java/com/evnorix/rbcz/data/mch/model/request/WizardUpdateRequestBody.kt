package com.evnorix.rbcz.data.mch.model.request

import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import java.io.Serializable

/**
 * The step a client's wizard has reached and the data entered in it.
 */
data class WizardUpdateRequestBody(
    val clientId: Long,
    val step: Int,
    val data: NewWizardDetailData
) : Serializable
