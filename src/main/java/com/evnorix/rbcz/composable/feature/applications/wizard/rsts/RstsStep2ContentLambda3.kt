package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument

/**
 * Content of the identity document section.
 * When [identityDocument] is null, nothing is rendered.
 */
internal class RstsStep2ContentLambda3(
    private val identityDocument: IdentityDocument?,
    private val countries: Map<String, Country>,
) {

    @Composable
    operator fun invoke(isEditable: Boolean) {
        // The local doc gives IdentityDocumentSection a non-null document without !!, and a null
        // one returns before anything is composed.
        val doc = identityDocument ?: return
        IdentityDocumentSection(
            document = doc,
            countries = countries,
        )
    }
}
