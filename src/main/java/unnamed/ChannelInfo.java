/*
 * Holds a channel's id, creation time and server time copied from a ChannelData, plus a list
 * position, and logs messages under a conference-info prefix.
 */
package unnamed;

import com.synono.doc.vcmsg.model.ChannelData;
import com.lansabex.cpaas.common.util.Log;

public class ChannelInfo {
    public String channelId;
    public String createTime;
    public String serverTime;
    public int position;
    public ChannelInfo(ChannelData channelData) {
        // These defaults are overwritten just below; position is not read from channelData, so it
        // stays -1 here.
        this.createTime = "";
        this.serverTime = "";
        this.position = -1;
        this.channelId = channelData.getChannelId();
        this.createTime = channelData.getCreateTime();
        this.serverTime = channelData.getServerTime();
    }

    public final void logInfo(final String i)
    {
        Log.i("[ConferenceInfo] " + i);
    }
}
