package com.evnorix.rbcz.data.mch.model.request.banners

/** Тело запроса для поиска баннеров */
open class BannersSearchRequestBody {
    /** количество элементов */
    var count: Int = COUNT
    /** полнотекстовый поиск */
    var fullText: String? = null
    /** идентификатор клиента */
    var clientId: Long? = null
    /** идентификатор счета */
    var accountId: Long? = null
    /** Фильтр по дате (начиная с) */
    var dateFrom: String? = null
    /** Фильтр по дате (до) */
    var dateTo: String? = null
    /** Идентификатор места размещения. */
    var placeholderId: String? = null
    /** Карта. */
    var cardId: String? = null
    /** Номер страницы. */
    var p: Int? = null
    /** Размер страницы. */
    var s: Int? = null
    /** Поле сортировки. */
    var sort: String? = null

    /**
     * Every new body, including subclasses, starts with count = 3; COUNT is private, so callers
     * change it only by setting count.
     */
    companion object {
        /** Количество элементов по умолчанию */
        private const val COUNT = 3
    }
}
