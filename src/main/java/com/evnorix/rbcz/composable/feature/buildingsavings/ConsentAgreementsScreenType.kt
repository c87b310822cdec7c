/*
 * Lists the grant and decline screens for marketing and RSTS consent.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

enum class ConsentAgreementsScreenType {
        SCREEN_GRANT_MARKETING,
        SCREEN_GRANT_RSTS,
        SCREEN_DECLINE_MARKETING,
        SCREEN_DECLINE_RSTS
    }
