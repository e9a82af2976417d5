/*
 * Base activity for the app's screens. It tracks the foreground screen in a static weak reference,
 * applies or clears screen-capture blocking, and runs an app lock. On pause it either marks a lock
 * as pending right away (auto-login) or sets a 30-minute alarm whose broadcast sets the same flag
 * through screenReceiver. On resume it cancels that alarm and may open LockScreenActivity. A
 * fingerprint check starts with postUiState, which records the action to take; results come back
 * through onEventReceived or UI bus events, and performLogout then acts on that stored uiState.
 * Subclasses implement onLanguageChanged and onOrientationChanged, which onConfigurationChanged
 * calls only on an actual change.
 */
package com.lansabex.meeting.ui;

import androidx.appcompat.app.AlertDialog;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.google.gson.ExclusionStrategyConferenceModificationFragment$j;
import com.lansabex.meeting.TaskRemovedService;
import com.lansabex.meeting.ui.inmeeting.MeetingActivity;
import com.lansabex.meeting.ui.inmeeting.main.document.page.LogKeys;
import com.lansabex.meeting.ui.inmeeting.preview.MeetingPreviewActivity;
import com.lansabex.meeting.outmeeting.view.LockScreenActivity;
import com.lansabex.meeting.web.model.vo.account.SignInInfo;
import com.lansabex.meeting.web.model.vo.account.TokenInfo;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.sdsmeeting.R;

import java.lang.ref.WeakReference;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Arrays;

import unnamed.AccountRedirectListener;
import unnamed.ActivityRouter;
import unnamed.AppContext;
import unnamed.AuthSession;
import unnamed.BiometricAuthCallback;
import unnamed.BiometricCancelListener;
import unnamed.BiometricHelper;
import unnamed.BiometricNegativeLegacyListener;
import unnamed.BiometricNegativeListener;
import unnamed.DeviceFlags;
import unnamed.DialogCancelListener;
import unnamed.DialogDismissListener;
import unnamed.FragmentHost2;
import unnamed.FragmentTransaction;
import unnamed.FragmentTransactionImpl;
import unnamed.LockCallback;
import unnamed.LockPolicy;
import unnamed.LoginData;
import unnamed.Logger;
import unnamed.MeetingAdapterHolder;
import unnamed.PageLoader;
import unnamed.PasswordSettings;
import unnamed.ResultCallback2;
import unnamed.SessionManager;
import unnamed.StringKeys;
import unnamed.ViewHelpers;
import unnamed.UiEventBus;
import unnamed.AppContext2;

/**
 * Implements LockCallback so that LockPolicy, the non-biometric fingerprint path started in
 * postUiState, can report results to onEventReceived.
 */
