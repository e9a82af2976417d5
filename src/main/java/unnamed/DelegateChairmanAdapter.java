package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

import java.util.List;

/**
 * The members the chairman role can be handed to, one of them picked (RoleChangeDialogListener
 * hands the role to the picked one).
 */
public class DelegateChairmanAdapter extends BaseAdapter {
    public final Activity activity;
    public final List<MemberInfo> members;
    public int selectedPosition = -1;

    public DelegateChairmanAdapter(Activity activity, List<MemberInfo> members) {
        this.activity = activity;
        this.members = members;
    }

    public MemberInfo getSelectedMember() {
        return selectedPosition >= 0 && selectedPosition < members.size() ? members.get(selectedPosition) : null;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public MemberInfo getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        MemberInfo member = members.get(position);
        view.setText(AppContext.getDataByLanguage(member.getUserKorName(), member.getUserEngName()));
        view.setChecked(position == selectedPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
