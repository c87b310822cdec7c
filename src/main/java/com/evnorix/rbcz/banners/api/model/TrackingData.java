/*
 * Builds a serializable tracking payload for one banner or page event: a common block (a
 * session-based identifier, client and user ids, a tracking space and a URL) and a one-element
 * list that describes the tracked item. The constructors fill both parts and attach offer details
 * when an offer id is present. Setters then adjust that single item. setAction turns an action
 * string into a track type and an event type, and uses getEventTypeId for actions it does not
 * match itself. The static fields lastOfferId and lastPageId carry values from one instance to the
 * next, so the order of construction and of setOffer calls changes later payloads.
 */
package com.evnorix.rbcz.banners.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.banners.Banner;

import navigation.ResponseCallback;

import java.io.Serializable;

/**
 * The nested holders are inner (non-static) classes, so each holder keeps a reference to its
 * enclosing TrackingData, and serializing a holder also serializes that instance.
 */
public class TrackingData implements Serializable {

    public static final String TRACKING_SPACE_PN_SPB = "PN-SPB";
    public static final String SPA_PN = "spa.pn.";
    public static final int PAGE_PART_ID_DETAIL_BANNER = 18;

    private static final String SPB = "SPB";
    private static final String COOKIE = "6";
    /**
     * Track type written by setAction when the action matches its second case, together with
     * EVENT_TYPE_LOAD.
     */
    private static final int TRACK_TYPE_4 = 4;

    public static final int EVENT_TYPE_PUSH_NOT_LOGGED = 14;
    public static final int EVENT_TYPE_PUSH_LOGGED = 15;
    /**
     * Default track type in setAction: it covers the hide and restore cases and any action that
     * setAction does not match.
     */
    public static final int TRACK_TYPE_REDIRECT_OTHER = 2;

    /**
     * Track and event type ids chosen by setAction; getEventTypeId supplies the further event ids,
     * from 5 to 13, for unmatched actions.
     */
    private static final int TRACK_TYPE_REDIRECT = 1;
    private static final int TRACK_TYPE_DISPLAY = 3;
    private static final int EVENT_TYPE_TRACKING = 1;
    private static final int EVENT_TYPE_HIDE = 21;
    private static final int EVENT_TYPE_RESTORE = 22;

    private static final int EVENT_TYPE_LOAD = 23;

    /**
     * Public action names for callers. setAction does not read these fields; it compares its
     * argument with strings it builds itself.
     */
    public static final String
            ACTION_DISPLAY_BANNER = "ACTION_DISPLAY_BANNER", ACTION_HIDE_BANNER = "ACTION_HIDE_BANNER",
            ACTION_DISPLAY_PAGE = "ACTION_DISPLAY_PAGE", ACTION_HIDDEN_BANNER_LOADED = "ACTION_HIDDEN_BANNER_LOADED",
        ACTION_RESTORE_BANNER = "ACTION_RESTORE_BANNER";

    /**
     * Shared block holding the identifiers, tracking space and URL; the constructors always create
     * it before any setter can run.
     */
    private TrackingCommon common;
    /**
     * Always exactly one element, created by the first constructor, and every per-item method
     * reads or writes only index 0.
     */
    private TrackingListItem[] list;

    /**
     * Static, so it is shared by all instances. setOffer writes it, and the page-id constructor
     * reads it and clears it once it has been attached to a payload.
     */
    private static String lastOfferId;

    /**
     * Static page id from the previous page-id construction; the next such construction uses it as
     * the source of its common URL.
     */
    private static ResponseCallback lastPageId;

    /**
     * Groups the session identifier with the client, spek and user ids passed to the constructors.
     */
    private class Id implements Serializable {
        String sessionIdentifier;
        String clientSiebelId;
        String spekId;
        String userSiebelId;

        public Id(String sessionIdentifier, String clientSiebelId, String spekId, String userSiebelId) {
            this.sessionIdentifier = sessionIdentifier;
            this.clientSiebelId = clientSiebelId;
            this.spekId = spekId;
            this.userSiebelId = userSiebelId;
        }
    }

    /**
     * Common part of the payload; its URL and tracking space can both be replaced after
     * construction through the outer setters.
     */
    private class TrackingCommon implements Serializable {
        Id id;
        String trackingSpace;
        String url;

