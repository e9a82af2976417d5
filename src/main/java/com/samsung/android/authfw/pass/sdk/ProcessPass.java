/*
 * Exposes the Pass service to apps as static calls. Each method gets the remote interface from the
 * PassConnector singleton through getPass(context), forwards its arguments, and turns a
 * RemoteException into a log entry plus a fallback value such as null, false, -1 or an empty list.
 * initialize starts the connector. Many operations first check getState with
 * PassStatus.isActivated and report failure locally when the service is inactive. Asynchronous
 * operations wrap the caller's listener in a callback object that gets the service's result later.
 * PKCS#7 payloads can be handed over through a file in the app's files directory, opened as a
 * ParcelFileDescriptor.
 */
package com.samsung.android.authfw.pass.sdk;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.samsung.android.authfw.pass.common.args.AuthenticateArgs;
import com.samsung.android.authfw.pass.common.args.OcspAdditionalData;
import com.samsung.android.authfw.pass.common.args.ResultDataArgs;
import com.samsung.android.authfw.pass.common.utils.Encoding;
import com.samsung.android.authfw.pass.sdk.callback.ActivateLicenseCallback;
import com.samsung.android.authfw.pass.sdk.callback.ActivityOperationCallback;
import com.samsung.android.authfw.pass.sdk.callback.CertificateCallback;
import com.samsung.android.authfw.pass.sdk.callback.DSVRawDataCallback;
import com.samsung.android.authfw.pass.sdk.callback.SvcAuthenticationCallback;
import com.samsung.android.authfw.pass.sdk.listener.ActivateLicenseListener;
import com.samsung.android.authfw.pass.sdk.listener.CmpIssueCertListener;
import com.samsung.android.authfw.pass.sdk.listener.CmpOcspVerifyListener;
import com.samsung.android.authfw.pass.sdk.listener.CmpReissueCertListener;
import com.samsung.android.authfw.pass.sdk.listener.CmpRevokeCertListener;
import com.samsung.android.authfw.pass.sdk.listener.CmpUpdateCertListener;
import com.samsung.android.authfw.pass.sdk.listener.DSVRawDataListener;
import com.samsung.android.authfw.pass.sdk.operation.SCertificate;
import com.samsung.android.authfw.pass.sdk.service.PassConnector;
import com.samsung.android.authfw.pass.sdk.util.CertificateUtil;
import com.samsung.android.authfw.pass.sdk.util.sdkLog;
import com.samsung.android.pass.IPassListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p> SDK Common interface API </p>
 */
public class ProcessPass {

  /**
   * Log tag used by every sdkLog call in this class.
   */
  public static final String TAG = "ProcessPass";

  // 5MB
  public static final int LARGE_DATA_SIZE_THRESHOLD = 5 * 1024 * 1024;

  // 900KB
  public static final int PARAMETER_SIZE_THRESHOLD = 900 * 1024;

  /**
   * <p> Starts the connection to the Pass service and logs its version.</p>
   *
   * @param context context
   */
  public static void initialize(Context context)
      throws PassUnsupportedException {

    // The log line calls getVersion through the same connector, so it runs after start; if that
    // query fails the logged version is -1.
    PassConnector.getInstance().start(context);
    sdkLog.i(TAG, "Start pass service {" + getVersion(context) + ", 2.0.68}");

  }

  /**
   * <p> Retrieves Pass state</p>
   *
   * @param context context
   * @return Pass state, if an error has occurred method returns a value less than 0. Pass state is available through {@link PassStatus} constants
   */
  public static long getState(Context context) {
    long state;

    try {
      state = PassConnector.getInstance().getPass(context).getState();
    } catch (RemoteException e) {
      sdkLog.e(TAG, "RemoteException : " + e.getMessage());
      // Integer.MIN_VALUE widened to long, so a failed query gives a negative state, as the
      // Javadoc promises, and the callers below pass it to PassStatus.isActivated.
      state = -2147483648L;
    }

    return state;
  }

