package com.ralnoro.mkt.mobile.sdk.beacon;

/**
 * Event listener for the Beacon service.
 * 
 */
public interface BeaconScanListener {

	/**
	 * Receives a url and the Beacon that was found.
	 */
	public void onBeaconFound(String url, Beacon beacon);

}
