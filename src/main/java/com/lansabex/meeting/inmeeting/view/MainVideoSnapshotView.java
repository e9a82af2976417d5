/*
 * Runs an in-meeting snapshot panel. The take button sends a capture request, and the resulting
 * image arrives as UI bus event 3003 with a Bitmap in the message bundle. That bitmap is held in
 * snapshotBitmap, and refreshSnapshotViews switches between capture controls (camera, take) and
 * preview controls (image, upload, retake). Upload builds a timestamped file name, passes an
 * UploadContent to the contents manager, then clears the snapshot state.
 * PinState.Holder.instance.snapshotActivated and HorizontalViewPager.snapshotMode are shared with
 * other code, and the view listens on the bus only while attached to a window.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.lansabex.sdsmeeting.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import com.lansabex.meeting.inmeeting.manager.ContentsManager;
import com.lansabex.meeting.inmeeting.vo.UploadContent;

import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.ContentConstants;
import unnamed.EmptyMessage;
import unnamed.InflaterServiceName;
import unnamed.Logger;
import unnamed.PinState;
import unnamed.SnapshotCameraListener;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;

public class MainVideoSnapshotView extends RelativeLayout implements UiEventBus.UiEventListener, View.OnClickListener {

    public ImageButton changeCameraButton;
    public Button takeButton;
    public Button retakeButton;
    public Button uploadButton;
    public ImageView cameraImage;
    public ImageView snapshotImageView;
    public Bitmap snapshotBitmap = null;
    /**
     * The two bus events this view handles in handleUiEvent, registered in onAttachedToWindow.
     */
    public final UiEventBus.ActionList eventKeys;
    /**
     * Bound to the main looper so handleMessage may touch views; only message 1, posted from
     * onClick with a 500 ms delay, is acted on.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && cameraImage != null) {
                cameraImage.setAlpha(1.0f);
                cameraImage.setEnabled(true);
            }
        }
    };

    public MainVideoSnapshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eventKeys = new UiEventBus.ActionList(Arrays.asList(70060, 3003));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(InflaterServiceName.getLayoutInflaterService());
        // With attachToRoot true, inflate returns the root, so layout is this view itself and
        // layout.findViewById matches a plain findViewById.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.snapshot_view, this, true);

        retakeButton = (Button) layout.findViewById(R.id.btn_retake_snapshot);
        takeButton = (Button) layout.findViewById(R.id.btn_take_snapshot);
        uploadButton = (Button) layout.findViewById(R.id.btn_upload_snapshot);
        cameraImage = (ImageView) layout.findViewById(R.id.iv_change_snapshot_camera);
        retakeButton.setOnClickListener(this);
        takeButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        cameraImage.setOnClickListener(this);

        // Unlike the other controls, this button gets its own SnapshotCameraListener built around
        // this view instead of going through onClick.
        changeCameraButton = (ImageButton) findViewById(R.id.btn_close);
        changeCameraButton.setOnClickListener(new SnapshotCameraListener(this));

        snapshotImageView = (ImageView) layout.findViewById(R.id.iv_snapshot);
    }

    /**
     * Puts the panel back in capture state: turns off the pager's snapshot mode, re-enables and
     * fully shows the camera and take controls, then drops any bitmap through clearSnapshot, which
     * also refreshes the views.
     */
    public void resetButtons() {
        Logger.i(InflaterServiceName.getLogTagSnapshotHide());
        HorizontalViewPager.snapshotMode.set(false);
        cameraImage.setEnabled(true);
        cameraImage.setAlpha(1.0f);
        takeButton.setEnabled(true);
        takeButton.setAlpha(1.0f);
        clearSnapshot();
    }

    /**
     * Recycling frees the bitmap's pixel memory; the isRecycled check avoids a second recycle, and
     * nulling the field makes the refresh below show capture controls.
     */
    public void clearSnapshot() {
        if (null != snapshotBitmap) {
            if (!snapshotBitmap.isRecycled()) snapshotBitmap.recycle();
            snapshotBitmap = null;
        }
        refreshSnapshotViews();
    }

    /**
     * Picks one of three layouts. If snapshots are not activated in PinState, it hides the
     * preview, marks snapshots inactive and sends 70060. Otherwise, a held bitmap shows the
     * preview with upload and retake, and no bitmap shows the camera and take controls.
     */
    public final void refreshSnapshotViews() {
        boolean visibility = PinState.Holder.instance.snapshotActivated;
        if (!visibility) {
            snapshotImageView.setVisibility(GONE);
            snapshotBitmap = null;
            // 70060 is also in eventKeys, so if the bus delivers it back to this attached view,
            // handleUiEvent sets the pager's snapshotMode to true.
            PinState.Holder.instance.setSnapshotActive(false);
            UiEventBus.sendEvent(70060);
            return;
        }

        boolean isBitmapAndSnapshotAvailable = null != snapshotBitmap;

        if (isBitmapAndSnapshotAvailable) {
            snapshotImageView.setImageBitmap(snapshotBitmap);
            // Color.parseColor throws IllegalArgumentException if the returned string is not a
            // valid colour.
            snapshotImageView.setBackgroundColor(Color.parseColor(InflaterServiceName.getSnapshotBackgroundColor()));
            snapshotImageView.setVisibility(VISIBLE);
            cameraImage.setVisibility(GONE);
            uploadButton.setVisibility(VISIBLE);
            retakeButton.setVisibility(VISIBLE);
            takeButton.setVisibility(GONE);

        } else {
            snapshotImageView.setImageBitmap(null);
            snapshotImageView.setVisibility(GONE);
            cameraImage.setVisibility(VISIBLE);
            uploadButton.setVisibility(GONE);
            retakeButton.setVisibility(GONE);
            takeButton.setVisibility(VISIBLE);
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UiEventBus.register(this, eventKeys);
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing every click listener on detach drops the buttons' references to this view and
        // its listener objects.
        UiEventBus.unregister(this);

        changeCameraButton.setOnClickListener(null);

        retakeButton.setOnClickListener(null);
        takeButton.setOnClickListener(null);
        uploadButton.setOnClickListener(null);
        uploadButton.setOnClickListener(null);
        cameraImage.setOnClickListener(null);

        super.onDetachedFromWindow();
    }

    @Override
    public void handleUiEvent(int what, Message msg) {
        boolean hasTakeButton = true;
        if (what == 3003) {
            Logger.i(InflaterServiceName.getSnapshotUpdateTag());
            takeButton.setEnabled(hasTakeButton);

            Bundle data = msg.getData();
            if (null != data) {
                snapshotBitmap = (Bitmap) data.getParcelable(InflaterServiceName.getBitmapKey());
            }
            refreshSnapshotViews();

        } else if (what == 70060) {
            Logger.i(InflaterServiceName.getSnapshotOtherTag());
            HorizontalViewPager.snapshotMode.set(hasTakeButton);
        }
    }

    @Override
    public void onClick(View thisView) {
        switch (thisView.getId()) {
            case R.id.iv_change_snapshot_camera:
                // Sends 70018, then dims and disables the camera button, so taps within the next
                // 500 ms are ignored until the handler restores it.
                UiEventBus.sendEvent(70018);
                cameraImage.setAlpha(0.5f);
                cameraImage.setEnabled(false);
                // re-enables the camera button through the handler
                handler.sendEmptyMessageDelayed(1, 500);
                break;
            case R.id.btn_retake_snapshot:
                clearSnapshot();
                break;
            case R.id.btn_take_snapshot:
                String documents = InflaterServiceName.getCurrentDocumentId();
                Logger.i(documents);
                // Without the signalling controller (managers not started) this throws before any
                // request is made.
                if (AppContext.channelManager == null) {
                    throw new NullPointerException();
                }
                Logger.i(InflaterServiceName.getDrawingLogTag());
                // The capture request (757); the engine answers with the image, which comes back
                // as UI bus event 3003.
                EmptyMessage fileCounter = new EmptyMessage();
                // A result of 0 counts as success: take is disabled and the camera hidden until
                // event 3003 arrives. Any other value only logs a warning and leaves the controls
                // as they were.
                int count = fileCounter.sendRequest();
                if (count == 0) {
                    takeButton.setEnabled(false);
                    cameraImage.setVisibility(GONE);
                } else {
                    Logger.warn(InflaterServiceName.getLogErrorTag());
                }
                break;
            case R.id.btn_upload_snapshot:
                // True when there is no usable image, either null or already recycled; upload is
                // then abandoned with a warning.
                boolean isSnapshotAvailable = null == snapshotBitmap
                        || snapshotBitmap.isRecycled();
                if (isSnapshotAvailable) {
                    Logger.warn(InflaterServiceName.getUploadErrorTag());
                    return;
                }

                // Locale.US keeps the timestamp's digits and names the same on every device
                // locale. The file name becomes prefix, then formatted date, then extension.
                SimpleDateFormat format = new SimpleDateFormat(InflaterServiceName.getDateFormatPattern(), Locale.US);
                Calendar calendar = Calendar.getInstance();
                String formattedDate = format.format(calendar.getTime());
                String fileNamePrefix = InflaterServiceName.getFileNamePrefix();
                StringBuilder stringBuilder = ViewHelpers.builderOf(fileNamePrefix);
                stringBuilder.append(formattedDate);
                String fileName = stringBuilder.toString();

                String extension = InflaterServiceName.getFileExtension();
                fileName = ViewHelpers.concat(fileName, extension);

                UploadContent snapshot = null;
                if (this.snapshotBitmap != null
                        && !this.snapshotBitmap.isRecycled())
                    snapshot = UploadContent.createSnapshot(
                            this.snapshotBitmap, fileName);
                snapshot.contentType = ContentConstants.ContentType.CONTENT_TYPE_SNAPSHOT;
                ContentsManager snapshotMgr = AppContext2.getContentsManager();
                snapshotMgr.requestUploadContents(snapshot);

                // After the upload request the reference is dropped without recycling. The refresh
                // then shows capture controls if snapshots are still activated, and the snapshot
                // is marked inactive and 70060 is sent.
                snapshotBitmap = null;
                refreshSnapshotViews();
                PinState.Holder.instance.setSnapshotActive(false);
                UiEventBus.sendEvent(70060);
                break;
            default:
                break;
        }
    }

}
