package com.evnorix.rbcz.data.mch.model.response

/**
 * State of a digital-onboarding application; a status the app does not know reads as null.
 */
enum class MobileApplicationStatus {
    NEW, FINISHED
}