  /**
   * <p> Gets the current version of Pass service.</p>
   *
   * @param context context
   * @return Pass service version, -1 on error
   */
  public static int getVersion(Context context) {
    int version;

    try {
      version = PassConnector.getInstance().getPass(context).getPassVersion();
    } catch (RemoteException e) {
      sdkLog.e(TAG, "RemoteException : " + e.getMessage());
      // Callers compare this value against version thresholds (20001, 20004, 20010), so a failed
      // query makes them take the older-service branch; for example, registerAuthenticator treats
      // -1 as below 20004.
      version = -1;
    }

    return version;
  }



  /**
   * A RemoteException yields a new empty list, so callers such as registerAuthenticator can
   * iterate the result without a null check.
   */
  public static List<String> getEnabledAuthenticators(Context context) {
    try {
      return PassConnector.getInstance().getPass(context).getEnabledAuthenticators();
    } catch (RemoteException e) {
      sdkLog.e(TAG, e.getMessage());
    }

    return new ArrayList<>();
  }

  public static List<String> getSupportedAuthenticators(Context context) {
    try {
      return PassConnector.getInstance().getPass(context).getSupportedAuthenticators();
    } catch (RemoteException e) {
      sdkLog.e(TAG, e.getMessage());
    }

    return new ArrayList<>();
  }

  /**
   * The same code 4 goes to both the ActivityOperationCallback and startPassActivity; the outcome
   * reaches the caller through that callback, and this method only logs a RemoteException.
   */
  public static void confirmSamsungAccount(Context context, Object token) {
    try {
      ActivityOperationCallback listener =
          new ActivityOperationCallback(context, 4, token);
      PassConnector.getInstance().getPass(context)
          .startPassActivity(4, null, listener);
    } catch (RemoteException e) {
      sdkLog.e(TAG, e.getMessage());
    }

  }

  public static void registerAuthenticator(Context context,
                                           String type) {

    // This listener only logs, so the service's result is dropped and the caller gets no outcome
    // from registerAuthenticator.
    IPassListener.Stub listener = new IPassListener.Stub() {
      @Override
      public void onResult(String result)
          throws RemoteException {
        sdkLog.w(TAG, "ras result");
      }
    };

    // Example: supported [Fingerprint, Iris] and enabled [Fingerprint] select Iris. If both
    // lookups fail, both lists are empty and the type becomes Fingerprint.
    if ("None".equals(type) && getVersion(context) < 20004) {
      sdkLog.w(TAG, "Not support - AuthenticatorType.NONE");
      List<String> supportedAuthenticators = getSupportedAuthenticators(context);
      List<String> registeredTypes = getEnabledAuthenticators(context);

      // fall back to fingerprint when every supported type is already registered
      type = "Fingerprint";
      for (String supportedType : supportedAuthenticators) {
        if (!registeredTypes.contains(supportedType)) {
          type = supportedType;
          break;
        }

      }

    }

    try {
      // Activity code 0 starts registration with the type chosen above; on services at or above
      // 20004 "None" is passed through unchanged.
      PassConnector.getInstance().getPass(context)
          .startPassActivity(0, type, listener);
    } catch (RemoteException e) {
      sdkLog.e(TAG, e.getMessage());
    }


  }

  public static byte[] generateChallenge(Context context)
      throws IllegalArgumentException {

    byte[] challenge = null;
    try {
      challenge = PassConnector.getInstance().getPass(context).generateChallenge();
    } catch (RemoteException e) {
      sdkLog.e(TAG, e.getMessage());
    }

    // A null or zero-length challenge, including the one left after a RemoteException, is returned
    // as null, so callers check only for null.
    if (challenge == null || challenge.length == 0) {
      return null;
    }

    return challenge;
  }

