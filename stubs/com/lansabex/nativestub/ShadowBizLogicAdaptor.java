package com.lansabex.nativestub;

import com.lansabex.cpaas.common.controller.BizLogicAdaptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the native methods of the channel's BizLogicAdaptor (libraries nq_tcpmodule and
 * webrtc-mediaengine-vc): requests go to SignallingStandIn, whose answers come back through the
 * adaptor's notifyResponseEvent; each video surface gets its own id.
 * Registered in src/test/resources/robolectric.properties.
 */
@Implements(BizLogicAdaptor.class)
public class ShadowBizLogicAdaptor {

    private static long lastSurfaceId;

    @RealObject
    private BizLogicAdaptor adaptor;

    @Implementation
    protected int jniRequestEvent(int code, byte[] payload, Object context) {
        return SignallingStandIn.channelRequest(code, payload, adaptor::notifyResponseEvent);
    }

    @Implementation
    protected long jniGetSurfaceId(Object object) {
        return ++lastSurfaceId;
    }

    @Implementation
    protected boolean jniClearSurfaceId(long surfaceId) {
        return surfaceId > 0 && surfaceId <= lastSurfaceId;
    }
}
