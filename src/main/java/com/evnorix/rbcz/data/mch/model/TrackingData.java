/*
 * Builds one serializable tracking record. It has a common section (tracking space, identifiers,
 * source url) and a one-element item list describing the page part, target, offer extension data,
 * track type and event type. The PageId constructor chains to the String constructor and passes
 * the page recorded by the previous PageId-built instance as the common url. It then stores its
 * own page in static state shared by every instance. An offer id given to setOffer is also kept
 * statically and attached once to the next PageId-built record that has no offer of its own.
 * setAction turns an action string into a track type and event type pair, and other actions go
 * through getEventTypeId.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.banners.Banner;

import java.io.Serializable;

public class TrackingData implements Serializable {

    public static final String SPA_PN = "spa.pn.";         // prefix pro připojované aplikace
    public static final String TRACKING_SPACE_PN_SPB = "PN-SPB";        //static application tracking space for SPB

    public static final String ACTION_HIDE_BANNER = "ACTION_HIDE_BANNER";
    public static final String ACTION_RESTORE_BANNER = "ACTION_RESTORE_BANNER";
    public static final String ACTION_DISPLAY_BANNER = "ACTION_DISPLAY_BANNER";
    public static final String ACTION_DISPLAY_PAGE = "ACTION_DISPLAY_PAGE";
    public static final String ACTION_HIDDEN_BANNER_LOADED = "ACTION_HIDDEN_BANNER_LOADED";

    private static final String SPB = "SPB";                //static application id for SPB
    private static final String COOKIE = "6";               //Mobile Channel cookie ID

    /**
     * Shared by all instances and written only by the PageId constructor after chaining, so it
     * always holds the page of the most recent such record. Example: building a record for page A
     * and then one for page B gives B a common url of A's toString().
     */
    private static PageId lastPageId;
    /**
     * Pending offer id from the last setOffer call. The PageId constructor uses it up only when
     * its own offer information has no offerId.
     */
    private static String lastOfferId;

    private static final int EVENT_TYPE_TRACKING = 1;                       // identifikátor pro tracking obecných formulářů/stránek
    public static final int EVENT_TYPE_PUSH_LOGGED = 15;            // kod eventu pro logged
    public static final int EVENT_TYPE_PUSH_NOT_LOGGED = 14;        // kod eventu pro non-logged
    private static final int EVENT_TYPE_LOAD = 23;                     // kod eventu zasilany pri markBunner
    private static final int EVENT_TYPE_HIDE = 21;                    // kod eventu zasilany pri skryti hlavniho banneru
    private static final int EVENT_TYPE_RESTORE = 22;               // kod eventu zasilany pri obnoveni hlavniho banneru

    private static final int TRACK_TYPE_REDIRECT = 1;                       // identifikátor typu trackovánního událostí (napv. kliky na linky a CTA buttony - tracking přesměrování)
    public static final int TRACK_TYPE_REDIRECT_OTHER = 2;
    private static final int TRACK_TYPE_DISPLAY = 3;
    private static final int TRACK_TYPE_4 = 4;                      // markbunner, skryti a obnoveni bunneru

    public static final int PAGE_PART_ID_DETAIL_BANNER = 18;

    /**
     * Created once in the String constructor. setCommonTrackingSpace and setCommonUrl overwrite
     * its fields in place.
     */
    private TrackingCommon common;
    /**
     * Holds exactly one item in the shown constructors, and every setter and query reads or writes
     * index 0.
     */
    private TrackingListItem[] list;


    // region Tracking Entities
    private class TrackingCommon implements Serializable {
        /**
         * Defaults to the value computed in the constructor until setCommonTrackingSpace replaces
         * it.
         */
        String trackingSpace;
        Id id;
        String url;

        /**
         * The tracking space is computed, and the url comes from the given page id, falling back
         * to PageId.EMPTY rather than null.
         */
        public TrackingCommon(Id id, PageId pageId) {
            // The three characters come from XOR arithmetic on the first one, and the result is
            // interned so equal values share one instance.
            char[] chars = new char[3];
            chars[0] = (char) (0x56d2 ^ 0x5681);
            chars[1] = (char) (chars[0] ^ 3);
            chars[2] = (char) (chars[0] ^ 0x11);
            this.trackingSpace = new String(chars).intern();
            this.id = id;
            // A null pageId happens on the very first PageId-built record, because lastPageId
            // starts as null.
            this.url = pageId != null ? pageId.toString() : PageId.EMPTY.toString();
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Filled positionally by the constructor, so the argument order at the call site decides which
     * field gets which value.
     */
    private class Id implements Serializable {
        /**
         * Formed in the String constructor as the first timestamp, a one-character separator and
         * the second timestamp.
         */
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

    private class TrackingListItem implements Serializable {
        /**
         * Primitive field, so it stays 0 until setTrackTypeId or setAction assigns it.
         */
        int trackTypeId;
        /**
         * Boxed so it can stay null, either before any setter runs or when getEventTypeId finds no
         * match.
         */
        Integer eventTypeId;
        ComponentExternal componentExternal;
        PagePart pagePart;
        ExtensionData extensionData;
        String targetUrl;

        /**
         * The same value starts as both the page part name and the target url. setPagePart and
         * setTargetScreenCode can later make them differ.
         */
        public TrackingListItem(String url) {
            this.pagePart = new PagePart(url);
            this.targetUrl = url;
        }
    }

    private class PagePart implements Serializable {
        /**
         * Null unless setPagePart supplies an identifier, because the constructor sets only the
         * name.
         */
        Integer ID;
        String name;

        public PagePart(String name) {
            this.name = name;
        }
    }

    private class ComponentExternal implements Serializable {
        String externalIdentifier;

        public ComponentExternal(String externalIdentifier) {
            this.externalIdentifier = externalIdentifier;
        }
    }

    private class ExtensionData implements Serializable {
        String offerId;
        String offerName;
        String mProdCode;
        String siebelCategory;

        /**
         * Only the offer id is set here; callers fill offerName, mProdCode and siebelCategory
         * afterwards when they have them.
         */
        public ExtensionData(String offerId) {
            this.offerId = offerId;
        }
    }
    // endregion


    private Integer getEventTypeId(@NonNull String pushAction) {
        // index of the matched known action, -1 when none matches
        int match = -1;
        // Switching on hashCode narrows the input to at most one candidate. Each case then builds
        // the expected string and compares it in full, because different strings can share a hash.
        // An input whose hash matches no case falls to default with match still -1.
        switch (pushAction.hashCode()) {
            case -1465628601: {
                char[] chars = new char[16];
                chars[8] = (char) (0xffffda00 ^ 0xffffda2d);
                chars[7] = (char) (chars[8] ^ 0x59);
                chars[1] = (char) (chars[8] ^ 0x48);
                chars[9] = (char) (chars[8] ^ 0x48);
                chars[12] = (char) (chars[8] ^ 0x48);
                chars[11] = (char) (chars[12] ^ 7);
                chars[14] = (char) (chars[11] ^ 7);
                chars[3] = (char) (chars[8] ^ 0x44);
                chars[0] = (char) (chars[8] ^ 0x5f);
                chars[15] = (char) (chars[14] ^ 1);
                chars[10] = (char) (chars[8] ^ 0x40);
                chars[6] = (char) (chars[7] ^ 0x17);
                chars[13] = (char) (chars[7] ^ 0x10);
                chars[4] = (char) (chars[10] ^ 0x1f);
                chars[5] = (char) (chars[4] ^ 0x17);
                chars[2] = (char) (chars[14] ^ 1);
                // On a hash collision with different content, the case breaks and leaves match at
                // -1, so the method returns null instead of a wrong code.
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                // This is only the index of the matched action; the second switch turns the index
                // into the event code.
                match = 0;
                break;
            }
            case -1422950858: {
                char[] chars = new char[6];
                chars[2] = (char) (0x6f24 ^ 0x6f50);
                chars[4] = (char) (chars[2] ^ 0x1b);
                chars[1] = (char) (chars[4] ^ 0xc);
                chars[0] = (char) (chars[2] ^ 0x15);
                chars[5] = (char) (chars[1] ^ 0xd);
                chars[3] = (char) (chars[0] ^ 8);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 1;
                break;
            }
            case -776144932: {
                char[] chars = new char[8];
                chars[7] = (char) (0xffffc273 ^ 0xffffc207);
                chars[1] = (char) (chars[7] ^ 0x11);
                chars[3] = (char) (chars[1] ^ 0xc);
                chars[5] = (char) (chars[3] ^ 0xc);
                chars[2] = (char) (chars[7] ^ 0x10);
                chars[0] = (char) (chars[3] ^ 0x1b);
                chars[6] = (char) (chars[7] ^ 0x17);
                chars[4] = (char) (chars[2] ^ 0x16);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 2;
                break;
            }
            case 3015911: {
                char[] chars = new char[4];
                chars[3] = (char) (0x2334 ^ 0x235f);
                chars[0] = (char) (chars[3] ^ 9);
                chars[1] = (char) (chars[3] ^ 0xa);
                chars[2] = (char) (chars[3] ^ 8);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 3;
                break;
            }
            case 3532159: {
                char[] chars = new char[4];
                chars[0] = (char) (0x26ab ^ 0x26d8);
                chars[1] = (char) (chars[0] ^ 0x18);
                chars[3] = (char) (chars[1] ^ 0x1b);
                chars[2] = (char) (chars[3] ^ 0x19);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 4;
                break;
            }
            case 53138571: {
                char[] chars = new char[11];
                chars[5] = (char) (0x1c5e ^ 0x1c2a);
                chars[10] = (char) (chars[5] ^ 0x19);
                chars[7] = (char) (chars[5] ^ 0x12);
                chars[8] = (char) (chars[5] ^ 0x1b);
                chars[3] = (char) (chars[8] ^ 2);
                chars[9] = (char) (chars[5] ^ 6);
                chars[2] = (char) (chars[7] ^ 4);
                chars[0] = (char) (chars[8] ^ 0x1c);
                chars[6] = (char) (chars[5] ^ 0x2b);
                chars[1] = (char) (chars[5] ^ 1);
                chars[4] = (char) (chars[9] ^ 0x1b);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 5;
                break;
            }
            case 253125394: {
                char[] chars = new char[19];
                chars[0] = (char) (0xffffb802 ^ 0xffffb871);
                chars[7] = (char) (chars[0] ^ 0x10);
                chars[5] = (char) (chars[7] ^ 0x17);
                chars[11] = (char) (chars[7] ^ 0xa);
                chars[18] = (char) (chars[0] ^ 0x1e);
                chars[9] = (char) (chars[7] ^ 0x11);
                chars[10] = (char) (chars[7] ^ 0x17);
                chars[2] = (char) (chars[11] ^ 0xb);
                chars[12] = (char) (chars[9] ^ 0x14);
                chars[6] = (char) (chars[7] ^ 0x3c);
                chars[3] = (char) (chars[12] ^ 0xb);
                chars[1] = (char) (chars[2] ^ 0x17);
                chars[15] = (char) (chars[0] ^ 0x15);
                chars[17] = (char) (chars[2] ^ 0x10);
                chars[13] = (char) (chars[5] ^ 0xd);
                chars[8] = (char) (chars[1] ^ 0x10);
                chars[16] = (char) (chars[12] ^ 9);
                chars[14] = (char) (chars[11] ^ 0x36);
                chars[4] = (char) (chars[10] ^ 0x1d);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 6;
                break;
            }
            case 548631321: {
                char[] chars = new char[7];
                chars[3] = (char) (0xffffca69 ^ 0xffffca05);
                chars[1] = (char) (chars[3] ^ 0xd);
                chars[6] = (char) (chars[1] ^ 4);
                chars[4] = (char) (chars[6] ^ 0x3a);
                chars[0] = (char) (chars[1] ^ 2);
                chars[5] = (char) (chars[6] ^ 8);
                chars[2] = (char) (chars[4] ^ 0x33);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 7;
                break;
            }
            case 1813098328: {
                char[] chars = new char[9];
                chars[3] = (char) (0xffffa126 ^ 0xffffa143);
                chars[1] = (char) (chars[3] ^ 0xa);
                chars[7] = (char) (chars[3] ^ 3);
                chars[6] = (char) (chars[1] ^ 1);
                chars[5] = (char) (chars[6] ^ 7);
                chars[8] = (char) (chars[6] ^ 1);
                chars[2] = (char) (chars[8] ^ 0x1d);
                chars[4] = (char) (chars[7] ^ 0x39);
                chars[0] = (char) (chars[1] ^ 2);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 8;
                break;
            }
            case 2022360605: {
                char[] chars = new char[11];
                chars[9] = (char) (0x3db6 ^ 0x3dd9);
                chars[3] = (char) (chars[9] ^ 1);
                chars[6] = (char) (chars[9] ^ 0x30);
                chars[8] = (char) (chars[9] ^ 7);
                chars[2] = (char) (chars[9] ^ 0x30);
                chars[10] = (char) (chars[3] ^ 0x19);
                chars[0] = (char) (chars[3] ^ 0xa);
                chars[5] = (char) (chars[8] ^ 0x1c);
                chars[1] = (char) (chars[0] ^ 0xb);
                chars[4] = (char) (chars[0] ^ 0xb);
                chars[7] = (char) (chars[1] ^ 0x1c);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 9;
                break;
            }
            default:
                break;
        }
        // Maps the matched index to an event code. Indices 0 and 2 both give 10, and the others
        // give distinct values from 5 to 13, none equal to the class's own EVENT_TYPE constants.
        // Example: a match at index 3 returns 7.
        switch (match) {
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
            default:
                // A null result is stored as-is by setAction, so the item's eventTypeId ends up
                // null.
                return null;
        }
    }

    /**
     * @param spekId    identifikátor spek pro tracking
     * @param stamp1    timestamp tracking
     * @param stamp2    timestamp tracking
     * @param siebelUid siebel id při poslání zprávy (před převodem na relační id)
     * @param appcelekIdentifier                identifier for this page
     * @param previousPageId                page id sent as the common url
     * @param offerInformation               offerId of promoCampaignIdentifier
     */
    public TrackingData(String spekId, long stamp1, long stamp2, String siebelUid, String appcelekIdentifier, PageId previousPageId, Banner.Information offerInformation, String siebelCategory) {
        // Example: stamp1 100 and stamp2 200 give "100", then the single character from xorChar,
        // then "200". Because the middle operand is a String, both longs are concatenated as
        // decimal text rather than added.
        final String sessionIdentifier = stamp1 + new String(xorChar(649049020 - -1254473958 - 86)).intern() + stamp2;
        // The Id receives siebelUid as clientSiebelId and siebelCategory as its fourth field.
        final Id id = new Id(sessionIdentifier, siebelUid, spekId, siebelCategory);
        // previousPageId becomes the common url, or PageId.EMPTY's text when it is null.
        common = new TrackingCommon(id, previousPageId);

        // The page identifier serves as both the page part name and the target url. A null
        // identifier therefore gives a page part with a null name.
        TrackingListItem listItem = new TrackingListItem(appcelekIdentifier);
        // Offer details are attached only when both the information and its offerId are present.
        // An offer with a null offerId contributes nothing, not even its name or product code.
        if (offerInformation == null || offerInformation.offerId == null) {
            //no offerInformation
        } else {
            listItem.extensionData = new ExtensionData(offerInformation.offerId);
            listItem.extensionData.offerName = offerInformation.opportunityName;
            listItem.extensionData.mProdCode = offerInformation.mProdCode;
            listItem.extensionData.siebelCategory = offerInformation.mProdCategory;
        }

        // Creating the single item here is what lets every setter index position 0 without a
        // bounds check.
        list = new TrackingListItem[]{listItem};
    }

    /**
     * @param spekId    identifikátor spek pro tracking
     * @param stamp1    timestamp tracking
     * @param stamp2    timestamp tracking
     * @param siebelUid siebel id při poslání zprávy (před převodem na relační id)
     * @param appcelekIdentifier                identifier for this page
     * @param offerInformation               offerId of promoCampaignIdentifier
     */
    public TrackingData(String spekId, long stamp1, long stamp2, String siebelUid, PageId appcelekIdentifier, Banner.Information offerInformation, String siebelCategory) {
        // lastPageId is read here before being updated, so the common url refers to the preceding
        // page, not the current one. A null appcelekIdentifier becomes PageId.EMPTY's text for the
        // item.
        this(spekId, stamp1, stamp2, siebelUid, appcelekIdentifier != null ? appcelekIdentifier.toString() : PageId.EMPTY.toString(), lastPageId, offerInformation, siebelCategory);
        // Stored even when null, in which case the next PageId-built record falls back to
        // PageId.EMPTY as its common url.
        lastPageId = appcelekIdentifier;
        // The pending offer is used only when this page carries no offer of its own, and is then
        // cleared so it applies once. Example: setOffer with id X on record A, then record B
        // without an offer gets offerId X with no name or code, and record C gets nothing. If B
        // has its own offer, X stays pending.
        if (lastOfferId != null) {
            if (offerInformation == null || offerInformation.offerId == null) {
                list[0].extensionData = new ExtensionData(lastOfferId);
                lastOfferId = null;
            }
        }
    }

    /**
     * Method sets id into externalIdentifier
     *
     * @param bannerId identifier
     */
    public void setBannerId(@Nullable String bannerId) {
        // Passing null clears any earlier banner id instead of keeping it.
        list[0].componentExternal = bannerId != null ? new ComponentExternal(bannerId) : null;
    }

    public void setCommonTrackingSpace(String trackingSpace) {
        // Replaces the default computed in TrackingCommon's constructor.
        this.common.trackingSpace = trackingSpace;
    }

    public void setCommonUrl(String url) {
        // Replaces the url taken from the previous page at construction.
        this.common.url = url;
    }

    /**
     * Overrides any event type that setAction assigned earlier, so call order decides which value
     * wins.
     */
    public void setEventTypeId(int eventTypeId) {
        this.list[0].eventTypeId = eventTypeId;
    }

    /**
     * Replaces any existing extension data, including one inherited from lastOfferId. It also
     * stores offerId statically so the next PageId-built record without an offer inherits it.
     */
    public void setOffer(String offerId, String name, String mProdCode, String siebelCategory) {
        this.list[0].extensionData = new ExtensionData(offerId);
        this.list[0].extensionData.offerName = name;
        this.list[0].extensionData.mProdCode = mProdCode;
        this.list[0].extensionData.siebelCategory = siebelCategory;
        lastOfferId = offerId;
    }

    public void setPagePart(Integer identifier, String name) {
        // A fresh PagePart replaces the old one, so hasEmptyPagePart afterwards depends only on
        // the given name.
        this.list[0].pagePart = new PagePart(name);
        this.list[0].pagePart.ID = identifier;
    }

    /**
     * Changes only the target; the page part name keeps the constructor's value.
     */
    public void setTargetScreenCode(String targetUrl) {
        this.list[0].targetUrl = targetUrl;
    }

    public void setTrackTypeId(int trackTypeId) {
        this.list[0].trackTypeId = trackTypeId;
    }

    /**
     * Uses the same hashCode-then-equals matching as getEventTypeId over five known actions, then
     * writes the matching track and event types into the single item.
     */
    public void setAction(@NonNull String pushAction) {
        // index of the matched known action, -1 when none matches
        int match = -1;
        switch (pushAction.hashCode()) {
            case -1181599086: {
                char[] chars = new char[21];
                chars[10] = (char) (0x65d8 ^ 0x6588);
                chars[3] = (char) (chars[10] ^ 0x19);
                chars[1] = (char) (chars[10] ^ 0x13);
                chars[17] = (char) (chars[10] ^ 0x1e);
                chars[5] = (char) (chars[1] ^ 0xd);
                chars[11] = (char) (chars[5] ^ 2);
                chars[15] = (char) (chars[11] ^ 0xe);
                chars[0] = (char) (chars[11] ^ 0xd);
                chars[6] = (char) (chars[11] ^ 0x13);
                chars[20] = (char) (chars[5] ^ 0x1c);
                chars[12] = (char) (chars[6] ^ 0x1e);
                chars[18] = (char) (chars[10] ^ 0x1e);
                chars[4] = (char) (chars[15] ^ 0xd);
                chars[13] = (char) (chars[10] ^ 9);
                chars[19] = (char) (chars[1] ^ 6);
                chars[16] = (char) (chars[6] ^ 0x1e);
                chars[2] = (char) (chars[4] ^ 0x1b);
                chars[14] = (char) (chars[19] ^ 0x1a);
                chars[8] = (char) (chars[19] ^ 0xc);
                chars[9] = (char) (chars[5] ^ 0x1d);
                chars[7] = (char) (chars[15] ^ 6);
                // The full comparison rejects strings that only share the hash, leaving match at
                // -1 so the default branch runs.
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 0;
                break;
            }
            case -467698420: {
                char[] chars = new char[27];
                chars[23] = (char) (0x497d ^ 0x493c);
                chars[24] = (char) (chars[23] ^ 5);
                chars[7] = (char) (chars[23] ^ 9);
                chars[11] = (char) (chars[23] ^ 4);
                chars[1] = (char) (chars[23] ^ 2);
                chars[21] = (char) (chars[1] ^ 0xf);
                chars[9] = (char) (chars[23] ^ 5);
                chars[12] = (char) (chars[1] ^ 0xd);
                chars[2] = (char) (chars[21] ^ 0x18);
                chars[10] = (char) (chars[2] ^ 0x10);
                chars[8] = (char) (chars[24] ^ 0xd);
                chars[13] = (char) (chars[12] ^ 0x11);
                chars[0] = (char) (chars[23] ^ 0);
                chars[5] = (char) (chars[24] ^ 0xa);
                chars[3] = (char) (chars[2] ^ 0x1d);
                chars[22] = (char) (chars[21] ^ 3);
                chars[6] = (char) (chars[5] ^ 0x11);
                chars[16] = (char) (chars[7] ^ 6);
                chars[4] = (char) (chars[24] ^ 0xb);
                chars[15] = (char) (chars[7] ^ 9);
                chars[26] = (char) (chars[3] ^ 0xd);
                chars[19] = (char) (chars[13] ^ 0xd);
                chars[14] = (char) (chars[3] ^ 0xb);
                chars[25] = (char) (chars[11] ^ 0);
                chars[17] = (char) (chars[26] ^ 0xa);
                chars[20] = (char) (chars[0] ^ 0x1e);
                chars[18] = (char) (chars[24] ^ 1);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 1;
                break;
            }
            case -467551168: {
                char[] chars = new char[18];
                chars[6] = (char) (0xffff87cb ^ 0xffff8794);
                chars[13] = (char) (chars[6] ^ 0x1e);
                chars[5] = (char) (chars[13] ^ 0xf);
                chars[8] = (char) (chars[6] ^ 0x16);
                chars[11] = (char) (chars[5] ^ 0x11);
                chars[12] = (char) (chars[6] ^ 0x1d);
                chars[17] = (char) (chars[8] ^ 0x1b);
                chars[9] = (char) (chars[13] ^ 5);
                chars[2] = (char) (chars[9] ^ 0x10);
                chars[0] = (char) (chars[5] ^ 0xf);
                chars[16] = (char) (chars[13] ^ 4);
                chars[7] = (char) (chars[6] ^ 0x17);
                chars[1] = (char) (chars[6] ^ 0x1c);
                chars[4] = (char) (chars[11] ^ 0x10);
                chars[15] = (char) (chars[12] ^ 0xc);
                chars[14] = (char) (chars[1] ^ 0xd);
                chars[3] = (char) (chars[7] ^ 1);
                chars[10] = (char) (chars[13] ^ 4);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 2;
                break;
            }
            case 1158292294: {
                char[] chars = new char[21];
                chars[19] = (char) (0xffff9b1d ^ 0xffff9b58);
                chars[0] = (char) (chars[19] ^ 4);
                chars[9] = (char) (chars[19] ^ 0x16);
                chars[13] = (char) (chars[19] ^ 0);
                chars[17] = (char) (chars[13] ^ 0xb);
                chars[4] = (char) (chars[9] ^ 0x1c);
                chars[12] = (char) (chars[19] ^ 0x17);
                chars[15] = (char) (chars[13] ^ 7);
                chars[14] = (char) (chars[19] ^ 0x1a);
                chars[6] = (char) (chars[4] ^ 0x10);
                chars[5] = (char) (chars[12] ^ 0x1c);
                chars[1] = (char) (chars[15] ^ 1);
                chars[2] = (char) (chars[14] ^ 0xb);
                chars[7] = (char) (chars[17] ^ 0x1c);
                chars[11] = (char) (chars[2] ^ 0x1b);
                chars[10] = (char) (chars[11] ^ 0x1b);
                chars[18] = (char) (chars[11] ^ 1);
                chars[8] = (char) (chars[15] ^ 7);
                chars[20] = (char) (chars[7] ^ 0);
                chars[16] = (char) (chars[8] ^ 4);
                chars[3] = (char) (chars[4] ^ 6);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 3;
                break;
            }
            case 1876280181: {
                char[] chars = new char[19];
                chars[10] = (char) (0xffffe1b9 ^ 0xffffe1e9);
                chars[7] = (char) (chars[10] ^ 0x14);
                chars[6] = (char) (chars[7] ^ 0x1b);
                chars[2] = (char) (chars[6] ^ 0xb);
                chars[15] = (char) (chars[7] ^ 0x14);
                chars[4] = (char) (chars[2] ^ 0x1b);
                chars[1] = (char) (chars[6] ^ 0x1c);
                chars[3] = (char) (chars[15] ^ 0x19);
                chars[5] = (char) (chars[10] ^ 0x1e);
                chars[13] = (char) (chars[7] ^ 0x1d);
                chars[17] = (char) (chars[10] ^ 0x17);
                chars[11] = (char) (chars[15] ^ 0x1c);
                chars[16] = (char) (chars[2] ^ 0x15);
                chars[12] = (char) (chars[10] ^ 0x11);
                chars[18] = (char) (chars[17] ^ 2);
                chars[0] = (char) (chars[10] ^ 0x11);
                chars[14] = (char) (chars[1] ^ 0x1c);
                chars[8] = (char) (chars[1] ^ 0xa);
                chars[9] = (char) (chars[7] ^ 0x17);
                if (!pushAction.equals(new String(chars).intern())) {
                    break;
                }
                match = 4;
                break;
            }
            default:
                break;
        }
        // Example pairs (track type, event type): index 0 gives 3 and 1, index 1 gives 4 and 23,
        // index 2 gives 2 and 21, and index 3 gives 2 and 22.
        switch (match) {
            case 0:
                list[0].trackTypeId = TRACK_TYPE_DISPLAY;
                list[0].eventTypeId = EVENT_TYPE_TRACKING;
                break;
            case 1:
                this.list[0].trackTypeId = TRACK_TYPE_4;
                this.list[0].eventTypeId = EVENT_TYPE_LOAD;
                break;
            case 2:
                this.list[0].trackTypeId = TRACK_TYPE_REDIRECT_OTHER;
                this.list[0].eventTypeId = EVENT_TYPE_HIDE;
                break;
            case 3:
                this.list[0].trackTypeId = TRACK_TYPE_REDIRECT_OTHER;
                this.list[0].eventTypeId = EVENT_TYPE_RESTORE;
                break;
            case 4:
                // This branch sets only the track type, so eventTypeId keeps whatever it held
                // before, which may be null.
                this.list[0].trackTypeId = TRACK_TYPE_REDIRECT;
                // Clearing the name makes hasEmptyPagePart return true for this record. pagePart
                // itself is always set by both the item constructor and setPagePart.
                list[0].pagePart.name = null;
                break;

            default:
                // Any other action gets track type 2, and getEventTypeId runs its own matching. An
                // unrecognised action overwrites a previously set eventTypeId with null.
                this.list[0].trackTypeId = TRACK_TYPE_REDIRECT_OTHER;
                this.list[0].eventTypeId = getEventTypeId(pushAction);
        }
    }

    /**
     * Returns true when the part or its name is missing. In the shown code that means a null name,
     * from a null String-constructor identifier, setPagePart with a null name, or the redirect
     * branch of setAction.
     */
    public boolean hasEmptyPagePart() {
        return this.list[0].pagePart == null || this.list[0].pagePart.name == null;
    }

    /**
     * Becomes true after the String constructor receives an offer with an id, after the PageId
     * constructor attaches the pending offer, or after any setOffer call.
     */
    public boolean hasExtensionData() {
        return this.list[0].extensionData != null;
    }

    /**
     * XORs the argument with 0x7476, and the char cast keeps only the low 16 bits. The result is a
     * one-character array, used as the session identifier separator.
     */
    private static char[] xorChar(int value) {
        return new char[]{(char) (0x7476 ^ value)};
    }
}
