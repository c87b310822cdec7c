package com.ralnoro.mkt.mobile.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Handles conversion between JSON text and various in-memory objects using Gson.
 * <p>
 * Notes:
 * <ul>
 * <li><tt>java.util.Date</tt> values are written and read with a fixed pattern and time zone by {@link GmtDateTypeAdapter}.</li>
 * <li>Unparsable dates cause a <tt>JsonSyntaxException</tt>.</li>
 * </ul>
 */
public class JsonHandler
{
    // Gson instance
    private GsonBuilder gsonBuilder = null;
    /**
     * Built once in the constructor. Every conversion method of this handler shares this instance
     * and its date adapter.
     */
    private Gson gson = null;

    /**
     * Default constructor.
     */
    public JsonHandler()
    {
        gsonBuilder = new GsonBuilder();
        // Every Date, read or written, goes through this adapter instead of Gson's own date
        // handling.
        gsonBuilder.registerTypeAdapter(Date.class, new GmtDateTypeAdapter());
        gson = gsonBuilder.create();
    }

    /**
     * Uses the specified reader to read the JSON string from the reader and construct the JSON object for the given class instance.
     * @param <T> Class type expected as the result.
     * @param reader Reader used to read the JSON content.
     * @param classOfT Class/type of the expected return obect.
     * @return An object of the specified return type.
     */
    public <T> T fromReader(Reader reader, Type classOfT)
    {
        // Malformed JSON ends in a JsonSyntaxException, and so does an unparsable date.
        return gson.fromJson(reader, classOfT);
    }

    /**
     * Converts a JSON string into an object of the specified class type.
     * @param <T> Class type expected as the result.
     * @param json JSON string input to convert.
     * @param classOfT Class/type of the expected return object.
     * @return An object of the specified return type.
     */
    public <T> T fromJson(String json, Type classOfT)
    {
        // Gson returns null for null or empty input rather than throwing.
        return gson.fromJson(json, classOfT);
    }

    /**
     * Converts an object to a JSON string.
     * @param object object to convert to a JSON string.
     * @return a JSON string representation of object.
     */
    public String toJson(Object object)
    {
        return gson.toJson(object);
    }

    /**
     * Writes a JSON string of the given object out to the passed in writer.
     * @param object object to convert to a JSON string.
     * @param writer writer to receive the JSON string.
     */
    public void toWriter(Object object, Writer writer)
    {
        gson.toJson(object, writer);
    }

    /**
     * Private helper class that handles date (de)serialization from/to Json with a fixed pattern and time zone.
     */
    @SuppressWarnings("unused")
    private static class GmtDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date>
    {
        // Used for (de)serialization
        private final DateFormat format;

        /**
         * Private constructor.
         */
        private GmtDateTypeAdapter()
        {
            // Every pattern character derives from the seed expression, so it has to stay exactly
            // as written. Locale.US keeps formatting independent of the device's locale settings.
            format = new SimpleDateFormat(new String(patternChars((0x28d20906 ^ 0xab386ef) + 118)).intern(), Locale.US);
            char[] zoneChars = new char[3];
            zoneChars[0] = (char) (0x31e1 ^ 0x31b4);
            zoneChars[2] = (char) (zoneChars[0] ^ 0x16);
            zoneChars[1] = (char) (zoneChars[2] ^ 0x17);
            // Parsing and formatting both use this zone, so a written Date reads back as the same
            // instant. TimeZone.getTimeZone falls back to GMT for an unknown id.
            format.setTimeZone(TimeZone.getTimeZone(new String(zoneChars).intern()));
        }

        /**
         * Builds the characters of the date pattern from the given seed.
         */
        private static char[] patternChars(int seed)
        {
            char[] chars = new char[28];
            // Only this character depends on the seed, and each later line reads entries already
            // assigned. Reordering the lines or changing one constant alters every character
            // derived after it.
            chars[8] = (char) (0xffff903b ^ seed);
            chars[11] = (char) (chars[8] ^ 0x30);
            chars[12] = (char) (chars[11] ^ 0x73);
            chars[22] = (char) (chars[11] ^ 7);
            chars[23] = (char) (chars[12] ^ 0x74);
            chars[1] = (char) (chars[11] ^ 0x2d);
            chars[19] = (char) (chars[22] ^ 0x20);
            chars[20] = (char) (chars[8] ^ 0x17);
            chars[6] = (char) (chars[1] ^ 0x34);
            chars[15] = (char) (chars[8] ^ 0x5e);
            chars[24] = (char) (chars[1] ^ 0x2a);
            chars[25] = (char) (chars[8] ^ 0x43);
            chars[14] = (char) (chars[1] ^ 0x31);
            chars[16] = (char) (chars[12] ^ 0x4a);
            chars[2] = (char) (chars[1] ^ 0);
            chars[3] = (char) (chars[24] ^ 0x2a);
            chars[9] = (char) (chars[19] ^ 0x17);
            chars[17] = (char) (chars[1] ^ 0x14);
            chars[4] = (char) (chars[12] ^ 0xa);
            chars[0] = (char) (chars[14] ^ 0x31);
            chars[7] = (char) (chars[20] ^ 0x5e);
            chars[26] = (char) (chars[12] ^ 0x7d);
            chars[5] = (char) (chars[15] ^ 0x77);
            chars[18] = (char) (chars[15] ^ 0);
            chars[21] = (char) (chars[1] ^ 0x57);
            chars[13] = (char) (chars[17] ^ 0x25);
            chars[27] = (char) (chars[14] ^ 0x6f);
            chars[10] = (char) (chars[27] ^ 0);
            return chars;
        }

        /**
         * @see JsonDeserializer#deserialize(JsonElement, Type, JsonDeserializationContext)
         */
        @Override
        public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
        {
            // SimpleDateFormat keeps parse and format state inside the object. Calls are therefore
            // serialized on the one format shared by every thread using this Gson.
            synchronized (format)
            {
                try
                {
                    // DateFormat.parse accepts a leading parsable part and ignores any text after
                    // it.
                    return format.parse(json.getAsString());
                } catch (ParseException e)
                {
                    // The raw string becomes the message and the ParseException the cause, which
                    // matches the JsonSyntaxException promised in the class notes.
                    throw new JsonSyntaxException(json.getAsString(), e);
                }
            }
        };

        /**
         * @see JsonSerializer#serialize(Object, java.lang.reflect.Type, JsonSerializationContext)
         */
        @Override
        public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context)
        {
            synchronized (format)
            {
                String dateFormatAsString = format.format(src);
                return new JsonPrimitive(dateFormatAsString);
            }
        };
    }

}
