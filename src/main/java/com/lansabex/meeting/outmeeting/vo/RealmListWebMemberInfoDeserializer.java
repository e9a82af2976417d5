/*
 * Converts a JSON array into a RealmList of WebMemberInfo, reading the value as a tree through the
 * calling parser's codec. Each element is mapped by a private mapper with custom Boolean and
 * String handling. Each converted member is then checked for user type "N" before it is added to
 * the list. PortalContacts uses this to fill its member list.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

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
 * Reads a JSON array into an RealmList of WebMemberInfo, using the WC Boolean and String deserializers.
 * Members of type "N" have their personal fields blanked afterwards.
 */
public class RealmListWebMemberInfoDeserializer extends JsonDeserializer<List<WebMemberInfo>> {

    /**
     * Created in the constructor and reused for every element of every array this instance reads.
     */
    public ObjectMapper mObjectMapper;

    public RealmListWebMemberInfoDeserializer() {
        SimpleModule simpleModule = new SimpleModule( "BooleanDeserializerModule",
                new Version( 1, 0, 0, null,null,null) );

        // Both custom deserializers apply only inside this private mapper, to Boolean and String
        // values of WebMemberInfo, and not to the outer response.
        simpleModule.addDeserializer(Boolean.class, new WCBooleanDeserializer() );
        simpleModule.addDeserializer(String.class, new WCStringDeserializer() );
        // Null arguments make Jackson create its default factory and contexts.
        mObjectMapper = new ObjectMapper( null, null, null );
        mObjectMapper.registerModule(simpleModule);

    }

    @Override
    public List<WebMemberInfo> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        RealmList<WebMemberInfo> list = new RealmList<>(  );
        // The whole value is read from the parser here, so a non-array value is consumed before it
        // is ignored.
        TreeNode rootNode = jp.getCodec().readTree( jp );
        // For example, an object or a string at this key yields an empty member list with no
        // error.
        if ( !(rootNode instanceof ArrayNode) ) {
            return list;
        }

        ArrayNode arrayNode = (ArrayNode) rootNode;
        Iterator<JsonNode> iterator = arrayNode.elements();

        WebMemberInfo info;
        while ( iterator.hasNext() ) {
            JsonNode element = iterator.next();
            // An element that fails to convert throws out of the loop, losing the whole list. The
            // user type check that follows uses TextUtils.equals, so a null type simply does not
            // match, and the match is case-sensitive, so "n" keeps its fields.
            info = mObjectMapper.treeToValue(element, WebMemberInfo.class);

            // Members of user type "N" get their names, affiliations and phone numbers cleared
            if ( TextUtils.equals( info.getUserType(), "N" ) ) {
                // Fields are set to empty strings, not null, so code reading them gets "" for
                // these members. Any field not listed here keeps its parsed value.
                info.setKorName( "" );
                info.setKorClassName( "" );
                info.setKorCompanyName( "" );
                info.setKorDeptName( "" );

                // The English versions of the same four fields are blanked the same way.
                info.setEngName( "" );
                info.setEngClassName( "" );
                info.setEngCompanyName( "" );
                info.setEngDeptName( "" );

                // Both phone numbers are emptied as well.
                info.setMobileNum( "" );
                info.setWorkTelNum( "" );
            }

            // Blanked and untouched members are both appended, so the list has one entry per array
            // element, in array order.
            list.add( info );
        }

        return list;
    }
}
