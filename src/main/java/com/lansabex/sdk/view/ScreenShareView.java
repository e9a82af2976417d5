/*
 * Shows the remote screen share and the local annotation overlay on top of it. makeSurface picks a
 * GLES surface or a texture surface and binds one ViEScreenRenderer to it. resumeScreenShare
 * drives the lifecycle: it builds a surface when the renderer is null, starts the share for the
 * current host, resumes a paused share for the same host, or tears the surface down when the host
 * is gone or has changed. pauseScreenShare and destroySurface send the matching pause and end
 * requests. The destroyed flag is shared state: attach clears it, detach releases everything, and
 * handleUiEvent ignores events while it is set. For one stroke, startDrawing, handleDrawMove and
 * interruptDrawing are called in that order, and each maps view coordinates to shared-screen
 * coordinates through drawOffset and drawScaleRatio.
 */
package com.lansabex.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.NotifyLeave;
import com.synono.doc.vcmsg.model.ReqScreenShare;
import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.meeting.inmeeting.view.ParticipantScreenShareDrawingTool;

import java.util.Arrays;

import org.webrtc.videoengine.OnChangedScreenResolutionListener;
import org.webrtc.videoengine.ViEAndroidGLES20;
import org.webrtc.videoengine.ViEScreenRenderer;
import org.webrtc.videoengine.VieAccMatrix;

import unnamed.AnnotationManager;
import unnamed.AppContext;
import unnamed.AppLog;
import com.lansabex.cpaas.interfaces.model.MemberInfo;
import unnamed.ChannelManager;
import unnamed.DrawItem;
import unnamed.DrawStroke;
import unnamed.LayoutRes;
import unnamed.ConferenceManager2;
import unnamed.PaasManager;
import unnamed.ReqScreenShareMessage;
import unnamed.ProtoEntry;
import unnamed.ScreenShareMessage;
import unnamed.ScreenShareFragment;
import unnamed.ScreenShareGestureDetector;
import unnamed.ScreenShareLayoutListener;
import unnamed.ScreenShareManager;
import unnamed.ScreenShareResizeTask;
import unnamed.ScreenShareState;
import unnamed.SurfaceActor;
import unnamed.UiEventBus2;
import unnamed.UiEventHandler;
import unnamed.ViewIds;
import unnamed.CallController;
import unnamed.AppContext2;

/**
 * Serves as the SurfaceActor whose surfaceId is handed to the screen-share manager, and as the UI
 * event listener for the codes in uiEventIds.
 */
public class ScreenShareView extends FrameLayout implements SurfaceActor, UiEventHandler, UiEventBus2.UiEventListener {

    /**
     * Codes registered on attach; handleUiEvent has a case for each of them, so a code added here
     * without a matching case is received and then ignored.
     */
    public final UiEventBus2.EventCodes uiEventIds = new UiEventBus2.EventCodes(
            Arrays.asList(104,
                          740,
                          741,
                          70014,
                          70015,
                          711));

    /**
     * sharingActorId holds the host id in the form passed to the managers (setActorId runs it
     * through PaasManager.encrypt; resume copies it from the host member). actorId holds the plain
     * value. Both are null when no share is bound, and an empty sharingActorId makes
     * resumeScreenShare start a new share.
     */
    public String sharingActorId = null;
    public String actorId = null;
    /**
     * Obtained from BizLogicAdaptor for the current renderer in makeSurface and sent with the
     * start and resume requests, so it refers to a terminated renderer after destroySurface until
     * makeSurface runs again.
     */
    public long surfaceId;
    /** if true, then released already */
    public boolean destroyed = true;
    /**
     * Chooses which of the two inflated surfaces renders; only makeSurface assigns it, and the
     * scale, translation and cursor code read it.
     */
    public boolean useGlSurface = false;

    public ViEAndroidGLES20 glSurface;
    public ScreenShareTextureView textureSurface;
    /**
     * Terminated and set to null by destroySurface; resumeScreenShare treats a null renderer as
     * the signal to build a new surface.
     */
    public ViEScreenRenderer renderer;
    public ScreenShareParticipantDrawingView drawingView;
    public ScreenShareCursorView cursorView;
    /**
     * The drawing methods cast this to ScreenShareFragment to reach its drawing tool, so only that
     * type can be set here.
     */
    public ScreenShareViewListener listener = null;

