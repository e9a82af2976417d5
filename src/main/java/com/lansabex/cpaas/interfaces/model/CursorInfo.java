package com.lansabex.cpaas.interfaces.model;

/**
 * The shared screen's mouse cursor as the sharer last reported it (unnamed.MouseCursorInfo holds
 * its position, image mask and hot spot).
 */
public interface CursorInfo {
}
