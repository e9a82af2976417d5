/*
 * Converts a JSON array into a ManagedList of NoticeInfo, and is the deserializer that NoticeList
 * names for its dataList field. Its own ObjectMapper registers a module with no deserializers
 * added. As a result, elements are read with that mapper's default handling rather than the
 * caller's settings.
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

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import unnamed.DeserializerStrings;
import unnamed.ManagedList;

public class RealmListNoticeInfoDeserializer extends JsonDeserializer<List<NoticeInfo>> {

    public ObjectMapper mObjectMapper;

    public RealmListNoticeInfoDeserializer() {
        Version version = new Version(1, 0, 0, null, null, null);
        SimpleModule module = new SimpleModule(DeserializerStrings.moduleName(), version);
        // Created once here and reused by every deserialize call on this instance.
        mObjectMapper = new ObjectMapper();
        mObjectMapper.registerModule(module);
    }

    @Override
    public List<NoticeInfo> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException,
            JsonProcessingException {
        ManagedList<NoticeInfo> noticeList = new ManagedList<>();
        // Reads the whole value as a tree so its type can be tested first.
        TreeNode treeNode = p.getCodec().readTree(p);
        // A non-array value, such as an object, returns an empty list. For an array of three
        // objects, the loop appends three NoticeInfo entries in array order.
        if (treeNode instanceof ArrayNode) {
            ArrayNode list = (ArrayNode) treeNode;
            Iterator<JsonNode> iterator = list.elements();
            while (iterator.hasNext()) {
                JsonNode item = iterator.next();
                // Goes through mObjectMapper rather than ctxt, so each NoticeInfo is built by its
                // no-argument constructor under this mapper's configuration.
                NoticeInfo noticeInfo = mObjectMapper.treeToValue(item, NoticeInfo.class);
                noticeList.append(noticeInfo);
            }
        }

        return noticeList;
    }
}
