/*
 * Defines the bottom-navigation tabs as fixed ScaffoldPage values and exposes them through three
 * lists that share the same page instances. Some pages have an onTap that clears state held in
 * PaymentScreenData, PaymentsIntroScreenData or RbClubScreenData. The payments page works out its
 * alert when asked, through isActive().
 */
package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.intro.PaymentsIntroScreenData
import com.evnorix.rbcz.composable.feature.rbclub.RbClubScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.isActive
import cz.rb.app.smartphonebanking.R

/**
 * Tapping home calls PaymentScreenData.resetState(), so the payment flow's stored state is cleared
 * on this tap.
 */
private val dashboardPage =
    ScaffoldPage(
        screen = NavigationScreen.Dashboard,
        outlinedIconRes = R.drawable.ui_ic_home_outlined,
        filledIconRes = R.drawable.ui_ic_home_filled,
        labelRes = R.string.navbar_button_home,
        contentDescriptionRes = R.string.talkback_bottom_tab_dashboard,
        onTap = {
            PaymentScreenData.resetState()
        },
    )

/**
 * The alert lambda runs each time it is called, not once at construction, so it reflects
 * isActive() at that moment; its onTap clears the chosen account and points the payment route at
 * PaymentsIntro.
 */
private val paymentsIntroPage =
    ScaffoldPage(
        screen = NavigationScreen.PaymentsIntro,
        outlinedIconRes = R.drawable.ui_ic_arrows_diag_outlined,
        filledIconRes = R.drawable.ui_ic_arrows_diag_filled,
        labelRes = R.string.navbar_button_payment,
        contentDescriptionRes = R.string.talkback_bottom_tab_payment,
        alertMessageProvider = {
            if (!isActive()) {
                // The labelled return leaves only the lambda and gives this string resource when
                // isActive() is false; otherwise the lambda gives null, meaning no alert.
                return@ScaffoldPage R.string.navbar_alert_no_current_account
            }
            null
        },
        onTap = {
            PaymentsIntroScreenData.selectedAccount = null
            PaymentScreenData.updateCurrentRoute(NavigationScreen.PaymentsIntro.route)
        },
    )

private val allOffersPage =
    ScaffoldPage(
        screen = NavigationScreen.AllOffers,
        outlinedIconRes = R.drawable.ui_ic_grocery_1_outlined,
        filledIconRes = R.drawable.ui_ic_grocery_1_filled,
        labelRes = R.string.navbar_button_offers,
        contentDescriptionRes = R.string.talkback_bottom_tab_offers,
    )

/**
 * Tapping clears RbClubScreenData.filterText.
 */
private val rbClubPage =
    ScaffoldPage(
        screen = NavigationScreen.RbClub,
        outlinedIconRes = R.drawable.ui_ic_credit_consumer_outlined,
        filledIconRes = R.drawable.ui_ic_credit_consumer_filled,
        labelRes = R.string.navbar_button_premium,
        contentDescriptionRes = R.string.talkback_bottom_tab_rb_club,
        onTap = {
            RbClubScreenData.filterText = null
        },
    )

private val menuPage =
    ScaffoldPage(
        screen = NavigationScreen.Menu,
        outlinedIconRes = R.drawable.ui_ic_more_hor_outlined,
        filledIconRes = R.drawable.ui_ic_more_hor_filled,
        labelRes = R.string.navbar_button_menu,
        contentDescriptionRes = R.string.talkback_bottom_tab_menu,
    )

/**
 * Both icon fields name the same drawable, so the tab looks the same selected or not, and it
 * reuses the menu's talkback string.
 */
private val labPage =
    ScaffoldPage(
        screen = NavigationScreen.Lab,
        outlinedIconRes = R.drawable.ui_ic_bear,
        filledIconRes = R.drawable.ui_ic_bear,
        labelRes = R.string.navbar_button_lab,
        contentDescriptionRes = R.string.talkback_bottom_tab_menu,
    )

private val mainPages = listOf(dashboardPage, paymentsIntroPage, allOffersPage, rbClubPage, menuPage)

/**
 * Holds the same five pages as mainPages, plus labPage last.
 */
private val mainPagesWithLab = listOf(dashboardPage, paymentsIntroPage, allOffersPage, rbClubPage, menuPage, labPage)

/**
 * Holds only the dashboard and payments pages.
 */
private val introPages = listOf(dashboardPage, paymentsIntroPage)

/**
 * Each getter returns the same shared list instance on every call.
 */
fun getMainPages() = mainPages

fun getIntroPages() = introPages

fun getMainPagesWithLab() = mainPagesWithLab
