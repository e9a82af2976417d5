/*
 * Shows who is speaking in voice mode. With no active speaker id it shows only a placeholder.
 * Otherwise it shows that member's profile image, name and an info line built from company,
 * department and class. The constructor inflates the layout, binds the views and draws once. After
 * that the view redraws from handleUiEvent, but it is subscribed to the UI event bus only while
 * attached to a window. updateProfile and updateNameAndInfo both read the active speaker id from
 * the shared audio controller and look the member up in the conference manager on every call, so
 * the view keeps no speaker state of its own.
 */
package com.lansabex.meeting.ui.inmeeting.main.voicemode;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.R;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;
import com.lansabex.meeting.util.CachedImageView;

import java.util.Arrays;

import unnamed.InflaterServiceName;
import unnamed.LogLabels;
import unnamed.Logger;
import unnamed.GraphicUtil;
import unnamed.ImageStyle;
import unnamed.AppContext2;
import unnamed.VoipCallController;
import unnamed.ViewHelpers;
import unnamed.UiEventBus;
import unnamed.StringResources;
import unnamed.ImageLoadLabels;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import unnamed.AppContext;

public class VoipModeProfileView extends LinearLayout implements UiEventBus.UiEventListener {
    public static String TAG = VoipModeProfileView.class.getSimpleName();
    /**
     * Event codes handed to UiEventBus.register in onAttachedToWindow; the list is fixed once the
     * constructor has run.
     */
    public final UiEventBus.ActionList stateHolder;

    @BindView(R.id.iv_profile_background)
    public ImageView mEmptyActiveSpeakerView;

    @BindView(R.id.iv_active_speaker_bg)
    public ImageView mActiveSpeakerGreenBgView;

    @BindView(R.id.iv_active_speaker_profile)
    public CachedImageView mActiveSpeakerProfileImageView;

    @BindView(R.id.tv_name)
    public TextView mNameView;

    @BindView(R.id.tv_info)
    public TextView mInfoView;

    @BindView(R.id.ll_speaking_mode)
    public LinearLayout mSpeakingGuideView;

    @BindView(R.id.tv_speaking_mode)
    public TextView mSpeakingGuideTestView;


    public VoipModeProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // UI event codes this view listens to
        stateHolder = new UiEventBus.ActionList(Arrays.asList(
                2033,
                102,
                117
        ));

        // Inflation must come before ButterKnife.bind, because bind looks the bound ids up among
        // the inflated children.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(InflaterServiceName.get());
        inflater.inflate(R.layout.voip_mode_profile_view, this);
        ButterKnife.bind(this, this);

