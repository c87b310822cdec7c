/*
 * Bundles an allowPartial flag, optional nominal lists, and callbacks that read the available or
 * reserved quantity of a nominal and apply an updated quantity.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import com.evnorix.rbcz.api.model.appointments.NominalQuantityModel

/**
 * Only allowPartial is required; the lists default to null and any omitted callback returns zero.
 */
internal data class NominalsQuantityParams(

    val allowPartial: Boolean,

    val nominals: List<NominalQuantityModel>? = null,

    val defaultNominals: List<NominalQuantityModel>? = null,

    val availableQuantity: (NominalQuantityModel) -> Long = { _ -> 0L },

    val reservedQuantity: (NominalQuantityModel) -> Long = { _ -> 0L },

    val quantityUpdater: (NominalQuantityModel, Long) -> Long = { _, _ -> 0L }
)
