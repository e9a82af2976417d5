/*
 * Declares ten screen sharing request fields numbered 1 to 10, including two int lists, inWindows
 * and exWindows.
 */
package com.synono.doc.vcmsg.pbmeta;

import java.util.List;

public class ReqAppShareMeta extends ProtoBufMetaBase
{
	public ReqAppShareMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("screenNo", 1, false, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("maxFps", 2, false, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("x", 3, false, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("y", 4, false, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("width", 5, false, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("height", 6, false, int.class));
		// List.class gets code CLASS_LIST_CLASS; a model field declared as ArrayList still matches
		// by name, since only this List.class is looked up.
		addMetaFieldInfo(new ProtoBufFieldInfo("inWindows", 7, false, List.class, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("exWindows", 8, false, List.class, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("notifyServer", 9, false, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("windowId", 10, false, long.class));
	}
}
