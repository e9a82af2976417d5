package com.lansabex.sdk.ar;

/**
 * Selection state for objects that can be picked on screen. Implementations only hold a flag.
 */
public interface ArSelectable {
    
    /**
     * 3D 객체의 선택 상태->선택.
     * 
     */
    public void select();
    
    /**
     * 3D 객체의 선택 상태 ->선택해제.
     * 
     */
    public void cancel();
    
    /**
     * 3D 객체가 현재 선택 여부 리턴
     * 
     */
    public boolean isSelected();
}
