package com.ralnoro.mkt.mobile.sdk.beacon;

import com.ralnoro.mkt.mobile.sdk.domain.SimpleBeacon;

import java.util.List;

/**
 * Helper class that gives methods for creating an BeaconScan class instances.
 *
 */
public class BeaconScanFactory {

	/**
	 * Passes the arguments straight to the BeaconScan constructor, with no checks.
	 */
	public static BeaconScan create(List<SimpleBeacon> beaconList, String url, BeaconScanListener listener) {
		return new BeaconScan(beaconList, url, listener);
	}
}
