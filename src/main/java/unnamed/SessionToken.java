/*
 * Holds a media-session caller identity in an implementation chosen by SDK level, and delegates
 * equality and hashing to it, so two tokens match exactly when their implementations match.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Build;

public final class SessionToken {
	public SessionTokenImpl impl;
	public SessionToken(String packageName, int pid, int uid) {
		// MediaSessionManager.RemoteUserInfo exists only from API 28, so earlier levels use the
		// legacy implementation.
		if (Build.VERSION.SDK_INT >= 28) {
			this.impl = new SessionTokenApi28(packageName, pid, uid);
		} else {
			this.impl = new SessionTokenLegacy(packageName, pid, uid);
		}
	}

	/**
	 * Always uses the API 28 implementation, since RemoteUserInfo cannot exist below that level.
	 */
	public SessionToken(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
		this.impl = new SessionTokenApi28(remoteUserInfo);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SessionToken)) {
			return false;
		}
		SessionToken other = (SessionToken) obj;
		return this.impl.equals(other.impl);
	}

	@Override
	public int hashCode() {
		return this.impl.hashCode();
	}
}
