/*
 * A meeting-screen button that shows the current audio output route and mute state, and lets the
 * user toggle mute or pick a route from a popup list. refreshAudioPath2 reads the audio controller
 * and sets the icon and enabled state. It runs at construction and in handleUiEvent for the
 * filtered bus events; the button registers with the bus on attach and unregisters on detach. Each
 * user change dims and disables the button, then posts event 80033 after 500 ms, and that event
 * restores it. When isApi30OrAbove is true, route selection and the menu are refused, and the
 * button is enabled only on route 0.
 */
package com.lansabex.meeting.inmeeting.view;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.ListPopupWindow;

import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

import unnamed.AppContext2;
import unnamed.VoipCallController;
import unnamed.AudioPathAdapter;
import unnamed.AudioPathItemClickListener;
import unnamed.AudioPathListener;
import unnamed.DeviceUtil;
import androidx.core.content.ContextCompat;
import unnamed.GraphicUtil;
import unnamed.PhoneCallManager;
import unnamed.UiEventBus;
import unnamed.UiEventBus.ActionList;
import unnamed.UiEventBus.UiEventListener;
import unnamed.ViewHelpers;

public class VoipModeSpeakerButton extends AppCompatImageButton implements UiEventListener, View.OnClickListener, AudioPathListener
{
	public static final String logTag = VoipModeSpeakerButton.class.getSimpleName();

	// UI events this button listens to
	public final ActionList uiEventFilter = new ActionList(Arrays.asList(2022, 3002, 80033, 2043, 80035));

	public Context		context;
	/**
	 * Holds the popup currently shown, so that opening a new menu first dismisses the old one.
	 */
	public ListPopupWindow		popupWindow;

	public VoipModeSpeakerButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.context = context;

