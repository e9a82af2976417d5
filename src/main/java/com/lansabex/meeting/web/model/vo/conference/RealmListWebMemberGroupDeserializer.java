/*
 * A Jackson deserializer that turns a JSON array into a RealmList of WebMemberGroup. It binds each
 * element with a private ObjectMapper whose module swaps in custom Boolean, Date and String
 * deserializers. deserialize reads the value as a tree, converts the elements in array order and
 * passes each one to append. The parent mapper's settings therefore do not apply to the elements.
 */
package com.lansabex.meeting.web.model.vo.conference;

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

import unnamed.GroupModuleNames;
import unnamed.RealmList;
import com.lansabex.meeting.outmeeting.vo.WCDateDeserializer;

public class RealmListWebMemberGroupDeserializer extends JsonDeserializer<List<WebMemberGroup>>
{
    public ObjectMapper mObjectMapper;

    public RealmListWebMemberGroupDeserializer()
    {
        Version mVersion = new Version(1, 0, 0, null, null, null);
        SimpleModule mSimpleModule = new SimpleModule(GroupModuleNames.moduleName(), mVersion);
        // These three registrations apply to every Boolean, Date and String value inside a
        // WebMemberGroup element, including nested values, since this mapper binds the whole
        // element.
        mSimpleModule.addDeserializer(Boolean.class, new WCBooleanDeserializer());
        mSimpleModule.addDeserializer(Date.class, new WCDateDeserializer());
        mSimpleModule.addDeserializer(String.class, new WCStringDeserializer());
        this.mObjectMapper = new ObjectMapper();
        this.mObjectMapper.registerModule(mSimpleModule);
    }

    @Override
    public List<WebMemberGroup> deserialize(JsonParser parser, DeserializationContext context) throws IOException, JsonProcessingException
    {
        RealmList<WebMemberGroup> mList = new RealmList<WebMemberGroup>();
        TreeNode node = parser.getCodec().readTree(parser);
        // A non-array value yields an empty list. An element that cannot be bound makes
        // treeToValue throw, which ends the call without a partial list.
        if (node instanceof ArrayNode)
        {
            Iterator<JsonNode> iterator = ((ArrayNode) node).elements();
            while (iterator.hasNext())
            {
                JsonNode element = iterator.next();
                mList.append((WebMemberGroup) this.mObjectMapper
                        .treeToValue(element, WebMemberGroup.class));
            }
        }
        return mList;
    }
}
