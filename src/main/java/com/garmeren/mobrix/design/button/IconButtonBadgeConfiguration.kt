package com.garmeren.mobrix.design.button

/**
 * A badge (a dot) shown over the top end corner of an icon button.
 */
class IconButtonBadgeConfiguration

/**
 * The badge of a large icon button.
 */
class LargeIconButtonBadgeConfiguration(val iconButtonBadge: IconButtonBadgeConfiguration)
