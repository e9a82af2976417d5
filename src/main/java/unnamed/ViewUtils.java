/*
 * Static helpers that find the app's window root views and read labels from views. getRootViews
 * reads the window manager's list of root views by reflection and drops finished, tiny or
 * windowless roots. findTopDecorView and getActiveRootView search that list from its end for a
 * popup, a dialog or a focused window, and getFrontRootView returns its last entry. The text
 * helpers recurse into ViewGroups and take an EditText's hint, a TextView's text or a Spinner's
 * selection, capped at 128 or 300 characters. Most methods catch their own exceptions, log through
 * AppLog.debug and return null, false or an empty value.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewUtils {
    
    //----------------------------------------------------------------------------------------------
    // Public methods
    
    public static View getActivityRootView(final Activity activity) {
        // With popups not preferred, a popup root is returned only when isDialogView matches it;
        // if nothing matches, the activity's own decor view is returned.
        return findTopDecorView(activity, false);
    }
    
    public static boolean hasActiveView() {
        return getActiveRootView() != null;
    }
    
    public static boolean isPopupShowing() {
        // A class name containing PopupDecorView marks the window of a PopupWindow.
        final View topDecorview = getActiveRootView();
        return topDecorview != null
                && topDecorview.getClass().toString().contains("PopupDecorView");
    }
    
    /**
     * Returns the front root only when it is not the tracked activity's own window: a popup, a
     * dialog, or a window whose content context is not that activity. Otherwise, and when no
     * activity is tracked, it returns null.
     */
    public static View getActiveRootView() {
        Activity activity = ActivityTracker2.getInstance().getActivity();
        if (activity != null) {
            View topDecorView = findTopDecorView(activity, true);
            // no root view found
            if (topDecorView == null) {
                return null;
            }
            
            // Popup and dialog roots are returned at once; any other root still counts as a dialog
            // when a DialogLayout class appears anywhere in its subtree.
            if (topDecorView.getClass().toString().contains("PopupDecorView")
                    || isDialogView(topDecorView)) {
                return topDecorView;
            } else {
                if (findDialogLayout(new WeakReference<>(topDecorView)) != null) {
                    return topDecorView;
                }
            }
            
            // The root is assumed to be a ViewGroup. A first child whose context is an Activity,
            // or a ContextWrapper whose base context is one, marks the activity's own window; only
            // one wrapper level is unwrapped.
            View child = ((ViewGroup) topDecorView).getChildAt(0);
            Context viewContext = null;
            
            if (child != null) {
                Context cntx = child.getContext();
                viewContext = cntx;
                if (cntx instanceof  Activity) {
                    return null;
                } else {
                    if (cntx instanceof ContextWrapper) {
                        Context innerCntx = ((ContextWrapper) child.getContext()).getBaseContext();
                        if (innerCntx instanceof Activity) {
                            return null;
                        } else {
                            return topDecorView;
                        }
                    }
                }
            }
            // Reached when the child's context is neither an Activity nor a ContextWrapper, and
            // such a window still counts as active. A root with no first child leaves viewContext
            // null and returns null.
            if (viewContext != null) {
                return topDecorView;
            }
        }
        
        return null;
    }
    
    @SuppressLint("PrivateApi")
    public static List<View> getRootViews() {
        List<View> views = null;
        try {
            // WindowManagerGlobal is a hidden framework singleton reached by reflection; if the
            // lookup fails, views stays null and only the activity fallback below can add a root.
            Class<?> wmgClass = Class.forName("android.view.WindowManagerGlobal");
            Method getWMG = wmgClass.getMethod("getInstance");
            Object wmg = getWMG.invoke(null);
            views = ViewUtils.getViewsFromManager(wmgClass, wmg);
        } catch (Exception e) {
            AppLog.debug(e.toString());
        }
        
        List<View> confirmedRootViews = new ArrayList<>();
        if (views != null) {
            // The mWindow check below is applied only above API 23.
            boolean hasWindowsField = android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M;
            for (View view : views) {
                try {
                    // Windows whose content belongs to a finishing Activity are skipped.
                    if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                        View child = ((ViewGroup) view).getChildAt(0);
                        if (child.getContext() instanceof Activity) {
                            if (((Activity) child.getContext()).isFinishing()) {
                                continue;
                            }
                        }
                    }
                    
                    // Roots 10 pixels or smaller in either dimension are skipped, which drops
                    // windows that are 0x0 or not yet laid out.
                    if (view.getWidth() <= 10 || view.getHeight() <= 10) {
                        continue;
                    }
                    
                    if (hasWindowsField) {
                        // getDeclaredField looks only at the root's own runtime class, so roots
                        // without mWindow throw and end in the catch; roots whose mWindow is null
                        // are skipped.
                        Field windowField = view.getClass().getDeclaredField("mWindow");
                        windowField.setAccessible(true);
                        Window window = (Window) windowField.get(view);
                        
                        if (window == null) {
                            continue;
                        }
                    }
                    confirmedRootViews.add(view);
                } catch (Exception ex) {
                    // A root that failed any check above is still kept when its first child's
                    // class name contains PopupBackgroundView, which keeps popup windows whose
                    // root has no mWindow field.
                    try {
                        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                            View child = ((ViewGroup) view).getChildAt(0);
                            if (child.getClass().toString().contains("PopupBackgroundView")) {
                                confirmedRootViews.add(view);
                            }
                        }
                    } catch (Exception e) {
                        AppLog.debug(ViewHelpers.appendMessage(e, ViewHelpers.newBuilder("Failed to get root ")));
                    }
                }
            }
        }
        
        
        try {
            Activity activity = ActivityTracker2.getInstance().getActivity();
            // Only when no root passed does the tracked activity's decor view get added;
            // peekDecorView returns null rather than creating one.
            if (confirmedRootViews.isEmpty() && activity != null && !activity.isFinishing()) {
                View decorView = activity.getWindow().peekDecorView();
                if (decorView != null) {
                    confirmedRootViews.add(decorView);
                }
            }
        } catch (Exception e) {
            AppLog.debug(ViewHelpers.appendMessage(e, ViewHelpers.newBuilder("failed to add decorView ")));
        }
        
        // Order follows the window manager's list, and the callers treat the last entry as the
        // front window.
        return confirmedRootViews;
    }
    
    public static View getFrontRootView() {
        try {
            List<View> views = getRootViews();
            
            if (!views.isEmpty()) {
                // The last root in the list is taken as the front one; an empty list gives null.
                return views.get(views.size() - 1);
            }
        } catch (Exception ex) {
            AppLog.debug(ViewHelpers.appendMessage(ex, ViewHelpers.newBuilder("failed to getFrontRootView ")));
        }
        
        return null;
    }
    
    /**
     * Depth-first search that checks the view itself and then each child in order, returning the
     * first view whose class name contains DialogLayout. The weak reference is re-read on every
     * step, so a collected view ends the search with null.
     */
    public static View findDialogLayout(WeakReference<View> viewWeakReference) {
        try {
            if (viewWeakReference.get() != null && viewWeakReference.get().getClass().toString().contains("DialogLayout")) {
                return viewWeakReference.get();
            }
            if (viewWeakReference.get() instanceof ViewGroup) {
                for (int i = 0; viewWeakReference.get() != null && i < ((ViewGroup) viewWeakReference.get()).getChildCount(); i++) {
                    WeakReference<View> dialogLayoutWeakReference = new WeakReference<>(((ViewGroup) viewWeakReference.get()).getChildAt(i));
                    View result = findDialogLayout(dialogLayoutWeakReference);//recursion
                    if (result != null) {
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            AppLog.debug(e.getMessage());
        }
        return null;
    }
    
    /**
     * True when the view covers less than 70% of the screen area: on a 1080x1920 screen the limit
     * is 1,451,520 pixels, so a 1000x1400 view (1,400,000) is small. If the screen size is unknown
     * (0x0), the result is false.
     */
    public static boolean isSmallView(View view) {
        Point renderSize = getScreenSize();
        int sumPixels = renderSize.x * renderSize.y;
    
        int widthPixels = view.getWidth();
        int heightPixels = view.getHeight();
        
        float top = 0.7f;
        return widthPixels * heightPixels < sumPixels * top;
    }

    /**
     * Reads the hidden mWindow field of a root view to reach its Window callback. Roots without
     * that field give null silently, and other reflection failures are logged.
     */
    public static Window.Callback getWindowCallback(View view) {
        try {
            Field windowField = view.getClass().getDeclaredField("mWindow");
            windowField.setAccessible(true);
            Window window = (Window) windowField.get(view);
            if (window != null) {
                return window.getCallback();
            }

        } catch (Exception noSuchFieldException) {
            if (!(noSuchFieldException instanceof NoSuchFieldException)) {
                AppLog.debug(noSuchFieldException.getMessage());
            }
        }
        return null;
    }
    
    
    /**
     * Matches when the view's canonical name is a suffix of the RecyclerView class name, or when
     * the view is an instance of RecyclerView or a subclass. If that class is not on the
     * classpath, forName throws and the result is false.
     */
    public static boolean isRecyclerView(View view) {
        try {
            if ((view.getClass() != null &&
                    "androidx.recyclerview.widget.RecyclerView".endsWith(view.getClass().getCanonicalName())) ||
                    Class.forName("androidx.recyclerview.widget.RecyclerView".replace("abbi.io.", "")).isInstance(view)) {
                return true;
            }
        }
        catch (Exception e) {
            return false;
        }
        return false;
    }
    
    //----------------------------------------------------------------------------------------------
    // Public static methods
    
    public static Point getScreenSize() {
        // Stays (0,0) when no activity is tracked or the lookup fails, which callers such as
        // isSmallView then see as a zero-area screen.
        Point size = new Point();
        try {
            Context context = ActivityTracker2.getInstance().getActivity();
            if (context != null) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getSize(size);
            }
        } catch (Exception e) {
            AppLog.debug(ViewHelpers.getMessageText(e, ViewHelpers.newBuilder("Can't get screen size: ")));
        }
        return size;
    }
    
    /**
     * On API 21 and later, returns the root's size minus the heights of the status bar and
     * navigation bar backgrounds found in it, e.g. 1080x2340 with bars of 80 and 126 gives
     * 1080x2134. The height is reduced only if the result stays positive. A null or zero-sized
     * root, or an older API, falls back to the screen size.
     */
    public static Point getVisibleSize(View rootView) {
        int width = rootView != null ? rootView.getWidth() : 0;
        int height = rootView != null ? rootView.getHeight() : 0;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && width != 0 && height != 0) {
            View navBar = rootView != null ? rootView.findViewById(android.R.id.navigationBarBackground) : null;
            View statusBar = rootView != null ? rootView.findViewById(android.R.id.statusBarBackground) : null;
            
            int bottomBar = navBar != null ? navBar.getHeight() : 0;
            int topBar = statusBar != null ? statusBar.getHeight() : 0;
            
            
            if ((height - topBar - bottomBar) > 0) {
                height =  height - (topBar + bottomBar);
            }
            return new Point(width, height);
        }
        
        return getScreenSize();
    }
    
    //----------------------------------------------------------------------------------------------
    // Public static methods for finding view
    
    public static View getChildAtPosition(int position, AdapterView adapterView) {
        // Only visible items have child views, so an adapter position maps to a child index by
        // offset: with first visible 20 and 5 children, positions 20..24 map to indexes 0..4,
        // position 22 gives child 2, and 25 gives null.
        final int firstListItemPosition = adapterView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + adapterView.getChildCount() - 1;
        
        if (position < firstListItemPosition || position > lastListItemPosition ) {
            return null;
        } else {
            final int childIndex = position - firstListItemPosition;
            return adapterView.getChildAt(childIndex);
        }
    }
    
    /**
     * Walks the roots from the last (front) entry backwards and returns the first match. A match
     * is a popup root when findPopupFirst is set, a dialog root, or a non-popup DecorView. Such a
     * DecorView's first child must belong either to a focused, non-finishing Activity or to a
     * non-Activity context on a root not tagged with the marker string. With no match it falls
     * back to the activity's decor view, so activity must not be null.
     */
    public static View findTopDecorView(Activity activity, boolean findPopupFirst) {
        List<View> roots = getRootViews();
        
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i);
            
            if (findPopupFirst && view.getClass().toString().contains("PopupDecorView")) {
                return view;
            }
            
            if (isDialogView(view)) {
                return view;
            } else if (view.getClass().toString().contains("DecorView")
                    && !view.getClass().toString().contains("PopupDecorView")) {
                // These roots are cast to ViewGroup, and only their first child's context decides
                // whether they count.
                View child = ((ViewGroup) view).getChildAt(0);
                if (child != null && child.getContext() != null) {
                    if (child.getContext() instanceof Activity) {
                        if (((Activity) child.getContext()).hasWindowFocus() && !((Activity) child.getContext()).isFinishing()) {
                            return view;
                        }
                    } else if (!(child.getContext() instanceof Activity) && (view.getTag() == null || !view.getTag().equals("WALKME_VIEW"))) {
                        return view;
                    }
                }
            }
    
        }

        return activity.getWindow().peekDecorView();
    }
    
    
    /**
     * Only direct children are candidates, but hasText searches each one's subtree, so the result
     * is the first direct child containing a match. A null text or group gives null.
     */
    public static View findChildByText(String text, ViewGroup viewGroup) {
        View childView = null;
        if (text != null && viewGroup != null){
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                if (hasText(view, text)) {
                    childView = view;
                    break;
                }
            }
        }
        
        return childView;
        
    }
    
    public static ViewGroup getDecorView(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            // peekDecorView does not create the decor, so this is null until the activity's window
            // has one.
            return (ViewGroup)activity.getWindow().peekDecorView();
        }
        
        return null;
    }
    
    //----------------------------------------------------------------------------------------------
    // Public String methods
    
    public static String getSpinnerText(Spinner spinner) {
        try {
            // First try to get text from adapter.
            Object selectedItem = spinner.getSelectedItem();
            if (selectedItem instanceof String && !TextUtils.isEmpty((String) selectedItem)) {
                return (String) selectedItem;
            }
            
            // If no text from adapter - try to get text from selected view
            View view = spinner.getSelectedView();
            // A selected view with no text falls back to its id or class name through
            // getViewLabel; no selection at all gives an empty string.
            if (view != null) {
                return getViewLabel(view);
            }
        } catch (Exception e) {
            AppLog.debug(e.toString());
        }
        return "";
    }
    
    public static String getTextViewText(TextView textView) {
        try{
            // The content description is used only when the visible text is empty, so icon-only
            // views still get a label.
            String text = textView.getText().toString();
            
            if (text.isEmpty() && textView.getContentDescription() != null) {
                text = textView.getContentDescription().toString();
            }
            
            return text;
        } catch (Exception e) {
            AppLog.debug(e.toString());
        }
        return "";
    }
    
    public static String getClassName(Class clazz) {
        // Anonymous and local classes have no canonical name, so their binary name such as Outer$1
        // is used.
        String result = clazz.getCanonicalName();
        return result == null ? clazz.getName() : result;
    }
    
    public static String truncate(String str, int maxLength) {
        // Null or empty input is returned unchanged; "abcdef" with maxLength 3 gives "abc".
        if (!TextUtils.isEmpty(str) && str.length() > maxLength) {
            return str.substring(0, maxLength);
        }
        return str;
    }
    
    public static int dpToPx(int px) {
        // Multiplies by the system display density and truncates, e.g. 16 at density 2.75 gives
        // 44.
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int)(px * metrics.density);
    }
    
    //----------------------------------------------------------------------------------------------
    
    public static List<View> getViewsFromManager(Class<?> wmgClass, Object wmg) {
        // mViews is a List on newer platforms and an array on older ones. The list returned is
        // that field's own object, and Arrays.asList is backed by the array, so neither is a copy.
        // Any reflection failure gives null, and an unexpected field type gives an empty list.
        try {
            Field views = wmgClass.getDeclaredField("mViews");
            views.setAccessible(true);
            Object views1 = views.get(wmg);
            
            if (views1 instanceof List)
                return (List<View>) views.get(wmg);
            else if (views1 instanceof View[])
                return Arrays.asList((View[]) views.get(wmg));
            else
                return new ArrayList<>();
        } catch (Exception e) {
        }
        
        return null;
    }
    
    public static void setTouchListener(View view, View.OnTouchListener listener) {
        // Writes the listener straight into View's ListenerInfo.mOnTouchListener. When the view
        // has no ListenerInfo yet, the public setter is used, and any reflection failure also
        // falls back to that setter.
        try {
            Object listenerInfo = ViewUtils.getListenerInfo(view);
            if (listenerInfo != null) {
                Class classListenerInfo = Class.forName(ViewUtils.AOSP_LISTENER_INFO);
                Field touchListenerField = classListenerInfo.getDeclaredField("mOnTouchListener");
                if (touchListenerField != null) {
                    touchListenerField.setAccessible(true);
                    touchListenerField.set(listenerInfo, listener);
                }
            } else {
                view.setOnTouchListener(listener);
            }
        } catch (Throwable t) {
            AppLog.debug(t.getMessage());
            // fall back to the public setter
            try {
                view.setOnTouchListener(listener);
            } catch (Exception ex) {
                AppLog.debug(ex.getMessage());
            }
        }
    }
    
    /**
     * EditText is tested before TextView because it is a subclass, so an EditText is matched by
     * its hint, not by its typed text. Matching is exact and case-sensitive; a ViewGroup matches
     * if any descendant does, and other views never match.
     */
    public static boolean hasText(View view, String text) {
        if (view == null) {
            return false;
        }
        
        String textViewText;
        if (view instanceof EditText) {
            textViewText = getHintText((EditText) view);
        } else if (view instanceof TextView) {
            textViewText = getTextViewText((TextView) view);
        } else {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    if (hasText(childView, text)) {
                        return true;
                    }
                }
            }
            return false;
        }
        
        return textViewText.equals(text);
    }
    
    /**
     * Walks up from the descendant's parent, so a view is never its own ancestor. The walk stops
     * when a parent is not a View, as at the top of a view hierarchy.
     */
    public static boolean isAncestor(WeakReference<View> ancestorViewWeak, WeakReference<View> descendantViewWeak) {
        try {
            if (ancestorViewWeak.get() == null || descendantViewWeak.get() == null) {
                return false;
            }

            WeakReference<View> currentViewWeak = new WeakReference<>(descendantViewWeak.get());
            while (currentViewWeak.get() != null && currentViewWeak.get().getParent() instanceof View) {
                currentViewWeak = new WeakReference<>(((View)currentViewWeak.get().getParent()));
                if (currentViewWeak.get() != null && currentViewWeak.get().equals(ancestorViewWeak.get())) {
                    return true;
                }
            }
        } catch (Exception e) {
            AppLog.debug(e.getMessage());
        }
        return false;
    }

    public static String getHintText(EditText editText) {
        try {
            // A missing hint makes toString throw, and that is caught to give an empty string.
            return editText.getHint().toString();

        } catch (Exception e) {
            //keep silent
        }
        return "";
    }
    
    /**
     * Returns the first non-empty text found depth-first, with EditText hints, TextView text or
     * description and Spinner selections as sources, capped at ACTION_VALUE_MAX_LENGTH characters.
     */
    public static String getViewText(WeakReference<View> viewWeak) {
        String textViewText = "";

        if (viewWeak.get() == null) {
            return "";
        }
        
        try {
            if (viewWeak.get() instanceof EditText) {
                textViewText = getHintText((EditText) viewWeak.get());

            } else if (viewWeak.get() instanceof TextView) {
                textViewText = getTextViewText((TextView) viewWeak.get());

            } else if (viewWeak.get() instanceof Spinner) {
                textViewText = getSpinnerText((Spinner) viewWeak.get());
            } else if (viewWeak.get() instanceof ViewGroup) {
                for (int i = 0; viewWeak.get() != null && i < ((ViewGroup) viewWeak.get()).getChildCount(); i++) {
                    View childView = ((ViewGroup) viewWeak.get()).getChildAt(i);
                    textViewText = getViewText(new WeakReference<>(childView));
                    if (!TextUtils.isEmpty(textViewText)) {
                        break;
                    }
                }
            }
            
            // A 200-character text, for example, is cut to its first 128 characters.
            if (textViewText.length() > ACTION_VALUE_MAX_LENGTH) {
                textViewText = textViewText.substring(0, ACTION_VALUE_MAX_LENGTH);
            }

        } catch (Exception e) {
            AppLog.debug(e.toString());
        }
        
        return textViewText;
    }
    
    /**
     * A view counts as a dialog when it is the root view of a dialog fragment's content. Three
     * sources are checked in turn: support-library BaseDialogFragment instances, framework
     * DialogFragments reached through back stack entries, and on API 26 and later all framework
     * fragments.
     */
    public static boolean isDialogView(final View view) {
        try {
            final Activity activity = ActivityTracker2.getInstance().getActivity();
            if (activity != null) {
                if (activity instanceof FragmentActivity) {
                    List<Fragment> fragmentList = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
                    
                    if (fragmentList != null && !fragmentList.isEmpty()) {
                        for (Fragment fragment : fragmentList) {
                            if (fragment instanceof BaseDialogFragment) {
                                if (fragment.getView() != null && view.equals(fragment.getView().getRootView())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                
                FragmentManager fragmentManager = activity.getFragmentManager();
                
                if (fragmentManager == null) {
                    return false;
                }
                // Back-stack failures are swallowed here so the API 26 fragment list below is
                // still checked.
                try {
                    for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                        android.app.Fragment fragment = fragmentManager.findFragmentById(
                        fragmentManager.getBackStackEntryAt(i).getId());

                        if (fragment instanceof DialogFragment) {
                            if (fragment.getView() != null && view.equals(fragment.getView().getRootView())) {
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                }

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    List<android.app.Fragment> fragments = fragmentManager.getFragments();
            
                    if (fragments != null && !fragments.isEmpty()) {
                        for (android.app.Fragment fragment : fragments) {
                            if (fragment instanceof DialogFragment) {
                                if (fragment.getView() != null && view.equals(fragment.getView().getRootView())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.debug(e.getMessage());
        }
        return false;
    }
    
    /**
     * Reads View's hidden mListenerInfo; it is null until the view has had a listener set, and it
     * is also null when reflection fails.
     */
    public static Object getListenerInfo(View view) {
        try {
            Class classView = Class.forName(AOSP_VIEW);
            Field listenerInfoField = classView.getDeclaredField("mListenerInfo");
            if (listenerInfoField != null) {
                listenerInfoField.setAccessible(true);
                return listenerInfoField.get(view);
            }
        } catch (Exception e) {
            AppLog.debug(e.getMessage());
        }
        return null;
    }
    
    public static int pxToDp(int px) {
        // Divides by the system display density and truncates, e.g. 44 at density 2.75 gives 16.
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int)(px / metrics.density);
    }
    
    public static String getViewName(View view) {
        String result;
    
        // Ids above 1000 are resolved to their resource entry name, and the numeric id is used if
        // that lookup fails. Ids of 1000 or less, including View.NO_ID (-1), give the class's
        // simple name.
        if (view.getId() > 1000) {
            try {
                result = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                AppLog.debug("exception. message: " + e.getMessage());
                result = "" + view.getId();
            }
        } else {
            result = view.getClass().getSimpleName();
        }
        
        return result;
    }
    
    public static String getViewLabel(View view) {
        // Text comes first and the id or class name is the fallback, so the result is never empty
        // for a non-null view.
        String result = getViewText(new WeakReference<>(view));
        if (TextUtils.isEmpty(result)) {
            result = getViewName(view);
        }
        return result == null ? "" : result;
    }
    
    /**
     * Unlike getViewText, joins the texts of all descendants in order with no separator, so
     * children "Hello" and "World" give "HelloWorld". Joining stops once
     * ACTION_VALUE_MAX_LENGTH_EXTENDED is reached, and the result is cut to that length.
     */
    public static String getAllText(WeakReference<View> viewWeak) {
        String resultText = "";
    
        if (viewWeak.get() == null) {
            return "";
        }

        try {
            if (viewWeak.get() instanceof EditText) {
                resultText = getHintText((EditText) viewWeak.get());

            } else if (viewWeak.get() instanceof TextView) {
                resultText = getTextViewText((TextView) viewWeak.get());

            } else if (viewWeak.get() instanceof Spinner) {
                resultText = getSpinnerText((Spinner) viewWeak.get());

            } else if (viewWeak.get() instanceof ViewGroup) {
                StringBuilder buf = new StringBuilder();
                for (int i = 0; viewWeak.get() != null && i < ((ViewGroup) viewWeak.get()).getChildCount(); i++) {
                    View childView = ((ViewGroup) viewWeak.get()).getChildAt(i);
                    String currentText = getAllText(new WeakReference<>(childView));
                    if (!TextUtils.isEmpty(currentText)) {
                        buf.append(currentText);
                        if (buf.length() >= ACTION_VALUE_MAX_LENGTH_EXTENDED) {
                            break;
                        }
                    }
                }
                resultText = buf.toString();
            }
        
            if (resultText.length() > ACTION_VALUE_MAX_LENGTH_EXTENDED) {
                resultText = resultText.substring(0, ACTION_VALUE_MAX_LENGTH_EXTENDED);
            }

        } catch (Exception e) {
            AppLog.debug(e.toString());
        }
        return resultText;
    }
    
    // ---------------------------------------------------------------------------------------------
    // Private static fields
    
    private static final String AOSP_VIEW = "android.view.View";
    private static final String AOSP_LISTENER_INFO = "android.view.View$ListenerInfo";
    
    /**
     * Character cap applied by getViewText.
     */
    private static final int ACTION_VALUE_MAX_LENGTH = 128;
    /**
     * Character cap applied by getAllText, which gathers text from many children.
     */
    private static final int ACTION_VALUE_MAX_LENGTH_EXTENDED = 300;
    
    public static long getCurrentTimeSeconds() {
        // Integer division truncates milliseconds, so 1999 ms gives 1 second.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Maps the app's densityDpi to a resource bucket name: 213 gives hdpi, 280 xhdpi, 360 to 480
     * xxhdpi and 560 or 640 xxxhdpi. Any unlisted dpi, a missing application or a failure gives
     * xhdpi.
     */
    public static String getDensityBucket() {
        String defaultDensityBucket = "xhdpi";
        try {
            Context context = null;
            Application application = Analytics.getApplication();
            if (application != null) {
                context = application.getApplicationContext();
            }

            if (context != null) {
                Resources r = context.getResources();
                DisplayMetrics dm = r.getDisplayMetrics();
                int dpi = dm.densityDpi;
                switch (dpi) {
                    case 160: {
                        return "mdpi";
                    }

                    case 213:
                    case 240: {
                        return "hdpi";
                    }

                    case 280:
                    case 320: {
                        return defaultDensityBucket;
                    }

                    case 360:
                    case 400:
                    case 420:
                    case 480: {
                        return "xxhdpi";
                    }

                    case 560:
                    case 640: {
                        return "xxxhdpi";
                    }

                    default:
                        return defaultDensityBucket;
                }

            }
        } catch (Exception e) {
            AppLog.debug(e.toString());
        }
        return defaultDensityBucket;

    }

}
