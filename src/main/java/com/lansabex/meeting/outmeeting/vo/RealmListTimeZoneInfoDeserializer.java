/*
 * Reads a JSON array into a RealmList of TimeZoneInfo for a field annotated with this
 * deserializer. The calling parser's codec loads the whole value as a tree, and each array element
 * is then converted separately by a private mapper that the constructor sets up once.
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
 * Reads a JSON array into an RealmList of TimeZoneInfo. Only Boolean fields use a custom deserializer,
 * WCBooleanDeserializer.
 */
public class RealmListTimeZoneInfoDeserializer extends JsonDeserializer<List<TimeZoneInfo>> {

    /**
     * Created in the constructor and reused for every array and every element this instance
     * handles.
     */
    public ObjectMapper mObjectMapper;

    public RealmListTimeZoneInfoDeserializer() {
        SimpleModule simpleModule = new SimpleModule( "BooleanDeserializerModule",
                new Version( 1, 0, 0, null,null,null) );

        // The custom Boolean handling lives only in this private mapper, so the outer mapper
        // reading the rest of the response is unaffected.
        simpleModule.addDeserializer(Boolean.class, new WCBooleanDeserializer() );
        // Null arguments leave Jackson to build its default factory and providers.
        mObjectMapper = new ObjectMapper( null, null, null );
        mObjectMapper.registerModule(simpleModule);

    }

    @Override
    public List<TimeZoneInfo> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        RealmList<TimeZoneInfo> list = new RealmList<>(  );
        // Reading the tree consumes the whole value from the parser, so parsing continues
        // correctly after a non-array value too.
        TreeNode rootNode = jp.getCodec().readTree( jp );
        // Any non-array value, for example a string or an object, yields an empty list instead of
        // failing.
        if ( !(rootNode instanceof ArrayNode) ) {
            return list;
        }


        ArrayNode arrayNode = (ArrayNode) rootNode;
        Iterator<JsonNode> iterator = arrayNode.elements();

        TimeZoneInfo info;
        while ( iterator.hasNext() ) {
            JsonNode element = iterator.next();
            // Element conversion errors propagate out, failing the whole list. Elements that
            // convert are appended in the order they appear.
            info = mObjectMapper.treeToValue(element, TimeZoneInfo.class);
            list.add( info );
        }

        return list;
    }
}
