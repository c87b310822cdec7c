/*
 * Lists the time spans a chart can cover, from one month up to all data.
 */
package eu.inmite.android.rbcz.mobilbank.model;

public enum ChartDepth {

	DATE_1M,
	DATE_3M,
	DATE_6M,
	DATE_1Y,
	DATE_3Y,
	ALL;
	
}
