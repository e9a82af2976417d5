/*
 * Jackson deserializer that returns a token's text with leading and trailing whitespace removed,
 * so "  abc " becomes "abc" and "   " becomes an empty string.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class WCStringDeserializer extends JsonDeserializer<String> {

	@Override
	public String deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		return jp.getText().trim();
	}

}
