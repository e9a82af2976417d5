package com.lansabex.cpaas.interfaces.model;

import com.synono.doc.vcmsg.model.DrawPoint;

import java.util.List;

import unnamed.StrokeData;

/**
 * One drawing item of a screen share as the SDK hands it out and sends it (unnamed.DrawStroke and
 * its shapes): who drew it, its object id and draw type, its points and the screen size it was
 * drawn on. The screen width and height are kept in the stroke's color and stroke-width slots,
 * as the meeting side's parser stores them.
 */
public interface Diagram extends StrokeData {

    int getDrawColor();

    default String getRawActorId() {
        return getSenderId();
    }

    default long getObjId() {
        return getTimestamp();
    }

    default int getDrawType() {
        return getMode();
    }

    default List<DrawPoint> getDrawPointList() {
        return getPoints();
    }

    default void setDrawPointList(List<DrawPoint> points) {
        setPoints(points);
    }

    default int getScreenWidth() {
        return getColor();
    }

    default void setScreenWidth(int width) {
        setColor(width);
    }

    default int getScreenHeight() {
        return getStrokeWidth();
    }

    default void setScreenHeight(int height) {
        setStrokeWidth(height);
    }
}
