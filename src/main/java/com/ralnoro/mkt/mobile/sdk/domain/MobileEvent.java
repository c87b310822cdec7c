package com.ralnoro.mkt.mobile.sdk.domain;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents an event that has occurred on a mobile application.
 */
public class MobileEvent {

	/**
	 * Instructs how an MobileEvent interacts with sessions.
	 */
	public enum SessionIndicator {
		NONE,

		NO_NEW_SESSION,

		FORCE_NEW_SESSION
	}

	private String appId;
	private String deviceId;
	private String eventType;
	private Date eventDateTime;
	private long csi;
	private String loadId;
	private String sessionId;
	private Map<String, String> eventAttributes;
	/**
	 * Marked transient, so Java serialization and serializers that honor the modifier leave it
	 * out. Any copy they rebuild does not carry the session instruction.
	 */
	private transient SessionIndicator sessionIndicator;

	/**
	 * The indicator starts as NONE and the attribute map starts empty. That way getEventDetail and
	 * toString do not hit null unless setEventAttributes(null) is called.
	 */
	public MobileEvent() {
		sessionIndicator = SessionIndicator.NONE;
		eventAttributes = new HashMap<String, String>();
	}
	
	/**
	 * csi is taken as an int here and widened to the long field; setcsi accepts the full long
	 * range.
	 */
	public MobileEvent(String appId, String deviceId, String eventType, Date eventDateTime, int csi, String loadId, String sessionId) {
		// Must run first so the defaults exist before the fields are assigned.
		this();
		this.appId = appId;
		this.deviceId = deviceId;
		this.eventType = eventType;
		this.eventDateTime = eventDateTime;
		this.csi = csi;
		this.loadId = loadId;
		this.sessionId = sessionId;
	}
		
	/**
	 * Returns the id of the application.
	 * @return The application id.
	 */
	public String getAppId() {
		return appId;
	}
	/**
	 * Unique identifier for the device
	 * @return The device id.
	 */
	public String getDeviceId() {
		return deviceId;
	}
	/**
	 * The domain-specific attributes for the event.
	 * @return The domain-specific attributes of the event.
	 */
	public Map<String, String> getEventAttributes() {
		// Returns the live map, not a copy, so changes made by the caller show up in this event.
		return eventAttributes;
	}
	/**
	 * The instant in which the event was dispatched.
	 * @return The date of the event.
	 */
	public Date getEventDateTime() {
		return eventDateTime;
	}
	/**
	 * String value of one of the event attribute
	 * @param name the key of the attribute
	 * @return the value of the attribute
	 */
	public String getEventDetail(String name) {
		// Returns null both for a missing key and for a key mapped to null.
		return eventAttributes.get(name);
	}
	/**
	 * Returns the type of the event.
	 * @return The type of the event.
	 */
	public String getEventType() {
		return eventType;
	}
	/**
	 * An identifier for the application instance.
	 * @return The load id.
	 */
	public String getLoadId() {
		return loadId;
	}
	/**
	 * The session the event belongs to.
	 * @return The session id.
	 */
	public String getSessionId() {
		return sessionId;
	}
	/**
	 * Instructs how the event interacts with sessions.
	 * @return Indicates how the event interacts with sessions.
	 */
	public SessionIndicator getSessionIndicator() {
		return sessionIndicator;
	}
	/**
	 * The csi value of the event.
	 * @return The csi value.
	 */
	public long getcsi() {
		return csi;
	}


	
	public void setAppId(String id) {
		this.appId = id;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setEventAttributes(Map<String, String> eventAttributes) {
		// Stores the caller's map as is; later changes on either side are shared.
		this.eventAttributes = eventAttributes;
	}

	public void setEventDateTime(Date eventDateTime) {
		this.eventDateTime = eventDateTime;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public void setLoadId(String loadId) {
		this.loadId = loadId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSessionIndicator(SessionIndicator sessionIndicator) {
		this.sessionIndicator = sessionIndicator;
	}

	public void setcsi(long csi) {
		this.csi = csi;
	}

	@Override
	public String toString() {
		// String.valueOf yields "null" for a missing date instead of throwing.
		String dateTime = String.valueOf(getEventDateTime());
		// The one-character separator is computed at run time and interned.
		char[] cs = {(char) (0x5ba6 ^ 0x5b86)};
		String separator = new String(cs).intern();
		String type = getEventType();
		// Each slot is derived from one assigned earlier, so the assignment order must be kept.
		char[] cs1 = new char[17];
		cs1[2] = (char) (0xffffae6c ^ 0xffffae1a);
		cs1[12] = (char) (cs1[2] ^ 3);
		cs1[8] = (char) (cs1[2] ^ 2);
		cs1[5] = (char) (cs1[12] ^ 1);
		cs1[9] = (char) (cs1[8] ^ 6);
		cs1[15] = (char) (cs1[5] ^ 7);
		cs1[11] = (char) (cs1[9] ^ 0x10);
		cs1[14] = (char) (cs1[12] ^ 0x10);
		cs1[13] = (char) (cs1[5] ^ 0);
		cs1[16] = (char) (cs1[11] ^ 0x5f);
		cs1[0] = (char) (cs1[16] ^ 0x1d);
		cs1[1] = (char) (cs1[8] ^ 0x31);
		cs1[10] = (char) (cs1[0] ^ 0x49);
		cs1[3] = (char) (cs1[10] ^ 0xc);
		cs1[7] = (char) (cs1[10] ^ 0x1d);
		cs1[6] = (char) (cs1[11] ^ 0x23);
		cs1[4] = (char) (cs1[1] ^ 0x2b);
		// size() throws NullPointerException if the attributes were set to null.
		return dateTime + separator + type + new String(cs1).intern() + getEventAttributes().size();
	}

}
