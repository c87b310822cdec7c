package com.evnorix.rbcz.api.model.priceprogram

import com.evnorix.rbcz.data.mch.model.response.PriceProgramsResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class PriceProgramModelTest {

    @Test
    fun theActiveProgramComesFirstAndBulletsGoByPosition() {
        val response = Gson().fromJson(
            """{"pricePrograms":{
                "available":[{"priceProgramCode":"B"},{"priceProgramCode":"C"}],
                "active":{"priceProgramCode":"A","displayAsTile":true,
                    "bullets":[{"text":"second","position":2},{"text":"first","position":1}]}}}""",
            PriceProgramsResponse::class.java
        )

        val programs = convertToPricePrograms(response)

        assertEquals(listOf("A", "B", "C"), programs.map { it.priceProgramCode })
        assertEquals(listOf(true, false, false), programs.map { it.priceProgramActive })
        assertEquals(listOf("first", "second"), programs[0].sortedBullets?.map { it.text })
    }
}
