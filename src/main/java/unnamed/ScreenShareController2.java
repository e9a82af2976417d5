/*
 * Coordinates screen sharing and whiteboard drawing for the current conference, reading share
 * state from the global AppContext managers. Listener registration and syncScreenState work
 * through dispatcher, and syncScreenState posts its enable and disable notices as tasks to the
 * dispatcher's handler. parseDrawDataList turns incoming draw requests into StrokeData objects.
 * sendDrawData4 turns one StrokeData back into a DrawData, sends it, and on success updates
 * drawCount and drawIndex. updateDrawCounts moves these two counters as the undo and redo position
 * and reports them to AnnotationManager's listener.
 */
package unnamed;

import com.lansabex.cpaas.interfaces.model.MemberInfo;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.DrawData;
import com.synono.doc.vcmsg.model.DrawPoint;
import com.synono.doc.vcmsg.model.SendDrawDataReq;
import com.lansabex.cpaas.common.util.Log;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScreenShareController2 {

    /**
     * Number of strokes in the current undo history; drawIndex below is the position within that
     * history. updateDrawCounts preserves 0 <= drawIndex <= drawCount.
     */
    public int drawCount = 0;
    public int drawIndex = 0;

    /**
     * Holds the listener list and the handler that notification tasks are posted to.
     */
    public ScreenShareChannel dispatcher = new ScreenShareChannel();

    public ScreenShareController2() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the listener list on first use. A listener already present by equals is ignored, so
     * each listener is registered once and the logged count stays the same.
     */
    public void addListener(WhiteboardView listener) {
        ScreenShareChannel dispatcher = this.dispatcher;
        CopyOnWriteArrayList<WhiteboardView> listeners = dispatcher.listeners;
        if (listeners == null) {
            dispatcher.listeners = new CopyOnWriteArrayList<>();
        } else if (listeners.indexOf(listener) >= 0) {
            return;
        }
        dispatcher.listeners.add(listener);
        AppLog.info("[PaasChannel][ScreenShareService]addListener count : " + dispatcher.listeners.size());
    }

    /**
     * Returns an empty string, not null, when the managers are not ready, no conference is active
     * or no sharer id is set; otherwise it returns the sharer's member name.
     */
    public String getSharerName() {
        if (!(AppContext.areManagersReady() && ((ConferenceManager2) AppContext.sessionManager).isConferenceActive())) {
            return "";
        }

        String screenShareId = ((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId;
        if (TextUtils.isEmpty(screenShareId)) {
            return "";
        }

        return AppContext2.getConferenceManager().getMemberNameById(screenShareId);
    }

    /**
     * Chooses one of four notifications and posts it to the dispatcher's handler, so listeners
     * receive it later rather than inside this call. Sharing counts as off when there is no host
     * member, the host's actor id is empty, or the host is the local member. In both branches,
     * shareInfo status 3 selects the AR variant. With no shareInfo, the disabled notice carries
     * reason 1 and an empty host id.
     */
    public void syncScreenState() {
        MemberInfo callParticipant = ((ScreenShareManager) AppContext.serviceManager).getHostMember();
        MemberInfo localMember = ((ConferenceManager2) AppContext.sessionManager).localMember;
        ScreenShareState shareInfo = ((ScreenShareManager) AppContext.serviceManager).shareInfo;
        if (callParticipant == null || TextUtils.isEmpty(callParticipant.getActorId()) || TextUtils.equals(localMember.getActorId(), callParticipant.getActorId())) {
            int shareOffReason = 1;
            String hostId = "";
            if (shareInfo != null) {
                shareOffReason = shareInfo.offReason;
                hostId = shareInfo.requesterId;
            }
            if (shareInfo != null && shareInfo.status == 3) {
                dispatcher.handler.post(new NotifyARShareDisabled(dispatcher, shareOffReason));
            } else {
                dispatcher.handler.post(new NotifyParticipantScreenShareDisabled(dispatcher, hostId, shareOffReason));
            }
        } else {
            if (shareInfo != null && shareInfo.status == 3) {
                dispatcher.handler.post(new NotifyParticipantARShareEnabled(dispatcher, callParticipant.getActorId()));
            } else {
                // The counters are cleared before a normal share-enabled notice, so the undo
                // position starts at zero for the new share.
                resetDrawCounts();
                dispatcher.handler.post(new NotifyParticipantScreenShareEnabled(dispatcher, callParticipant.getActorId()));
            }
        }
    }

    public void resetDrawCounts() {
        drawCount = 0;
        drawIndex = 0;
    }

    /**
     * True only while a conference is active, a sharer id is set and shareSoundOn is true.
     */
    public boolean isScreenSharing() {
        if (!(AppContext.areManagersReady() && ((ConferenceManager2) AppContext.sessionManager).isConferenceActive())) {
            return false;
        }

        String sharerId = ((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId;
        return !TextUtils.isEmpty(sharerId) && ((ScreenShareManager) AppContext.serviceManager).shareInfo.shareSoundOn;
    }

    /**
     * If someone is already sharing, the dispatcher is closed and the result is dropped with
     * false. Otherwise the result is handed to ScreenShareUtil and true is returned.
     */
    public boolean handleScreenShareResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (!TextUtils.isEmpty(getSharerName())) {
            AppLog.info("[PaasChannel][ScreenShareService]onScreenShareIntentResult() cannot Start : screenshare is running");
            dispatcher.close();
            return false;
        }
        AppLog.info("[PaasChannel][ScreenShareService]onScreenShareIntentResult()");
        ScreenShareUtil.handleActivityResult2(activity, requestCode, resultCode, data);
        return true;
    }

    /**
     * Converts a request's draw entries into StrokeData objects in order. A null request or a null
     * entry list gives an empty list, and entries of an unknown type are logged and skipped.
     * Example: types 1, 2, 7, 3 give an EraseStrokeDrawing then a DrawRectangle, because type 7
     * first clears what was collected and is then added itself.
     */
    public static List<StrokeData> parseDrawDataList(SendDrawDataReq req) {
        AppLog.info("[PaasChannel][ScreenShareService]parseReqDrawData()");

        List<StrokeData> drawDataList = new LinkedList<>();
        if (req != null && req.getDrawDataList() != null) {
            for (ListIterator<DrawData> iterator = req.getDrawDataList().listIterator(); iterator.hasNext(); ) {
                int lastIndex = iterator.nextIndex();
                DrawData data = iterator.next();
                AppLog.debug(ViewHelpers.newBuilderWithInt("[PaasChannel][ScreenShareService]---drawDataList.get(", lastIndex, ") / objectId : ")
                        .append(data.getObjectId()).append(" , actorId : ")
                        .append(data.getUserId()).append(" , type : ")
                        .append(data.getDataType()).append(", screenWidth : ")
                        .append(data.getScreenWidth()).append(", screenHeight : ")
                        .append(data.getScreenHeight())
                        .toString());

                // Type 7 empties the list before its own object is built, so only it and the
                // entries after it survive.
                if (data.getDataType() == 7) {
                    drawDataList.clear();
                }

                StrokeData diagram;
                switch (data.getDataType()) {
                    case 1:
                        diagram = new ScreenShareStroke(data);
                        break;
                    case 2:
                        diagram = new LineDiagram(data);
                        break;
                    case 3:
                        diagram = new DrawRectangle(data);
                        break;
                    case 4:
                        diagram = new EllipseShape(data);
                        break;
                    case 5:
                        diagram = new TextDrawObject(data);
                        break;
                    case 6:
                    case 7:
                        diagram = new EraseStrokeDrawing(data);
                        break;
                    case 8:
                        diagram = new FreehandStroke(data);
                        break;
                    case 16:
                        diagram = new PenStrokeItem(data);
                        break;
                    case 31:
                        diagram = new LaserDiagram(data);
                        break;
                    case 32:
                        diagram = new VanishingDrawObject(data);
                        break;
                    case 11:
                        diagram = new UndoDiagram(data);
                        AppLog.debug(ViewHelpers.newBuilderOne("[PaasChannel][ScreenShareService] undoId : ")
                                .append(data.getUndoId()).toString());
                        break;
                    case 12:
                        diagram = new RedoDrawAction(data);
                        AppLog.debug(ViewHelpers.newBuilderOne("[PaasChannel][ScreenShareService] redoId : ")
                                .append(data.getRedoId()).toString());
                        break;
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                        diagram = new DrawItem(data);
                        break;
                    case 25:
                        diagram = new ImageDiagram(data);
                        break;
                    default:
                        AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel][ScreenShareService]parseReqDrawData() - undefined draw type : ")
                                .append(data.getDataType())
                                .toString());
                        diagram = null;
                        break;
                }

                if (diagram == null) {
                    continue;
                }

                List<DrawPoint> drawPointList = data.getDrawPointList();
                if (drawPointList != null) {
                    diagram.setPoints(drawPointList);
                }

                // Screen width is stored through setColor and screen height through
                // setStrokeWidth. parseDrawData reads them back the same way, so the pair
                // round-trips.
                diagram.setColor(data.getScreenWidth());
                diagram.setStrokeWidth(data.getScreenHeight());
                drawDataList.add(diagram);

                // Only the point logging below needs the point list; an entry without points has
                // already been added.
                if (data.getDrawPointList() == null) {
                    continue;
                }

                for (DrawPoint point : data.getDrawPointList()) {
                    AppLog.debug(ViewHelpers.newBuilderOne("[PaasChannel][ScreenShareService]  ").append(point.getX()).append("/")
                            .append(point.getY())
                            .toString());
                }
            }
        }
        return drawDataList;
    }

    /**
     * Builds the outgoing DrawData for one StrokeData according to its mode. Each numbered case
     * casts to a specific class, so the mode must match the object's class or the cast throws; for
     * example, mode 1 needs a ScreenShareStroke. Modes 1, 2, 8 and 16 take the size from
     * AnnotationManager, the object id from timestamp and the data type from sequence. Modes 11
     * and 12 carry the undo or redo id instead of a colour. Unknown modes carry only the user id,
     * with the mode as the data type.
     */
    private static DrawData parseDrawData(StrokeData diagram) {
        AppLog.info("[PaasChannel][ScreenShareService]parseReqDiagram()");

        DrawData reqRawData = new DrawData();
        String senderId = diagram.getSenderId();
        AppLog.debug(ViewHelpers.newBuilderOne("[PaasChannel][ScreenShareService]---diagramData objectId : ")
                .append(diagram.getTimestamp())
                .append(" , actorId : ")
                .append(senderId).append(" , type : ")
                .append(diagram.getMode())
                .toString());

        switch (diagram.getMode()) {
            case 1: {
                DrawStroke object = (ScreenShareStroke) diagram;
                reqRawData.setUserId(senderId);
                reqRawData.setSize(AnnotationManager.getInstance().penSize);
                reqRawData.setObjectId(object.timestamp);
                reqRawData.setDataType(object.sequence);
                reqRawData.setColor(object.color);
            }
            break;
            case 2: {
                DrawStroke object = (LineDiagram) diagram;
                reqRawData.setUserId(senderId);
                reqRawData.setSize(AnnotationManager.getInstance().penSize);
                reqRawData.setObjectId(object.timestamp);
                reqRawData.setDataType(object.sequence);
                reqRawData.setColor(object.color);
            }
            break;
            case 8: {
                DrawStroke object = (FreehandStroke) diagram;
                reqRawData.setUserId(senderId);
                reqRawData.setSize(AnnotationManager.getInstance().penSize);
                reqRawData.setObjectId(object.timestamp);
                reqRawData.setDataType(object.sequence);
                reqRawData.setColor(object.color);
            }
            break;
            case 16: {
                DrawStroke object = (PenStrokeItem) diagram;
                reqRawData.setUserId(senderId);
                reqRawData.setSize(AnnotationManager.getInstance().penSize);
                reqRawData.setObjectId(object.timestamp);
                reqRawData.setDataType(object.sequence);
                reqRawData.setColor(object.color);
            }
            break;
            case 11: {
                UndoDiagram object = (UndoDiagram) diagram;
                reqRawData.setUserId(senderId);
                reqRawData.setUndoId(object.undoId);
                reqRawData.setObjectId(object.timestamp);
                reqRawData.setDataType(object.sequence);
            }
            break;
            case 12: {
                RedoDrawAction object = (RedoDrawAction) diagram;
                reqRawData.setUserId(senderId);
                reqRawData.setRedoId(object.redoId);
                reqRawData.setObjectId(object.timestamp);
                reqRawData.setDataType(object.sequence);
            }
            break;
            // Mode 21 adds the layer as the sub type; modes 22 and 23 send only the user and
            // sequence, and mode 24 adds alpha as the scale factor.
            case 21: {
                DrawStroke object = (DrawItem) diagram;
                reqRawData.setUserId(senderId);
                reqRawData.setObjectId(object.timestamp);
                reqRawData.setDataType(object.sequence);
                reqRawData.setColor(object.color);
                reqRawData.setSubType(object.layer);
            }
            break;
            case 22:
            case 23: {
                DrawStroke object = (DrawItem) diagram;
                reqRawData.setUserId(senderId);
                reqRawData.setDataType(object.sequence);
            }
            break;
            case 24: {
                DrawStroke object = (DrawItem) diagram;
                reqRawData.setUserId(senderId);
                reqRawData.setDataType(object.sequence);
                reqRawData.setScaleFactor(object.alpha);
            }
            break;
            default:
                reqRawData.setUserId(senderId);
                reqRawData.setDataType(diagram.getMode());
                break;
        }

        if (diagram.getMode() != 11 || diagram.getMode() != 12) {
            reqRawData.setScreenWidth(diagram.getColor());
            reqRawData.setScreenHeight(diagram.getStrokeWidth());
            reqRawData.setDrawPointList(diagram.getPoints());
        }

        return reqRawData;
    }

    /**
     * Sends one stroke and returns 0 on success or an error code. It returns -20001 without an
     * active conference, -20016 when the channel is not CONNECTED and -20017 when no sharer id is
     * set; any other value comes from SendDrawDataTask. The stroke's points must be non-null,
     * because they are counted and logged before the sharer check.
     */
    public int sendDrawData4(StrokeData diagram) {
        if (!(AppContext.areManagersReady() && ((ConferenceManager2) AppContext.sessionManager).isConferenceActive())) {
            return -20001;
        }
        
        if (ChannelManager.SingletonHolder.INSTANCE.getState() != ChannelState.ChannelStateValue.CONNECTED) {
            return -20016;
        }
        
        AppLog.info("[PaasChannel][ScreenShareService]sendDrawData()");
        AppLog.debug("[PaasChannel][ScreenShareService]sendDrawData() pageNo : " + 1);
        AppLog.debug("[PaasChannel][ScreenShareService]sendDrawData() getDrawPointList.size() : "
                + diagram.getPoints().size());
        AppLog.debug("[PaasChannel][ScreenShareService]sendDrawData() diagram.getDrawType() : "
                + diagram.getMode());
        AppLog.debug("[PaasChannel][ScreenShareService]sendDrawData() width : "
                + diagram.getColor());
        AppLog.debug("[PaasChannel][ScreenShareService]sendDrawData() height : "
                + diagram.getStrokeWidth());
        for (DrawPoint point : diagram.getPoints()) {
            AppLog.debug(ViewHelpers.newBuilderOne("[PaasChannel][ScreenShareService]sendDrawData() point : ")
                    .append(point.getX()).append("/").append(point.getY())
                    .toString());
        }

        SendDrawDataReq sendReq = new SendDrawDataReq();

        String sharerId = ((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId;

        if (TextUtils.isEmpty(sharerId)) {
            return -20017;
        }
        
        // The request is addressed to the current sharer as host and holds a single converted
        // entry.
        sendReq.setHostId(sharerId);
        sendReq.setDrawDataList(Collections.singletonList(parseDrawData(diagram)));

        ScreenShareManager manager = (ScreenShareManager) AppContext.serviceManager;
        Log.i("[ScreenShareManager] requestAddDrawData()");
        final int error = new SendDrawDataTask(sendReq, manager).sendRequest();

        // The counters move only for an accepted send, so a failed stroke leaves the undo position
        // unchanged.
        if (error == 0) {
            updateDrawCounts(diagram.getMode());
        }

        return error;
    }

    /**
     * Moves the undo position for a stroke of the given type, then notifies AnnotationManager's
     * listener with the new count and index. Type 12 (redo) steps forward up to drawCount, type 11
     * (undo) steps back down to 0, type 7 resets both, and type 99 lowers both by one, clamped at
     * 0. Any other type appends: the index rises by one and the count is cut to that index.
     * Example: with count 5 and index 3 after two undos, a new stroke gives 4 and 4.
     */
    public void updateDrawCounts(int drawType) {
        switch (drawType) {
            case 12:
                if (drawIndex < drawCount) {
                    drawIndex++;
                }
                break;
            case 11:
                if (drawIndex > 0) {
                    drawIndex--;
                }
                break;
            case 7:
                resetDrawCounts();
                break;
            case 99:
                drawIndex--;
                drawCount--;

                if (drawIndex < 0) {
                    drawIndex = 0;
                }

                if (drawCount < 0) {
                    drawCount = 0;
                }
                break;
            case 22:
            case 23:
            case 24:
                // Types 22 to 24 leave the counters as they are and skip the listener call.
                return;
            default:
                drawIndex++;
                drawCount = drawIndex;
                break;
        }

        AnnotationManager.getInstance().listener.onDrawCountChanged(drawCount, drawIndex);
    }
}
