package com.garmeren.mobrix.design.button

/** Used to decide what shape the [IconButton] should have. */
enum class IconButtonShape {
  /**
   * Reordering these constants changes their ordinal values and compareTo results.
   */
  Circle,
  
  RoundedCorners
}
