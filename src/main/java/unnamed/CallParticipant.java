/*
 * Describes one party in a call through its accessors: call, media and connection states,
 * direction, rate and type; its local, remote and gateway addresses; number and identity strings;
 * and media data. Setters let other code update that state and the gateway call id, and switch
 * audio, video and the two boolean flags.
 */
package unnamed;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.AddressData;
import com.synono.doc.vcmsg.model.MediaData;

// call party interface
public interface CallParticipant {
	int getCallMode();
	int getCallState();
	int getMediaState();
	int getConnectionStatus();
	int getParticipantType();
	int getCallDirection();
	int getRate();
	AddressData getLocalAddress();
	AddressData getRemoteAddress();
	AddressData getGatewayAddress();
	int getNumber();
	int getMemberType();
	String getDisplayName();
	void setAudible(boolean isAudiable);
	void setVideoEnabled(boolean isVideoEnable);
	boolean isConference();
	long getGatewayCallId();
	MediaData getMediaData();
	void setGatewayCallId(long gwCallId);
	void setStatus(int status);
	void setCallState(int callState);
	void setNumber(int number);
	int getStatus();
	void setSendingFrc(boolean bSendingFrc);
	void setRate(int rate);
	String getUserId();
	void setConnectionStatus(int status);
	void setActorData(ActorData actorData);
	void setArFrc(boolean arFrc);
	void setMediaState(int state);
	String getDeviceType();
	String toString();
}
