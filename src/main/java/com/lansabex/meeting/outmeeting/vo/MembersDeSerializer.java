/*
 * Turns one JSON string of semicolon-separated members into a list of strings, for use through a
 * deserializer annotation.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MembersDeSerializer extends JsonDeserializer<List<String>> {
    @Override
    public List<String> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        // Splits the current token's text, so "a;b" gives ["a", "b"]. String.split drops trailing
        // empty pieces, so "a;b;" gives the same two entries.
        String[] list = jp.getText().split(";");
        // The result is copied into an ArrayList because the Arrays.asList view has a fixed size
        // and callers could not add to it.
        return new ArrayList<>(Arrays.asList(list));
    }
}
