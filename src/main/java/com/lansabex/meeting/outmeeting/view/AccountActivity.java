/*
 * Entry screen that decides which login or meeting path to open when the app starts or is handed a
 * new launch intent. onCreate reads the meeting target, office parameters and routing flags from
 * the intent into fields. It then shows either the permissions notice or runs
 * checkRequiredPermission2, which checks permissions and the network before calling
 * presenter.start(). checkLaunchState, handleLoginResult and routeToLogin choose among office
 * sign-in, the lock screen, a stored sign-in fetch, SSO login, member login and non-member login.
 * onNewIntent and UI event 10018 refill the same fields later. SSO agent callbacks post to handler
 * and, while the screen is not resumed, park their results for onResume.
 */
package com.lansabex.meeting.outmeeting.view;

import androidx.appcompat.app.AlertDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.google.android.gms.common.api.BooleanResultAutoAnnotation;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.android.gms.common.api.internal.zamCircularRevealHelper$Strategy;
import com.google.firebase.components.AbstractComponentContainerWriteHandler;
import com.google.firebase.installations.interop.R$layoutkz;
import com.google.gson.ExclusionStrategyConferenceModificationFragment$j;
import com.google.gson.internal.bind.TypeAdapters$5PlaybackStateCompat$CustomAction$a;
import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.vo.IOfficeParmDTO;
import com.lansabex.meeting.web.ui.conference.ConferenceStrings;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import rx.schedulers.Schedulers;

import unnamed.AccountPresenter;
import unnamed.AccountSubscriber;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.AppInitializer;
import unnamed.BackHandler;
import unnamed.BaseDialogFragment;
import unnamed.BitmapCacheManager;
import unnamed.ChannelManager;
import unnamed.CheckConfirmListener;
import unnamed.ConferenceModel;
import unnamed.DelayedHandler;
import unnamed.DeviceInfo;
import unnamed.DismissListener;
import unnamed.InflaterServiceName;
import unnamed.IntentKeys;
import unnamed.KeyBackDismissListener;
import unnamed.KeyEventFragment;
import unnamed.Logger3;
import unnamed.ViewHelpers;
import unnamed.Logger;
import unnamed.NoNetworkCancelListener;
import unnamed.OfficeLoginSubscriber;
import unnamed.OkListener;
import unnamed.PermissionUtil;
import unnamed.RetryListener;
import unnamed.SignInHolder;
import unnamed.SsoAgentAdaptor;
import unnamed.UiEventBus;
import unnamed.VoipCallController;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import unnamed.AppContext2;

/**
 * Registers with UiEventBus in onCreate for the events in permissionChecker, which arrive in
 * handleUiEvent, and unregisters in onDestroy.
 */
public class AccountActivity extends BaseCompatActivity implements UiEventBus.UiEventListener
{
	public static final String TAG = "[AccountActivity] ";
	/**
	 * Hidden in onCreate behind the progress layout; hideProgress swaps the two, so every fragment
	 * shown through showFragment or showNonMemberLogin becomes visible.
	 */
	public FrameLayout fragmentContainer;
	public RelativeLayout progressLayout;
	public ImageView progressImage;
	/**
	 * Written only by the checkbox in createCheckDialog.
	 */
	public boolean rememberChoice;
	/**
	 * When non-null it takes over onBackPressed completely, so the back-stack and double-press
	 * logic below is skipped.
	 */
	public BackHandler backHandler;
	/**
	 * roomNo and repetitionType are set to "" in onCreate; when both are empty there is no meeting
	 * target, and the routing methods fall back to the normal login screens.
	 */
	public String roomNo;
	public String repetitionType;
	/**
	 * Read from the intent together with officeCode, only when the office code extra is present;
	 * when non-null, checkLaunchState signs in with its mAppId and mSignature, and openTabMain
	 * forwards both values.
	 */
	public IOfficeParmDTO officeParam;
	public int officeCode;
	/**
	 * Built in onCreate and given to the SSO agent before each requestToken, so token and password
	 * results reach this screen; onDestroy detaches it by nulling the agent's callback.
	 */
	public SsoAgentAdaptor.SsoAgentCallback connectCallback;
	/**
	 * Created as the last step of onCreate, after connectCallback; the callback reads it only when
	 * the agent calls back, so the order is safe for those calls.
	 */
	public Handler handler;
	/**
	 * ssoUserId, pendingSsoKey and pendingSsoSecret hold SSO results that arrived while the screen
	 * was not resumed; onResume passes them to SSOLoginFragment.newInstance and then sets all
	 * three to null.
	 */
	public String ssoUserId;
	public String pendingSsoKey;
	public String pendingSsoSecret;
	public final AccountPresenter presenter = new AccountPresenter(this);
	/**
	 * Zero means the next back press at the root only shows a toast; any positive value makes the
	 * next one finish the screen.
	 */
	public int backPressCount = 0;
	public String userId = "";
	/** An ID typed on a login screen, kept to pre-fill the next login screen shown. */
	public String tempUserId;
	/**
	 * Defaults to true and is passed as the show-password argument of the non-member login.
	 */
	public boolean guestPasswordYn;
	/**
	 * If forceLogin or joinMeeting is true, a meeting target leads to routeToLogin instead of the
	 * non-member login.
	 */
	public boolean forceLogin;
	public boolean joinMeeting;
	/**
	 * Forwarded under the same extra key to TabMainActivity or LockScreenActivity.
	 */
	public boolean autoJoin;
	public String statusText;
	/**
	 * Consumed in onResume, where it is cleared before checkRequiredPermission2 runs again, so
	 * each set causes one recheck.
	 */
	public boolean needsRecheck;
	public boolean ssoLoginPending;
	public int pendingCount;
	/**
	 * The event list passed to UiEventBus.register in onCreate; handleUiEvent ignores any other
	 * code.
	 */
	public final UiEventBus.ActionList permissionChecker;

