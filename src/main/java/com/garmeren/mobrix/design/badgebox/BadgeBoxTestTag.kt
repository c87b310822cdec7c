/*
 * Declares two constants, Box and BoxBadge, as a closed set of test-tag identifiers.
 */
package com.garmeren.mobrix.design.badgebox

enum class BadgeBoxTestTag {
    Box,
    BoxBadge
}
