package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

/**
 * Each loader is a thin call to fetchCatalog. It picks one section of MobileCatalogs, maps every
 * entry to CatalogStringTypeTexts under its original key, and passes the map to catalogStorage.
 * All loaders share attempts, delayBetween and MSG, so changing one of these fields changes the
 * retry and loading behaviour of every catalog.
 */
internal class CatalogsRepositoryImpl(
    private val apiVersion: String,
    apiPrefix: String
) : CatalogsRepository {

    private suspend fun fetchAccountTypes(session: MchSession, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c: MobileCatalogs -> c.accountTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName) } },
            persist = { m -> catalogStorage.saveAccountTypes(m) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    private suspend fun fetchBlockingReasonTypes(session: MchSession, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c: MobileCatalogs -> c.blockingReasonTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName) } },
            persist = { m -> catalogStorage.saveBlockingReasonTypes(m) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    /**
     * Channel entries are bare strings, so the same text is used as both the full and the short
     * name.
     */
    private suspend fun fetchChanelTypes(session: MchSession, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { it.chanelTypes() },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v, v) } },
            persist = { m -> catalogStorage.saveChanelTypes(m) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    /**
     * Reads the acceptBlockedDates section and stores it with setCycleDateMap. The display text
     * comes from displayName(), and the entry's type becomes the short text.
     */
    private suspend fun fetchChanelTypesMap(session: MchSession, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { it.acceptBlockedDates },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.displayName(), v.type) } },
            persist = { m -> catalogStorage.setCycleDateMap(m) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    private suspend fun fetchCardSignStateTypes(session: MchSession, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c -> c.cardContractStateTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName) } },
            persist = { m -> catalogStorage.saveCardSignStateTypes(m) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    private suspend fun fetchCardSignTypes(session: MchSession, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c -> c.cardSignTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName) } },
            persist = { m -> catalogStorage.saveCardSignTypes(m) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    /**
     * A missing full name falls back to the catalog key, so every stored entry has a non-null
     * display text. The short name is stored exactly as delivered. The result goes through a bulk
     * insert rather than a save call.
     */
    private suspend fun fetchChangeAddressChannelTypes(session: MchSession, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c -> c.changeAddressChannelTypes },
            map = { raw ->
                raw.mapValues { (k, v) ->
                    CatalogStringTypeTexts(v.fullName ?: k, v.shortName)
                }
            },
            persist = { m -> catalogStorage.bulkInsertChangeAddressChannelTypes(m) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    /**
     * The lang value only affects persistence. The catalog section is read the same way for every
     * language, and saveProductTypes stores the rows under lang. Unlike the other loaders,
     * actionLabel is kept as a third text.
     */
    private suspend fun fetchProductTypes(session: MchSession, lang: String, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c -> c.productTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName, v.actionLabel) } },
            persist = { m -> catalogStorage.saveProductTypes(m, lang) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    private suspend fun getProductStatusTypes(session: MchSession, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c -> c.productStatusTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName) } },
            persist = { m -> catalogStorage.saveProductStatusTypes(m) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    /**
     * The contractStateTypes section is also read by the loan and saving loaders. Only this
     * formbook copy is stored per language.
     */
    private suspend fun fetchFormbookContractStateTypes(session: MchSession, lang: String, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c -> c.contractStateTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName) } },
            persist = { m -> catalogStorage.saveFormbookContractStateTypes(m, lang) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    /**
     * The lang value reaches only formbookRequestState. The fetched section does not depend on it.
     */
    private suspend fun fetchFormbookRequestStateTypes(session: MchSession, lang: String, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c -> c.requestStateTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName) } },
            persist = { m -> catalogStorage.formbookRequestState(m, lang) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    /**
     * The lang value reaches only formbookRequestType. The fetched section does not depend on it.
     */
    private suspend fun fetchFormbookRequestTypes(session: MchSession, lang: String, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c -> c.requestTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName) } },
            persist = { m -> catalogStorage.formbookRequestType(m, lang) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    /**
     * Uses the same contractStateTypes section as the formbook and saving loaders, but the entries
     * are stored with loanState and without a language.
     */
    private suspend fun getRstsLoanContractState(session: MchSession, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c -> c.contractStateTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName) } },
            persist = { m -> catalogStorage.loanState(m) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    private suspend fun getRstsProductRolesAccesses(session: MchSession, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c -> c.productRolesAccessTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName) } },
            persist = { m -> catalogStorage.saveRstsProductRolesAccesses(m) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }

    /**
     * Uses the same contractStateTypes section as the loan loader, stored separately with no
     * language.
     */
    private suspend fun getRstsSavingContractState(session: MchSession, push: (String) -> UiState): Repo<Map<String, CatalogStringTypeTexts>> {
        return fetchCatalog(
            session = session,
            push = push,
            resolve = { c -> c.contractStateTypes },
            map = { raw -> raw.mapValues { (_, v) -> CatalogStringTypeTexts(v.fullName, v.shortName) } },
            persist = { m -> catalogStorage.saveRstsSavingContractState(m) },
            attempts = attempts,
            loading = MSG,
            retryDelayMs = delayBetween
        )
    }
}
