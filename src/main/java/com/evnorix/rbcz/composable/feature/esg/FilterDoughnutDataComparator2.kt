package com.evnorix.rbcz.composable.feature.esg

/** Orders categories by weight, largest first. */
class FilterDoughnutDataComparator2 : Comparator<CarbonFootprintCategory> {
    /**
     * Arguments are swapped so larger weights sort first; equal weights compare as zero.
     */
    override fun compare(a: CarbonFootprintCategory, b: CarbonFootprintCategory) =
        compareValues(b.weight, a.weight)
}
