/*
 * Click handler that moves from the regulatory form to the AML certification screen without
 * passing any arguments.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.navigation.NavController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

private class AmlRegulatoryFormNavigateCertification(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateTo(NavigationScreen.AmlCertification)
    }
}
