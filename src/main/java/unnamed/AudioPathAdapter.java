/*
 * Backs a ListPopupWindow of audio path choices whose labels come from items. Each row is inflated
 * fresh, and tapping it dismisses the popup and reports the row's position to the listener. The
 * highlighted row is fixed at construction from the VoipCallController state. items and
 * popupWindow must be assigned by the caller, since getCount reads items and taps are ignored
 * while popupWindow is null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.lansabex.sdsmeeting.R;

public class AudioPathAdapter extends BaseAdapter {

    public final Context context;
    public final AudioPathListener listener;
    public final LayoutInflater inflater;
    public int audioPathIndex;
    public String[] items;
    public ListPopupWindow popupWindow;
    public int selectedIndex = 0;

    public AudioPathAdapter(Context ctx, LayoutInflater inflater, AudioPathListener listener) {
        super();
        this.context = ctx;
        this.inflater = inflater;
        this.listener = listener;
        int currentAudioPathIndex = ((VoipCallController) AppContext2.getAudioController()).getAudioPath();
        ViewHelpers.logInfoWithInt("[AudioPathAdapter] getCurrentAudioPathIndex() ", currentAudioPathIndex);
        // Map the controller's audio path to the row to highlight
        int audioPath = -1;
        // Path 3 selects row 0, and paths 0 and 2 both select row 1. Any other value keeps -1,
        // which matches no position, so no row is colored.
        switch (currentAudioPathIndex) {
            case 3:
                audioPath = 0;
                break;
            case 0:
            case 2:
                audioPath = 1;
                break;
        }
        // Muting overrides the path, so path 3 while muted highlights row 2 rather than row 0.
        audioPathIndex = ((VoipCallController) AppContext2.getAudioController()).isMuted ? 2 : audioPath;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // The recycled view v is discarded, so every row is a new view with its own tag and
        // listener.
        v = inflater.inflate(R.layout.simple_list_item_center, null);
        v.setTag(position);
        ((TextView) v.findViewById(R.id.tv_title)).setText(items[position]);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    // The position is read back from the row's tag set above.
                    selectedIndex = (Integer) v.getTag();
                    popupWindow.dismiss();
                    listener.onAudioPathSelected(selectedIndex);
                }
            }
        });

        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        if (audioPathIndex == position) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.popupmenu_list_item_color));
        }

        return v;
    }
}
