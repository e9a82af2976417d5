package com.lansabex.meeting.outmeeting.view;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The office-link entry. Its link handling is not in the program; the main tab reads only the
 * request types it hands on with "iOfficeReqType": a member request (a ReservationDTO) opens a
 * conference with its members, an entrance request (an EntranceDTO) opens that conference.
 */
public class IOfficeLinkActivity extends AppCompatActivity {
    public static final String memberType = "reservation";
    public static final String entranceType = "entrance";
    public static final Map<String, Integer> requestTypes = new HashMap<>();

    static {
        requestTypes.put(memberType, 1);
        requestTypes.put(entranceType, 2);
    }
}
