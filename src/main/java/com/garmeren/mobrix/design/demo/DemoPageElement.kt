package com.garmeren.mobrix.design.demo

import androidx.annotation.DrawableRes

/**
 * Open for subclassing, but subclasses cannot read these private properties.
 */
open class DemoPageElement(private val title: String, @DrawableRes private val iconRes: Int, private val displays: List<DesignSystemDisplay>)
