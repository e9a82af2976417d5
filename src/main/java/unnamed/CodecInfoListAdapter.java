package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.sdsmeeting.R;

import java.util.List;

/**
 * The rooms a notice dialog of the room invitation lists (reserved rooms, rooms outside the area),
 * each by its name in the language in use. The rows are for reading only.
 */
public class CodecInfoListAdapter extends BaseAdapter {
    public final Context context;
    public final List<Object> items;

    public CodecInfoListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_list_item_center, parent, false);
        }
        Object item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title))
                .setText(item instanceof VcCodecInfo ? ((VcCodecInfo) item).getCodecNameByLanguage() : String.valueOf(item));
        return convertView;
    }
}
