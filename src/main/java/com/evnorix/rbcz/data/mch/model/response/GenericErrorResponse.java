/*
 * Wraps an error reply holding a status and an optional nested error with a numeric code and
 * validation results. The getters read through this nesting and fall back to defaults when a part
 * is absent.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.Nullable;

public class GenericErrorResponse {

	/**
	 * Marker for a missing code; the no-argument constructors store it in status and in the nested
	 * errorCode.
	 */
	public static final int MISSING_ERROR_CODE = -1;

	private final int status;

	@Nullable
	private final Error error;

	public long getErrorCode() {
		// A null error yields -1, the same value as MISSING_ERROR_CODE, widened to long.
		return error == null ? -1 : error.errorCode;
	}

	/**
	 * @return message code of the first validation result, if any.
	 */
	@Nullable
	public String getMessageCode() {
		// Only the first validation result is read. A missing error, a missing results array or an
		// empty array each return null.
		if (error != null && error.validationResults != null && error.validationResults.length != 0) {
			return error.validationResults[0].messageCode;
		}
		return null;
	}

	/**
	 * @return params of the first validation result, if any.
	 */
	@Nullable
	public Object[] getParams() {
		if (error != null && error.validationResults != null && error.validationResults.length != 0) {
			return error.validationResults[0].params;
		}
		return null;
	}

	public int getStatusCode() {
		return status;
	}

	/**
	 * An instance built here reports status -1, error code -1, and null message code and params.
	 */
	public GenericErrorResponse() {
		this.status = MISSING_ERROR_CODE;
		this.error = null;
	}

	@SuppressWarnings("unused")
	private static class Error {

		@Nullable
		private final String message;

		private final long errorCode;

		@Nullable
		private final ValidationResult[] validationResults;

		public Error() {
			this.errorCode = GenericErrorResponse.MISSING_ERROR_CODE;
			this.message = null;
			this.validationResults = null;
		}

		@SuppressWarnings("unused")
		private static class ValidationResult {

			@Nullable
			private final String attributeCode = null;

			@Nullable
			private final String validatorCode = null;

			@Nullable
			private final String messageCode = null;

			@Nullable
			private final Object[] params = null;

			@Nullable
			private final String translatedText = null;

			public ValidationResult() {}
		}
	}
}
