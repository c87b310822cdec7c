/*
 * Stand-in for DocumentType of the outside digital-onboarding SDK (braladex digitalonboarding),
 * which no registry serves.
 */
package com.braladex.android.digitalonboarding

enum class DocumentType {
    ID_CARD,
    PASSPORT,
    DRIVERS_LICENSE
}
