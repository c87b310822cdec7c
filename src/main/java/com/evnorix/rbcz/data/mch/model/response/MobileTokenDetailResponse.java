/*
 * Mobile token details reply with public mutable fields, plus activation data nested as a QR code
 * and registration code pair.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

public class MobileTokenDetailResponse extends RestPositiveResponse {

	public ActivationData activationData;

	public String identificationNumber;

	public String mobileTokenId;

	public boolean preferred;

	public static class ActivationData {
		public String qrCode;
		public String registrationCode;
	}
}
