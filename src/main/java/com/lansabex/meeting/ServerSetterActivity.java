/*
 * Provides a screen where a tester picks a server, per-component log levels, log-file switches and
 * an intent-timeout toggle, then saves them to an encrypted file in the app's private files
 * directory. Pressing save reads every radio group into the public fields, builds a JSON object
 * from them and encrypts it with a key derived from the app's signing certificate and a fixed IV.
 * It writes the Base64 ciphertext to the file and shows a toast summarising the choices. The reset
 * button and the file-removal button both clear the widgets and put the fields back to their unset
 * values, so later saves start clean.
 */
package com.lansabex.meeting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.protobuf.DescriptorProtos$DescriptorProtoOrBuilderix;
import com.lansabex.sdsmeeting.R;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import unnamed.AppContext2;
import unnamed.CharsetNames;
import unnamed.ViewHelpers;
import unnamed.ServerConfigHost;

/**
 * The fields keep their values between clicks, so a radio group left unchecked on a later save
 * keeps whatever the previous save or reset put there.
 */
public class ServerSetterActivity extends AppCompatActivity implements View.OnClickListener , ServerConfigHost.ServerConfigListener{
    // -1: 선택되지 않음
    public int appLogLevel = -1;
    public int bizLogicLogLevel = -1;
    public int mengineLogLevel = -1;
    public int apiLogLevel = -1;
    /**
     * The two file flags use 0 for off and 1 for on, with -1 meaning unset, as for the levels
     * above.
     */
    public int writeBizLogicFile = -1;
    public int writeExceptionFile = -1;
    /**
     * Holds the intent-timeout switch state. It has no unset value, so false covers both "off" and
     * "not chosen".
     */
    public boolean switchEnabled = false;

    /**
     * Both strings stay empty until a server button is checked at save time. The summary only
     * lists them when both are non-empty.
     */
    public String serverAddress = "";
    public String serverName = "";

