/*
 * Drives a sign-in screen that signs the user in through an SSO agent, either with an access code
 * or with an id and password. Credentials arrive from three places: fragment arguments, callbacks
 * from the agent's shared singleton, and the login click. When the fragment is not resumed, they
 * are parked in the pending fields, and onResume uses them and then clears all three. The callback
 * is attached to the singleton in onCreateView and detached in onDestroyView. Its work is posted
 * to the handler created in onCreate, and failures or an unready agent fall back to page 0 through
 * requestLogin.
 */
package com.lansabex.meeting.outmeeting.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaDef$SingletonHolderPrimitiveArrayDeserializers$ByteDeser;
import com.google.android.gms.common.api.Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse;
import com.google.firebase.installations.interop.R$layoutkz;
import com.lansabex.meeting.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.Logger;
import unnamed.ProgressDialog;
import unnamed.BaseFragment2;
import unnamed.l2$dObjectMapper;
import unnamed.n40DOM$HighlightNodeRequest;
import unnamed.PrivacyPolicyFragment2;
import unnamed.SsoAgentAdaptor;
import unnamed.SsoLoginPresenter;
import unnamed.ViewHelpers;

public class SSOLoginFragment extends BaseFragment2 {
    /**
     * Created in onCreate with this fragment passed in; every sign-in request goes through it.
     */
    public SsoLoginPresenter loginController;

    /**
     * Created in onCreate, before onCreateView attaches ssoCallback, so it is set whenever a
     * callback posts to it.
     */
    public Handler handler;
    /**
     * Parent ViewGroup from onCreateView; requestLogin uses its id as the target for showPage, so
     * it must be set before any page change.
     */
    public View container;
    /**
     * Stays null until onCreateView; showProgress skips it while null.
     */
    public ProgressDialog loadingDialog;
    public Unbinder unbinder;
    /**
     * Credentials waiting for onResume, where an empty value means none. Arguments may set them to
     * null, which TextUtils.isEmpty treats as empty.
     */
    public String pendingAccessCode = "";
    public String pendingLoginId = "";
    public String pendingPassword = "";
    /**
     * Set when the login click arrives while the fragment is not resumed, so that onResume can
     * replay the click.
     */
    public boolean loginRequested = false;

    @BindView(R.id.tv_service_desk)
    public TextView mTvServiceDesk;
    @BindView(R.id.tv_user_id)
    public TextView mTvUserID;
    @BindView(R.id.btn_login)
    public Button mBtnLogin;
    @BindView(R.id.btn_non_member_login)
    public Button mBtnNonMemberLogin;

    /**
     * Built once in onCreate and handed to the singleton in onCreateView, so agent events only
     * reach this fragment while its view exists.
     */
    public SsoAgentAdaptor.SsoAgentCallback ssoCallback;


    /**
     * Stores the three strings under the keys that onCreate reads back into the pending fields.
     */
    public static SSOLoginFragment newInstance(String accessCode, String id, String pwd) {
        SSOLoginFragment fragment = new SSOLoginFragment();

        Bundle args = new Bundle();
        args.putString(l2$dObjectMapper.newBuilderForFieldSimpleAsEncoded(), accessCode);
        args.putString(l2$dObjectMapper.onBuilt_asTimestamp(), id);
        args.putString(l2$dObjectMapper.onChangedOnGetChildren(), pwd);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The click only acts while resumed; otherwise it is deferred through loginRequested. The
     * progress shown here is hidden again on the fallback path, by the callbacks, or in onResume.
     */
    public void clickSSOLogin() {
        if (isResumed()) {
            showProgress(true);

            SsoAgentAdaptor manager = SsoAgentAdaptor.InstanceHolder.INSTANCE;
            String accessCode = manager.getSsoAccount();
            Logger.d(l2$dObjectMapper.parseUnknownFieldE() + TextUtils.isEmpty(accessCode) + l2$dObjectMapper.setFieldStartIdentify() + manager.isAgentConnected());
            // If SSO is not ready, the progress dialog is closed and page 0 is opened instead;
            // otherwise the agent's access code signs in.
            if (!manager.isAgentConnected()) {
                Logger.e(l2$dObjectMapper.setFieldZaa());
                showProgress(false);
                requestLogin(0, false, null);
            } else {
                loginController.requestSsoSignIn(manager.getSsoUserId(), accessCode, false, false);
            }
        } else {
            // onResume clears this flag and calls this method again.
            loginRequested = true;
        }
    }

    @Override
    public void onLanguageChanged3() {
        mBtnLogin.setText(R.string.new_main_login);

        String text = getString(R.string.service_desk);
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        mTvServiceDesk.setText(content);

        mBtnNonMemberLogin.setText(R.string.sso_unify_login);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before any callback or onResume can call requestSsoSignIn.
        loginController = new SsoLoginPresenter(this);

        ssoCallback = new SsoAgentAdaptor.SsoAgentCallback() {
            @Override
            public void onPasswordChanged(String accessCode) {
                showProgress(false);

                Logger.d(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.lGetWindowId() + TextUtils.isEmpty(accessCode) +
                        R$layoutkz.zzaOnPanelClosed() + SsoAgentAdaptor.InstanceHolder.INSTANCE.isAgentConnected());


                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.i(n40DOM$HighlightNodeRequest.LogUse());

                        pendingAccessCode = "";
                        pendingLoginId = "";
                        pendingPassword = "";

                        if (isResumed()) {
                            SsoAgentAdaptor manager = SsoAgentAdaptor.InstanceHolder.INSTANCE;

                            loginController.requestSsoSignIn(manager.getSsoUserId(), accessCode, false, false);
                        } else {
                            Logger.i(n40DOM$HighlightNodeRequest.clearSurfaceIdLayoutDependsOn());
                            pendingAccessCode = accessCode;
                        }
                    }
                });
            }


