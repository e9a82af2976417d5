/*
 * Static helpers that bring documents into a meeting's content list and prepare them for display.
 * Files arrive from three sources. One is an external picker app reached by explicit component
 * with an encrypted user id. The others are a vendor multi-pick screen and the system document
 * picker. Every reply comes back through handleActivityResult, which dispatches on the request
 * code to uploadFromUri, uploadContents or parseEfssJsonData2. Each of these checks the extension
 * against the conference's allowed types and a 50 MiB limit before handing work to the contents
 * manager, and local upload failures loop back through handleActivityResult with code 10001 so
 * error() can show a reselect snackbar. The rest decrypt and downscale page bitmaps, cache PDF
 * documents and per-page diagram managers, draw a tiled watermark, and copy connect parameters
 * from the audio controller into transfer requests.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.vo.UploadContent;
import com.lansabex.meeting.outmeeting.vo.EfssDriveVo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.pdf.PDFException;
import com.lansabex.sdsmeeting.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import androidx.core.content.ContextCompat;

public class EfssDriveHelper
{

    /**
     * Launches the external picker with request code 1001, and handleActivityResult decrypts its
     * reply. Returns true on every path, including when the picker is missing and the install
     * dialog is shown instead.
     */
    public static boolean startEfssDrive(Activity activity)
    {
        Logger.logInfo("q11" + "Start Efss Drive!!");

        // The user id is both the plaintext and, with this app's package name, an input to the key
        // derivation. A null id fails at getBytes below, which sits outside the try block.
        String userIdForEncrypt = AppContext2.getConferenceManager().getMyInfo().getUserId();
        Logger.logDebug("q11userIdForEncrypt: " + userIdForEncrypt);

        Intent intent = new Intent();
        intent.setAction("com.lansabex.ioffice.efss.action.selectfiles");
        intent.setComponent(new ComponentName("com.lansabex.ioffice.efss", "com.lansabex.ioffice.efss.common.ChannelLink"));

        Context context = AppContext2.context;
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] plain = userIdForEncrypt.getBytes();
        String packageName = context.getPackageName();

        String encodedUserId = null;
        // Any failure in key derivation or encryption is caught with no logging, so encodedUserId
        // stays null and the extra below is sent as null.
        try
        {
            byte[] keyBytes = Crypto.deriveKey(packageName, userIdForEncrypt);

            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec iv = new IvParameterSpec(Crypto.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] encrypted = cipher.doFinal(plain);
            // NO_WRAP keeps the Base64 text on one line with no trailing newline, so the extra is
            // a single token.
            byte[] base64Encrypted = Base64.encode(encrypted, Base64.NO_WRAP);
            encodedUserId = new String(base64Encrypted, "UTF-8");
        }
        catch (Exception e)
        {
        }
        

        intent.putExtra("generator", encodedUserId);
        try
        {
            // Request code 1001 is the case handleActivityResult matches to decrypt and parse this
            // picker's file list.
            activity.startActivityForResult(intent, 1001);
        }
        catch (android.content.ActivityNotFoundException exception)
        {
            // Reached when no installed activity answers the explicit component. Instead of a
            // result, the user gets a confirm/cancel dialog.
            Logger.logInfo("q11" + "Efss Drive is not installed!!");



			final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
			alertBuilder.setMessage(activity.getResources().getString(R.string.st_efss_drive_is_not_installed_do_you_want_to_move_to_installing_page));

			alertBuilder.setPositiveButton(R.string.st_confirm, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int arg1)
					{
						try
						{
							// Confirm opens the URL held in ConferenceState with a VIEW intent. A
							// missing handler and any other failure, such as a null URL, are only
							// logged.
							final Uri uri = Uri.parse(ConferenceState.getInstance().url);
							final Intent intent = new Intent("android.intent.action.VIEW", uri);
							activity.startActivity(intent);

						}
						catch (ActivityNotFoundException e)
						{
							Logger.logError("q11" + "Efss - ActivityNotFoundException : Url error");
							Logger.logError("q11addContentFromEfssDrive e : " + e.getMessage());
						}
						catch (Exception e)
						{
							Logger.logError("q11" + "Efss - Exception : link error");
							Logger.logError("q11addContentFromEfssDrive e : " + e.getMessage());
						}
					}
				});

			alertBuilder.setNegativeButton(R.string.st_cancel, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick( DialogInterface dialog, int arg1)
					{
						try
						{
							// Cancel only dismisses. If dismissing throws, the exception is logged
							// and UI event 90001 is posted.
							dialog.dismiss();
						}
						catch (Exception e)
						{
							Logger.writeLog(e);
							UiEventBus.sendEvent(90001);
						}
					}
				});

			alertBuilder.create().show();

        }

        return true;
    }

    /**
     * Returns 0 when the extension is allowed, -1 when it is not listed or the conference has no
     * list, and -2 when it is null or empty; callers only test for a negative value. Example:
     * "PDF" is lower-cased with the default locale to "pdf" and matches a list holding "pdf", but
     * a list holding "PDF" would never match.
     */
    public static int checkFileExtension2(String ext)
    {
        Logger.logInfo("q11checkFileExtension() ext = " + ext);
        if (TextUtils.isEmpty(ext))
        {
            return -2;
        }

        ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
        if (conferenceInfo.getAllowFileType() == null)
        {
            return -1;
        }

        Logger.logDebug(ViewHelpers.concatToBuilder("q11", "checkFileExtension() getAllowFileType : ").append(conferenceInfo.getAllowFileType().size()).toString());
        if (conferenceInfo.getAllowFileType().contains(ext.toLowerCase(Locale.getDefault())))
        {
            return 0;
        }

        return -1;
    }

    @SuppressLint("InlinedApi")
    public static void openFilePicker(Activity activity)
    {
        final Intent intent = new Intent("com.sec.android.app.myfiles.PICK_DATA_MULTIPLE");
        // MATCH_DEFAULT_ONLY counts only activities that accept implicit intents, so an empty list
        // means starting this action would fail.
        final List<ResolveInfo> listSamsung = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (listSamsung.isEmpty() == false)
        {
            activity.startActivityForResult(intent, 13000);
        }
        else
        {
            Intent intentGeneral = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intentGeneral.addCategory(Intent.CATEGORY_OPENABLE);
            intentGeneral.setType("*/*");
            intentGeneral.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(Intent.createChooser(intentGeneral, AppContext2.context.getString(R.string.st_upload_file)), 10000);
        }
    }

    /**
     * Recomposes only strings that pass the NFD check, such as a name whose accented letter is
     * stored as a base letter plus a combining mark. A string that mixes composed and decomposed
     * letters fails that check and comes back unchanged. Pure ASCII passes both forms and is
     * returned as is.
     */
    public static String normalizeToNfc(String urlString)
    {
        if (Normalizer.isNormalized(urlString, Normalizer.Form.NFD) == true)
            return Normalizer.normalize(urlString, Normalizer.Form.NFC);
        return urlString;
    }

    // Picks a sample size that keeps both sides within 2048 pixels.
    public static Bitmap decodeScaledBitmap(byte[] bytes)
    {
        // The first decode sets inJustDecodeBounds and only fills outWidth and outHeight. The
        // stream it reads is used up, so the real decode below opens a new stream over the same
        // bytes.
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        opts.inDensity = 2520;
        opts.inSampleSize = 1;
        opts.inPurgeable = true;
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(byteArrayInputStream, null, opts);

        // Each side contributes ceil(side / 2048) and the larger wins. Example: 3000 x 5000 gives
        // 2999/2048 = 1 and 4999/2048 = 2, so inSampleSize becomes 3. Any side up to 2048 gives 0,
        // so inSampleSize stays 1.
        final int shorterWidth = (opts.outWidth - 1) / 2048;
        final int shorterHeight = (opts.outHeight - 1) / 2048;
        if (shorterWidth > shorterHeight)
            opts.inSampleSize = shorterWidth + 1;
        else
            opts.inSampleSize = shorterHeight + 1;
        // Divides inDensity by the sample size, rounding to nearest: a sample size of 3 gives
        // (2520 + 1) / 3 = 840, and 2 gives 1260.
        opts.inDensity = (2520 + (opts.inSampleSize >> 1)) / opts.inSampleSize;
        opts.inJustDecodeBounds = false;
        opts.outWidth = 0;
        opts.outHeight = 0;

        return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, opts);
    }

    /**
     * Returns a decoded bitmap, or null on bad path, I/O or cipher failure. Unencrypted files are
     * decoded straight from the file stream at full size. Encrypted files are decrypted in memory
     * and then downscaled through decodeScaledBitmap.
     */
    public static Bitmap getBitmap2(String filePath, byte[] encryptKey, byte[] aesIvKey)
    {
        Bitmap bitmap = null;
        BufferedInputStream bi = null;
        FileInputStream fi = null;

        // A null or empty path returns null at once. The logged message includes the path only
        // when serverType is at most 1.
        if ( filePath == null || filePath.isEmpty() == true )
        {
            if ( AppConfig.serverType <= 1 )
            {
                Logger.logError( "q11getBitmap() Invalid Parameter!!! path : " + filePath);
            }
            else
            {
                ViewHelpers.logErrorWithStringTag( "q11", "getBitmap() Invalid Path!!!" );
            }
            return null;
        }

        try
        {
            fi = new FileInputStream(filePath);
            bi = new BufferedInputStream(fi);
            if ( encryptKey == null || encryptKey.length == 0 )
            {
                bitmap = BitmapFactory.decodeStream(bi);
            }
            else
            {
                // The whole file is read into one buffer sized from available(), because the
                // cipher helpers work on a complete byte array.
                byte[] enByte = new byte[fi.available()];
                bi.read(enByte);
                byte[] decryptByte = null;
                // With no IV, the data is decrypted with AES in ECB mode and no padding; with an
                // IV, Crypto.decryptCbc is used.
                if (aesIvKey == null)
                    decryptByte = Crypto.decrypt(enByte, encryptKey, "AES/ECB/NoPadding");
                else
                    decryptByte = Crypto.decryptCbc(enByte, encryptKey, aesIvKey);
                bitmap = decodeScaledBitmap(decryptByte);
            }
        }
        catch ( GeneralSecurityException e )
        {
            // Both catch blocks leave bitmap null. Only serverType at most 1 logs the exception
            // message, otherwise just the exception kind.
            if ( AppConfig.serverType <= 1 )
                Logger.logError( "getBitmap e : " + e.getMessage() );
            else
                Logger.logError( "getBitmap() : " + "GeneralSecurityException" );
        }
        catch ( IOException e )
        {
            if ( AppConfig.serverType <= 1 )
                Logger.logError( "getBitmap e : " + e.getMessage() );
            else
                Logger.logError( "getBitmap() : " + "IOException" );
        }
        finally
        {
            // Both streams are closed separately, and a failure closing one still lets the other
            // close.
            if ( fi != null )
            {
                try
                {
                    fi.close();
                }
                catch ( IOException e )
                {
                    ViewHelpers.logErrorWithStringTag("q11", "Fail to fi.close()!!!");
                }
            }

            if ( bi != null )
            {
                try
                {
                    bi.close();
                }
                catch ( IOException e )
                {
                    ViewHelpers.logErrorWithStringTag("q11", "Fail to bi.close()!!!");
                }
            }
        }

        return bitmap;
    }

    /**
     * Looks up, and optionally creates, the DiagramManager for one page of one file in the
     * caller's map. The map is keyed by file id, and each SparseArray is keyed by page number.
     * Returns null when the contents manager is gone, document download is not enabled, the id is
     * empty or the page is not positive.
     */
    public static DiagramManager getDiagramManager2(HashMap<String, SparseArray<DiagramManager>> localContents, String fileId, int pageNo, boolean createIfNotExist)
    {
        if (AppContext2.getContentsManager().isContentsManagerAlive() == false)
        {
            ViewHelpers.logWarnWithStringTag("q11", "::FINISHED!::" + "getDiagramManager()");
            return null;
        }

        if (AppContext2.getContentsManager().enableDocDownload() == false)
        {
            ViewHelpers.logWarnWithStringTag("q11", "[WARNING] Unauthorized getDiagramManager");
            return null;
        }

        if ( TextUtils.isEmpty( fileId ) || ( pageNo <= 0 ) )
        {
            return null;
        }

        // The per-file SparseArray is created and stored on first lookup even when
        // createIfNotExist is false. A plain query therefore still leaves an empty entry for that
        // file in localContents.
        SparseArray<DiagramManager> pageDiagrams = localContents.get( fileId );
        if ( pageDiagrams == null )
        {
            pageDiagrams = new SparseArray<DiagramManager>();
            localContents.put(fileId, pageDiagrams);
        }

        DiagramManager diagramManager = pageDiagrams.get(pageNo);
        // A missing page returns null unless createIfNotExist is set. A new manager is tagged with
        // its file id and page and stored, so later calls return the same instance.
        if ( ( diagramManager == null ) && createIfNotExist )
        {
            diagramManager = new DiagramManager();
            diagramManager.docId = fileId;
            diagramManager.pageNo = pageNo;
            pageDiagrams.put(pageNo, diagramManager);
        }

        return diagramManager;
    }

    /**
     * Returns a PdfDocument for a registered content id, reusing BitmapRecycler.pool when it
     * already holds one. Returns null when the contents manager is gone, the id is empty or
     * unknown, the file path is empty, or opening throws PDFException.
     */
    public static PdfDocument getPdfDoc(String fileId)
    {
        if (AppContext2.getContentsManager().isContentsManagerAlive() == false)
        {
            ViewHelpers.logWarnWithStringTag("q11", "::FINISHED!::" + "getPDFDoc()");
            return null;
        }

        if (TextUtils.isEmpty(fileId))
        {
            ViewHelpers.logErrorWithStringTag("q11", "Invalid Filename!!!");
            return null;
        }

        final ContentInfo contentInfo = AppContext2.getContentsManager().getContents(fileId);
        if (contentInfo == null)
        {
            ViewHelpers.logWarnWithStringTag("q11", "::getPDFDoc()::" + "ContentInfo is NULL!");
            return null;
        }

        try
        {
            final String filePath = contentInfo.getFilePath();
            // Empty key arrays are turned into null, so the PdfDocument constructor sees either a
            // real key or null, never a zero-length array.
            boolean isNoKey = contentInfo.getEncryptKey() == null || contentInfo.getEncryptKey().length == 0;
            boolean isNoIvKey = contentInfo.getAesIvKey() == null || contentInfo.getAesIvKey().length == 0;
            final String title = contentInfo.getTitle();
            final byte[] encryptKey = isNoKey ? null : contentInfo.getEncryptKey();
            final byte[] aesIvKey = isNoIvKey ? null : contentInfo.getAesIvKey();
            PdfDocument doc = (PdfDocument) BitmapRecycler.pool.get(fileId);

            if (doc == null && !TextUtils.isEmpty(filePath))
            {
                doc = new PdfDocument(fileId, title, filePath, encryptKey, aesIvKey, true, false);
                // Only encrypted documents are put in the pool. An unencrypted one is rebuilt from
                // its file path on every call.
                if (encryptKey != null)
                {
                    BitmapRecycler.pool.put(fileId, doc);
                }
            }
            return doc;
        }
        catch (PDFException e)
        {
            ViewHelpers.logWarnWithStringTag("q11", "::PDFException()::" + "Fail to openDoc!");
        }

        return null;
    }
    
    /**
     * Compares the pen color with each palette color resolved through the context and returns the
     * matching chip drawable. A color outside the six, such as a custom value, falls back to the
     * black chip, the same as black itself.
     */
    public static int getColorChipResource(final Context context, int penColor)
    {
        if (penColor == ContextCompat.getColor(context, R.color.screen_share_pen_color_red))
            return R.drawable.color_chip_red;
        else if (penColor == ContextCompat.getColor(context, R.color.screen_share_pen_color_yellow))
            return R.drawable.color_chip_yellow;
        else if (penColor == ContextCompat.getColor(context, R.color.screen_share_pen_color_green))
            return R.drawable.color_chip_green;
        else if (penColor == ContextCompat.getColor(context, R.color.screen_share_pen_color_purple))
            return R.drawable.color_chip_purple;
        else if (penColor == ContextCompat.getColor(context, R.color.screen_share_pen_color_black))
            return R.drawable.color_chip_black;
        else if (penColor == ContextCompat.getColor(context, R.color.screen_share_pen_color_white))
            return R.drawable.color_chip_white;
        else
        	return R.drawable.color_chip_black;
    }

    // Draws the text four times as a 2x2 tile, dark and light in turn.
    public static Bitmap createWaterMarkBitmap()
    {
        // The watermark text is "department name" + space + "user name" from the sign-in info.
        // Without sign-in info it is the user id, or the fixed marker text when no member info
        // exists.
        String waterMarkString = "";
        SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if ( signInInfo == null )
        {
            MemberInfo memberInfo = AppContext2.getConferenceManager().getMyInfo();
            waterMarkString = memberInfo != null ? memberInfo.getUserId() : "MyInfo null_1";
        }
        else
        {
            waterMarkString = ViewHelpers.concatThree(signInInfo.getDepartmentName(), " ", signInInfo.getUserName());
        }

        Paint paint = new Paint();
        paint.setTypeface(Typeface.SANS_SERIF );
        paint.setAntiAlias(true);
        // STROKE style draws outlined glyphs rather than filled ones.
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(AppContext2.context.getResources().getDimensionPixelSize(R.dimen.water_mark_text_size));
        Rect textBound = new Rect();
        // Bounds are measured from the text origin on the baseline. top is usually negative (above
        // the baseline), and left can be non-zero, which is why every draw below shifts by -left
        // and -top.
        paint.getTextBounds(waterMarkString, 0, waterMarkString.length(), textBound);
        int waterMarkSpaceWidth = GraphicUtil.dpToPxWithContext(AppContext2.context, 27 );
        int waterMarkSpaceHeight = GraphicUtil.dpToPxWithContext(AppContext2.context, 40 );
        Rect maxTextBound = new Rect(0, 0, textBound.width(), textBound.height());
        // Width is four horizontal gaps plus two text widths, and height likewise. Example: with
        // 200 x 30 px text and gaps of 54 and 80 px (27 dp and 40 dp at density 2), the bitmap is
        // 54*4+400 = 616 by 80*4+60 = 380.
        Bitmap bitmap = Bitmap.createBitmap(
                waterMarkSpaceWidth * 4 + maxTextBound.width() * 2, waterMarkSpaceHeight * 4 + maxTextBound.height() * 2, Bitmap.Config.ARGB_8888);
        Logger.logInfo(ViewHelpers.builderOf(" bitmap -> ").append(bitmap.getWidth()).append("/").append(bitmap.getHeight()).toString());

        Canvas canvas = new Canvas(bitmap);

        canvas.save();
        // Shifting by -left and -top puts the glyph box's top-left corner at the cell origin. Each
        // save/restore pair undoes the shifts, so every cell starts from the canvas origin.
        canvas.translate(-textBound.left, -textBound.top);
        canvas.translate(waterMarkSpaceWidth, waterMarkSpaceHeight);
        paint.setColor(ContextCompat.getColor(AppContext2.context, R.color.water_mark_dark_text_color));
        canvas.drawText(waterMarkString, 0, 0, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(-textBound.left, -textBound.top);
        // The second column starts after one gap, the text and two more gaps. In the example that
        // is x = 54*3 + 200 = 362, leaving a one-gap right margin to 616.
        canvas.translate(waterMarkSpaceWidth * 3 + textBound.width(), waterMarkSpaceHeight);
        paint.setColor(ContextCompat.getColor(AppContext2.context, R.color.water_mark_light_text_color));
        canvas.drawText(waterMarkString, 0, 0, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(-textBound.left, -textBound.top);
        // The second row starts at y = 80*3 + 30 = 270 in the same example, mirroring the column
        // spacing.
        canvas.translate(waterMarkSpaceWidth, waterMarkSpaceHeight * 3 + textBound.height());
        paint.setColor(ContextCompat.getColor(AppContext2.context, R.color.water_mark_light_text_color));
        canvas.drawText(waterMarkString, 0, 0, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(-textBound.left, -textBound.top);
        canvas.translate(waterMarkSpaceWidth * 3 + textBound.width(), waterMarkSpaceHeight * 3 + textBound.height());
        paint.setColor(ContextCompat.getColor(AppContext2.context, R.color.water_mark_dark_text_color));
        canvas.drawText(waterMarkString, 0, 0, paint);
        canvas.restore();

        return bitmap;
    }


    /**
     * An Efss request keeps whatever default mode TransferRequest has. Only newUploadRequest sets
     * mode to 1.
     */
    public static TransferRequest newEfssRequest(String contentsId, String otp, int fileFormat)
    {
        TransferRequest request = newTransferRequest(contentsId, otp, fileFormat);
        return request;
    }

    public static TransferRequest newUploadRequest(String contentsId, String otp, int fileFormat)
    {
        TransferRequest request = newTransferRequest(contentsId, otp, fileFormat);
        request.mode = 1;
        return request;
    }

    /**
     * A transfer for one document, registered with the options the meeting's channel connected
     * with.
     */
    private static TransferRequest newTransferRequest(String contentsId, String otp, int fileFormat)
    {
        // Every request copies the connect parameters from the audio controller's current
        // parameters. This assumes that controller is a VoipCallController with current parameters
        // set; otherwise the cast or the field access throws.
        BaseOptions connect = ((VoipCallController)AppContext2.getAudioController()).currentParams.getConnectParams();
        TransferRequest request = new TransferRequest();
        request.serviceId = connect.serviceId;
        request.actorId = connect.actorId;
        request.rsaPublicKey = connect.rsaPublicKey;
        request.connectType = connect.connectType;
        request.p2pPolicyCode = connect.p2pPolicyCode;
        // The front manager lists are assigned by reference, so the request and the connect
        // parameters point at the same list objects.
        request.privateFrontManagerList = connect.privateFrontManagerList;
        request.publicFrontManagerList = connect.publicFrontManagerList;
        request.contentsId = contentsId;
        request.otp = otp;
        request.fileFormat = fileFormat;
        return request;
    }


    /**
     * Shows a snackbar with the given message and a reselect action that reopens the add-content
     * dialog. A null activity does nothing.
     */
    public static void showReselectDialog(final Activity activity, int resId)
    {
        if (activity == null)
            return;

        SnackbarHelper helper = new SnackbarHelper();
        helper.message = AppContext2.context.getString(resId);
        helper.actionLabel = AppContext2.context.getString(R.string.st_reselect);
        helper.actionClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DialogManager.getInstance().showAddContentDialog();
            }
        };
        helper.show(activity);
    }

    /**
     * Uploads one picked item given as a URI string. The do/while(false) block acts as a breakable
     * sequence of checks, each setting an error code before breaking. Any code other than -1 is
     * sent through handleActivityResult with request 10001, which shows the matching message.
     */
    public static void uploadFromUri(Activity activity, String uriPath)
    {
        // 10000 is the default code and is left in place both when the app is not ready and when
        // the file is empty, so both show the generic error.
        int error = 10000;

        do
        {
            if (AppContext2.isReady() == false)
            {
                ViewHelpers.logWarnWithStringTag("q11", "MainApplication.isManagerAlive() is false");
                break;
            }

            Logger.logDebug("q11uri: " + uriPath);
            UploadContent content = UploadContent.createFromUri(Uri.parse(uriPath));

            if (content == null)
            {
                ViewHelpers.logErrorWithStringTag("q11", "No content");
                error = 10004;
                break;
            }

            Logger.logDebug(ViewHelpers.concatToBuilder("q11", "path: ").append(content.getPath()).toString());
            // If the path has no dot, lastIndexOf gives -1 and substring(0) passes the whole path
            // as the extension, which the allowed-type check then rejects unless the list holds
            // that exact string.
            if (checkFileExtension2(content.getPath().substring(content.getPath().lastIndexOf(".") + 1)) < 0)
            {
                error = 10001;
                break;
            }

            File file = new File(content.getPath());
            if ( !file.exists() )
            {
                error = 10003;
                break;
            }

            long contentSize = file.length();
            // 52428800 is 50 * 1024 * 1024. A file of exactly 50 MiB passes; one byte more gives
            // 10002.
            if ( contentSize > 52428800L )
            {
                error = 10002;
                break;
            }

            if ( contentSize <= 0 )
            {
                break;
            }

            // The content type is taken from the file name, and the size from the file on disk,
            // before the contents manager receives the request.
            content.setContentType( ContentConstants.ContentType.fromFileName( content.getPath() ) );
            content.setTotalSize(contentSize);

            AppContext2.getContentsManager().requestUploadContents(content);
            error = -1;
        } while (false);

        if (error != -1)
        {
            handleActivityResult(activity, 10001, error, null);
        }
    }

    /**
     * Uploads up to ten paths, counting successes and keeping the code of the last failure. A
     * single path reports through handleActivityResult like uploadFromUri. Several paths report as
     * a snackbar with how many were not uploaded.
     */
    public static void uploadContents(Activity activity, String[] pathList)
    {
        if (pathList == null || pathList.length <= 0)
        {
            ViewHelpers.logWarnWithStringTag("q11", "uploadContent pathList is null");
            return;
        }

        int count = 0;
        int maxCount = 10;

        int error = -1;
        int successCount = 0;

        // The toast only warns; the loop still walks the paths and stops once ten uploads have
        // been requested.
        if (pathList.length > maxCount)
            Toast.makeText(AppContext2.context, R.string.st_you_can_upload_up_to_10_files_at_a_time, Toast.LENGTH_LONG).show();

        for (String path : pathList)
        {
            // Each path starts at 10000, so a not-ready app or an empty file ends as the generic
            // error.
            int result = 10000;

            do
            {
                if (AppContext2.isReady() == false)
                {
                    ViewHelpers.logWarnWithStringTag("q11", "MainApplication.isManagerAlive() is false");
                    result = 10000;
                    break;
                }

                UploadContent content = UploadContent.create(path);
                if (content == null)
                {
                    result = 10004;
                    break;
                }

                // Unlike uploadFromUri, the extension is checked before the file's existence, so a
                // missing file with a bad extension reports 10001, not 10003.
                if (checkFileExtension2(content.getPath().substring(content.getPath().lastIndexOf('.') + 1)) < 0)
                {
                    result = 10001;
                    break;
                }

                Logger.logDebug(ViewHelpers.concatToBuilder("q11", "path: ").append(content.getPath()).toString());
                File file = new File(content.getPath());
                if ( !file.exists() )
                {
                    result = 10003;
                    break;
                }

                long contentSize = file.length();
                if ( contentSize > 52428800L )
                {
                    result = 10002;
                    break;
                }

                if ( contentSize <= 0 )
                {
                    result = 10000;
                    break;
                }

                content.setContentType( ContentConstants.ContentType.fromFileName( content.getPath() ) );
                content.setTotalSize(contentSize);

                AppContext2.getContentsManager().requestUploadContents(content);
                result = -1;
            } while (false);

            if (result == -1)
            {
                successCount++;
                // count and successCount rise together, so the break fires after the tenth
                // accepted upload. Paths after it are neither tried nor counted.
                count++;
                if (count >= maxCount)
                {
                    break;
                }
            }
            else
            {
                // error is overwritten on each failure, so only the last failing path's code
                // survives.
                error = result;
            }
        }

        if (pathList.length == 1)
        {
            // For one path, -1 (success) equals Activity.RESULT_OK, and the 10001 case ignores it,
            // so success shows nothing.
            handleActivityResult(activity, 10001, error, null);
        }
        else
        {
            // Example: 12 valid paths request 10 uploads and stop, so the snackbar reports 2 of 12
            // not uploaded. Paths skipped after the tenth count as not uploaded.
            if (pathList.length != successCount)
            {
                String msg = AppContext2.context.getString(R.string.st_p1sd_of_p2sd_files_were_not_uploaded, pathList.length - successCount, pathList.length);
                if (activity != null)
                {
                    SnackbarHelper helper = new SnackbarHelper();
                    helper.message = msg;
                    helper.actionLabel = AppContext2.context.getString(R.string.st_reselect);
                    helper.actionClickListener = v -> DialogManager.getInstance().showAddContentDialog();
                    helper.show(activity);
                }
            }
        }
    }

    /**
     * Routes picker replies by request code and also receives the internal error codes under
     * 10001. Any exception inside, including a null Intent where one is required, is caught and
     * logged. Always returns true.
     */
    public static boolean handleActivityResult(final Activity activity, int requestCode, int resultCode, Intent data)
    {
        final String KEY_FILE = "FILE";
        final String KEY_FILE_URI = "FILE_URI";

        try
        {
            switch (requestCode)
            {
                // 13000 is the vendor multi-pick reply. Items can come as ClipData, a single data
                // URI, or string-array extras.
                case 13000:
                    if (resultCode == Activity.RESULT_OK)
                    {
                        Logger.logInfo("q11" + "CONTENT_REQUEST_CODE_PICK_MY_FILES");

                        if (data.getClipData() != null)
                        {
                            Logger.logInfo("q11" + "::ClipData");
                            Logger.logDebug("data.getClipData() : " + data.getClipData());

                            int itemCount = data.getClipData().getItemCount();
                            List<String> pathList = new ArrayList<>();

                            for (int i = 0; i < itemCount; i++)
                            {
                                try
                                {
                                    // An item whose URI cannot be turned into a path is logged and
                                    // left out, so the later not-uploaded count covers only
                                    // converted items.
                                    String realUri = UploadContent.getPathFromContentUri(data.getClipData().getItemAt(i).getUri());
                                    pathList.add(realUri);
                                }
                                catch (Exception e)
                                {
                                    Logger.logError(e.getMessage());
                                }
                            }

                            uploadContents(activity, pathList.toArray(new String[pathList.size()]));
                        }
                        else if (data.getData() != null)
                        {
                            Logger.logInfo("q11" + "::Data");
                            // The single URI is passed as its string form, and
                            // UploadContent.create receives it as a path.
                            String[] uri = { String.valueOf(data.getData()) };
                            uploadContents(activity, uri);
                        }
                        else
                        {
                            Logger.logInfo("q11" + "::Extra");
                            // The "FILE" extra is tried first, then "FILE_URI". If neither is
                            // present, nothing is uploaded and the method returns true at once.
                            String[] receivedFiles = data.getStringArrayExtra(KEY_FILE);
                            String[] receivedFileURIs;
                            if (receivedFiles == null)
                            {
                                Logger.logError(
                                        "q11" + "::CONTENT_REQUEST_CODE_PICK_MY_FILES::receivedFiles is null!");
                                receivedFileURIs = data.getStringArrayExtra(KEY_FILE_URI);
                                if (receivedFileURIs == null)
                                {
                                    Logger.logError("q11"
                                            + "::CONTENT_REQUEST_CODE_PICK_MY_FILES::receivedFileURIs is null!");
                                    return true;
                                }

                                uploadContents(activity, receivedFileURIs);
                            }
                            else
                                uploadContents(activity, receivedFiles);
                        }
                    }
                    break;
                // 1001 is the external picker's reply; the result code selects what happens next.
                case 1001:
                    switch (resultCode)
                    {
                        case Activity.RESULT_OK:
                            Logger.logInfo("q11" + "RESULT_OK");
                            if (data != null)
                            {
                                // The current user id is needed again here because the reply's
                                // decryption key is derived from it.
                                String userIdForDecrypt = AppContext2.getConferenceManager().getMyInfo().getUserId();
                                Logger.logDebug("q11userIdForDecrypt: " + userIdForDecrypt);

                                if (data.hasExtra("jsonStringFiles") == false)
                                {
                                    // A reply without the "jsonStringFiles" extra only shows a
                                    // short toast (duration 0 is Toast.LENGTH_SHORT).
                                    Toast.makeText(AppContext2.context, R.string.st_failed_system_link, 0).show();
                                }
                                else
                                {
                                    // The file list comes back as Base64 AES text keyed by the user id.
                                    byte[] jsonString =
                                            ((String) data.getSerializableExtra("jsonStringFiles")).getBytes();
                                    byte[] decryptedByte = null;
                                    String decryptString = null;
                                    try
                                    {
                                        // The key is derived from the picker's package name and
                                        // the user id, while the launch side derived its key from
                                        // this app's package name. A decryption failure is
                                        // swallowed, leaving decryptString null, which
                                        // parseEfssJsonData2 rejects as empty.
                                        decryptedByte =
                                                Crypto.decrypt(Base64.decode(jsonString, Base64.NO_WRAP), Crypto.deriveKey("com.lansabex.ioffice.efss", userIdForDecrypt), "AES/CBC/PKCS5Padding");
                                        decryptString = new String(decryptedByte, "UTF-8");
                                    }
                                    catch (Exception e)
                                    {
                                        Logger.logDebug("test!!");
                                    }
                                    Logger.logDebug("q11" + decryptString);
                                    parseEfssJsonData2(decryptString);

                                }
                            }
                            else
                            {
                                Logger.logInfo("q11" + "file data is null!!");
                            }
                            break;

                        case Activity.RESULT_CANCELED:
                            Logger.logInfo("q11" + "RESULT_CANCELED");
                            break;

                        // Result code 1 is only logged under its authentication-failure label; no
                        // message is shown.
                        case 1:
                            Logger.logInfo("q11" + "CELLWE_RESULT_ERROR_AUTHENTICATION_FAILURE");
                            break;

                        default:
                            Logger.logInfo("q11" + "UNDEFINED");
                            break;
                    }
                    break;
                // 10000 is the system document picker. A single pick arrives as a data string, and
                // several picks arrive as ClipData.
                case 10000:
                    try
                    {
                        if ( resultCode == Activity.RESULT_OK )
                        {
                            if (data.getDataString() != null)
                            {
                                Logger.logDebug("data.getDataString() : " + data.getDataString());
                                uploadFromUri(activity, data.getDataString());
                            }
                            else if (data.getClipData() != null)
                            {
                                Logger.logDebug("data.getClipData() : " + data.getClipData());
                                int count = data.getClipData().getItemCount();
                                List<String> pathList = new ArrayList<String>();

                                for (int i = 0; i < count; i++)
                                {
                                    try
                                    {
                                        pathList.add(UploadContent.getPathFromContentUri(data.getClipData().getItemAt(i).getUri()));
                                    }
                                    catch (Exception e)
                                    {
                                        Logger.logError(e.getMessage());
                                    }
                                }

                                uploadContents(activity, pathList.toArray(new String[pathList.size()]));
                            }
                            else
                            {
                                Logger.logInfo("q11" + "CONTENT_REQUEST_CODE_PICK - others");
                                // With neither data nor ClipData, nothing is uploaded; the extras
                                // are only logged key by key.
                                Bundle xtras = data.getExtras();
                                if (xtras != null)
                                {
                                    for (String key : xtras.keySet())
                                    {
                                        Logger.logInfo("q11" + key + " : " + (xtras.get(key) != null ? xtras.get(key) : ""));
                                    }
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        ViewHelpers.logExceptionMessage(e, ViewHelpers.builderOf("q11"));
                    }
                    break;
                case 10001:
                    // RESULT_OK (-1) and RESULT_CANCELED (0) are ignored, so only the upload error
                    // codes reach error().
                    if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED)
                    {
                        error(activity, resultCode);
                    }
                    break;
            }
        }
        catch (Exception e)
        {
            ViewHelpers.logExceptionMessage(e, ViewHelpers.builderOf("q11"));
        }
        return true;
    }
    
    /**
     * Parses the decrypted picker reply, checks every entry, then requests an Efss upload for each
     * one. The whole batch is all-or-nothing: the first entry that is too large or has a
     * disallowed extension stops the loop, and nothing is uploaded.
     */
    public static void parseEfssJsonData2(String jsonInfo)
    {
        Logger.logInfo("q11" + "parseEfssJsonData()");
        
        if( TextUtils.isEmpty(jsonInfo) == true )
        {
            ViewHelpers.logErrorWithStringTag("q11", " parseEfssJsonData() :: jsonInfo is empty");
            return;
        }
        
        JSONParser parser = new JSONParser();
        int error=0;
        List<EfssDriveVo> _listDownLoadDataInfo = new ArrayList<EfssDriveVo>();
        try
        {
            JSONObject object = (JSONObject) parser.parse(jsonInfo);
            String sf ="";
            String lf = "";
            String lk = "";
            int fs = 0;
            // The reply is expected to be an object whose "files" array holds fileNm, fileExtNm,
            // globLinkKeyVal and fileSize. A missing key or a non-numeric size throws outside the
            // ParseException catch; when called from handleActivityResult, that exception is
            // logged there.
            JSONArray jArray = (JSONArray)object.get("files");
            
            for(int i = 0; i < jArray.size(); i++){
                Map item = (JSONObject) jArray.get(i);
                sf = item.get("fileNm").toString();
                lf = item.get("fileExtNm").toString();
                lk = item.get("globLinkKeyVal").toString();
                fs = Integer.parseInt(item.get("fileSize").toString());
                
                Logger.logInfo("q11fileNm: " + sf + ", fileExtNm: " + lf + ", fileSize: " + fs);
          
                // Here a size equal to 52428800 is already rejected, while the local upload paths
                // accept exactly that size.
                if (fs >= 52428800L)
                {
                    error = 10002;
                    break;
                }

                if(checkFileExtension2(lf) < 0){
                    error = 10001;
                    break;
                }
                
                // The upload name is the base name, a dot and the extension, for example "report"
                // and "pdf" giving "report.pdf".
                StringBuffer fileName = new StringBuffer(sf);
                fileName.append(".").append(lf);
                
                EfssDriveVo vo = new EfssDriveVo();
                vo.setFileNm(fileName.toString());
                vo.setGlobalLinkKeyVal(lk);
                
                _listDownLoadDataInfo.add(vo);
            }
        }
        catch (ParseException pe)
        {
            error =10000;
            Logger.logError(ViewHelpers.concatToBuilder("q11", " parseEfssJsonData() :: exception --> ").append(pe.getMessage()).toString());
        }
        
        // Upload requests are sent only after every entry has passed. A failure is only logged,
        // and no message reaches the user.
        if(error == 0){
            for (EfssDriveVo vo : _listDownLoadDataInfo)
            {
                AppContext2.getContentsManager().requestEfssDriveUpload(vo.getGlobalLinkKeyVal(),vo.getFileNm());
            }
        }else{
            Logger.logError("q11" + " parseEfssJsonData() :: fail to upload Efss files --> " + error);
        }
    }

    /**
     * Deletes the tree depth-first: each subdirectory is emptied and deleted before its parent. A
     * path that does not exist is a no-op.
     */
    public static void deleteRecursively(String path) throws Exception
    {
        File targetDir = new File(path);

        if (targetDir.exists())
        {
            File[] files = targetDir.listFiles();
            for (File file : files)
            {
                if (file.isDirectory())
                    deleteRecursively(file.getAbsolutePath());
                else
                    file.delete();
            }
            targetDir.delete();
        }
    }

    /**
     * Maps an upload error code to a reselect snackbar with the matching message.
     */
    private static void error(Activity activity, int responseCode)
    {
        switch (responseCode)
        {
            case 10001:
                showReselectDialog(activity, R.string.st_this_file_format_is_not_supported);
                break;
            case 10002:
                showReselectDialog(activity, R.string.st_you_cannot_upload_a_file_bigger_than_50mb);
                break;
            case 10003:
                showReselectDialog(activity, R.string.st_the_selected_file_cannot_be_found);
                break;
            case 10004:
                showReselectDialog(activity, R.string.st_the_unknown_error_has_occured_when_selecting_the_file);
                break;
            case 10000:
            // 10000 and any unlisted code show the generic error snackbar without a reselect
            // action, and only when the activity is not null.
            default:
                if (activity != null)
                    SnackbarHelper.showWithResources(activity, R.string.st_the_unknown_error_has_occured_when_selecting_the_file, R.string.st_null);
                break;
        }
    }

    /** The helper the meeting screen's install prompt hands to its buttons; made on first use. */
    public static EfssDriveHelper instance;
}
