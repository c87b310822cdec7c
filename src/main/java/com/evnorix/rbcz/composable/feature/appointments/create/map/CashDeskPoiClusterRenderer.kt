/*
 * Adds nothing to PoiClusterRenderer; the given renderer parameters go unchanged to the base
 * constructor, which supplies every behaviour.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.map

import com.evnorix.rbcz.composable.feature.branch.PoiClusterRenderer
import com.evnorix.rbcz.composable.utils.GeneratePoiClusterRendererParams

class CashDeskPoiClusterRenderer(
    private val rendererParams: GeneratePoiClusterRendererParams,
) : PoiClusterRenderer(rendererParams)