  /**
   * Every outcome reaches the caller through one SvcAuthenticationCallback: locally made failures
   * when the service is inactive or license activation fails, and otherwise the service's own
   * result.
   */
  public static void svcAuthOperation(final Context context, final int op,
                                      Object token, final String data,
                                      final byte[] challenge) {

    // Declared final so the anonymous license listener below can use it to forward the operation
    // or report failure.
    final IPassListener body = new SvcAuthenticationCallback(context, op, token);

    // When the service is inactive, a result with code 255 for this op is built as JSON and
    // delivered at once on the calling thread; the service is never asked.
    if (!PassStatus.isActivated(getState(context))) {
      sdkLog.w(TAG, "Pass service is not activated");
      try {
        ResultDataArgs.Builder builder =
            ResultDataArgs.newBuilder(op, 255);
        body.onResult(builder.build().toJson());
      } catch (RemoteException e) {
        sdkLog.e(TAG, "RemoteException : " + e.getMessage());
      }
    } else {
      // Services at or above 20010 skip the license check; older ones go ahead only if
      // hasPassLicense reports a license for id 5.
      if ((getVersion(context)
          >= 20010) || hasPassLicense(context)) {
        doSvcAuthOperation(context, op, body, data, challenge);
      } else {
        // License id 5 matches the one hasPassLicense queries. Activation is asynchronous: result
        // 0 runs the operation, and any other result is reported to the caller as code 1.
        activateLicense(context, 5,
            new ActivateLicenseListener() {
              @Override
              public void onFinished(int result) {
                if (result == 0) {
                  doSvcAuthOperation(context, op, body, data, challenge);
                } else {
                  try {
                    ResultDataArgs.Builder builder =
                        ResultDataArgs.newBuilder(op, 1);
                    body.onResult(builder.build().toJson());
                  } catch (RemoteException e) {
                    sdkLog
                        .e(TAG, "RemoteException : " + e.getMessage());
                  }
                }

              }
            });
      }
    }

  }

  /**
   * Performs no activation or license check itself; svcAuthOperation does those first. The result
   * comes back through body.
   */
  public static void doSvcAuthOperation(Context context, int op,
                                        final IPassListener body, String data,
                                        byte[] challenge) {

    try {
      PassConnector.getInstance().getPass(context).authenticateOperation(op, body, data, challenge);
    } catch (RemoteException e) {
      sdkLog.e(TAG, e.getMessage());
    }
  }

  /**
   * Returns false when the service is inactive or a call fails, true without any call on services
   * below 20001, and otherwise the service's own answer.
   */
  public static boolean setAuthenticatorType(Context context, String type) {
    boolean result;
    if (!PassStatus.isActivated(getState(context))) {
      sdkLog.w(TAG, "Pass service is not activated");
      result = false;
    } else {
      try {
        // Reads the version directly, not through getVersion: a failure here reaches the catch and
        // returns false, whereas getVersion's -1 would fall into the version < 20001 branch and
        // return true.
        int version = PassConnector.getInstance().getPass(context).getPassVersion();
        if (version < 20001) {
          sdkLog.w(TAG, "Not supported version");
          return true;
        }

        return PassConnector.getInstance().getPass(context).setAuthTypeInAuthenticate(type);
      } catch (RemoteException e) {
        sdkLog.e(TAG, e.getMessage());
        return false;
      }
    }

    return result;
  }

  public static byte[] sign(Context context, final byte[] plainData,
                            AuthenticateArgs args)
      throws SignatureException {

    byte[] signData = null;
    // An inactive service gives null rather than an exception, so callers must handle both null
    // and SignatureException.
    if (!PassStatus.isActivated(getState(context))) {
      sdkLog.w(TAG, "Pass service is not activated");
      return null;
    } else {

      try {
        // A null args is sent as null JSON instead of being serialized.
        signData = PassConnector.getInstance().getPass(context)
            .signEx(plainData, args == null ? null : args.toJson());
      } catch (RemoteException e) {
        sdkLog.e(TAG, e.getMessage());
      }
    }

    // A RemoteException leaves signData null, so a transport failure and an empty result from the
    // service both surface as SignatureException.
    if (signData == null || signData.length == 0) {
      throw new SignatureException();
    }

    return signData;
  }

  public static void issueCertificate(Context context,
                                      CmpIssueCertListener callback,
                                      String subJson, String property,
                                      String poc, int certType,
                                      String profileName, byte[] auth) {

    // Each certificate operation tags its callback with its own code (48 issue, 49 reissue, 50
    // update, 51 revoke, 52 OCSP) and gets its result asynchronously. If the call itself throws,
    // the catch only logs and nothing is reported from here.
    CertificateCallback listener =
        new CertificateCallback(context, 48,
            callback);
    try {
      PassConnector.getInstance().getPass(context).issueCertificate(listener, subJson, property, poc, certType, profileName, auth);
    } catch (Exception e) {
      sdkLog.e(TAG, e.getMessage());
    }

  }

