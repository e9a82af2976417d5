/*
 * WebView that keeps outside links out of the embedded view: http and https links open in an
 * external viewer, mailto links go to a mail app, and any other scheme loads in place. The
 * constructor only builds the link-routing client. setUpWebView must be called to install that
 * client along with JavaScript, DOM storage, a fixed text zoom and a focus-on-touch listener.
 * loadPolicyContents shows the first policy's text in the device language.
 */
package com.lansabex.meeting.outmeeting.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.vo.PolicyInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import unnamed.Logger3;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;

public class CommonWebView extends WebView {
    //==============================================================================================
    // Static Variables
    //==============================================================================================
    private final static String MAILTO_SCHEME = "mailto:";
    private final static String HTTPS_SCHEME = "https:";
    private final static String HTTP_SCHEME = "http:";

    //==============================================================================================
    // Member Variables
    //==============================================================================================
    public final WebViewClient webViewClient;

    //==============================================================================================
    // Constructors
    //==============================================================================================
    public CommonWebView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        // Every branch returns true, so the WebView never follows a URL on its own; the in-place
        // case calls loadUrl explicitly instead.
        this.webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no current activity there is nothing to launch from, so the link is
                // swallowed.
                if (null == BaseCompatActivity.getCurrentActivity()) {
                    return true;
                }

                // Matching is by case-sensitive prefix, so a link starting with HTTP: falls
                // through to loadUrl.
                if (url.startsWith(HTTP_SCHEME) || url.startsWith(HTTPS_SCHEME)) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    BaseCompatActivity.getCurrentActivity().startActivity(webIntent);
                } else if (url.startsWith(MAILTO_SCHEME)) {
                    Intent mailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse(url));
                    // A device with no mail app throws ActivityNotFoundException here; it is
                    // logged and the click is dropped.
                    try {
                        BaseCompatActivity.getCurrentActivity().startActivity(mailIntent);
                    } catch (ActivityNotFoundException e) {
                        Logger3.writeLog(e);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }//shouldOverrideUrlLoading
        };//webViewClient
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setUpWebView(){
        //step 1. setting webview client
        this.setWebViewClient(webViewClient);

        //step 2. getting webview settings
        WebSettings webSettings = this.getSettings();

        //step 3. javascript 사용하도록 설정
        webSettings.setJavaScriptEnabled(true);//javascript 실행
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//javascript로 window를 여는것 허락
        webSettings.setDomStorageEnabled(true);

        //step 4. webview touch event event 재정의
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Taking focus on press and release lets input fields inside the page receive
                    // the keyboard.
                    if (event.getAction() == MotionEvent.ACTION_DOWN
                            || event.getAction() == MotionEvent.ACTION_UP) {
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                    }
                } catch (Exception e) {
                    // On failure the error is logged, event 90001 is posted, and returning true
                    // consumes the touch.
                    Logger3.writeLog(e);
                    UiEventBus.sendEvent(90001);
                    return true;
                }
                // Returning false leaves the touch to the WebView's own handling.
                return false;
            }
        });
        // A zoom of 100 keeps page text at its own size regardless of the system font scale.
        webSettings.setTextZoom(100);
    }//setUpWebView

    public void loadPolicyContents(List<PolicyInfo> policyInfos){
        // A null or empty list leaves the current content as it is.
        if(null != policyInfos && !policyInfos.isEmpty()){
            // Korean is checked before Chinese; any other language gets the English text.
            boolean isKo = ViewHelpers.isLanguage("ko");
            boolean isZh = ViewHelpers.isLanguage("zh");

            //StringBuffer는 StringBuilder 동기화
            StringBuffer stringBuffer = new StringBuffer();

            // Only the first policy is shown; the rest of the list is ignored.
            PolicyInfo policyInfo = policyInfos.get(0);
            if(isKo){
                stringBuffer.append(policyInfo.getContents().getKorean());
            }else if(isZh){
                stringBuffer.append(policyInfo.getContents().getChinese());
            }else{
                stringBuffer.append(policyInfo.getContents().getEnglish());
            }//if-else

            try {
                // Base64 keeps loadData from reading characters such as # and % in the HTML as URL
                // syntax, and the UTF-8 bytes match the charset named in the MIME type.
                String encodeValue = Base64.encodeToString(stringBuffer.toString().getBytes("UTF-8"), Base64.DEFAULT);
                this.loadData(encodeValue, "text/html; charset=utf-8", "base64");
            }catch (UnsupportedEncodingException e){
                Logger3.writeLog(e);
            }
        }//if
    }//loadPolicyContents
}
