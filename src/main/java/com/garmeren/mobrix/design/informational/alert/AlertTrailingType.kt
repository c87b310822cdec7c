/*
 * Names the three choices for an alert's trailing content: none, an icon, or text.
 */
package com.garmeren.mobrix.design.informational.alert

enum class AlertTrailingType {
    None,
    Icon,
    Text
}
