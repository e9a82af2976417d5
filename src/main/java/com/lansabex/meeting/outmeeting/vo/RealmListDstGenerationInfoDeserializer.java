/*
 * Converts a JSON array into a RealmList of DstGenerationInfo for fields annotated with this
 * deserializer. The value is read as one tree via the outer parser's codec; each element of that
 * tree is then mapped separately by a private mapper set up once in the constructor.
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
 * Reads a JSON array into an RealmList of DstGenerationInfo. String fields go through
 * WCStringDeserializer because it is registered on this private mapper.
 */
public class RealmListDstGenerationInfoDeserializer extends JsonDeserializer<List<DstGenerationInfo>> {

    /**
     * Owned by this instance and configured only in the constructor; every call to deserialize
     * reuses it.
     */
    public ObjectMapper mObjectMapper;

    public RealmListDstGenerationInfoDeserializer() {
        SimpleModule simpleModule = new SimpleModule( "StringDeserializerModule",
                new Version( 1, 0, 0, null,null,null) );

        // This registration affects only the private mapper, so String handling elsewhere in the
        // surrounding response stays with the outer mapper.
        simpleModule.addDeserializer(String.class, new WCStringDeserializer());
        // Null arguments make Jackson supply its default factory, serializer provider and
        // deserialization context.
        mObjectMapper = new ObjectMapper( null, null, null );
        mObjectMapper.registerModule(simpleModule);
    }

    @Override
    public List<DstGenerationInfo> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        RealmList<DstGenerationInfo> list = new RealmList<>(  );
        // The full value is pulled from the parser here, so the parser is positioned after it
        // whether or not the value turns out to be an array.
        TreeNode rootNode = jp.getCodec().readTree( jp );
        // For example, an object or a string at this key yields an empty list rather than an
        // exception.
        if ( !(rootNode instanceof ArrayNode) ) {
            return list;
        }

        ArrayNode arrayNode = (ArrayNode) rootNode;
        Iterator<JsonNode> iterator = arrayNode.elements();

        DstGenerationInfo info;
        while ( iterator.hasNext() ) {
            JsonNode element = iterator.next();
            // Exceptions from the element conversion propagate, aborting the whole list rather
            // than skipping the bad entry.
            info = mObjectMapper.treeToValue(element, DstGenerationInfo.class);
            list.add( info );
        }

        // The returned list has one entry per array element, in the order they appeared.
        return list;
    }
}
