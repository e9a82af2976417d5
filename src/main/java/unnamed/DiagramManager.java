/*
 * Turns drawing messages into Diagram objects, replays their undo and redo records into a visible
 * list plus undo and redo stacks, and sends local drawings and laser pointer positions out through
 * the contents manager. parseReqDrawData2 maps each DrawData to a Diagram subclass by its data
 * type. setDiagramList takes such a list, rebuilds undoStack and redoStack from its Undo and Redo
 * records, and keeps only diagrams not marked undone. sendDrawData3 and sendLaserInfo2 go the
 * other way, each building one request per call. The diagram list and both stacks are shared state
 * that clearAll and setDiagramList reset.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.vo.AlphaPen;
import com.lansabex.meeting.inmeeting.vo.Diagram;
import com.lansabex.meeting.inmeeting.vo.Ellipse;
import com.lansabex.meeting.inmeeting.vo.Erase;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.vo.Pen;
import com.lansabex.meeting.inmeeting.vo.Rectangle;
import com.lansabex.meeting.inmeeting.vo.Redo;
import com.lansabex.meeting.inmeeting.vo.Stamp;
import com.lansabex.meeting.inmeeting.vo.StraightLine;
import com.lansabex.meeting.inmeeting.vo.TextData;
import com.lansabex.meeting.inmeeting.vo.ThickPen;
import com.lansabex.meeting.inmeeting.vo.Undo;
import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.DrawPoint;
import com.lansabex.meeting.protobuf.vcmsg.model.LaserPointInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class DiagramManager {

    public Map<Long, Diagram> diagramById = new HashMap<>();
    /**
     * 각페이지의 draw data.
     */
    public List<Diagram> diagrams = new LinkedList<>();

    /**
     * Diagrams taken off the page by Undo records from the local user. setDiagramList pushes them
     * with addFirst, so the newest is at the head.
     */
    public final Deque<Diagram> undoStack = new ArrayDeque<>();

    /**
     * Diagrams taken off the page by Undo records from other users, also kept newest first. A
     * matching Redo from that user takes them back out.
     */
    public final Deque<Diagram> redoStack = new ArrayDeque<>();

    public boolean dirty = false;
    public String userId = "";
    public String docId;
    public int pageNo;
    /**
     * Last laser pointer status actually sent. sendLaserInfo2 compares against it to drop a
     * repeated status 3.
     */
    public int laserStatus = 1;

    /**
     * Clears the current list object in place. After setDiagramList, that object is the list the
     * caller passed in, so the caller's list is emptied too.
     */
    public void clearAll() {
        diagrams.clear();
        undoStack.clear();
        redoStack.clear();
    }

    public int getDiagramCount() {
        return diagrams.size();
    }

    /**
     * Returns null when the conference manager has no member info for the local user.
     * setDiagramList treats null the same as an empty id.
     */
    public final String getMyUserId() {
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        String userId = myInfo == null ? null : myInfo.getUserId();
        return userId;
    }

    /**
     * Converts each DrawData, in request order, into the Diagram subclass for its data type and
     * copies the point list and screen size onto it. Types 30 to 33 all become Stamp, and 11 and
     * 12 become Undo and Redo records. Unknown types are logged and dropped, so the result can be
     * shorter than the input. A null request or a null list gives an empty list.
     */
    public List<Diagram> parseReqDrawData2(ReqDrawData reqDrawData) {
        Logger.logDebug("l10" + "parseReqDrawData()");
        List<Diagram> parsedData = new LinkedList<>();
        if ((reqDrawData != null) && (reqDrawData.getDrawDataList() != null)) {
            ListIterator<DrawData> it = reqDrawData.getDrawDataList().listIterator();

            while (it.hasNext()) {
                // nextIndex is read before next so that the logged index matches the element just
                // taken.
                int i = it.nextIndex();
                DrawData drawData = it.next();

                Logger.logDebug("l10" + "---drawDataList.get(" + i + ")" + " / objectId : " + drawData.getObjectId() + " , userId : " + drawData.getUserId() + " , type : "
                        + drawData.getDataType() + ", screenWidth : "
                        + drawData.getScreenWidth() + ", screenHeight : " + drawData.getScreenHeight() + " , color : " + drawData.getColor());

                Diagram diagramData = null;
                switch (drawData.getDataType()) {
                    case 1:
                        diagramData = Pen.create(drawData);
                        break;
                    case 2:
                        diagramData = ThickPen.create(drawData);
                        break;
                    case 3:
                        diagramData = TextData.create(drawData);
                        break;
                    case 4:
                        diagramData = Rectangle.create(drawData);
                        break;
                    case 5:
                        diagramData = Ellipse.create(drawData);
                        break;
                    case 6:
                        diagramData = Erase.create(drawData);
                        break;
                    case 7:
                        // Type 7 creates an Erase like type 6. It also throws away everything
                        // parsed so far and, through clearAll, the manager's current diagrams and
                        // stacks. For input types 1, 4, 7, 5 the result is just the Erase followed
                        // by the Ellipse.
                        parsedData.clear();
                        diagramData = Erase.create(drawData);
                        clearAll();
                        break;
                    case 8:
                        diagramData = StraightLine.create(drawData);
                        break;
                    case 16:
                        diagramData = AlphaPen.create(drawData);
                        break;
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                        diagramData = Stamp.create(drawData);
                        break;
                    case 11:
                        diagramData = Undo.create(drawData);
                        Logger.logDebug("l10" + " undoId : " + drawData.getUndoId());
                        break;
                    case 12:
                        diagramData = Redo.create(drawData);
                        Logger.logDebug("l10" + " redoId : " + drawData.getRedoId());
                        break;
                    default:
                        Logger.logInfo("l10" + " ### [parseReqDrawData] undefined pen type : " + drawData.getDataType() + " ###");
                        break;
                }

                if (diagramData != null) {
                    {
                        List<DrawPoint> pointList = drawData.getDrawPointList();
                        // A null point list leaves the diagram's points as create() left them.
                        if (pointList != null) {
                            diagramData.setDrawPointList(pointList);
                        }
                    }

                    {
                        int width = drawData.getScreenWidth();
                        diagramData.setScreenWidth(width);
                    }

                    {
                        int height = drawData.getScreenHeight();
                        diagramData.setScreenHeight(height);
                    }

                    parsedData.add(diagramData);
                }

            }
        }
        return parsedData;
    }

    /**
     * @param remove    {@code true} 면 stack 으로 부터 제거
     */
    public final Diagram findDiagram(Deque<Diagram> undoStack, final String userId, final long objectId, final boolean remove) {
        final Iterator<Diagram> it = undoStack.iterator();
        Diagram found = null;
        while (it.hasNext()) {
            Diagram diagram = it.next();
            if (diagram != null) {
                if (objectId == diagram.getObjId()) {
                    if (diagram.getUserId().equals(userId)) {
                        if (remove) {
                            // Only this first match is removed. A later entry with the same ids
                            // stays in the deque.
                            it.remove();
                        }
                        found = diagram;
                        break;
                    }
                }
            }
        }
        return found;
    }

    /**
     * Wraps one diagram in a single-element ReqDrawData for the current docId and pageNo and hands
     * it to the contents manager. Types 1, 2, 8 and 16 also send a size taken from getThick. Undo
     * and Redo send their target id instead of a color. All other types send user, object id, type
     * and color. A null diagram still sends one empty DrawData.
     */
    public void sendDrawData3(Diagram diagram) {
        Logger.logDebug("l10" + "sendDrawData()");
        final ReqDrawData requestData = new ReqDrawData();
        requestData.setDocId(docId);
        requestData.setPageNo(pageNo);
        requestData.setToPresenter(78);

        {
            Logger.logDebug("l10" + "parseReqDiagram()");
            DrawData drawData = new DrawData();
            if (diagram != null) {
                Logger.logDebug("l10" + "---diagramData objectId : " + diagram.getObjId() + " , userId : " + diagram.getUserId() + " , type : " + diagram.getDrawType());
                switch (diagram.getDrawType()) {
                    case 1: {
                        Pen pen = (Pen) diagram;
                        drawData.setUserId(pen.getUserId());
                        drawData.setSize(pen.getThick());
                        drawData.setObjectId(pen.getObjId());
                        drawData.setDataType(pen.getDrawType());
                        drawData.setColor(pen.getDrawColor());
                    }
                    break;
                    case 2: {
                        ThickPen pen = (ThickPen) diagram;
                        drawData.setUserId(pen.getUserId());
                        drawData.setSize(pen.getThick());
                        drawData.setObjectId(pen.getObjId());
                        drawData.setDataType(pen.getDrawType());
                        drawData.setColor(pen.getDrawColor());

                    }
                    break;
                    case 8: {
                        StraightLine line = (StraightLine) diagram;
                        drawData.setUserId(line.getUserId());
                        drawData.setSize(line.getThick());
                        drawData.setObjectId(line.getObjId());
                        drawData.setDataType(line.getDrawType());
                        drawData.setColor(line.getDrawColor());
                    }
                    break;
                    case 16: {
                        AlphaPen pen = (AlphaPen) diagram;
                        drawData.setUserId(pen.getUserId());
                        drawData.setSize(pen.getThick());
                        drawData.setObjectId(pen.getObjId());
                        drawData.setDataType(pen.getDrawType());
                        drawData.setColor(pen.getDrawColor());
                    }
                    break;
                    case 11: {
                        Undo undo = (Undo) diagram;
                        drawData.setUserId(undo.getUserId());
                        drawData.setUndoId(undo.getUndoId());
                        drawData.setObjectId(undo.getObjId());
                        drawData.setDataType(undo.getDrawType());
                    }
                    break;
                    case 12: {
                        Redo redo = (Redo) diagram;
                        drawData.setUserId(redo.getUserId());
                        drawData.setRedoId(redo.getRedoId());
                        drawData.setObjectId(redo.getObjId());
                        drawData.setDataType(redo.getDrawType());
                    }
                    break;
                    default: {
                        drawData.setUserId(diagram.getUserId());
                        drawData.setObjectId(diagram.getObjId());
                        drawData.setDataType(diagram.getDrawType());
                        drawData.setColor(diagram.getDrawColor());
                    }
                }

                // Undo and Redo records carry no geometry, so only the other types get screen size
                // and points copied.
                if ((diagram.getDrawType() != 11) && (diagram.getDrawType() != 12)) {
                    drawData.setScreenWidth(diagram.getScreenWidth());
                    drawData.setScreenHeight(diagram.getScreenHeight());
                    drawData.setDrawPointList(diagram.getDrawPointList());
                }
            }
            requestData.setDrawDataList(Collections.singletonList(drawData));
        }

        AppContext2.getContentsManager().requestAddDrawData(requestData);

    }

    /**
     * Does nothing until AppContext2 reports ready. A status of 3 is dropped when the previously
     * sent status was also 3 (the log calls this a pause event), so a run of such calls sends only
     * the first. Any other status is always sent. Example: statuses 1, 3, 3, 1 send 1, 3, 1.
     */
    public void sendLaserInfo2(int status, int laserPosX, int laserPosY, int screenWidth, int screenHeight) {
        Logger.logDebug("l10::sendLaserInfo() status:" + status);
        if (!AppContext2.isReady()) {
            // nothing to do
            return;
        }
        if ((this.laserStatus == 3) && (status == 3)) {
            ViewHelpers.logWithTag("l10", "sendLaserInfo() SKIP send pause event");
        } else {
            LaserPointInfo laserInfo = new LaserPointInfo();
            laserInfo.setLaserPosX(laserPosX);
            laserInfo.setLaserPosY(laserPosY);
            laserInfo.setScreenWidth(screenWidth);
            laserInfo.setScreenHeight(screenHeight);
            // The laser color is a fixed value, not a parameter.
            int laserColor = 592308;
            laserInfo.setLaserColor(laserColor);
            laserInfo.setLaserPointerStatus(status);

            // The status is stored only when it is sent, so a skipped call leaves it at 3.
            this.laserStatus = status;
            AppContext2.getContentsManager().requestSendLaserPointInfo(laserInfo);
        }
    }

    /**
     * Makes targetDiagrams the page's list, then replays its Undo and Redo records in order. This
     * rebuilds both stacks and drops every diagram that ends up undone. Without a local user id
     * the stacks stay empty and the list is kept unfiltered. Example, all by the local user: Pen
     * id 5, Undo of 5, Redo of 5. The Undo pushes the Pen onto undoStack, the Redo pops it and
     * clears its flag, and only the Pen remains.
     */
    public void setDiagramList(List<Diagram> targetDiagrams) {
        ViewHelpers.logAppended(new StringBuilder().append("l10").append("setDiagramList before clearUndoList mDiagramList.size() : ").append(this.diagrams.size()).append(" pageNo : "), this.pageNo);
        // Both stacks are cleared first because they are rebuilt entirely from the new list's
        // records.
        undoStack.clear();
        redoStack.clear();
        this.diagrams = targetDiagrams;

        Logger.logDebug("l10" + "runUndoRedo()");
        String userId = getMyUserId();
        if (!TextUtils.isEmpty(userId)) {
            // The replay walks a copy because the real list is cleared and refilled from this copy
            // afterwards.
            List<Diagram> materialized = new ArrayList<>(diagrams);

            ListIterator<Diagram> it = materialized.listIterator();

            Diagram diagram;
            while (it.hasNext()) {
                int i = it.nextIndex();
                diagram = it.next();
                final int diagramType = diagram.getDrawType();
                if (diagramType == 11) {
                    // The Undo record itself is flagged so the final filter leaves it out.
                    diagram.isUndo(true);
                    Undo undo = (Undo) diagram;
                    final String targetId = undo.getUserId();
                    final long targetObjectId = undo.getUndoId();
                    // listIterator(i) starts just before the Undo, so previous() walks back from
                    // the nearest earlier entry. The newest entry with the matching object id and
                    // user wins.
                    ListIterator<Diagram> before = materialized.listIterator(i);
                    Diagram undoDiagram = null;
                    while (before.hasPrevious()) {
                        Diagram candidate = before.previous();
                        if (candidate != null) {
                            if (targetObjectId == candidate.getObjId()) {
                                if (candidate.getUserId().equals(targetId)) {
                                    undoDiagram = candidate;
                                    break;
                                }
                            }
                        }
                    }
                    if (undoDiagram != null) {
                        // An Undo aimed at another Undo or Redo record is only logged and changes
                        // nothing.
                        if ((undoDiagram instanceof Undo) || (undoDiagram instanceof Redo)) {
                            Logger.logDebug("l10" + "$$$ undoDiagram.dataType : " + undoDiagram.getDrawType() + " undoId : " + undo.getUndoId());
                        } else {
                            // 자신의 data 이면 undo
                            if (TextUtils.equals(undo.getUserId(), userId)) {
                                undoStack.addFirst(undoDiagram);
                            } else {
                                redoStack.addFirst(undoDiagram);
                            }
                            // A flagged diagram is dropped from the rebuilt list unless a later
                            // Redo clears the flag.
                            undoDiagram.isUndo(true);
                        }
                    }
                } else if (diagramType == 12) {
                    Redo redo = (Redo) diagram;
                    // The Redo record is flagged so it never appears in the final list.
                    redo.isUndo(true);

                    // A local Redo searches undoStack, and another user's Redo searches redoStack.
                    // The search matches the Redo's user and target id and removes the hit, so a
                    // second Redo of the same object finds nothing unless the object was undone
                    // again in between.
                    Diagram redoDiagram = (redo.getUserId().equals(userId)) ? findDiagram(undoStack, redo.getUserId(), redo.getRedoId(), true) : findDiagram(redoStack, redo.getUserId(), redo.getRedoId(), true);
                    if (redoDiagram != null) {
                        // Clearing the flag puts the diagram back into the list. If nothing
                        // matched, the Redo has no effect.
                        redoDiagram.isUndo(false);
                    }
                }
            }

            // This also clears targetDiagrams, since both names refer to the same list, so the
            // caller ends up holding the filtered result.
            diagrams.clear();

            for(Diagram t : materialized) {
                if(!t.isUndo()) {
                    diagrams.add(t);
                }
            }

        }

    }

}