public abstract class BaseCompatActivity
		extends AppCompatActivity
		implements LockCallback {

	/**
	 * Set in onResume and cleared in onPause. Because the reference is weak, a destroyed activity
	 * held here can still be garbage collected, so callers must expect null from get().
	 */
	public static WeakReference<BaseCompatActivity> currentActivity;

	/**
	 * Static, so one pending lock is shared by every screen. It is set by the alarm broadcast or
	 * by onPause under auto-login, and onResume of the next non-lock screen consumes it and resets
	 * it to false.
	 */
	public static boolean lockPending = false;    // LockScreenActivity를 실행을 예약한 상태

	/**
	 * Registered in onCreate for the lock alarm action. Setting the flag is its only effect; the
	 * lock itself is decided on the next onResume.
	 */
	public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			lockPending = true;
		}
	};

	/**
	 * Counts onCreate calls across all instances. TaskRemovedService is started only while this is
	 * still zero, that is, by the first activity created in the process.
	 */
	public static int instanceCount = 0;
	/**
	 * Baseline that onConfigurationChanged compares against. The initial value is replaced in
	 * onCreate with the real orientation.
	 */
	public int lastOrientation = 2;
	public String lastLanguage = "";
	/**
	 * True between onResume and onPause of this instance.
	 */
	public boolean resumed = false;

	public boolean getLockScreenShown() {
		return lockScreenShown;
	}

	/**
	 * Set true when onResume starts LockScreenActivity, and false on a resume with no pending
	 * lock. While it is true, onPause skips storing the session under auto-login.
	 */
	public boolean lockScreenShown = false;

	/**
	 * Tracks whether the left Ctrl key is held down. onResume resets it because a key-up can be
	 * missed while the screen is paused.
	 */
	public boolean ctrlKeyPressed = false;

	/**
	 * The dialog fields are kept so that a second request is ignored while one is showing, and so
	 * that onDestroy can dismiss them.
	 */
	public Dialog confirmDialog;
	public Dialog accountDialog;
	/**
	 * Created lazily in the non-biometric branch of postUiState and reused after that.
	 * onEventReceived stops its listening after each result.
	 */
	public LockPolicy outlineLoader;

	/**
	 * Used to move callbacks that may arrive on other threads, such as LockPolicy results, onto
	 * the main thread before they touch views or dialogs.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Registered in onCreate for the codes in eventSource and unregistered in onDestroy. Only
	 * these five codes reach handleUiEvent.
	 */
	public final UiEventBus.UiEventListener eventListener;
	public final UiEventBus.ActionList eventSource;
	public BiometricHelper biometricHelper;
	public ActivityInfo.WindowLayout savedWindowLayout;

	/**
	 * Pending action for the fingerprint check: 0 means none. postUiState sets it, performLogout
	 * branches on 1, 2 or 3 and then resets it to 0, and failure events reset it as well.
	 */
	public int uiState;

	/**
	 * Static and never true on a tablet, because onMultiWindowModeChanged forces false there.
	 */
	public static boolean inMultiWindowMode;


	/**
	 * The event list and listener are final fields, so they are built here, before any lifecycle
	 * method registers them.
	 */
	public BaseCompatActivity() {
		super();
		uiState = 0;
		eventSource = new UiEventBus.ActionList(Arrays.asList(
				2047,
				50016,
				50017,
				50020,
				50023
		));
		eventListener = new UiEventBus.UiEventListener() {
			@Override
			public void handleUiEvent(int reqCode, Message message) {
				ViewHelpers.concat(LogKeys.uiEventTag(), reqCode);
				// events for a finishing activity are skipped
				if (isFinishing()) {
					Logger.info(LogKeys.finishingSkipMessage());
					return;
				}

				// Code 2047 reapplies the capture rule from onCreate, so a change in DeviceFlags
				// takes effect without recreating the activity.
				switch (reqCode) {
					case 2047: {
						Window w = getWindow();
						if (w != null) {
							if (DeviceFlags.isCaptureAllowed()) {
								w.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
							} else {
								w.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
							}
						}
						break;
					}

					// Runs performLogout, which acts on whatever uiState postUiState stored
					// earlier.
					case 50016:
						performLogout(BaseCompatActivity.this);
						break;

					// Ends a pending check. The lock screen is told first if it is in front.
					// uiState and the helper are then dropped, and the list is only redrawn, not
					// cleared as refreshAdapter does.
					case 50017: {
						if (getCurrentActivity() instanceof LockScreenActivity) {
							UiEventBus.sendEvent(50019);
						}
						uiState = 0;
						biometricHelper = null;
						PageLoader pageManager = BaseCompatActivity.this.h();
						String keyName = AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeStringEquals();
						if (pageManager.findFragmentByTag(keyName) != null) {
							MeetingAdapterHolder holder = (MeetingAdapterHolder) BaseCompatActivity.this.h().findFragmentByTag(keyName);
							holder.adapter.notifyDataSetChanged();
						}
						break;
					}

					// When the lock screen is in front the event is forwarded to it as 50021.
					// Otherwise this screen shows the exit confirmation.
					case 50020:
						if (getCurrentActivity() instanceof LockScreenActivity) {
							UiEventBus.sendEvent(50021);
						} else {
							BaseCompatActivity.showExitConfirmDialog(BaseCompatActivity.this);
						}
						break;

					case 50023:
						BaseCompatActivity.refreshAdapterView(BaseCompatActivity.this);
						break;

					default:
						break;
				}
			}
		};
	}

	/**
	 * Records which action performLogout should take after a successful check, then starts the
	 * check. With biometric support it goes through showFingerPrintPopup. Otherwise LockPolicy is
	 * initialised on the main thread and starts listening, or the exit dialog appears when no
	 * fingerprint hardware is available.
	 */
	public void postUiState(int function) {
		uiState = function;
		if (BiometricHelper.isSupported()) {
			showFingerPrintPopup();
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if (outlineLoader == null) {
							outlineLoader = new LockPolicy();
						}
						outlineLoader.init(BaseCompatActivity.this);
						Logger.info(LogKeys.fingerprintInitMessage());

						// The listening check keeps a reused LockPolicy from starting a second
						// listen while one is still active.
						if (outlineLoader.available) {
							if (!outlineLoader.listening) {
								outlineLoader.startListening();
							}
						} else {
							Logger.debug(LogKeys.fingerprintUnavailableMessage());
							showExitConfirmDialog(BaseCompatActivity.this);
						}
					} catch (Exception ignore) {
					}
				}
			});
		}
	}

	/**
	 * Returns null when nothing is registered or the activity was reclaimed. Callers test the
	 * result with instanceof, which is false for null.
	 */
	public static BaseCompatActivity getCurrentActivity() {
		return (null != currentActivity) ? currentActivity.get() : null;
	}

	/**
	 * The message has three parts on biometric devices and two otherwise, joined by the platform
	 * line separator. The positive, negative and cancel actions are handled by the listener
	 * classes given the activity. The meeting list is cleared once the dialog is shown.
	 */
	public static void showExitConfirmDialog(BaseCompatActivity currentActivity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
		StringBuilder messageBuilder = new StringBuilder();
		if (BiometricHelper.isSupported()) {
			messageBuilder.append(currentActivity.getString(0x7f0f02ad));
			messageBuilder.append(R$styleMaskUtil.onLayoutChangeClone());
			messageBuilder.append(currentActivity.getString(0x7f0f00bc));
			messageBuilder.append(System.lineSeparator());
			messageBuilder.append(currentActivity.getString(0x7f0f0445));
		} else {
			messageBuilder.append(currentActivity.getString(0x7f0f04de));
			messageBuilder.append(System.lineSeparator());
			messageBuilder.append(currentActivity.getString(0x7f0f0443));
		}
		String message = messageBuilder.toString();

		builder.setMessage(message);
		builder.setPositiveButton(0x7f0f011a, new AccountRedirectListener(currentActivity));
		builder.setNegativeButton(0x7f0f00cf, new DialogCancelListener(currentActivity));
		builder.setOnCancelListener(new DialogDismissListener(currentActivity));
		builder.create();
		builder.create().show();

		currentActivity.refreshAdapter();
	}

	public static void refreshAdapterView(BaseCompatActivity currentActivity) {
		currentActivity.refreshAdapter();
	}


	/**
	 * Only one logout dialog is shown at a time, and none while the activity is finishing. Both
	 * the positive button and a cancel send bus event 20025.
	 */
	public void showLogoutDialog() {
		if (isFinishing()) {
			return;
		}
		if (null != confirmDialog && confirmDialog.isShowing()) {
			// 중복 을 방지
			return;
		}

		AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(this);
		confirmDialogBuilder.setMessage(0x7f0f0461);
		confirmDialogBuilder.setPositiveButton(
				0x7f0f02d1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						UiEventBus.sendEvent(20025);
					}

				});

		confirmDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				UiEventBus.sendEvent(20025);
			}
		});
		// With this setting, back presses and taps outside the dialog do not close it, so the
		// button is the usual way out.
		confirmDialogBuilder.setCancelable(false);
		confirmDialog = confirmDialogBuilder.create();
		confirmDialog.show();
	}


	public abstract void onLanguageChanged();

	public abstract void onOrientationChanged(int newOrientation);


	/**
	 * Completes the action stored in uiState once a check has succeeded. State 1 records the
	 * biometric login step and either pops the login fragment or, on the account screen, loads
	 * stored tokens and sign-in data into SessionManager. State 2 resets the auth state, login
	 * step, login mode and SSO token. State 3 opens the login fragment. Every path except the
	 * lock-screen hand-off ends by clearing the list and resetting uiState to 0.
	 */
	public static void performLogout(BaseCompatActivity currentActivity) {
		BaseCompatActivity activity = currentActivity;

		// The lock screen handles the result itself through 50018. The early return leaves uiState
		// unchanged.
		boolean lockScreenForeground = (getCurrentActivity() instanceof LockScreenActivity);
		if (lockScreenForeground) {
			UiEventBus.sendEvent(50018);
			return;
		}

		int state = activity.uiState;
		// Example: postUiState(1) followed by LockCallback result 0 arrives here and takes this
		// branch.
		if (state == 1) {
			if (BiometricHelper.isSupported()) {
				Toast.makeText(activity, activity.getString(0x7f0f03aa), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, activity.getString(0x7f0f04c0), Toast.LENGTH_SHORT).show();
			}

			SessionManager
					.getInstance()
					.setAuthState(ExclusionStrategyConferenceModificationFragment$j.hMergeFrom());
			SessionManager
					.getInstance()
					.setLoginStep(StringKeys.biometricLoginStep());

			boolean accountForeground = (getCurrentActivity() instanceof AccountActivity);
			if (!accountForeground) {
				// Pops the back stack only if the login fragment added by syncWithServer is
				// present.
				boolean hasLoginFragment = (activity.h().findFragmentByTag(StringKeys.loginFragmentTag()) != null);
				if (hasLoginFragment) {
					activity.h().popBackStack();
				}
			}
			// restore the session for the account screen
			else {
				// This branch runs only when the foreground activity is an AccountActivity, which
				// the cast before restoreSession relies on. The SSO token is copied only when the
				// SSO manager reports a sign-in.
				PasswordSettings passwordSettings = PasswordSettings.SSOManagerHolder.INSTANCE;
				if (passwordSettings.isSignedIn(false)) {
					SessionManager
							.getInstance()
							.setLoginMode(StringKeys.ssoLoginMode());
					SessionManager
							.getInstance()
							.setSsoToken(passwordSettings.getToken());
				}

				// AppContext.loginData and its tokenInfo and signInInfo must be set here; a null
				// would throw, and nothing in this method catches it.
				LoginData loginData = AppContext.loginData;
				TokenInfo tokenInfo = loginData.tokenInfo;
				SignInInfo signInInfo = loginData.signInInfo;

				SessionManager
						.getInstance()
						.setAccessToken(tokenInfo.getAccessToken());
				SessionManager
						.getInstance()
						.setRefreshToken(tokenInfo.getRefreshToken());
				SessionManager
						.getInstance()
						.setPro(tokenInfo.getPro());
				SessionManager
						.getInstance()
						.setCsj(tokenInfo.getCsj());
				SessionManager
						.getInstance()
						.setCsa(tokenInfo.getCsa());

				SessionManager
						.getInstance()
						.setUserId(signInInfo.getUserId());
				SessionManager
						.getInstance()
						.setProfileUrl(signInInfo.getProfileUrl());
				// user names are read but not stored in the session
				SessionManager
						.getInstance();
				signInInfo.getWyzUserName();
				SessionManager
						.getInstance();
				signInInfo.getWyzUserNameEn();
				signInInfo.setMyTimeZone();

				Logger.debug(StringKeys.autoLoginLogPrefix() + SessionManager
						.getInstance()
						.isAutoLogin());
				// The session is stored only for auto-login users.
				if (SessionManager
						.getInstance()
						.isAutoLogin()) {
					SessionManager
							.getInstance()
							.store(false, true);
				}

				((AccountActivity) getCurrentActivity()).restoreSession();
			}
		} else if (state == 2) {
			SessionManager
					.getInstance()
					.setAuthState(ExclusionStrategyConferenceModificationFragment$j.iGetExtensionOrBuilder());
			SessionManager
					.getInstance()
					.setLoginStep(StringKeys.resetLoginStep());
			SessionManager
					.getInstance()
					.setLoginMode(StringKeys.resetLoginMode());
			SessionManager
					.getInstance()
					.setSsoToken(null);
		} else if (state == 3) {
			// Uses forced = true, so the login fragment is added to the back stack.
			activity.syncWithServer(true);
		}

		// Runs for every state, including 0, so the meeting list is always cleared.
		activity.refreshAdapter();
		activity.uiState = 0;
	}

	/**
	 * Receives LockPolicy results and handles them on the main thread. Codes 0 and 100 run
	 * performLogout, the same path as bus event 50016. The listed codes drop the pending action
	 * and redraw the list. Every code is logged through LockPolicy.describe, and errors are
	 * dropped so that the finally block still runs.
	 */
	@Override
	public void onEventReceived(final int what) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				final String keyName = AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeStringEquals();
				try {
					switch (what) {
						case 0:
						case 100:
							performLogout(BaseCompatActivity.this);
							break;
						case 4:
						case 7:
						case 8:
						case 12:
						case 13:
						case 16:
						case 51:
							uiState = 0;
							if (h().findFragmentByTag(keyName) != null) {
								((MeetingAdapterHolder) h().findFragmentByTag(keyName)).adapter.notifyDataSetChanged();
							}
							break;
						default:
							break;
					}
					String description = LockPolicy.describe(what);
					Logger.info(LogKeys.fingerprintResultPrefix() + description);
				} catch (Exception ignore) {
				} finally {
					// Stops listening after every result, whether or not it was handled. A new
					// check needs another postUiState call.
					LockPolicy loader = outlineLoader;
					if (loader != null) {
						loader.stopListening();
					}
				}
			}
		});
	}

	/**
	 * Clears the items of the meeting list fragment and redraws it. Nothing happens when no
	 * fragment carries that tag.
	 */
	public final void refreshAdapter() {
		PageLoader pageLoader = h();
		final String keyName = AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeStringEquals();

		if (pageLoader.findFragmentByTag(keyName) != null) {
			MeetingAdapterHolder holder = (MeetingAdapterHolder) h().findFragmentByTag(keyName);
			holder.items.clear();
			holder.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Shown instead of an account dialog when the target is a MeetingActivity.
	 */
	public void showToastMessage(Context context) {
		Toast.makeText(context, 0x7f0f044b, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows the system biometric prompt through the shared BiometricHelper. If the device has no
	 * fingerprint feature nothing is shown, and uiState keeps its value. Key store errors are only
	 * logged and do not stop the prompt.
	 */
	public void showFingerPrintPopup() {
		Logger.info("[BaseCompatActivity]showFingerPrintPopup()");
		if (biometricHelper == null) {
			biometricHelper = BiometricHelper.Holder.INSTANCE;
		}
		BiometricHelper helper = biometricHelper;
		KeyPair pair = null;

		Logger.info("[BiometricUtil] start()");
		if (getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
			try {
				KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
				// AndroidKeyStore must be loaded with a null parameter before aliases can be read.
				keyStore.load(null);
				if (keyStore.containsAlias("WEB_CONF_PRO")) {
					PublicKey publicKey = keyStore.getCertificate("WEB_CONF_PRO").getPublicKey();
					PrivateKey privateKey = (PrivateKey) keyStore.getKey("WEB_CONF_PRO", null);
					pair = new KeyPair(publicKey, privateKey);
				}
				if (pair != null) {
					Signature.getInstance("SHA256withECDSA").initSign(pair.getPrivate());
				}
			} catch (Exception e) {
				Logger.info(ViewHelpers.builder("[BiometricUtil] ").append(e.getMessage()).toString());
			}

			// setConfirmationRequired exists only from API 29, so older devices build the prompt
			// without it and use the legacy negative listener.
			if (Build.VERSION.SDK_INT >= 29) {
				helper.prompt = new BiometricPrompt.Builder(this)
						.setTitle(AppContext2.context.getString(R.string.st_identification))
						.setDescription(AppContext2.context.getString(R.string.st_authenticate_with_biometrics))
						.setConfirmationRequired(false)
						.setNegativeButton(AppContext2.context.getString(R.string.st_cancel), getMainExecutor(),
								new BiometricNegativeListener(helper))
						.build();
			} else {
				helper.prompt = new BiometricPrompt.Builder(this)
						.setTitle(AppContext2.context.getString(R.string.st_identification))
						.setDescription(AppContext2.context.getString(R.string.st_authenticate_with_biometrics))
						.setNegativeButton(AppContext2.context.getString(R.string.st_cancel), getMainExecutor(),
								new BiometricNegativeLegacyListener(helper))
						.build();
			}

			// A new signal is created for each prompt, and a cancellation is reported to the
			// helper. Authentication results go to BiometricAuthCallback on the main executor.
			CancellationSignal signal = new CancellationSignal();
			signal.setOnCancelListener(new BiometricCancelListener(helper));
			BiometricAuthCallback callback = new BiometricAuthCallback(helper);
			Logger.info("[BiometricUtil] BiometricPrompt authenticate");
			helper.prompt.authenticate(signal, getMainExecutor(), callback);
		}
	}

	/**
	 * Replaces the fragment container with ResultCallback2 under the login fragment tag, which
	 * performLogout looks for. With forced set to true the change goes on the back stack, so back
	 * or popBackStack returns to the previous fragment.
	 */
	public void syncWithServer(boolean forced) {
		ResultCallback2 fragment = new ResultCallback2();
		FragmentTransaction transaction = new FragmentTransactionImpl((FragmentHost2) h());
		transaction.setCustomAnimations(0x7f010014, 0x7f010016);

		transaction.replace(R.id.fragment_container, fragment, StringKeys.loginFragmentTag());
		if (forced) {
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}


	//-------------------------------------------------------------------------
	// Lifecycle
	//-------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any failure during setup is logged and reported as bus event 90001 instead of being
		// thrown.
		try {
			super.onCreate(savedInstanceState);
			if (instanceCount == 0) {
				Log.d(StringKeys.serviceLogTag(), StringKeys.serviceStartMessage());
				startService(new Intent(this, TaskRemovedService.class));
			}

			// remember the current orientation and language
			lastOrientation = getResources().getConfiguration().orientation;
			lastLanguage = getResources().getConfiguration().locale.getLanguage();

			// block screen capture unless it is allowed
			if (DeviceFlags.isCaptureAllowed()) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
			} else {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}

			setContentView(0x7f0c001d);

			// Incremented only after setup succeeds. A failure before this line leaves the count
			// unchanged.
			instanceCount++;

			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(StringKeys.lockAlarmAction());
			// Paired with unregisterReceiver in onDestroy.
			registerReceiver(screenReceiver, intentFilter);

			updateWindowLayout();

			UiEventBus.register(eventListener, eventSource);

		} catch (Exception e) {
			Logger.exception(e);
			UiEventBus.sendEvent(90001);
		}
	}

	/**
	 * Runs only from API 24, where multi-window exists. Meeting screens are skipped. On a phone in
	 * multi-window mode the declared window layout is saved and cleared. Otherwise a previously
	 * saved layout is put back.
	 */
	public final void updateWindowLayout() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

			if (this instanceof MeetingActivity
					|| this instanceof MeetingPreviewActivity) {
				// meeting screens keep their window layout
			} else {
				try {
					PackageManager packageManager = getPackageManager();
					ComponentName componentName = getComponentName();
					ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
					if (!AppContext.isTablet && isInMultiWindowMode()) {
						if (activityInfo != null && activityInfo.windowLayout != null) {
							savedWindowLayout = activityInfo.windowLayout;
							activityInfo.windowLayout = null;
						}
					} else if (savedWindowLayout != null) {
						activityInfo.windowLayout = savedWindowLayout;
					}
				} catch (PackageManager.NameNotFoundException nameNotFoundEx) {
					Logger.error(ViewHelpers.builder(StringKeys.activityInfoErrorPrefix())
							.append(Logger.stackTraceOf(nameNotFoundEx)).toString());
				}
			}
		}
	}

	/**
	 * The toast appears only when the mode turns on. For example, a phone entering multi-window
	 * goes from false to true and shows it. A tablet always stores false, so it never does.
	 */
	@Override
	public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
		updateWindowLayout();

		display.MultiWindowState.update(isInMultiWindowMode);

		boolean oldValue = inMultiWindowMode;
		inMultiWindowMode = AppContext.isTablet ? false : isInMultiWindowMode;

		// notify only when entering multi-window mode
		if (!oldValue && inMultiWindowMode) {
			Toast.makeText(AppContext2.context,
					AppContext2.context.getString(0x7f0f0290), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The listener is unregistered first, so no bus event reaches a destroyed activity. Open
	 * dialogs are dismissed so their windows are not leaked. super.onDestroy runs even when
	 * cleanup throws.
	 */
	@Override
	public void onDestroy() {
		try {
			UiEventBus.unregister(eventListener);

			unregisterReceiver(screenReceiver);
			screenReceiver = null;

			if (null != confirmDialog) {
				if (confirmDialog.isShowing()) {
					confirmDialog.dismiss();
				}
			}

			if (null != accountDialog) {
				if (accountDialog.isShowing()) {
					accountDialog.dismiss();
				}
			}
		} catch (Exception e) {
			Logger.exception(e);
			UiEventBus.sendEvent(90001);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		try {

			// The slot is cleared only if it still points to this activity, so another screen that
			// already took it keeps it.
			if (currentActivity != null) {
				if (this.equals(currentActivity.get())) {
					currentActivity = null;
				}
			}

			boolean autoLogin = SessionManager
					.getInstance()
					.isAutoLogin();
			// Under auto-login a lock is made pending right away, and ordinary screens store the
			// session unless the lock screen is already showing. Without auto-login, a 30-minute
			// alarm is set instead. For example, a pause at wall time T fires the lock broadcast
			// at T + 1,800,000 ms, unless onResume cancels it first.
			if (autoLogin) {
				lockPending = true;

				if (!(this instanceof AccountActivity) && !(this instanceof LockScreenActivity)) {

					if (!lockScreenShown) {
						SessionManager
								.getInstance()
								.store(false, false);
					}
				}
			} else {
				// schedule the lock broadcast after 30 minutes
				long period = 1800000L;
				AlarmManager alarm = (AlarmManager) getSystemService(StringKeys.alarmServiceName());
				PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, new Intent(StringKeys.lockAlarmAction()), 0);
				// RTC does not wake the device, so the broadcast can arrive later than the set
				// time.
				alarm.set(AlarmManager.RTC, System.currentTimeMillis() + period, broadcast);
			}

			resumed = false;
		} catch (Exception e) {
			Logger.exception(e);
			UiEventBus.sendEvent(90001);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		String activeAuthState = ExclusionStrategyConferenceModificationFragment$j.hMergeFrom();

		// Cleared because a Ctrl key-up may have been missed while paused.
		ctrlKeyPressed = false;

		try {
			currentActivity = new WeakReference<>(this);

			// cancel the scheduled lock broadcast
			AlarmManager alarm = (AlarmManager) getSystemService(StringKeys.alarmServiceName());
			// The intent uses the same action and request code 0 as the one created in onPause, so
			// it matches that alarm and cancel removes it.
			PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(StringKeys.lockAlarmAction()), 0);
			alarm.cancel(cancelPendingIntent);

			Logger.debug(StringKeys.lockPendingLogPrefix() + lockPending);

			// Only a non-lock screen consumes the pending flag, and it resets the flag before
			// checking, so one pending lock opens at most one lock screen.
			if (lockPending && !(this instanceof LockScreenActivity)) {

				lockPending = false;

				SessionManager session = SessionManager.getInstance();
				session.getLoginId();

				if (session.getLoginId().length() > 0) {
					String lastAuthState = session.getAuthState();

					// Applies only with lock enabled and a stored auth state equal to one of the
					// two accepted values. An empty state falls through to the else branch.
					if (session.isLockEnabled()
							&& !TextUtils.isEmpty(lastAuthState)
							&& (lastAuthState.equals(activeAuthState)
							|| lastAuthState.equals(ExclusionStrategyConferenceModificationFragment$j.iGetExtensionOrBuilder()))) {

						long offlineStarted = SessionManager
								.getInstance()
								.getPausedTime();

						long resumedTime = SystemClock.elapsedRealtime();
						long elapsed = resumedTime - offlineStarted;
						Logger.info(ExclusionStrategyConferenceModificationFragment$j.setWindowCallbackZac() + offlineStarted
								+ ExclusionStrategyConferenceModificationFragment$j.setWindowTitleInit() + resumedTime
								+ ExclusionStrategyConferenceModificationFragment$j.aWriteStringField() + elapsed);

						// lock after 30 minutes in background, or when the pause time is missing or invalid
						if (lastAuthState.equals(activeAuthState)
								&& (offlineStarted == 0L || elapsed <= 0L || elapsed >= 1800000L)) {
							startActivity(new Intent(this, LockScreenActivity.class));
							lockScreenShown = true;
						}
					} else if (session.isLockEnabled()) {
						Toast.makeText(AppContext2.context, 0x7f0f013c, Toast.LENGTH_LONG).show();
						UiEventBus.sendEvent(20025);
						UiEventBus.sendEvent(20029);
						finish();
					}
				}
			} else {
				// No lock was pending, so any earlier lock-screen state is cleared. Every non-lock
				// screen then sends 50025.
				lockScreenShown = false;

				if (!lockPending && !(this instanceof LockScreenActivity)) {
					UiEventBus.sendEvent(50025);
				}
			}

		} catch (Exception e) {
			Logger.exception(e);
			UiEventBus.sendEvent(90001);
		}

		// Set after the try block, so it is true even when the lock check failed.
		this.resumed = true;
		super.onResume();
	}


	//-------------------------------------------------------------------------
	// Key event
	//-------------------------------------------------------------------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the left Ctrl key is tracked, and the key still goes on to default handling.
		if (keyCode == KeyEvent.KEYCODE_CTRL_LEFT) {
			Logger.info(StringKeys.ctrlKeyDownMessage());
			ctrlKeyPressed = true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CTRL_LEFT) {
			Logger.info(StringKeys.ctrlKeyUpMessage());
			ctrlKeyPressed = false;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// An exception from the default back handling is logged and reported as bus event 90001
		// instead of ending the app.
		try {
			super.onBackPressed();
		} catch (Exception e) {
			Logger.exception(e);
			UiEventBus.sendEvent(90001);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// orientation changed
		int currentOrientation = newConfig.orientation;
		// The subclass is called only when the orientation actually changed from the stored value.
		if (currentOrientation != lastOrientation) {
			lastOrientation = currentOrientation;
			onOrientationChanged(currentOrientation);
		}

		// language changed
		if (newConfig.locale.getLanguage() != lastLanguage) {
			lastLanguage = newConfig.locale.getLanguage();
			onLanguageChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Logger.debug(StringKeys.activityResultRequestPrefix() + requestCode + StringKeys.activityResultCodePrefix() + resultCode);
		// For request 9898, a pending router flag is cleared and the screen stays open. Without a
		// pending flag the activity finishes.
		if (requestCode == 9898) {
			if (ActivityRouter.getInstance().isPending()) {
				ActivityRouter.Holder.INSTANCE.setPending(false);
			} else {
				finish();
			}
		}
	}

	/**
	 * Returns the same flag as getLockScreenShown.
	 */
	public boolean w() {
		return lockScreenShown;
	}

	/**
	 * Asks the user to go to the account screen. A MeetingActivity target gets only a toast. The
	 * dialog is not repeated while accountDialog is showing. The positive button either opens
	 * AccountActivity and finishes the target, or, on the account screen itself, signs out and
	 * resets its sign-in state in place.
	 */
	public void showAccountDialog(final AppCompatActivity target) {
		if (target == null) {
			return;
		}
		if (target instanceof MeetingActivity) {
			showToastMessage(target);
			return;
		}
		if (null != accountDialog && accountDialog.isShowing()) {
			return;
		}

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setMessage(0x7f0f05de);
		dialogBuilder.setPositiveButton(0x7f0f011a, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The account screen is started from this activity before the target finishes.
				// Sign-out comes last on this path.
				if (!(target instanceof AccountActivity)) {
					Intent intent = new Intent(target, AccountActivity.class);
					BaseCompatActivity.this.startActivity(intent);
					target.finish();
					AppContext.accountManager.signOut();
				} else {
					AppContext.accountManager.signOut();
					((AccountActivity) target).resetSignIn();
					AuthSession.Holder.INSTANCE.reset();
				}
			}
		});
		dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Sent on cancel, the same event that showLogoutDialog sends.
				UiEventBus.sendEvent(20025);
			}
		});
		dialogBuilder.setCancelable(false);
		accountDialog = dialogBuilder.create();
		accountDialog.show();
	}

	/**
	 * Same flow as showAccountDialog with a different message. The two share accountDialog, so
	 * only one of them can be showing at a time.
	 */
	public void showAccountNoticeDialog(final AppCompatActivity target) {
		if (target == null) {
			return;
		}
		if (target instanceof MeetingActivity) {
			showToastMessage(target);
			return;
		}
		if (null != accountDialog && accountDialog.isShowing()) {
			return;
		}

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setMessage(0x7f0f03e3);
		dialogBuilder.setPositiveButton(0x7f0f011a, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (!(target instanceof AccountActivity)) {
					Intent intent = new Intent(target, AccountActivity.class);
					BaseCompatActivity.this.startActivity(intent);
					target.finish();
					AppContext.accountManager.signOut();
				} else {
					AppContext.accountManager.signOut();
					((AccountActivity) target).resetSignIn();
					AuthSession.Holder.INSTANCE.reset();
				}
			}
		});
		dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				UiEventBus.sendEvent(20025);
			}
		});
		dialogBuilder.setCancelable(false);
		accountDialog = dialogBuilder.create();
		accountDialog.show();
	}

}
