/*
 * Loads one page of a client's mobile tokens of a given type through the repository and turns each
 * response item into a MobileTokenModel with short-formatted dates. The use case makes the call,
 * and the private extensions below do the per-item mapping.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.usecase

import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenStatus
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenType
import com.evnorix.rbcz.api.repository.MobileTokenRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.MobileTokenResponse
import com.evnorix.rbcz.util.formatShortDate
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class GetMobileTokenListUseCase(
    private val repository: MobileTokenRepository
) {
    suspend fun fetchTokens(clientId: Long, tokenType: MobileTokenType, pageId: PageId): List<MobileTokenModel>? {
        val response = repositoryRequestSuccessResponse {
            // The enum constant's name is sent as the type string.
            repository.getMobileTokens(clientId, tokenType.name, pageId)
        }
        // A null result from the request wrapper stays null rather than becoming an empty list.
        return response?.toModelList()
    }

}

private fun List<MobileTokenResponse>.toModelList(): List<MobileTokenModel> {
    return this.map { it.toModel() }
}

private fun MobileTokenResponse.toModel(): MobileTokenModel {
    return MobileTokenModel(
        id = this.mobileTokenId,
        type = MobileTokenType.Companion.safeValueOf(this.type),
        name = name,
        preferred = preferred,
        identificationNumber = identificationNumber,
        status = MobileTokenStatus.Companion.safeValueOf(this.status),
        activationDate = this.activationDateTime?.formatShortDate(),
        lastUsageDate = this.lastUsageDateTime?.formatShortDate(),
        lastChangeDate = this.lastChangeDateTime.formatShortDate(),
    )
}
