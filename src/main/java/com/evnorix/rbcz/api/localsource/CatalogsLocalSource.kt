package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.CatalogLongTypeTexts
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Country

/**
 * Contract for catalog text maps. Every read is nullable, so callers must handle a null map as
 * well as a missing entry.
 */
interface CatalogsLocalSource {
    /**
     * A read-only property. The interface declares no setter under this name, so writes go through
     * the set functions.
     */
    val catalogTexts1: Map<String, CatalogStringTypeTexts>?
    val catalogTexts2: Map<String, CatalogStringTypeTexts>?
    val catalogTexts3: Map<Long, CatalogStringTypeTexts>?
    fun getCatalogTexts4(key: String): Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts5(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * The parameter is non-null, so this setter can never store null. A caller holding a nullable
     * map must resolve it before calling.
     */
    fun setCatalogTexts6(value: Map<String, CatalogStringTypeTexts>)
    /**
     * Keyed write that also accepts null as the value.
     */
    fun setCatalogTexts7(key: String, value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Nullable property read; callers must handle null.
     */
    val catalogTexts8: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts9(value: Map<String, CatalogStringTypeTexts>)
    fun setCatalogTexts10(value: Map<String, CatalogStringTypeTexts>?)
    fun setCatalogTexts11(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Non-null parameter: this setter cannot be used to store null.
     */
    fun setCatalogTexts12(value: Map<String, CatalogStringTypeTexts>)
    fun setCatalogTexts13(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts14: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts15(value: Map<Long, CatalogLongTypeTexts>?)
    fun setCatalogTexts16(value: Map<String, CatalogStringTypeTexts>?)
    fun setCatalogTexts17(value: Map<String, CatalogStringTypeTexts>?)
    fun setCatalogTexts18(value: Map<String, CatalogStringTypeTexts>?)
    fun setCatalogTexts19(value: Map<String, CatalogStringTypeTexts>)
    val catalogTexts20: Map<String, CatalogStringTypeTexts>?
    val catalogTexts21: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts22(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts23: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts24(value: Map<String, CatalogStringTypeTexts>)
    val catalogTexts25: Map<String, CatalogStringTypeTexts>?
    val catalogTexts26: Map<String, CatalogStringTypeTexts>?
    val catalogTexts27: Map<String, CatalogStringTypeTexts>?
    val catalogTexts28: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts29(value: Map<String, CatalogStringTypeTexts>)
    /**
     * Nullable parameter: passing null is permitted here, unlike the non-null setters.
     */
    fun setCatalogTexts30(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts31: Map<String, CatalogStringTypeTexts>?
    val catalogTexts32: Map<String, CatalogStringTypeTexts>?
    val catalogTexts33: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts34(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts35: Map<String, CatalogStringTypeTexts>?
    val catalogTexts36: Map<String, CatalogStringTypeTexts>?
    val catalogTexts37: Map<String, CatalogStringTypeTexts>?
    val catalogTexts38: Map<String, Country>?
    val catalogTexts39: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts40(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Country values rather than CatalogStringTypeTexts, so this map is typed apart from the text
     * maps.
     */
    fun setCatalogTexts41(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts42: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts43(value: Map<String, Country>?)
    val catalogTexts44: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts45(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts46: Map<String, CatalogStringTypeTexts>?
    val catalogTexts47: Map<String, CatalogStringTypeTexts>?
    val catalogTexts48: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts49(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Keyed by Long and holding CatalogLongTypeTexts, unlike the String-keyed text maps around it.
     */
    val catalogTexts50: Map<Long, CatalogLongTypeTexts>?
    fun setCatalogTexts51(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts52: Map<String, CatalogStringTypeTexts>?
    val catalogTexts53: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts54(value: Map<String, CatalogStringTypeTexts>)
    val catalogTexts55: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts56(value: Map<Long, CatalogStringTypeTexts>?)
    fun setCatalogTexts57(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts58: Map<String, CatalogStringTypeTexts>?
    val catalogTexts59: Map<String, CatalogStringTypeTexts>?
    val catalogTexts60: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts61(value: Map<String, CatalogStringTypeTexts>?)
    fun setCatalogTexts62(value: Map<String, CatalogStringTypeTexts>)
    fun setCatalogTexts63(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts64: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts65(value: Map<String, CatalogStringTypeTexts>?)
    fun setCatalogTexts66(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts67: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts68(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts69: Map<String, CatalogStringTypeTexts>?
    val catalogTexts70: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts71(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts72: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts73(value: Map<String, CatalogStringTypeTexts>?)
    fun setCatalogTexts74(value: Map<String, CatalogStringTypeTexts>?)
    fun setCatalogTexts75(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts76: Map<String, CatalogStringTypeTexts>?
    val catalogTexts77: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts78(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts79: Map<String, CatalogStringTypeTexts>?
    val catalogTexts80: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts81(value: Map<String, CatalogStringTypeTexts>)
    fun setCatalogTexts82(value: Map<String, CatalogStringTypeTexts>?)
    fun setCatalogTexts83(value: Map<String, CatalogStringTypeTexts>?)
    fun setCatalogTexts84(value: Map<String, CatalogStringTypeTexts>)
    fun setCatalogTexts85(value: Map<String, CatalogStringTypeTexts>?)
    val catalogTexts86: Map<String, CatalogStringTypeTexts>?
    val catalogTexts87: Map<String, CatalogStringTypeTexts>?
    val catalogTexts88: Map<String, CatalogStringTypeTexts>?
    fun setCatalogTexts89(value: Map<String, CatalogStringTypeTexts>?)
    fun setCatalogTexts90(value: Map<String, CatalogStringTypeTexts>)
}
