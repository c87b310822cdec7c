package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.exc.RequestException

interface ProductsRepository {

    @Throws(RequestException::class)
    suspend fun loadProductPage(
        customerId: Long,
        query: String,
        currentPage: Int,
        stripGroupLabel: String,
        inStockOnly: Boolean,
        requestTag: PageId
    ):RepositoryResponse<Unit>

    @Throws(RequestException::class)
    suspend fun loadProductsByIds(
        customerId: Long,
        productIds: List<String>,
        currentPage: Int,
        requestTag: PageId
    ):RepositoryResponse<Unit>

    @Throws(RequestException::class)
    suspend fun loadProductsByCodes(
        customerId: Long,
        productCodes: List<String>,
        currentPage: Int,
        requestTag: PageId
    ):RepositoryResponse<Unit>

    /**
     * The empty companion lets extensions be declared on ProductsRepository itself.
     */
    companion object
}
