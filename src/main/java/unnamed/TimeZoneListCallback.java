/*
 * Handles a loaded time zone list. A null or empty list shows an error and hides progress.
 * Otherwise the list goes onto the adapter, the index of the current zone becomes the presenter's
 * scroll position, and the fragment hides progress and redraws.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;

import java.util.List;

public class TimeZoneListCallback implements Callback {
    public final TimeZoneCoordinator holder;

    /**
     * Instantiates a new Time zone list callback.
     *
     * @param holder the holder
     */
    public TimeZoneListCallback(TimeZoneCoordinator holder) {
        this.holder = holder;
    }

    @Override
    public void call(Object object) {
        List<TimeZoneInfo> list = (List<TimeZoneInfo>) object;
        if (list == null || list.isEmpty()) {
            holder.showError("Timezone list is empty!");
            holder.view.hideProgress();
        } else {
            TimeZoneAdapter adapter = holder.adapter;
            adapter.timeZones = list;
            // 목록상 현재 타임존 위치지정
            if (!adapter.timeZones.isEmpty()) {
                // The loop doesn't stop at a match, so with duplicate ids the last matching index
                // wins; with no match, the scroll position is left unchanged.
                for (int i = 0; i < adapter.timeZones.size(); i++) {
                    if (TextUtils.equals(adapter.currentZoneId, adapter.timeZones.get(i).getTimeZoneId())) {
                        adapter.presenter.scrollPosition = i;
                    }
                }
            }
            TimezoneSelectFragment fragment = holder.view;
            fragment.hideProgress();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
