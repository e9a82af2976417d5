/*
 * Holds seven string keys, each spelled the same as its constant's name, so code that stores a
 * value and code that later reads it agree on one key.
 */
package com.lansabex.meeting.outmeeting.vo;

public class WyzWebInterface
{
    public static final String EXTRA_KEY_GUEST_LOCK = "GUEST_LOCK";
    
    public static final String EXTRA_KEY_LINK_DATA = "LINK_DATA";
    
    public static final String EXTRA_KEY_FAILED_DECRYPT = "FAILED_DECRYPT";
    
    public static final String EXTRA_KEY_FAILED_UNLOCK = "FAILED_UNLOCK";
    
    public static final String EXTRA_KEY_IOFFICE_PARAM = "IOFFICE_PARAM";
    
    public static final String EXTRA_KEY_NEXT_URL = "NEXT_URL";
    
    public static final String EXTRA_KEY_CONFERENCE_TITLE = "CONFERENCE_TITLE";
}
