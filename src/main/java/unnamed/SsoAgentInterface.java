/*
 * Client side of a Binder interface whose calls return an access token, user id, user name and
 * server URL, read and set expiry times by type, save credentials and register callbacks.
 * Stub.asInterface picks a local object in the same process or wraps the binder in a Proxy. Each
 * Proxy method writes the interface token, then its arguments in order, calls transact with a
 * fixed code, lets readException rethrow any remote failure, and reads the result. Both parcels
 * are recycled in finally, even when a step throws. The codes and argument order must match the
 * receiving side exactly, since a parcel carries no field names.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SsoAgentInterface extends IInterface {
    String getAccessToken() throws RemoteException;

    long getExpireTime(int type) throws RemoteException;

    String getUserId() throws RemoteException;

    String getUserName() throws RemoteException;

    boolean registerCallback(SsoAgentCallback callback) throws RemoteException;

    void saveCredentials(String userId, String userName, String serverUrl) throws RemoteException;

    boolean registerCallbackWithKey(SsoAgentCallback callback, String key) throws RemoteException;

    String getServerUrl() throws RemoteException;

    void setExpireTime(int type, long expireTime) throws RemoteException;

    /**
     * Abstract Binder base for implementations, with the static factory that adapts a raw IBinder.
     */
    abstract class Stub extends Binder implements SsoAgentInterface {

        // Returns a Proxy if there is no matching local interface for the IBinder.
        public static SsoAgentInterface asInterface(IBinder iInterface) {
            SsoAgentInterface result;
            // A null binder yields a null interface.
            if (iInterface == null) {
                result = null;
            } else {
                // queryLocalInterface returns an object only when the binder lives in this process
                // under the same descriptor; calls then reach it directly, without parceling.
                IInterface local = iInterface.queryLocalInterface("com.lansabex.sso.agent.ISSOAgent");
                // The instanceof check also sends to the Proxy a local object that is registered
                // under the descriptor but does not implement this interface.
                if (local != null && (local instanceof SsoAgentInterface)) {
                    result = (SsoAgentInterface) local;
                } else {
                    result = new Proxy(iInterface);
                }
            }

            return result;
        }

        /**
         * Holds only the remote binder, and each call is a separate synchronous transaction, since
         * flags 0 is not one-way.
         */
        public static class Proxy implements SsoAgentInterface {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                super();
                remote = iBinder;
            }

            @Override
            public String getAccessToken() throws RemoteException {
                // Transaction code 10 carries only the interface token, and the reply holds one
                // string.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.lansabex.sso.agent.ISSOAgent");
                    this.remote.transact(10, _data, _reply, 0);
                    // readException must run before the value is read: it consumes the reply's
                    // status header and throws if the remote side reported an exception.
                    _reply.readException();
                    String reply = _reply.readString();
                    return reply;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getExpireTime(int type) throws RemoteException {
                // Code 17 sends the type int after the token, and the reply is read as a single
                // long, so the remote must write exactly a long there.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.lansabex.sso.agent.ISSOAgent");
                    _data.writeInt(type);
                    remote.transact(17, _data, _reply, 0);
                    _reply.readException();
                    long result = _reply.readLong();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getUserId() throws RemoteException {
                // Code 9 sends no arguments and reads back one string.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.lansabex.sso.agent.ISSOAgent");
                    remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    String result = _reply.readString();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getUserName() throws RemoteException {
                // Code 8 sends no arguments and reads back one string.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.lansabex.sso.agent.ISSOAgent");
                    remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    String result = _reply.readString();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returning the remote binder means that passing this proxy across processes again
                // hands over the original remote object, not a wrapper.
                return this.remote;
            }

            @Override
            public boolean registerCallback(SsoAgentCallback callback) throws RemoteException {
                // Code 2. A null callback is written as a null binder; otherwise its binder is
                // sent so the remote can call back into it. The reply int becomes a boolean, where
                // any non-zero value means true.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;

                try {
                    _data.writeInterfaceToken("com.lansabex.sso.agent.ISSOAgent");
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = true;
                    }

                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void saveCredentials(String userId, String userName, String serverUrl) throws RemoteException {
                // Code 3 sends the three strings in the order userId, userName, serverUrl. Nothing
                // is returned, but readException still surfaces remote failures.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.lansabex.sso.agent.ISSOAgent");
                    _data.writeString(userId);
                    _data.writeString(userName);
                    _data.writeString(serverUrl);
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean registerCallbackWithKey(SsoAgentCallback callback, String key) throws RemoteException {
                // Code 1 uses the same encoding as registerCallback, with the key string written
                // after the binder.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;

                try {
                    _data.writeInterfaceToken("com.lansabex.sso.agent.ISSOAgent");
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    _data.writeString(key);
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = true;
                    }

                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getServerUrl() throws RemoteException {
                // Code 5 sends no arguments and reads back one string.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.lansabex.sso.agent.ISSOAgent");
                    remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    String result = _reply.readString();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setExpireTime(int type, long expireTime) throws RemoteException {
                // Code 16 writes the type int followed by the expireTime long, using the same type
                // argument as getExpireTime.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.lansabex.sso.agent.ISSOAgent");
                    _data.writeInt(type);
                    _data.writeLong(expireTime);
                    remote.transact(16, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
