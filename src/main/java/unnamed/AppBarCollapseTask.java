/*
 * Runnable that makes one reflective call to a method on an app-bar object, using the object,
 * child, parent and view given to the constructor, so the call can be posted to run later.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Method;

public class AppBarCollapseTask implements Runnable {
    public final Method insideAppBarCollapseMethod;
    public final Object appBarObject;
    public final Object child;
    public final Object parentObject;
    public final View correctView;
    public AppBarCollapseTask(Method insideAppBarCollapseMethod, Object appBarObject,
                              Object child, Object parentObject, View correctView) {
        this.insideAppBarCollapseMethod = insideAppBarCollapseMethod;
        this.appBarObject = appBarObject;
        this.child = child;
        this.parentObject = parentObject;
        this.correctView = correctView;
    }

    @Override
    public void run() {
        try {
            // The two ints and a fresh two-element array are passed as given; any Throwable from
            // the call is logged under FIND_ELEMENT instead of leaving run.
            insideAppBarCollapseMethod.invoke(appBarObject, child, parentObject, correctView, 0, 1000, new int[2]);
        } catch (Throwable e) {
            Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "handleAppBarLayoutCollapseUsingReflection Exception: " + e);
        }
    }
}
