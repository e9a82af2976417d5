/*
 * Lists notices by title and registration date and opens a NoticeDetailView for the tapped one.
 * The click goes through the listener, cast to NoticeFragment.NoticeClickCallback, to the
 * fragment's presenter and view. It adds the detail screen onto the fragment's main container only
 * when no detail fragment with that tag is present and SettingActivity's isFragmentAdding flag is
 * not set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.vo.NoticeInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; onBindViewHolder and getItemCount read it by position.
     */
    public List<NoticeInfo> notices;
    /**
     * Must be a NoticeFragment.NoticeClickCallback, as the click code casts it; while it is null,
     * taps do nothing.
     */
    public NoticeClickListener listener;
    public final NoticeFragment fragment;

    public interface NoticeClickListener {

    }

    public NoticeAdapter(NoticeFragment fragment) {
        this.fragment = fragment;
        notices = new ArrayList<>();
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView dateText;
        public ImageView detailIcon;

        public NoticeViewHolder(View view) {
            super(view);

            titleText = view.findViewById(R.id.tv_notice_title);
            dateText = view.findViewById(R.id.tv_notice_date);
            detailIcon = view.findViewById(R.id.iv_notice_detail);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_notice, parent, false);
        NoticeViewHolder vh = new NoticeViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NoticeInfo info = notices.get(position);
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;

        viewHolder.titleText.setText(info.getTitle());
        // Keeps only the part before the first space and swaps dashes for slashes, so a value
        // shaped "YYYY-MM-DD hh:mm" shows as "YYYY/MM/DD".
        viewHolder.dateText.setText(info.getRegDate().split(" ")[0].replaceAll("-", "/"));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    NoticeFragment.NoticeClickCallback callback = (NoticeFragment.NoticeClickCallback) listener;

                    // The lookup uses the same tag that the transaction below adds, so a detail
                    // screen already in the manager blocks another one.
                    boolean isAdded = callback.noticeFragment.getFragmentManager().findFragmentByTag(NoticeDetailView.class.getSimpleName()) != null ? true : false;

                    if (!isAdded) {
                        NoticePresenterImpl presenter = callback.noticeFragment.presenter;
                        // Uses the position captured when this row was bound, read from the
                        // presenter's adapter list.
                        NoticeInfo notice = presenter.adapter.notices.get(position);
                        if (notice == null) {
                            ViewHelpers.logError("[NoticePresenter]notice item is null!");
                        } else {
                            NoticeFragment noticeView = presenter.view;
                            int articleNo = notice.getArticleNo();
                            // Guard against opening the detail screen twice
                            if (!((SettingActivity) noticeView.getActivity()).isFragmentAdding) {
                                ((SettingActivity) noticeView.getActivity()).isFragmentAdding = true;
                                // The flag is set before the transaction is committed, so a second
                                // tap finds it already set.
                                FragmentTransaction transaction = noticeView.getFragmentManager().beginTransaction();
                                transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                                int id = noticeView.mainContainer.getId();
                                Fragment detailFragment = new NoticeDetailView();
                                Bundle bundle = new Bundle();
                                // The article number travels in the fragment arguments under
                                // "articleNo".
                                bundle.putInt("articleNo", articleNo);
                                detailFragment.setArguments(bundle);
                                // Added over the list rather than replacing it, and put on the
                                // back stack so Back removes the detail screen.
                                transaction.add(id, detailFragment, NoticeDetailView.class.getSimpleName());
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type and holder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }
}
