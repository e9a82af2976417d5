/*
 * Converts a JSON array into a ManagedList of TimeZoneInfo, using a private ObjectMapper whose
 * module routes Boolean values through WCBooleanDeserializer. The caller's context is used only to
 * read the raw tree. Each element is then converted by the private mapper, so the Boolean rule
 * applies inside every element.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.lansabex.meeting.web.model.vo.conference.WCBooleanDeserializer;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import unnamed.DeserializerStrings;
import unnamed.ManagedList;

public class RealmListTimeZoneInfoDeserializer extends JsonDeserializer<List<TimeZoneInfo>> {

    public ObjectMapper mObjectMapper;

    public RealmListTimeZoneInfoDeserializer() {
        Version version = new Version(1, 0, 0, null, null, null);
        SimpleModule module = new SimpleModule(DeserializerStrings.moduleName(), version);
        // Registered for Boolean.class on this private mapper only, so the mapper that invoked
        // this deserializer is unaffected.
        module.addDeserializer(Boolean.class, new WCBooleanDeserializer());
        mObjectMapper = new ObjectMapper();
        mObjectMapper.registerModule(module);
    }

    @Override
    public List<TimeZoneInfo> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        ManagedList<TimeZoneInfo> timeZoneList = new ManagedList<>();
        // The whole value is read as a tree before any conversion happens.
        TreeNode treeNode = p.getCodec().readTree(p);

        // A value that is not an array produces an empty list. Elements are appended in array
        // order, so [a, b] gives a list of a followed by b.
        if (treeNode instanceof ArrayNode) {
            ArrayNode list = (ArrayNode) treeNode;
            Iterator<JsonNode> iterator = list.elements();
            while (iterator.hasNext()) {
                JsonNode item = iterator.next();
                // Converted by mObjectMapper, so this mapper's settings, not those of the calling
                // mapper, apply to each element.
                TimeZoneInfo timeZoneInfo = mObjectMapper.treeToValue(item, TimeZoneInfo.class);
                timeZoneList.append(timeZoneInfo);
            }
        }

        return timeZoneList;
    }
}