	public AccountActivity()
	{
		this.guestPasswordYn = true;
		this.forceLogin = false;
		this.joinMeeting = false;
		this.autoJoin = false;
		this.statusText = "";
		this.needsRecheck = false;
		this.ssoLoginPending = false;
		this.pendingCount = 0;
		// UI events this screen listens to: 20029 closes it, 10018 delivers login data, 50028 (a
		// session ended elsewhere) starts the login over
		List<Integer> events = Arrays.asList(20029, 10018, 50028);
		this.permissionChecker = new UiEventBus.ActionList(events);
	}

	/**
	 * Forwards to the instance showFragment; the SSO agent callbacks call through it.
	 */
	public static void showFragment(AccountActivity activity, Fragment fragment)
	{
		activity.showFragment(fragment);
	}

	@Override
	public void onLanguageChanged2()
	{
		Logger.d(ExclusionStrategyConferenceModificationFragment$j.dTypeFromId());
	}

	@Override
	public void onOrientationChanged2(final int value)
	{
		Logger.d(ExclusionStrategyConferenceModificationFragment$j.eGetIconTintList());
	}

	/**
	 * Runs the startup checks in order: permissions, then a network connection, then Wi-Fi or the
	 * always-use-network preference. Only when all pass does it initialise the app and either show
	 * the downloading message or start the presenter. Each failed check shows a dialog and ends
	 * the method. Any exception is logged and turned into UI event 90001.
	 */
	public void checkRequiredPermission2()
	{
		Logger.d(ExclusionStrategyConferenceModificationFragment$j.fNewArray());
		// request code 11 is answered in onRequestPermissionsResult
		if (!PermissionUtil.requestMissingPermissions(PermissionUtil.REQUIRED_PERMISSIONS, this, 11))
		{
			return;
		}
		// The returned service is cast to ConnectivityManager, so any other service name throws
		// inside the try and ends in event 90001.
		String serviceName = InflaterServiceName.get();
		try
		{
			final ConnectivityManager connectivityManager = (ConnectivityManager) this.getApplicationContext().getSystemService(serviceName);
			if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting())
			{
				final NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.getApplicationContext().getSystemService(serviceName)).getActiveNetworkInfo();
				// Only a CONNECTED Wi-Fi network counts. For example, a connected mobile-data
				// network gives onWifi false, so the remember-choice dialog appears unless
				// isNetworkAlways() is true.
				boolean onWifi = activeNetworkInfo != null && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
				if (!onWifi && !AppPreferences.getInstance().isNetworkAlways())
				{
					createCheckDialog(this, new CheckConfirmListener(this)).show();
					return;
				}
				AppInitializer.init();
				// When this intent extra is true, only the progress text changes to the
				// downloading message and presenter.start() is not called.
				if (this.getIntent().getBooleanExtra(ExclusionStrategyConferenceModificationFragment$j.onClick_constructMethod(), false))
				{
					this.updateMessageView();
				} else
				{
					this.presenter.start();
				}
				return;
			}
			// Reached when there is no active network or it is neither connected nor connecting.
			final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setMessage(R.string.st_you_are_not_connected_to_the_network);
			dialogBuilder.setPositiveButton(R.string.st_confirm, new OkListener(this));
			dialogBuilder.setOnCancelListener(new NoNetworkCancelListener(this));
			final Dialog dialog = dialogBuilder.create();
			// Touching outside cannot dismiss this dialog; the back key goes to
			// KeyBackDismissListener and cancelling goes to NoNetworkCancelListener.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnKeyListener(new KeyBackDismissListener(this));
			dialog.show();
		} catch (Exception ex)
		{
			Logger.exception(ex);
			UiEventBus.sendEvent(90001);
		}
	}

	/**
	 * Builds, but does not show, the cellular-network confirmation with a remember-choice
	 * checkbox. Confirm runs the given listener; Cancel, the back key or any other cancel finishes
	 * the activity.
	 */
	@SuppressLint("InflateParams")
	public Dialog createCheckDialog(final Context context, final DialogInterface.OnClickListener onClickListener)
	{
		// The context must be an Activity or this cast throws.
		LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
		final View inflate = layoutInflater.inflate(R.layout.dialog_remember_choice, null);
		CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.cb_remember_choice);
		// The box is unchecked before the listener is attached, so this call does not reset
		// rememberChoice; the field changes only when the user toggles the box.
		checkBox.setChecked(false);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked)
			{
				AccountActivity.this.rememberChoice = isChecked;
			}
		});

		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setView(inflate);
		dialogBuilder.setPositiveButton(R.string.st_confirm, onClickListener);
		dialogBuilder.setNegativeButton(R.string.st_cancel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(final DialogInterface dialogInterface, final int which)
			{
				AccountActivity.this.finish();
			}
		});
		dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(final DialogInterface dialogInterface)
			{
				AccountActivity.this.finish();
			}
		});
		final Dialog dialog = dialogBuilder.create();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * Opens TabMainActivity and always finishes this screen. If there is a meeting target, roomNo
	 * and repetitionType are forwarded. With no target and officeParam set, only the office values
	 * are forwarded, without autoJoin. Otherwise only autoJoin is forwarded, and only when it is
	 * true.
	 */
	public void openTabMain()
	{
		final Intent intent = new Intent(this, TabMainActivity.class);
		if (TextUtils.isEmpty(this.roomNo) && TextUtils.isEmpty(this.repetitionType))
		{
			if (this.officeParam != null)
			{
				intent.putExtra(IntentKeys.officeCode(), this.officeCode);
				intent.putExtra(IntentKeys.officeParam(), this.officeParam);
				Logger.d(ExclusionStrategyConferenceModificationFragment$j.aParseDelimitedFromB() + this.officeCode + ExclusionStrategyConferenceModificationFragment$j.bGetErrorCode() + this.officeParam);
				this.startActivity(intent);
				this.finish();
				return;
			}
			if (this.autoJoin)
			{
				intent.putExtra(zamCircularRevealHelper$Strategy.onCompletedG(), this.autoJoin);
			}
			this.startActivity(intent);
			this.finish();
			return;
		}
		intent.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), this.roomNo);
		intent.putExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible(), this.repetitionType);
		// the same under the names TabMainActivity reads
		intent.putExtra("ROOM_NO", this.roomNo);
		intent.putExtra("REPETITION_TYPE", this.repetitionType);
		ViewHelpers.logConcat(new StringBuilder().append(ExclusionStrategyConferenceModificationFragment$j.cResolver()).append(this.roomNo).append(TypeAdapters$5PlaybackStateCompat$CustomAction$a.getMetadataClone()), this.repetitionType);
		this.startActivity(intent);
		this.finish();
	}

	/**
	 * Clears the stored sign-in info and, if a session is live, stops local audio and video,
	 * releases the voice controller, asks to leave the meeting and clears the bitmap cache. It
	 * then routes: with no meeting target, or with forceLogin or joinMeeting set, it calls
	 * routeToLogin; otherwise it opens the non-member login.
	 */
	public final void handleLoginResult()
	{
		((SignInHolder) AppContext2.signInHolder).updateSignInInfo(null);

		final boolean sessionActive = AppContext2.isReady();
		if (sessionActive)
		{
			Logger.i(ExclusionStrategyConferenceModificationFragment$j.dClone());
			((VoipCallController) AppContext2.getAudioController()).stopLocalAudio();
			((VoipCallController) AppContext2.getAudioController()).stopLocalVideo2(0);
			ChannelManager.SingletonHolder.INSTANCE.voiceController.release();
			// A negative result is only logged; the cache is still cleared and routing continues.
			if (AppContext2.getConferenceManager().requestLeaveMeeting(false) < 0)
			{
				Logger.e(ExclusionStrategyConferenceModificationFragment$j.eK());
			}
			BitmapCacheManager.getInstance().clear();
		}
		if (TextUtils.isEmpty(this.roomNo) && TextUtils.isEmpty(this.repetitionType))
		{
			this.routeToLogin();
			return;
		}

		if (this.forceLogin || this.joinMeeting)
		{
			this.routeToLogin();
			return;
		}
		// isDefaultSso is true only when repetitionType equals the constant from
		// getNestedTypeValueOf(), and it is passed as the isVmr argument; an empty repetitionType
		// gives false.
		boolean isDefaultSso = false;
		if (!TextUtils.isEmpty(this.repetitionType))
		{
			isDefaultSso = zalCreateConfResponse.getNestedTypeValueOf().equals(this.repetitionType);
		}
		this.showNonMemberLogin(this.userId, this.roomNo, this.guestPasswordYn, isDefaultSso);
	}

	/**
	 * Clearing the animation stops the spinner started in onCreate or onNewIntent before the
	 * layout is hidden.
	 */
	public void hideProgress()
	{
		this.progressImage.setAnimation(null);
		this.progressLayout.setVisibility(View.GONE);
		this.fragmentContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Chooses the launch path. With no WyzToken it goes to handleLoginResult. With officeParam set
	 * it signs in with the office values. With a RockFestivalToken equal to one of two lock types,
	 * it either opens the lock screen or fetches the stored sign-in. Any other state shows the
	 * damaged-app toast and finishes.
	 */
	public void checkLaunchState()
	{
		if (TextUtils.isEmpty(AppPreferences.getInstance().getWyzToken()))
		{
			this.handleLoginResult();
			return;
		}

		final IOfficeParmDTO dto = this.officeParam;
		if (dto != null)
		{
			final AccountPresenter accountPresenter = this.presenter;
			final int mAppId = dto.mAppId;
			final String mSignature = dto.mSignature;
			final CompositeSubscription subscriptions = accountPresenter.subscriptions;
			// The LinkedHashMap keeps the two fields in insertion order for the request body.
			HashMap<String, Object> map = new LinkedHashMap<>();
			map.put(ExclusionStrategyConferenceModificationFragment$j.fWrite(), mAppId);
			map.put(ExclusionStrategyConferenceModificationFragment$j.gIsCropSupported(), mSignature);
			// The request runs on the io scheduler and delivers to OfficeLoginSubscriber on the
			// main thread; adding it to the presenter's subscriptions lets onDestroy cancel it.
			subscriptions.add(ApiClient.getApiService().signIn(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OfficeLoginSubscriber(accountPresenter)));
			return;
		}

		final String lockType = AppPreferences.getInstance().getRockFestivalToken();
		if (AppPreferences.getInstance().hasRockFestivalToken() && !TextUtils.isEmpty(lockType))
		{
			final String screenLock = ExclusionStrategyConferenceModificationFragment$j.hMergeFrom();
			if (lockType.equals(screenLock) || lockType.equals(ExclusionStrategyConferenceModificationFragment$j.iGetExtensionOrBuilder()))
			{
				// Uses elapsedRealtime, the milliseconds since boot. For example, last use at
				// 1,000,000 and now 2,900,000 gives elapsedTime 1,900,000, which is at least
				// 1,800,000, so the lock screen opens.
				final long lastUsedTime = AppPreferences.getInstance().getLastUsedTime();
				final long elapsedRealtime = SystemClock.elapsedRealtime();
				final long elapsedTime = elapsedRealtime - lastUsedTime;
				StringBuilder builder = new StringBuilder();
				builder.append(ExclusionStrategyConferenceModificationFragment$j.setWindowCallbackZac());
				builder.append(lastUsedTime);
				builder.append(ExclusionStrategyConferenceModificationFragment$j.setWindowTitleInit());
				builder.append(elapsedRealtime);
				builder.append(ExclusionStrategyConferenceModificationFragment$j.aWriteStringField());
				builder.append(elapsedTime);
				Logger.i(builder.toString());

				// the lock screen is shown again after 30 minutes in background
				if (lockType.equals(screenLock) && (lastUsedTime == 0L || elapsedTime <= 0L || elapsedTime >= 1800000))
				{
					final Intent intent = new Intent(this, LockScreenActivity.class);
					intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.createContextualScrollToPosition(), true);
					intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.deserializeAccess$300(), true);

					if (!TextUtils.isEmpty(this.roomNo) || !TextUtils.isEmpty(this.repetitionType))
					{
						intent.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), this.roomNo);
						intent.putExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible(), this.repetitionType);
						ViewHelpers.logConcat(new StringBuilder().append(ExclusionStrategyConferenceModificationFragment$j.deserializeWithTypeSetName()).append(this.roomNo).append(TypeAdapters$5PlaybackStateCompat$CustomAction$a.getMetadataClone()), this.repetitionType);
					}

					if (this.autoJoin)
					{
						intent.putExtra(zamCircularRevealHelper$Strategy.onCompletedG(), this.autoJoin);
					}
					// Set before starting the lock screen and finishing this screen.
					this.lockScreenShown = true;
					this.startActivity(intent);
					this.finish();
					return;
				}
				// Reached by the second lock type, or by the screen-lock type within 30 minutes;
				// the stored sign-in is fetched and handled by AccountSubscriber.
				final AccountPresenter accountPresenter = this.presenter;
				accountPresenter.subscriptions.add(((SignInHolder) AppContext2.signInHolder).fetchSignInInfo().subscribe(new AccountSubscriber(accountPresenter)));
				return;
			}
		}
		// Reached when the RockFestivalToken is missing, empty or of an unknown type.
		this.showToast(R.string.st_damaged_apps_cannot_run);
		this.finish();
	}

	/**
	 * Logs out of the conference model first, so routeToLogin starts from a signed-out state.
	 */
	public void restartLogin()
	{
		((ConferenceModel) AppContext2.conferenceModel).logout2();
		this.routeToLogin();
	}

	/**
	 * The negative button is added only when negativeListener is non-null, so negativeTextId is
	 * ignored otherwise. When cancelable is false, the back key cannot close the dialog.
	 */
	public void showAlertDialog(final int messageId, final int positiveTextId, final DialogInterface.OnClickListener positiveListener, final int negativeTextId, final DialogInterface.OnClickListener negativeListener, final boolean cancelable)
	{
		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setMessage(messageId);

		dialogBuilder.setPositiveButton(positiveTextId, positiveListener);

		if (negativeListener != null)
		{
			dialogBuilder.setNegativeButton(negativeTextId, negativeListener);
		}

		if (cancelable)
		{
			dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				@Override
				public void onCancel(final DialogInterface dialogInterface)
				{
					dialogInterface.cancel();
				}
			});
		}
		else
		{
			dialogBuilder.setCancelable(false);
		}
		dialogBuilder.show();
	}

	/**
	 * Each call pushes a back-stack entry, and onBackPressed pops only while more than one entry
	 * exists, so the first fragment shown stays at the root.
	 */
	public final void showFragment(final Fragment fragment)
	{
		hideProgress();
		final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(this.fragmentContainer.getId(), fragment, null);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * Picks the login screen from the SSO agent state. Without the agent it shows the plain login.
	 * When the agent is not connected it connects first and decides in onAgentConnected. When the
	 * agent is connected but has no account it shows the plain login and requests a token. When an
	 * account exists it shows the SSO login.
	 */
	public void routeToLogin()
	{
		final SsoAgentAdaptor ssoAgent = SsoAgentAdaptor.InstanceHolder.INSTANCE;
		if (!ssoAgent.isSsoAgentInstalled(AppContext2.context))
		{
			showFragment(new LoginFragment(false));
		} else if (!ssoAgent.isAgentConnected())
		{
			// A false return means no connection attempt was made, so the plain login is shown at
			// once and this callback is never used.
			if (!ssoAgent.connectAgent(AppContext2.context, new SsoAgentAdaptor.SsoAgentCallback()
			{
				@Override
				public void onAgentDisconnected()
				{
					Logger.d(R$layoutkz.iClone());
					AccountActivity.showFragment(AccountActivity.this, new LoginFragment(false));
				}

				@Override
				public void onAgentConnected(final boolean value)
				{
					final SsoAgentAdaptor ssoAgent = SsoAgentAdaptor.InstanceHolder.INSTANCE;
					Logger.d(R$layoutkz.jAddNestedType() + value + BooleanResultAutoAnnotation.ML() + !TextUtils.isEmpty(ssoAgent.getSsoAccount()));
					if (TextUtils.isEmpty(ssoAgent.getSsoAccount()))
					{
						AccountActivity.showFragment(AccountActivity.this, new LoginFragment(false));
						// Swapping in connectCallback before requestToken makes the token reply
						// arrive in connectCallback.onCredentialUpdated rather than in this
						// one-off callback.
						ssoAgent.callback = AccountActivity.this.connectCallback;
						ssoAgent.requestToken();
					} else
					{
						AccountActivity.showFragment(AccountActivity.this, new SSOLoginFragment());
					}
				}

				@Override
				public void onCredentialUpdated(final String ssoKey, final String ssoSecret)
				{
					Logger.d(R$layoutkz.bToString());
				}

				@Override
				public void onLockStateChanged(final boolean locked)
				{
				}

				@Override
				public void onPasswordChanged(final String ssoId)
				{
					Logger.d(R$layoutkz.cAMergeFrom());
				}
			}))
			{
				Logger.e(ExclusionStrategyConferenceModificationFragment$j.getContentDeserializerA());
				showFragment(new LoginFragment(false));
			}
		} else if (TextUtils.isEmpty(ssoAgent.getSsoAccount()))
		{
			showFragment(new LoginFragment(false));
			ssoAgent.callback = this.connectCallback;
			ssoAgent.requestToken();
		} else
		{
			showFragment(new SSOLoginFragment());
		}
	}

	/**
	 * Unlike showFragment, this transaction is not added to the back stack and uses a tag.
	 */
	public void showNonMemberLogin(final String userId, final String roomNo, final boolean showPassword, final boolean isVmr)
	{
		this.hideProgress();
		final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		final Fragment loginFragment = new NonMemberLoginFragment();
		final Bundle arguments = new Bundle();
		// the keys NonMemberLoginFragment reads its arguments under
		arguments.putString(NonMemberLoginFragment.USER_ID, userId);
		arguments.putString(NonMemberLoginFragment.ROOM_NO, roomNo);
		arguments.putBoolean(NonMemberLoginFragment.IS_SHOW_PASSWORD, showPassword);
		arguments.putBoolean(NonMemberLoginFragment.IS_VMR, isVmr);
		loginFragment.setArguments(arguments);
		transaction.replace(this.fragmentContainer.getId(), loginFragment, ExclusionStrategyConferenceModificationFragment$j.bOnAnimationEnd());
		transaction.commit();
	}

	public void showToast(int messageId)
	{
		Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Null-checked because the text view may not be in the current layout; only the text changes.
	 */
	public void updateMessageView()
	{
		final TextView textView = (TextView) this.findViewById(R.id.progress_message_text);
		if (textView != null)
		{
			textView.setText(R.string.st_downloading);
		}
	}

	/**
	 * Event 20029 finishes the screen and 50028 logs out and restarts login. Event 10018 carries
	 * an Intent whose extras overwrite the same fields onCreate reads, except the office values; a
	 * null Intent is only logged.
	 */
	@Override
	public void handleUiEvent(final int what, final Message message)
	{
		String text = ViewHelpers.concat(ExclusionStrategyConferenceModificationFragment$j.aOnSetConnectState(), what);
		ViewHelpers.log(ExclusionStrategyConferenceModificationFragment$j.bAddMetadata(), text);
		if (what == 20029)
		{
			finish();
			return;
		}
		if (what == 50028)
		{
			restartLogin();
			return;
		}
		if (what != 10018)
		{
			return;
		}
		Intent intent = (Intent) message.obj;
		if (intent == null)
		{
			Logger.i(ExclusionStrategyConferenceModificationFragment$j.onCompletedNewWith());
			return;
		}
		if (intent.hasExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible()))
		{
			this.repetitionType = intent.getStringExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible());
		}
		if (intent.hasExtra(zalCreateConfResponse.getNestedTypeOrBuilderM()))
		{
			this.roomNo = intent.getStringExtra(zalCreateConfResponse.getNestedTypeOrBuilderM());
		}
		if (intent.hasExtra(ExclusionStrategyConferenceModificationFragment$j.aSetUserId()))
		{
			this.userId = intent.getStringExtra(ExclusionStrategyConferenceModificationFragment$j.aSetUserId());
		}
		if (intent.hasExtra(ExclusionStrategyConferenceModificationFragment$j.bSetErrorCode()))
		{
			this.guestPasswordYn = intent.getBooleanExtra(ExclusionStrategyConferenceModificationFragment$j.bSetErrorCode(), true);
		}
		if (intent.hasExtra(ExclusionStrategyConferenceModificationFragment$j.onCompletedGetId()))
		{
			this.forceLogin = intent.getBooleanExtra(ExclusionStrategyConferenceModificationFragment$j.onCompletedGetId(), false);
		}
		if (intent.hasExtra(zalCreateConfResponse.getNestedTypeCountV()))
		{
			this.joinMeeting = intent.getBooleanExtra(zalCreateConfResponse.getNestedTypeCountV(), false);
		}
		if (intent.hasExtra(zamCircularRevealHelper$Strategy.onCompletedG()))
		{
			this.autoJoin = intent.getBooleanExtra(zamCircularRevealHelper$Strategy.onCompletedG(), false);
		}
		// With a WyzToken present, the new values are only stored and no screen changes.
		if (!TextUtils.isEmpty(AppPreferences.getInstance().getWyzToken()))
		{
			return;
		}

		// routeToLogin is called directly when either flag is set, so the session teardown in
		// handleLoginResult runs only when both are false.
		if (!forceLogin && !joinMeeting)
		{
			handleLoginResult();
		} else
		{
			routeToLogin();
		}
	}

	/**
	 * Only request code 3 is handled, and it finishes the screen whatever the result code.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3)
		{
			try
			{
				Logger.d(ExclusionStrategyConferenceModificationFragment$j.getTransformationReadMessage());
				this.finish();
			} catch (Exception ex)
			{
				Logger.exception(ex);
				UiEventBus.sendEvent(90001);
			}
		}
	}

	/**
	 * Order of checks: a custom backHandler, then popping the back stack when it has more than one
	 * entry, then the two-press exit. The first root press shows a toast and raises
	 * backPressCount. The next press while it is above zero detaches connectCallback from the
	 * agent and finishes.
	 */
	@Override
	public void onBackPressed()
	{
		try
		{
			if (backHandler != null)
			{
				backHandler.handleBack();
			} else
			{
				final FragmentManager fragmentManager = getSupportFragmentManager();
				if (fragmentManager.getBackStackEntryCount() > 1)
				{
					fragmentManager.popBackStack();
				} else if (this.backPressCount > 0)
				{
					SsoAgentAdaptor.InstanceHolder.INSTANCE.clearCallback(this.connectCallback);
					this.finish();
				} else
				{
					Toast.makeText(this, R.string.st_press_back_button_once_more_to_close_the_app, Toast.LENGTH_LONG).show();
					this.backPressCount += 1;
					// Posts an empty message to DelayedHandler after 3000 ms.
					Handler handler = new DelayedHandler(this);
					handler.sendEmptyMessageDelayed(0, 3000);
				}
			}
		} catch (Exception ex)
		{
			Logger.exception(ex);
			UiEventBus.sendEvent(90001);
		}
	}

	@Override
	public void onCreate(final Bundle bundle)
	{
		super.onCreate(bundle);
		final String userNameKey = zalCreateConfResponse.getNestedTypeOrBuilderM();
		final String officeCodeKey = IntentKeys.officeCode();
		// A brought-to-front launch carrying neither an office code nor a room number is treated
		// as a duplicate and finishes before registering on the event bus.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0
				&& !getIntent().hasExtra(officeCodeKey) && !getIntent().hasExtra(userNameKey))
		{
			Logger.notice(ConferenceStrings.duplicateLaunchMessage());
			finish();
			return;
		}
		UiEventBus.register(this, permissionChecker);
		Logger.i(ConferenceStrings.appVersionLabel() + WebConferencePro.getVersionName());
		Logger.i(ConferenceStrings.buildNumberLabel() + AppConfig.appBuildCode);
		Logger.i(ExclusionStrategyConferenceModificationFragment$j.bAddMetadata() + Build.MODEL + DeviceInfo.releaseLabel() + Build.VERSION.RELEASE);
		Logger.i(ConferenceStrings.densityDpiLabel() + getResources().getDisplayMetrics().densityDpi + ConferenceStrings.densityLabel() + getResources().getDisplayMetrics().density);
		setContentView(R.layout.activity_account);
		this.progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
		final ImageView progressImage = this.progressImage = (ImageView) findViewById(R.id.progress_image);
		progressImage.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.anim_rotate_progress_bar));
		this.fragmentContainer = (FrameLayout) findViewById(R.id.account_fragment_container);
		final TextView textView = (TextView) findViewById(R.id.progress_copyright_text);
		final Object[] array = new Object[1];
		array[0] = Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR);
		textView.setText(getString(R.string.st_copyright_p1sd, array));
		this.fragmentContainer.setVisibility(View.GONE);
		this.roomNo = "";
		this.repetitionType = "";
		if (getIntent() != null)
		{
			final int historyFlag = Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
			// Extras of a launch replayed from recents are ignored, so the fields keep the
			// defaults set just above.
			final boolean launchedFromHistory = (getIntent().getFlags() & historyFlag) == historyFlag;
			Logger.i(ConferenceStrings.launchedFromHistoryLabel() + launchedFromHistory);
			if (!launchedFromHistory)
			{
				if (getIntent().hasExtra(userNameKey))
				{
					this.roomNo = getIntent().getStringExtra(userNameKey);
				}
				if (getIntent().hasExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible()))
				{
					this.repetitionType = getIntent().getStringExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible());
				}
				if (getIntent().hasExtra(officeCodeKey))
				{
					this.officeCode = getIntent().getIntExtra(officeCodeKey, 0);
					this.officeParam = (IOfficeParmDTO) getIntent().getSerializableExtra(IntentKeys.officeParam());
				}
				if (getIntent().hasExtra(ExclusionStrategyConferenceModificationFragment$j.aSetUserId()))
				{
					this.userId = getIntent().getStringExtra(ExclusionStrategyConferenceModificationFragment$j.aSetUserId());
				}
				if (getIntent().hasExtra(ExclusionStrategyConferenceModificationFragment$j.bSetErrorCode()))
				{
					this.guestPasswordYn = getIntent().getBooleanExtra(ExclusionStrategyConferenceModificationFragment$j.bSetErrorCode(), true);
				}
				if (getIntent().hasExtra(ExclusionStrategyConferenceModificationFragment$j.onCompletedGetId()))
				{
					this.forceLogin = getIntent().getBooleanExtra(ExclusionStrategyConferenceModificationFragment$j.onCompletedGetId(), false);
				}
				if (getIntent().hasExtra(zalCreateConfResponse.getNestedTypeCountV()))
				{
					this.joinMeeting = getIntent().getBooleanExtra(zalCreateConfResponse.getNestedTypeCountV(), false);
				}
				if (getIntent().hasExtra(zamCircularRevealHelper$Strategy.onCompletedG()))
				{
					this.autoJoin = getIntent().getBooleanExtra(zamCircularRevealHelper$Strategy.onCompletedG(), false);
				}
			}
		}
		// Until the permissions notice has been acknowledged, the notice is shown instead of the
		// permission and network checks. It cannot be cancelled, so it must be dismissed
		// explicitly.
		// the flag PermissionsNoticeFragment stores when its notice is confirmed
		if (!AppPreferences.getInstance().prefs.getBoolean("HAS_SHOWN_PERMISSIONS_NOTICE", false))
		{
			// The notice is not cancelable, so it can only be confirmed; checkRequiredPermission2
			// is not called here in that case.
			final BaseDialogFragment baseDialogFragment = new PermissionsNoticeFragment();
			baseDialogFragment.setCancelable(false);
			baseDialogFragment.show(getSupportFragmentManager(), ConferenceStrings.permissionsNoticeTag());
		} else
		{
			this.checkRequiredPermission2();
		}
		// Callback handed to the SSO agent before requestToken. Its credential and password
		// results are posted to the main handler and either open SSOLoginFragment or wait for
		// onResume.
		this.connectCallback = new SsoAgentAdaptor.SsoAgentCallback()
		{
			@Override
			public void onAgentDisconnected()
			{
				Logger.d(R$layoutkz.iClone());
			}

			@Override
			public void onAgentConnected(final boolean value)
			{
				Logger.d(R$layoutkz.zzaB());
			}

			@Override
			public void onCredentialUpdated(final String ssoKey, final String ssoSecret)
			{
				Logger.d(R$layoutkz.zzmCreateParser() + !TextUtils.isEmpty(ssoKey) + R$layoutkz.zznOrderBestPatterns() + !TextUtils.isEmpty(ssoSecret));
				AccountActivity.this.handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						StringBuilder builder = ViewHelpers.builder(AbstractComponentContainerWriteHandler.cropG0());
						// Logs whether either credential is empty.
						Logger.i(builder.append(TextUtils.isEmpty(ssoKey) || TextUtils.isEmpty(ssoSecret)).toString());

						// while in background the SSO screen is opened later from onResume
						if (!AccountActivity.this.resumed && !TextUtils.isEmpty(ssoKey) && !TextUtils.isEmpty(ssoSecret))
						{
							Logger.d(AbstractComponentContainerWriteHandler.getHeightO0());
							final AccountActivity activity = AccountActivity.this;
							activity.ssoLoginPending = true;
							activity.pendingSsoKey = ssoKey;
							activity.pendingSsoSecret = ssoSecret;
							return;
						}
						// When either value is empty nothing is shown and the current screen
						// stays.
						if (!TextUtils.isEmpty(ssoKey) && !TextUtils.isEmpty(ssoSecret))
						{
							Logger.d(AbstractComponentContainerWriteHandler.getMatrixE());
							AccountActivity.showFragment(AccountActivity.this, SSOLoginFragment.newInstance(null, ssoKey, ssoSecret));
						}
					}
				});
			}

			@Override
			public void onLockStateChanged(final boolean value)
			{
			}

			@Override
			public void onPasswordChanged(final String ssoId)
			{
				Logger.d(ViewHelpers.builder(R$layoutkz.asBinderGetEncodingMode(), String.valueOf(!TextUtils.isEmpty(ssoId)), R$layoutkz.zzaOnPanelClosed()).append(SsoAgentAdaptor.InstanceHolder.INSTANCE.getSsoUserId()).append(R$layoutkz.zzaH()).append(WebConferencePro.getSerialNumber()).toString());
				AccountActivity.this.handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						// As in onCredentialUpdated, a token opens the SSO screen at once only
						// while resumed, and is otherwise kept for onResume.
						if (AccountActivity.this.resumed)
						{
							Logger.d(AbstractComponentContainerWriteHandler.getWidthSetPauseOnExceptions());
							// Here only ssoId is passed; key and secret are null.
							AccountActivity.showFragment(AccountActivity.this, SSOLoginFragment.newInstance(ssoId, null, null));
						} else
						{
							Logger.d(AbstractComponentContainerWriteHandler.getRowOnClick());
							final AccountActivity activity = AccountActivity.this;
							activity.ssoLoginPending = true;
							// Only ssoUserId is kept; pendingSsoKey and pendingSsoSecret keep any
							// earlier values and are passed on together in onResume.
							activity.ssoUserId = ssoId;
						}
					}
				});
			}
		};
		this.handler = new Handler();
	}

	/**
	 * Stops UI events, detaches any SSO callback and cancels the presenter's pending requests, so
	 * results that arrive later are dropped.
	 */
	@Override
	public void onDestroy()
	{
		Logger.d(ConferenceStrings.destroyMessage());
		UiEventBus.unregister(this);
		SsoAgentAdaptor.InstanceHolder.INSTANCE.callback = null;
		final CompositeSubscription subscriptions = this.presenter.subscriptions;
		if (subscriptions != null)
		{
			subscriptions.unsubscribe();
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * While a fragment with this tag exists, every key-up goes to its handleKeyUp and is consumed;
	 * the fragment must be a KeyEventFragment or the cast throws.
	 */
	@Override
	public boolean onKeyUp(int keyCode, final KeyEvent event)
	{
		final FragmentManager fragmentManager = getSupportFragmentManager();
		final String fragmentTag = AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.buildShadowCornersAccess$201();
		if (fragmentManager.findFragmentByTag(fragmentTag) == null)
		{
			return super.onKeyUp(keyCode, event);
		}
		((KeyEventFragment) this.getSupportFragmentManager().findFragmentByTag(fragmentTag)).handleKeyUp(keyCode);
		return true;
	}

	/**
	 * Only extras present in the new intent overwrite fields, so values from earlier launches
	 * persist. For example, an intent carrying only a user ID still reuses the previous roomNo. An
	 * office code shows the spinner again. A non-empty meeting target opens the non-member login
	 * at once.
	 */
	@Override
	public void onNewIntent(final Intent intent)
	{
		super.onNewIntent(intent);
		if (intent != null)
		{
			if (intent.hasExtra(zalCreateConfResponse.getNestedTypeOrBuilderM()))
			{
				this.roomNo = intent.getStringExtra(zalCreateConfResponse.getNestedTypeOrBuilderM());
			}
			if (intent.hasExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible()))
			{
				this.repetitionType = intent.getStringExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible());
			}
			if (intent.hasExtra(ExclusionStrategyConferenceModificationFragment$j.aSetUserId()))
			{
				this.userId = intent.getStringExtra(ExclusionStrategyConferenceModificationFragment$j.aSetUserId());
			}
			if (intent.hasExtra(ExclusionStrategyConferenceModificationFragment$j.bSetErrorCode()))
			{
				this.guestPasswordYn = intent.getBooleanExtra(ExclusionStrategyConferenceModificationFragment$j.bSetErrorCode(), true);
			}
			if (intent.hasExtra(ExclusionStrategyConferenceModificationFragment$j.onCompletedGetId()))
			{
				this.forceLogin = intent.getBooleanExtra(ExclusionStrategyConferenceModificationFragment$j.onCompletedGetId(), false);
			}
			if (intent.hasExtra(zalCreateConfResponse.getNestedTypeCountV()))
			{
				this.joinMeeting = intent.getBooleanExtra(zalCreateConfResponse.getNestedTypeCountV(), false);
			}
			if (intent.hasExtra(zamCircularRevealHelper$Strategy.onCompletedG()))
			{
				this.autoJoin = intent.getBooleanExtra(zamCircularRevealHelper$Strategy.onCompletedG(), false);
			}
			if (intent.hasExtra(IntentKeys.officeCode()))
			{
				this.officeCode = intent.getIntExtra(IntentKeys.officeCode(), 0);
				this.officeParam = (IOfficeParmDTO) intent.getSerializableExtra(IntentKeys.officeParam());
				this.progressLayout.setVisibility(View.VISIBLE);
				this.fragmentContainer.setVisibility(View.GONE);
				this.progressImage.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.anim_rotate_progress_bar));
			}
		}
		if (TextUtils.isEmpty(this.roomNo) && TextUtils.isEmpty(this.repetitionType))
		{
			return;
		}
		boolean isDefaultSso = false;
		if (!TextUtils.isEmpty(this.repetitionType))
		{
			isDefaultSso = zalCreateConfResponse.getNestedTypeValueOf().equals(this.repetitionType);
		}
		this.showNonMemberLogin(this.userId, this.roomNo, this.guestPasswordYn, isDefaultSso);
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	/**
	 * Any denied permission shows a dialog whose confirm retries and whose cancel dismisses, and
	 * nothing else runs. If none are denied, PaaS logging is enabled and the checks run again. An
	 * empty grantResults array also counts as all granted.
	 */
	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode != 11)
		{
			return;
		}
		for (int index = 0; index < grantResults.length; ++index)
		{
			if (grantResults[index] == PackageManager.PERMISSION_DENIED)
			{
				Logger.i(ConferenceStrings.permissionDeniedMessage());
				final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setMessage(R.string.st_the_app_permissions_are_denied);
				dialogBuilder.setPositiveButton(R.string.st_confirm, new RetryListener(this));
				dialogBuilder.setNegativeButton(R.string.st_cancel, new DismissListener(this));
				dialogBuilder.setOnKeyListener(new KeyBackDismissListener(this));
				final Dialog dialog = dialogBuilder.create();
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				return;
			}
		}
		Logger3.enablePaaSLogAsync(true).subscribe();
		checkRequiredPermission2();
	}

	/**
	 * Runs a pending permission recheck first, then shows any SSO login parked while the screen
	 * was not resumed, clearing the flag before use and the stored values after.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		if (this.needsRecheck)
		{
			this.needsRecheck = false;
			this.checkRequiredPermission2();
		}
		if (this.ssoLoginPending)
		{
			this.ssoLoginPending = false;
			showFragment(SSOLoginFragment.newInstance(this.ssoUserId, this.pendingSsoKey, this.pendingSsoSecret));
			this.ssoUserId = null;
			this.pendingSsoKey = null;
			this.pendingSsoSecret = null;
		}
	}
}
