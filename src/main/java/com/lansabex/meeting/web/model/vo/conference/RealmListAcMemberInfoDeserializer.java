/*
 * A Jackson deserializer that turns a JSON array into a RealmList of AcMemberInfo. deserialize
 * reads the current value as a tree. It then binds each array element with this class's own
 * ObjectMapper rather than the caller's, so settings of the outer mapper do not reach the
 * elements.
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
import java.util.Iterator;
import java.util.List;

import unnamed.JsonModuleNames;
import unnamed.RealmList;

public class RealmListAcMemberInfoDeserializer extends JsonDeserializer<List<AcMemberInfo>>
{
    public ObjectMapper mObjectMapper;

    public RealmListAcMemberInfoDeserializer()
    {
        // The module adds no deserializers, so elements are bound by the default rules of a fresh
        // ObjectMapper. Those rules fail on unknown properties unless AcMemberInfo allows them.
        SimpleModule mSimpleModule = new SimpleModule(JsonModuleNames.moduleName(), new Version(1, 0, 0, null, null, null));
        this.mObjectMapper = new ObjectMapper();
        this.mObjectMapper.registerModule(mSimpleModule);
    }

    @Override
    public List<AcMemberInfo> deserialize(JsonParser parser, DeserializationContext context) throws IOException, JsonProcessingException
    {
        RealmList<AcMemberInfo> mList = new RealmList<AcMemberInfo>();
        TreeNode node = parser.getCodec().readTree(parser);
        // A value that is not an array, such as an object or a scalar, gives an empty list instead
        // of an error.
        if (node instanceof ArrayNode)
        {
            Iterator<JsonNode> iterator = ((ArrayNode) node).elements();
            while (iterator.hasNext())
            {
                JsonNode element = iterator.next();
                // If one element cannot be bound, treeToValue throws and the whole call fails with
                // no partial list.
                mList.append((AcMemberInfo) this.mObjectMapper
                        .treeToValue(element, AcMemberInfo.class));
            }
        }
        return mList;
    }
}
