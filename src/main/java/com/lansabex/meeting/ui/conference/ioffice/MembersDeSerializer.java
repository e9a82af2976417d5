/*
 * Jackson deserializer that turns one JSON string into a list by splitting its text on the regex
 * separator from ConferenceStrings; an empty string yields a single "" element.
 */
package com.lansabex.meeting.ui.conference.ioffice;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ConferenceStrings;

public class MembersDeSerializer extends JsonDeserializer<List<String>> {

	@Override
	public List<String> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException,
			JsonProcessingException {
		
		String text = jp.getText();
		String[] members = text.split(ConferenceStrings.memberSeparator());
		
		// Copying into an ArrayList gives callers a resizable list instead of the fixed-size
		// Arrays.asList view.
		return new ArrayList<String>(Arrays.asList(members));
		
	}
}
