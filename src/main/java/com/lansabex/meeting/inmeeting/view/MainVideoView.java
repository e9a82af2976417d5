package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.ImageStyle;
import unnamed.MainVideoImageListener;

/**
 * One tile of the main video page (local, speaker, left or right member). It holds the rendering
 * surface, the member's profile image shown while video is off, name, state icon and mic mark.
 * The tile keeps its ScreenStatus in its view tag; the mode managers read it back with getTag()
 * and the tile sizes and places itself in its FrameLayout parent from it.
 */
public class MainVideoView extends FrameLayout {

    /** Which tile of the page this is; also the slot a remote user's video is started into. */
    public enum VideoIndex {
        LOCAL, SPEAKER, MEMBER_LEFT, MEMBER_RIGHT, NONE
    }

    /** Place of the tile: hidden, alone, main or sub of two screens, or a quarter of four. */
    public enum ScreenStatus {
        CREATE, INVISIBLE, SINGLE, TWO_MAIN, TWO_SUB, FOUR_LOCAL, FOUR_SPEAKER, FOUR_LEFT, FOUR_RIGHT
    }

    public VideoIndex videoIndex;
    public String userId;
    public long surfaceId;
    public int orientation = Configuration.ORIENTATION_LANDSCAPE;
    public AppCompatActivity activity;
    /** Video is not shown (camera off, stalled, audio only): the profile image stands in. */
    public boolean hidden = true;

    public final FrameLayout surfaceArea;
    public final CachedImageView profileImageView;
    public final TextView nameView;
    public final ImageView iconView;
    public final ImageView audioView;
    public final ProgressBar loadingView;
    public final View emptyView;

    public MainVideoView(Context context) {
        this(context, null);
    }

