package com.lansabex.sdk.ar;

/**
 * 선과 스티커를 구분 하기 위한 enum.
 *
 */
public enum ArDrawingType{
	/**선*/
	AR_DRAWING_TYPE_LINE,
    /**스티커*/
	AR_DRAWING_TYPE_STICKER
}