            @Override
            public void onCredentialUpdated(String id, String pwd) {
                showProgress(false);

                ViewHelpers.logConcat(new StringBuilder().append(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.kNext())
                        .append(id).append(R$layoutkz.zznOrderBestPatterns()), String.valueOf(TextUtils.isEmpty(pwd)));

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean emptyCredentials = TextUtils.isEmpty(id) || TextUtils.isEmpty(pwd);
                        Logger.i(n40DOM$HighlightNodeRequest.getSurfaceIdS() + emptyCredentials);

                        pendingAccessCode = "";
                        pendingLoginId = "";
                        pendingPassword = "";

                        if (isResumed()) {
                            if (TextUtils.isEmpty(id)) {
                                requestLogin(0, false, null);
                            } else {
                                if (TextUtils.isEmpty(pwd)) {
                                    requestLogin(0, false, null);
                                } else {
                                    loginController.requestPasswordSignIn(id, pwd, false, false);
                                }
                            }
                        } else {
                            Logger.i(n40DOM$HighlightNodeRequest.handleErrorEventToProto());
                            pendingLoginId = id;
                            pendingPassword = pwd;
                        }
                    }
                });
            }

            @Override
            public void onAgentConnected(boolean error) {
            }

            @Override
            public void onLockStateChanged(boolean status) {
                Logger.d(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.jGetExtension());
            }

            @Override
            public void onAgentDisconnected() {
                Logger.d(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.iteratorSetExtensionTimeChangeReason());
                showProgress(false);

                // This local Handler hides the field and is bound to the Looper of the calling
                // thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestLogin(0, false, null);
                        } catch (Exception e) {
                            ViewHelpers.logExceptionMessage(e, ViewHelpers.newBuilder(n40DOM$HighlightNodeRequest.setConferenceNotifyCallbackSetTopAndBottomOffset()));
                        }
                    }
                }, 497);
            }
        };

        handler = new Handler();


        // Arguments are null when the fragment is built without newInstance; the pending fields
        // then keep their empty defaults.
        if (getArguments() != null) {
            pendingAccessCode = getArguments().getString(l2$dObjectMapper.newBuilderForFieldSimpleAsEncoded());
            pendingLoginId = getArguments().getString(l2$dObjectMapper.onBuilt_asTimestamp());
            pendingPassword = getArguments().getString(l2$dObjectMapper.onChangedOnGetChildren());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(l2$dObjectMapper.setRepeatedFieldCopyTo());
        // Inflated without a root; the container is kept only so requestLogin can use its id.
        View view = inflater.inflate(R.layout.web_sdk_fragment_sso_login, null);
        unbinder = ButterKnife.bind(this, view);
        this.container = container;

        SsoAgentAdaptor manager = SsoAgentAdaptor.InstanceHolder.INSTANCE;

        mTvUserID.setText(manager.getSsoUserId());

        // Replaces any callback held by the singleton, so only the most recently created view
        // receives agent events.
        manager.callback = ssoCallback;

        // Built here because it needs the host activity.
        loadingDialog = new ProgressDialog(getActivity());

        return view;
    }

    @Override
    public void onDestroyView() {
        Logger.d(l2$dObjectMapper.setRepeatedFieldDescribeContents());

        unbinder.unbind();
        // Detaching the callback stops the singleton from calling into an unbound view; the
        // callbacks also touch the unbound text views' owner through showProgress.
        SsoAgentAdaptor.InstanceHolder.INSTANCE.callback = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any progress left showing from before the pause.
        showProgress(false);
        SsoAgentAdaptor manager = SsoAgentAdaptor.InstanceHolder.INSTANCE;

        // If the signed-in account does not match, page 0 opens; in that case the pending fields
        // and loginRequested are left untouched.
        if (!manager.isLoggedInAccountMatched(false)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.i(ProtoBufMetaDef$SingletonHolderPrimitiveArrayDeserializers$ByteDeser.nZap());
                    requestLogin(0, false, null);
                }
            });
        } else {
            String text = getString(R.string.service_desk);
            SpannableString content = new SpannableString(text);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mTvServiceDesk.setText(content);

            // Order of preference: a deferred click, then an access code, then an id and password
            // together, and every branch clears the pending fields. Example: with access code "A"
            // and id "u" / password "p" all pending, only the access code sign-in runs.
            if (loginRequested) {
                loginRequested = false;
                Logger.d(l2$dObjectMapper.setUnknownFieldsEquals());
                clickSSOLogin();
                pendingAccessCode = "";
                pendingLoginId = "";
                pendingPassword = "";
            } else if (!TextUtils.isEmpty(pendingAccessCode)) {
                Logger.d(l2$dObjectMapper.setUnknownFieldsPerformDestroy());
                loginController.requestSsoSignIn(manager.getSsoUserId(), pendingAccessCode, false, false);
                pendingAccessCode = "";
                pendingLoginId = "";
                pendingPassword = "";
            } else if (!TextUtils.isEmpty(pendingLoginId) && !TextUtils.isEmpty(pendingPassword)) {
                Logger.d(l2$dObjectMapper.cOnBindViewHolder());
                loginController.requestPasswordSignIn(pendingLoginId, pendingPassword, false, false);
                pendingAccessCode = "";
                pendingLoginId = "";
                pendingPassword = "";
            } else {
                pendingAccessCode = "";
                pendingLoginId = "";
                pendingPassword = "";
            }
        }
    }

    /**
     * Delegates to showPage with the container's id; the last argument is true only for page 0.
     */
    public void requestLogin(int nextLogin, boolean pop,
                              Map<String, Object> params) {
        this.showPage(nextLogin, container.getId(), pop, params,
                nextLogin == 0 ? true : false);
    }

    /**
     * Reads a site URL and a visibility flag from the response. optString and optBoolean return ""
     * and false for missing keys, and anything thrown while reading shows a connection error and
     * stops. The map carries type 1, the URL under the same key it was read from, the flag and the
     * listener, and page 14 then opens with pop set.
     */
    public void handleLoginResponse(JSONObject params,
                                     PrivacyPolicyFragment2.PrivacyPolicyListener web) {
        String siteUrlKey = l2$dObjectMapper.dA();
        String siteUrl;
        boolean visibleAccessNum;
        try {
            siteUrl = params.optString(siteUrlKey);
            visibleAccessNum = params.optBoolean(l2$dObjectMapper.runM());
        } catch (Exception ex) {
            Logger.e(ViewHelpers.newBuilder(l2$dObjectMapper.dispatchTouchEventGetResolution()) + ex.getMessage());
            showConnectionError();
            return;
        }
        Logger.d(l2$dObjectMapper.aRun() + siteUrl + l2$dObjectMapper.cGet() + visibleAccessNum);

        Map<String, Object> map = new HashMap<String, Object>();
        Integer type = 1;
        map.put(l2$dObjectMapper.bSetExWindows(), type);
        map.put(siteUrlKey, siteUrl);
        map.put(l2$dObjectMapper.clearAnimationSetErrorMessage(), visibleAccessNum);
        map.put(l2$dObjectMapper.dM0(), web);

        requestLogin(14, true, map);
    }

    /**
     * The privacy policy the server wants agreed before the sign-in goes on: the policy page opens
     * with the company's regions, and the listener hears whether the user agreed.
     */
    public void showPrivacyPolicyDialog(JSONObject data, PrivacyPolicyFragment2.PrivacyPolicyListener listener) {
        // Missing fields become "" or false through optString and optBoolean, and pageOpenReason
        // is always 1 here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageOpenReason", 1);
        map.put("companyCode", data.optString("companyCode"));
        map.put("isEuPrivacyPolicyCompany", data.optBoolean("isEuPrivacyPolicyCompany"));
        map.put("isBrazilPrivacyPolicyCompany", data.optBoolean("isBrazilPrivacyPolicyCompany"));
        map.put("onAgreeMeetingPPListener", listener);
        requestLogin(14, true, map);
    }

    /**
     * Picks the message by code: any code below 4, negatives included, shows ErrorCode60210;
     * exactly 4 shows ErrorCode60212; anything above shows the network gateway error. For example,
     * 3 gives the first and 5 the third. The OK button only cancels the dialog.
     */
    public void showErrorDialog(int errorCode) {
        DialogInterface.OnClickListener eventHandler = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(
                    final DialogInterface dialogInterface, final int i) {
                dialogInterface.cancel();
            }
        };

        if (errorCode < 4) {
            showDialogById(R.string.ErrorCode60210, R.string.m_Ok,
                    eventHandler,
                    R.string.Warning, null, true);
        } else if (errorCode == 4) {
            showDialogById(R.string.ErrorCode60212, R.string.m_Ok,
                    eventHandler,
                    R.string.Warning, null, true);
        } else {
            showDialogById(R.string.new_error_network_gateway, R.string.m_Ok,
                    eventHandler,
                    R.string.Warning, null, true);
        }
    }

    /**
     * Tolerates a null dialog before onCreateView. Hiding is skipped unless the dialog is showing,
     * while show is called even if it already is.
     */
    public void showProgress(final boolean show) {
        ProgressDialog progress = loadingDialog;
        if (progress != null) {
            if (show) {
                progress.show();
            } else {
                if (!progress.isShowing()) {
                    return;
                }
                loadingDialog.dismiss();
            }
        }
    }
}
