/*
 * Receives the outcome of an SSO sign-in request for SsoLoginPresenter. A successful token
 * response starts fetching the sign-in info, which MemberInfoObserver handles. An error is parsed
 * into a ResultCode and mapped to a dialog: invalid credentials, expired account, registered
 * device (retry via RetrySignInListener), privacy policies (EuPrivacyPolicyCallback or
 * PrivacyPolicyAgreedCallback), PC-only policy, or a connection error. The email and token are
 * kept so the retry and policy paths can send them again.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.SSOLoginFragment;
import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;
import com.lansabex.sdsmeeting.R;

import org.json.JSONObject;
import rx.Observable;

public class SsoSignInObserver extends ApiSubscriber
{
    public final SsoLoginPresenter presenter;
    public final String emailAddress;
    /**
     * Holds the credential value requestSignIn received as mauthToken, not a user name.
     */
    public final String loginName;

    public SsoSignInObserver(SsoLoginPresenter presenter, String emailAddress, String loginName)
    {
        this.presenter = presenter;
        this.emailAddress = emailAddress;
        this.loginName = loginName;
    }

    @Override
    public void onCompleted()
    {
        this.presenter.view.showProgress(false);
    }

    @Override
    public void onError(Throwable e)
    {
    	String errorCode = "";
        String errorMessage = "";

        this.presenter.view.showProgress(false);
        
        // When no result code can be read from the error body, the code falls back to
        // INTERNAL_SERVER_ERROR.
        WebResponse2 response = ErrorBodyParser.getErrorResponse(e);

        if (response != null)
        {
            errorCode = response.getResultCode();
            errorMessage = response.getMessage();
        }
        else
        {
            errorCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        }

        String log = "SSOLoginPresenter.requestSSOSignIn : " + errorCode + " " + errorMessage;
        SsoLoginPresenter.logError(this.presenter, log);
        
        ResultCode resultCode = ResultCode.fromCode(errorCode);
        
        // The switch uses the enum ordinal, so reordering the ResultCode constants changes which
        // branch each code reaches.
        int val = resultCode.ordinal();

        switch (val)
        {
        	// Ordinal 2 shows the invalid ID or password message with a single confirm button.
        	case 2:
        	{
                this.presenter.view.showDialogById
                (R.string.st_invalid_id_or_password, 
                        R.string.st_confirm, 
                        new android.content.DialogInterface.OnClickListener()
                {

					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.dismiss();
						return;
					}
                	
                }, 
                R.string.st_null, 
                null, 
                true);
                break;
        	}
        	case 40:
        		this.presenter.view.showDialogById(R.string.st_ur_account_has_expired, 
	                R.string.st_confirm, 
	                new android.content.DialogInterface.OnClickListener()
	        	{
	
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.dismiss();
						return;
					}
	            	
	            }, 
	            R.string.st_null, 
	            null, 
	            false);
	        	break;
        	// Ordinal 6 asks whether to change the registered device. Confirm retries with
        	// forceLogin via RetrySignInListener; cancel only dismisses.
        	case 6:
        		int bt = R.string.st_you_have_a_registered_device_would_you_like_to_change_the_registered_device;
        		DialogInterface.OnClickListener listener = new RetrySignInListener(this);
    			int btCancel = R.string.st_cancel;
    			DialogInterface.OnClickListener listenerA = new android.content.DialogInterface.OnClickListener()
    	        	{
    	
    					public void onClick(DialogInterface dialog, int which) 
    					{
    						dialog.dismiss();
    						return;
    					}
    	            	
    	            };
    	            
        		this.presenter.view.showDialogById(bt,
			                R.string.st_confirm,
			                listener,
			                btCancel,
			                listenerA,
			                true);
        		break;
        	case 18:
        		try 
        		{
        			// The response's data is parsed as JSON for the policy dialog. If parsing
        			// throws, the error is logged and a connection error is shown instead.
        			JSONObject json = new JSONObject(response.getData().toString());
        			// Agreeing here goes to EuPrivacyPolicyCallback, which creates the account
        			// rather than retrying the sign-in.
        			EuPrivacyPolicyCallback cb = new EuPrivacyPolicyCallback(this);
        			this.presenter.view.showPrivacyPolicyDialog(json, cb);
				} 
        		catch (Exception e2)
        		{
					String m = ViewHelpers.newBuilderOne("je : ").append(e2.getMessage()).toString();
					SsoLoginPresenter.logError(this.presenter, m);
					SSOLoginFragment view = this.presenter.view;
					view.showConnectionError();
				}
        		break;
        	case 8:
        		try 
        		{
        			JSONObject json = new JSONObject(response.getData().toString());
        			// Agreeing here sends the sign-in again with policyAgreed set to true.
        			PrivacyPolicyFragment2.PrivacyPolicyListener lis = new PrivacyPolicyAgreedCallback(this);
					this.presenter.view.showPrivacyPolicyDialog(json, lis);
				} 
        		catch (Exception e2) 
        		{
					String m = ViewHelpers.newBuilderOne("je : ").append(e2.getMessage()).toString();
					SsoLoginPresenter.logError(this.presenter, m);
					SSOLoginFragment view = this.presenter.view;
					view.showConnectionError();
				}
        		break;
        	// Ordinal 16 shows the message that the policy allows use on PC only.
        	case 16:
        		SSOLoginFragment view = this.presenter.view;
        		int b = R.string.st_you_can_only_use_on_pc_due_to_the_policy;
        		view.showDialogById(b,
                    R.string.st_confirm,
                    new android.content.DialogInterface.OnClickListener()
        	{

				public void onClick(DialogInterface dialog, int which) 
				{
					dialog.dismiss();
					return;
				}
        	}, 
        	R.string.st_null, 
        	null, 
        	true);
        		break;
			default:
				this.presenter.view.showConnectionError();
        }
    }

    @Override
    public void onNext(Object o)
    {
    	// onNext expects a TokenInfo; any other type throws ClassCastException here.
    	WebResponseInfo webResponseInfo = (TokenInfo) o;

    	this.presenter.view.showProgress(false);

        String resultCode = webResponseInfo.getResultCode();
        String resultCode2 = ResultCode.OK_SUCCESS.code;

        boolean isSuccess = resultCode2.equals(resultCode);

        // A response that arrives without the OK code is treated as a connection error.
        if (!isSuccess)
        {
        	SSOLoginFragment view = this.presenter.view;
            view.showConnectionError();
        } 
        else 
        {
        	SsoLoginPresenter presenter = this.presenter;
            
        	SSOLoginFragment view = presenter.view;
            view.showProgress(true);
            SignInHolder holder = (SignInHolder) AppContext2.signInHolder;
            // Progress stays shown while the sign-in info is fetched, and MemberInfoObserver
            // receives the result with the presenter.
            Observable obs = holder.fetchSignInInfo();
            MemberInfoObserver infoObserver = new MemberInfoObserver(presenter);
            
            obs.subscribe(infoObserver);
        }
    }
}
