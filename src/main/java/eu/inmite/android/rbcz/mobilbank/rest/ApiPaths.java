/*
 * Builds REST endpoint paths when the class loads, by joining a section prefix, the API version
 * and an action, next to a fixed base URL.
 */
package eu.inmite.android.rbcz.mobilbank.rest;

public class ApiPaths {

	public final static String API_PATH = "https://mobile.bank.example/SmB-Rest";
	/**
	 * Private, so it is used only inside these constants, and changing it changes every versioned
	 * path at once.
	 */
	private final static String API_VERSION = "1.0";


	public final static String RBAPI_AUTH = "/auth/";
	/**
	 * For example, this joins "/auth/" + "1.0" + "/session/create" into
	 * "/auth/1.0/session/create".
	 */
	public final static String RBAPI_SESSION_CREATE = RBAPI_AUTH + API_VERSION + "/session/create";
	public final static String RBAPI_SESSION_DELETE = RBAPI_AUTH + API_VERSION + "/session/delete";
	public final static String RBAPI_PIN_EDIT = "/secured/" + API_VERSION + "/pin/edit";
	public static final String RBAPI_DATE_CURRENT = "/public/" + API_VERSION + "/date/current";

}
