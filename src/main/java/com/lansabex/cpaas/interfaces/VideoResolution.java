package com.lansabex.cpaas.interfaces;

/**
 * Marks the parts of the SDK that deal in video resolutions (the video service and the voip
 * manager); resolutions are given in lines (90, 180, 360, 720).
 */
public interface VideoResolution {
}
