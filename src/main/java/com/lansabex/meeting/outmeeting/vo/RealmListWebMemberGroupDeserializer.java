/*
 * Reads a JSON array into a RealmList of WebMemberGroup for fields that name this class in
 * @JsonDeserialize. It loads the full value as a tree with the outer parser's codec, skips
 * anything that is not an array, and converts each element with a private mapper configured once
 * in the constructor.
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
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.RealmList;

/**
 * Reads a JSON array into an RealmList of WebMemberGroup. Boolean, Date and String fields each go
 * through their WC deserializer.
 */
public class RealmListWebMemberGroupDeserializer extends JsonDeserializer<List<WebMemberGroup>> {

    /**
     * Belongs to this deserializer instance; the constructor configures it and every deserialize
     * call reuses it.
     */
    public ObjectMapper mObjectMapper;

    public RealmListWebMemberGroupDeserializer() {
        SimpleModule simpleModule = new SimpleModule( "WCDeserializerModule",
                new Version( 1, 0, 0, null,null,null) );

        // These three registrations apply to every value of the given type that the private mapper
        // reads inside WebMemberGroup. They do not change how the outer mapper handles the
        // surrounding response.
        simpleModule.addDeserializer(Boolean.class, new WCBooleanDeserializer() );
        simpleModule.addDeserializer(Date.class, new WCDateDeserializer() );
        simpleModule.addDeserializer(String.class, new WCStringDeserializer() );
        // Null constructor arguments let Jackson supply its default factory, serializer provider
        // and deserialization context.
        mObjectMapper = new ObjectMapper( null, null, null );
        mObjectMapper.registerModule(simpleModule);
    }

    @Override
    public List<WebMemberGroup> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        RealmList<WebMemberGroup> list = new RealmList<>(  );
        // The value is consumed in full here, so the parser always ends up past it, even when the
        // value is then discarded.
        TreeNode rootNode = jp.getCodec().readTree( jp );
        // A non-array value, such as an object, gives an empty list, not an exception.
        if ( !(rootNode instanceof ArrayNode) ) {
            return list;
        }

        ArrayNode arrayNode = (ArrayNode) rootNode;
        Iterator<JsonNode> iterator = arrayNode.elements();

        WebMemberGroup info;
        while ( iterator.hasNext() ) {
            JsonNode element = iterator.next();
            // Conversion errors are not caught, so one bad group fails the whole array; otherwise
            // the list keeps the array's order and length.
            info = mObjectMapper.treeToValue(element, WebMemberGroup.class);
            list.add( info );
        }

        return list;
    }

}