        // Draws right away with the bound fields, so the view has a correct state before any bus
        // event arrives; this needs bind to have run first.
        updateProfile();
    }

    /**
     * Chooses between two view states by whether the active speaker id is null or empty, since
     * TextUtils.isEmpty treats both as empty.
     */
    public void updateProfile() {
        ImageStyle listKind = ImageStyle.LIST;
        ViewHelpers.debug(new StringBuilder(), TAG, LogLabels.profileUpdateLabel());

        VoipCallController config = (VoipCallController) AppContext2.getAudioController();
        String activeSpeakerId = config.activeSpeakerId;

        if (TextUtils.isEmpty(activeSpeakerId)) {
            mEmptyActiveSpeakerView.setVisibility(VISIBLE);
            mActiveSpeakerGreenBgView.setVisibility(GONE);
            mActiveSpeakerProfileImageView.setVisibility(GONE);
            // INVISIBLE, unlike GONE, keeps the text and guide rows taking up space, so the layout
            // does not shift when a speaker appears.
            mNameView.setVisibility(INVISIBLE);
            mInfoView.setVisibility(INVISIBLE);
            mSpeakingGuideView.setVisibility(INVISIBLE);
        } else {
            mEmptyActiveSpeakerView.setVisibility(GONE);
            // Fills the text before the rows are made visible at the end of this branch;
            // updateNameAndInfo reads the same speaker id again.
            updateNameAndInfo();
            MemberInfo session = AppContext2.getConferenceManager().getMember(activeSpeakerId);

            // This assumes getMember returns a member for every non-empty active speaker id;
            // there is no null check here.
            if (session.getProfileInitial() < 1) {
                // An initial below 1 means there is no letter to show, so the default profile
                // drawable is used.
                mActiveSpeakerProfileImageView.setImageResource(AppContext.getDefaultProfileDrawable(listKind));
            } else {
                // 65 is 'A': the placeholder image is picked by the profile index as a letter
                mActiveSpeakerProfileImageView.setImageResource(
                        AppContext.getAlphabetDrawable(listKind, session.getProfileInitial() - 1 + 65));

                // The letter drawable set above stays as the fallback; for an initial of 3 it was
                // chosen with 3 - 1 + 65 = 67. A non-empty URL is then loaded into the same view.
                String url = session.getProfileImgURL();
                if (!TextUtils.isEmpty(url)) {
                    // Width and height come from the same size resource; the last id is the loading placeholder
                    mActiveSpeakerProfileImageView.setImageUrl2(url,
                            GraphicUtil.getAppDimensionPx(R.dimen.voip_mode_profile_image_size),
                            GraphicUtil.getAppDimensionPx(R.dimen.voip_mode_profile_image_size),
                            R.drawable.tmp_lockscreen_profile_mask,
                            true);
                    // The listener only logs a failed load; the image already shown is left as it
                    // is.
                    mActiveSpeakerProfileImageView.setOnImageLoadCompleteListener(new CachedImageView.ImageLoadCompleteListener() {
                        @Override
                        public void onImageLoadComplete(CachedImageView view, boolean isSuccess) {
                            try {
                                if (isSuccess == false) {
                                    Logger.e(VoipModeProfileView.TAG + ImageLoadLabels.loadFailedLabel() + isSuccess);
                                }
                            } catch (Exception exception) {
                                Logger.logException(exception);
                                // If logging throws, the exception is logged and event 90001 is
                                // posted to the bus.
                                UiEventBus.sendEvent(90001);
                            }
                        }
                    });
                }
            }

            // The speaker rows become visible for every non-empty id, whether or not a URL existed
            // or the load worked.
            mActiveSpeakerGreenBgView.setVisibility(VISIBLE);
            mActiveSpeakerProfileImageView.setVisibility(VISIBLE);
            mNameView.setVisibility(VISIBLE);
            mInfoView.setVisibility(VISIBLE);
            mSpeakingGuideView.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds the info line as company, delimiter, department, delimiter, class. For example
     * company "X", department "D" and class "C" give "X", delimiter, "D", delimiter, "C", with the
     * department and class values picked by getDataByLanguage from the Korean and English fields.
     */
    public final void updateNameAndInfo() {
        String activeSpeakerId = ((VoipCallController) AppContext2.getAudioController()).activeSpeakerId;
        boolean exists = !TextUtils.isEmpty(activeSpeakerId);

        // Returns without touching the text, so whatever was shown before stays in place.
        if (exists == false) return;

        MemberInfo session = AppContext2.getConferenceManager().getMember(activeSpeakerId);
        mNameView.setText(session.getUserNameOrId());

        // TODO : 역할 구분
        StringBuffer info = new StringBuffer();
        info.append(session.getCompanyName());

        String defaultDelimeter = StringResources.infoDelimiter();
        // The department is added only when the buffer already holds something, so an empty
        // company name leaves the whole info line empty.
        if (info.length() > 0) {
            info.append(defaultDelimeter);
            info.append(AppContext.getDataByLanguage(session.getKorDept(), session.getEngDept()));
        }

        // Once the company is non-empty the buffer is already non-empty here, so this check passes
        // in the same cases as the one above.
        if (info.length() > 0) {
            info.append(defaultDelimeter);
            info.append(AppContext.getDataByLanguage(session.getKorClass(), session.getEngClass()));
        }

        mInfoView.setText(info);
    }

    @Override
    public void handleUiEvent(int what, Message message) {
        Logger.i(TAG + LogLabels.uiEventLabel() + what);
        switch (what) {
            case 102:
                // message.obj is cast to ResMeeting without a check.
                ResMeeting resMessage = (ResMeeting) message.obj;
                // Redraws once for each change entry whose event type is 110, so a message with
                // two such entries redraws twice.
                for (ResChangeInfo info : resMessage.getChangeinfoList()) {
                    if (info.getEventType() == 110) {
                        updateProfile();
                    }
                }
                break;
            case 110:
            case -11:
            case 2017:
                updateProfile();
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration is paired with unregister in onDetachedFromWindow, so events reach this
        // view only while it is attached.
        UiEventBus.register(this, stateHolder);
    }

    @Override
    public void onDetachedFromWindow() {
        UiEventBus.unregister(this);

        super.onDetachedFromWindow();
    }
}
