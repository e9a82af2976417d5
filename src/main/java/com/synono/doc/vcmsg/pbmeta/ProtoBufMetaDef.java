/*
 * Registry that maps each model class's full name to an instance of its metadata subclass and
 * answers field lookups through it. The private constructor fills the static map by calling
 * addClassMeta for every listed model, so the map holds entries only after getInstance has created
 * the singleton. addClassMeta finds each metadata class by a name rule and builds it reflectively;
 * a class that cannot be found or built is reported and left out. getFieldIndexer and
 * getProtoBufFields return null for any class absent from the map.
 */
package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.AddressData;
import com.synono.doc.vcmsg.model.ChangeActorMediaStatusReq;
import com.synono.doc.vcmsg.model.ChangeAudioStatusReq;
import com.synono.doc.vcmsg.model.ChangeCameraRotationReq;
import com.synono.doc.vcmsg.model.ChangeRecvingAudioStatusReq;
import com.synono.doc.vcmsg.model.ChangeResolutionReq;
import com.synono.doc.vcmsg.model.ChangeSpeakerStatusReq;
import com.synono.doc.vcmsg.model.ChangeVideoStatusReq;
import com.synono.doc.vcmsg.model.ChannelData;
import com.synono.doc.vcmsg.model.DrawData;
import com.synono.doc.vcmsg.model.DrawPoint;
import com.synono.doc.vcmsg.model.DrawingMode;
import com.synono.doc.vcmsg.model.FeedbackData;
import com.synono.doc.vcmsg.model.JoinReq;
import com.synono.doc.vcmsg.model.JoinRes;
import com.synono.doc.vcmsg.model.LayoutInfo;
import com.synono.doc.vcmsg.model.LogStrPair;
import com.synono.doc.vcmsg.model.MediaData;
import com.synono.doc.vcmsg.model.MouseInfo;
import com.synono.doc.vcmsg.model.MuteData;
import com.synono.doc.vcmsg.model.NotifyActorDisconnectAlarm;
import com.synono.doc.vcmsg.model.NotifyChangeActiveTalkers;
import com.synono.doc.vcmsg.model.NotifyChangeAudioStatus;
import com.synono.doc.vcmsg.model.NotifyChangeMediaPath;
import com.synono.doc.vcmsg.model.NotifyChangeResolution;
import com.synono.doc.vcmsg.model.NotifyChangeVideoStatus;
import com.synono.doc.vcmsg.model.NotifyFeedbackData;
import com.synono.doc.vcmsg.model.NotifyJoin;
import com.synono.doc.vcmsg.model.NotifyLeave;
import com.synono.doc.vcmsg.model.NotifyReceiveBucketMessage;
import com.synono.doc.vcmsg.model.NotifyRemoveActor;
import com.synono.doc.vcmsg.model.NotifyTransferStatus;
import com.synono.doc.vcmsg.model.RegisterReq;
import com.synono.doc.vcmsg.model.ReqAppShare;
import com.synono.doc.vcmsg.model.ReqDrawData;
import com.synono.doc.vcmsg.model.ReqFeedbackData;
import com.synono.doc.vcmsg.model.ReqFileTransfer;
import com.synono.doc.vcmsg.model.ReqNetworkType;
import com.synono.doc.vcmsg.model.ReqProxy;
import com.synono.doc.vcmsg.model.ReqRecord;
import com.synono.doc.vcmsg.model.ReqScreenShare;
import com.synono.doc.vcmsg.model.ReqSetServer;
import com.synono.doc.vcmsg.model.ReqSwitchMediaPath;
import com.synono.doc.vcmsg.model.ReqVoip;
import com.synono.doc.vcmsg.model.ResDrawData;
import com.synono.doc.vcmsg.model.ResFeedbackData;
import com.synono.doc.vcmsg.model.ResNetworkInfo;
import com.synono.doc.vcmsg.model.ResRecord;
import com.synono.doc.vcmsg.model.ResScreenShare;
import com.synono.doc.vcmsg.model.ResVoip;
import com.synono.doc.vcmsg.model.ScreenShareData;
import com.synono.doc.vcmsg.model.SendBucketMessageReq;
import com.synono.doc.vcmsg.model.SendDrawDataReq;
import com.synono.doc.vcmsg.model.Server;
import com.synono.doc.vcmsg.model.ServerLog;
import com.synono.doc.vcmsg.model.StringModel;
import com.synono.doc.vcmsg.model.SttFeedbackData;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public final class ProtoBufMetaDef
{
	/**
	 * Starts empty; this class only hands it out through getHeaderFields, which returns the list
	 * itself rather than a copy.
	 */
	public static List<ProtoBufFieldInfo>		mHeaderFields	= new ArrayList<ProtoBufFieldInfo>();
	/**
	 * Keyed by getName, the full class name, so models with equal simple names from the two
	 * packages keep separate entries; Hashtable synchronizes each single get and put.
	 */
	public static Map<String, ProtoBufMetaBase>	mBodyFields 	= new Hashtable<String, ProtoBufMetaBase>();
	
	/**
	 * Every model class listed here needs a class named "<SimpleName>Meta" in the pbmeta package
	 * beside its model package that has a public no-arg constructor.
	 */
	private void setClassFields()
	{
		// Each call adds or replaces one entry, so listing a model twice builds its metadata again
		// and the later instance wins.
		addClassMeta(ActorData.class);
		addClassMeta(AddressData.class);
		addClassMeta(ChangeActorMediaStatusReq.class);
		addClassMeta(ChangeAudioStatusReq.class);
		addClassMeta(ChangeCameraRotationReq.class);
		addClassMeta(ChangeSpeakerStatusReq.class);
		addClassMeta(ChangeRecvingAudioStatusReq.class);
		addClassMeta(ChangeResolutionReq.class);
		addClassMeta(ChangeVideoStatusReq.class);
		addClassMeta(ChannelData.class);
		addClassMeta(DrawData.class);
		addClassMeta(DrawingMode.class);
		addClassMeta(DrawPoint.class);
		addClassMeta(JoinReq.class);
		addClassMeta(JoinRes.class);
		addClassMeta(LayoutInfo.class);
		addClassMeta(LogStrPair.class);
		addClassMeta(MediaData.class);
		addClassMeta(MouseInfo.class);
		addClassMeta(MuteData.class);
		addClassMeta(NotifyActorDisconnectAlarm.class);
		addClassMeta(NotifyChangeActiveTalkers.class);
		addClassMeta(NotifyChangeAudioStatus.class);
		addClassMeta(NotifyChangeMediaPath.class);
		addClassMeta(NotifyChangeResolution.class);
		addClassMeta(NotifyChangeVideoStatus.class);
		addClassMeta(NotifyFeedbackData.class);
		addClassMeta(NotifyJoin.class);
		addClassMeta(NotifyLeave.class);
		addClassMeta(NotifyReceiveBucketMessage.class);
		addClassMeta(NotifyRemoveActor.class);
		addClassMeta(NotifyTransferStatus.class);
		addClassMeta(RegisterReq.class);
		addClassMeta(ReqAppShare.class);
		addClassMeta(ReqDrawData.class);
		addClassMeta(ReqFileTransfer.class);
		addClassMeta(ReqNetworkType.class);
		addClassMeta(ReqProxy.class);
		addClassMeta(ReqRecord.class);
		addClassMeta(ReqScreenShare.class);
		addClassMeta(ReqSetServer.class);
		addClassMeta(ReqSwitchMediaPath.class);
		addClassMeta(ReqVoip.class);
		addClassMeta(ResDrawData.class);
		addClassMeta(ResNetworkInfo.class);
		addClassMeta(ResRecord.class);
		addClassMeta(ResScreenShare.class);
		addClassMeta(ResVoip.class);
		addClassMeta(ScreenShareData.class);
		addClassMeta(SendBucketMessageReq.class);
		addClassMeta(SendDrawDataReq.class);
		addClassMeta(Server.class);
		addClassMeta(ServerLog.class);
		addClassMeta(FeedbackData.class);
		addClassMeta(ReqFeedbackData.class);
		addClassMeta(ResFeedbackData.class);
		addClassMeta(SttFeedbackData.class);
		addClassMeta(StringModel.class);

		// The meeting models share several simple names with the ones above, so they are named in full.
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.AndroidStringModel.class);
		// These resolve their metadata classes in the pbmeta package next to their own model
		// package, through the same name rule.
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.AuthorityInfo.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.CellweUpload.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ChangeContents.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.Contents.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ContentsLayoutData.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.DrawData.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.DrawPoint.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.FeatureInfo.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.FileTransformStatus.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.LaserPointInfo.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.Member.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.Page.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ReqChat.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ReqContents.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ReqMedia.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ReqWaitingRoom.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ResChat.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ResContents.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ResDrawData.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting.class);
		addClassMeta(com.lansabex.meeting.protobuf.vcmsg.model.RotateInfo.class);
	}
	
	// Looks up the "<SimpleName>Meta" class beside the model's package and registers an instance of it
	private void addClassMeta( Class<?> clazz )
	{
		// Each failure below is printed and swallowed, so setClassFields goes on with the next
		// model and this one simply gets no entry.
		try
		{
			// Example: a name ending in .model.NotifyJoin becomes one ending in
			// .pbmeta.NotifyJoinMeta. replace rewrites every ".model." in the name, and a nested
			// model keeps its $ in the derived name.
			Class<?> metaClass = Class.forName(clazz.getName().replace(".model.", ".pbmeta.") + "Meta");
			// The constructor runs the subclass's addMetaFieldInfo calls. A found class that does
			// not extend ProtoBufMetaBase throws ClassCastException, which none of the catches
			// handle, so it leaves the ProtoBufMetaDef constructor.
			mBodyFields.put(clazz.getName(), (ProtoBufMetaBase)metaClass.getConstructor().newInstance());
		}
		catch (ClassNotFoundException e)
		{
			// Raised when no class carries the derived name, for instance when a metadata class is
			// named differently.
			e.printStackTrace();
		}
		catch (NoSuchMethodException | InvocationTargetException e)
		{
			// Either there is no public no-arg constructor, or that constructor itself threw and
			// its exception is wrapped in InvocationTargetException.
			e.printStackTrace();
		}
		catch (IllegalAccessException | InstantiationException e)
		{
			// Raised for an abstract metadata class or one whose constructor cannot be accessed.
			e.printStackTrace();
		}
	}
	
	/**
	 * The holder class is initialized on the first call, which runs the constructor; JVM class
	 * initialization makes that happen once even with concurrent first calls.
	 */
	public static ProtoBufMetaDef getInstance()
	{
		return SingletonHolder.mSingleton;
	}
	
	private ProtoBufMetaDef()
	{
		// Until this has run, direct reads of the public static mBodyFields find it empty.
		setClassFields();
	}
	
	/**
	 * Looks up by cls.getName() and delegates to that class's metadata, which builds and caches
	 * the field-number array. An unregistered class, or one whose metadata lists no fields, gives
	 * null.
	 */
	public ProtoBufMetaBase.ProtoBufMetaFieldInfo[] getFieldIndexer( Class<?> cls )
	{
		ProtoBufMetaBase pbx = mBodyFields.get(cls.getName());
		
		if( pbx == null )
			return null;
		
		return pbx.getFieldIndexer(cls);
	}
	
	public List<ProtoBufFieldInfo> getHeaderFields()
	{
		return mHeaderFields;
	}
	
	/**
	 * className must be the full name that Class.getName() returns; a simple name such as
	 * "NotifyJoin" finds nothing and yields null.
	 */
	public List<ProtoBufFieldInfo> getProtoBufFields( String className )
	{
		ProtoBufMetaBase pbx = mBodyFields.get(className);
		
		if( pbx == null )
			return null;
		
		// Returns the metadata's own list; changes must go through addMetaFieldInfo, which also
		// resets the cached indexers.
		return pbx.getProtoBufFields();
	}
	
	/**
	 * Public and holding a public static field, so reading SingletonHolder.mSingleton directly
	 * also triggers the one-time construction.
	 */
	public static final class SingletonHolder
	{
		public static final ProtoBufMetaDef	mSingleton	= new ProtoBufMetaDef();
	}
}
