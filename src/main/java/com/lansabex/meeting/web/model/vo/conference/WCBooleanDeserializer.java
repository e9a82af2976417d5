/*
 * Jackson deserializer that maps a token's text to Boolean by case-insensitive comparison with two
 * strings. One comes from TypeAdapters$6Fragment$SavedState.onPageScrollStateChangedOnReceive()
 * and the other from ConferenceModificationFragment$StringTable.getAsLongSetHotSpotX(). A match
 * with either gives TRUE, and anything else gives FALSE.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$StringTable;

import java.io.IOException;

public class WCBooleanDeserializer extends JsonDeserializer<Boolean>
{
	@Override
	public Boolean deserialize(JsonParser jp, DeserializationContext deserializationContext) throws IOException, JsonProcessingException
	{
		String text = jp.getText();
		// The call is made on the returned string, so a null token text just fails the match
		// instead of throwing.
		if (TypeAdapters$6Fragment$SavedState.onPageScrollStateChangedOnReceive().equalsIgnoreCase(text))
		{
			return Boolean.TRUE;
		}

		// Re-reads the same token, since the parser has not advanced; both checks see one value.
		text = jp.getText();
		if (!ConferenceModificationFragment$StringTable.getAsLongSetHotSpotX().equalsIgnoreCase(text))
		{
			return Boolean.FALSE;
		}

		return Boolean.TRUE;
	}
}
