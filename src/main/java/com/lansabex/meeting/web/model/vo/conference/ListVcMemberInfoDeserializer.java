/*
 * Turns a JSON array into a list of VcMemberInfo through Jackson's custom deserializer hook. The
 * constructor prepares a private ObjectMapper with a named SimpleModule. deserialize then reads
 * the whole current value as a tree and converts each array element with that mapper.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.MeetingStrings;

public class ListVcMemberInfoDeserializer extends JsonDeserializer<List<VcMemberInfo>> {
    /**
     * Elements are converted by this mapper, not by the one running the outer parse, so settings
     * of the outer mapper do not reach VcMemberInfo.
     */
    public ObjectMapper mObjectMapper;

    public ListVcMemberInfoDeserializer() {
        super();

        Version version = new Version(1,0,0, null, null, null);
        SimpleModule module = new SimpleModule(MeetingStrings.getDeserializerModuleName(), version);

        mObjectMapper = new ObjectMapper();

        mObjectMapper.registerModule(module);
    }

    /**
     * 응답받은 서버 데이터를 ArrayList형식으로 리턴<p>
     * Json형식을 class멤버변수와 매칭할때 사용
     * arraynode형태로 반환되는 서버정보를 해석 회의정보 리스트를 arrayList형태로 조합
     */
    @Override
    public List<VcMemberInfo> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException,
            JsonProcessingException {
        List<VcMemberInfo> infoList = new ArrayList<>();
        TreeNode treeNode = p.getCodec().readTree(p);
        // Anything other than an array, such as an object or a null node, yields an empty list
        // instead of an error. [ {...}, {...} ] yields two entries in array order.
        if(treeNode instanceof ArrayNode) {
            ArrayNode arrayNode = (ArrayNode) treeNode;
            final Iterator<JsonNode> jsonNodeIterator = arrayNode.elements();
            while(jsonNodeIterator.hasNext()) {
                final JsonNode subNode =  jsonNodeIterator.next();
                // A conversion failure throws out of deserialize, so one bad element drops the
                // whole list.
                final VcMemberInfo data = mObjectMapper.treeToValue(subNode, VcMemberInfo.class);
                infoList.add(data);
            }
        }
        return infoList;
    }
}
