/*
 * Builds an EntranceDTO from a JSON object whose values are mostly encrypted strings, decrypting
 * each key that is present and converting it to the field's type. Keys absent from the tree leave
 * the field at its default. Any failure, whether from decryption, number parsing or a type cast,
 * is logged and makes the whole result null instead of throwing.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import unnamed.Crypto;
import unnamed.ViewHelpers;

public class EntranceParamDeSerializer extends JsonDeserializer<EntranceDTO> {
    @Override
    public EntranceDTO deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        try {
            final EntranceDTO EntranceDTO = new EntranceDTO();
            // Reading the whole tree first lets each key be checked with has() independently and
            // in any order.
            final JsonNode tree = p.getCodec().readTree(p);
            // All values except chatroomId and flag arrive encrypted
            if (tree.has("user_id")) EntranceDTO.mUserId = Crypto.decrypt(tree.get("user_id").asText());
            // trim() drops surrounding whitespace from the decrypted text before parsing; text
            // that is still not an integer throws, and the method returns null.
            if (tree.has("room_no")) EntranceDTO.mRoomNo = Integer.parseInt(Crypto.decrypt(tree.get("room_no").asText()).trim());
            if (tree.has("chatroomId")) EntranceDTO.mChatRoomId = tree.get("chatroomId").asText();
            // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
            // decrypted text becomes false rather than failing.
            if (tree.has("isUser")) EntranceDTO.mIsUser = Boolean.parseBoolean(Crypto.decrypt(tree.get("isUser").asText()));
            if (tree.has("isMega")) EntranceDTO.mIsMega = Boolean.parseBoolean(Crypto.decrypt(tree.get("isMega").asText()));
            if (tree.has("schedule_id")) EntranceDTO.mScheduleId = Crypto.decrypt(tree.get("schedule_id").asText());
            if (tree.has("calendar_id")) EntranceDTO.mCalendarId = Crypto.decrypt(tree.get("calendar_id").asText());
            if (tree.has("lang")) EntranceDTO.mLang = Crypto.decrypt(tree.get("lang").asText());
            // The cast needs the number to be held as an Integer; a value too large for int, or a
            // decimal, is held as another Number type, so the cast throws and the result is null.
            if (tree.has("flag")) EntranceDTO.mFlag = (Integer) tree.get("flag").numberValue();
            if (tree.has("wyzYn")) EntranceDTO.mWyzYn = Crypto.decrypt(tree.get("wyzYn").asText());

            return EntranceDTO;
        } catch (Exception e) {
            ViewHelpers.logError(e, ViewHelpers.startBuilder("EntranceParamDeSerializer e : "));
        }
        // Reached only through the catch, so callers must handle a null DTO.
        return null;
    }
}
