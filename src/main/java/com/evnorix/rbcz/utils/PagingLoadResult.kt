package com.evnorix.rbcz.utils

import androidx.paging.PagingSource
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.RestPagedResponse

/**
 * One page of a paged server list as a paging result. Pages are numbered from 1; the server's
 * last flag ends the list (a page without the flag, or without data, ends it too). A failed
 * request becomes an error result.
 */
fun <T, P : RestPagedResponse<T>, V : Any> RepositoryResponse<P>.toPagingLoadResult(
    page: Int,
    transform: (Array<T>) -> List<V>,
): PagingSource.LoadResult<Int, V> = when (this) {
    is RepositoryResponse.BaseSuccess -> {
        val body = response
        val data = body?.data?.let(transform).orEmpty()
        PagingSource.LoadResult.Page(
            data = data,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (body == null || body.isLast() != false || data.isEmpty()) null else page + 1,
        )
    }
    is RepositoryResponse.Failure -> PagingSource.LoadResult.Error(exception)
}
