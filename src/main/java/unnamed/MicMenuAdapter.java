package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.lansabex.sdsmeeting.R;

/**
 * The rows of the mic popup (R.array.video_mic_on_entries: join the audio, or take part by
 * phone). A tap closes the popup and hands the row index to the toolbar as the action type.
 * entries and popupWindow must be assigned before the list is shown.
 */
public class MicMenuAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final ToolbarCallback callback;
    public String[] entries;
    public ListPopupWindow popupWindow;

    public MicMenuAdapter(Context context, LayoutInflater inflater, ToolbarCallback callback) {
        this.context = context;
        this.inflater = inflater;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    @Override
    public Object getItem(int position) {
        return entries[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : inflater.inflate(R.layout.simple_list_item_center, null);
        v.setTag(position);
        ((TextView) v.findViewById(R.id.tv_title)).setText(entries[position]);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before popupWindow is set change nothing.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    callback.onAudioButtonAction((Integer) view.getTag());
                }
            }
        });
        return v;
    }
}
