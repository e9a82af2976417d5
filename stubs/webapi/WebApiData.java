/*
 * Stand-in for the meeting web API server's data (see WebApiServer): members and their sessions,
 * conferences, codecs (VC rooms), contacts, notices, policies, surveys, Q&A, countries and time zones,
 * all in memory, and the handler of each endpoint the app calls. Each answer is computed from what was
 * sent and what earlier calls stored.
 */
package webapi;

import webapi.WebApiServer.ApiError;
import webapi.WebApiServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class WebApiData {
    static final SecureRandom RANDOM = new SecureRandom();
    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /** A company under contract, found by its members' email domain. */
    public static final class Company {
        public final String code, name;
        /** Its conferences ask each participant to sign the security pledge before entering. */
        public boolean pledge;
        /** The MDM policy its members sign in under (3: the device must pass the EMM agent's check). */
        public int mdmPolicy;
        /** Its default approver: set, its members' conferences with participants outside its domain need approval. */
        public Member approver;

        public Company(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    public static final class Member {
        public String email, name, englishName, password, departmentName;
        public Company company;
        public String phone = "", countryCode = "KR", timeZoneId = "Asia/Seoul", language = "en";
        public String otp;
        /** Wrong passwords and wrong OTPs in a row (an OTP is void after three). */
        public int passwordFails, otpFails;
        public boolean tempPassword, policyAgreed;
        public final Map<String, Object> device = new LinkedHashMap<>();
        public final Set<Integer> favoriteCodecs = new LinkedHashSet<>();
        /** The services the member holds (web, video, audio); web or video gives the right to create meetings. */
        public final Set<String> services = new LinkedHashSet<>(Arrays.asList("web", "video", "audio"));
    }

    /** A token a member (or a guest of one conference) holds. status: 0 valid, 2 replaced, 5 expired. */
    public static final class Session {
        public String token, refreshToken;
        public Member member;
        public Conference guestOf;
        public String guestName, deviceId;
        public int status;
        public long expiresAt;
    }

    public static final class Conference {
        public int no;
        public String title, agenda = "", hostEmail, conferenceType = "N", password = "";
        public Date start, end;
        /** 0 reserved, 1 in progress, 2 ended, 3 cancelled. */
        public int status;
        public int repetitionType;
        public final Map<String, Object> settings = new LinkedHashMap<>();
        public final Set<String> participants = new LinkedHashSet<>();
        public final Set<String> attended = new LinkedHashSet<>();
        public final Set<Integer> codecs = new LinkedHashSet<>();
        public final Set<String> signedPledge = new LinkedHashSet<>();
        public final List<String> audioCalls = new ArrayList<>();
        public Map<String, Object> layout = WebApiData.map("layoutId", 1, "panes", new ArrayList<>());
        public boolean pledge;
        /** The approval data it was made with (participants outside the host's company). */
        public Map<String, Object> approval;
    }

    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<Integer, Conference> conferences = new TreeMap<>();
    public final Map<Integer, Map<String, Object>> codecs = new TreeMap<>();
    public final Map<String, Map<String, Object>> contacts = new LinkedHashMap<>();
    public final List<Map<String, Object>> notices = new ArrayList<>();
    public final Map<String, Map<String, Object>> surveys = new LinkedHashMap<>();
    /** Each survey's answers by who gave them. */
    final Map<String, Map<String, Object>> surveyAnswers = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> qnas = new LinkedHashMap<>();
    /** The companies by email domain. */
    public final Map<String, Company> companies = new LinkedHashMap<>();
    public final List<String> uploads = new ArrayList<>();
    /** The app version the update check compares with, and the update type for an older one. */
    public String latestVersion = "2.6.1.22051401";
    public String olderVersionUpdateType = "O";
    public long tokenLifetimeMillis = TimeUnit.HOURS.toMillis(1);
    int nextConferenceNo = 1001;
    int nextArticleNo = 1;
    int nextQna = 1;

    public WebApiData() {
        companies.put("example.com", new Company("C100", "Example Corp."));
        companies.put("example.org", new Company("C200", "Example Bank"));
        companies.put("example.net", new Company("C300", "Example Devices"));
        companies.get("example.org").pledge = true;
        companies.get("example.net").mdmPolicy = 3;
        addMember("host@example.com", "Passw0rd!", "Hana Kim", "+82-10-1234-5678");
        addMember("guest@example.com", "Passw0rd!", "Minho Lee", "010-8765-4321");
        addMember("third@example.com", "Passw0rd!", "Sora Park", "").services.retainAll(Arrays.asList("audio"));
        addMember("jiwoo@example.org", "Passw0rd!", "Jiwoo Choi", "010-2222-3333");
        addMember("yuna@example.net", "Passw0rd!", "Yuna Jung", "");
        companies.get("example.com").approver = members.get("third@example.com");
        for (int i = 1; i <= 4; i++) {
            codecs.put(500 + i, map("codecNo", 500 + i, "codecName", "Room " + i, "englishCodecName", "Room " + i,
                    "areaCode", i <= 2 ? "02" : "031", "available", true, "external", false, "unregistered", false,
                    "canInvite", true, "meetingRoomName", "Floor " + i, "englishMeetingRoomName", "Floor " + i));
        }
        contacts.put("7", map("contactNo", "7", "contactName", "Seoul rooms", "contactCodecNos", Arrays.asList(501, 502),
                "members", Arrays.asList("host@example.com", "guest@example.com")));
        addNotice("GENERAL", "Service notice", "The service runs as usual.", "N");
        addNotice("GENERAL", "In-meeting notice", "Meetings can be extended by 30 minutes.", "Y");
        // the host's conferences in progress: 1001 with VC rooms, 1002 with VC rooms and phones
        addConference("Video review", "WV", "H", "H", "H", "C", "C");
        addConference("Phone review", "WVA", "A", "C", "A", "A", "H");
        // the phones' access code of the conference with phones
        conferences.get(1002).settings.put("acGuestPin", "48211002");
    }

    /** A conference of host@example.com in progress for an hour, of this type, with these authorities. */
    void addConference(String title, String type, String recording, String end, String invitation, String contents,
            String chairmanOwnership) {
        Conference c = new Conference();
        c.no = nextConferenceNo++;
        c.title = title;
        c.hostEmail = "host@example.com";
        c.conferenceType = type;
        c.start = new Date();
        c.end = new Date(c.start.getTime() + TimeUnit.HOURS.toMillis(1));
        c.status = 1;
        c.settings.putAll(map("recordingAuthority", recording, "endAuthority", end, "invitationAuthority", invitation,
                "contentsManagementAuthority", contents, "chairmanOwnershipAuthority", chairmanOwnership));
        conferences.put(c.no, c);
    }

    public Member addMember(String email, String password, String name, String phone) {
        Member m = new Member();
        m.email = email;
        m.password = password;
        m.name = name;
        m.englishName = name;
        m.phone = phone;
        m.company = companies.getOrDefault(email.substring(email.indexOf('@') + 1), new Company("", ""));
        m.departmentName = "Meeting Team";
        members.put(email, m);
        return m;
    }

    void addNotice(String category, String title, String contents, String inMeetingYn) {
        int no = nextArticleNo++;
        notices.add(map("articleNo", no, "category", category, "articleTitle", title, "articleContent", contents,
                "registrationDate", format(new Date()), "inMeetingYn", inMeetingYn));
    }

    /** Marks every access token expired, as the server does when their lifetime ends. */
    public void expireAccessTokens() {
        for (Session s : sessions.values()) {
            s.expiresAt = 0;
        }
    }

    // ---------------------------------------------------------------- sessions

    Session authenticate(String token) throws ApiError {
        Session s = token == null ? null : sessions.get(token);
        int status = s == null ? 1 : s.status != 0 ? s.status : System.currentTimeMillis() >= s.expiresAt ? 5 : 0;
        if (status != 0) {
            throw new ApiError(401, "RES401", "unauthorized", map("tokenStatus", status));
        }
        return s;
    }

    Session newSession(Member member, Conference guestOf) {
        Session s = new Session();
        s.token = randomToken();
        s.refreshToken = randomToken();
        s.member = member;
        s.guestOf = guestOf;
        s.expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        sessions.put(s.token, s);
        return s;
    }

    Map<String, Object> tokenInfo(Session s) {
        return map("accessToken", s.token, "accessTokenExpiryDate", format(new Date(s.expiresAt)),
                "refreshToken", s.refreshToken, "refreshTokenExpiryDate",
                format(new Date(s.expiresAt + TimeUnit.DAYS.toMillis(30))), "csj", "", "pro", "", "csa", "");
    }

    static String randomToken() {
        byte[] bytes = new byte[18];
        RANDOM.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    Member member(Req req) throws ApiError {
        if (req.session.member == null) {
            throw new ApiError(403, "MEM401", "members only", null);
        }
        return req.session.member;
    }

    Member memberByEmail(String email, String code) throws ApiError {
        Member m = email == null ? null : members.get(email.trim().toLowerCase(Locale.ROOT));
        if (m == null) {
            throw new ApiError(401, code, "no member " + email, null);
        }
        return m;
    }

    // ---------------------------------------------------------------- routes

    void addRoutes(WebApiServer s) {
        String v1 = "/front/v1";
        // Account
        s.open("POST", v1 + "/account/pre-otp", r -> {
            Member m = checkPassword(r.body);
            return map("mdmPolicyConfig", m.company.mdmPolicy, "mobileAudioYn", m.phone.isEmpty() ? "N" : "Y");
        });
        s.open("POST", v1 + "/account/otp", r -> {
            Member m = checkPassword(r.body);
            m.otp = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
            m.otpFails = 0;
            return map("deliveredEmail", mask(m.email), "deliveredPhoneNo", mask(m.phone));
        });
        s.open("POST", v1 + "/account/sign-in", this::signIn);
        s.open("POST", v1 + "/account/non-member-sign-in", r -> {
            Conference c;
            try {
                c = conference(Integer.parseInt(String.valueOf(r.body.get("conferenceNo")).trim()));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "CNFR404", "no conference " + r.body.get("conferenceNo"), null);
            }
            if (!c.password.isEmpty() && !c.password.equals(r.s("password"))) {
                throw new ApiError(401, "PWD401", "wrong conference password", null);
            }
            if (c.status >= 2) {
                throw new ApiError(412, "CNFR412", "conference is over", null);
            }
            Session g = newSession(members.get(String.valueOf(r.body.get("email"))), c);
            g.guestName = r.s("email");
            return map("conferenceToken", g.token, "conferenceType", c.conferenceType, "csa", "", "csj", "", "proKey", "");
        });
        s.open("POST", v1 + "/account/refresh-token", r -> {
            String refresh = r.s("refreshToken");
            for (Session old : new ArrayList<>(sessions.values())) {
                if (old.refreshToken.equals(refresh) && old.status == 0) {
                    sessions.remove(old.token);
                    Session renewed = newSession(old.member, old.guestOf);
                    renewed.refreshToken = old.refreshToken;
                    renewed.deviceId = old.deviceId;
                    renewed.guestName = old.guestName;
                    return tokenInfo(renewed);
                }
            }
            throw new ApiError(401, "RES401", "unknown refresh token", map("tokenStatus", 1));
        });
        s.on("POST", v1 + "/account/sign-out", r -> {
            sessions.remove(r.session.token);
            return null;
        });
        s.on("GET", v1 + "/members/current-user", r -> signInInfo(member(r)));
        s.open("POST", v1 + "/account/temporary-password", r -> {
            Member m = memberByEmail(r.s("email"), "MEM404");
            if (!m.name.equals(r.s("memberName"))) {
                throw new ApiError(404, "MEM404", "name and email don't match", null);
            }
            m.password = "T" + randomToken().substring(0, 9);
            m.tempPassword = true;
            return map("hiddenEmail", mask(m.email), "hiddenTelNo", mask(m.phone));
        });
        s.on("POST", v1 + "/account/check-password", r -> {
            Member m = member(r);
            String sent = r.body.containsKey("oldPassword") ? r.s("oldPassword") : r.s("password");
            if (!m.password.equals(sent)) {
                throw new ApiError(401, "PWD401", "wrong password", null);
            }
            return null;
        });
        s.on("POST", v1 + "/account/change-password", r -> {
            Member m = member(r);
            if (!m.password.equals(r.s("oldPassword"))) {
                throw new ApiError(401, "PWD401", "wrong password", null);
            }
            String next = r.s("newPassword");
            if (next == null || next.length() < 8 || next.equals(m.password)) {
                throw new ApiError(412, "PWD412", "password requirement failed", null);
            }
            m.password = next;
            m.tempPassword = false;
            return null;
        });
        s.on("POST", v1 + "/account/update", r -> {
            Member m = member(r);
            if (r.body.containsKey("memberName")) m.name = r.s("memberName");
            if (r.body.containsKey("meetingTimeZoneId")) m.timeZoneId = r.s("meetingTimeZoneId");
            if (r.body.containsKey("language")) m.language = r.s("language");
            if (r.body.containsKey("mobilePhoneNo")) m.phone = r.s("mobilePhoneNo");
            return null;
        });
        s.on("POST", v1 + "/account/device/update", r -> {
            member(r).device.putAll(r.body);
            return null;
        });
        s.open("POST", v1 + "/account/create", r -> {
            // Both callers send {authenticationType, credentials, device}: sign-up the address and a
            // password, the SSO path (authenticationType mobilesso) the address and the agent's token.
            Map<String, Object> credentials = (Map<String, Object>) r.body.getOrDefault("credentials", map());
            String email = String.valueOf(credentials.get("email")).trim().toLowerCase(Locale.ROOT);
            if (members.containsKey(email)) {
                throw new ApiError(409, "MEM409", "already a member", null);
            }
            Object password = credentials.get("password");
            if (!email.contains("@") || !"mobilesso".equals(r.body.get("authenticationType"))
                    && (password == null || password.toString().isEmpty())) {
                throw new ApiError(400, "RES400", "an address and a password are needed", null);
            }
            // an SSO member signs in through the agent, never with a password
            Member m = addMember(email, password == null ? randomToken() : password.toString(), email, "");
            m.policyAgreed = Boolean.TRUE.equals(r.body.get("agreePolicy"));
            return null;
        });
        s.open("POST", "/mobile/login/checkJoinUser", r -> {
            String email = WebApiServer.decode(String.valueOf(r.body.get("userId"))).trim().toLowerCase(Locale.ROOT);
            if (members.containsKey(email)) {
                throw new ApiError(651, "MEM409", "signed up with another account", null);
            }
            if (!companies.containsKey(email.substring(email.indexOf('@') + 1))) {
                throw new ApiError(982, "EMAIL401", "company has no contract", null);
            }
            return map("euPrivacyPolicyYn", "N", "urlPrefix", "");
        });
        s.open("GET", v1 + "/policies", r -> policies(r.q("agreementTypes")));
        s.on("POST", v1 + "/policies/sign", r -> {
            member(r).policyAgreed = true;
            return null;
        });
        // Conferences
        s.on("GET", v1 + "/conferences", this::conferenceList);
        s.on("GET", v1 + "/conferences/check-time", this::checkTime);
        s.on("GET", v1 + "/conferences/mobile-audio", r -> {
            List<Object> list = new ArrayList<>();
            for (Conference c : visible(r.session)) {
                if (c.status == 1 && !c.audioCalls.isEmpty()) list.add(map("conferenceNo", c.no, "conferenceType", c.conferenceType));
            }
            return list;
        });
        s.on("GET", v1 + "/conferences/srvys/in", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> sv : surveys.values()) {
                Conference c = conferences.get(sv.get("cnfrNo"));
                if (c != null && visible(r.session).contains(c)) {
                    list.add(map("srvyId", sv.get("srvyId"), "cnfrNo", c.no, "cnfrTtl", c.title, "srvyTtl", sv.get("srvyTtl"),
                            "srvyStatsCd", sv.get("srvyStatsCd"), "srvyRsltShrStatsCd", sv.get("srvyRsltShrStatsCd"),
                            "srvyQustCnt", sv.get("srvyQustCnt"), "srvyRegDt", sv.get("srvyRegDt")));
                }
            }
            return map("dataList", list);
        });
        s.on("GET", v1 + "/conferences/qnas/{id}/in", r -> qna(r.vars.get(0)));
        s.on("POST", v1 + "/conferences/create", r -> createConference(member(r), r.body, null));
        s.on("GET", v1 + "/conferences/{no}", r -> detail(conference(r.i(0))));
        s.on("POST", v1 + "/conferences/{no}/create-temp", r -> {
            Conference from = conference(r.i(0));
            Map<String, Object> body = map("title", from.title, "agenda", from.agenda, "startNow", true,
                    "progressMinutes", 60, "participantEmails", new ArrayList<>(from.participants));
            return createConference(member(r), body, "T");
        });
        s.on("POST", v1 + "/conferences/{no}/update", r -> updateConference(hosted(r), r.body));
        s.on("POST", v1 + "/conferences/{no}/cancel", r -> setStatus(hosted(r), 3, 0));
        s.on("POST", v1 + "/conferences/{no}/close", r -> setStatus(hosted(r), 2, 1));
        s.on("POST", v1 + "/conferences/{no}/extend", r -> {
            Conference c = hosted(r);
            Date end = parse(r.s("endDate"));
            if (c.status >= 2 || end == null || !end.after(c.end)) {
                throw new ApiError(412, "CNFR412", "can't extend", null);
            }
            c.end = end;
            return null;
        });
        s.on("POST", v1 + "/conferences/{no}/alarm", r -> {
            Conference c = conference(r.i(0));
            c.settings.put("lastAlarm", r.body);
            return null;
        });
        s.on("POST", v1 + "/conferences/{no}/entrance-url", r -> entrance(r));
        s.on("GET", v1 + "/conferences/{no}/entrance-possible", r -> {
            Conference c = conference(r.i(0));
            boolean open = c.status <= 1;
            return map("documentModeAvailable", open, "maxAttendCount", 100, "voipModeAvailable", open,
                    "webModeAvailable", open);
        });
        s.on("GET", v1 + "/conferences/{no}/pre-attendance", r -> {
            Conference c = conference(r.i(0));
            String who = r.session.member != null ? r.session.member.email : r.session.guestName;
            return map("status", c.attended.contains(who) ? "ATTENDED" : c.status == 1 ? "ENTERABLE" : "WAITING");
        });
        s.on("POST", v1 + "/conferences/{no}/participants/add", r -> {
            Conference c = conference(r.i(0));
            List<String> added = new ArrayList<>();
            for (Object email : (List) r.body.getOrDefault("participantEmails", new ArrayList<>())) {
                if (!c.participants.add(String.valueOf(email))) {
                    throw new ApiError(409, "PTCP409", "already a participant: " + email, null);
                }
                added.add(String.valueOf(email));
            }
            return map("conferenceNo", c.no, "conferenceType", c.conferenceType, "commonUrl", commonUrl(c),
                    "password", c.password, "approvalType", "N", "addedApprovalParticipantEmails", new ArrayList<>(),
                    "addedDigitalWorldCodecNos", new ArrayList<>());
        });
        s.on("POST", v1 + "/conferences/{no}/participants/{email}/remove", r -> {
            Conference c = conference(r.i(0));
            if (!c.participants.remove(r.vars.get(1))) {
                throw new ApiError(404, "PTCP404", "no such participant", null);
            }
            return null;
        });
        s.on("GET", v1 + "/conferences/{no}/pledge", r -> {
            Conference c = conference(r.i(0));
            return map("agreed", c.signedPledge.contains(who(r)), "pledge",
                    policy("PLEDGE", "I keep what is said in this meeting confidential."));
        });
        s.on("POST", v1 + "/conferences/{no}/pledge/sign", r -> {
            if (!conference(r.i(0)).signedPledge.add(who(r))) {
                throw new ApiError(409, "AGMT409", "already agreed", null);
            }
            return null;
        });
        s.on("GET", v1 + "/conferences/{no}/vc", r -> conference(r.i(0)).layout);
        s.on("POST", v1 + "/conferences/{no}/vc/change-layout", r -> {
            conference(r.i(0)).layout = map("layoutId", r.body.get("layoutId"), "panes", r.body.get("panes"));
            return null;
        });
        s.on("POST", v1 + "/conferences/{no}/vc/codecs/add", r -> {
            Conference c = conference(r.i(0));
            List<Object> added = new ArrayList<>();
            for (Object no : (List) r.body.getOrDefault("codecNos", new ArrayList<>())) {
                codec(((Number) no).intValue());
                if (c.codecs.add(((Number) no).intValue())) added.add(no);
            }
            return map("conferenceNo", c.no, "addedCodecNos", added);
        });
        s.on("POST", v1 + "/conferences/{no}/vc/codecs/{codec}/connect", r -> codecInConference(r, "connected"));
        s.on("POST", v1 + "/conferences/{no}/vc/codecs/{codec}/disconnect", r -> codecInConference(r, "disconnected"));
        s.on("POST", v1 + "/conferences/{no}/vc/codecs/{codec}/change-layout", r -> codecInConference(r, r.s("layoutType")));
        s.on("GET", v1 + "/conferences/{no}/vc/codecs/{codec}/layout", r ->
                map("codecNo", r.i(1), "layoutType", codecInConference(r, null)));
        s.on("POST", v1 + "/conferences/{no}/ac/calls/add", r -> {
            Conference c = conference(r.i(0));
            for (Object tel : (List) r.body.getOrDefault("telNos", new ArrayList<>())) c.audioCalls.add(String.valueOf(tel));
            return null;
        });
        s.on("POST", v1 + "/conferences/{no}/ac/calls/add-self", r -> {
            conference(r.i(0)).audioCalls.add(r.s("telNo"));
            return null;
        });
        s.on("POST", v1 + "/conferences/{no}/ac/calls/{tel}/remove", r -> {
            if (!conference(r.i(0)).audioCalls.remove(r.vars.get(1))) {
                throw new ApiError(404, "PTCP404", "no such call", null);
            }
            return null;
        });
        s.on("GET", v1 + "/countries", r -> map("dataList", Arrays.asList(
                country("KR", "대한민국", "Korea", "+82", "02-1234-5678"),
                country("US", "미국", "United States", "+1", "1-800-555-0100")), "dialInNumberList", new ArrayList<>()));
        // Codecs and contacts
        s.on("GET", v1 + "/codecs", this::codecList);
        s.on("GET", v1 + "/codecs/{no}", r -> codec(r.i(0)));
        s.on("GET", v1 + "/codecs-tree/{node}", r -> map("treeNodes", Arrays.asList(
                map("nodeId", "A02", "nodeName", "Seoul", "englishNodeName", "Seoul")), "codecs",
                r.vars.get(0).equals("A02") ? new ArrayList<>(codecs.values()) : new ArrayList<>()));
        s.on("POST", v1 + "/favorite-codecs/add", r -> {
            if (!(r.body.get("codecNo") instanceof Number)) {
                throw new ApiError(400, "RES400", "codecNo is needed", null);
            }
            codec(((Number) r.body.get("codecNo")).intValue());
            member(r).favoriteCodecs.add(((Number) r.body.get("codecNo")).intValue());
            return null;
        });
        s.on("POST", v1 + "/favorite-codecs/{no}/delete", r -> {
            member(r).favoriteCodecs.remove(r.i(0));
            return null;
        });
        s.on("GET", v1 + "/members", this::memberSearch);
        s.on("GET", v1 + "/knox-contacts", r -> knoxGroups());
        s.on("GET", v1 + "/public-knox-contacts", r -> knoxGroups());
        s.on("GET", v1 + "/contacts", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : contacts.values()) {
                list.add(map("contactNo", c.get("contactNo"), "contactName", c.get("contactName"),
                        "contactCodecNos", c.get("contactCodecNos")));
            }
            return list;
        });
        // Surveys and Q&A
        s.on("GET", v1 + "/srvys/{id}", this::survey);
        s.on("GET", v1 + "/srvys/{id}/atnd", this::survey);
        s.on("GET", v1 + "/srvys/{id}/srvyrslt", r -> {
            Map<String, Object> sv = survey(r);
            if (!"02".equals(sv.get("srvyRsltShrStatsCd")) && !who(r).equals(hostOf(sv))) {
                throw new ApiError(403, "SRVY403", "the result is not shared", null);
            }
            return sv;
        });
        s.on("GET", v1 + "/srvys/{id}/srvyprgsstats", this::survey);
        s.on("POST", v1 + "/srvys/{id}/srvyrsltshrstatscd/end/update", r -> {
            survey(r.vars.get(0)).put("srvyRsltShrStatsCd", "03");
            return survey(r);
        });
        s.on("POST", v1 + "/srvys/{id}/end/update", r -> {
            survey(r.vars.get(0)).put("srvyStatsCd", "010");
            return survey(r);
        });
        s.on("GET", v1 + "/srvys/{id}/srvyrsps", r -> {
            Object answer = surveyAnswers.get(survey(r.vars.get(0)).get("srvyId")).get(who(r));
            return answer != null ? answer : map("rspndMid", who(r), "srvyRspsDtls", new ArrayList<>(), "srvyRspsPrgsCd", "01");
        });
        s.on("POST", v1 + "/srvys/{id}/srvyrsps/create", r -> answerSurvey(r, true));
        s.on("POST", v1 + "/srvys/{id}/srvyrsps/tmp/create", r -> answerSurvey(r, false));
        s.on("POST", v1 + "/qnas/create", r -> {
            String id = "Q" + nextQna++;
            Map<String, Object> q = map("qnaId", id, "cnfrNo", r.session.guestOf != null ? r.session.guestOf.no
                    : Integer.valueOf(String.valueOf(r.body.getOrDefault("cnfrNo", 0))), "qustCn", text(r, "qustCn"),
                    "qustCretrMid", who(r), "qustCretrFnm", r.session.member != null ? r.session.member.name : who(r),
                    "qustModDt", format(new Date()), "qustStatsCd", "01", "rspsStatsCd", "01", "rspsYn", "N",
                    "qustPubTypeCd", String.valueOf(r.body.getOrDefault("qustPubTypeCd", "01")), "qnaRspss", new ArrayList<>());
            qnas.put(id, q);
            return q;
        });
        s.on("POST", v1 + "/qnas/{id}/update", r -> {
            Map<String, Object> q = qna(r.vars.get(0));
            q.put("qustCn", text(r, "qustCn"));
            q.put("qustModDt", format(new Date()));
            return q;
        });
        s.on("POST", v1 + "/qnas/{id}/delete", r -> {
            qnas.remove(qna(r.vars.get(0)).get("qnaId"));
            return null;
        });
        s.on("POST", v1 + "/qnas/{id}/rspss/create", r -> answerQna(r, false));
        s.on("POST", v1 + "/qnas/{id}/rspss/update", r -> answerQna(r, true));
        s.on("POST", v1 + "/qnas/{id}/request-modifying/update", r -> qnaState(r, "qustStatsCd", "02"));
        s.on("POST", v1 + "/qnas/{id}/cancel-modifying/update", r -> qnaState(r, "qustStatsCd", "01"));
        s.on("POST", v1 + "/qnas/{id}/rspss/request-modifying/update", r -> qnaState(r, "rspsStatsCd", "02"));
        s.on("POST", v1 + "/qnas/{id}/rspss/cancel-modifying/update", r ->
                qnaState(r, "rspsStatsCd", String.valueOf(r.body.getOrDefault("befRspsStatsCd", "01"))));
        // Notices, service information, time zones
        s.on("GET", v1 + "/notices", this::noticeList);
        s.on("GET", v1 + "/notices/{no}", r -> {
            for (Map<String, Object> n : notices) {
                if (n.get("articleNo").equals(r.i(0))) {
                    return map("articleNo", n.get("articleNo"), "registrationDate", n.get("registrationDate"),
                            "articleContents", Arrays.asList(map("articleNo", n.get("articleNo"),
                                    "langCode", r.q("language"), "title", n.get("articleTitle"),
                                    "contents", n.get("articleContent"))));
                }
            }
            throw new ApiError(404, "RES400", "no such notice", null);
        });
        s.on("GET", v1 + "/service-information", r -> map("acTollFreeUrl", "", "maxFavoriteConferenceRoom", 10,
                "knoxEmailPostfixes", new ArrayList<>(companies.keySet()), "serviceLanguage", "en"));
        s.on("GET", v1 + "/time-zones", r -> map("dataList", timeZones(r.q("timeZoneIds"), "dst".equals(r.q("select")))));
        s.on("POST", v1 + "/check-knox-app", r -> null);
        // Flip mirroring, app update, log upload
        s.on("POST", v1 + "/flip/auth", r -> {
            if (r.s("key") == null || r.s("flipToken") == null) {
                throw new ApiError(400, "RES400", "key and flipToken are needed", null);
            }
            member(r).device.put("flip", r.s("key"));
            return null;
        });
        s.on("POST", v1 + "/flip/log", r -> null);
        s.open("POST", v1 + "/apps/{app}/{version}/check-update", r -> {
            if (!"android".equals(r.vars.get(0))) {
                throw new ApiError(404, "APP404", "no such app", null);
            }
            int order = compareVersions(r.vars.get(1), latestVersion);
            String type = r.s("hash") == null || r.s("hash").isEmpty() ? "X" : order >= 0 ? "L" : olderVersionUpdateType;
            return map("appVersion", r.vars.get(1), "updateType", type, "latestVersion", latestVersion,
                    "latestLink", "market://details?id=com.lansabex.sdsmeeting", "modifidDate", format(new Date()),
                    "latestModifidDate", format(new Date()));
        });
        s.on("POST", v1 + "/apps/{app}/{version}/logs/upload", r -> {
            String body = new String(r.raw, StandardCharsets.ISO_8859_1);
            int at = body.indexOf("filename=\"");
            if (r.contentType == null || !r.contentType.startsWith("multipart/") || at < 0) {
                throw new ApiError(400, "RES400", "a file part is needed", null);
            }
            String name = body.substring(at + 10, body.indexOf('"', at + 10));
            uploads.add(name);
            return name;
        });
    }

    // ---------------------------------------------------------------- account

    Member checkPassword(Map<String, Object> body) throws ApiError {
        Object email = body.containsKey("email") ? body.get("email") : body.get("userId");
        Member m = memberByEmail(email == null ? null : String.valueOf(email), "EMAIL401");
        if (!m.password.equals(String.valueOf(body.get("password")))) {
            throw new ApiError(401, "PWD401", "wrong password", map("passwordFailCount", ++m.passwordFails));
        }
        m.passwordFails = 0;
        return m;
    }

    Object signIn(Req r) throws ApiError {
        Map<String, Object> credentials = (Map<String, Object>) r.body.getOrDefault("credentials", r.body);
        Map<String, Object> device = (Map<String, Object>) r.body.getOrDefault("device", new LinkedHashMap<>());
        Member m;
        if ("mobilesso".equals(r.body.get("authenticationType"))) {
            // The SSO agent's token can't be checked here; a known member with a token gets in.
            m = memberByEmail(String.valueOf(credentials.get("email")), "EMAIL401");
            if (String.valueOf(credentials.getOrDefault("mobileSsoToken", "")).isEmpty()) {
                throw new ApiError(401, "RES401", "no SSO token", null);
            }
        } else {
            m = checkPassword(credentials);
            if (m.otp != null && (m.otpFails >= 3 || !m.otp.equals(String.valueOf(credentials.get("otp"))))) {
                throw new ApiError(401, "OTP401", "wrong OTP", map("otpFailCount", ++m.otpFails));
            }
        }
        String deviceId = String.valueOf(device.getOrDefault("deviceId", ""));
        boolean forced = Boolean.TRUE.equals(device.get("forced"));
        for (Session other : sessions.values()) {
            if (other.member == m && other.guestOf == null && other.status == 0 && !deviceId.equals(other.deviceId)) {
                if (!forced) {
                    throw new ApiError(402, "TOKN402", "signed in on another device", null);
                }
                other.status = 2;
            }
        }
        m.otp = null;
        if (Boolean.TRUE.equals(r.body.get("agreePolicy"))) {
            m.policyAgreed = true;
        }
        Session session = newSession(m, null);
        session.deviceId = deviceId;
        return tokenInfo(session);
    }

    Map<String, Object> basic(Member m) {
        return map("memberName", m.name, "englishMemberName", m.englishName, "companyCode", m.company.code,
                "companyName", m.company.name, "englishCompanyName", m.company.name, "departmentName", m.departmentName,
                "englishDepartmentName", m.departmentName, "language", m.language, "meetingTimeZoneId", m.timeZoneId,
                "knoxPortalTimeZoneId", m.timeZoneId, "mobilePhoneCountryCode", m.countryCode, "mobilePhoneNo", m.phone,
                "executiveYn", "N", "sharedAccountYn", "N");
    }

    /** The member, with a block for each service held; without a web or a video block the app lets no meeting be created. */
    Map<String, Object> signInInfo(Member m) {
        String sdc = m.company.code + "_";
        return map("email", m.email, "userType", "I", "basic", basic(m),
                "detail", map("personalPolicyAgreed", m.policyAgreed, "tempPassword", m.tempPassword,
                        "passwordExpired", false, "memberWillBeExpired", false, "forbiddenPlatform", false,
                        "companyHasEuPersonalPolicy", false, "companyHasBrazilPersonalPolicy", false),
                "webSdc", !m.services.contains("web") ? null : map("sdcId", sdc + "WEB", "sdcName", m.company.name,
                        "maxParticipantCount", 100, "wcOnlyMaxParticipantCount", 100, "mdmPolicyConfig", m.company.mdmPolicy,
                        "openConferencePossibleYn", "Y", "flipPermitYn", "Y", "vmrAuthority", true,
                        "mobileAudioYn", m.phone.isEmpty() ? "N" : "Y"),
                "videoSdc", !m.services.contains("video") ? null : map("sdcId", sdc + "VIDEO", "sdcName", m.company.name,
                        "maxParticipantCount", 100, "videoMaxAttendCount", 100),
                "audioSdc", !m.services.contains("audio") ? null : map("sdcId", sdc + "AUDIO", "sdcName", m.company.name));
    }

    Map<String, Object> policies(String types) {
        Map<String, Object> all = map("privacyPolicies", Arrays.asList(policy("PI", "We keep what you tell us safe.")),
                "termsOfServices", Arrays.asList(policy("TE", "Use the service fairly.")),
                "euPrivacyPolicies", Arrays.asList(policy("PI_EU", "GDPR notice.")),
                "brazilPrivacyPolicies", Arrays.asList(policy("PI_BR", "LGPD notice.")),
                "nonMemberPrivacyPolicies", Arrays.asList(policy("PI_NM", "Guests' data is kept for the meeting.")));
        if (types != null && !types.isEmpty()) {
            Set<String> wanted = new LinkedHashSet<>(Arrays.asList(types.split(",")));
            all.entrySet().removeIf(e -> !wanted.contains(((Map) ((List) e.getValue()).get(0)).get("agreementType")));
        }
        return all;
    }

    static Map<String, Object> policy(String type, String text) {
        return map("agreementType", type, "necessaryYn", "Y", "validStartYmd", "20220101", "agreementNo", type.hashCode() & 0xffff,
                "companyCode", "C100", "contents", map("english", text, "korean", text, "chinese", text, "japanese", text));
    }

    // ---------------------------------------------------------------- conferences

    Conference conference(int no) throws ApiError {
        Conference c = conferences.get(no);
        if (c == null) {
            throw new ApiError(404, "CNFR404", "no conference " + no, null);
        }
        return c;
    }

    Conference hosted(Req r) throws ApiError {
        Conference c = conference(r.i(0));
        if (!c.hostEmail.equals(member(r).email)) {
            throw new ApiError(403, "CNFR403", "only the host may do this", null);
        }
        return c;
    }

    String who(Req r) {
        return r.session.member != null ? r.session.member.email : r.session.guestName;
    }

    List<Conference> visible(Session s) {
        List<Conference> list = new ArrayList<>();
        for (Conference c : conferences.values()) {
            if (s.guestOf == c || s.member != null && (c.hostEmail.equals(s.member.email)
                    || c.participants.contains(s.member.email))) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * The e-mails outside the host's domain, which need an approver of the host's company (role 1) in the
     * approval data when the company has one (else AP402 naming its approver); none when it has none.
     */
    List<String> outsideApproved(Member host, List emails, Map<String, Object> approval) throws ApiError {
        List<String> outside = new ArrayList<>();
        for (Object email : emails) {
            if (!String.valueOf(email).endsWith(host.email.substring(host.email.indexOf('@')))) outside.add(String.valueOf(email));
        }
        Member approver = host.company.approver;
        boolean approved = false;
        for (Object m : approval == null ? new ArrayList<>() : (List) approval.getOrDefault("approvalKnoxMembers", new ArrayList<>())) {
            approved |= "1".equals(((Map) m).get("approvalRole")) && members.containsKey(String.valueOf(((Map) m).get("knoxMemberEmail")));
        }
        if (approver == null || outside.isEmpty()) {
            outside.clear();
        } else if (!approved) {
            throw new ApiError(402, "AP402", "participants outside the company need approval", map("approvalTargetEmails", outside,
                    "defaultApprovalMember", map("email", approver.email, "memberName", approver.name,
                            "englishMemberName", approver.englishName, "departmentName", approver.departmentName,
                            "englishDepartmentName", approver.departmentName, "companyName", approver.company.name,
                            "englishCompanyName", approver.company.name)));
        }
        return outside;
    }

    Object createConference(Member host, Map<String, Object> body, String type) throws ApiError {
        Conference c = new Conference();
        c.title = String.valueOf(body.getOrDefault("title", ""));
        if (c.title.trim().isEmpty()) {
            throw new ApiError(400, "RES400", "a title is needed", null);
        }
        Map<String, Object> approval = (Map<String, Object>) body.get("approval");
        List<String> outside = outsideApproved(host, (List) body.getOrDefault("participantEmails", new ArrayList<>()), approval);
        c.no = nextConferenceNo++;
        c.hostEmail = host.email;
        c.pledge = host.company.pledge;
        c.agenda = String.valueOf(body.getOrDefault("agenda", ""));
        c.conferenceType = type != null ? type : String.valueOf(body.getOrDefault("conferenceType", "N"));
        c.repetitionType = body.get("repetitionType") == null ? 0 : Integer.parseInt(String.valueOf(body.get("repetitionType")));
        boolean now = Boolean.TRUE.equals(body.get("startNow"));
        c.start = now ? new Date() : parse(String.valueOf(body.get("startDate")));
        if (c.start == null) {
            throw new ApiError(406, "DT406", "unacceptable start date", null);
        }
        int minutes = body.get("progressMinutes") == null ? 60 : ((Number) body.get("progressMinutes")).intValue();
        c.end = new Date(c.start.getTime() + TimeUnit.MINUTES.toMillis(minutes));
        c.status = now ? 1 : 0;
        c.password = "Y".equals(body.get("usePassNumberYn")) ? String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000)) : "";
        for (Object email : (List) body.getOrDefault("participantEmails", new ArrayList<>())) {
            c.participants.add(String.valueOf(email));
        }
        for (Object no : (List) body.getOrDefault("participantCodecNos", new ArrayList<>())) {
            codec(((Number) no).intValue());
            if (busy(((Number) no).intValue(), c.start, c.end, 0)) {
                throw new ApiError(409, "CNFR409", "room " + no + " is reserved then", null);
            }
            c.codecs.add(((Number) no).intValue());
        }
        for (String key : Arrays.asList("entrancePolicy", "invitationAuthority", "recordingAuthority",
                "contentsManagementAuthority", "endAuthority", "autoExtensionYn", "alarmLanguage", "acPinShare",
                "emailReminderMinutes", "preAttendanceMinutes", "smsAlarm")) {
            if (body.containsKey(key)) c.settings.put(key, body.get(key));
        }
        if (!outside.isEmpty()) c.approval = approval;
        conferences.put(c.no, c);
        return map("conferenceNo", c.no, "commonUrl", commonUrl(c), "approvalType", outside.isEmpty() ? "N" : "I",
                "addedApprovalParticipantEmails", outside);
    }

    Object updateConference(Conference c, Map<String, Object> body) throws ApiError {
        if (c.status >= 2) {
            throw new ApiError(412, "CNFR412", "conference is over", null);
        }
        Map<String, Object> approval = (Map<String, Object>) body.get("approval");
        List<String> outside = outsideApproved(members.get(c.hostEmail), (List) body.getOrDefault("addParticipantEmails", new ArrayList<>()), approval);
        if (!outside.isEmpty()) c.approval = approval;
        if (body.containsKey("title")) c.title = String.valueOf(body.get("title"));
        if (body.containsKey("agenda")) c.agenda = String.valueOf(body.get("agenda"));
        if (Boolean.TRUE.equals(body.get("startNow"))) {
            long length = c.end.getTime() - c.start.getTime();
            c.start = new Date();
            c.end = new Date(c.start.getTime() + length);
            c.status = 1;
        } else if (body.get("startDate") != null) {
            Date start = parse(String.valueOf(body.get("startDate")));
            if (start == null) throw new ApiError(406, "DT406", "unacceptable start date", null);
            c.end = new Date(start.getTime() + (c.end.getTime() - c.start.getTime()));
            c.start = start;
        }
        if (body.get("progressMinutes") != null) {
            c.end = new Date(c.start.getTime() + TimeUnit.MINUTES.toMillis(((Number) body.get("progressMinutes")).intValue()));
        }
        for (Object e : (List) body.getOrDefault("addParticipantEmails", new ArrayList<>())) c.participants.add(String.valueOf(e));
        for (Object e : (List) body.getOrDefault("removeParticipantEmails", new ArrayList<>())) c.participants.remove(String.valueOf(e));
        for (Object n : (List) body.getOrDefault("addParticipantCodecNos", new ArrayList<>())) c.codecs.add(((Number) n).intValue());
        for (Object n : (List) body.getOrDefault("removeParticipantCodecNos", new ArrayList<>())) c.codecs.remove(((Number) n).intValue());
        for (Map.Entry<String, Object> e : body.entrySet()) {
            if (c.settings.containsKey(e.getKey()) || e.getKey().endsWith("Authority") || e.getKey().endsWith("Yn")) {
                c.settings.put(e.getKey(), e.getValue());
            }
        }
        return map("conferenceNo", c.no, "commonUrl", commonUrl(c), "approvalType", outside.isEmpty() ? "N" : "I",
                "addedApprovalParticipantEmails", outside);
    }

    Object setStatus(Conference c, int status, int from) throws ApiError {
        if (c.status > from) {
            throw new ApiError(412, "CNFR412", "conference status is " + c.status, null);
        }
        c.status = status;
        return null;
    }

    Map<String, Object> detail(Conference c) {
        List<Object> participants = new ArrayList<>();
        Set<String> everyone = new LinkedHashSet<>();
        everyone.add(c.hostEmail);
        everyone.addAll(c.participants);
        for (String email : everyone) {
            Member m = members.get(email);
            participants.add(map("email", email, "role", email.equals(c.hostEmail) ? 1 : 0, "status", 0,
                    "userType", m != null ? "I" : "O", "member", m != null ? basic(m) : map("memberName", email),
                    "attendance", map("attended", c.attended.contains(email), "acAttendance", false,
                            "wcAttendance", c.attended.contains(email))));
        }
        List<Object> rooms = new ArrayList<>();
        for (int no : c.codecs) {
            rooms.add(map("codecNo", no, "codecName", codecs.get(no).get("codecName"),
                    "englishCodecName", codecs.get(no).get("englishCodecName"), "status", 0,
                    "areaCode", codecs.get(no).get("areaCode")));
        }
        Map<String, Object> d = map("conferenceNo", c.no, "title", c.title, "agenda", c.agenda, "hostEmail", c.hostEmail,
                // the app's status codes: 10-19 reserved, 20-29 in progress, 30-49 ended, up to 9 cancelled
                "conferenceType", c.conferenceType, "status", c.status == 3 ? 0 : (c.status + 1) * 10, "valid", c.status <= 1,
                "startDate", format(c.start), "endDate", format(c.end), "reservedDate", format(c.start),
                "progressMinutes", (int) TimeUnit.MILLISECONDS.toMinutes(c.end.getTime() - c.start.getTime()),
                "repetitionType", c.repetitionType, "password", c.password, "commonUrl", commonUrl(c),
                "companyCode", members.containsKey(c.hostEmail) ? members.get(c.hostEmail).company.code : "",
                "maxParticipantCount", 100, "participants", participants, "participantCodecs", rooms,
                "documents", new ArrayList<>());
        d.putAll(c.settings);
        d.remove("lastAlarm");
        return d;
    }

    Object conferenceList(Req r) {
        Set<String> statuses = csv(r.q("status"));
        // the app's list filter: statuses 10 and 20 (upcoming), 30 and 40 (ended) are 0 to 3 here
        for (String code : csv(r.q("statuses"))) {
            statuses.add(String.valueOf(Integer.parseInt(code) / 10 - 1));
        }
        Set<String> repetition = csv(r.q("repetitionTypes"));
        Set<String> excluded = csv(r.q("excludeConferenceTypes"));
        List<Object> all = new ArrayList<>();
        for (Conference c : visible(r.session)) {
            boolean wanted = statuses.isEmpty() ? c.status <= 1 : statuses.contains(String.valueOf(c.status));
            if (wanted && (repetition.isEmpty() || repetition.contains(String.valueOf(c.repetitionType)))
                    && !excluded.contains(c.conferenceType)) {
                all.add(detail(c));
            }
        }
        int size = r.q("size") == null ? 20 : Integer.parseInt(r.q("size"));
        int page = r.q("page") == null ? 1 : Integer.parseInt(r.q("page"));
        int from = Math.min(all.size(), (page - 1) * size);
        return map("dataList", all.subList(from, Math.min(all.size(), from + size)), "page", page,
                "totalPage", (all.size() + size - 1) / size, "total", all.size());
    }

    Object checkTime(Req r) throws ApiError {
        Date start = parse(r.q("start"));
        Date end = parse(r.q("end"));
        if (start == null || end == null) {
            throw new ApiError(406, "DT406", "unacceptable date", null);
        }
        int exclude = r.q("excludeConferenceNo") == null ? 0 : Integer.parseInt(r.q("excludeConferenceNo"));
        boolean overlap = false;
        for (Conference c : visible(r.session)) {
            overlap |= c.no != exclude && c.status <= 1 && c.hostEmail.equals(who(r))
                    && c.start.before(end) && start.before(c.end);
        }
        return map("available", end.after(start) && !overlap, "currentTime", format(new Date()), "portAvailable", 100,
                "startTimeIsPast", start.before(new Date(System.currentTimeMillis() - 60000)),
                "systemMaintenances", new ArrayList<>());
    }

    Object entrance(Req r) throws ApiError {
        Conference c = conference(r.i(0));
        String who = who(r);
        if (r.session.guestOf != c && !c.hostEmail.equals(who) && !c.participants.contains(who)) {
            throw new ApiError(403, "PTCP403", "not a participant", null);
        }
        if (c.status >= 2) {
            throw new ApiError(412, "CNFR412", "conference is over", null);
        }
        if (c.pledge && !c.signedPledge.contains(who)) {
            throw new ApiError(402, "AGMT402", "pledge agreement required", null);
        }
        c.attended.add(who);
        if (c.status == 0 && c.hostEmail.equals(who)) {
            c.status = 1;
        }
        // who joins under which names: a member's own, a guest's nickname
        String name = r.session.member != null ? r.session.member.name : String.valueOf(r.body.getOrDefault("nickName", who));
        String engName = r.session.member != null && r.session.member.englishName != null ? r.session.member.englishName : name;
        // The join parameters the app hands to the signalling layer (ConferenceState reads them by
        // these names): this conference, who joins, and a session for the join; sessionInfo lists
        // the front managers as ip::port::type (the signalling stand-in answers in their place).
        Map<String, Object> param = map("meetingUrl", commonUrl(c), "url", commonUrl(c), "roomNo", c.no,
                "korName", name, "engName", engName, "mode", r.body.getOrDefault("clientMode", 0),
                "meetingType", "T".equals(c.conferenceType) ? 1 : 0, "state", c.status, "userId", who,
                "userType", r.session.member != null ? "I" : "O", "userNo", String.valueOf(who.hashCode() & 0x7fffffff),
                "channelId", "CH" + c.no, "serverName", "127.0.0.1", "channelType", 0, "clientIp", "127.0.0.1",
                "sessionTimeout", 60, "sessionInfo", "127.0.0.1::7000::U", "mediaInfo", "", "sessionKey", RANDOM.nextInt(1 << 30),
                "encryptEnabled", false, "aesIvEnabled", false, "audioConferenceEnabled", !c.audioCalls.isEmpty(),
                "joinToken", r.session.token, "needNotice", false, "efssUrl", "");
        try {
            return map("contentMsg", "", "pledgeId", c.pledge ? c.no : 0,
                    "wyzProParam", WebApiServer.JSON.writeValueAsString(param));
        } catch (java.io.IOException e) {
            throw new ApiError(500, "INF500", e.toString(), null);
        }
    }

    static String commonUrl(Conference c) {
        return "http://127.0.0.1:" + WebApiServer.PORT + "/conf/" + c.no;
    }

    // ---------------------------------------------------------------- codecs and members

    Map<String, Object> codec(int no) throws ApiError {
        Map<String, Object> c = codecs.get(no);
        if (c == null) {
            throw new ApiError(404, "CDC404", "no codec " + no, null);
        }
        return c;
    }

    boolean busy(int codecNo, Date start, Date end, int exclude) {
        for (Conference c : conferences.values()) {
            if (c.no != exclude && c.status <= 1 && c.codecs.contains(codecNo) && c.start.before(end) && start.before(c.end)) {
                return true;
            }
        }
        return false;
    }

    Object codecInConference(Req r, String layout) throws ApiError {
        Conference c = conference(r.i(0));
        codec(r.i(1));
        if (!c.codecs.contains(r.i(1))) {
            throw new ApiError(404, "CDC404", "room not in this conference", null);
        }
        String key = "codec" + r.i(1);
        if (layout == null) {
            return c.settings.getOrDefault(key + "Layout", "all");
        }
        c.settings.put(layout.endsWith("connected") ? key : key + "Layout", layout);
        return null;
    }

    Object codecList(Req r) throws ApiError {
        Set<String> nos = csv(r.q("codecNos"));
        Map<String, Object> contact = r.q("contactNo") == null ? null : contacts.get(r.q("contactNo"));
        boolean favoriteOnly = "true".equals(r.q("favoriteOnly"));
        Date start = parse(r.q("start"));
        Date end = parse(r.q("end"));
        int invite = r.q("inviteConferenceNo") == null ? 0 : Integer.parseInt(r.q("inviteConferenceNo"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : codecs.values()) {
            int no = (Integer) c.get("codecNo");
            boolean wanted = (nos.isEmpty() || nos.contains(String.valueOf(no)))
                    && (contact == null || ((List) contact.get("contactCodecNos")).contains(no))
                    && (!favoriteOnly || r.session.member != null && r.session.member.favoriteCodecs.contains(no))
                    && (r.q("areaCode") == null || r.q("areaCode").equals(c.get("areaCode")));
            if (wanted) {
                Map<String, Object> copy = new LinkedHashMap<>(c);
                copy.put("available", start == null || end == null || !busy(no, start, end, invite));
                list.add(copy);
            }
        }
        return map("dataList", list, "contactNo", contact == null ? null : contact.get("contactNo"),
                "contactName", contact == null ? null : contact.get("contactName"));
    }

    Object memberSearch(Req r) {
        String like = r.q("nameLikeOrEmail");
        Collection<String> emails = members.keySet();
        Map<String, Object> contact = null;
        if (r.q("contactNo") != null || r.q("knoxContactId") != null) {
            contact = contacts.get(r.q("contactNo") != null ? r.q("contactNo") : r.q("knoxContactId"));
            emails = contact == null ? new ArrayList<>() : (List<String>) contact.get("members");
        }
        List<Object> list = new ArrayList<>();
        for (String email : emails) {
            Member m = members.get(email);
            if (m != null && (like == null || m.name.toLowerCase(Locale.ROOT).contains(like.toLowerCase(Locale.ROOT))
                    || m.email.contains(like.toLowerCase(Locale.ROOT)))) {
                list.add(map("email", m.email, "userType", "I", "basic", basic(m)));
            }
        }
        return map("contactNo", contact == null ? null : contact.get("contactNo"), "dataList", list);
    }

    List<Object> knoxGroups() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : contacts.values()) {
            list.add(map("knoxContactId", c.get("contactNo"), "knoxContactName", c.get("contactName")));
        }
        return list;
    }

    // ---------------------------------------------------------------- surveys, Q&A, notices

    /** Adds a survey to a conference, with questions given as lists of choices (test data). */
    public Map<String, Object> addSurvey(int conferenceNo, String title, List<List<String>> questions) {
        String id = "S" + (surveys.size() + 1);
        List<Object> qs = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            List<Object> examples = new ArrayList<>();
            for (int j = 0; j < questions.get(i).size(); j++) {
                examples.add(map("exmpAlignNo", j + 1, "exmpCn", questions.get(i).get(j), "exmpRspndNum", 0,
                        "exmpRspsRt", 0.0));
            }
            qs.add(map("qustAlignNo", i + 1, "qustCn", "Q" + (i + 1), "qustTypeCd", "01", "qustRspndNum", 0,
                    "srvyExmps", examples));
        }
        Map<String, Object> sv = map("srvyId", id, "cnfrNo", conferenceNo, "srvyTtl", title, "srvyStatsCd", "001",
                "srvyRsltShrStatsCd", "01", "atndRspndNum", 0, "joinrNum", 0, "srvyRspsRt", 0.0,
                "srvyQustCnt", qs.size(), "srvyRegDt", format(new Date()), "srvyQusts", qs);
        surveys.put(id, sv);
        surveyAnswers.put(id, new LinkedHashMap<>());
        return sv;
    }

    Map<String, Object> survey(String id) throws ApiError {
        Map<String, Object> sv = surveys.get(id);
        if (sv == null) {
            throw new ApiError(404, "RES400", "no survey " + id, null);
        }
        return sv;
    }

    /** The survey as the caller sees it: srvyRspsPrgsCd 01 not answered, 02 saved, 03 answered. */
    Map<String, Object> survey(Req r) throws ApiError {
        Map<String, Object> sv = new LinkedHashMap<>(survey(r.vars.get(0)));
        Map<String, Object> answer = (Map<String, Object>) surveyAnswers.get(sv.get("srvyId")).get(who(r));
        sv.put("srvyRspsPrgsCd", answer == null ? "01" : answer.get("srvyRspsPrgsCd"));
        Conference c = conferences.get(sv.get("cnfrNo"));
        sv.put("joinrNum", c == null ? 0 : c.participants.size() + 1);
        return sv;
    }

    Object answerSurvey(Req r, boolean submit) throws ApiError {
        Map<String, Object> sv = survey(r.vars.get(0));
        if ("010".equals(sv.get("srvyStatsCd"))) {
            throw new ApiError(454, "SRVY454", "the survey is finished", null);
        }
        Map<String, Object> answers = surveyAnswers.get(sv.get("srvyId"));
        Map<String, Object> before = (Map<String, Object>) answers.get(who(r));
        if (before != null && "03".equals(before.get("srvyRspsPrgsCd"))) {
            throw new ApiError(409, "RES400", "already answered", null);
        }
        List<Object> picked = (List<Object>) r.body.getOrDefault("srvyRspsDtls", new ArrayList<>());
        Map<String, Object> answer = map("rspndMid", who(r), "rspsTs", format(new Date()), "srvyRspsDtls", picked,
                "srvyRspsPrgsCd", submit ? "03" : "02");
        answers.put(who(r), answer);
        if (submit) {
            int respondents = (Integer) sv.get("atndRspndNum") + 1;
            sv.put("atndRspndNum", respondents);
            for (Object q : (List) sv.get("srvyQusts")) {
                Map<String, Object> question = (Map<String, Object>) q;
                boolean answered = false;
                for (Object e : (List) question.get("srvyExmps")) {
                    Map<String, Object> example = (Map<String, Object>) e;
                    for (Object d : picked) {
                        if (question.get("qustAlignNo").equals(((Map) d).get("qustAlignNo"))
                                && example.get("exmpAlignNo").equals(((Map) d).get("exmpAlignNo"))) {
                            example.put("exmpRspndNum", (Integer) example.get("exmpRspndNum") + 1);
                            answered = true;
                        }
                    }
                    example.put("exmpRspsRt", 100.0 * (Integer) example.get("exmpRspndNum") / respondents);
                }
                if (answered) {
                    question.put("qustRspndNum", (Integer) question.get("qustRspndNum") + 1);
                }
            }
            Conference c = conferences.get(sv.get("cnfrNo"));
            sv.put("srvyRspsRt", c == null ? 0.0 : 100.0 * respondents / (c.participants.size() + 1));
        }
        return answer;
    }

    String hostOf(Map<String, Object> survey) {
        Conference c = conferences.get(survey.get("cnfrNo"));
        return c == null ? "" : c.hostEmail;
    }

    Map<String, Object> qna(String id) throws ApiError {
        Map<String, Object> q = qnas.get(id);
        if (q == null) {
            throw new ApiError(404, "RES400", "no question " + id, null);
        }
        return q;
    }

    Object answerQna(Req r, boolean update) throws ApiError {
        Map<String, Object> q = qna(r.vars.get(0));
        List<Object> answers = (List<Object>) q.get("qnaRspss");
        if (update == answers.isEmpty()) {
            throw new ApiError(412, "QNA471", update ? "no answer to update" : "already answered", null);
        }
        Map<String, Object> a = map("qnaId", q.get("qnaId"), "rspsCn", text(r, "rspsCn"), "rspndMid", who(r),
                "rspndFnm", r.session.member != null ? r.session.member.name : who(r), "rspsModDt", format(new Date()),
                "rspsStatsCd", "03");
        answers.clear();
        answers.add(a);
        q.put("rspsYn", "Y");
        q.put("rspsStatsCd", "03");
        return a;
    }

    Object qnaState(Req r, String key, String value) throws ApiError {
        Map<String, Object> q = qna(r.vars.get(0));
        q.put(key, value);
        return null;
    }

    Object noticeList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> n : notices) {
            if (r.q("inMeetingYn") == null ? "N".equals(n.get("inMeetingYn")) : r.q("inMeetingYn").equals(n.get("inMeetingYn"))) {
                if (r.q("category") == null || "ALL".equals(r.q("category")) || r.q("category").equals(n.get("category"))) {
                    list.add(map("articleNo", n.get("articleNo"), "articleTitle", n.get("articleTitle"),
                            "registrationDate", n.get("registrationDate"), "articleContent", n.get("articleContent")));
                }
            }
        }
        int total = list.size();
        if (r.q("size") != null) {
            int size = Integer.parseInt(r.q("size"));
            int from = Math.min(total, (Integer.parseInt(r.q("page")) - 1) * size);
            list = list.subList(from, Math.min(total, from + size));
        }
        return map("dataList", list, "total", total);
    }

    // ---------------------------------------------------------------- countries and time zones

    static Map<String, Object> country(String code, String name, String english, String calling, String dialIn) {
        return map("countryCode", code, "countryName", name, "englishCountryName", english, "callingCode", calling,
                "importantCountryYn", "Y", "importantCountryAlignNo", 1,
                "dialInDetails", Arrays.asList(map("name", name, "additionalDescription", "", "dialInNo", dialIn, "payment", "US".equals(code) ? "무료" : "P")),
                "englishDialInDetails", Arrays.asList(map("name", english, "additionalDescription", "", "dialInNo", dialIn, "payment", "US".equals(code) ? "toll-free" : "P")));
    }

    List<Object> timeZones(String ids, boolean withDst) {
        List<Object> list = new ArrayList<>();
        Set<String> wanted = csv(ids);
        for (String id : Arrays.asList("Asia/Seoul", "UTC", "Europe/London", "America/New_York", "America/Los_Angeles")) {
            if (!wanted.isEmpty() && !wanted.contains(id)) {
                continue;
            }
            TimeZone tz = TimeZone.getTimeZone(id);
            Map<String, Object> z = map("timeZoneId", id, "standardOffsetMinutes", tz.getRawOffset() / 60000,
                    "dstOffsetMinutes", (tz.getRawOffset() + tz.getDSTSavings()) / 60000,
                    "continentalCode", id.startsWith("Asia") ? "AS" : id.startsWith("America") ? "AM" : id.startsWith("Europe") ? "EU" : "ET");
            if (withDst) {
                // Each year's DST period is found from the zone's own rules, one day at a time.
                List<Object> dst = new ArrayList<>();
                List<Object> standard = new ArrayList<>();
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                day.setTimeZone(tz);
                java.util.Calendar cal = java.util.Calendar.getInstance(tz);
                cal.set(cal.get(java.util.Calendar.YEAR), 0, 1, 12, 0, 0);
                boolean inDst = tz.inDaylightTime(cal.getTime());
                String since = day.format(cal.getTime());
                for (int d = 0; d < 366; d++) {
                    cal.add(java.util.Calendar.DAY_OF_YEAR, 1);
                    if (tz.inDaylightTime(cal.getTime()) != inDst || d == 365) {
                        (inDst ? dst : standard).add(map("startDate", since, "endDate", day.format(cal.getTime())));
                        inDst = !inDst;
                        since = day.format(cal.getTime());
                    }
                }
                z.put("dstGenerationsDstOffset", dst);
                z.put("dstGenerationsStandardOffset", standard);
            }
            list.add(z);
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The text sent under this key, or else the body's only text (the app names some keys from hidden strings). */
    static String text(Req r, String key) {
        if (r.body.containsKey(key)) {
            return r.s(key);
        }
        for (Object value : r.body.values()) {
            if (value instanceof String) return (String) value;
        }
        return "";
    }

    static Set<String> csv(String value) {
        Set<String> set = new LinkedHashSet<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) set.add(part.trim());
            }
        }
        return set;
    }

    static String mask(String value) {
        if (value == null || value.length() < 4) {
            return "";
        }
        int keep = Math.max(2, value.length() / 3);
        return value.substring(0, keep) + "*".repeat(value.length() - keep);
    }

    /** Dates are written and read in UTC, the server's zone in which the app reads and sends them. */
    static String format(Date date) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** Reads the date forms the app sends; null when none fits. */
    static Date parse(String value) {
        if (value == null) {
            return null;
        }
        for (String pattern : new String[]{DATE_FORMAT, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyyMMddHHmm"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
                f.setLenient(false);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return f.parse(value.trim());
            } catch (ParseException ignored) {
                // the next pattern may fit
            }
        }
        return null;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i].replaceAll("\\D", "0")) : 0;
            long q = i < y.length ? Long.parseLong(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }
}