  public static void reissueCertificate(Context context,
                                        CmpReissueCertListener callback,
                                        String subJson, String property,
                                        String poc, int certType,
                                        String profileName, byte[] auth) {

    CertificateCallback listener =
        new CertificateCallback(context,
            49, callback);
    try {
      PassConnector.getInstance().getPass(context).reissueCertificate(listener, subJson, property, poc, certType, profileName, auth);
    } catch (Exception e) {
      sdkLog.e(TAG, e.getMessage());
    }

  }

  public static void revokeCertificate(Context context,
                                       CmpRevokeCertListener callback,
                                       X509Certificate cert, int reason,
                                       String token, byte[] auth) {
    CertificateCallback listener =
        new CertificateCallback(context,
            51, callback);
    try {
      // The certificate travels DER-encoded. A null cert raises NullPointerException, which the
      // generic catch logs.
      PassConnector.getInstance().getPass(context).revokeCertificate(listener, cert.getEncoded(), reason, token, auth);
    } catch (CertificateEncodingException e) {
      sdkLog.e(TAG, "cert encoding fail");
    } catch (Exception e) {
      sdkLog.e(TAG, e.getMessage());
    }

  }

  public static void updateCertificate(Context context,
                                       CmpUpdateCertListener callback,
                                       String profileName, X509Certificate cert,
                                       String token, byte[] auth) {
    CertificateCallback listener =
        new CertificateCallback(context,
            50, callback);

    try {
      // Same pattern as revocation: encoding failure and any other exception are only logged.
      PassConnector.getInstance().getPass(context)
          .updateCertificate(listener, profileName, cert.getEncoded(), token, auth);
    } catch (CertificateEncodingException e) {
      sdkLog.e(TAG, "cert encoding fail");
    } catch (Exception e) {
      sdkLog.e(TAG, e.getMessage());
    }

  }

  public static byte[] p7Sign(Context context, byte[] data,
                              Certificate certificate, String signAlgorithms,
                              boolean hasSignedAttributes) {

    byte[] pkcs7SignedData = null;

    ParcelFileDescriptor parcelFileDescriptor = null;
    FileOutputStream outFileStream = null;
    try {
      // Size rules: null or more than 5 MB returns null; up to 900 KB goes inline; anything
      // between goes through the file, so a 1,048,576-byte payload (over 921,600) takes the file
      // path.
      if (data == null) {
        sdkLog.e(TAG, "plainData is null");
        return null;
      } else if (data.length > LARGE_DATA_SIZE_THRESHOLD) {
        sdkLog.e(TAG, "plainData is too large");
        return null;
      }

      // large data is handed over through a file descriptor; on failure it is sent inline
      if (data.length > PARAMETER_SIZE_THRESHOLD) {
        try {
          //Save temporal data
          File dataFile = new File(context.getFilesDir(), "file1");
          // The payload is written to "file1" in the app's files directory, and that file is
          // reopened read-only for the service.
          outFileStream = new FileOutputStream(dataFile);
          outFileStream.write(data, 0, data.length);
          outFileStream.close();

          parcelFileDescriptor = ParcelFileDescriptor
              .open(dataFile, ParcelFileDescriptor.MODE_READ_ONLY);
          // The inline array is emptied only after the descriptor opened, so the service gets the
          // payload through the descriptor alone; an earlier failure leaves data intact and the
          // descriptor null.
          data = new byte[0];
        } catch (Exception e) {
          sdkLog.e(TAG, "unknown exception." + e.getMessage());
        }
      }

      // The algorithm sent to the service is always "SHA256withRSA". A null certificate is sent as
      // null encoded bytes.
      pkcs7SignedData = PassConnector.getInstance().getPass(context)
          .p7Sign("SHA256withRSA", data, certificate == null ? null : certificate.getEncoded(),
              signAlgorithms, hasSignedAttributes, parcelFileDescriptor);

      // a 4-byte result is an error code instead of signed data
      if (pkcs7SignedData.length == 4) {

        // ByteBuffer reads big-endian, so bytes 00 00 00 47 give 71, which maps to UVI_MISMATCH;
        // 72 maps to VERIFICATION_METHOD_MISMATCH and any other code to DEFAULT.
        int errorCode = ByteBuffer.wrap(pkcs7SignedData).getInt();
        int exceptionCode = errorCode != 71
            ? errorCode != 72 ? PassCertificateException.DEFAULT
            : PassCertificateException.VERIFICATION_METHOD_MISMATCH
            : PassCertificateException.UVI_MISMATCH;
        // The thrown exception is caught by the catch at the end of this method, so callers never
        // see it; they receive null, because pkcs7SignedData is cleared first.
        pkcs7SignedData = null;
        throw new PassCertificateException(exceptionCode);
      }

      // The descriptor is closed only on this path. If the service returns null, the length check
      // throws NullPointerException and the method returns null.
      if (parcelFileDescriptor != null) {
        parcelFileDescriptor.close();
      }
    } catch (Exception e) {
      sdkLog.e(TAG, "unknown exception. " + e.getMessage());
    }

    return pkcs7SignedData;
  }

