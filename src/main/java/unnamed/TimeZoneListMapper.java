/*
 * Turns an array of TimeZoneInfo objects into an ArrayList of the same elements, in the same
 * order.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.view.ChatProfileFragment;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;

import java.util.ArrayList;

public class TimeZoneListMapper implements ArrayMapper {
    public final ChatProfileFragment chatProfileFragment;

    public TimeZoneListMapper(ChatProfileFragment chatProfileFragment) {
        this.chatProfileFragment = chatProfileFragment;
    }

    @Override
    public Object toList(Object[] array) {
        ArrayList<TimeZoneInfo> objects = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            // Elements of any other type throw ClassCastException, and null elements are added as
            // null.
            objects.add((TimeZoneInfo) array[i]);
        }
        return objects;
    }

}
