/*
 * Pairs an ArDrawingType with its object; ArDrawingController stacks these and adds or removes the
 * object through getObject.
 */
package com.lansabex.sdk.ar;

public class ArDrawingItem{

    public ArDrawingType mType;
    public ArDrawingObject mObject;
    
    public ArDrawingItem(ArDrawingType type, ArDrawingObject obj){
        
        mType = type;
        mObject = obj;
    }

    
    public ArDrawingType getType() {
        return mType;
    }
    
    public ArDrawingObject getObject() {
        return mObject;
    }
}