    /**
     * The same 16 bytes serve as the IV on every save, so equal JSON under the same key always
     * gives equal ciphertext.
     */
    public static final byte[] iv = {25, 114, 05, 21, 101, 116, 119, 24, 118, 57, 103, 92, 109, 120, 107, 118};  // 암호화 초기화 벡터

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is expected to contain every radio group, button and switch id used below,
        // because onClick casts each findViewById result without a null check.
        setContentView(R.layout.activity_server_setter);
    }

    @Override
    public void onClick(View v) {
        // One listener serves three buttons: save, reset, and, through the else branch,
        // remove-file. Any other id reaching the else branch does nothing.
        int id = v.getId();

        if (id == R.id.btn_insert) {	// 설정 저장
            // Every failure in the save path is caught once at the bottom and only logged, so a
            // partial run can leave the fields updated without writing the file.
            try {
                // 서버 주소 설정
                switch (((RadioGroup) findViewById(R.id.rgp_select_server)).getCheckedRadioButtonId()) {
                    case R.id.btn_server_stg:
                        serverAddress = DescriptorProtos$DescriptorProtoOrBuilderix.l0OnCreateDrawableState();
                        serverName = serverAddress;
                        break;

                    case R.id.btn_server_dstg:
                        serverAddress = DescriptorProtos$DescriptorProtoOrBuilderix.nCreateByteBuffer();
                        serverName = serverAddress;
                        break;

                    case R.id.btn_server_prod:
                        serverAddress = DescriptorProtos$DescriptorProtoOrBuilderix.m0GenerateLayoutParams();
                        serverName = serverAddress;
                        break;
                }
                // APP LOG LEVEL 설정
                switch (((RadioGroup) findViewById(R.id.rgp_select_log_app)).getCheckedRadioButtonId()) {
                    case R.id.btn_log_app_debug:
                        appLogLevel = 1;
                        break;

                    case R.id.btn_log_app_info:
                        appLogLevel = 2;
                        break;

                    case R.id.btn_log_app_warn:
                        appLogLevel = 3;
                        break;
                }

                // BIZLOGIC LOG LEVEL 설정
                switch (((RadioGroup) findViewById(R.id.rgp_select_log_bizlogic)).getCheckedRadioButtonId()) {
                    case R.id.btn_log_bizlogic_debug:
                        bizLogicLogLevel = 1;
                        break;

                    case R.id.btn_log_bizlogic_info:
                        bizLogicLogLevel = 2;
                        break;

                    case R.id.btn_log_bizlogic_warn:
                        bizLogicLogLevel = 3;
                        break;
                }

                // MENGINE LOG LEVEL 설정
                switch (((RadioGroup) findViewById(R.id.rgp_select_log_mengine)).getCheckedRadioButtonId()) {
                    case R.id.btn_log_mengine_debug:
                        mengineLogLevel = 1;
                        break;

                    case R.id.btn_log_mengine_info:
                        mengineLogLevel = 2;
                        break;

                    case R.id.btn_log_mengine_warn:
                        mengineLogLevel = 3;
                        break;
                }

                // API LOG LEVEL 설정
                switch (((RadioGroup) findViewById(R.id.rgp_select_log_api)).getCheckedRadioButtonId()) {
                    // The API group stores 5 or 6 rather than 1 to 3, and levelLabel maps these to
                    // their own labels.
                    case R.id.btn_log_api_body:
                        apiLogLevel = 5;
                        break;
                    case R.id.btn_log_api_none:
                        apiLogLevel = 6;
                        break;
                }

                // BIZLOGIC 로그 파일 출력 설정
                switch (((RadioGroup) findViewById(R.id.rgp_select_log_bizlogic_file)).getCheckedRadioButtonId()) {
                    case R.id.btn_write_file_bizlogic_false:
                        writeBizLogicFile = 0;
                        break;
                    case R.id.btn_write_file_bizlogic_true:
                        writeBizLogicFile = 1;
                        break;
                }
                // EXCEPTION 로그 파일 출력 설정
                switch (((RadioGroup) findViewById(R.id.rgp_select_log_exception_file)).getCheckedRadioButtonId()) {
                    case R.id.btn_write_file_exception_false:
                        writeExceptionFile = 0;
                        break;
                    case R.id.btn_write_file_exception_true:
                        writeExceptionFile = 1;
                        break;
                }
                // Intent Timeout 설정
                switchEnabled = ((SwitchCompat) findViewById(R.id.sw_intent_timeout)).isChecked();

                // Unset values are written as-is, for example -1 for a level or "" for the server,
                // so a reader of the file sees them too.
                JSONObject jsonObject = new JSONObject();

                jsonObject.put(DescriptorProtos$DescriptorProtoOrBuilderix.n0SetPageNo(), serverAddress);
                jsonObject.put(DescriptorProtos$DescriptorProtoOrBuilderix.oSetContactType(), serverName);
                jsonObject.put(DescriptorProtos$DescriptorProtoOrBuilderix.o0GetMeetingmode(), appLogLevel);
                jsonObject.put(DescriptorProtos$DescriptorProtoOrBuilderix.onAttachOnClick(), bizLogicLogLevel);
                jsonObject.put(DescriptorProtos$DescriptorProtoOrBuilderix.onCreateViewGetKorDeptName(), mengineLogLevel);
                jsonObject.put(DescriptorProtos$DescriptorProtoOrBuilderix.onDestroyViewOnTextChanged(), apiLogLevel);
                jsonObject.put(CharsetNames.keyWriteBizLogicFile(), writeBizLogicFile);
                jsonObject.put(CharsetNames.keyWriteExceptionFile(), writeExceptionFile);
                jsonObject.put(CharsetNames.keySwitchEnabled(), switchEnabled);

                // JSON 변환 데이터
                byte[] dataBytes = jsonObject.toString().getBytes();
                // Returns null if the package lookup or digest fails. SecretKeySpec then throws,
                // and the catch block below logs that instead of writing a file.
                byte[] keyBytes = getSignatureKey();

                SecretKeySpec secretKey = new SecretKeySpec(keyBytes, CharsetNames.secretKeyAlgorithm());
                IvParameterSpec ivParamSpec = new IvParameterSpec(iv);

                // The IV is passed explicitly, so the transformation named here must be one that
                // accepts an IvParameterSpec, or init throws.
                Cipher cipher = Cipher.getInstance(CharsetNames.cipherTransformation());
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParamSpec);

                // 암호화 데이터
                byte[] encryptBytes = cipher.doFinal(dataBytes);
                // NO_WRAP keeps the Base64 output on one line, so the file holds a single unbroken
                // string.
                String encryptString = new String(Base64.encode(encryptBytes, Base64.NO_WRAP), CharsetNames.charsetName());

                // The name from k0SetContents is appended straight to the directory path with no
                // separator added here. The remove branch builds the same path, so both must stay
                // in step.
                String filePath = AppContext2.context.getFilesDir().getAbsolutePath() + DescriptorProtos$DescriptorProtoOrBuilderix.k0SetContents();
                File file = new File(filePath);
                // The old file is deleted first, although FileOutputStream would also truncate it.
                if (file.exists()) file.delete();

                FileOutputStream out = new FileOutputStream(file);
                out.write(encryptString.getBytes());
                out.flush();
                out.close();

                // The summary starts from a fixed header, and modifiedFlag records whether
                // anything at all was appended after it.
                StringBuilder stringBuilder = new StringBuilder(CharsetNames.summaryHeader());

                boolean modifiedFlag = false;

                // serverName is always a copy of serverAddress here, so both checks pass or fail
                // together.
                if (!TextUtils.isEmpty(serverAddress)) {
                    if (!TextUtils.isEmpty(serverName)) {
                        modifiedFlag = true;

                        stringBuilder.append(CharsetNames.serverAddressLabel() + serverAddress);
                        stringBuilder.append(CharsetNames.serverNameLabel() + serverName);
                    }
                }
                if (appLogLevel != -1) {
                    stringBuilder.append(CharsetNames.appLogLabel() + levelLabel(appLogLevel));
                    modifiedFlag = true;
                }
                if (bizLogicLogLevel != -1) {
                    stringBuilder.append(CharsetNames.bizLogicLogLabel() + levelLabel(bizLogicLogLevel));
                    modifiedFlag = true;
                }
                if (mengineLogLevel != -1) {
                    stringBuilder.append(CharsetNames.mengineLogLabel() + levelLabel(mengineLogLevel));
                    modifiedFlag = true;
                }
                if (apiLogLevel != -1) {
                    stringBuilder.append(CharsetNames.apiLogLabel() + levelLabel(apiLogLevel));
                    modifiedFlag = true;
                }
                // BIZ Logic File
                if (writeBizLogicFile == 1 || writeBizLogicFile == 0) {
                    stringBuilder.append(CharsetNames.bizLogicFileLabel() + (writeBizLogicFile == 1));
                    modifiedFlag = true;
                }
                // EXCEPTION File Status
                if (writeExceptionFile == 1 || writeExceptionFile == 0) {
                    stringBuilder.append(CharsetNames.exceptionFileLabel() + (writeExceptionFile == 1));
                    modifiedFlag = true;
                }
                // Switch Status
                if (switchEnabled) {
                    stringBuilder.append(CharsetNames.switchEnabledLabel());
                    modifiedFlag = true;
                }

                // With nothing chosen and the switch off, no toast appears, even though the file
                // was still written.
                if (modifiedFlag) Toast.makeText(AppContext2.context, stringBuilder.toString(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // Only the exception message is logged, not the stack trace.
                String logMessage = ViewHelpers.newBuilder(CharsetNames.errorPrefix()).append(e.getMessage())
                        .toString();
                Log.e(CharsetNames.logTag(), logMessage);
            }
        }
        else if (id == R.id.btn_reset) {	// 선택 초기화
            // Clears the widgets and fields only. Any file already saved stays on disk.
            resetSelections();
        }
        else {
            String fileName = DescriptorProtos$DescriptorProtoOrBuilderix.k0SetContents();
            if (id == R.id.btn_remove_file) {	// 설정 파일 삭제
                File file = new File(AppContext2.context.getFilesDir().getAbsolutePath() +
                        fileName);
                // Deletes the saved file if present, then resets the form so the widgets match the
                // now-absent settings.
                if (file.exists()) file.delete();

                resetSelections();
                Toast.makeText(this, CharsetNames.configRemovedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Clearing the widgets alone would not be enough, because the fields keep old values when
     * their group is unchecked. Both are therefore reset here.
     */
    public final void resetSelections() {
        ((RadioGroup) findViewById(R.id.rgp_select_server)).clearCheck();

        ((RadioGroup) findViewById(R.id.rgp_select_log_app)).clearCheck();
        ((RadioGroup) findViewById(R.id.rgp_select_log_bizlogic)).clearCheck();
        ((RadioGroup) findViewById(R.id.rgp_select_log_mengine)).clearCheck();
        ((RadioGroup) findViewById(R.id.rgp_select_log_api)).clearCheck();

        ((RadioGroup) findViewById(R.id.rgp_select_log_bizlogic_file)).clearCheck();
        ((RadioGroup) findViewById(R.id.rgp_select_log_exception_file)).clearCheck();

        ((SwitchCompat) findViewById(R.id.sw_intent_timeout)).setChecked(false);

        serverAddress = "";
        serverName = "";

        appLogLevel = -1;
        bizLogicLogLevel = -1;
        mengineLogLevel = -1;
        apiLogLevel = -1;

        writeBizLogicFile = -1;
        writeExceptionFile = -1;

        switchEnabled = false;
    }

    /**
     * Turns a stored level into display text for the summary. The save path only produces 1 to 3
     * and 5 to 6, and any unmatched value, such as -1, gives an empty string.
     */
    public String levelLabel(int level) {
        switch (level) {
            case 0: return CharsetNames.levelZeroLabel();

            case 1: return CharsetNames.debugLabel();

            case 2: return CharsetNames.infoLabel();

            case 3: return CharsetNames.warnLabel();

            case 4: return CharsetNames.levelFourLabel();

            case 5: return CharsetNames.bodyLabel();

            case 6: return CharsetNames.noneLabel();

            default:
                return "";
        }
    }

    /**
     * Derives a 32-byte key from the first signing certificate: it hashes the certificate bytes,
     * Base64-encodes the digest and copies the encoded characters into the key array.
     */
    public final byte[] getSignatureKey() {
        String signature = null;

        PackageManager packageManager = getPackageManager();

        try {
            // GET_SIGNATURES returns the signatures array, and index 0 is taken without a length
            // check.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signatureValue = packageInfo.signatures[0];
            MessageDigest messageDigest = MessageDigest.getInstance(CharsetNames.digestAlgorithm());
            messageDigest.update(signatureValue.toByteArray());
            // The flag 2 is Base64.NO_WRAP, so the encoded digest carries no trailing newline and
            // every character is key material.
            signature = Base64.encodeToString(messageDigest.digest(), 2);
        }
        catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // Ignore this exception.
        }

        // Null means the lookup or digest failed and the exception was swallowed above, so callers
        // must cope with a null key.
        if (signature != null) {
            byte[] signaturesBytes = signature.getBytes();

            // Fixed at 32 bytes whatever the digest length. Shorter encodings leave the tail as
            // zeros, and longer ones are cut off.
            byte[] keyBytes = new byte[32];
            // For example, a 20-byte digest encodes to 28 characters, which fill bytes 0 to 27 and
            // leave 28 to 31 at zero. A 32-byte digest encodes to 44 characters, and only the
            // first 32 are used.
            for (int i = 0, len = Math.min(keyBytes.length, signaturesBytes.length); i < len; i++)
                keyBytes[i] = signaturesBytes[i];

            return keyBytes;
        }
        else return null;
    }
}
