package com.evnorix.rbcz.composable.feature.appointments.create

import com.evnorix.rbcz.api.model.appointments.NominalQuantityModel
import com.evnorix.rbcz.data.aws.model.request.NominalsRequest
import com.evnorix.rbcz.util.FormattingUtils

// The nominal texts of a withdrawal: one "quantity × value" item per nominal asked for, joined by
// commas. The app's own wording of this text is not known from its code; this form is the plain
// one.

/** The nominals of a withdrawal's detail as text; null when there are none. */
internal fun formatNominalsResponses(currency: String, nominals: List<NominalsRequest>?): String? =
    nominals
        ?.filter { it.quantity > 0 }
        ?.takeIf { it.isNotEmpty() }
        ?.joinToString(", ") {
            "${it.quantity} × ${FormattingUtils.formatSignedWithUnit(it.nominal.value, currency)}"
        }

/** The nominals picked (quantity above zero) in the given currency as text; null when none is. */
internal fun formatNominalQuantities(
    currencyCode: String,
    nominalsByCurrency: Map<String, List<NominalQuantityModel>>,
): String? =
    nominalsByCurrency[currencyCode]
        ?.filter { it.quantity > 0 }
        ?.takeIf { it.isNotEmpty() }
        ?.joinToString(", ") { "${it.quantity} × ${it.nominal.valueText}" }

/**
 * The nominals picked (quantity above zero) in the given currency, highest value first; null when
 * the currency has no nominals loaded.
 */
internal fun getPositiveNominalsSorted(
    currencyCode: String,
    nominalsByCurrency: Map<String, List<NominalQuantityModel>>,
): List<NominalQuantityModel>? =
    nominalsByCurrency[currencyCode]
        ?.filter { it.quantity > 0 }
        ?.sortedByDescending { it.nominal.value }
