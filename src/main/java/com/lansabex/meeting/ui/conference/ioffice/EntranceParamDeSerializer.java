/*
 * Jackson deserializer that builds an EntranceDTO from one JSON object. It reads the whole object
 * as a tree, then copies each field that is present; absent fields keep the DTO's defaults. Most
 * text values pass through Hashes.decode first, while the chat room id is copied raw and the flag
 * is read as a number. Any exception makes the method log a warning and return null, never a
 * partly filled DTO.
 */
package com.lansabex.meeting.ui.conference.ioffice;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.gson.JsonArrayAndroidDocumentProvider$InspectModeHandler;
import com.lansabex.meeting.web.ui.account.StringTable;

import java.io.IOException;

import unnamed.Hashes;
import unnamed.ViewHelpers;

public class EntranceParamDeSerializer extends JsonDeserializer<EntranceDTO> {

	@Override
	public EntranceDTO deserialize(JsonParser parser, DeserializationContext context) throws IOException,
			JsonProcessingException {

		// These locals hold JSON field names looked up from string tables, not field values.
		String wyzYn = StringTable.wyzYnKey();
		String flag = StringTable.flagKey();
        String lang = JsonArrayAndroidDocumentProvider$InspectModeHandler.setErrorMessageSetButtonDrawable();				//언어셋
        String calendarId = StringTable.calendarIdKey();
		String scheduleId = StringTable.scheduleIdKey();		//일정 ID
        String isMega = StringTable.isMegaKey();
        String isUser = StringTable.isUserKey();
		String chatRoomId = StringTable.chatRoomIdKey();		// 채팅방
		String roomNo = StringTable.roomNoKey();
		String userId = StringTable.userIdKey();				// 유저 아이디

		try {

            EntranceDTO result = new EntranceDTO();

            JsonNode json = parser.getCodec().readTree(parser);

			if(json.has(userId)) {
				result.mUserId = Hashes.decode(json.get(userId).asText());
			}

			if(json.has(roomNo)) {
				// The decoded text is trimmed before parsing; a non-numeric value throws and ends
				// in the catch, so the whole result becomes null.
				result.mRoomNo = Integer.parseInt(Hashes.decode(json.get(roomNo).asText()).trim());
			}

			if(json.has(chatRoomId)) {
				result.mChatRoomId = json.get(chatRoomId).asText();
			}
			
			if(json.has(isUser)) {
				// Boolean.parseBoolean gives true only for "true" in any letter case; any other
				// decoded text gives false rather than an error.
				result.mIsUser = Boolean.parseBoolean(Hashes.decode(json.get(isUser).asText()));
			}            

			if(json.has(isMega)) {
				result.mIsMega = Boolean.parseBoolean(Hashes.decode(json.get(isMega).asText()));
			}
			
			if(json.has(scheduleId)) {
				result.mScheduleId = Hashes.decode(json.get(scheduleId).asText());
			}			
			
			if(json.has(calendarId)) {
				result.mCalendarId = Hashes.decode(json.get(calendarId).asText());
			}
			
			if(json.has(lang)) {
				result.mLang = Hashes.decode(json.get(lang).asText());
			}				
			
			if(json.has(flag)) {
				result.mFlag = (Integer) json.get(flag).numberValue();
			}
			
			if(json.has(wyzYn)) {
				result.mWyzYn = Hashes.decode(json.get(wyzYn).asText());
			}
			
			return result;
			
		} catch(Exception e) {
			ViewHelpers.warn(e, ViewHelpers.format(StringTable.entranceParseErrorMessage()));
			return null;
		}
	}
}