		this.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_ripple_bg));

		this.setOnClickListener(this);

		// Sets the initial icon before any UI event has been received.
		refreshAudioPath2();
	}

	/**
	 * Callback for a route picked in the menu; showAudioPathMenu passes this button to the adapter
	 * as its listener.
	 */
	@Override
	public void onAudioPathSelected(int audioPath) {
		if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
			ViewHelpers.logInfoBuilderTwo(new StringBuilder(), logTag, " audioPathSelect() - use self managed service!");
			return;
		}

		AppContext2.getAudioController().changeAudioPath(audioPath);

		// Blocks repeat taps until the delayed 80033 event reaches handleUiEvent, which sets alpha
		// back to 1 and re-enables the button.
		setEnabled(false);
		setAlpha(0.5f);
		UiEventBus.uiHandler.sendEmptyMessageDelayed(80033, 500);
	}

	/**
	 * Picks the icon through one of two branches. With isApi30OrAbove, the route decides the icon:
	 * 0 gives speaker on or off by mute, 2 earphone and 3 Bluetooth, and other values leave the
	 * icon unchanged. An active call then overrides it with the disabled icon. Otherwise an active
	 * call wins first, then mute, then the route.
	 */
	public void refreshAudioPath2() {
		if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
			final int audioPath = AppContext2.getAudioController().getAudioPath();
			ViewHelpers.logDebugBuilderThree(new StringBuilder(), logTag, " refreshSelfManagedPath() : ", audioPath);

			switch (audioPath) {
			case 0:
				if (((VoipCallController) AppContext2.getAudioController()).isMuted) {
					setImageResource(R.drawable.voip_mode_speaker_off);
				} else {
					setImageResource(R.drawable.voip_mode_speaker_on);
				}
				break;
			case 2:
				setImageResource(R.drawable.voip_mode_earphone_on);
				break;
			case 3:
				setImageResource(R.drawable.voip_mode_bluetooth_on);
				break;
			}

			// For example, route 3 leaves the button disabled, so taps do nothing while Bluetooth
			// is the route; only route 0 allows clicks.
			setEnabled(audioPath == 0);

			// Runs after the switch so that the disabled icon replaces whatever the route chose;
			// the enabled state set above is kept.
			if (AppContext2.getAudioController().isCallActive()) {
				setImageResource(R.drawable.voip_mode_speaker_dis);
			}
		} else {
			// The order of checks decides the icon: a muted user during an active call still sees
			// the disabled icon, not the muted one.
			if (AppContext2.getAudioController().isCallActive()) {
				setImageResource(R.drawable.voip_mode_speaker_dis);
			} else if (((VoipCallController) AppContext2.getAudioController()).isMuted) {
				this.setImageResource(R.drawable.voip_mode_speaker_off);
			} else {
				final int audioPath = AppContext2.getAudioController().getAudioPath();
				ViewHelpers.logDebugBuilderThree(new StringBuilder(), logTag, " refreshAudioPath() : ", audioPath);

				switch (audioPath) {
					case 0:
						if (!AppContext2.getAudioController().isCallActive()) {
							setImageResource(R.drawable.voip_mode_speaker_on);
						} else {
							setImageResource(R.drawable.voip_mode_speaker_dis);
						}
						break;
					case 2:
						setImageResource(R.drawable.voip_mode_earphone_on);
						break;
					case 3:
						setImageResource(R.drawable.voip_mode_bluetooth_on);
						break;
				}
			}
		}
	}

	public void onAudioPathChanged(int audioPath) {
	}

	/**
	 * Events 3002, 2022, 2043 and 80035 redraw from controller state. 80033 is the delayed
	 * re-enable posted by onAudioPathSelected and onClick.
	 */
	@Override
	public void handleUiEvent(int what, Message msg)
	{
		ViewHelpers.logDebugBuilderThree(new StringBuilder(), logTag, " handleUiEvent :: ", what);
		switch (what)
		{
			case 3002:
			case 2022:
			case 2043:
			case 80035:
				refreshAudioPath2();
				break;
			case 80033:
				// delayed re-enable after a path or mute change
				setAlpha(1f);
				setEnabled(true);
				break;
		}
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Paired with the unregister in onDetachedFromWindow. The filter lists the same five codes
		// that handleUiEvent switches on.
		UiEventBus.register(this, this.uiEventFilter);
	}

	@Override
	public void onClick(View view)
	{
		// A click during an active call only shows a toast; neither mute nor route changes.
		if(AppContext2.getAudioController().isCallActive())
		{
			Toast.makeText(context, R.string.st_you_cannot_turn_on_the_speaker_while_connecting_a_call, Toast.LENGTH_SHORT).show();
			return;
		}

		// The route menu is offered only when isApi30OrAbove is false and a Bluetooth headset is
		// connected. Every other click flips the controller's mute flag.
		if(!((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove() && DeviceUtil.isBluetoothHeadsetConnected())
		{
			this.showAudioPathMenu();
		}
		else
		{
			// Passes the negation of the current flag, so successive clicks alternate mute on and
			// off.
			boolean isNewMute = !((VoipCallController) AppContext2.getAudioController()).isMuted;
			AppContext2.getAudioController().setMuteOn(isNewMute, true);

			setEnabled(false);
			setAlpha(0.5f);
			UiEventBus.uiHandler.sendEmptyMessageDelayed(80033, 500);
		}
	}

	@Override
	public void onDetachedFromWindow()
	{
		UiEventBus.unregister(this);
		super.onDetachedFromWindow();
	}

	/**
	 * Builds and shows the route list anchored to this button. It returns early when
	 * isApi30OrAbove is true, when there is no context, or when the owning Activity is finishing.
	 * A popup left over from an earlier call is dismissed first. The context is cast to Activity
	 * here to get its layout inflater.
	 */
	private void showAudioPathMenu() {
		if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
			ViewHelpers.logInfoBuilderTwo(new StringBuilder(), logTag, " showAudioPathMenu() - use self managed service!");
			return;
		}

		if (this.context == null)
		{
			return;
		}

		if (this.context instanceof Activity && ((Activity) this.context).isFinishing())
		{
			return;
		}

		if (this.popupWindow != null)
		{
			this.popupWindow.dismiss();
			this.popupWindow = null;
		}

		this.popupWindow = new ListPopupWindow(this.context, null, 0, R.style.AppMainTheme_Widget_PopupMenu_Overlap);
		AudioPathAdapter adapter = new AudioPathAdapter(this.context, ((Activity) this.context).getLayoutInflater(), this);
		// The adapter takes its rows from the audio_path_entries string array and also gets a
		// reference to this popup.
		adapter.items = adapter.context.getResources().getStringArray(R.array.audio_path_entries);
		adapter.popupWindow = this.popupWindow;
		this.popupWindow.setAdapter(adapter);
		this.popupWindow.setModal(true);
		this.popupWindow.setAnchorView(this);
		this.popupWindow.setDropDownGravity(1);
		// Offsets and height are given in dp and converted to pixels. The list is shifted 61 dp
		// left and 147 dp up from its default place below the anchor, with a fixed height of 145
		// dp.
		this.popupWindow.setHorizontalOffset(-GraphicUtil.dpToPx(61));
		this.popupWindow.setVerticalOffset(-GraphicUtil.dpToPx(147));
		this.popupWindow.setHeight(GraphicUtil.dpToPx(145));
		this.popupWindow.setInputMethodMode(2);

		// set width
		int spec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int spec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int lastItemViewType = 0;
		View itemView = null;
		int itemCount = adapter.getCount();
		FrameLayout tempParent = new FrameLayout(this.context);
		int calculatedWidth = 0;

		// Sizes the popup to its widest row. Each row is measured unconstrained, and the previous
		// row view is reused as convertView only while the view type stays the same. For rows 120,
		// 180 and 150 px wide, calculatedWidth ends at 180.
		for (int i = 0; i < itemCount; ++i)
		{
			int itemViewType = adapter.getItemViewType(i);

			if (itemViewType != lastItemViewType)
			{
				lastItemViewType = itemViewType;
				itemView = null;
			}

			itemView = adapter.getView(i, itemView, tempParent);
			itemView.measure(spec1, spec2);

			int width = itemView.getMeasuredWidth();

			if (width > calculatedWidth)
			{
				calculatedWidth = width;
			}
		}

		this.popupWindow.setContentWidth(calculatedWidth);
		// The dismiss listener receives both this button and the adapter.
		this.popupWindow.setOnDismissListener(new AudioPathItemClickListener(this, adapter));
		this.popupWindow.setAnimationStyle(0);
		this.popupWindow.show();
	}
}
