/*
 * Keeps the objects currently drawn together with undo and redo histories of drawing items. draw
 * records an item and empties redo history, while undo and redo move one item between the stacks
 * and remove or re-add its object.
 */
package com.lansabex.sdk.ar;

import java.util.ArrayList;
import java.util.Stack;

public class ArDrawingController {
   
    public Stack<ArDrawingItem> mUndoStack = null;
    public Stack<ArDrawingItem> mRedoStack = null;
    public ArrayList<ArDrawingObject> mObjects = null;
    
    
    public ArDrawingController(){
       
        mUndoStack = new Stack<ArDrawingItem>();
        mRedoStack = new Stack<ArDrawingItem>();
        mObjects = new ArrayList<ArDrawingObject>();
    }
    
    
    public void draw(ArDrawingItem item){
        
        mUndoStack.push(item);
        // A new drawing ends the redo history, so items undone before it can no longer be redone.
        mRedoStack.clear();
        mObjects.add(item.getObject());
    }
    
    public ArDrawingItem undo(){
        
        if(mUndoStack.empty()) return null;
        
        ArDrawingItem item = mUndoStack.pop();
        mRedoStack.push(item);
        // ArrayList.remove drops only the first equal object, so an object drawn twice stays
        // listed once.
        mObjects.remove(item.getObject());

        return item;
    }
    
    public ArDrawingItem redo(){
        
        if(mRedoStack.empty()) return null;
        
        ArDrawingItem item = mRedoStack.pop();
        mUndoStack.push(item);
        mObjects.add(item.getObject());
        
        return item;
    }
    

    public ArDrawingItem getLastItem(){

        if(mUndoStack.empty()) return null;
        // Returns the stack top, the latest undoable item, without popping it.
        return mUndoStack.lastElement();
    }

    
    public void clear(){
        
        mUndoStack.clear();
        mRedoStack.clear();
        mObjects.clear();
    }
}