  public static byte[] p7Verify(Context context, byte[] pkcs7Data,
                                byte[] data) {

    byte[] verifiedData = null;

    FileOutputStream outFileStream = null;
    ParcelFileDescriptor parcelFileDescriptor = null;

    try {
      // Detached content is optional. When present it always goes through the file descriptor,
      // with no inline threshold, but the same 5 MB limit applies.
      if (data != null && data.length > 0) {
        if (data.length > LARGE_DATA_SIZE_THRESHOLD) {
          sdkLog.e(TAG, "plainData is too large");
          return null;
        }

        //Save temporal data
        File dataFile = new File(context.getFilesDir(), "file1");
        outFileStream = new FileOutputStream(dataFile);
        outFileStream.write(data, 0, data.length);
        outFileStream.close();

        parcelFileDescriptor = ParcelFileDescriptor.open(dataFile, ParcelFileDescriptor.MODE_READ_ONLY);


      }

      // 32 bytes is the SHA-256 length. The buffer goes to the service, and the check below
      // compares it with a local digest of the content.
      byte[] sha256sum = new byte[32];
      verifiedData = PassConnector.getInstance().getPass(context)
          .p7Verify(pkcs7Data, parcelFileDescriptor, sha256sum);

      // check only sha256 hash value if verified data is empty
      if ((verifiedData == null || verifiedData.length == 0) && data != null
          && data.length > 0) {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(data);
        if (Arrays.equals(messageDigest.digest(), sha256sum)) {
          return data;
        }
      }

    } catch (Exception e) {
      sdkLog.e(TAG, "unknown exception. " + e.getMessage());
    } finally {
      // Runs on every exit after the try starts, including the early return of data; the
      // size-limit return happens before any descriptor exists.
      if (parcelFileDescriptor != null) {
        try {
          parcelFileDescriptor.close();
        } catch (Exception e) {
          sdkLog.e(TAG, "close exception. " + e.getMessage());
        }
      }
    }

    return verifiedData;
  }

  public static void ocspVerify(Context context,
                                CmpOcspVerifyListener callback, byte[] cert,
                                int opCode, String nonce,
                                OcspAdditionalData ocspAdditionalData) {
    CertificateCallback listener =
        new CertificateCallback(context,
            52, callback);

    try {
      // A null ocspAdditionalData is sent as null JSON; the result arrives through the callback
      // tagged 52.
      PassConnector.getInstance().getPass(context)
          .ocspVerify(listener, cert, opCode, nonce,
              ocspAdditionalData == null ? null : ocspAdditionalData.toJson());
    } catch (Exception e) {
      sdkLog.e(TAG, e.getMessage());
    }

  }

