package com.lansabex.cpaas.interfaces.model;

/**
 * The media stream of a member a media path switch applies to.
 */
public enum MediaType {
    MEDIA_TYPE_AUDIO,
    MEDIA_TYPE_VIDEO,
    MEDIA_TYPE_SCREENSHARE
}
