/*
 * Jackson deserializer that reads a token's text as a Boolean, accepting "true" or "Y" in any case
 * as TRUE and everything else as FALSE.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class WCBooleanDeserializer extends JsonDeserializer<Boolean> {

	@Override
	public Boolean deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		Boolean result = null;
		String text = jp.getText();
		// A JSON true gives text "true" and so TRUE; "N", "1" or "yes" give FALSE, and this method
		// never returns null.
		if ("TRUE".equalsIgnoreCase(text) || ("Y".equalsIgnoreCase(text))) {
			result = Boolean.TRUE;
		} else {
			result = Boolean.FALSE;
		}
		return result;
	}

}
