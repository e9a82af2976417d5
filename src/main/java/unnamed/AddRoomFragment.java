package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.outmeeting.view.TabMainActivity;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class AddRoomFragment extends BaseFragment implements View.OnClickListener {
    /** Fragment이름을 TAG로 사용한다. */
    public static final String TAG = AddRoomFragment.class.getSimpleName();

    /**
     * Fragment 생성 요청 함수
     */
    public static AddRoomFragment newInstance(boolean addImmediately, String strStartTime, String strEndTime) {
        AddRoomFragment fragment = new AddRoomFragment();

        Bundle bundle = new Bundle();
        //추가버튼 활성화 유무를 fragment로 넘긴다.
        bundle.putBoolean("addImmediately", addImmediately);

        //스케줄에서 시작/종료 정보를 가져온다.
        bundle.putString("start", strStartTime);
        bundle.putString("end", strEndTime);

        fragment.setArguments(bundle);
        return fragment;
    }

    public static void restartScanner(AddRoomFragment fragment) {
        fragment.startScanning();
    }

    public View rootView;
    public Toolbar toolbar;
    public ClearableEditText roomNoEdit;
    public TextView roomNameView;
    public TextView guideMessageView;
    public TextView errorMessageView;
    public ImageView searchButton;

    public CompoundBarcodeView barcodeView;
    public CaptureManager captureManager;

    public boolean addImmediately;
    public int roomNo;

    public String startTime;
    public String endTime;

    public VcCodecInfo codecInfo;

    /** 대기 dialog **/
    public ProgressDialog progressDialog;
    public final CodecInfoPresenter presenter = new CodecInfoPresenter(this);

    public ScanCallback resultCallback = new ScanCallback() {
        @Override
        public void onResultFound(ScanResult scanResult) {

            //qr 읽은 결과
            String res = scanResult.result.getText().trim();

            if (res != null && roomNoEdit != null) {
                roomNoEdit.setText(res);
                hideError();
                // QR로 스캔한 텍스트에서 회의실 정보 가져오기
                searchRoom(res);

                // Runs after searchRoom so the cursor lands at the end of the field's text; the
                // watcher may have removed characters, so the field's own length is used.
                roomNoEdit.setSelection(roomNoEdit.getText().length());
            }
        }

        @Override
        public void onResultPointsFound(List<ResultPoint> list) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiEventBus.sendEvent(80044);
        // Window flag 설정
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        //세로 모드 변경
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

        // 파라미터 처리
        if (getArguments() != null) {
            // Defaults to false when the key is absent, so a fragment built without newInstance
            // never adds immediately.
            addImmediately = getArguments().containsKey("addImmediately") && getArguments().getBoolean("addImmediately", false);

            // newInstance never stores "roomNo", so this stays 0 unless another caller supplies
            // it.
            roomNo = getArguments().getInt("roomNo", 0);

            if (getArguments().containsKey("start"))
                startTime = getArguments().getString("start");

            if (getArguments().containsKey("end"))
                endTime = getArguments().getString("end");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qr_reader, container, false);

        if (getActivity() == null) {
            return rootView;
        }

        this.progressDialog = new ProgressDialog(getActivity());

        // Toolbar 처리
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.st_add_room);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }
        });

        /////////////////////////////////////////////////////////
        // QR Reader 설정
        barcodeView = (CompoundBarcodeView) rootView.findViewById(R.id.cbv_barcode_view);
        barcodeView.setStatusText("");                  //스캔 영역에 출력할 텍스트 비움 -> ""

        Collection<BarcodeFormat> formats = Arrays.asList(new BarcodeFormat[]{BarcodeFormat.QR_CODE}); //qr 코드만.
        barcodeView.getBarcodeView().setDecoderFactory(new ScanConfig(formats)); //qr을 해석

        captureManager = new CaptureManager(getActivity(), barcodeView);

        barcodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  QR Reader에 손가락을 대고 있는 경우 Stop Reading
                if (captureManager != null) {
                    captureManager.onPause();
                }
            }
        });

        /////////////////////////////////////////////////////////
        // 안내 메시지, Room Name을 보여줄 TextView 설정
        guideMessageView = (TextView) rootView.findViewById(R.id.tv_add_guide_msg);
        roomNameView = (TextView) rootView.findViewById(R.id.tv_room_name);

        /////////////////////////////////////////////////////////
        // Room Number EditText 설정
        roomNoEdit = (ClearableEditText) rootView.findViewById(R.id.et_room_no);
        errorMessageView = (TextView) rootView.findViewById(R.id.tv_error_msg);
        searchButton = (ImageView) rootView.findViewById(R.id.iv_search);


        searchButton.setOnClickListener(this);
        //  Search Button 비활성화
        searchButton.setEnabled(false);

        /**
         * Room Number EditText에서 Keyboard 이벤트가 발생했을 경우,
         * TextChangeWatcher callback 함수를 Override한다.
         */
        roomNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                //Do nothing
            }

            /**
             * Room Number EditText의 text가 변경되었을 때,
             * 검색 버튼 활성화/비활성화 처리 한다. 입력 값은 Validation 한다.
             */
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Empty input disables search and clears the error; any other input enables
                // search, even input that is about to be trimmed.
                if (TextUtils.isEmpty(s.toString())) {
                    // 입력한 문자가 없는 상태에서 검색 버튼 비활성화
                    if (searchButton != null)
                        searchButton.setEnabled(false);
                    hideError();
                } else {
                    // 입력한 문자가 있는 상태에서 검색 버튼 활성화
                    if (searchButton != null)
                        searchButton.setEnabled(true);

                    // Only the last character is removed, on the assumption that the newest
                    // keystroke caused the failure. The setText call re-enters this watcher, so
                    // the text shrinks one character per pass until it parses as an int or becomes
                    // empty.
                    if (ViewHelpers.isInt(s.toString()) == false) {
                        // Room Number가 아닌 문자를 입력한 경우, 입력창의 마지막 문자를 제거한다.
                        try {
                            roomNoEdit.setText(roomNoEdit.getText().subSequence(0, roomNoEdit.getText().length() - 1));
                            roomNoEdit.setSelection(roomNoEdit.getText().length());
                        } catch (StringIndexOutOfBoundsException e) {
                            Logger3.logError(TAG + "onTextChanged " + e);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //Do Nothing
            }
        });

        /**
         * Room Number EditText에서 Keyboard의 완료 버튼을 선택했을 경우,
         * ActionListener callback 함수를 Override한다.
         */
        roomNoEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                boolean bConsumed = false;

                // Only the Done action is consumed; any other IME action falls through to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    bConsumed = true;
                    searchRoom(roomNoEdit.getText().toString().trim());
                }

                return bConsumed;
            }
        });

        // The presenter gets the schedule window before scanning starts, so a scan result that
        // fires right away already uses these times.
        presenter.timeStart = startTime;
        presenter.timeEnd = endTime;
        startScanning();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Undoes the portrait lock and the window flag set in onCreate, because both belong to the
        // activity and would outlive this fragment.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        UiEventBus.sendEvent(80045);
        setProgressVisible(false);

        // 스캐너 해제
        captureManager.onDestroy();

        // Disposing stops pending presenter requests from calling back into views that no longer
        // exist.
        presenter.subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        captureManager.onPause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The scanner is resumed after super.onResume so the camera restarts each time the
        // fragment comes back to the front.
        captureManager.onResume();

        BaseCompatActivity activity = (BaseCompatActivity) getActivity();
        if (activity instanceof TabMainActivity) {
            /**
             * NFC 태그가 발생하면 해당 태그 정보를 처리한다.
             */
            ((TabMainActivity) activity).nfcTagListener = new TabMainActivity.NfcTagListener() {
                @Override
                public void onNfcTagId(int tagId) {
                    // The tag's device id is searched as if it were typed in, as the meeting
                    // screen does for this fragment.
                    String code = Integer.toString(tagId);
                    if (roomNoEdit != null) {
                        barcodeView.getBarcodeView().pause();
                        roomNoEdit.setText(code);
                        hideError();
                        searchRoom(code);
                        roomNoEdit.setSelection(code.length());
                    }
                }
            };
        }
    }

    @Override
    public void onOrientationChanged3(int orientation) {
    }

    @Override
    public void onLanguageChanged3() {
        // Views may not exist yet if the language changes before onCreateView, so a
        // NullPointerException is logged rather than thrown.
        try {
            toolbar.setTitle(R.string.st_add_room);
            guideMessageView.setText(R.string.st_add_a_video_conference_room_by_scanning_a_qr_code_or_entering_a_video_conference_room_number);
            roomNoEdit.setHint(R.string.st_video_conference_room_number);
            errorMessageView.setText(R.string.st_it_is_an_invalid_video_conference_room);

            // Shows an empty room name until a codec has been fetched.
            roomNameView.setText(codecInfo != null ? codecInfo.getCodecNameByLanguage() : "");
        } catch (NullPointerException np) {
            logMessage("onLanguageChanged() view is null");
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.iv_search) {
            if (roomNoEdit != null) {
                searchRoom(roomNoEdit.getText().toString().trim());
            }
        }
    }

    /**
     * Fragment를 제거하고 입력 대기상태를 해제 한다.
     */
    public void closeFragment() {
        // Soft keyboard를 Hide한다.   
        if ((getActivity().getWindow().getCurrentFocus()) != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
        }

        // The keyboard is hidden before the fragment is removed, while the focused view still has
        // a window token.
        getFragmentManager().popBackStack();
    }

    /**
     * Room Number를 이용하여 Room Info를 조회한다.
     */
    public void searchRoom(String strRoom) {
        try {
            // The local roomNo is the parsed input; this.roomNo is the fragment argument, and both
            // go to the presenter.
            int roomNo = Integer.parseInt(strRoom);
            presenter.fetchCodecInfo(this.roomNo, roomNo, addImmediately);
        } catch (Exception e) {
            logMessage(ViewHelpers.newStringBuilder("getDeviceName() e : ").append(e.getMessage()).toString());
            clearRoomInfo();
        }
    }

    /**
     * Room Info 를 초기화한다.
     */
    public void clearRoomInfo() {
        this.errorMessageView.setVisibility(View.VISIBLE);
        this.roomNameView.setText("");

        // QR Reader 화면 Show
        startScanning();
    }

    /**
     * Room Number EditText에서 오류 메시지를 Hide한다.
     */
    public void hideError() {
        // INVISIBLE rather than GONE keeps the layout from shifting when the error toggles.
        this.errorMessageView.setVisibility(View.INVISIBLE);
    }

    /** A room lookup that failed for another reason than an unknown room: the server's generic error. */
    public void showErrorMessage() {
        showToast(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later);
    }

    /**
     * GetInfo, AddCodec API의 result code 값이 Error로 받았을 경우,
     * 초대하고자 하는 Codec 및 장치의 정보를 표시하는 Alert Popup을 Show한다.
     */
    public void showInviteFailureDialog(VcCodecInfo codecInfo, boolean isDsSystem) {
        Logger3.logInfo(TAG + "showFailToInviteCodecPopup()");

        // The dialog list view takes a list, so the single codec is wrapped in a one-element list.
        ArrayList<Object> arInviteResultList = new ArrayList<Object>();
        arInviteResultList.add(codecInfo);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        SettingAuthAgentListView layout = new SettingAuthAgentListView(getActivity(), arInviteResultList, orientation);
        builder.setView(layout);
        // Clears any layout resource so the custom list view above is the only content view.

        // The message depends on the second argument: one text when isDsSystem is true, a general
        // failure text otherwise.
        if (isDsSystem) {
            builder.setMessage(R.string.st_you_cannot_add_it_if_it_is_not_a_ds_video_conference_room);
        } else {
            builder.setMessage(R.string.st_conference_rooms_cannot_be_added);
        }

        builder.setPositiveButton(R.string.st_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    public void setProgressVisible(boolean isVisible) {
        if (progressDialog == null) {
            return;
        }

        if (isVisible) {
            progressDialog.show();
        } else {
            // Dismiss only when the dialog is showing, so it is safe to call from onDestroy
            // whether or not a request was in progress.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public void showToast(@StringRes int resId) {
        // The application context keeps the toast valid even if the fragment has already detached.
        Toast.makeText(AppContext2.context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 스캔을 시작한다.
     */
    public final void startScanning() {
        // Resets the inner view before a new decode is armed, so each call starts from a known
        // state.
        barcodeView.getBarcodeView().stopDecoding();

        // 한 번만 디코딩하도록 설정하고 디코더를 시작한다.
        // In SINGLE mode decoding stops after the first result, so each successful scan needs
        // another startScanning call before the next code is read.
        barcodeView.decodeSingle(this.resultCallback);
    }

    public final void logMessage(String message) {
        ViewHelpers.logWithTag(new StringBuilder(), TAG, message);
    }
}
