/*
 * Holds optional timing values for bar chart animation; both default to null.
 */
package com.garmeren.mobrix.charts.barchart.model

data class AnimationConfiguration(val duration: Int? = null, val delay: Int? = null)
