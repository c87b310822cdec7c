package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

// Serves catalog texts: each lookup reads the local cache first and otherwise
// fetches from the remote API, then hands the response to a mapper.
class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource:  CatalogsLocalSource
) : CatalogsRepository {

    /**
     * A cached map is returned as is, and the id is used only for the remote call. The mapper is
     * chained onto the remote response alone, because a call chain binds tighter than the elvis
     * operator, so cached hits skip it.
     */
    override suspend fun getCurrencyFolderStatuses(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return localSource.getCurrencyFolderStatuses()?.let { RepositoryResponse.Success(it) } ?: mchApi.getCurrencyFolderStatusCatalog(id).toRepositoryResponse()
            .onSuccess(this::currencyFolderStatusesMapper)
    }

    /**
     * Same cache-first order: a null from the local source is what triggers the remote fetch.
     */
    override suspend fun loadCreditCardTransactionIconType(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return localSource.getCreditCardTransactionIconTypes()?.let { RepositoryResponse.Success(it) } ?: mchApi.getCcTransactionTypeCatalog(true, id).toRepositoryResponse()
            .onSuccess(this::creditCardTransactionIconTypeMapper)
    }

    override suspend fun getCreditCardStatus(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return localSource.getCreditCardStatuses()?.let { RepositoryResponse.Success(it) } ?: mchApi.getCreditCardStatusCatalog(id).toRepositoryResponse()
            .onSuccess(this::creditCardStatusMapper)
    }

    /**
     * Every slot depends on the seed through cs[2], and each line reads only slots set above it,
     * so reordering lines changes the result. All 47 slots get assigned.
     */
    private fun decodeChars(i: Int): CharArray {
        val cs = CharArray(47)
        // toChar keeps the low 16 bits, so only the low 16 bits of i affect the output.
        cs[2] = (0xfffff197.toInt() xor i).toChar()
        cs[38] = (cs[2].code xor 0xf).toChar()
        cs[6] = (cs[2].code xor 3).toChar()
        cs[32] = (cs[6].code xor 0x4f).toChar()
        cs[34] = (cs[38].code xor 0xa).toChar()
        cs[40] = (cs[6].code xor 0x1d).toChar()
        cs[36] = (cs[2].code xor 4).toChar()
        cs[26] = (cs[6].code xor 1).toChar()
        cs[10] = (cs[36].code xor 0xd).toChar()
        cs[18] = (cs[34].code xor 0xc).toChar()
        cs[20] = (cs[38].code xor 0xc).toChar()
        cs[27] = (cs[40].code xor 4).toChar()
        cs[43] = (cs[20].code xor 0x1b).toChar()
        cs[15] = (cs[32].code xor 7).toChar()
        cs[5] = (cs[26].code xor 0x1a).toChar()
        cs[3] = (cs[32].code xor 0x4c).toChar()
        cs[29] = (cs[32].code xor 0x4b).toChar()
        cs[46] = (cs[2].code xor 9).toChar()
        cs[22] = (cs[46].code xor 0).toChar()
        cs[11] = (cs[36].code xor 0x1b).toChar()
        cs[12] = (cs[22].code xor 0x10).toChar()
        cs[21] = (cs[3].code xor 0x1e).toChar()
        cs[28] = (cs[21].code xor 0x1d).toChar()
        cs[24] = (cs[2].code xor 0x4b).toChar()
        cs[35] = (cs[3].code xor 0x18).toChar()
        cs[33] = (cs[22].code xor 0x12).toChar()
        cs[9] = (cs[32].code xor 0x52).toChar()
        cs[25] = (cs[11].code xor 0x1a).toChar()
        cs[17] = (cs[26].code xor 0xc).toChar()
        cs[41] = (cs[20].code xor 0).toChar()
        cs[7] = (cs[36].code xor 0x48).toChar()
        cs[37] = (cs[29].code xor 0x4b).toChar()
        cs[14] = (cs[15].code xor 0x42).toChar()
        cs[31] = (cs[34].code xor 0x4e).toChar()
        cs[42] = (cs[5].code xor 1).toChar()
        cs[0] = (cs[3].code xor 0xf).toChar()
        cs[13] = (cs[9].code xor 0x1f).toChar()
        cs[1] = (cs[7].code xor 0x41).toChar()
        cs[16] = (cs[20].code xor 0x4f).toChar()
        cs[44] = (cs[22].code xor 0xc).toChar()
        cs[30] = (cs[43].code xor 0x11).toChar()
        cs[39] = (cs[13].code xor 2).toChar()
        cs[19] = (cs[26].code xor 8).toChar()
        cs[23] = (cs[2].code xor 0x4c).toChar()
        cs[45] = (cs[36].code xor 6).toChar()
        cs[4] = (cs[6].code xor 0x4f).toChar()
        cs[8] = (cs[27].code xor 0x51).toChar()
        return cs
    }
}
