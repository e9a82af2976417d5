/*
 * Turns a JSON array into a ManagedList of DstGenerationInfo, converting one element at a time.
 * The constructor builds a private ObjectMapper whose module handles String values through
 * WCStringDeserializer. deserialize uses that mapper, not the calling context, for every element,
 * so DstGenerationInfo's string fields pass through it.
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
import com.lansabex.meeting.ui.inmeeting.main.document.widget.StringCache;
import com.lansabex.meeting.web.model.vo.conference.WCStringDeserializer;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import unnamed.ManagedList;

public class RealmListDstGenerationInfoDeserializer extends JsonDeserializer<List<DstGenerationInfo>> {

    /**
     * Built once per deserializer instance and reused for every element in every call.
     */
    public ObjectMapper mObjectMapper;

    public RealmListDstGenerationInfoDeserializer() {
        Version version = new Version(1, 0, 0, null, null, null);
        // The version 1.0.0 given to the module only labels it for Jackson.
        SimpleModule module = new SimpleModule(StringCache.moduleName(), version);
        module.addDeserializer(String.class, new WCStringDeserializer());
        mObjectMapper = new ObjectMapper();
        mObjectMapper.registerModule(module);
    }

    @Override
    public List<DstGenerationInfo> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        ManagedList<DstGenerationInfo> dstGenerationInfos = new ManagedList<>();
        // Reads the whole value into a tree first, so its shape can be checked before any element
        // is converted.
        TreeNode treeNode = p.getCodec().readTree(p);

        // Any value that is not an array, such as a single object, yields an empty list rather
        // than an error.
        if (treeNode instanceof ArrayNode) {
            ArrayNode dstList = (ArrayNode) treeNode;
            Iterator<JsonNode> iterator = dstList.elements();
            while (iterator.hasNext()) {
                JsonNode item = iterator.next();
                // Each element goes through the mapper set up in the constructor, so the String
                // rule applies to the fields inside it.
                DstGenerationInfo info = mObjectMapper.treeToValue(item, DstGenerationInfo.class);
                dstGenerationInfos.append(info);
            }
        }

        return dstGenerationInfos;
    }
}
