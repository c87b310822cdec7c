/*
 * Builds the JSON array for an upload from stored events and tracks which service tags those
 * events carry. toJsonArray hands each event to addEvent, which decrypts the content with the
 * shared cipher key unless skipEncryption is set and turns it into a JSON object. Events that
 * yield no JSON object are gathered and then deleted through the storage handler of the default
 * service tag. joinServiceTags reads the tags that toJsonArray recorded, so it should be called
 * after toJsonArray. Both lists are only ever added to, so they cover every call made on one
 * instance.
 */
package com.huawei.hms.analytics.framework.report.payload;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.core.storage.IStorageHandler;
import com.huawei.hms.analytics.framework.config.DeviceAttributeCollector;
import com.huawei.hms.analytics.framework.config.EvtHeaderAttributeCollector;
import com.huawei.hms.analytics.framework.config.ICollectorConfig;
import com.huawei.hms.analytics.framework.config.RomAttributeCollector;
import com.huawei.hms.analytics.framework.manager.AnalyticsConfigManager;
import com.huawei.hms.analytics.framework.report.CipherUtil;
import com.huawei.hms.analytics.framework.storage.StorageHandlerFactory;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns stored events into the JSON array that is uploaded.
 */
public final class DefaultConfigStore {
    /**
     * Resolved once when the class loads; Charset.forName throws if the name is not supported, and
     * that failure would stop the class from initialising.
     */
    public static final Charset CHARSET;

    static {
        // Only chars[1] comes straight from a constant; every other entry is XORed from an entry
        // already filled, so the assignments must stay in this order.
        char[] chars = new char[5];
        chars[1] = (char) (0x34c4 ^ 0x3490);
        chars[4] = (char) (chars[1] ^ 0x6c);
        chars[2] = (char) (chars[1] ^ 0x12);
        chars[3] = (char) (chars[4] ^ 0x15);
        chars[0] = (char) (chars[4] ^ 0x6d);
        CHARSET = Charset.forName(new String(chars).intern());
    }

    public DeviceAttributeCollector deviceCollector;

    public EvtHeaderAttributeCollector evtHeaderCollector;

    public RomAttributeCollector romCollector;

    public String appId;

    /**
     * Events whose toJson returned null. Created on first need, never cleared, and passed whole to
     * deleteEvents at the end of each toJsonArray call.
     */
    private List<Event> invalidEvents;

    /**
     * Distinct service tags in first-seen order; stays null until toJsonArray records a tag.
     */
    private List<String> serviceTags;

    private String defaultServiceTag;

    /**
     * Looked up once in the constructor for defaultServiceTag; toJsonArray reads its debug flag.
     */
    private ICollectorConfig collectorConfig;

    public DefaultConfigStore(DeviceAttributeCollector deviceCollector, EvtHeaderAttributeCollector evtHeaderCollector, RomAttributeCollector romCollector,
        String appId, String defaultServiceTag) {
        this.deviceCollector = deviceCollector;
        this.evtHeaderCollector = evtHeaderCollector;
        this.romCollector = romCollector;
        this.appId = appId;
        this.defaultServiceTag = defaultServiceTag;
        collectorConfig = AnalyticsConfigManager.getInstance().getCollectorConfig(defaultServiceTag);
    }

    /**
     * <p>Join strings from all service</p>
     */
    public final String joinServiceTags() {
        // 这个业务数量大于1?
        if (this.serviceTags != null && this.serviceTags.size() > 1) {
            // Only reached with two or more tags. For tags A and B the builder holds A, separator,
            // B, separator, and the substring below drops the trailing separator.
            StringBuilder stringBuilder = new StringBuilder();
            for (String sName : this.serviceTags) {
                stringBuilder.append(sName).append(new String(new char[] {(char) (0xffff910f ^ 0xffff9173)}).intern());
            }
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }

        // With no recorded tags, or just one, the default tag is returned even if the single
        // recorded tag differs from it.
        return defaultServiceTag;
    }

