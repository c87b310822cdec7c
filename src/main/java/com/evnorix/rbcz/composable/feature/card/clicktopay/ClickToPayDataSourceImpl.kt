/*
 * Connects the Click to Pay library's data source interface to this app's own state and API. Card
 * details are read from the card held in CardScreenData. Contact details come from two chained
 * MchApi requests. Certification data is not sent anywhere here; it is stored in the shared
 * ClickToPayScreenData object.
 */
package com.evnorix.rbcz.composable.feature.card.clicktopay

import com.garmeren.mobrix.clickToPayData.dataSource.ClickToPayDataSource
import com.garmeren.mobrix.clickToPayData.domain.Address
import com.garmeren.mobrix.clickToPayData.domain.CardData
import com.garmeren.mobrix.clickToPayData.domain.CertifyData
import com.garmeren.mobrix.clickToPayData.domain.ContactData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.Contact
import com.evnorix.rbcz.data.mch.model.request.EnrollCardClickToPayBody
import com.evnorix.rbcz.network.MchApi

class ClickToPayDataSourceImpl(
    private val clientContext: MchClientContext,
    private val mchApi: MchApi
) : ClickToPayDataSource {
    /**
     * Only builds the enrollment body and overwrites ClickToPayScreenData.enrollCardBody; no
     * request is made.
     */
    override suspend fun submitCertification(
        data: CertifyData
    ) {
        // The account number is split by position: indices 1 to 3 become bankCode and index 4
        // onward becomes accountNumber, while index 0 goes into neither. For "A0101234567" this
        // gives bankCode "010" and accountNumber "1234567". Fewer than four characters makes these
        // calls throw.
        ClickToPayScreenData.enrollCardBody = EnrollCardClickToPayBody(
            clientId = clientContext.clientId2,
            firstName = data.firstName,
            lastName = data.lastName,
            contact = Contact(
                contactId = data.sourceId,
                accountNumber = data.accountNumber.substring(4),
                bankCode = data.accountNumber.slice(1..3),
                email = data.email,
                firstName = data.firstName,
                lastName = data.lastName,
                phone = data.phone,
                uuidAddress = data.addressLine
            )
        )
    }

    /**
     * With no card set, every field is empty or false. An empty nickname falls back to
     * defaultNickName, or to "" when that is null.
     */
    override suspend fun getCardData(): CardData {
        return CardData(
            nickName = CardScreenData.card?.nickName?.ifEmpty { CardScreenData.card?.defaultNickName } ?: "",
            number = CardScreenData.card?.number ?: "",
            imageUrl = CardScreenData.card?.imageUrl ?: "",
            visa = CardScreenData.card?.isVisa() ?: false
        )
    }

    /**
     * User info is fetched first because its partyId feeds the client detail request. The
     * placeholder's lists each hold one empty entry rather than none.
     */
    override suspend fun getContactData(): ContactData {
        // Returned as is when either request does not succeed
        var contactData = ContactData(
            givenName = "",
            familyName = "",
            addresses = listOf(Address("", "", "", "", "")),
            phones = listOf(""),
            emails = listOf("")
        )

        mchApi.getUserInfo(clientContext.clientId2, false, PageId.EMPTY).toRepositoryResponse()
            .onSuccess { userInfoData ->
                mchApi.getClientDetail(
                    clientContext.clientId2,
                    true,
                    true,
                    false,
                    true,
                    false,
                    null,
                    userInfoData.user?.partyId,
                    PageId.EMPTY
                ).toRepositoryResponse().onSuccess { clientDetail ->
                    val newContactData = ContactData(
                        givenName = clientDetail.firstName,
                        familyName = clientDetail.lastName,
                        addresses = clientDetail.addresses.toList().map {
                            // Mapping keeps the order of the addresses, so residenceAddressId
                            // indexes this list: it points at the first RESIDENCY entry, or is -1
                            // if there is none. For phones and emails, the stable sort puts
                            // preferred entries first, and distinctBy keeps the first one per id.
                            Address(
                                city = it.city,
                                region = it.country,
                                postalCode = it.postalCode,
                                street = it.street,
                                unit = it.number
                            )
                        },
                        phones = clientDetail.phones
                            .sortedByDescending { it.isPreferred }
                            .distinctBy { it.id }
                            .map { it.phone },
                        emails = clientDetail.emails
                            .sortedByDescending { it.isPreferred }
                            .distinctBy { it.id }
                            .map { it.email },
                        residenceAddressId = clientDetail.addresses.indexOfFirst { it.type == "RESIDENCY" }
                    )
                    contactData = newContactData
                }
            }


        return contactData
    }
}
