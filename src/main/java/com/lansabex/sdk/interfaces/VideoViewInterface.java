package com.lansabex.sdk.interfaces;

/**
 * A view that shows a participant's video: the video service binds the remote video to its
 * surface.
 */
public interface VideoViewInterface {
    /** The id of the view's surface, as the media engine knows it. */
    long getSurfaceId();
}
