/*
 * Text view whose constructor calls a public TextView method that takes one boolean, passing true,
 * when that method could be found. The Method is looked up once, in the nested holder's static
 * initializer, by the name that LazyStringTable.getErrorCodeSetHighlightedView() returns.
 */
package com.lansabex.meeting.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.fasterxml.jackson.databind.ser.std.LazyStringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AdaptableTextView extends AppCompatTextView {
    public AdaptableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //// REFLECTION
        if (ReflectiveMethodHolder.cachedMethod != null) {
            try {
                ReflectiveMethodHolder.cachedMethod.invoke(this, true);
            } catch (IllegalArgumentException
                    | IllegalAccessException
                    | InvocationTargetException e) { // fall throw;
            }
        }
    }

    public static class ReflectiveMethodHolder {
        public static Method cachedMethod;

        static {
            try {
                cachedMethod =
                        TextView.class.getMethod(
                                LazyStringTable.getErrorCodeSetHighlightedView(), boolean.class);
            } catch (NoSuchMethodException e) { // fall throw;
            }
        }
    }
}