        /**
         * The tracking space starts as a fixed three-character value, and the URL comes from the
         * page id.
         */
        public TrackingCommon(Id id, ResponseCallback currentPageId) {
            // The three characters are chained from one XOR seed, each derived from the previous
            // one, then interned.
            char[] chars = new char[3];
            chars[2] = (char) (0x165c ^ 0x161e);
            chars[0] = (char) (chars[2] ^ 0x11);
            chars[1] = (char) (chars[2] ^ 0x12);
            this.trackingSpace = new String(chars).intern();
            this.id = id;
            // A null page id falls back to the string form of ResponseCallback.EMPTY, so url is
            // never null after construction.
            this.url = currentPageId != null ? currentPageId.toString() : ResponseCallback.EMPTY.toString();
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The single tracked entry. eventTypeId is an Integer so it can stay null: a fresh entry has
     * none, and getEventTypeId can return null.
     */
    private class TrackingListItem implements Serializable {
        String targetUrl;
        int trackTypeId;
        PagePart pagePart;
        ComponentExternal componentExternal;
        ExtensionData extensionData;
        Integer eventTypeId;

        /**
         * Both the page part name and the target URL start as the same argument; the first
         * constructor passes its oldTargetUrl here.
         */
        public TrackingListItem(String spekId) {
            this.pagePart = new PagePart(spekId);
            this.targetUrl = spekId;
        }
    }

    /**
     * Offer details for the entry. Only offerId is set by this constructor; the other three fields
     * are left null unless the caller fills them.
     */
    private class ExtensionData implements Serializable {
        String offerName;
        String mProdCode;
        String siebelCategory;
        String offerId;

        public ExtensionData(String offerId) {
            this.offerId = offerId;
        }
    }

    /**
     * ID stays null unless setPagePart supplies one, and setAction can clear name for its redirect
     * case.
     */
    private class PagePart implements Serializable {
        Integer ID;
        String name;

        public PagePart(String name) {
            this.name = name;
        }

    }

    /**
     * Wraps the banner id; setBannerId creates it or removes it.
     */
    private class ComponentExternal implements Serializable {

        String externalIdentifier;

        public ComponentExternal(String bannerId) {
            this.externalIdentifier = bannerId;
        }
    }

    /**
     * Builds the identifier block from the session id and sequence, takes the common URL from
     * pageId, and makes one list item keyed by oldTargetUrl. Offer fields are copied only when the
     * offer and its offerId are both non-null.
     */
    public TrackingData(String spekId, long sessionId, long sequence, String clientId, String oldTargetUrl,
                        ResponseCallback pageId, Banner.Information offer, String userSiebelId) {

        // session identifier joins the session id and the sequence with a one-character separator
        String sessionIdentifier = sessionId + new String(singleCharArray(509714266 - 184343646 + 55)).intern() + sequence;
        // The clientId argument becomes Id.clientSiebelId, and spekId is stored only in the
        // identifier block, not in the list item.
        Id id = new Id(sessionIdentifier, clientId, spekId, userSiebelId);
        common = new TrackingCommon(id, pageId);
        TrackingListItem trackingListItem = new TrackingListItem(oldTargetUrl);

        // An offer whose offerId is null adds no extension data, even when its other fields are
        // set, so hasExtensionData stays false.
        if (offer != null && offer.offerId != null)  {
            ExtensionData extensionData = new ExtensionData(offer.offerId);
            extensionData.offerName = offer.opportunityName;
            extensionData.mProdCode = offer.mProdCode;
            extensionData.siebelCategory = offer.mProdCategory;
            trackingListItem.extensionData = extensionData;
        }

        // The only assignment of list, which is why index 0 is always valid in the methods below.
        list = new TrackingListItem[] { trackingListItem };
    }

    /**
     * The current page becomes this item's target URL and page part name, and the page id kept
     * from the previous call becomes the common URL. Example: on a first call with page A, the URL
     * falls back to the EMPTY string and the target is A; a later call with page B has URL A and
     * target B.
     */
    public TrackingData(String spekId, long sessionId, long sequence, String clientId, ResponseCallback currentPageId,
                        Banner.Information offer, String userSiebelId) {
        // Java requires the this(...) call first, so the static lastPageId read here is still the
        // value from the previous construction.
        this(spekId, sessionId, sequence, clientId,
                currentPageId != null ? currentPageId.toString() : ResponseCallback.EMPTY.toString(), lastPageId,
                offer, userSiebelId);
        // The update must follow the delegation, so the current page is seen only by the next
        // instance.
        lastPageId = currentPageId;
        // A stored offer id is attached only when this event's own offer has no id. It carries the
        // id alone, with no name, code or category, and clearing it lets it reach at most one
        // later payload. When this event has its own offer id, the stored one stays for later.
        if (lastOfferId != null) {
            if (offer == null || offer.offerId == null) {
                ExtensionData extensionData = new ExtensionData(lastOfferId);
                list[0].extensionData = extensionData;
                lastOfferId = null;
            }
        }
    }

    /**
     * Replaces the URL taken from the page id at construction.
     */
    public void setCommonUrl(String currentScreen) {
        common.setUrl(currentScreen);
    }

    /**
     * Overwrites the three-character default set in TrackingCommon.
     */
    public void setCommonTrackingSpace(String tracking) {
        common.trackingSpace = tracking;
    }

    /**
     * A null banner id removes any earlier component, so the field is either absent or holds the
     * latest id.
     */
    public void setBannerId(@Nullable String bannerId) {
        list[0].componentExternal = bannerId != null ? new ComponentExternal(bannerId) : null;
    }

    /**
     * True after setOffer, after a constructor received an offer with an id, or after the page-id
     * constructor attached the stored offer id.
     */
    public boolean hasExtensionData() {
        return list[0].extensionData != null;
    }

    /**
     * Returns true when the item was built with a null target URL or page id string, or after
     * setAction took its redirect case, which clears the name.
     */
    public boolean hasEmptyPagePart() {
        return list[0].pagePart == null || list[0].pagePart.name == null;
    }

    /**
     * Overwrites the target URL that the constructor set to the same value as the page part name;
     * the name itself is left unchanged.
     */
    public void setTargetScreenCode(String screenCode) {
        list[0].targetUrl = screenCode;
    }

    /**
     * Works in two stages: the first switch turns the action into an index from 0 to 4, or -1 when
     * nothing matches, and the second switch sets the track and event types for that index. Every
     * path sets trackTypeId, while eventTypeId is left unchanged only for index 4.
     */
    public void setAction(@NonNull String action) {
        // the action is matched by hash code first, then by full string comparison
        int actionIndex = -1;
        switch (action.hashCode()) {
            // Each case rebuilds its expected string one character at a time from a single XOR
            // seed, then interns it and compares it with equals.
            case -1181599086: {
                char[] chars = new char[21];
                chars[6] = (char) (0xffffc985 ^ 0xffffc9da);
                chars[20] = (char) (chars[6] ^ 0xd);
                chars[15] = (char) (chars[20] ^ 0x10);
                chars[3] = (char) (chars[6] ^ 0x16);
                chars[19] = (char) (chars[15] ^ 7);
                chars[18] = (char) (chars[6] ^ 0x11);
                chars[11] = (char) (chars[18] ^ 2);
                chars[12] = (char) (chars[6] ^ 0x1e);
                chars[1] = (char) (chars[11] ^ 0xf);
                chars[2] = (char) (chars[11] ^ 0x18);
                chars[5] = (char) (chars[19] ^ 0xb);
                chars[9] = (char) (chars[12] ^ 0x12);
                chars[17] = (char) (chars[9] ^ 0x1d);
                chars[13] = (char) (chars[18] ^ 0x17);
                chars[16] = (char) (chars[2] ^ 0x15);
                chars[7] = (char) (chars[18] ^ 0xa);
                chars[8] = (char) (chars[9] ^ 0x1a);
                chars[4] = (char) (chars[3] ^ 6);
                chars[0] = (char) (chars[13] ^ 0x18);
                chars[14] = (char) (chars[12] ^ 0x1e);
                chars[10] = (char) (chars[4] ^ 0x1f);
                // The equality check sends a different string with the same hash code to -1, and
                // so to the default branch.
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                actionIndex = 0;
                break;
            }
            case -467698420: {
                char[] chars = new char[27];
                chars[8] = (char) (0x1145 ^ 0x110c);
                chars[15] = (char) (chars[8] ^ 8);
                chars[7] = (char) (chars[15] ^ 9);
                chars[11] = (char) (chars[8] ^ 0xc);
                chars[13] = (char) (chars[8] ^ 0x16);
                chars[0] = (char) (chars[8] ^ 8);
                chars[2] = (char) (chars[15] ^ 0x15);
                chars[23] = (char) (chars[8] ^ 8);
                chars[16] = (char) (chars[23] ^ 0xf);
                chars[19] = (char) (chars[13] ^ 0xd);
                chars[20] = (char) (chars[2] ^ 0xb);
                chars[12] = (char) (chars[13] ^ 0x11);
                chars[22] = (char) (chars[13] ^ 0x10);
                chars[5] = (char) (chars[15] ^ 0xf);
                chars[21] = (char) (chars[0] ^ 0xd);
                chars[1] = (char) (chars[13] ^ 0x1c);
                chars[9] = (char) (chars[23] ^ 5);
                chars[17] = (char) (chars[16] ^ 0);
                chars[26] = (char) (chars[5] ^ 0xa);
                chars[6] = (char) (chars[1] ^ 0x1c);
                chars[4] = (char) (chars[1] ^ 0xc);
                chars[25] = (char) (chars[19] ^ 0x17);
                chars[18] = (char) (chars[11] ^ 0);
                chars[14] = (char) (chars[5] ^ 0xc);
                chars[24] = (char) (chars[9] ^ 0);
                chars[3] = (char) (chars[4] ^ 6);
                chars[10] = (char) (chars[14] ^ 6);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                actionIndex = 1;
                break;
            }
            case -467551168: {
                char[] chars = new char[18];
                chars[12] = (char) (0xffff99c5 ^ 0xffff9987);
                chars[11] = (char) (chars[12] ^ 0x1d);
                chars[5] = (char) (chars[12] ^ 0xc);
                chars[3] = (char) (chars[12] ^ 0xb);
                chars[7] = (char) (chars[12] ^ 0xa);
                chars[2] = (char) (chars[3] ^ 0x1d);
                chars[8] = (char) (chars[5] ^ 7);
                chars[16] = (char) (chars[7] ^ 0xd);
                chars[14] = (char) (chars[11] ^ 0x11);
                chars[6] = (char) (chars[14] ^ 0x11);
                chars[10] = (char) (chars[14] ^ 0xb);
                chars[4] = (char) (chars[8] ^ 6);
                chars[9] = (char) (chars[14] ^ 0xa);
                chars[1] = (char) (chars[6] ^ 0x1c);
                chars[17] = (char) (chars[11] ^ 0xd);
                chars[13] = (char) (chars[8] ^ 8);
                chars[0] = (char) (chars[16] ^ 4);
                chars[15] = (char) (chars[9] ^ 0xa);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                actionIndex = 2;
                break;
            }
            case 1158292294: {
                char[] chars = new char[21];
                chars[19] = (char) (0xffff972f ^ 0xffff976a);
                chars[18] = (char) (chars[19] ^ 0xb);
                chars[6] = (char) (chars[18] ^ 0x11);
                chars[11] = (char) (chars[6] ^ 0x10);
                chars[14] = (char) (chars[19] ^ 0x1a);
                chars[0] = (char) (chars[19] ^ 4);
                chars[7] = (char) (chars[6] ^ 0xd);
                chars[17] = (char) (chars[6] ^ 0x11);
                chars[20] = (char) (chars[11] ^ 0x1d);
                chars[4] = (char) (chars[14] ^ 0x10);
                chars[2] = (char) (chars[6] ^ 0xb);
                chars[15] = (char) (chars[6] ^ 0x1d);
                chars[10] = (char) (chars[19] ^ 0x11);
                chars[12] = (char) (chars[19] ^ 0x17);
                chars[1] = (char) (chars[20] ^ 0x11);
                chars[8] = (char) (chars[4] ^ 0xa);
                chars[3] = (char) (chars[10] ^ 0x1d);
                chars[13] = (char) (chars[4] ^ 0xa);
                chars[16] = (char) (chars[17] ^ 0xf);
                chars[5] = (char) (chars[14] ^ 0x11);
                chars[9] = (char) (chars[16] ^ 0x12);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                actionIndex = 3;
                break;
            }
            case 1876280181: {
                char[] chars = new char[19];
                chars[18] = (char) (0x3a30 ^ 0x3a75);
                chars[2] = (char) (chars[18] ^ 0x11);
                chars[15] = (char) (chars[18] ^ 0x15);
                chars[3] = (char) (chars[2] ^ 0x1d);
                chars[7] = (char) (chars[15] ^ 0x14);
                chars[17] = (char) (chars[3] ^ 0xe);
                chars[11] = (char) (chars[17] ^ 0xb);
                chars[16] = (char) (chars[11] ^ 0xd);
                chars[1] = (char) (chars[15] ^ 0x13);
                chars[8] = (char) (chars[1] ^ 0xa);
                chars[9] = (char) (chars[18] ^ 0x16);
                chars[5] = (char) (chars[11] ^ 2);
                chars[10] = (char) (chars[7] ^ 0x14);
                chars[13] = (char) (chars[3] ^ 0x10);
                chars[4] = (char) (chars[2] ^ 0x1b);
                chars[12] = (char) (chars[10] ^ 0x11);
                chars[14] = (char) (chars[3] ^ 0x16);
                chars[6] = (char) (chars[1] ^ 0x1c);
                chars[0] = (char) (chars[15] ^ 0x11);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                actionIndex = 4;
                break;
            }
            default:
                break;
        }
        // Index -1 covers both unmatched hash codes and hash matches whose full text differs.
        switch (actionIndex) {
            case 0:
                // Display tracking: track type 3 with event type 1.
                list[0].trackTypeId = TRACK_TYPE_DISPLAY;
                list[0].eventTypeId = EVENT_TYPE_TRACKING;
                break;
            // Cases 2 and 3 share the track type and differ only in the event: 21 (hide) for case
            // 2 and 22 (restore) for case 3.
            case 2:
                list[0].trackTypeId = TRACK_TYPE_REDIRECT_OTHER;
                list[0].eventTypeId = EVENT_TYPE_HIDE;
                break;
            case 3:
                list[0].trackTypeId = TRACK_TYPE_REDIRECT_OTHER;
                list[0].eventTypeId = EVENT_TYPE_RESTORE;
                break;
            // The redirect case sets track type 1 and clears the page part name, so
            // hasEmptyPagePart then returns true. eventTypeId keeps whatever it held before, which
            // is null on a fresh item.
            case 4:
                list[0].trackTypeId = TRACK_TYPE_REDIRECT;
                list[0].pagePart.name = null;
                break;
            // Track type 4 with load event 23.
            case 1:
                list[0].trackTypeId = TRACK_TYPE_4;
                list[0].eventTypeId = EVENT_TYPE_LOAD;
                break;
            // Any other action is treated as track type 2, and its event id comes from
            // getEventTypeId.
            default:
                list[0].trackTypeId = TRACK_TYPE_REDIRECT_OTHER;
                // getEventTypeId returns null for unknown actions, so the item's event type can
                // end up null here.
                list[0].eventTypeId = getEventTypeId(action);
        }
    }

    /**
     * Overrides whatever event type setAction chose, so it must be called after setAction to take
     * effect.
     */
    public void setEventTypeId(int id) {
        list[0].eventTypeId = id;
    }

    /**
     * Replaces the whole page part, discarding the name set by the constructor. id may be null,
     * which leaves PagePart.ID null.
     */
    public void setPagePart(Integer id, String spekId) {
        list[0].pagePart = new PagePart(spekId);
        list[0].pagePart.ID = id;
    }

    /**
     * Overrides the track type chosen by setAction, so order matters in the same way as
     * setEventTypeId.
     */
    public void setTrackTypeId(int id) {
        list[0].trackTypeId = id;
    }

    /**
     * Replaces any extension data already on the item and also stores the id statically. The next
     * page-id construction whose offer lacks an id then reuses it.
     */
    public void setOffer(String id, String name, String productCode, String category) {
        list[0].extensionData = new ExtensionData(id);
        list[0].extensionData.offerName = name;
        list[0].extensionData.mProdCode = productCode;
        list[0].extensionData.siebelCategory = category;
        // Stored even when id is null. The page-id constructor checks for null, so a null id
        // simply attaches nothing later.
        lastOfferId = id;
    }

    /**
     * Maps an action that setAction did not recognise to an event type id from 5 to 13, or to
     * null. It uses the same hash-then-equals matching as setAction, with ten candidate strings.
     */
    private Integer getEventTypeId(@NonNull String action) {
        // the action is matched by hash code first, then by full string comparison
        int eventIndex = -1;
        switch (action.hashCode()) {
            // The expected string is rebuilt and interned on every call before the equals check.
            case -1465628601: {
                char[] chars = new char[16];
                chars[12] = (char) (0xffff80b0 ^ 0xffff80d5);
                chars[6] = (char) (chars[12] ^ 6);
                chars[11] = (char) (chars[6] ^ 1);
                chars[3] = (char) (chars[11] ^ 0xb);
                chars[14] = (char) (chars[11] ^ 7);
                chars[2] = (char) (chars[11] ^ 6);
                chars[15] = (char) (chars[12] ^ 1);
                chars[13] = (char) (chars[6] ^ 7);
                chars[10] = (char) (chars[2] ^ 9);
                chars[0] = (char) (chars[13] ^ 0x16);
                chars[4] = (char) (chars[15] ^ 0x16);
                chars[8] = (char) (chars[3] ^ 0x44);
                chars[9] = (char) (chars[2] ^ 1);
                chars[5] = (char) (chars[3] ^ 0xc);
                chars[1] = (char) (chars[10] ^ 8);
                chars[7] = (char) (chars[2] ^ 0x10);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                eventIndex = 0;
                break;
            }
            case -1422950858: {
                char[] chars = new char[6];
                chars[4] = (char) (0xffffafb6 ^ 0xffffafd9);
                chars[5] = (char) (chars[4] ^ 1);
                chars[0] = (char) (chars[4] ^ 0xe);
                chars[3] = (char) (chars[5] ^ 7);
                chars[1] = (char) (chars[3] ^ 0xa);
                chars[2] = (char) (chars[1] ^ 0x17);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                eventIndex = 1;
                break;
            }
            case -776144932: {
                char[] chars = new char[8];
                chars[3] = (char) (0x25b9 ^ 0x25d0);
                chars[4] = (char) (chars[3] ^ 0x1b);
                chars[7] = (char) (chars[4] ^ 6);
                chars[6] = (char) (chars[3] ^ 0xa);
                chars[5] = (char) (chars[4] ^ 0x17);
                chars[2] = (char) (chars[4] ^ 0x16);
                chars[0] = (char) (chars[7] ^ 6);
                chars[1] = (char) (chars[7] ^ 0x11);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                eventIndex = 2;
                break;
            }
            case 3015911: {
                char[] chars = new char[4];
                chars[1] = (char) (0x70e1 ^ 0x7080);
                chars[3] = (char) (chars[1] ^ 0xa);
                chars[0] = (char) (chars[1] ^ 3);
                chars[2] = (char) (chars[1] ^ 2);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                eventIndex = 3;
                break;
            }
            case 3532159: {
                char[] chars = new char[4];
                chars[3] = (char) (0xfffffa72 ^ 0xfffffa02);
                chars[1] = (char) (chars[3] ^ 0x1b);
                chars[0] = (char) (chars[3] ^ 3);
                chars[2] = (char) (chars[1] ^ 2);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                eventIndex = 4;
                break;
            }
            case 53138571: {
                char[] chars = new char[11];
                chars[6] = (char) (0xffff87f7 ^ 0xffff87a8);
                chars[2] = (char) (chars[6] ^ 0x3d);
                chars[7] = (char) (chars[6] ^ 0x39);
                chars[3] = (char) (chars[2] ^ 0xf);
                chars[9] = (char) (chars[3] ^ 0x1f);
                chars[1] = (char) (chars[9] ^ 7);
                chars[0] = (char) (chars[7] ^ 0x15);
                chars[10] = (char) (chars[1] ^ 0x18);
                chars[4] = (char) (chars[1] ^ 0x1c);
                chars[8] = (char) (chars[6] ^ 0x30);
                chars[5] = (char) (chars[9] ^ 6);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                eventIndex = 5;
                break;
            }
            case 253125394: {
                char[] chars = new char[19];
                chars[3] = (char) (0x287d ^ 0x2810);
                chars[11] = (char) (chars[3] ^ 4);
                chars[12] = (char) (chars[3] ^ 0xb);
                chars[13] = (char) (chars[3] ^ 0x14);
                chars[1] = (char) (chars[12] ^ 0x13);
                chars[9] = (char) (chars[1] ^ 7);
                chars[2] = (char) (chars[13] ^ 0x1b);
                chars[18] = (char) (chars[9] ^ 0x1f);
                chars[5] = (char) (chars[11] ^ 0x1d);
                chars[4] = (char) (chars[18] ^ 4);
                chars[16] = (char) (chars[18] ^ 2);
                chars[6] = (char) (chars[3] ^ 0x32);
                chars[0] = (char) (chars[1] ^ 6);
                chars[15] = (char) (chars[1] ^ 0x13);
                chars[8] = (char) (chars[12] ^ 3);
                chars[7] = (char) (chars[15] ^ 5);
                chars[10] = (char) (chars[8] ^ 0x11);
                chars[14] = (char) (chars[2] ^ 0x3d);
                chars[17] = (char) (chars[0] ^ 1);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                eventIndex = 6;
                break;
            }
            case 548631321: {
                char[] chars = new char[7];
                chars[6] = (char) (0xffffc171 ^ 0xffffc114);
                chars[2] = (char) (chars[6] ^ 9);
                chars[4] = (char) (chars[2] ^ 0x33);
                chars[1] = (char) (chars[2] ^ 0xd);
                chars[5] = (char) (chars[2] ^ 1);
                chars[0] = (char) (chars[4] ^ 0x3c);
                chars[3] = (char) (chars[4] ^ 0x33);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                eventIndex = 7;
                break;
            }
            case 1813098328: {
                char[] chars = new char[9];
                chars[4] = (char) (0xffffe045 ^ 0xffffe01a);
                chars[2] = (char) (chars[4] ^ 0x2d);
                chars[6] = (char) (chars[2] ^ 0x1c);
                chars[0] = (char) (chars[6] ^ 3);
                chars[8] = (char) (chars[2] ^ 0x1d);
                chars[1] = (char) (chars[2] ^ 0x1d);
                chars[5] = (char) (chars[4] ^ 0x36);
                chars[7] = (char) (chars[1] ^ 9);
                chars[3] = (char) (chars[5] ^ 0xc);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                eventIndex = 8;
                break;
            }
            case 2022360605: {
                char[] chars = new char[11];
                chars[3] = (char) (0xffffee73 ^ 0xffffee1d);
                chars[9] = (char) (chars[3] ^ 1);
                chars[2] = (char) (chars[9] ^ 0x30);
                chars[8] = (char) (chars[9] ^ 7);
                chars[7] = (char) (chars[8] ^ 0x1b);
                chars[5] = (char) (chars[3] ^ 0x1a);
                chars[0] = (char) (chars[2] ^ 0x3b);
                chars[10] = (char) (chars[9] ^ 0x18);
                chars[1] = (char) (chars[9] ^ 0);
                chars[4] = (char) (chars[1] ^ 0);
                chars[6] = (char) (chars[3] ^ 0x31);
                if (!action.equals(new String(chars).intern())) {
                    break;
                }
                eventIndex = 9;
                break;
            }
            default:
                break;
        }
        // Indexes 0 and 2 both map to 10; each other index has its own id, and no id below 5 or
        // above 13 is returned.
        switch (eventIndex) {
            case 0:
            case 2:
                return 10;
            case 1:
                return 5;
            case 3:
                return 7;
            case 4:
                return 9;
            case 5:
                return 12;
            case 6:
                return 13;
            case 7:
                return 8;
            case 8:
                return 6;
            case 9:
                return 11;
        }
        // Reached for -1, meaning no hash match or a hash match with different text. setAction
        // stores this null as the event type.
        return null;
    }

    /**
     * Builds a one-character array from the XOR of a fixed constant with value. The char cast
     * keeps only the low 16 bits of the result. The first constructor uses it for the separator in
     * the session identifier.
     */
    private static char[] singleCharArray(int value) {
        return new char[] { (char) (0xffffc309 ^ value) };
    }
}
