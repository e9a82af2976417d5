package unnamed;

import com.lansabex.meeting.inmeeting.view.ChatProfileFragment;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

/**
 * Joins the chat profile's time zone answers into one list, in the order they were requested, for
 * the fragment to read by position.
 */
public class TimeZoneLoader implements FuncN<List<TimeZoneInfo>> {
    public final ChatProfileFragment fragment;

    public TimeZoneLoader(ChatProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<TimeZoneInfo> call(Object... results) {
        List<TimeZoneInfo> timeZones = new ArrayList<>();
        for (Object result : results) {
            timeZones.add((TimeZoneInfo) result);
        }
        return timeZones;
    }
}