    /**
     * Inflates the participant layout without attaching it, finds both surfaces, the drawing
     * overlay and the cursor, and wires the texture surface's drawing and single-tap callbacks
     * before adding the layout to this view.
     */
    public ScreenShareView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        AppLog.debug("[ScreenShareParticipantView] initView()");

        // inflate surface - participant video main layout
        RelativeLayout layout = (RelativeLayout) layoutInflater.inflate(LayoutRes.sdk_screen_share_participant_view, this, false);
        // The container draws nothing of its own, so the framework can skip its onDraw; its
        // children still draw.
        layout.setWillNotDraw(true);

        textureSurface = (ScreenShareTextureView) layout.findViewById(ViewIds.screenshare_surface_area);
        glSurface = (ViEAndroidGLES20) layout.findViewById(ViewIds.screenshare_glsurface_area);

        drawingView = (ScreenShareParticipantDrawingView) layout.findViewById(ViewIds.screenshare_participant_draw_area);
        cursorView = (ScreenShareCursorView) layout.findViewById(ViewIds.screenshare_cursor);

        layout.addOnLayoutChangeListener(new ScreenShareLayoutListener(this));

        textureSurface.setOnDrawingListener(this);
        // Single taps go to unnamed.ScreenShareViewListener, a separate class from the nested
        // interface of the same simple name.
        textureSurface.setOnSingleTapListener(new unnamed.ScreenShareViewListener(this));

