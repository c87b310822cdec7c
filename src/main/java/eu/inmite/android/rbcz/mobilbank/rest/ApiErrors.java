/*
 * Collects the error codes and message codes the REST layer uses as shared constants: most are
 * strings of a letter prefix and four digits, and one is a long.
 */
package eu.inmite.android.rbcz.mobilbank.rest;

public class ApiErrors {
    public static final long ERROR_4000000 = 4000000;
	public static final String ERROR_AUTHORIZATION_FAIL = "SPB8000";
	public static final String ERROR_WRONG_PIN = "SPB8001";
    /**
     * Named by its own code rather than by meaning, unlike the constants around it.
     */
    public static final String SPB8006 = "SPB8006";
	public static final String ERROR_BLOCKED = "SPB8004";
	public static final String ERROR_UPDATE_REQUIRED = "SPB8005";
    public static final String ERROR_CONVERSION = "PAY8034";
    public static final String ERROR_DUPLICITY = "APL8003";
    public static final String ERROR_EXPRESS = "PAY8035";

	/**
	 * Message codes use a separate format from the error codes above.
	 */
	public static final String WRONG_PIN_MESSAGE_CODE = "ERR_AUS_029";
	public static final String PIN_COULD_NOT_BE_VALIDATED_MESSAGE_CODE  = "ERR_AUS_027";

}
