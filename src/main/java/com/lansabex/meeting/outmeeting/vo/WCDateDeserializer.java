/*
 * Jackson deserializer that turns a JSON token's text into a Date using one shared
 * SimpleDateFormat, whose pattern comes from ContentPageViewTypeAdapters$1.createFromParcelE().
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.ui.inmeeting.main.document.page.ContentPageViewTypeAdapters$1;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;

public class WCDateDeserializer extends JsonDeserializer<Date>
{
	/**
	 * SimpleDateFormat keeps mutable parse state, so this one reused instance is why deserialize
	 * is synchronized.
	 */
	public SimpleDateFormat formatter = new SimpleDateFormat(ContentPageViewTypeAdapters$1.createFromParcelE());

	@Override
	public synchronized Date deserialize(JsonParser jp, DeserializationContext deserializationContext) throws IOException, JsonProcessingException
	{
		// The zone is reset to a zero-offset SimpleTimeZone before every parse, so text without
		// its own zone is read at offset zero rather than in the device's default zone.
		formatter.setTimeZone(new SimpleTimeZone(0, R$styleMaskUtil._access$200CanReadTypeId()));
		final String text = jp.getText();
		try
		{
			return formatter.parse(text);
		} catch (final ParseException e)
		{
			// A malformed date surfaces as an unchecked RuntimeException wrapping the
			// ParseException, not as a JsonProcessingException.
			throw new RuntimeException(e);
		}
	}

}
