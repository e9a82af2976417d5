/*
 * Takes a TimeZoneInfo and logs it. When it is non-null, the GMT text and zone id, joined by a
 * comma, become the summary of the menu item at index 1, and the fragment's adapter is refreshed
 * so the summary is redrawn.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;

public class TimeZoneCallback implements Callback{

    public final ConnectionHolder connectionHolder;

    public TimeZoneCallback(ConnectionHolder connectionHolder) {
        this.connectionHolder = connectionHolder;
    }

    @Override
    public void call(Object params) {
        // params of any other type throw ClassCastException; null passes the cast and is only
        // logged.
        TimeZoneInfo timeZoneInfo = (TimeZoneInfo) params;


        ConnectionHolder.logMessage(this.connectionHolder, "timeZoneInfo: "+timeZoneInfo);

        if(timeZoneInfo != null){
            String summary = timeZoneInfo.getGmt()+", "+timeZoneInfo.getTimeZoneId();
            connectionHolder.menuAdapter.getItem(1).setSummary(summary);
            connectionHolder.fragment.adapter.notifyDataSetChanged();
        }

    }
}
