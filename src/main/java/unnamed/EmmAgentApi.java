/*
 * Binder interface with three string-returning calls: a version query, a property lookup by key,
 * and an execute call that takes an API id and parameters. Stub.asInterface returns the in-process
 * object when the binder has one; otherwise it wraps the binder in Proxy. Each Proxy method writes
 * the interface token and its arguments into a pooled Parcel and makes a blocking transact with
 * that method's code. It then rethrows any remote exception, reads back one string, and recycles
 * both parcels.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EmmAgentApi extends IInterface {


    public static abstract class Stub extends Binder implements EmmAgentApi {

        public static EmmAgentApi asInterface(IBinder obj) {

            // A null binder gives null rather than a Proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }

            // queryLocalInterface is non-null only when the binder object lives in this process
            // under the same descriptor; calls then skip marshalling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

            if (((iin != null) && (iin instanceof EmmAgentApi))) {
                return ((EmmAgentApi) iin);
            }

            return new EmmAgentApi.Stub.Proxy(obj);
        }

        public static class Proxy implements EmmAgentApi {

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getVersion() throws RemoteException {

                String _result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call, so the reply parcel is filled before
                    // transact returns.
                    mRemote.transact(Stub.TRANSACTION_getversion, _data, _reply, 0);

                    // The reply starts with the exception header written by the remote side, so it
                    // must be read before the result string.
                    _reply.readException();

                    _result = _reply.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getProperty(String key) throws RemoteException {

                String _result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    mRemote.transact(Stub.TRANSACTION_getproperty, _data, _reply, 0);

                    _reply.readException();

                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String execute(String apiId, String params) throws RemoteException {

                String _result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {

                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The remote side reads arguments in write order: apiId first, then params.
                    _data.writeString(apiId);
                    _data.writeString(params);
                    mRemote.transact(Stub.TRANSACTION_execute, _data, _reply, 0);

                    _reply.readException();

                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        private static final String DESCRIPTOR = "com.lansabex.emm.emmagent.core.api.IEMMAgentAPI";

        /**
         * Each code must equal the code the remote implementation dispatches on for that method.
         */
        private static final int TRANSACTION_getproperty = 9;

        private static final int TRANSACTION_getversion = 5;

        private static final int TRANSACTION_execute = 23;
    }

    public abstract String getProperty(String arg0) throws RemoteException;

    public abstract String execute(String apiId, String params)
            throws RemoteException;

    public abstract String getVersion() throws RemoteException;
}
