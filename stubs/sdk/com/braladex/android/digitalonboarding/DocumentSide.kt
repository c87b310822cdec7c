/*
 * Stand-in for DocumentSide of the outside digital-onboarding SDK (braladex digitalonboarding).
 */
package com.braladex.android.digitalonboarding

enum class DocumentSide {
    FRONT,
    BACK
}
