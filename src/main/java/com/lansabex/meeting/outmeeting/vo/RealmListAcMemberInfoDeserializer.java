/*
 * Turns a JSON array into a RealmList of AcMemberInfo for a field that names this class in
 * @JsonDeserialize. The whole value is first read as a tree through the calling parser's codec.
 * Each array element is then converted on its own by a mapper that this class builds once and
 * reuses.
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
 * Reads a JSON array into an RealmList of AcMemberInfo using a private mapper. The module registered
 * here adds no deserializers, so elements are parsed with Jackson defaults.
 */
public class RealmListAcMemberInfoDeserializer extends JsonDeserializer<List<AcMemberInfo>> {

    /**
     * Built in the constructor and kept for every element of every array this instance reads.
     */
    public ObjectMapper mObjectMapper;

    public RealmListAcMemberInfoDeserializer() {
        SimpleModule simpleModule = new SimpleModule( "BooleanDeserializerModule",
                new Version( 1, 0, 0, null,null,null) );
        // Passing nulls lets Jackson create its default factory and providers for this standalone
        // mapper.
        mObjectMapper = new ObjectMapper( null, null, null );
        mObjectMapper.registerModule(simpleModule);
    }

    @Override
    public List<AcMemberInfo> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        RealmList<AcMemberInfo> list = new RealmList<>(  );
        // Reading the tree consumes the entire value from the parser whatever its type, so the
        // outer read resumes after it even when the value is discarded.
        TreeNode rootNode = jp.getCodec().readTree( jp );
        // An object, string, number or other non-array value gives an empty list instead of an
        // error.
        if ( !(rootNode instanceof ArrayNode) ) {
            return list;
        }

        ArrayNode arrayNode = (ArrayNode) rootNode;
        // Elements are visited in array order and appended, so the list keeps the response's
        // ordering.
        Iterator<JsonNode> iterator = arrayNode.elements();


        AcMemberInfo user;
        while ( iterator.hasNext() ) {
            JsonNode element = iterator.next();
            // A conversion error is not caught here, so one malformed element fails the read of
            // the whole array.
            user = mObjectMapper.treeToValue(element, AcMemberInfo.class);
            list.add( user );
        }

        return list;
    }
}