  public static List<SCertificate> getCertificate(Context context,
                                                  CertificateUtil.CertificateFilter filter) {

    List<String> certStrList;
    try {
      // A null or empty list and a RemoteException both give an empty list, so callers never
      // receive null.
      certStrList = PassConnector.getInstance().getPass(context).getCertificates();

      if (certStrList == null || certStrList.size() == 0) {
        sdkLog.d(TAG, "cert num error");
        return new ArrayList<>();
      }

    } catch (RemoteException e) {
      sdkLog.e(TAG, "get cert error");
      return new ArrayList<>();
    }

    // each entry is "base64 certificate:base64 R value:authenticator type"
    List<SCertificate> certList = new ArrayList<>();
    for (String certStr : certStrList) {
      // Field 0 is the DER certificate and field 1 the R value, both Base64-decoded; field 2 is
      // the authenticator type.
      String[] cert = certStr.split(":");
      try {

        X509Certificate x509Certificate =
            (X509Certificate) CertificateFactory
                .getInstance("X.509")
                .generateCertificate(
                    new ByteArrayInputStream(
                        Encoding.Base64.decode(cert[0])));
        byte[] rValue = Encoding.Base64.decode(cert[1]);

        SCertificate certificate =
            new SCertificate(x509Certificate, rValue);


        String authenticatorType = cert[2];
        if (authenticatorType != null) {
          certificate.setAuthenticatorType(authenticatorType);
        }

        certList.add(certificate);

      } catch (CertificateException e) {
        sdkLog.e(TAG, "Certificate exception");
      }
    }

    if (filter == null) {
      return certList;
    }

    // Each filter that is set narrows the result of the one before it, in this order: subject DN,
    // CA mask, authenticator type, validity. A null filter returns every parsed certificate.
    List<SCertificate> list;
    if (filter.getDn() != null) {
      list = new ArrayList<>();
      for (SCertificate sCert : certList) {
        // Substring match on the subject DN string, so a filter of "CN=A" also keeps "CN=AB".
        if (sCert.getCertificate()
            .getSubjectDN()
            .getName()
            .contains(filter.getDn())) {
          list.add(sCert);
        }
      }
      certList = list;
    }

    if (filter.getCa() != 0) {
      list = new ArrayList<>();
      for (SCertificate sCert : certList) {
        int pocCode = CertificateUtil.getCaCode(sCert.getCertificate());
        int mask = filter.getCa();
        // Bitwise match: a CA code of 6 (0110) with mask 4 (0100) gives 4 and is kept; with mask 1
        // it gives 0 and is dropped.
        if ((pocCode & mask) > 0) {
          list.add(sCert);
        }
      }
      certList = list;
    }

    if (filter.getAuthenticatorTypeList() != null &&
        filter.getAuthenticatorTypeList().size() != 0) {
      list = new ArrayList<>();
      for (SCertificate sCert : certList) {
        List<String> authTypeList = filter.getAuthenticatorTypeList();
        String target = sCert.getAuthenticatorType();

        // Exact membership test of the certificate's type in the filter's list; an empty list
        // leaves the result unfiltered.
        if (authTypeList.contains(target)) {

          list.add(sCert);
        }
      }
      certList = list;
    }

    if (filter.getValidityCheck()) {
      list = new ArrayList<>();
      for (SCertificate sCert : certList) {
        try {
          // Checks against the current time; a certificate that is not yet valid or has expired is
          // left out.
          sCert.getCertificate().checkValidity();
        } catch (CertificateNotYetValidException e) {
          continue;
        } catch (CertificateExpiredException e) {
          continue;
        }
        list.add(sCert);
      }
      certList = list;
    }

    return certList;
  }

  public static boolean deleteCertificate(Context context,
                                          X509Certificate cert, byte[] auth) {
    boolean ret;
    try {
      // The certificate is encoded twice, once only to log its length.
      // CertificateEncodingException is a CertificateException, so either encoding failure returns
      // false.
      sdkLog.i(TAG, "certificate.getEncoded():" + cert.getEncoded().length);
      ret = PassConnector.getInstance().getPass(context).deleteCertificate(cert.getEncoded(), auth);
    } catch (CertificateException e) {
      sdkLog.e(TAG, e.getMessage());
      ret = false;
    } catch (RemoteException e) {
      sdkLog.e(TAG, e.getMessage());
      ret = false;
    }

    return ret;
  }

