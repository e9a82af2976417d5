package com.lansabex.meeting.outmeeting.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.RealmList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.Test;

/**
 * A time zone's summer-time periods, as the server sends them, read into the RealmList the model stores;
 * and a room (codec) as the server sends it, kept whole through serialization.
 */
public class RealmListDeserializerTest {

    private static List<DstGenerationInfo> read(String json) throws Exception {
        return new RealmListDstGenerationInfoDeserializer().deserialize(new ObjectMapper().createParser(json), null);
    }

    @Test
    public void eachPeriodIsAddedInOrderWithItsDatesTrimmed() throws Exception {
        List<DstGenerationInfo> periods = read("[{\"startDate\":\" 2024-03-31 02:00 \",\"endDate\":\"2024-10-27 03:00\"},"
                + "{\"startDate\":\"2025-03-30 02:00\",\"endDate\":\"2025-10-26 03:00 \",\"unknown\":1}]");

        assertTrue(periods instanceof RealmList);
        assertEquals(2, periods.size());
        assertEquals("2024-03-31 02:00", periods.get(0).getStartDate());
        assertEquals("2025-10-26 03:00", periods.get(1).getEndDate());
    }

    @Test
    public void aValueThatIsNoListGivesAnEmptyList() throws Exception {
        assertEquals(0, read("{\"startDate\":\"2024-03-31 02:00\"}").size());
    }

    @Test
    public void aRoomWithItsDepthsAndConferencesSurvivesSerialization() throws Exception {
        VcCodecInfo room = new ObjectMapper().readValue("{\"codecNo\":501,\"codecName\":\"Room A\","
                + "\"codecDepths\":[{\"depthNo\":1,\"depthName\":\"Tower\"}],\"conferences\":[{\"conferenceNo\":7,"
                + "\"participants\":[{\"email\":\"host@example.com\",\"member\":{\"memberName\":\"Host\"}}]}]}",
                VcCodecInfo.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(room);
        }
        VcCodecInfo copy = (VcCodecInfo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals("Tower", copy.codecDepths.get(0).getDepthName());
        assertEquals("Host", copy.getConferenceList().get(0).getParticipants().get(0).getMemberInfo().memberName);
    }
}
