package com.lansabex.cpaas.interfaces.model;

/**
 * The path a media stream takes. Sent as its ordinal, so the order is part of the protocol and
 * matches the meeting side's MediaPathType (unset, through the server, peer to peer).
 */
public enum P2PMediaPathType {
    MEDIA_PATH_TYPE_UNSET,
    MEDIA_PATH_TYPE_SERVER,
    MEDIA_PATH_TYPE_P2P
}
