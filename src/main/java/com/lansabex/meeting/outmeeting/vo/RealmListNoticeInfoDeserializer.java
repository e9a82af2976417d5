/*
 * Builds a RealmList of NoticeInfo from a JSON array. The value is read as a tree through the
 * codec of the parser that invoked it, and every array element is converted by this class's own
 * mapper, created once per instance.
 */
package com.lansabex.meeting.outmeeting.vo;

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

import unnamed.RealmList;

/**
 * Reads a JSON array of NoticeInfo into an RealmList. Despite the module name, no custom deserializers
 * are registered, so parsing uses Jackson defaults.
 */
public class RealmListNoticeInfoDeserializer extends JsonDeserializer<List<NoticeInfo>> {

    /**
     * Set once in the constructor and shared by all calls to deserialize on this instance.
     */
    public ObjectMapper mObjectMapper;

    public RealmListNoticeInfoDeserializer() {
        SimpleModule simpleModule = new SimpleModule( "BooleanDeserializerModule",
                new Version( 1, 0, 0, null,null,null) );
        // With nulls, Jackson creates its default factory and contexts for this mapper.
        mObjectMapper = new ObjectMapper( null, null, null );
        mObjectMapper.registerModule(simpleModule);
    }

    @Override
    public List<NoticeInfo> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        RealmList<NoticeInfo> list = new RealmList<>(  );
        // The entire value is consumed here, leaving the parser after it, so a non-array value
        // does not disturb the rest of the read.
        TreeNode rootNode = jp.getCodec().readTree( jp );
        // A non-array value, such as an object, maps to an empty list with no error raised.
        if ( !(rootNode instanceof ArrayNode) ) {
            return list;
        }

        ArrayNode arrayNode = (ArrayNode) rootNode;
        Iterator<JsonNode> iterator = arrayNode.elements();

        NoticeInfo info;
        while ( iterator.hasNext() ) {
            JsonNode element = iterator.next();
            // A conversion failure is not caught, so a single malformed notice fails the whole
            // array; successful elements are appended in array order.
            info = mObjectMapper.treeToValue(element, NoticeInfo.class);
            list.add( info );
        }

        return list;
    }
}
