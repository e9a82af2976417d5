/*
 * Carries one drawing object or drawing action as a message body: version numbers, fragment, undo
 * and redo ids, screen and image sizes, decoration, rotation and scale, object id and type codes,
 * colors, pen and size, drawn and visible flags, vanishing timings, text fields, a point list and
 * two user identifiers. Each getter and setter only reads or writes its public field, so nothing
 * is derived, scaled or validated here. No method relates fields to each other; screen and image
 * sizes, for example, sit side by side but are never compared or converted.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class DrawData extends MsgBody {
    public int minorVersion;
    public int majorVersion;
    public int fragmentId;
    /**
     * undoId and redoId are longs, like objectId, while the other numeric ids are ints; all are 0
     * until set.
     */
    public long undoId;
    public long redoId;
    /**
     * The two screen size fields start with a capital letter, unlike the rest; setScreenWidth and
     * setScreenHeight write them and getScreenWidth and getScreenHeight read them.
     */
    public int ScreenWidth;
    public int ScreenHeight;
    public int imageWidth;
    public int imageHeight;
    public int decoration;
    public int rotation;
    /**
     * A float, so fractional values are kept; it is 0.0 when never set.
     */
    public float scaleFactor;
    public long objectId;
    public int dataType;
    public int subType;
    public int color;
    public int fillColor;
    public int penType;
    public int size;
    /**
     * Both flags are false by default, so an object built without calling their setters reads as
     * neither drawn nor visible.
     */
    public boolean isDrawn;
    public boolean isVisible;
    /**
     * Two separate int timings stored side by side; the code gives neither a unit.
     */
    public int vanishingShowTime;
    public int vanishingFadeTime;
    public String sentence;
    public String face;
    /**
     * Stored as the same list passed to setDrawPointList, so later changes to that list show
     * through getDrawPointList; null until set.
     */
    public List<DrawPoint> drawPointList;
    /**
     * uId and userId are distinct fields; setUId writes uId and getUId reads it.
     */
    public String uId;
    public String userId;

    public int getColor() {
        return color;
    }

    public int getDataType() {
        return dataType;
    }

    public int getDecoration() {
        return decoration;
    }

    public List<DrawPoint> getDrawPointList() {
        return drawPointList;
    }

    public String getFace() {
        return face;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public boolean getIsDrawn() {
        return isDrawn;
    }

    public boolean getIsVisible() {
        return isVisible;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public long getObjectId() {
        return objectId;
    }

    public int getPenType() {
        return penType;
    }

    public long getRedoId() {
        return redoId;
    }

    public int getRotation() {
        return rotation;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public int getScreenHeight() {
        return ScreenHeight;
    }

    public int getScreenWidth() {
        return ScreenWidth;
    }

    public String getSentence() {
        return sentence;
    }

    public int getSize() {
        return size;
    }

    public int getSubType() {
        return subType;
    }

    public String getUId() {
        return uId;
    }

    public long getUndoId() {
        return undoId;
    }

    public String getUserId() {
        return userId;
    }

    public int getVanishingFadeTime() {
        return vanishingFadeTime;
    }

    public int getVanishingShowTime() {
        return vanishingShowTime;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDecoration(int decoration) {
        this.decoration = decoration;
    }

    public void setDrawPointList(List<DrawPoint> drawPointList) {
        this.drawPointList = drawPointList;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setIsDrawn(boolean isDrawn) {
        this.isDrawn = isDrawn;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public void setMinorVersion(int minorVersion) {
        this.minorVersion = minorVersion;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public void setPenType(int penType) {
        this.penType = penType;
    }

    public void setRedoId(long redoId) {
        this.redoId = redoId;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
     * Assigns the capitalized ScreenHeight field without a this qualifier, which works because the
     * parameter differs from the field in case.
     */
    public void setScreenHeight(int screenHeight) {
        ScreenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        ScreenWidth = screenWidth;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * The parameter is named UId, but the assignment targets the lowercase uId field.
     */
    public void setUId(String UId) {
        this.uId = UId;
    }

    public void setUndoId(long undoId) {
        this.undoId = undoId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVanishingFadeTime(int vanishingFadeTime) {
        this.vanishingFadeTime = vanishingFadeTime;
    }

    public void setVanishingShowTime(int vanishingShowTime) {
        this.vanishingShowTime = vanishingShowTime;
    }
}
