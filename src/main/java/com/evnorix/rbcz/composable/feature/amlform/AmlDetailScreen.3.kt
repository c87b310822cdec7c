package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument
import cz.rb.app.smartphonebanking.R

/**
 * Reading State.value while composing registers the read, so the calling composable recomposes
 * when this value changes.
 */
private fun readFlag(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun readToggle(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

private fun readClientDetail(state: androidx.compose.runtime.State<ClientDetail?>): ClientDetail? = state.value

private fun readPermanentAddress(state: androidx.compose.runtime.State<ClientDetail.Address?>): ClientDetail.Address? = state.value

private fun readIdentityDocument(state: androidx.compose.runtime.State<IdentityDocument?>): IdentityDocument? = state.value

private fun readCountries(state: androidx.compose.runtime.State<Map<String, Country>?>): Map<String, Country>? = state.value

private fun readAmlQuestions(state: androidx.compose.runtime.State<List<AmlQuestion>>): List<AmlQuestion> = state.value

private fun readEnabledFlag(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

@Composable
private fun AmlPersonalScreenContent(
    detail: ClientDetail?,
    address: ClientDetail.Address?,
    countries: Map<String, Country>?,
    identityDocument: IdentityDocument?,
) {
    HeaderWidget(
        stringResource(R.string.profile_aml_personal_title),
        null,
        headerSize = WidgetHeaderSize.Large,
        isCollapsible = false,
        headerContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null detail drops the whole client section; address and countries are not
                // shown on their own.
                if (detail != null) {
                    AmlClientDetailContent(detail, address, countries)
                }
                // The separator is always drawn, even when one or both sections are skipped, so
                // with no detail and no document the header shows only the title and the
                // separator.
                SeparatorUDS(
                    modifier = Modifier.padding(
                        top = UnifiedDesignSystemTheme.spaces.medium,
                    ),
                    size = SeparatorSize.MEDIUM,
                )
                // A null document drops this section alone; countries is passed on as given,
                // possibly null, to both sections.
                if (identityDocument != null) {
                    AmlIdentityDocumentContent(identityDocument, countries)
                }
            }
        },
    )
}
