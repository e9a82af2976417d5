/*
 * Shows a list of members as rows with a name, a profile image and a delete button, using one row
 * layout and one view type. At bind time each row's user id is checked against selectedUserIds:
 * unmatched rows show the delete button and take clicks on the image, while matched rows hide the
 * button and drop the click handler. The adapter reads the members list it was given directly, and
 * each holder gets its views through ButterKnife when it is built.
 */
package com.lansabex.meeting.outmeeting.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.SelectedMemberClickListener;
import unnamed.GraphicUtil;
import unnamed.ImageLoadCompleteListener;
import unnamed.InflaterServiceName;
import unnamed.ImageStyle;

public class SelectedMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<WebMemberInfo> members;
    public final MemberSelectionListener listener;
    /**
     * Starts empty, so every row begins deletable; changes to it only show on rows that are bound
     * again.
     */
    public List<String> selectedUserIds = new ArrayList<>();

    public interface MemberSelectionListener {
    }

    public SelectedMemberAdapter(List<WebMemberInfo> members, MemberSelectionListener listener) {
        this.members = members;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent
                .getContext()
                .getSystemService(InflaterServiceName.getName());

        // item layout resource
        View view = inflater.inflate(R.layout.item_selected_member, parent, false);
        // Every holder gets the same adapter-level listener.
        return new SelectedMemberHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedMemberHolder memberHolder = (SelectedMemberHolder) holder;
        WebMemberInfo info = members.get(position);

        String userId = members.get(position).getUserId();
        boolean isAlreadySelect = false;

        // Linear scan that stops at the first match, so duplicate ids in selectedUserIds change
        // nothing.
        for (String selectedUserId : selectedUserIds) {
            if (userId.equals(selectedUserId)) {
                isAlreadySelect = true;
                break;
            }
        }

        // Recycled holders may still carry the previous row's image, so it is reset before either
        // branch sets a new one.
        memberHolder.mIvProfileImg.resetImage();

        // Rows whose user type differs from this constant show the raw user id and a fixed image;
        // matching rows show the name and a loaded profile picture.
        if (!zalCreateConfResponse
                .getEnumTypeCountGetScrollRange()
                .equals(info.getUserType())) {

            memberHolder.mTvName.setText(info.getUserId());
            // fixed drawable resource
            memberHolder.mIvProfileImg.setImageResource(R.drawable.alphabet_profile);
        } else {

            memberHolder.mTvName.setText(info.getUserName());
            // The initial is treated as 1-based: 1 gives 'A' (65), 3 gives 'C' (67), and the
            // resulting char code picks the alphabet placeholder.
            memberHolder.mIvProfileImg.setImageResource(
                    AppContext.getAlphabetDrawable(
                            ImageStyle.LIST, info.getProfileInitial() - 1 + 'A'));
            // The listener is attached before the URL load starts, so completion is reported to
            // this holder.
            memberHolder.mIvProfileImg.setOnImageLoadCompleteListener(
                    new ImageLoadCompleteListener(memberHolder));

            // size dimension resources and error drawable resource
            memberHolder.mIvProfileImg.setImageUrl2(
                    info.getProfileUrl(),
                    GraphicUtil.getAppDimensionPx(R.dimen.normal_profile_image_width),
                    GraphicUtil.getAppDimensionPx(R.dimen.normal_profile_image_height),
                    R.drawable.tmp_lockscreen_profile_mask,
                    true);
        }

        // The tag is set on every bind so a recycled view never keeps the previous row's member.
        memberHolder.mIvProfileImg.setTag(info);
        if (!isAlreadySelect) {
            memberHolder.mIvDeleteBtn.setVisibility(View.VISIBLE);
            memberHolder.mIvProfileImg.setOnClickListener(new SelectedMemberClickListener(memberHolder));
        } else {
            memberHolder.mIvDeleteBtn.setVisibility(View.GONE);
            // The listener must be cleared explicitly, because a recycled view would otherwise
            // keep the click handler from an earlier row.
            memberHolder.mIvProfileImg.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list live, so changes to it need the matching RecyclerView
        // notify call.
        return members.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    public static class SelectedMemberHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile_img)
        public CachedImageView mIvProfileImg;

        @BindView(R.id.tv_name)
        public TextView mTvName;

        @BindView(R.id.iv_delete_btn)
        public ImageView mIvDeleteBtn;

        public final MemberSelectionListener listener;

        public SelectedMemberHolder(View itemView, MemberSelectionListener listener) {
            super(itemView);
            // Fills the @BindView fields at construction, so they are set before the first
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }
    }
}
