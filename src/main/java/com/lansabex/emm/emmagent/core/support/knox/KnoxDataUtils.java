/*
 * Serializes KnoxDataEntity objects into a series of short SSID strings and rebuilds them from the
 * device's configured Wi-Fi networks. deassemble encodes each annotated field as its tag plus its
 * value (with a three-digit length for variable fields) and joins them by priority. It then cuts
 * the result into 26-character chunks, each headed by "#", the specifier, a two-digit index and
 * "#". get reads the configured SSIDs, strips their quotes, keeps those matching the entity's
 * specifier, and hands them to assemble, which sorts by index, joins the payloads and sets fields
 * back by tag.
 */
package com.lansabex.emm.emmagent.core.support.knox;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class KnoxDataUtils {

    public static final String PATTERN_PREFIX = "#";
    /**
     * Combined with "#" and a specifier, this forms a pattern such as "#E[0-9]{2}#.+", which
     * matches a header like "#E03#" followed by at least one payload character.
     */
    public static final String PATTERN_POSTFIX = "[0-9]{2}#.+";

    public static final String SERIAL_VERSION_UID = "serialVersionUID";
    public static final String SHADOW_KLASS = "shadow$_klass_";
    public static final String SHADOW_MONITOR = "shadow$_monitor_";

    /**
     * simple pattern = "#{specifier}[0-9]{2}#.+"
     *
     * @param specifier Entity specifier
     * @param ssid      SSID to determine pattern
     * @return Return true if ssid that pattern matches, otherwise false.
     */
    public static boolean isControlMessage(String specifier, String ssid) {
        // find() lets the pattern match anywhere in the SSID, not only at its start.
        String pattern = PATTERN_PREFIX + specifier + PATTERN_POSTFIX;
        Pattern mPattern = Pattern.compile(pattern);
        Matcher matcher = mPattern.matcher(ssid);

        return matcher.find();
    }

    /**
     * A null or empty network list still reaches assemble, which then leaves the entity unchanged.
     */
    public static void get(Context context, KnoxDataEntity entity, boolean fixed) throws UnsupportedEncodingException {

        List<String> valuesSeridalized = new ArrayList<>();

        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
        if (wifiConfigurationList != null && wifiConfigurationList.size() > 0)
            for (WifiConfiguration wifiConfiguration : wifiConfigurationList) {
                // Quotes are stripped first so the header sits at position 0, where assemble's
                // fixed offsets expect it.
                String valueSerialized = removeSsidQuotation(wifiConfiguration.SSID);
                if (isControlMessage(entity.getSpecifier(), valueSerialized))
                    valuesSeridalized.add(valueSerialized);
            }

        assemble(valuesSeridalized, entity);
    }

    /**
     * For example, "\"#R00#A003abc\"" becomes "#R00#A003abc"; an SSID without quotes at both ends
     * is returned as is.
     */
    public static String removeSsidQuotation(String ssid) {
        // From API 17 on, configured SSIDs are wrapped in double quotes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (ssid.startsWith("\"") && ssid.endsWith("\"")))
            return ssid.substring(1, ssid.length() - 1);
        return ssid;
    }

    /**
     * Tracing a removal entity that holds "abc": the field gives "A" + "003" + "abc" = "A003abc",
     * which is shorter than 26, so the result is the single chunk "#R00#A003abc". A 30-character
     * payload would instead give "#R00#" with 26 characters and "#R01#" with the last 4.
     */
    public static List<String> deassemble(KnoxDataEntity entity) throws UnsupportedEncodingException {
        final Field[] fields = KnoxDataReflectionUtils.getAllFields(entity.getClass(), KnoxDataFieldType.class);

        List<String> valueList = new ArrayList<>(entity.getFieldCount());

        // Initialize List by Field Count
        for (int i = 0; i < entity.getFieldCount(); i++) {
            // Filling the list with null lets set(priority) place fields in any order, as long as
            // each priority is below the field count.
            valueList.add(null);
        }

        String valuePrefixAndLength;
        String value;
        KnoxDataFieldType wms;
        for (Field field : fields) {
            wms = field.getAnnotation(KnoxDataFieldType.class);
            // URL encoding turns "#" into "%23" and spaces into "+", so a value never contains
            // "#". Lengths are counted after encoding, and a variable value longer than 999
            // encoded characters no longer fits the three-digit length.
            value = URLEncoder.encode((String) KnoxDataReflectionUtils.getFieldValue(entity, field), "UTF8");

            StringBuilder valuePrefix = new StringBuilder();
            valuePrefix.append(wms.shortenId()); // Field shorten      {character}
            if (wms.length() > 0) {              // Fixed length      {character}{value}
                valuePrefix.append(value);
            } else {                             // Variable length   {character}{length}{value}
                valuePrefix.append(KnoxDataReflectionUtils.safeFormat("%03d", value.length()));
                valuePrefix.append(value);
            }
            valueList.set(wms.priority(), valuePrefix.toString());
        }

        StringBuilder allValues = new StringBuilder();

        for (String item : valueList) {
            allValues.append(item);
        }

        // Split the serialized values into chunks of 26 characters
        List<String> valuesSplited = new ArrayList<>();

        // Each chunk is a 5-character header plus at most 26 payload characters, 31 in all, which
        // stays within the 32-byte SSID limit.
        int index = 0, cut = 26;
        String prefix = PATTERN_PREFIX + entity.getSpecifier();
        value = allValues.toString();
        while (value.length() >= cut) {

            valuePrefixAndLength = value.substring(0, cut);
            value = value.substring(cut);
            // The index is two digits, so assemble's fixed offsets hold for up to 100 chunks, or
            // 2600 payload characters.
            valuesSplited.add(prefix + KnoxDataReflectionUtils.safeFormat("%02d", index++) + PATTERN_PREFIX + valuePrefixAndLength);
        }

        // A payload that is an exact multiple of 26 ends here without an empty chunk.
        if (!KnoxDataReflectionUtils.isEmpty(value))
            valuesSplited.add(prefix + KnoxDataReflectionUtils.safeFormat("%02d", index) + PATTERN_PREFIX + value);

        return valuesSplited;
    }

    /**
     * Characters 2-3 of each chunk hold the index, so "#E05#..." sorts as 5, and substring(5)
     * drops the whole header. Both offsets assume a one-character specifier and a header at
     * position 0.
     */
    public static void assemble(List<String> serialized, KnoxDataEntity entity) throws UnsupportedEncodingException {
        // Assemble chunks and sequence
        StringBuilder serializedChunkBuilder = new StringBuilder();
        Collections.sort(serialized, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return KnoxDataReflectionUtils.toInt(lhs.substring(2, 4)) - KnoxDataReflectionUtils.toInt(rhs.substring(2, 4));
            }
        });

        for (String item : serialized) {
            serializedChunkBuilder.append(item.substring(5));
        }

        String serializedChunk = serializedChunkBuilder.toString();

        final Field[] fields = KnoxDataReflectionUtils.getAllFields(entity.getClass(), KnoxDataFieldType.class);
        Map<String, Field> fieldShortenFieldMap = new HashMap<>(entity.getFieldCount());

        for (Field field : fields) {
            // If two fields share a shortenId, only the last one stays in the map.
            fieldShortenFieldMap.put(field.getAnnotation(KnoxDataFieldType.class).shortenId(), field);
        }

        // Deserialize to emm data
        while (!KnoxDataReflectionUtils.isEmpty(serializedChunk)) {

            // field identifier
            String id = serializedChunk.substring(0, 1);
            serializedChunk = serializedChunk.substring(1);

            // An unknown tag consumes just that one character, and the loop then tries the next
            // character as a tag.
            Field field = fieldShortenFieldMap.get(id);
            if (field != null && !isShadowField(field)) {

                KnoxDataFieldType wms = field.getAnnotation(KnoxDataFieldType.class);

                int valueLength;

                if (wms.length() > 0) {      // Fixed length      {character}{value}
                    valueLength = wms.length();
                    // If too few characters remain, parsing stops and the fields already set are
                    // kept.
                    if (valueLength > serializedChunk.length())
                        break;
                    // A malformed percent escape makes URLDecoder.decode throw
                    // IllegalArgumentException out of assemble.
                    KnoxDataReflectionUtils.setFieldValue(entity,
                                  field,
                                  URLDecoder.decode(serializedChunk.substring(0, valueLength), "UTF8"));
                    serializedChunk = serializedChunk.substring(valueLength);
                } else {                     // Variable length   {character}{length}{value}
                    if (serializedChunk.length() < 3)
                        break;
                    // A non-numeric length gives -1 and stops parsing, as does a length longer
                    // than the text that follows it.
                    valueLength = KnoxDataReflectionUtils.toInt(serializedChunk.substring(0, 3), -1);
                    if (valueLength < 0 || valueLength > serializedChunk.length() - 3)
                        break;
                    // Turns the length into the end index past the three digits: for "003abc", 3
                    // becomes 6 and substring(3, 6) is "abc".
                    valueLength += 3;
                    KnoxDataReflectionUtils.setFieldValue(entity,
                                  field,
                                  URLDecoder.decode(serializedChunk.substring(3, valueLength), "UTF8"));
                    serializedChunk = serializedChunk.substring(valueLength);
                }
            }

        }

    }

    /**
     * Unlike the helper in KnoxDataReflectionUtils, this version also treats serialVersionUID as a
     * shadow field.
     */
    public static boolean isShadowField(Field field) {
        if (field == null) {
            return false;
        } else {
            String fieldName = field.getName();
            return "shadow$_klass_".equals(fieldName) || "shadow$_monitor_".equals(fieldName) || "serialVersionUID".equals(fieldName);
        }
    }
}
