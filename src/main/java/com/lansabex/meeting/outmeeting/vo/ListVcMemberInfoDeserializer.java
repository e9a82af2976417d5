/*
 * Turns a JSON array into a list of VcMemberInfo by reading the whole value as a tree and
 * converting each element with a private ObjectMapper. Input that is not an array gives an empty
 * list rather than an error, and the elements keep their order.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListVcMemberInfoDeserializer extends JsonDeserializer<List<VcMemberInfo>> {
    public ObjectMapper mObjectMapper;

    public ListVcMemberInfoDeserializer() {
        SimpleModule module = new SimpleModule("BooleanDeserializerModule", new Version(1, 0, 0, null, null, null));
        // With null arguments, Jackson falls back to its default factory and providers, so
        // elements are converted with this mapper's own configuration and not with the parser's
        // codec settings.
        mObjectMapper = new ObjectMapper(null, null, null);
        mObjectMapper.registerModule(module);
    }

    @Override
    public List<VcMemberInfo> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        final ArrayList<VcMemberInfo> vcMemberInfos = new ArrayList<>();
        final TreeNode treeNode = p.getCodec().readTree(p);
        if (treeNode instanceof ArrayNode) {
            final Iterator<JsonNode> iterator = ((ArrayNode) treeNode).elements();
            while (iterator.hasNext()) {
                final JsonNode next = iterator.next();
                // An element that cannot be mapped to VcMemberInfo throws here and aborts the
                // whole list.
                final VcMemberInfo vcMemberInfo = mObjectMapper.treeToValue(next, VcMemberInfo.class);
                vcMemberInfos.add(vcMemberInfo);
            }
        }

        return vcMemberInfos;
    }
}
