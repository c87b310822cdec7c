/*
 * Subclasses PoiClusterRenderer without overrides, passing its renderer parameters straight to the
 * base constructor, so all behaviour comes from there.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.map

import com.evnorix.rbcz.composable.feature.branch.PoiClusterRenderer
import com.evnorix.rbcz.composable.utils.GeneratePoiClusterRendererParams

class BranchPoiClusterRenderer(
    private val rendererParams: GeneratePoiClusterRendererParams,
) : PoiClusterRenderer(rendererParams)
