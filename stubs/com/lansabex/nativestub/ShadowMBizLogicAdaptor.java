package com.lansabex.nativestub;

import com.lansabex.meeting.common.controller.MBizLogicAdaptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the native methods of MBizLogicAdaptor (library vcjni_meeting): each request goes to
 * SignallingStandIn, whose answers come back through the adaptor's notifyResponseEvent.
 * Registered in src/test/resources/robolectric.properties.
 */
@Implements(MBizLogicAdaptor.class)
public class ShadowMBizLogicAdaptor {

    @RealObject
    private MBizLogicAdaptor adaptor;

    @Implementation
    protected int jniRequestEvent(int code, byte[] payload, Object context) {
        return SignallingStandIn.meetingRequest(code, payload, adaptor::notifyResponseEvent);
    }
}
