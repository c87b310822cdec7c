package com.garmeren.mobrix.design.input.number

/**
 * Test tags of NumberInputContainedUDS, one for each of its parts that tests look up.
 */
data class NumberInputContainedUDSTestTags(
    val containerTag: String = "NumberInputContainedUDS.containerTag",
    val labelTag: String = "NumberInputContainedUDS.labelTag",
    val textFieldTag: String = "NumberInputContainedUDS.textFieldTag",
    val hintTag: String = "NumberInputContainedUDS.hintTag",
    val supportingTextTag: String = "NumberInputContainedUDS.supportingTextTag",
    val errorTag: String = "NumberInputContainedUDS.errorTag",
    val clearButtonTag: String = "NumberInputContainedUDS.clearButtonTag",
)
