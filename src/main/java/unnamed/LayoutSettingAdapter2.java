/*
 * Shows layout slots as numbered rows and, on a tap, opens a selection dialog for that slot. The
 * dialog list holds the current participants, followed by layout-set options. Participants are
 * meeting members when the app context is ready, and the fragment's codecs otherwise. The
 * loudest-speaker option set is used when the tapped pin is listed for the fragment's current
 * layout. The tap writes lastIndex on the owning LayoutSettingFragment, reached through the
 * listener, and hands the list and the tapped row to the dialog's OK listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.outmeeting.vo.LayoutSettingInfo;
import com.lansabex.meeting.outmeeting.vo.VConfCodec;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutSettingAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<LayoutSettingInfo> items;
    /**
     * Must be a LayoutSettingItemClickHandler, since the click code casts it to reach the owning
     * fragment; while it is null, taps do nothing.
     */
    public LayoutSettingCallback listener;

    public LayoutSettingAdapter2(ArrayList<LayoutSettingInfo> items) {
        this.items = items;
    }

    public class LayoutSettingViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public TextView indexText;
        public TextView nameText;
        public ImageView nextIcon;
        public View divider;

        public LayoutSettingViewHolder(View itemView) {
            super(itemView);

            container = (RelativeLayout) itemView.findViewById(R.id.item_view);
            indexText = (TextView) itemView.findViewById(R.id.tv_layout_view);
            nameText = (TextView) itemView.findViewById(R.id.tv_layout_name);
            nextIcon = (ImageView) itemView.findViewById(R.id.iv_layout_next);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.layout_vc_layout_setting_item, parent, false);
        LayoutSettingViewHolder vh = new LayoutSettingViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LayoutSettingInfo setting = items.get(position);
        LayoutSettingViewHolder viewHolder = (LayoutSettingViewHolder) holder;

        // Square brackets are stripped from the device name, so "[Room]" is shown as "Room".
        String newName = setting.getDeviceName().replace("[", "").replace("]", "");

        // The stored index is zero-based and shown one-based; the int sum is computed before the
        // string concatenation, so index 0 shows "1", not "01".
        viewHolder.indexText.setText(setting.getIndex() + 1 + "");
        viewHolder.nameText.setText(newName);

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    LayoutSettingItemClickHandler callback = (LayoutSettingItemClickHandler) listener;

                    LayoutSettingFragment fragment = callback.fragment;

                    // Reset so the dialog preselects row 0 unless a row of the same type is found
                    // further down.
                    fragment.lastIndex = 0;

                    // Each entry gets the current list size as its index, so indices stay equal to
                    // list positions across the participant and option parts.
                    ArrayList<LayoutSettingInfo> layoutSetList = new ArrayList<LayoutSettingInfo>();

                    // Participant rows come first. Members use the user id as type and a
                    // language-dependent name. Before the app context is ready, the fragment's
                    // codecs are used instead, with the codec number as type; a null codec list
                    // adds none.
                    if (AppContext2.isReady()) {
                        List<MemberInfo> memberList = MemberListHelper.getInstance().getExternalMembers();
                        for (MemberInfo memberInfo : memberList) {
                            layoutSetList.add(new LayoutSettingInfo(layoutSetList.size(), memberInfo.getUserId() + "", AppContext.getDataByLanguage(memberInfo.getUserKorName(), memberInfo.getUserEngName())));
                        }
                    } else {
                        List<VConfCodec> list = fragment.codecList;
                        if (list != null) {
                            for (VConfCodec vConfCodec : list) {
                                layoutSetList.add(new LayoutSettingInfo(layoutSetList.size(), vConfCodec.getCodecNo() + "", vConfCodec.getCodecName()));
                            }
                        }
                    }

                    int layoutPinCount = layoutSetList.size();

                    // One-based pin of the tapped row, matching the numbering shown in indexText
                    // and compared against the loudest-pin array.
                    int selectPin = setting.getIndex() + 1;

                    String layoutSetType = null;

                    String loudestPin = "entries_vc_layout_loudest_";

                    // Find the first layout type and pin index that matches the current layout
                    int layoutArrayIndex = 0;
                    // The labelled break leaves both loops on the first match. variantCounts must
                    // be parallel to layoutCounts, and layoutArrayIndex keeps them aligned.
                    findLayout:
                    for (int layout : LayoutTable.layoutCounts) {
                        for (int i = 0; i < LayoutTable.variantCounts[layoutArrayIndex]; i++) {
                            if (fragment.layoutId == LayoutTable.getLayoutId(layout, i)) {
                                // Builds the array resource name from the layout value and the
                                // one-based variant, e.g. layout 4 with i = 0 gives
                                // "entries_vc_layout_loudest_4_1".
                                StringBuilder sb = new StringBuilder();
                                sb.append(loudestPin);
                                sb.append(layout);
                                sb.append("_");
                                sb.append(i + 1);
                                layoutSetType = sb.toString();
                                break findLayout;
                            }
                        }
                        layoutArrayIndex++;
                    }

                    boolean isLoud = false;

                    // When no layout/variant pair matched, layoutSetType stays null, no resource
                    // is looked up and the plain option set is used.
                    if (layoutSetType != null) {
                        // The name is resolved against the app package at runtime, so a matching
                        // int-array resource must exist for each layout/variant pair the table can
                        // produce.
                        int resId2 = AppContext2.context.getResources().getIdentifier(layoutSetType, "array", AppContext2.context.getPackageName());
                        int[] loudPinList = fragment.getResources().getIntArray(resId2);

                        for (int loudPin : loudPinList) {
                            if (loudPin == selectPin) {
                                isLoud = true;
                                break;
                            }
                        }
                    }

                    String[] layoutSetTypeList = null;
                    String[] layoutSetNameList = null;

                    // Type and name arrays are read pairwise by index, so each type array needs at
                    // least as many entries as its name array.
                    if (isLoud) {
                        layoutSetTypeList = fragment.getResources().getStringArray(R.array.entries_vc_layout_set_type_loudest);
                        layoutSetNameList = fragment.getResources().getStringArray(R.array.entries_vc_layout_set_loudest);
                    } else {
                        layoutSetTypeList = fragment.getResources().getStringArray(R.array.entries_vc_layout_set_type);
                        layoutSetNameList = fragment.getResources().getStringArray(R.array.entries_vc_layout_set);
                    }

                    for (int i = 0; i < layoutSetNameList.length; i++) {
                        layoutSetList.add(new LayoutSettingInfo(layoutSetList.size(), layoutSetTypeList[i], layoutSetNameList[i]));
                    }

                    // No break here: if several rows share the tapped row's type, the last one
                    // becomes lastIndex; with no match it stays 0.
                    for (int i = 0; i < layoutSetList.size(); i++) {
                        if (TextUtils.equals(setting.getType(), layoutSetList.get(i).getType())) {
                            fragment.lastIndex = i;
                        }
                    }

                    int height = (int) fragment.getResources().getDimension(R.dimen.dialog_fragment_popup_height_port);

                    SelectDialogFragment selectDialogFragment = SelectDialogFragment.newInstance(fragment.getString(R.string.st_screen_display), null, true, fragment.lastIndex, true, height);

                    LayoutSettingAdapter selectAdapter = new LayoutSettingAdapter(fragment.getActivity(), layoutSetList);

                    ItemPositionClickListener itemSelectListener = new ItemPositionClickListener(fragment);

                    selectDialogFragment.adapter = selectAdapter;
                    selectDialogFragment.itemListener = itemSelectListener;
                    String negativeText = fragment.getString(R.string.st_cancel);
                    selectDialogFragment.negativeListener = new DismissClickListener6(fragment, selectDialogFragment);
                    selectDialogFragment.negativeText = negativeText;
                    selectDialogFragment.showNegative = true;
                    String positiveText = fragment.getString(R.string.st_ok);
                    // The OK listener receives the fragment, the tapped setting, the built list
                    // and the dialog itself; Cancel gets only the fragment and the dialog.
                    selectDialogFragment.positiveListener = new LayoutSettingClickListener(fragment, setting, layoutSetList, selectDialogFragment);
                    selectDialogFragment.positiveText = positiveText;
                    selectDialogFragment.showPositive = true;
                    // Shown through the owning fragment's manager under LayoutSettingFragment.TAG.
                    selectDialogFragment.show(fragment.getFragmentManager(), LayoutSettingFragment.TAG);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface LayoutSettingCallback {

    }
}
