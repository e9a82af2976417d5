package com.lansabex.nativestub;

import com.lansabex.cpaas.voip.controller.ScreenCapturer;
import com.lansabex.meeting.protobuf.vcmsg.model.AndroidStringModel;
import com.lansabex.meeting.protobuf.vcmsg.model.Contents;
import com.lansabex.meeting.protobuf.vcmsg.model.FeatureInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.lansabex.meeting.protobuf.vcmsg.model.Page;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqChat;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChat;
import com.lansabex.meeting.protobuf.vcmsg.model.ResContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;
import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.ChangeAudioStatusReq;
import com.synono.doc.vcmsg.model.ChangeVideoStatusReq;
import com.synono.doc.vcmsg.model.ChannelData;
import com.synono.doc.vcmsg.model.JoinReq;
import com.synono.doc.vcmsg.model.JoinRes;
import com.synono.doc.vcmsg.model.MediaData;
import com.synono.doc.vcmsg.model.MuteData;
import com.synono.doc.vcmsg.model.NotifyChangeAudioStatus;
import com.synono.doc.vcmsg.model.NotifyChangeVideoStatus;
import com.synono.doc.vcmsg.model.NotifyJoin;
import com.synono.doc.vcmsg.model.NotifyReceiveBucketMessage;
import com.synono.doc.vcmsg.model.NotifyTransferStatus;
import com.synono.doc.vcmsg.model.ReqFileTransfer;
import com.synono.doc.vcmsg.model.ResVoip;
import com.synono.doc.vcmsg.model.ScreenShareData;
import com.synono.doc.vcmsg.model.SendBucketMessageReq;
import com.synono.doc.vcmsg.model.SendDrawDataReq;
import com.synono.doc.vcmsg.parser.ProtoBufHandler;
import com.synono.doc.vcmsg.parser.ProtoBufHandlerException;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LegacyMsgType;
import unnamed.MessageCodec;
import unnamed.MsgType;
import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * Stand-in for the native signalling engine (libraries vcjni_meeting and nq_tcpmodule), which can't
 * be had: no server is reached. It plays the server for one room on this device, with this device
 * as its only actor and member. A request is answered by the event the app's own protocol tables
 * give for it (MsgType on the channel side, LegacyMsgType on the meeting side), with a body built
 * from the room's state, and what the server then tells the room comes back as its notification:
 * the join answered with the channel (100) and the joined actor (103), the meeting join answered
 * with the conference (its number, title, type and authorities, from the web API's conference of the
 * joined channel),
 * its members and its features with the file types it takes for upload (100) and the member change
 * (102), a document announced for upload (202: its ids and one-time key) and its file sent (331),
 * told as the transfer's status (306), kept and listed in the room with its pages (209), a listed
 * document brought (226) and its download ticket (215: a one-time key) whose file then comes back
 * on the transfer (331, 306), a mic or camera change
 * answered (702, 703) and reflected in the actor (704, 705), a bucket or chat message delivered
 * back to the room (106, 503), a chat message kept as sent (500) and one of another member
 * delivered (501, chatFrom), the end time extension (109: 30 minutes more, told as change 109), hands up and
 * down reflected in the member (102), the chairman role handed to another member (111) told as change 111
 * with its new chairman (102), a member removed by the chairman (105) told as change 103 with the member left, a name change answered (110) and told as change 110 with the member's new names
 * (102), a screen share start answered with the room's share, now this actor's
 * (724; the engine's capture machine takes the capturer), its stop with the share ended (726), a stroke
 * on the share kept for its sharer (600), a new content (a whiteboard, numbered by the room) answered with it (208), a content deleted (212), the room's join lock
 * kept from its request and told in its answer (115) and the meeting join's (100). Other requests
 * the tables answer get an answer without a body. Codes 1 and 2 start and stop the engine.
 */
public final class SignallingStandIn {

    /** The file types (extensions) the room takes for upload: documents and images. */
    private static final String[] FILE_TYPES = {"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "jpg", "jpeg", "png", "gif", "bmp"};
    /** Documents announced for upload (202) whose file has not come yet, by contents id. */
    private static final Map<String, ResContents> uploads = new LinkedHashMap<>();
    /** The files the room holds (uploaded, 331), and the one-time keys of their downloads (215), by contents id. */
    private static final Map<String, byte[]> files = new LinkedHashMap<>();
    private static final Map<String, String> downloads = new LinkedHashMap<>();
    /** How many whiteboards the room has made (208), which names the next. */
    private static int whiteboards;

    /** Where the engine's answers go: the adaptor's notifyResponseEvent. */
    public interface Receiver {
        int notifyResponseEvent(int eventType, byte[] data);
    }

    private static ActorData self;
    /** The channel this device joined, and the user id its member joined the meeting under. */
    private static String channelId;
    private static String userId;
    private static final List<Contents> contents = new ArrayList<>();
    private static long startedAt;
    private static ScreenShareData share;
    private static final List<SendDrawDataReq> drawings = new ArrayList<>();
    private static final Map<String, Member> members = new LinkedHashMap<>();
    /** The chat messages the room was sent (500), in order. */
    public static final List<ReqChat> chats = new ArrayList<>();
    private static Receiver meeting;
    /** How far the chairman's extensions (109) moved the room's end, 30 minutes each. */
    private static long extendedMillis;
    /** Whether the room is locked to new members (115). */
    private static boolean joinLock;

    /** Empties the room, as a new server would be. */
    public static synchronized void reset() {
        self = null;
        channelId = null;
        userId = null;
        contents.clear();
        startedAt = 0L;
        members.clear();
        share = null;
        drawings.clear();
        chats.clear();
        meeting = null;
        extendedMillis = 0L;
        joinLock = false;
        uploads.clear();
        files.clear();
        downloads.clear();
        whiteboards = 0;
    }

    /** The channel side (BizLogicAdaptor). */
    public static synchronized int channelRequest(int code, byte[] payload, Receiver receiver) {
        switch (code) {
            case 1:
            case 2:
                return 0;
            case 100: {
                JoinReq req = parse(payload, new JoinReq());
                channelId = req.getChannelId();
                self = new ActorData();
                self.setActorId(req.getUserId());
                self.setDeviceType(req.getDeviceType());
                self.setSessionId(1);
                MediaData media = new MediaData();
                media.setResolution(req.getMaxResolution());
                self.setMediaInfo(media);
                ChannelData channel = new ChannelData();
                channel.setChannelId(req.getChannelId());
                channel.setActorList(new ArrayList<>(Collections.singletonList(self)));
                // nobody shares a screen yet
                channel.setSsInfo(new ScreenShareData());
                JoinRes res = new JoinRes();
                res.setChannelData(channel);
                receiver.notifyResponseEvent(100, bytes(res));
                NotifyJoin joined = new NotifyJoin();
                joined.setActorData(self);
                receiver.notifyResponseEvent(103, bytes(joined));
                return 0;
            }
            case 101:
                self = null;
                receiver.notifyResponseEvent(101, null);
                return 0;
            case 700:
                receiver.notifyResponseEvent(700, bytes(new ResVoip()));
                return 0;
            case 705: {
                ChangeAudioStatusReq req = parse(payload, new ChangeAudioStatusReq());
                MuteData mute = new MuteData();
                mute.setIsUnMute(req.getStatus() == 1);
                receiver.notifyResponseEvent(702, bytes(mute));
                if (self != null && req.getIsLocal() == 1) {
                    self.getMediaInfo().setAudioStatus(req.getStatus());
                    NotifyChangeAudioStatus status = new NotifyChangeAudioStatus();
                    status.setActorId(self.getActorId());
                    status.setStatus(req.getStatus());
                    receiver.notifyResponseEvent(704, bytes(status));
                }
                return 0;
            }
            case 704: {
                ChangeVideoStatusReq req = parse(payload, new ChangeVideoStatusReq());
                receiver.notifyResponseEvent(703, null);
                if (self != null) {
                    self.getMediaInfo().setVideoStatus(req.getStatus());
                    NotifyChangeVideoStatus status = new NotifyChangeVideoStatus();
                    status.setActorId(self.getActorId());
                    status.setStatus(req.getStatus());
                    status.setOffReason(req.getOffReason());
                    status.setResolution(req.getResolution());
                    receiver.notifyResponseEvent(705, bytes(status));
                }
                return 0;
            }
            case 105: {
                SendBucketMessageReq req = parse(payload, new SendBucketMessageReq());
                receiver.notifyResponseEvent(105, null);
                NotifyReceiveBucketMessage message = new NotifyReceiveBucketMessage();
                message.setSenderId(self != null ? self.getActorId() : "");
                message.setMessage(req.getMessage());
                receiver.notifyResponseEvent(106, bytes(message));
                return 0;
            }
            case 708: {
                // a screen share starts: the engine's capture machine takes the capturer, the room's
                // share is this actor's, answered by 724
                ScreenCapturer.getScreenCapture(1L);
                share = new ScreenShareData();
                share.setStatus(1);
                share.setScreenShareId(self != null ? self.getActorId() : "");
                share.setNetworkStatus(1);
                receiver.notifyResponseEvent(724, bytes(share));
                return 0;
            }
            case 711:
                // the screen share stops: nobody shares (status 0), answered by 726
                share = new ScreenShareData();
                receiver.notifyResponseEvent(726, bytes(share));
                return 0;
            case 600:
                // a stroke drawn on a shared screen, sent to its sharer
                drawings.add(parse(payload, new SendDrawDataReq()));
                receiver.notifyResponseEvent(600, null);
                return 0;
            case 331: {
                // a document's file sent for its upload (202): the transfer is told (306: started,
                // then done, or failed without its key or bytes) and the room lists the document (209)
                // a download (215) gets the kept file written to its path with its key
                ReqFileTransfer req = parse(payload, new ReqFileTransfer());
                receiver.notifyResponseEvent(331, null);
                ResContents upload = req.getIsUpload() ? uploads.remove(req.getContentsId()) : null;
                String ticket = req.getIsUpload() ? null : downloads.remove(req.getContentsId());
                if (upload == null && ticket == null) {
                    return 0;
                }
                File file = new File(req.getFilePath());
                byte[] data = upload != null ? read(file) : files.getOrDefault(req.getContentsId(), new byte[0]);
                NotifyTransferStatus status = new NotifyTransferStatus();
                status.setIsUpload(req.getIsUpload());
                status.setDocumentId(req.getContentsId());
                status.setTotalSize(data.length);
                status.setStatus(1);
                receiver.notifyResponseEvent(306, bytes(status));
                boolean received = (upload != null ? upload.getOtp() : ticket).equals(req.getOtp()) && data.length > 0;
                if (received && upload == null) {
                    try {
                        file.getParentFile().mkdirs();
                        Files.write(file.toPath(), data);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
                status.setCurrentSize(received ? data.length : 0L);
                status.setStatus(received ? 5 : -1);
                receiver.notifyResponseEvent(306, bytes(status));
                if (received && upload != null) {
                    // the room keeps the file and lists the document with the pages it has
                    files.put(req.getContentsId(), data);
                    Contents document = upload.getUpdatedContents();
                    document.setPageList(new ArrayList<>());
                    // a PDF (format 5) has its page objects, any other file is made one page
                    int pages = document.getFormat() == 5 ? 0 : 1;
                    Matcher page = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(new String(data, StandardCharsets.ISO_8859_1));
                    while (document.getFormat() == 5 && page.find()) {
                        pages++;
                    }
                    for (int no = 1; no <= pages; no++) {
                        Page listed = new Page();
                        listed.setPageNo(no);
                        listed.setSlideNo(no);
                        listed.setTitle(document.getContentsName());
                        document.getPageList().add(listed);
                    }
                    document.setTotalPages(document.getPageList().size());
                    ResContents added = new ResContents();
                    added.setUpdatedContents(document);
                    contents.add(document);
                    meeting.notifyResponseEvent(209, MessageCodec.serialize(added));
                }
                return 0;
            }
            default:
                for (MsgType type : MsgType.values()) {
                    if (type.code == code) {
                        receiver.notifyResponseEvent(Integer.parseInt(type.name().substring(1)), null);
                    }
                }
                return 0;
        }
    }

    /** The meeting side (MBizLogicAdaptor). */
    public static synchronized int meetingRequest(int code, byte[] payload, Receiver receiver) {
        meeting = receiver;
        switch (code) {
            case 1:
            case 2:
                return 0;
            case 100: {
                ReqMeeting req = parse(payload, new ReqMeeting());
                List<Member> joining = req.getParticipantIDList();
                Member me = joining != null && !joining.isEmpty() ? joining.get(0) : new Member();
                me.setUserId(req.getUserId());
                me.setStatus(1);
                me.setIsAttendMeeting(1);
                me.setHandsUp("N");
                // the server stamps the entry; the member has not left
                me.setStartTime(time(System.currentTimeMillis()));
                me.setEndTime("");
                if (self != null) {
                    me.setActorId(self.getActorId());
                }
                // the first member of the room chairs it
                me.setIsChairman(members.isEmpty() ? 1 : 0);
                members.put(me.getUserId(), me);
                userId = me.getUserId();
                // the meeting runs for an hour from the first join
                if (startedAt == 0L) {
                    startedAt = System.currentTimeMillis();
                }
                ResMeeting res = new ResMeeting();
                res.setStatus(1);
                res.setConferenceType("");
                WebApiData.Conference conference = conference();
                if (conference != null) {
                    res.setRoomNo(conference.no);
                    res.setConferenceTitle(conference.title);
                    res.setConferenceType(conference.conferenceType);
                    res.setRepetitionType(conference.repetitionType);
                    res.setOpenMeeting("O".equals(conference.settings.get("entrancePolicy")));
                    res.setRecordingAuthority((String) conference.settings.get("recordingAuthority"));
                    res.setEndAuthority((String) conference.settings.get("endAuthority"));
                    res.setInvitationAuthority((String) conference.settings.get("invitationAuthority"));
                    res.setContentsManagementAuthority((String) conference.settings.get("contentsManagementAuthority"));
                    res.setChairmanOwnershipAuthority((String) conference.settings.get("chairmanOwnershipAuthority"));
                    res.setConferenceCode((String) conference.settings.get("acGuestPin"));
                }
                res.setJoinLock(joinLock ? 1 : 0);
                res.setServerTime(time(System.currentTimeMillis()));
                res.setStartConferenceTime(time(startedAt));
                res.setEndConferenceTime(time(startedAt + 3600000L + extendedMillis));
                res.setChangeinfoList(changes(101, new ArrayList<>(members.values())));
                // the room's features: documents may be shared, uploaded and downloaded
                FeatureInfo features = new FeatureInfo();
                features.setContentsUse(1);
                features.setEnableDocUpload(1);
                features.setEnableDocDownload(1);
                features.setAllowFileTypeList(new ArrayList<>());
                for (String fileType : FILE_TYPES) {
                    AndroidStringModel allowed = new AndroidStringModel();
                    allowed.setString(fileType);
                    features.getAllowFileTypeList().add(allowed);
                }
                res.setFeatureInfo(features);
                receiver.notifyResponseEvent(100, MessageCodec.serialize(res));
                notifyMemberChange(receiver, 101, me);
                return 0;
            }
            case 127:
            case 129: {
                ReqMeeting req = payload != null && payload.length > 0 ? parse(payload, new ReqMeeting()) : null;
                List<Member> targets = new ArrayList<>();
                if (code == 129 && req != null && req.getParticipantIDList() != null) {
                    for (Member target : req.getParticipantIDList()) {
                        Member member = members.get(target.getUserId());
                        if (member != null) {
                            targets.add(member);
                        }
                    }
                } else if (code == 127 && !members.isEmpty()) {
                    targets.add(members.values().iterator().next());
                }
                for (Member member : targets) {
                    member.setHandsUp(code == 127 ? "Y" : "N");
                }
                ResMeeting res = new ResMeeting();
                res.setStatus(1);
                receiver.notifyResponseEvent(code, MessageCodec.serialize(res));
                for (Member member : targets) {
                    notifyMemberChange(receiver, 101, member);
                }
                return 0;
            }
            case 111: {
                // the chairman role (2) handed to the member named: answered, the room's chairman
                // flags follow, and the change is told (102, change 111) with the member and its role
                ReqMeeting req = parse(payload, new ReqMeeting());
                Member next = members.get(req.getParticipantIDList().get(0).getUserId());
                ResMeeting res = new ResMeeting();
                res.setStatus(1);
                receiver.notifyResponseEvent(111, MessageCodec.serialize(res));
                if (next != null && req.getRoleType() == 2) {
                    for (Member member : members.values()) {
                        member.setIsChairman(member == next ? 1 : 0);
                    }
                    next.setRoleType(req.getRoleType());
                    notifyMemberChange(receiver, 111, next);
                }
                return 0;
            }
            case 110: {
                // this device's member takes the names it sent: answered, and told as change 110
                ReqMeeting req = parse(payload, new ReqMeeting());
                Member renamed = members.get(userId);
                ResMeeting res = new ResMeeting();
                res.setStatus(1);
                receiver.notifyResponseEvent(110, MessageCodec.serialize(res));
                if (renamed != null) {
                    renamed.setKorName(req.getKorName());
                    renamed.setEngName(req.getEngName());
                    notifyMemberChange(receiver, 110, renamed);
                }
                return 0;
            }
            case 105: {
                // a member put out of the room by the chairman: answered, gone from the room, and
                // told as leaving (102, change 103) with the member's left state
                Member removed = members.remove(parse(payload, new ReqMeeting()).getParticipantIDList().get(0).getUserId());
                ResMeeting res = new ResMeeting();
                res.setStatus(1);
                receiver.notifyResponseEvent(105, MessageCodec.serialize(res));
                if (removed != null) {
                    removed.setStatus(2);
                    removed.setEndTime(time(System.currentTimeMillis()));
                    notifyMemberChange(receiver, 103, removed);
                }
                return 0;
            }
            case 115: {
                joinLock = parse(payload, new ReqMeeting()).getJoinLock();
                ResMeeting res = new ResMeeting();
                res.setStatus(1);
                res.setJoinLock(joinLock ? 1 : 0);
                receiver.notifyResponseEvent(115, MessageCodec.serialize(res));
                return 0;
            }
            case 208: {
                // a new content of the type asked (87, 'W': a whiteboard), owned by the member who asked
                ReqContents req = parse(payload, new ReqContents());
                Contents added = new Contents();
                whiteboards++;
                added.setDocumentId("WB" + whiteboards);
                added.setContentsId("WB" + whiteboards);
                added.setContentsName("Whiteboard " + whiteboards);
                added.setContentsType(String.valueOf((char) req.getType()));
                added.setTotalPages(1);
                added.setOwnerId(userId);
                added.setCreateDate(time(System.currentTimeMillis()));
                contents.add(added);
                ResContents res = new ResContents();
                res.setUpdatedContents(added);
                receiver.notifyResponseEvent(208, MessageCodec.serialize(res));
                return 0;
            }
            case 212: {
                // a content deleted: the room drops it, answered with its id and what it was
                ResContents res = listed(payload);
                contents.remove(res.getUpdatedContents());
                receiver.notifyResponseEvent(212, MessageCodec.serialize(res));
                return 0;
            }
            case 226:
            case 215: {
                // a listed document brought into use (226) or its download asked for (215): answered
                // with its ids and the document; a download with a one-time key for its file (331)
                ResContents res = listed(payload);
                if (res.getUpdatedContents() != null) {
                    res.setContentsId(res.getUpdatedContents().getContentsId());
                    res.setFormat(res.getUpdatedContents().getFormat());
                }
                if (code == 215) {
                    res.setOtp(UUID.randomUUID().toString());
                    downloads.put(res.getContentsId(), res.getOtp());
                }
                receiver.notifyResponseEvent(code, MessageCodec.serialize(res));
                return 0;
            }
            case 109: {
                extendedMillis += 1800000L;
                ResMeeting res = new ResMeeting();
                res.setStatus(1);
                receiver.notifyResponseEvent(109, MessageCodec.serialize(res));
                ResChangeInfo info = new ResChangeInfo();
                info.setEventType(109);
                info.setConferenceStatus(1);
                info.setServerTime(time(System.currentTimeMillis()));
                info.setStartConferenceTime(time(startedAt));
                info.setEndConferenceTime(time(startedAt + 3600000L + extendedMillis));
                ResMeeting change = new ResMeeting();
                change.setStatus(1);
                change.setChangeinfoList(new ArrayList<>(Collections.singletonList(info)));
                receiver.notifyResponseEvent(102, MessageCodec.serialize(change));
                return 0;
            }
            case 202: {
                // a document to upload: named by the room, owned by this device's member, its
                // transfer keyed by a one-time key; listed once its file comes (331)
                ReqContents req = parse(payload, new ReqContents());
                Contents document = new Contents();
                document.setDocumentId("DOC" + req.getFileKey());
                document.setContentsId("CT" + req.getFileKey());
                document.setContentsName(req.getFileName());
                document.setContentsType("D");
                document.setFormat(req.getFileName().toLowerCase(Locale.US).endsWith(".pdf") ? 5 : 1);
                document.setOwnerId(userId);
                document.setCreateDate(time(System.currentTimeMillis()));
                ResContents res = new ResContents();
                res.setFileKey(req.getFileKey());
                res.setDocId(document.getDocumentId());
                res.setContentsId(document.getContentsId());
                res.setFormat(document.getFormat());
                res.setOtp(UUID.randomUUID().toString());
                res.setUpdatedContents(document);
                uploads.put(document.getContentsId(), res);
                receiver.notifyResponseEvent(202, MessageCodec.serialize(res));
                return 0;
            }
            case 500: {
                ReqChat chat = new ReqChat();
                try {
                    ProtoBufHandler.mergeFromBytes(payload, chat);
                } catch (ProtoBufHandlerException e) {
                    throw new IllegalArgumentException(e);
                }
                chats.add(chat);
                receiver.notifyResponseEvent(500, null);
                return 0;
            }
            case 502:
                receiver.notifyResponseEvent(502, payload);
                receiver.notifyResponseEvent(503, payload);
                return 0;
            default: {
                LegacyMsgType type = legacyType(code);
                if (type != null && type.code == code) {
                    receiver.notifyResponseEvent(code, null);
                }
                return 0;
            }
        }
    }

    /** Another member (a signed-in member of the app) enters the room: told as member change 102. */
    public static synchronized void memberJoins(String userId, String name) {
        Member member = new Member();
        member.setUserId(userId);
        member.setKorName(name);
        member.setEngName(name);
        member.setIsWyzUser(1);
        member.setStatus(1);
        member.setIsAttendMeeting(1);
        member.setHandsUp("N");
        member.setStartTime(time(System.currentTimeMillis()));
        member.setEndTime("");
        member.setIsChairman(0);
        members.put(userId, member);
        notifyMemberChange(meeting, 101, member);
    }

    /** Another member of the room sends a chat message (to sendTo alone when not empty): delivered as 501. */
    public static synchronized void chatFrom(String userId, String sendTo, String message) {
        ResChat chat = new ResChat();
        chat.setSendFrom(userId);
        chat.setSendTo(sendTo);
        chat.setMessage(message);
        meeting.notifyResponseEvent(501, MessageCodec.serialize(chat));
    }

    /** The answer about the document a request names: its id and, where the room lists it, the document. */
    private static ResContents listed(byte[] payload) {
        String docId = parse(payload, new ReqContents()).getDocumentId();
        ResContents res = new ResContents();
        res.setDocId(docId);
        for (Contents listed : contents) {
            if (listed.getDocumentId().equals(docId)) {
                res.setUpdatedContents(listed);
            }
        }
        return res;
    }

    private static void notifyMemberChange(Receiver receiver, int eventType, Member member) {
        ResMeeting change = new ResMeeting();
        change.setStatus(1);
        change.setChangeinfoList(changes(eventType, new ArrayList<>(Collections.singletonList(member))));
        receiver.notifyResponseEvent(102, MessageCodec.serialize(change));
    }

    private static List<ResChangeInfo> changes(int eventType, List<Member> list) {
        ResChangeInfo info = new ResChangeInfo();
        info.setEventType(eventType);
        info.setParticipantIDList(list);
        return new ArrayList<>(Collections.singletonList(info));
    }

    private static <T extends com.synono.doc.vcmsg.model.MsgBody> T parse(byte[] payload, T body) {
        if (payload != null && payload.length > 0) {
            try {
                ProtoBufHandler.parseMsgBody(payload, body);
            } catch (ProtoBufHandlerException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return body;
    }

    private static <T extends com.lansabex.meeting.protobuf.vcmsg.model.MsgBody> T parse(byte[] payload, T body) {
        if (payload != null && payload.length > 0) {
            try {
                ProtoBufHandler.mergeFromBytes(payload, body);
            } catch (ProtoBufHandlerException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return body;
    }

    private static byte[] bytes(com.synono.doc.vcmsg.model.MsgBody body) {
        try {
            return ProtoBufHandler.toByteArray(body);
        } catch (ProtoBufHandlerException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The server's time format, in UTC. */
    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The conference the web API opened the joined channel for (its entrance names it "CH" and the number). */
    private static WebApiData.Conference conference() {
        if (channelId == null || !channelId.startsWith("CH")) {
            return null;
        }
        try {
            return WebApiServer.start().data.conferences.get(Integer.valueOf(channelId.substring(2)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] read(File file) {
        try {
            return file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static LegacyMsgType legacyType(int code) {
        try {
            return LegacyMsgType.fromCode(code);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private SignallingStandIn() {
    }

    /** The actor whose screen the room shares, or null when nobody shares. */
    public static synchronized String screenSharer() {
        return share != null && share.getStatus() != 0 ? share.getScreenShareId() : null;
    }

    /** How many drawn items the room was sent for the share of this actor. */
    public static synchronized int drawnFor(String hostId) {
        int count = 0;
        for (SendDrawDataReq req : drawings) {
            if (hostId.equals(req.getHostId()) && req.getDrawDataList() != null) {
                count += req.getDrawDataList().size();
            }
        }
        return count;
    }

    /** This device's actor as the server holds it (its media state), or null before a join. */
    public static synchronized ActorData actor() {
        return self;
    }
}
