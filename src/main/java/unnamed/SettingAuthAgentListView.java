/*
 * A LinearLayout that shows the given items in a RecyclerView through AuthAgentMemberAdapter and
 * caps its own height. onMeasure gives each item 60dp but stops at a limit rounded down to whole
 * rows. The limit is 150dp when the passed value is 2 and 240dp otherwise. It is set in the
 * constructor and again when bus event 80012 arrives with the value in arg1. The view listens for
 * that event only while attached to a window.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingAuthAgentListView extends LinearLayout implements UiEventBus.UiEventListener {
    public static final int ITEM_HEIGHT = GraphicUtil.dpToPx(60);
    public int limitMaxHeight;
    public AuthAgentMemberAdapter listAdapter;
    public RecyclerView listView;
    /**
     * The constructor passes this same list object to the adapter, so the size read in onMeasure
     * follows the list the adapter shows.
     */
    public List<Object> items;
    public final UiEventBus.ActionList uiEvents;

    public SettingAuthAgentListView(Context context, List<Object> list, int i) {
        super(context);
        this.items = new ArrayList<>();
        this.limitMaxHeight = GraphicUtil.dpToPx(240);
        this.uiEvents = new UiEventBus.ActionList(Arrays.asList(new Integer[]{80012}));
        Logger3.logDebug("SettingAuthAgentListView -- constructor");
        this.items = list;
        this.listView = (RecyclerView) ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.layout_setting_auth_agent, this).findViewById(R.id.rv_setting_auth_list);
        this.listAdapter = new AuthAgentMemberAdapter(getContext(), list);
        this.listView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.listView.setAdapter(this.listAdapter);
        updateHeightLimit(i, false);
    }

    /**
     * Only 2 selects the smaller 150dp cap; every other value gives 240dp. The flag requests a
     * redraw when the cap changes after construction.
     */
    public final void updateHeightLimit(int i, boolean z) {
        if (i == 2) {
            this.limitMaxHeight = GraphicUtil.dpToPx(150);
        } else {
            this.limitMaxHeight = GraphicUtil.dpToPx(240);
        }
        if (z) {
            invalidate();
        }
    }

    @Override
    public void handleUiEvent(int i, Message message) {
        ViewHelpers.logInfoWithInt("[SettingAuthAgentListView]handleUiEvent - ", i);
        if (i == 80012) {
            updateHeightLimit(message.arg1, true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UiEventBus.register(this, this.uiEvents);
    }

    @Override
    public void onDetachedFromWindow() {
        UiEventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int i, int i2) {
        int i3 = 0;
        int i5;
        int childCount = getChildCount();
        if (childCount > 0) {
            int i7 = 0;
            while (i7 < childCount) {
                View childAt = getChildAt(i7);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                int i8 = layoutParams.leftMargin + layoutParams.rightMargin;
                int i9 = layoutParams.topMargin + layoutParams.bottomMargin;
                // Each child gets this view's previously measured height minus its vertical
                // margins. On the first pass that height is still 0.
                childAt.measure(LinearLayout.getChildMeasureSpec(i, i8, layoutParams.width), LinearLayout.getChildMeasureSpec(getMeasuredHeight() - i9, i9, layoutParams.height));
                i7++;
            }
        }
        int mode = MeasureSpec.getMode(i2);
        // Mode 0 is UNSPECIFIED, which gives the suggested minimum height. MIN_VALUE and
        // 1073741824 are AT_MOST and EXACTLY, and both use the item-based height below.
        if (mode == 0) {
            setMeasuredDimension(i, getSuggestedMinimumHeight());
            return;
        }
        if (!(mode == Integer.MIN_VALUE || mode == 1073741824)) {
            setMeasuredDimension(i, i3);
            return;
        }
        // Worked case at density 2: an item is 120px and the 240dp cap is 480px. Three items give
        // 360px, below the cap. Five items give 600px, which is capped to 480 - 480 % 120 = 480.
        // With the 150dp cap of 300px, the result is 300 - 60 = 240px, two full rows.
        int size = this.items.size() * ITEM_HEIGHT;
        int i10 = this.limitMaxHeight;
        if (size >= i10) {
            i5 = i10 - (i10 % ITEM_HEIGHT);
        } else {
            i5 = size;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("SettingAuthAgentListView :: itemTotalHeight :: ");
        sb.append(size);
        sb.append(" , resultHeight : ");
        sb.append(i5);
        sb.append(" , LIMIT_MAX_HEIGHT : ");
        sb.append(this.limitMaxHeight);
        sb.append(" ITEM_HEIGHT : ");
        sb.append(ITEM_HEIGHT);
        sb.append(" MeasureSpec.getSize(measureHeight) : ");
        sb.append(MeasureSpec.getSize(i2));
        String message = sb.toString();
        Logger3.logDebug(message);
        setMeasuredDimension(i, i5);
    }
}
