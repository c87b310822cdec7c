/*
 * Loads one club offer's detail and, on request, generates and certifies a voucher code for it,
 * publishing every outcome through LiveData the screen observes. Offer type, id and optional
 * coupon code are read from saved navigation state when the view model is built. loadData fetches
 * and stores the detail, decides whether code generation is enabled and passes the detail's
 * nodeRef to RbClubScreenData.updateTitle. loadCoupon requests a transaction using
 * RbClubScreenData.title, then certificateVoucher certifies it and publishes the voucher code.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.ClaimType
import com.evnorix.rbcz.data.mch.model.response.GenerateCodeRequest
import com.evnorix.rbcz.data.mch.model.response.GenerateCodeResponse
import com.evnorix.rbcz.data.mch.model.response.PartnerCouponItem
import com.evnorix.rbcz.data.mch.model.response.PremiumClubOfferDetailResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType
import com.evnorix.rbcz.utils.AppUtil
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RbClubOfferDetailViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val repository: PremiumClubRepository,
    private val certificationUseCase: CertificationUseCase,
    private val clientContext: MchClientContext
) : ViewModel() {
    /**
     * Construction throws if the offer type or id is absent from the saved state, or if the type
     * names no RbClubOfferType constant.
     */
    val offerType = RbClubOfferType.valueOf(handle.get<String>(offerTypeKey())!!)
    val offerId: String = handle.get<String>(offerIdKey())!!
    val couponCode: String? = handle.get<String>(couponCodeKey())
    /**
     * Set only by applyOfferDetail, and only for Top offers: the first partner coupon item, or
     * null when that list is empty.
     */
    var partnerCoupon: PartnerCouponItem? = null
        private set

    /**
     * Both loading flags start true, so progress shows before the first request, and each is set
     * false once its request ends, whether it succeeded or not.
     */
    val loading = MutableLiveData(true)
    val couponLoading = MutableLiveData(true)
    val error = MutableLiveData<RbClubOfferError>(null)
    val voucherCode = MutableLiveData<String>()
    val detailResponse = MutableLiveData<PremiumClubOfferDetailResponse>()
    val generateCodeEnabled = MutableLiveData(false)

    fun loadData() {
        loading.value = true
        viewModelScope.launch {
            val response = repositoryRequest {
                val cs = CharArray(4)
                cs[0] = (0xffffd113 xor 0xffffd17d).toInt().toChar()
                cs[1] = (cs[0].code xor 0x1b).toChar()
                cs[3] = (cs[1].code xor 0x19).toChar()
                cs[2] = (cs[1].code xor 0x19).toChar()
                // The coupon code is sent only when it differs from the string built just above;
                // when it is equal or absent, null is sent instead.
                repository.getOfferDetail(offerId, clientContext.clientId, couponCode.takeIf { it != String(cs) })
            }
            when (response) {
                is RepositoryResponse.Success -> {
                    detailResponse.value = response.response
                    applyOfferDetail(response.response)
                    // A null nodeRef is passed as an empty title.
                    RbClubScreenData.updateTitle(detailResponse.value?.nodeRef.orEmpty())
                }
                is RepositoryResponse.Failure,
                is RepositoryResponse.EmptySuccess -> {
                    // An empty success is reported to the screen the same way as a failure.
                    error.value = RbClubOfferError.Detail
                }
            }
            loading.value = false
        }
    }

    fun loadCoupon() {
        // Returns early once a non-empty voucher code is held, so repeated calls do not request a
        // second code.
        if (!voucherCode.value.isNullOrEmpty()) return
        couponLoading.value = true
        viewModelScope.launch {
            val response: RepositoryResponse<GenerateCodeResponse> = repositoryRequest {
                repository.generateCode(
                    GenerateCodeRequest(
                        clientContext.clientId,
                        RbClubScreenData.title.orEmpty(),
                        null,
                        ClaimType.BASIC,
                        null
                    )
                )
            }
            when (response) {
                is RepositoryResponse.Success -> certificateVoucher(response.response.transactionId.orEmpty())
                else -> {
                    error.value = RbClubOfferError.Coupon
                    couponLoading.value = false
                }
            }
        }
    }

    private suspend fun certificateVoucher(id: String) {
        // The extracted segment is used both to certify and to look up the result, so both steps
        // refer to the same transaction.
        val transactionIdPackage = AppUtil.extractSegment(id)
        val result = certificationUseCase.certify(
            { arrayOf(transactionIdPackage) },
            clientContext.clientId,
            PageId.EMPTY,
            run {
                // A string built at runtime and passed as the fourth argument to certify.
                val cs = CharArray(12)
                cs[1] = (0x3ec1 xor 0x3e8e).toChar()
                cs[2] = (cs[1].code xor 1).toChar()
                cs[4] = (cs[1].code xor 6).toChar()
                cs[9] = (cs[1].code xor 6).toChar()
                cs[7] = (cs[4].code xor 8).toChar()
                cs[10] = (cs[4].code xor 6).toChar()
                cs[8] = (cs[10].code xor 0x1b).toChar()
                cs[0] = (cs[9].code xor 0xa).toChar()
                cs[5] = (cs[10].code xor 0x1d).toChar()
                cs[6] = (cs[7].code xor 0xc).toChar()
                cs[3] = (cs[5].code xor 0x14).toChar()
                cs[11] = (cs[4].code xor 7).toChar()
                String(cs)
            }
        )
        // Only a confirmation result that reports success for this segment and carries a non-empty
        // code sets voucherCode; every other outcome sets a Coupon error.
        when {
            result is CertificationUseCase.CertificationResult.ConfirmationCertificationResponse
                    && result.response.wasSuccessful(transactionIdPackage) -> {
                val code = result.response.getVoucherCode(transactionIdPackage).orEmpty()
                if (code.isNotEmpty()) {
                    voucherCode.value = code
                } else {
                    error.value = RbClubOfferError.Coupon
                }
            }
            else -> error.value = RbClubOfferError.Coupon
        }
        couponLoading.value = false
    }

    private fun applyOfferDetail(data: PremiumClubOfferDetailResponse) {
        if (offerType == RbClubOfferType.Top) partnerCoupon = data.rbClubPartnerCouponItems.firstOrNull()
        // For Top offers, birthday and new-client special offers always enable generation. Other
        // Top offers need the detail's flag plus at least one valid partner coupon: with the flag
        // true, coupons [expired, valid] give true and an empty list gives false. Non-Top offers
        // need the flag and an e-shop offer type.
        generateCodeEnabled.value = if (offerType == RbClubOfferType.Top) {
            when (RbClubScreenData.specialOfferType) {
                RbClubSpecialOfferType.BIRTHDAY,
                RbClubSpecialOfferType.NEW_CLIENT -> true
                else -> {
                    data.enableGeneratingCodes && data.rbClubPartnerCouponItems.any { it.isCouponValid() }
                }
            }
        } else {
            data.enableGeneratingCodes && data.hasEshopOfferType()
        }
    }
}
