package com.garmeren.mobrix.design.slider

/**
 * Test tags of SliderUDS, one for each of its parts that tests look up.
 */
data class SliderUDSTestTag(
    val sliderTag: String = "SliderUDS.sliderTag",
    val trackTag: String = "SliderUDS.trackTag",
    val thumbTag: String = "SliderUDS.thumbTag",
    val labelTag: String = "SliderUDS.labelTag",
    val valueTag: String = "SliderUDS.valueTag",
    val minTag: String = "SliderUDS.minTag",
    val maxTag: String = "SliderUDS.maxTag",
    val rangeTag: String = "SliderUDS.rangeTag",
)
