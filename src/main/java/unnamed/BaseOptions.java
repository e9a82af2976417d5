package unnamed;

import java.util.ArrayList;

/**
 * What the media channel needs to connect to a meeting: who joins which channel of which service,
 * with which key and front managers, and how the media path and audio start.
 */
public class BaseOptions {
    public String channelId;
    public String serviceId;
    public String actorId;
    /** The join one-time password. */
    public String pin;
    /** The front managers' authentication key. */
    public String rsaPublicKey;
    /** The conference's encryption key; empty when the conference is not encrypted. */
    public String key;
    public int featureCode = 7;
    public int p2pPolicyCode;
    public ArrayList<FrontManagerInfo> privateFrontManagerList = new ArrayList<>();
    public ArrayList<FrontManagerInfo> publicFrontManagerList = new ArrayList<>();
    public int connectType = 1;
    public int maxResolution = 180;
    public int audioPath;
    public boolean autoMuteOnJoin;
    public boolean autoPlayOnJoin;
    public boolean videoPrefMode;
    public boolean enableForegroundService = true;
    public boolean mediaPathAutoSwitchable;
    public int defaultMediaPathType;
    public boolean uPnpEnable;
    public int aesEncryptionMode;
}
