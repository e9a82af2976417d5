package unnamed;

/**
 * Error Code
 * */
public enum ResultCode {
    /**
     * If response code is success
     */
    OK_SUCCESS("RES200"),
    /**
     * Unauthorized
     */
    UNAUTHORIZED("RES401"),
    /**
     * Wrong email
     */
    WRONG_EMAIL_OR_A_NON_SUBSCRIBABLE_COMPANY("EMAIL401"),
    /**
     * Wrong password
     */
    WRONG_PASSWORD("PWD401"),
    /**
     * Must use member sign in
     */
    MUST_USE_MEMBER_SIGN_IN("MEM401"),

    /**
     * If otp code is wrong
     */
    WRONG_OTP("OTP401"),

    DELETE_OTHER_TOKEN_CONFIRM_REQUIRED("TOKN402"),

    APPROVAL_REQUIRED("AP402"),
    /**
     * Pledge agreement is required
     */
    PLEDGE_AGREEMENT_REQUIRED("AGMT402"),

    DELETE_OTHER_ATTENDANCE_REQUIRED("ATND402"),

    /**
     * If otp verification is requied
     */
    OTP_REQUIRED("OTP402"),

    /**
     * If user is not the meeting participant
     */
    FORBIDDEN_PARTICIPANT("PTCP403"),
    FORBIDDEN_CODEC("CDC403"),
    MUST_CHANGE_PASSWORD_AT_KNOX_PORTAL("RES403"),
    /**
     * SDC Account has insufficient authority
     */
    INSUFFICIENT_SDC_AUTHORITY("SDC403"),
    /**
     * User is not a member of the conference
     */
    FORBIDDEN_CONFERENCE("CNFR403"),
    FORBIDDEN_PLATFORM("PLF403"),
    FORBIDDEN_OTP("OTP403"),
    /**
     * If member id is not found
     */
    MEMBER_NOT_FOUND("MEM404"),
    /**
     * If host server is not found
     */
    HOST_NOT_FOUND("HST404"),
    /**
     * If codec name is not found
     */
    CODEC_NOT_FOUND("CDC404"),
    /**
     * If conference id is not found
     */
    CONFERENCE_NOT_FOUND("CNFR404"),
    /**
     * If participant is not in conference
     */
    PARTICIPANT_NOT_FOUND("PTCP404"),
    /**
     * If app member app connection is not found
     */
    APP_NOT_FOUND("APP404"),
    OTP_NOT_FOUND("OTP404"),
    /**
     * If mobile phone is not found
     */
    MOBILE_PHONE_NOT_FOUND("MP404"),
    /**
     * If invalid datatime string request
     */
    UNACCEPTABLE_DATE("DT406"),
    UNACCEPTABLE_CHARACTER("DB406"),
    UNACCEPTABLE_PASSWORD("PWD406"),

    /**
     * If codec is already scheduled
     */
    CODEC_ALREADY_RESERVED("CNFR409"),
    /**
     * The agreement has already been agreed.
     */
    ALREADY_AGREED("AGMT409"),
    /**
     * It is under system maintenance.
     */
    SYSTEM_MAINTENANCE("SYS409"),
    /**
     * Conference Add Participant is requesting with already added member
     */
    ADD_ALREADY_EXISTS_PARTICIPANT("PTCP409"),
    /**
     * The member identifier to be added as a meeting member already exists
     */
    ALREADY_MEETING_MEMBER("MEM409"),
    VC_CONF_REQUIRES_AT_LEAST_TWO_ROOMS("CDC411"),
    /**
     * Conference status failed
     */
    CONFERENCE_STATUS_FAILED("CNFR412"),
    /**
     * Participant status failed
     */
    PARTICIPANT_STATUS_FAILED("PTCP412"),
    /**
     * Password requirement failed
     */
    PASSWORD_REQUIREMENT_FAILED("PWD412"),
    /**
     * Region status failed
     */
    REGION_STATUS_FAILED("RGN412"),

    TEMP_CONFERENCE_IS_ONGOING("TMP412"),
    /**
     * If member is expired
     */
    MEMBER_EXPIRED("MEM419"),
    /**
     * On time password is expired
     */
    OTP_EXPIRED("OTP419"),
    /**
     * If member is locked
     */
    MEMBER_LOCKED("MEM423"),
    /**
     * If conference is locked
     */
    CONFERENCE_LOCKED("CNFR423"),
    /**
     * If participant is locked
     */
    PARTICIPANT_LOCKED("PTCP423"),
    /**
     * If otp is locked
     */
    OTP_LOCKED("OTP423"),
    TOO_MANY_PARTICIPANTS("PTCP429"),
    TOO_MANY_OTP_ISSUANCE("OTP429"),
    REGION_UNAVAILABLE("RGN503"),
    /**
     * Internal server error
     */
    INTERNAL_SERVER_ERROR("INF500"),
    /**
     * undefined error code
     */
    UNDEFINED_ERROR("RES999"),
    /**
     * BAD_REQUEST
     */
    BAD_REQUEST("RES400"),
    /**
     * no permission for survey
     */
    SURVEY_FORBIDDEN("SRVY403"),
    /**
     * survey finish
     */
    SURVEY_FINISH("SRVY454"),

    QNA_QUESTION_MODIFY("QNA470"),
    /**
     * QNA response answering
     */
    QNA_RESPONSE_ANSWERING("QNA471"),

    // Added at the end so that the ordinals SsoSignInObserver switches on stay as they are. The
    // sign-in screens name these outcomes; their codes are the ones the web API stand-in sends.
    /**
     * Sign-in needs the OTP that is being sent
     */
    OTP_WAITING("OTP202"),
    /**
     * The account signs in with an OTP only
     */
    OTP_REQUIRED_WEBLOGIN("OTP428"),
    /**
     * The temporary OTP is wrong
     */
    WRONG_TEMP_OTP("OTP406"),
    /**
     * Signing in without an OTP is not allowed
     */
    NOT_ALLOW_OTP_EXCEPTION("OTP405"),
    /**
     * A guest who is a member must join through the member sign-in
     */
    HTTP_STATUS_NOT_ACCEPTABLE("MEM406");


    /**
     * Server result string matched by fromCode; values are unique except where fromCode returns
     * the first match.
     */
    public String code;

    ResultCode(String str) {
        this.code = str;
    }

    /**
     * Unknown or null input gives UNDEFINED_ERROR instead of throwing.
     */
    public static ResultCode fromCode(String strCode) {
        ResultCode strVal = ResultCode.UNDEFINED_ERROR;
        try {
            for (ResultCode value : values()) {
                if (value.code.equals(strCode)) {
                    return value;
                }
            }
        } catch (Exception e) {
            ViewHelpers.logExceptionMessage(e, new StringBuilder("getErrorValue() Exception :: "));
        }
        return strVal;
    }

}
