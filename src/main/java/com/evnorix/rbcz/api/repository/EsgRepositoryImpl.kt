/*
 * Fetches ESG data through MchApi and converts it into repository results. The two carbon
 * footprint methods call different endpoints, one keyed by account and group and one by customer
 * and period. Both pass the response to mapToRepositoryResponse with identical lambdas that build
 * a CarbonFootprintModel, so a change to the field mapping must be made in both. Eco tips are not
 * reshaped and go straight through toRepositoryResponse. The class holds no state beyond the api,
 * and no call depends on another having run first.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.esg.CarbonFootprintCategory
import com.evnorix.rbcz.composable.feature.esg.CarbonFootprintModel
import com.evnorix.rbcz.composable.feature.esg.CarbonFootprintPeriod
import com.evnorix.rbcz.composable.feature.esg.MonthlyCarbonFootprint
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.EcoTipResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Each method is a suspend call that issues exactly one request on the supplied api.
 */
class EsgRepositoryImpl(private val api: MchApi) : EsgRepository {

    /**
     * Forwards every argument unchanged to the current-account endpoint. A null monthlyFootprints
     * list stays null in the model instead of becoming empty. A null totalCO2 becomes 0.0, but a
     * null co2Footprint stays a null weight: a month with totalCO2 null and a category with
     * co2Footprint 12 yields co2Amount 0.0 and weight 12.0. Each category's transactionCount fills
     * sortOrder and its percentage fills factor.
     */
    override suspend fun getCarbonFootprint(
        accID: Long,
        groupId: Int,
        startDate: String,
        numberOfRequestedMonths: Int,
        categoryId: String,
        pageId: PageId
    ): RepositoryResponse<CarbonFootprintModel> =
        api.getCurrentAccountCarbonFootprint(
            accID = accID,
            groupId = groupId,
            startDate = startDate,
            numberOfRequestedMonths = numberOfRequestedMonths,
            categoryId = categoryId,
            pageId = pageId
        ).mapToRepositoryResponse { response ->
            CarbonFootprintModel(
                period = CarbonFootprintPeriod(
                    label = response.period.startDate,
                    months = response.period.numberOfRequestedMonths
                ),
                monthlyFootprints = response.monthlyFootprints?.map { monthly ->
                    MonthlyCarbonFootprint(
                        co2Amount = monthly.totalCO2?.toDouble() ?: 0.0,
                        month = monthly.startDate,
                        categories = monthly.categories.map { category ->
                            CarbonFootprintCategory(
                                code = category.categoryId,
                                name = category.categoryName,
                                weight = category.co2Footprint?.toDouble(),
                                sortOrder = category.transactionCount,
                                factor = category.percentage
                            )
                        }
                    )
                }
            )
        }

    /**
     * Returns the API's EcoTipResponse without mapping; a null categoryId is passed on as null.
     */
    override suspend fun getEcoTips(
        customerId: Long,
        categoryId: Int?,
        pageId: PageId
    ): RepositoryResponse<EcoTipResponse>  = api.getEcoTip(
        customerId = customerId,
        categoryId = categoryId,
        pageId = pageId
    ).toRepositoryResponse()

    /**
     * Uses the same mapping as getCarbonFootprint but calls the credit-card endpoint, which also
     * takes periodId and endDate. The model's period comes only from the response's startDate and
     * numberOfRequestedMonths, so endDate never appears in the result.
     */
    override suspend fun getCarbonFootprintForPeriod(
        customerId: Long,
        periodId: Long,
        startDate: String,
        endDate: String,
        numberOfMonths: Int,
        categoryId: String,
        pageId: PageId
    ): RepositoryResponse<CarbonFootprintModel> =
        api.getCreditCardCarbonFootprint(
            customerId = customerId,
            periodId = periodId,
            startDate = startDate,
            endDate = endDate,
            numberOfMonths = numberOfMonths,
            categoryId = categoryId,
            pageId = pageId
        ).mapToRepositoryResponse { response ->
            CarbonFootprintModel(
                period = CarbonFootprintPeriod(
                    label = response.period.startDate,
                    months = response.period.numberOfRequestedMonths
                ),
                monthlyFootprints = response.monthlyFootprints?.map { monthly ->
                    MonthlyCarbonFootprint(
                        co2Amount = monthly.totalCO2?.toDouble() ?: 0.0,
                        month = monthly.startDate,
                        categories = monthly.categories.map { category ->
                            CarbonFootprintCategory(
                                code = category.categoryId,
                                name = category.categoryName,
                                weight = category.co2Footprint?.toDouble(),
                                sortOrder = category.transactionCount,
                                factor = category.percentage
                            )
                        }
                    )
                }
            )
        }
}