    public MainVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceArea = new FrameLayout(context);
        addView(surfaceArea, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        profileImageView = new CachedImageView(context, null);
        profileImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(profileImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new View(context);
        emptyView.setBackgroundColor(Color.BLACK);
        emptyView.setVisibility(View.GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        iconView = new ImageView(context);
        iconView.setVisibility(View.GONE);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        nameView = new TextView(context);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        audioView = new ImageView(context);
        audioView.setVisibility(View.GONE);
        addView(audioView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        profileImageView.setOnImageLoadCompleteListener(new MainVideoImageListener(this));
    }

    public void setVideoIndex(VideoIndex videoIndex) {
        this.videoIndex = videoIndex;
    }

    public VideoIndex getVideoIndex() {
        return videoIndex;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * A remote tile makes its own texture and takes the engine's surface id for it; the local
     * tile's preview texture is added by its fragment, which then sets the surface id.
     */
    public void initSurface() {
        surfaceArea.removeAllViews();
        surfaceId = 0;
        if (videoIndex == VideoIndex.LOCAL) {
            return;
        }
        TextureView textureView = new TextureView(getContext());
        surfaceArea.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceId = BizLogicAdaptor.getInstance().getSurfaceId(textureView);
    }

    public ViewGroup getSurfaceArea() {
        return surfaceArea;
    }

    public void setSurfaceId(long surfaceId) {
        this.surfaceId = surfaceId;
    }

    public long getSurfaceId() {
        return surfaceId;
    }

    /** The receive resolution this tile's size calls for. */
    public int getVideoResolution() {
        ScreenStatus status = (ScreenStatus) getTag();
        if (status == ScreenStatus.SINGLE || status == ScreenStatus.TWO_MAIN) {
            return 720;
        }
        if (status == ScreenStatus.TWO_SUB) {
            return 180;
        }
        return 360;
    }

    public String getUserId() {
        return userId;
    }

    /** Binds the member to the tile and shows their name and profile. */
    public void setUserId(String userId) {
        this.userId = userId;
        iconView.setVisibility(View.GONE);
        refreshView();
    }

    public boolean isUserId(String userId) {
        return !TextUtils.isEmpty(userId) && userId.equals(this.userId);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(userId);
    }

    /** Unbinds the member: no name, no profile, no icon. */
    public void clear() {
        userId = null;
        nameView.setText("");
        iconView.setVisibility(View.GONE);
        audioView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        profileImageView.resetImage();
        setHidden(true);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        surfaceArea.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        updateProfileView();
    }

    /** The profile image shows over a bound tile whose video is hidden. */
    public void updateProfileView() {
        profileImageView.setVisibility(hidden && !isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Mic mark and name from the bound member's current state. */
    public void refresh() {
        MemberInfo member = isEmpty() ? null : AppContext2.getConferenceManager().getMember(userId);
        if (member == null) {
            audioView.setVisibility(View.GONE);
            return;
        }
        nameView.setText(AppContext.getDataByLanguage(member.getUserKorName(), member.getUserEngName()));
        if (member.isCombinedAudioEnabled()) {
            audioView.setImageResource(R.drawable.mic_on_small);
        } else if (AppContext2.getConferenceManager().getConferenceInfo().getIsMicLock() && !member.isChairman()) {
            // a muted member who may not unmute while the chairman locks the mics
            audioView.setImageResource(R.drawable.mic_stop);
        } else {
            audioView.setImageResource(R.drawable.mic_off_small);
        }
        audioView.setVisibility(View.VISIBLE);
    }

    /** The chairman locked or unlocked the mics: the mic mark is drawn again. */
    public void updateMicLock() {
        refresh();
    }

    /** Name, mic mark and profile image again from the bound member. */
    public void refreshView() {
        MemberInfo member = isEmpty() ? null : AppContext2.getConferenceManager().getMember(userId);
        if (member != null) {
            setMemberInfo(member);
        }
        refresh();
        updateProfileView();
    }

    public void setScreenStatus(ScreenStatus status) {
        if (status == null) {
            return;
        }
        setTag(status);
        if (status == ScreenStatus.INVISIBLE) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (status == ScreenStatus.CREATE) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            frameParams.width = LayoutParams.MATCH_PARENT;
            frameParams.height = LayoutParams.MATCH_PARENT;
            frameParams.setMargins(0, 0, 0, 0);
            switch (status) {
                case TWO_SUB:
                    int margin = (int) (8 * getResources().getDisplayMetrics().density);
                    frameParams.setMargins(margin, margin, margin, margin);
                    frameParams.gravity = Gravity.BOTTOM | Gravity.END;
                    break;
                case FOUR_SPEAKER:
                    frameParams.gravity = Gravity.TOP | Gravity.START;
                    break;
                case FOUR_LOCAL:
                    frameParams.gravity = Gravity.TOP | Gravity.END;
                    break;
                case FOUR_LEFT:
                    frameParams.gravity = Gravity.BOTTOM | Gravity.START;
                    break;
                case FOUR_RIGHT:
                    frameParams.gravity = Gravity.BOTTOM | Gravity.END;
                    break;
                default:
                    frameParams.gravity = Gravity.NO_GRAVITY;
                    break;
            }
            setLayoutParams(frameParams);
        }
        requestLayout();
    }

    /** A quarter of the page in four screens, a small corner tile as sub of two, else all of it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object status = getTag();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (status == ScreenStatus.TWO_SUB && width > 0 && height > 0) {
            int subWidth = orientation == Configuration.ORIENTATION_PORTRAIT ? width / 3 : width / 4;
            int subHeight = orientation == Configuration.ORIENTATION_PORTRAIT ? subWidth * 4 / 3 : subWidth * 3 / 4;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(subWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(subHeight, height), MeasureSpec.EXACTLY);
        } else if ((status == ScreenStatus.FOUR_SPEAKER || status == ScreenStatus.FOUR_LOCAL
                || status == ScreenStatus.FOUR_LEFT || status == ScreenStatus.FOUR_RIGHT) && width > 0 && height > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height / 2, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** A state icon (audio only, network or CPU trouble) over the tile. */
    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
    }

    public void setProfileImage(String imageUrl) {
        if (activity != null && activity.isFinishing()) {
            return;
        }
        int size = Math.max(getWidth(), getHeight());
        if (size <= 0) {
            size = getResources().getDisplayMetrics().widthPixels;
        }
        profileImageView.setImageUrl2(imageUrl, size, size, R.drawable.tmp_lockscreen_profile_mask, true);
    }

    /**
     * The member's letter (or the default) image first, kept in the tags MainVideoImageListener
     * falls back to when the photo fails to load; then the photo, if any.
     */
    public void setMemberInfo(MemberInfo member) {
        if (member == null) {
            profileImageView.setImageResource(AppContext.getDefaultProfileDrawable(ImageStyle.VIDEO));
            return;
        }
        boolean isWyzUser = member.isWyzUser();
        int profileInitial = member.getProfileInitial();
        profileImageView.setTag(R.id.tag_video_is_wyz_user, isWyzUser);
        profileImageView.setTag(R.id.tag_profile_initial, profileInitial);
        if (isWyzUser) {
            profileImageView.setImageResource(AppContext.getAlphabetDrawable(ImageStyle.VIDEO, profileInitial - 1 + 65));
        } else {
            profileImageView.setImageResource(AppContext.getDefaultProfileDrawable(ImageStyle.VIDEO));
        }
        if (!TextUtils.isEmpty(member.getProfileImgURL())) {
            setProfileImage(member.getProfileImgURL());
        }
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** The empty slot mark (presentation mode's left tile with no fixed user or chairman). */
    public void showEmptyView(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setAudioVisible(boolean visible) {
        audioView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