        // add view as content view
        addView(layout);
    }

    /**
     * Teardown that can be called repeatedly. When already destroyed it only logs and returns.
     * Otherwise it terminates the renderer, optionally clears the texture, marks the view
     * destroyed, asks the manager to end the share and forgets both ids. releaseView passes true
     * to skip the clear; the resume paths pass false.
     */
    public final void destroySurface(boolean noFillBlack) {
        AppLog.debug("[ScreenShareParticipantView] destroyScreenShareSurface() isDestroyed : " + destroyed + "   :" + hashCode());

        if (destroyed) {
            AppLog.error("[ScreenShareParticipantView] destroyScreenShareSurface()::isDestroyed");
            return;
        }

        if (renderer != null) {
            renderer.terminateRenderer();
            renderer = null;
        }

        // Painting with PorterDuff CLEAR wipes the texture surface to transparent instead of
        // leaving the last frame; any exception is only logged, so teardown carries on.
        if (!noFillBlack) {
            try {
                TextureView canvas = textureSurface;
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                Canvas c = canvas.lockCanvas(null);
                if (c != null) {
                    c.drawPaint(paint);
                }
                canvas.unlockCanvasAndPost(c);
            } catch (Exception e) {
                Log.e("[ScreenShareParticipantView] clearSurface exception");
            }
        }
        // Set before the end request is sent and the ids are cleared; from here on handleUiEvent
        // returns early.
        destroyed = true;

        // The end request depends on AppContext.channelManager being set, even though the call
        // itself goes through serviceManager.
        if (AppContext.channelManager != null) {
            AppLog.debug("[ScreenShareParticipantView] destroyScreenShareSurface()::requestNotifyScreenShareEnd:" + hashCode());
            ((ScreenShareManager) AppContext.serviceManager).requestNotifyScreenShareEnd();
        }
        sharingActorId = null;
        actorId = null;
    }

    /**
     * Shows one of the two surfaces, binds a new ViEScreenRenderer to it and fetches its
     * surfaceId. An existing renderer is not terminated here, so callers check that renderer is
     * null first, as resumeScreenShare does.
     */
    public void makeSurface(boolean useGLsurface) {
        AppLog.debug("[ScreenShareParticipantView] makeScreenShareSurface:" + hashCode() + ", useGLSurface : " + useGLsurface);

        useGlSurface = useGLsurface;
        if (useGlSurface) {
            textureSurface.setVisibility(GONE);
            glSurface.setVisibility(VISIBLE);
            renderer = new ViEScreenRenderer(glSurface);
            glSurface.initTouch();
        } else {
            textureSurface.setOnDrawingListener(this);
            textureSurface.setVisibility(VISIBLE);
            glSurface.setVisibility(GONE);
            renderer = new ViEScreenRenderer(textureSurface);
            // enable or disable the texture view's touch gestures
            ScreenShareTextureView surface = textureSurface;
            // gestureEnabled, set by setEnabletouch, decides whether new tap and scale detectors
            // are built. When it is false, the existing detector only loses its double-tap
            // listener, so a detector must already exist.
            if (surface.gestureEnabled) {
                surface.gestureDetector = new ScreenShareGestureDetector(surface.getContext(), surface);
                surface.gestureDetector.impl.setOnDoubleTapListener(surface);
                surface.scaleGestureDetector = new ScaleGestureDetector(surface.getContext(), surface);
            } else {
                surface.gestureDetector.impl.setOnDoubleTapListener(null);
            }
        }

        // Fetched after the renderer exists; resumeScreenShare sends this id with its start and
        // resume requests.
        surfaceId = BizLogicAdaptor.getInstance().getSurfaceId(renderer);

        // Resolution changes of the incoming stream resize only the texture surface. The resize is
        // posted to UiEventBus2.uiHandler, so it runs on that handler's thread rather than in the
        // callback.
        renderer.setOnChangedScreenResolutionListener(new OnChangedScreenResolutionListener() {
            @Override
            public void onChangedScreenResolution(int width, int height) {
                if (!useGlSurface && textureSurface != null) {
                    AppLog.debug("[ScreenShareTextureView]::setIntrinsicSize :: " + width + "/" + height);
                    UiEventBus2.uiHandler.post(new ScreenShareResizeTask(textureSurface, width, height));
                }
            }
        });

        // Cleared last, so if any earlier step throws, the view stays marked destroyed.
        destroyed = false;
    }

    /**
     * Tears down without clearing the surface and then stops event delivery; onDetachedFromWindow
     * calls this.
     */
    public void releaseView() {
        AppLog.debug("[ScreenShareParticipantView] onDestroyView():" + hashCode());
        destroySurface(true);
        UiEventBus2.unregister(this);
    }

    /**
     * Extends the stroke begun by startDrawing with one move event. Modes 1, 2 and 16 add the
     * point in screen coordinates and smooth the on-screen path. Mode 8 redraws a single line from
     * the anchor. drawType 23 only records the point. Other types just track the position, and
     * drawType 24 also feeds the scale detector.
     */
    public void handleDrawMove(MotionEvent event) {
        ScreenShareParticipantDrawingView drawing = drawingView;
        if (drawing != null) {
            float x = event.getX();
            float y = event.getY();
            int mode = drawing.drawMode;
            if (mode == 1 || mode == 2 || mode == 16) {
                if (drawing.diagram != null) {
                    // Dividing by a ratio under 1e-6 would give huge coordinates, so the point is
                    // dropped and only logged.
                    if (Math.abs(drawing.drawScaleRatio) < 1e-06F) {
                        AppLog.debug("[ScreenShareParticipantDrawingView] ::onDrawing error : scale is 0");
                    } else {
                        // View-to-screen mapping: with drawOffset.x 40 and drawScaleRatio 0.5, a
                        // touch at x=140 becomes round((140-40)/0.5)=200.
                        drawing.diagram.addPoint(Math.round((x - drawing.drawOffset.x) / drawing.drawScaleRatio),
                                Math.round((y - drawing.drawOffset.y) / drawing.drawScaleRatio));
                        float lastX = drawing.lastX;
                        float lastY = drawing.lastY;
                        // The previous point is the control point and the midpoint is the end
                        // point. For example, previous (10,10) and current (20,30) end the segment
                        // at (15,20), which gives a smooth curve through the samples.
                        drawing.path.quadTo(lastX, lastY, (x + lastX) / 2.0F, (y + lastY) / 2.0F);
                        drawing.lastX = x;
                        drawing.lastY = y;
                        drawing.invalidate();
                    }
                } else {
                    drawing.lastX = x;
                    drawing.lastY = y;
                    drawing.invalidate();
                }
            } else if (mode == 8) {
                // The line is rebuilt from the anchor on every move, so only the latest end point,
                // adjusted by snapPoint, is shown.
                PointF end = drawing.snapPoint(x, y);
                drawing.path.reset();
                drawing.path.moveTo(drawing.anchorX, drawing.anchorY);
                drawing.path.lineTo(end.x, end.y);
                drawing.lastX = x;
                drawing.lastY = y;
                drawing.invalidate();
            } else if (AnnotationManager.getInstance().drawType == 23) {
                if (drawing.diagram != null) {
                    if (Math.abs(drawing.drawScaleRatio) < 1e-06F) {
                        AppLog.debug("[ScreenShareParticipantDrawingView] ::onDrawing error : scale is 0");
                    } else {
                        drawing.diagram.addPoint(Math.round((x - drawing.drawOffset.x) / drawing.drawScaleRatio),
                                Math.round((y - drawing.drawOffset.y) / drawing.drawScaleRatio));
                        drawing.lastX = x;
                        drawing.lastY = y;
                        drawing.invalidate();
                    }
                } else {
                    drawing.lastX = x;
                    drawing.lastY = y;
                    drawing.invalidate();
                }
            } else {
                if (AnnotationManager.getInstance().drawType == 24) {
                    drawing.scaleDetector.onTouchEvent(event);
                }
                drawing.lastX = x;
                drawing.lastY = y;
                drawing.invalidate();
            }
        }

        // When the raw touch position enters the drawing tool's bounds, the tool is flagged as
        // intersected; interruptDrawing clears the flag.
        if (listener != null) {
            ScreenShareFragment fragment = (ScreenShareFragment) listener;
            if (fragment.drawingTool.getBoundRect().contains(event.getRawX(), event.getRawY())) {
                fragment.drawingTool.setIntersect(true);
            }
        }
    }

    /**
     * Ends the current stroke. On success it adds the final point, snapped first for mode 8, and
     * sends the data. With or without success, the path and diagram are then cleared, unless the
     * scale check breaks out of the block first.
     */
    public void interruptDrawing(boolean isSucceed, String reason) {
        ScreenShareParticipantDrawingView drawing = drawingView;
        interrupt:
        if (drawing != null) {
            AppLog.debug("[ScreenShareParticipantDrawingView] ::onDrawInterrupted :: add ::" + isSucceed);
            if (isSucceed) {
                if (drawing.drawMode == 8) {
                    PointF end = drawing.snapPoint(drawing.lastX, drawing.lastY);
                    drawing.lastX = end.x;
                    drawing.lastY = end.y;
                }
                if (drawing.diagram != null) {
                    if (Math.abs(drawing.drawScaleRatio) < 1e-06F) {
                        AppLog.debug("[ScreenShareParticipantDrawingView] ::onDrawInterrupted error : scale is 0");
                        // Leaves the whole labelled block, so nothing is sent and the path and
                        // diagram stay as they were.
                        break interrupt;
                    }
                    // This reason still adds the point and sends the stroke; it only notifies the
                    // annotation listener in addition.
                    if ("DRAWING_LENGTH_EXCEED".equals(reason)) {
                        AnnotationManager.getInstance().listener.onDrawLengthExceed();
                    }
                    drawing.diagram.addPoint(Math.round((drawing.lastX - drawing.drawOffset.x) / drawing.drawScaleRatio),
                            Math.round((drawing.lastY - drawing.drawOffset.y) / drawing.drawScaleRatio));
                }
                // Called even when diagram is null.
                drawing.sendDrawData2();
            }
            drawing.path.reset();
            drawing.diagram = null;
            drawing.invalidate();
        }

        // Cleared at the end of every stroke, paired with handleDrawMove setting it.
        if (listener != null) {
            ((ScreenShareFragment) listener).drawingTool.setIntersect(false);
        }
    }

    /**
     * Begins a stroke: copies drawType into drawMode, records the anchor, derives the scale ratio
     * and creates the diagram that suits the mode. A zero screenWidth or a near-zero ratio creates
     * no diagram, but the tool UI below is still updated.
     */
    public void startDrawing(MotionEvent event) {
        ScreenShareParticipantDrawingView drawing = drawingView;
        if (drawing != null) {
            drawing.drawMode = AnnotationManager.getInstance().drawType;
            int color = AnnotationManager.getInstance().penColor;
            if (drawing.screenWidth == 0) {
                AppLog.debug("[ScreenShareParticipantDrawingView] ::onDrawStart error : width is 0");
            } else {
                AppLog.info("[ScreenShareParticipantDrawingView] ::onDrawStart");
                drawing.anchorX = event.getX();
                drawing.anchorY = event.getY();
                // View width over shared-screen width. For example, size.x 2160 over screenWidth
                // 1080 gives 2, so each screen pixel spans two view pixels and the pen width on
                // screen is doubled.
                drawing.drawScaleRatio = drawing.size.x / drawing.screenWidth;
                if (Math.abs(drawing.drawScaleRatio) < 1e-06F) {
                    AppLog.debug("[ScreenShareParticipantDrawingView] ::onDrawStart error : scale is 0");
                } else {
                    AppLog.debug("[ScreenShareParticipantDrawingView] ::onDrawStart :: mDrawScaleRatio : " + drawing.drawScaleRatio);
                    int mode = drawing.drawMode;
                    // Modes 1, 2 and 8 draw opaque strokes; mode 16 differs only by alpha 104 out
                    // of 255. strokePaint is static, so the width and colour set here apply to
                    // every drawing view.
                    if (mode == 1 || mode == 2 || mode == 8) {
                        drawing.diagram = drawing.createDiagram(drawing.drawMode, color);
                        drawing.diagram.setMode(AnnotationManager.getInstance().penSize);
                        drawing.diagram.addPoint(Math.round((drawing.anchorX - drawing.drawOffset.x) / drawing.drawScaleRatio),
                                Math.round((drawing.anchorY - drawing.drawOffset.y) / drawing.drawScaleRatio));
                        drawing.path.reset();
                        drawing.path.moveTo(drawing.anchorX, drawing.anchorY);
                        ScreenShareParticipantDrawingView.strokePaint.setStrokeWidth(AnnotationManager.getInstance().penSize * drawing.drawScaleRatio);
                        ScreenShareParticipantDrawingView.strokePaint.setColor(color);
                        ScreenShareParticipantDrawingView.strokePaint.setAlpha(255);
                    } else if (mode == 16) {
                        drawing.diagram = drawing.createDiagram(mode, color);
                        drawing.diagram.setMode(AnnotationManager.getInstance().penSize);
                        drawing.diagram.addPoint(Math.round((drawing.anchorX - drawing.drawOffset.x) / drawing.drawScaleRatio),
                                Math.round((drawing.anchorY - drawing.drawOffset.y) / drawing.drawScaleRatio));
                        drawing.path.reset();
                        drawing.path.moveTo(drawing.anchorX, drawing.anchorY);
                        ScreenShareParticipantDrawingView.strokePaint.setStrokeWidth(AnnotationManager.getInstance().penSize * drawing.drawScaleRatio);
                        ScreenShareParticipantDrawingView.strokePaint.setColor(color);
                        ScreenShareParticipantDrawingView.strokePaint.setAlpha(104);
                    } else if (mode == 21) {
                        String userId = ChannelManager.getMyRawActorId();
                        long sequence = drawing.diagramIdCounter++;
                        DrawItem item = new DrawItem(userId, sequence, 21, color);
                        drawing.diagram = item;
                        item.setLayer(AnnotationManager.getInstance().shapeOption);
                        drawing.diagram.setColor(drawing.screenWidth);
                        drawing.diagram.setStrokeWidth(drawing.screenHeight);
                    } else if (mode == 22) {
                        DrawItem item = DrawItem.create(ChannelManager.getMyRawActorId(), drawing.diagramIdCounter++, 22, color);
                        drawing.diagram = item;
                        item.setColor(drawing.screenWidth);
                        drawing.diagram.setStrokeWidth(drawing.screenHeight);
                    } else if (mode == 23) {
                        DrawItem item = DrawItem.create(ChannelManager.getMyRawActorId(), drawing.diagramIdCounter++, 23, color);
                        drawing.diagram = item;
                        item.setColor(drawing.screenWidth);
                        drawing.diagram.setStrokeWidth(drawing.screenHeight);
                    } else if (mode == 24) {
                        DrawItem item = DrawItem.create(ChannelManager.getMyRawActorId(), drawing.diagramIdCounter++, 24, color);
                        drawing.diagram = item;
                        item.setColor(drawing.screenWidth);
                        drawing.diagram.setStrokeWidth(drawing.screenHeight);
                    }
                    // Every mode that gets this far starts with the last point at the anchor and
                    // zoom reset to 1.
                    drawing.lastX = drawing.anchorX;
                    drawing.lastY = drawing.anchorY;
                    drawing.zoom = 1.0F;
                    drawing.invalidate();
                }
            }
        }

        // Runs even when the stroke could not start: the colour palette is hidden and the tool
        // buttons are refreshed.
        if (listener != null) {
            ParticipantScreenShareDrawingTool drawingTool = ((ScreenShareFragment) listener).drawingTool;
            drawingTool.colorPallet.setVisibility(GONE);
            drawingTool.refreshButtonUI("startDrawing");
        }
    }

    /**
     * Returns -20001 when AppContext2 is not ready, -20017 when there is no screenShareId, and
     * -10002 when the host is unknown or status is 0. Otherwise it returns the request's result,
     * where 0 also marks the manager as receive-paused.
     */
    public int pauseScreenShare() {
        AppLog.debug("[ScreenShareParticipantView] pause()");

        // Error handling
        if (!AppContext2.isReady()) {
            return -20001;
        }

        if (TextUtils.isEmpty(((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId)) {
            return -20017;
        }
        AppLog.debug("[ScreenShareParticipantView] :: requestNotifyScreenSharePause actorId ::" + sharingActorId);
        ScreenShareManager manager = (ScreenShareManager) AppContext.serviceManager;
        String hostActorId = sharingActorId;
        Log.i("[ScreenShareManager] requestNotifyScreenSharePause()");
        MemberInfo host = ((ConferenceManager2) AppContext.sessionManager).findMemberByUserId(hostActorId);
        ScreenShareState state = ScreenShareManager.InstanceHolder.INSTANCE.shareInfo;
        // Set before the checks, so requestState changes even when no request is sent.
        state.requestState = 1;
        int ret;
        if (host != null && state.status != 0) {
            ReqScreenShare share = new ReqScreenShare();
            share.setUserId(hostActorId);
            share.setSsrc(host.getScreenShareSsrc());
            // Carries the user id and the host's screen-share SSRC; unlike the resume request, it
            // has no window id.
            ret = new ReqScreenShareMessage(share).sendRequest();
            if (ret == 0) {
                manager.receivePaused = true;
            } else {
                Log.e("[ScreenShareManager] requestNotifyScreenSharePause() fail!!!! res : " + ret);
            }
        } else {
            Log.e("[ScreenShareManager] Invalid ScreenShareInfo!!!");
            ret = -10002;
        }

        return ret;
    }

    public String getActorId() {
        return actorId;
    }

    /**
     * Reads from the surface in use, falls back to the texture surface, and returns 1.0 when
     * neither exists.
     */
    public float getScale() {
        if (useGlSurface && glSurface != null) {
            return glSurface.getScale();
        }
        if (textureSurface != null) {
            return textureSurface.getScale();
        }
        return 1.0f;
    }

    @Override
    public long getSurfaceId() {
        return surfaceId;
    }

    @Override
    public float getTranslationX() {
        if (useGlSurface && glSurface != null) {
            return glSurface.getTranslationX();
        }
        if (textureSurface != null) {
            return textureSurface.getTranslationX();
        }
        return 0.0f;
    }

    @Override
    public float getTranslationY() {
        if (useGlSurface && glSurface != null) {
            return glSurface.getTranslationY();
        }
        if (textureSurface != null) {
            return textureSurface.getTranslationY();
        }
        return 0.0f;
    }

    /**
     * Returns -20001 when not ready and -20011 after destroying the surface when there is no host
     * or the host has changed. Otherwise it returns 0, even when the resume request itself fails.
     */
    public int resumeScreenShare() {
        AppLog.debug("[ScreenShareParticipantView] resume():" + hashCode());
        int ret = 0;
        // Error handling
        if (!AppContext2.isReady()) {
            return -20001;
        }

        MemberInfo screenShareHost = ((ScreenShareManager) AppContext.serviceManager).getHostMember();

        if (screenShareHost == null) {
            AppLog.debug("[ScreenShareParticipantView] resume() :: not exist screenShareHost");

            if (!TextUtils.isEmpty(sharingActorId)) {
                AppLog.info("[ScreenShareParticipantView] resume() :: UNEXPECTED ERROR!!! : actorId : " + sharingActorId);
            }

            destroySurface(false);

            ret = -20011;
            return ret;
        } else {
            // Touch is off while shareInfo.status is 3 and on for any other status; this runs
            // before makeSurface, which reads gestureEnabled.
            if (((ScreenShareManager) AppContext.serviceManager).shareInfo.status == 3) {
                setEnabletouch(false);
            } else {
                setEnabletouch(true);
            }
            // exist screen share host
            AppLog.debug("[ScreenShareParticipantView] resume() :: exist screenShareHost : actorId : " + screenShareHost.getActorId());
        }

        // no surface yet: create it
        if (renderer == null) {
            AppLog.info("[ScreenShareParticipantView] resume() :: mScreenRenderer is null :: MAKE SURFACE!!");

            // Rebuilds with the last chosen surface type, which is the texture surface until
            // makeSurface is first called with true.
            makeSurface(useGlSurface);
        }

        // no actor id yet: start a new screen share
        if (TextUtils.isEmpty(sharingActorId)) {
            // The host's id becomes the bound id, and actorId is set from it through
            // AppContext.decryptString.
            sharingActorId = screenShareHost.getActorId();
            String wholeActorId = AppContext.decryptString(sharingActorId);
            actorId = wholeActorId;
            AppLog.info("[ScreenShareParticipantView] resume() :: requestNotifyScreenShareStart actorId ::" + sharingActorId);
            ((ScreenShareManager) AppContext.serviceManager).requestNotifyScreenShareStart(surfaceId, sharingActorId);

            // The active surface's transform is reapplied after the start request.
            if (useGlSurface) {
                if (glSurface != null) {
                    glSurface.setTransform();
                }
            } else if (textureSurface != null) {
                textureSurface.updateTransform();
            }

            // Shared audio starts only when auto-play on join is set and the share has sound on.
            if (ChannelManager.SingletonHolder.INSTANCE.voiceController.autoPlayOnJoin
                    && ((ScreenShareManager) AppContext.serviceManager).shareInfo.shareSoundOn) {
                ((CallController) AppContext.channelManager).startRemoteAudioShare3(sharingActorId);
            }
            return ret;
        }

        // same actor: resume the paused screen share
        if (TextUtils.equals(sharingActorId, screenShareHost.getActorId())) {
            AppLog.info("[ScreenShareParticipantView] resume() :: Same ScreenShareHost");

            // Readiness was checked on entry, so this branch is skipped only if it changed in
            // between.
            if (AppContext2.isReady()) {
                AppLog.info("[ScreenShareParticipantView] :: requestNotifyScreenShareResume");
                ScreenShareManager manager = (ScreenShareManager) AppContext.serviceManager;
                long windowId = surfaceId;
                String hostActorId = sharingActorId;
                Log.i("[ScreenShareManager] requestNotifyScreenShareResume() surface : " + windowId);
                if (!manager.receivePaused) {
                    Log.e("[ScreenShareManager] requestNotifyScreenShareResume() Not paused!!!!!!");
                }
                MemberInfo host = ((ConferenceManager2) AppContext.sessionManager).findMemberByUserId(hostActorId);
                ScreenShareState state = ScreenShareManager.InstanceHolder.INSTANCE.shareInfo;
                if (host != null && state.status != 0) {
                    ReqScreenShare share = new ReqScreenShare();
                    share.setWindowId(windowId);
                    share.setUserId(hostActorId);
                    share.setSsrc(host.getScreenShareSsrc());
                    int result = new ScreenShareMessage(share).sendRequest();
                    if (result == 0) {
                        manager.receivePaused = false;
                    } else {
                        Log.e("[ScreenShareManager] requestNotifyScreenShareResume() fail!!!! res : " + result);
                    }
                } else {
                    Log.e("[ScreenShareManager] Invalid ScreenShareInfo!!!");
                }
                if (ChannelManager.SingletonHolder.INSTANCE.voiceController.autoPlayOnJoin
                        && ((ScreenShareManager) AppContext.serviceManager).shareInfo.shareSoundOn) {
                    ((CallController) AppContext.channelManager).startRemoteAudioShare3(sharingActorId);
                }
                if (useGlSurface) {
                    if (glSurface != null) {
                        glSurface.setTransform();
                    }
                } else if (textureSurface != null) {
                    textureSurface.updateTransform();
                }
            }

            return ret;
        }

        // the screen share host has changed
        AppLog.info("[ScreenShareParticipantView] resume() :: ScreenShareHost CHANGED!!");
        AppLog.info("[ScreenShareParticipantView] resume() :: PRE ScreenShareHost : " + sharingActorId);
        AppLog.info("[ScreenShareParticipantView] resume() :: NEW ScreenShareHost : " + screenShareHost.getActorId());

        // A changed host is not swapped in place: the surface is destroyed and -20011 is returned.
        // A later resume then finds a null renderer and an empty id, and builds everything for the
        // new host.
        destroySurface(false);

        ret = -20011;
        return ret;
    }

    /**
     * Drops every event while destroyed or while AppContext2 is not ready; codes 740 and 741 are
     * only logged.
     */
    @Override
    public void handleUiEvent(int eventId, Message eventMsg) {
        if (destroyed) {
            return;
        }

        if (!AppContext2.isReady()) {
            AppLog.info("[ScreenShareParticipantView] Manager is not available!!!");

            return;
        }

        switch (eventId) {
        case 740:
            AppLog.info("[ScreenShareParticipantView] ::" + "BI_RESPONSE_NOTIFY_SCREEN_SHARE_STALLED" + "::");
            break;

        case 741:
            AppLog.info("[ScreenShareParticipantView] ::" + "BI_RESPONSE_NOTIFY_SCREEN_SHARE_UNSTALLED" + "::");
            break;

        case 711:
            // unless paused, move the cursor with the surface's matrix
            ScreenShareState shareSate = ((ScreenShareManager) AppContext.serviceManager).shareInfo;

            if (!shareSate.paused) {
                if (cursorView != null && cursorView.getVisibility() != VISIBLE) {
                    cursorView.setVisibility(VISIBLE);
                }

                VieAccMatrix accMatrix;

                if (useGlSurface && glSurface != null) {
                    accMatrix = glSurface.getAccMatrix();
                } else {
                    accMatrix = textureSurface.getAccMatrix();
                }

                if (cursorView != null) {
                    // Readiness was checked on entry, so this is normally the manager's
                    // drawDataManager.
                    ProtoEntry protoEntry = AppContext2.isReady() ? ((ScreenShareManager) AppContext.serviceManager).drawDataManager : null;
                    cursorView.updateCursor(accMatrix.getScale(),
                                            accMatrix.getTranslationX(),
                                            accMatrix.getTranslationY(),
                                            true,
                                            protoEntry);
                }
            }
            break;

        case 104:
            // Code 104 carries a NotifyLeave. Members that cannot be found, have an empty id or
            // have status 1 are ignored.
            AppLog.debug("[ScreenShareParticipantView] onPushLeaveChannel()");

            ActorData am = ((NotifyLeave) eventMsg.obj).getActorData();

            MemberInfo leaveMember = null;

            if (am != null) {
                leaveMember = ((ConferenceManager2) AppContext.sessionManager).findMemberByUserId(am.getActorId());
            }

            if (leaveMember == null || TextUtils.isEmpty(leaveMember.getActorId()) || leaveMember.getStatus() == 1) {
                AppLog.info("[ScreenShareParticipantView] Invalid MemberInfo!!!!");
            } else {
                // When the current host leaves, the share is ended and both ids are cleared, but
                // the renderer is kept, so the next resume reuses it and starts a new share.
                if (leaveMember.getActorId().equals(sharingActorId)) {
                    AppLog.info("[ScreenShareParticipantView] :: requestNotifyScreenSharePause BI_RESPONSE_NOTIFY_MEETING_INFO actorId ::" + sharingActorId);

                    ((ScreenShareManager) AppContext.serviceManager).requestNotifyScreenShareEnd();

                    sharingActorId = null;
                    actorId = null;
                }
            }

            break;

        // 70014 and 70015 switch the overlay's drawing mode on and off.
        case 70014:
            drawingView.setDrawingMode(true);
            break;

        case 70015:
            drawingView.setDrawingMode(false);
            break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLog.debug("[ScreenShareParticipantView] onAttachedToWindow()");
        // Cleared before any surface exists, so handleUiEvent accepts events from attach onward.
        destroyed = false;
        UiEventBus2.register(this, uiEventIds);
    }

    @Override
    public void onDetachedFromWindow() {
        AppLog.debug("[ScreenShareParticipantView] onDetachedFromWindow()");
        // Releases before the superclass detach; destroyed stays true until the next attach.
        releaseView();
        destroyed = true;

        super.onDetachedFromWindow();
    }

    @Override
    public void setActorId(String actorId) {
        // Stores the plain id and its PaasManager.encrypt form. Null clears both, so the next
        // resume starts a new share.
        this.actorId = actorId;
        if (actorId == null) {
            this.sharingActorId = null;
        } else {
            this.sharingActorId = PaasManager.encrypt(actorId);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        if (renderer != null) {
            renderer.setBackgroundColor(color);
        }
    }

    /**
     * Sets the touch flag on both surfaces, whichever is shown; the texture surface's flag takes
     * effect the next time makeSurface runs.
     */
    public void setEnabletouch(boolean b) {
        if (glSurface != null) {
            glSurface.mEnableTouch = b;
        }
        if (textureSurface != null) {
            textureSurface.gestureEnabled = b;
        }
    }

    /**
     * Declares no methods; code here uses it only by casting to ScreenShareFragment.
     */
    public interface ScreenShareViewListener {
    }

    public void setScreenShareViewListener(ScreenShareViewListener l) {
        listener = l;
    }
}