  public static byte[] getRValue(Context context, X509Certificate cert) {

    try {
      // Returns the service's R value for the DER-encoded certificate, or null after any failure.
      return PassConnector.getInstance().getPass(context).getRValue(cert.getEncoded());
    } catch (CertificateEncodingException e) {
      sdkLog.e(TAG, "cert encoding fail");
    } catch (Exception e) {
      sdkLog.e(TAG, e.getMessage());
    }

    return null;

  }

  public static boolean discardSignPermission(Context context, AuthenticateArgs args) {
    boolean result;
    try {
      // args must be non-null: a NullPointerException from args.toJson() is caught and gives
      // false, like a service failure.
      result = PassConnector.getInstance().getPass(context)
          .discardSignPermissionEx(args.toJson());
    } catch (Exception e) {
      sdkLog.getStackTraceString(e);
      result = false;
    }

    return result;
  }

  public static byte[] continuousSign(Context context, final byte[] plainData, Certificate alias,
                                      AuthenticateArgs args) {
    byte[] signData = null;

    try {
      // Uses the same fixed "SHA256withRSA" as p7Sign. A RemoteException or an encoding failure
      // returns null.
      signData = PassConnector.getInstance().getPass(context).continuousSign("SHA256withRSA",
          plainData, alias.getEncoded(), args == null ? null : args.toJson());
    } catch (RemoteException e) {
      sdkLog.getStackTraceString(e);
    } catch (CertificateEncodingException e) {
      sdkLog.e(TAG, "cert encoding fail");
    }


    return signData;
  }

  public static boolean hasPassLicense(Context context) {
    // An inactive service reports no license without calling the service. Id 5 is the license that
    // svcAuthOperation activates.
    if (!PassStatus.isActivated(getState(context))) {
      return false;
    } else {
      try {
        return PassConnector.getInstance().getPass(context)
            .hasPassLicense(5);
      } catch (RemoteException e) {
        sdkLog.e(TAG, e.getMessage());
      }
    }
    // Reached only after the RemoteException above.
    sdkLog.e(TAG, "remote exception");
    return false;
  }

  public static void activateLicense(Context context, int opCode,
                                     ActivateLicenseListener callback) {
    if (!PassStatus.isActivated(getState(context))) {
      // When the service is inactive, 191 is delivered at once on the calling thread. Otherwise
      // ActivateLicenseCallback delivers the result later, and a RemoteException is only logged,
      // with nothing sent to callback from here.
      callback.onFinished(191);
    } else {
      ActivateLicenseCallback listener = new ActivateLicenseCallback(context, opCode, callback);
      try {
        PassConnector.getInstance().getPass(context).activateLicense(opCode, listener);
      } catch (RemoteException e) {
        sdkLog.e(TAG, e.getMessage());
      }
    }
  }

  public static String getLatestSubjectDN(Context context) {
    String ret = null;
    try {
      // Both string lookups use getStringAux with a fixed key and return null after any failure.
      ret = PassConnector.getInstance().getPass(context)
          .getStringAux("LatestSubjectDN");
    } catch (Exception e) {
      sdkLog.e(TAG, e.getMessage());
    }

    return ret;
  }

  public static String getLibDigests(Context context) {
    String ret = null;
    try {
      ret = PassConnector.getInstance().getPass(context)
          .getStringAux("LibDigests");
    } catch (Exception e) {
      sdkLog.e(TAG, e.getMessage());
    }

    return ret;
  }


  public static void openDSVInputView(Context context, DSVRawDataListener listener, AuthenticateArgs args) {
    // args must be non-null: only RemoteException is caught, so a NullPointerException from
    // args.toJson() reaches the caller. Raw data arrives through DSVRawDataCallback.
    DSVRawDataCallback body = new DSVRawDataCallback(context, listener);

    try {
      PassConnector.getInstance().getPass(context)
          .openDSVInputView(body, args.toJson(), null);
    } catch (RemoteException e) {
      sdkLog.e(TAG, e.getMessage());
    }
  }

  public static int initDSV(Context context) {
    // 255 is returned only when the call throws RemoteException; otherwise the service's own value
    // is returned.
    int ret = 255;
    try {
      ret = PassConnector.getInstance().getPass(context).initDSV();
    } catch (RemoteException e) {
      sdkLog.e(TAG, e.getMessage());
    }

    return ret;
  }
}
