/*
 * Manages page views for a document pager and reuses at most one parked page view between pages.
 * instantiateItem takes the parked view from recycledViews, or builds a new ContentPageViewGroup,
 * binds it to the page from the current ContentInfo and records it in activeViews. destroyItem
 * drops the position from activeViews and either detaches the view or hides it and parks it for
 * the next instantiateItem. getItemPosition asks activeViews whether a view still counts.
 * notifyDataSetChanged empties activeViews first, so every shown page is rebuilt.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.lansabex.meeting.inmeeting.view.ContentPageViewGroup;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.PageInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class ContentPagerAdapter extends BasePagerAdapter {
    /**
     * Holds at most one parked view, always under key 0: destroyItem fills the slot and
     * instantiateItem empties it.
     */
    public final SparseArray<View> recycledViews = new SparseArray<View>();
    /**
     * Maps each instantiated position to its view; getItemPosition, getViews and getViewAt read
     * only this map.
     */
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, View> activeViews = new HashMap<Integer, View>();
    
    /**
     * When true, destroyItem detaches the view instead of parking it; every instantiateItem call
     * sets it back to false.
     */
    public boolean removeOnDestroy = false;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the position first makes getItemPosition report this view as gone, even when
        // the view stays attached to the container.
        activeViews.remove(position);
        if (object != null) {
            if (object instanceof View) {
                if (removeOnDestroy) {
                    container.removeView((View)object);
                } else {
                    View view = (View)object;
                    // A parked view stays attached to the container, so scroll is reset and it is
                    // hidden until instantiateItem binds it to a new page.
                    view.setScrollX(0);
                    view.setScrollY(0);
                    view.setVisibility(View.GONE);
                    View oldView = recycledViews.get(0);
                    // A different view already in the slot is detached before this one replaces
                    // it, so at most one hidden view stays in the container: destroying page 2 and
                    // then page 3 leaves only page 3's view parked.
                    if (!view.equals(oldView)) {
                        if (oldView != null) {
                            container.removeView(oldView);
                        }
                        recycledViews.put(0, view);
                    }
                }
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // -1: position unchanged, -2: no longer present
        return activeViews.containsValue(object) ? -1 : -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        removeOnDestroy = false;
        View oldView = recycledViews.get(0);
        // The adapter must be a DocumentPagerAdapter, because viewerInfo, contentView and the page
        // listeners come from it; any other subclass fails this cast.
        DocumentPagerAdapter adapter = (DocumentPagerAdapter) this;
        MeetingLog.log("s60getView(" + position + ")");
        // reuse the recycled page view or create a new one
        ContentPageViewGroup view = (ContentPageViewGroup) oldView;
        if (view == null) {
            view = new ContentPageViewGroup(container.getContext());
            view.setViewerInfo(adapter.viewerInfo);
            view.setOnContentPageEventListener(adapter);
            view.setOnDrawingEventListener(adapter);
        }
        ContentInfo contentInfo = adapter.contentView.getContentInfo();
        if (contentInfo != null) {
            // ContentInfo counts pages from 1, so pager position 0 asks for page 1.
            PageInfo page = contentInfo.getPage(position + 1);
            MeetingLog.log("s60getView(" + position + ") : pageInfo: " + page.getPageNo());
            String documentId = view.documentId = contentInfo.getDocumentId();
            view.pageInfo = page;
            ContentInfo contents = ContentManager.getInstance().getContents(documentId);
            if (view.overlayView.getVisibility() == View.VISIBLE) {
                view.overlayView.setVisibility(View.INVISIBLE);
            }
            // The page loads only when ContentManager holds contents for this document and the id
            // is non-empty; otherwise every size, scale and image field is reset so the view shows
            // a blank page.
            if (contents != null && !TextUtils.isEmpty(view.documentId)) {
                view.rotation = view.pageInfo.getRotation();
                view.loadPage();
            } else {
                // no loaded contents: reset the page view
                ViewHelpers.appendStrings(new StringBuilder(), ContentPageViewGroup.TAG, "setPage(null)");
                view.pageInfo = null;
                view.pageSize.set(0, 0);
                view.viewSize.set(0, 0);
                view.scale = 1.0F;
                view.rotation = 0;
                view.bounds.setEmpty();
                view.imageView.setImageDrawable(null);
                view.refreshView();
            }
            view.setVisibility(View.VISIBLE);
        } else {
            MeetingLog.log("s60getView(" + position + ") mContentView.mContentInfo is NULL!!");
        }
        view.getContentPageView().setPosition(position);
        // A reused parked view is already in the container, so the view is swapped in only when a
        // new one was built.
        if (!view.equals(oldView)) {
            container.removeView(oldView);
            container.addView(view);
        }
        // Emptying the slot stops the next instantiateItem from handing the same view to a second
        // position.
        recycledViews.remove(0);
        activeViews.put(position, view);
        view.setVisibility(View.VISIBLE);
        return view;
    }
    
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view != null && (view.equals(object));
    }
    
    @Override
    public void notifyDataSetChanged() {
        // With the map empty, getItemPosition returns -2 for every current view, so the pager
        // destroys and re-instantiates all of them.
        activeViews.clear();
        super.notifyDataSetChanged();
    }

    public Collection<View> getViews() {
        return activeViews.values();
    }
    
    public View getViewAt(int position) {
        // Returns null for out-of-range positions and also for in-range positions that are not
        // currently instantiated.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return activeViews.get(position);
    }
}
