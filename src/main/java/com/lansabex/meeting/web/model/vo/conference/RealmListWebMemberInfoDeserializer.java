/*
 * A Jackson deserializer that turns a JSON array into a RealmList of WebMemberInfo. It blanks the
 * name, organization and phone fields of every member whose userType matches the value from
 * zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll(). Each element is bound by a
 * private ObjectMapper with custom Boolean and String deserializers, checked, changed if it
 * matches, and then appended in array order.
 */
package com.lansabex.meeting.web.model.vo.conference;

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
import com.google.android.gms.common.api.internal.zalCreateConfResponse;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import unnamed.JsonModuleNames;
import unnamed.RealmList;

public class RealmListWebMemberInfoDeserializer extends JsonDeserializer<List<WebMemberInfo>>
{
    public ObjectMapper mObjectMapper;

    public RealmListWebMemberInfoDeserializer()
    {
        Version mVersion = new Version(1, 0, 0, null, null, null);
        SimpleModule mSimpleModule = new SimpleModule(JsonModuleNames.moduleName(), mVersion);
        // Unlike the WebMemberGroup deserializer, this one adds no Date deserializer, so Date
        // values in an element fall back to Jackson's default handling.
        mSimpleModule.addDeserializer(Boolean.class, new WCBooleanDeserializer());
        mSimpleModule.addDeserializer(String.class, new WCStringDeserializer());
        this.mObjectMapper = new ObjectMapper();
        this.mObjectMapper.registerModule(mSimpleModule);
    }

    @Override
    public List<WebMemberInfo> deserialize(JsonParser parser, DeserializationContext context) throws IOException, JsonProcessingException
    {
        RealmList<WebMemberInfo> mList = new RealmList<WebMemberInfo>();
        TreeNode node = parser.getCodec().readTree(parser);
        // Any non-array value gives an empty list, and a binding error in one element throws out
        // of the whole call.
        if (node instanceof ArrayNode)
        {
            Iterator<JsonNode> iterator = ((ArrayNode) node).elements();
            while (iterator.hasNext())
            {
                JsonNode element = iterator.next();
                WebMemberInfo info = this.mObjectMapper.treeToValue(element, WebMemberInfo.class);
                // personal details of members of this user type are blanked out
                if (TextUtils.equals(info.getUserType(), zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll()))
                {
                    // TextUtils.equals accepts a null userType without throwing. Empty strings,
                    // not null, replace the ten fields below, and userType and any field not set
                    // here keep the values parsed from JSON.
                    info.setKorName("");
                    info.setKorClassName("");
                    info.setKorCompanyName("");
                    info.setKorDeptName("");
                    info.setEngName("");
                    info.setEngClassName("");
                    info.setEngCompanyName("");
                    info.setEngDeptName("");
                    info.setMobileNum("");
                    info.setWorkTelNum("");
                }
                // Matching members are still appended, only with blanked fields, so a successful
                // call returns one entry per array element.
                mList.append(info);
            }
        }
        return mList;
    }
}