    /**
     * <p>Converts each {@link Event} into a JSON object, decrypting its content first unless
     * {@code skipEncryption} is set. Events that cannot be converted are deleted from storage.
     * </p>
     *
     * @param events The data to be converted to Json
     * @param skipEncryption true if the content is not encrypted and must not be decrypted
     * @return A Json array instance which contains all the JSON objects converted from {@link Event}
     */
    public final JSONArray toJsonArray(List<Event> events, boolean skipEncryption) {
        JSONArray jsonArray = new JSONArray();
        for (Event event : events) {
            // Rebuilt on each pass: a 13-character event id assembled by XOR from the first entry
            // onward.
            char[] eventIdChars = new char[13];
            eventIdChars[0] = (char) (0x3147 ^ 0x3163);
            eventIdChars[2] = (char) (eventIdChars[0] ^ 0x54);
            eventIdChars[11] = (char) (eventIdChars[2] ^ 0x15);
            eventIdChars[9] = (char) (eventIdChars[0] ^ 0x4b);
            eventIdChars[1] = (char) (eventIdChars[9] ^ 0x2e);
            eventIdChars[3] = (char) (eventIdChars[11] ^ 0x15);
            eventIdChars[7] = (char) (eventIdChars[0] ^ 0x4c);
            eventIdChars[10] = (char) (eventIdChars[11] ^ 0xe);
            eventIdChars[5] = (char) (eventIdChars[2] ^ 5);
            eventIdChars[6] = (char) (eventIdChars[5] ^ 6);
            eventIdChars[8] = (char) (eventIdChars[5] ^ 0x21);
            eventIdChars[12] = (char) (eventIdChars[7] ^ 6);
            eventIdChars[4] = (char) (eventIdChars[2] ^ 0x20);
            // An event with this id is skipped only in debug mode; it is neither converted, tagged
            // nor deleted. equals is checked first, so the config is consulted only for a matching
            // id.
            if (new String(eventIdChars).intern().equals(event.getEvtId()) && collectorConfig.isDebugModel()) {
                continue;
            }
            try {
                // addEvent calls setContent, so it is given the clone rather than the caller's
                // event.
                this.addEvent(jsonArray, event.clone(), skipEncryption);
                String serviceTag = event.getServiceTag();
                // The tag is recorded even when addEvent finds the event broken, since addEvent
                // reports that through invalidEvents rather than by throwing. Events handled in
                // the catch branch do not add their tag.
                if (this.serviceTags == null) {
                    this.serviceTags = new ArrayList<>();
                    this.serviceTags.add(serviceTag);
                } else if (!this.serviceTags.contains(serviceTag)) {
                    this.serviceTags.add(serviceTag);
                }
            } catch (CloneNotSupportedException clone) {
                // fall back to the original event when it cannot be cloned
                char[] tagChars = new char[13];
                // Tag and message for the warning are built by XOR chains, each seeded from one
                // constant.
                tagChars[3] = (char) (0x1b7d ^ 0x1b12);
                tagChars[8] = (char) (tagChars[3] ^ 0x1b);
                tagChars[2] = (char) (tagChars[8] ^ 0x18);
                tagChars[7] = (char) (tagChars[8] ^ 2);
                tagChars[9] = (char) (tagChars[2] ^ 0x2e);
                tagChars[0] = (char) (tagChars[2] ^ 0x39);
                tagChars[6] = (char) (tagChars[7] ^ 0x33);
                tagChars[12] = (char) (tagChars[7] ^ 0x18);
                tagChars[4] = (char) (tagChars[7] ^ 0x17);
                tagChars[10] = (char) (tagChars[0] ^ 0x30);
                tagChars[11] = (char) (tagChars[6] ^ 0x24);
                tagChars[5] = (char) (tagChars[0] ^ 0x31);
                tagChars[1] = (char) (tagChars[4] ^ 0x11);
                char[] messageChars = new char[26];
                messageChars[2] = (char) (0x2d44 ^ 0x2d2b);
                messageChars[14] = (char) (messageChars[2] ^ 0x1b);
                messageChars[25] = (char) (messageChars[14] ^ 0x1a);
                messageChars[4] = (char) (messageChars[14] ^ 0x11);
                messageChars[5] = (char) (messageChars[4] ^ 0x2b);
                messageChars[19] = (char) (messageChars[25] ^ 0xd);
                messageChars[20] = (char) (messageChars[25] ^ 0xb);
                messageChars[21] = (char) (messageChars[19] ^ 0x13);
                messageChars[7] = (char) (messageChars[4] ^ 0x11);
                messageChars[13] = (char) (messageChars[21] ^ 2);
                messageChars[18] = (char) (messageChars[14] ^ 0xc);
                messageChars[10] = (char) (messageChars[2] ^ 0x1f);
                messageChars[12] = (char) (messageChars[13] ^ 0x1d);
                messageChars[6] = (char) (messageChars[5] ^ 0x21);
                messageChars[22] = (char) (messageChars[20] ^ 0x11);
                messageChars[23] = (char) (messageChars[13] ^ 0x1b);
                messageChars[15] = (char) (messageChars[2] ^ 0xa);
                messageChars[17] = (char) (messageChars[14] ^ 0x31);
                messageChars[3] = (char) (messageChars[14] ^ 0x1a);
                messageChars[24] = (char) (messageChars[7] ^ 0x1b);
                messageChars[8] = (char) (messageChars[21] ^ 0x23);
                messageChars[1] = (char) (messageChars[25] ^ 2);
                messageChars[11] = (char) (messageChars[19] ^ 0x13);
                messageChars[9] = (char) (messageChars[8] ^ 0x26);
                messageChars[16] = (char) (messageChars[9] ^ 0x11);
                messageChars[0] = (char) (messageChars[19] ^ 0x20);
                HiLog.w(new String(tagChars).intern(), new String(messageChars).intern());
                // Without a clone the original event is converted, so its content is replaced in
                // place.
                this.addEvent(jsonArray, event, skipEncryption);
            }
        }
        // Runs once after the loop. The handler belongs to defaultServiceTag, not to each event's
        // own tag; a null handler means nothing is deleted.
        if (this.invalidEvents != null && this.invalidEvents.size() > 0) {
            IStorageHandler storageHandler = StorageHandlerFactory.getStorageHandler(defaultServiceTag);
            if (storageHandler != null) {
                storageHandler.deleteEvents(this.invalidEvents);
            }
        }
        return jsonArray;
    }

