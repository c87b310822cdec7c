package com.evnorix.rbcz.data.mch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The translated texts a catalog item carries besides its name, keyed in lower case like
 * AdditionalAttributes.
 */
class TranslatedTextAttributes(
    @SerializedName("additionaltextid")
    val additionalTextId: CatalogTexts? = null,
    @SerializedName("detailtext")
    val detailText: CatalogTexts? = null,
    @SerializedName("insurancenametextid")
    val insuranceNameTextId: CatalogTexts? = null,
) : Serializable
