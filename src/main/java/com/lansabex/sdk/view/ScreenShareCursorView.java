/*
 * Draws a remote cursor image over a shared screen. updateCursor builds a transform from the view
 * scale, the offsets and the entry's position fields. It decodes the entry's payload into a reused
 * bitmap only when isInit is true, then requests a redraw. onDraw paints that bitmap through the
 * matrix, and draws nothing until a bitmap has been decoded.
 */
package com.lansabex.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.protobuf.ByteString;

import unnamed.ProtoEntry;

public class ScreenShareCursorView extends View {
	public final Matrix matrix = new Matrix();
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	public Bitmap bitmap = null;
	
	public ScreenShareCursorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isOpaque() {
		return false;
	}

	public void updateCursor(float scale, float htranslation, float vtranslation, boolean isInit, ProtoEntry entry) {
	    if (entry == null) {
	    	return;
	    }
	    
	    this.matrix.reset();
	    // The cursor is drawn at 1.5 times the view scale, and the offset subtracts 1.5 times
	    // index and flags from type and state. For scale 2, type 10 and index 4, x becomes
	    // htranslation + 2*(10-6) = htranslation + 8.
	    this.matrix.postScale(scale*1.5F, scale*1.5F);
	    this.matrix.postTranslate(htranslation+scale*(entry.type-1.5F*entry.index), vtranslation+scale*(entry.state-1.5F*entry.flags));
	    
	    if (isInit) decodeCursorBitmap(entry);
	    invalidate();
	}

	public final void decodeCursorBitmap(ProtoEntry entry) {
		if (entry.payload == null || entry.payload.size() <= 0) return;
		
	    int width = entry.count;
	    // count is the side length of a square image, and the payload must hold at least
	    // count*count*4 bytes; for example, 32 needs 4096. The product is computed in long so that
	    // large counts cannot overflow. The bitmap is replaced only when the width changes.
	    if (width <= 0 || (long) width * width * 4L > entry.payload.size()) return;
	    if (this.bitmap == null || this.bitmap.getWidth() != width) {
	        this.bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
	    }
	    
	    // payload holds width*width pixels, 4 bytes each in r, g, b, a order
	    int i = 0;
	    for (int n=0; n< width; n++) {
	    	for (int m=0; m< width; m++) {
				int r = (0x000000FF &  entry.payload.byteAt(i++)) << 16; // r
				int g = (0x000000FF &  entry.payload.byteAt(i++)) << 8; // g
				int b = (0x000000FF &  entry.payload.byteAt(i++)); // b
				int a = (0x000000FF &  entry.payload.byteAt(i++)) << 24; // a
				// Red, green, blue and alpha fill bits 16-23, 8-15, 0-7 and 24-31 of the int
				// passed to setPixel.
				this.bitmap.setPixel(m, n, (r | g | b | a)); 
			}
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if (this.bitmap != null) canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
	}
}