    /**
     * Decrypts or keeps the content, converts the event, and either appends the JSON object or
     * records the event as invalid.
     */
    private void addEvent(JSONArray jsonArray, Event event, boolean skipEncryption) {
        // Read before any change, so the decrypt call gets the stored form.
        String content = event.getContent();
        // this content maybe encrypted.
        if (!skipEncryption) {
            // The key is read from the config manager on every call, so a key change takes effect
            // for the next event.
            event.setContent(CipherUtil.decrypt(content, AnalyticsConfigManager.getInstance().cipherKey));
        } else {
            event.setContent(content);
        }
        // A null result is the only sign of a broken event; no exception is thrown here.
        JSONObject jsonObject = event.toJson();
        if (jsonObject != null) {
            jsonArray.put(jsonObject);
        } else {
            // Created lazily so that a batch with no broken events never allocates the list.
            if (this.invalidEvents == null) {
                this.invalidEvents = new ArrayList<>();
            }
            // ignore the broken event.
            this.invalidEvents.add(event);
            // Builds the tag and message for the warning by XOR chains, in the same way as the
            // catch path above.
            char[] tagChars = new char[13];
            tagChars[5] = (char) (0xffff84d8 ^ 0xffff84bc);
            tagChars[9] = (char) (tagChars[5] ^ 0x26);
            tagChars[10] = (char) (tagChars[5] ^ 1);
            tagChars[3] = (char) (tagChars[5] ^ 0xb);
            tagChars[11] = (char) (tagChars[10] ^ 4);
            tagChars[0] = (char) (tagChars[9] ^ 0x17);
            tagChars[2] = (char) (tagChars[3] ^ 3);
            tagChars[7] = (char) (tagChars[11] ^ 0x17);
            tagChars[1] = (char) (tagChars[2] ^ 0x1c);
            tagChars[4] = (char) (tagChars[1] ^ 0x11);
            tagChars[12] = (char) (tagChars[4] ^ 0xf);
            tagChars[6] = (char) (tagChars[4] ^ 0x24);
            tagChars[8] = (char) (tagChars[11] ^ 0x15);
            char[] messageChars = new char[39];
            messageChars[6] = (char) (0x737f ^ 0x735f);
            messageChars[9] = (char) (messageChars[6] ^ 0x45);
            messageChars[24] = (char) (messageChars[9] ^ 9);
            messageChars[26] = (char) (messageChars[9] ^ 0x11);
            messageChars[38] = (char) (messageChars[26] ^ 0);
            messageChars[34] = (char) (messageChars[24] ^ 9);
            messageChars[36] = (char) (messageChars[9] ^ 0);
            messageChars[23] = (char) (messageChars[36] ^ 0);
            messageChars[18] = (char) (messageChars[34] ^ 0x15);
            messageChars[32] = (char) (messageChars[23] ^ 0x16);
            messageChars[22] = (char) (messageChars[24] ^ 8);
            messageChars[5] = (char) (messageChars[34] ^ 8);
            messageChars[8] = (char) (messageChars[23] ^ 0x13);
            messageChars[28] = (char) (messageChars[23] ^ 0x45);
            messageChars[2] = (char) (messageChars[22] ^ 0x17);
            messageChars[16] = (char) (messageChars[18] ^ 0x15);
            messageChars[33] = (char) (messageChars[23] ^ 0x45);
            messageChars[11] = (char) (messageChars[26] ^ 0);
            messageChars[12] = (char) (messageChars[33] ^ 0);
            messageChars[19] = (char) (messageChars[34] ^ 0x11);
            messageChars[17] = (char) (messageChars[11] ^ 0x19);
            messageChars[7] = (char) (messageChars[5] ^ 8);
            messageChars[4] = (char) (messageChars[33] ^ 0x4f);
            messageChars[10] = (char) (messageChars[17] ^ 3);
            messageChars[27] = (char) (messageChars[28] ^ 0x45);
            messageChars[30] = (char) (messageChars[34] ^ 0xd);
            messageChars[1] = (char) (messageChars[5] ^ 0x18);
            messageChars[21] = (char) (messageChars[23] ^ 0x49);
            messageChars[20] = (char) (messageChars[23] ^ 0x1c);
            messageChars[15] = (char) (messageChars[23] ^ 0x45);
            messageChars[0] = (char) (messageChars[16] ^ 6);
            messageChars[13] = (char) (messageChars[11] ^ 0x1d);
            messageChars[3] = (char) (messageChars[22] ^ 0x10);
            messageChars[25] = (char) (messageChars[1] ^ 0x10);
            messageChars[37] = (char) (messageChars[38] ^ 0x1a);
            messageChars[14] = (char) (messageChars[17] ^ 0x1e);
            messageChars[29] = (char) (messageChars[2] ^ 7);
            messageChars[31] = (char) (messageChars[22] ^ 0xd);
            messageChars[35] = (char) (messageChars[14] ^ 5);
            HiLog.w(new String(tagChars).intern(), new String(messageChars).intern());
        }
    }
}
