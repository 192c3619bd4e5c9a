/*
 * Binder interface that delivers one result code plus an optional Bundle across processes. The
 * stub receives transactions and unpacks them into onResult, and the proxy packs the same fields
 * for a remote binder. asInterface picks which of the two a caller gets. Both sides must write and
 * read the descriptor token, the int code, a presence flag and the Bundle in that order.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiverApi extends IInterface {

    void onResult(int resultCode, Bundle resultData) throws RemoteException;

    abstract class ResultReceiverStub extends Binder implements ResultReceiverApi {

        public ResultReceiverStub() {
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        private static class ResultReceiverProxy implements ResultReceiverApi {

            public static ResultReceiverApi sDefaultImpl;
            private IBinder remote;

            ResultReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(int resultCode, Bundle resultData) throws RemoteException {
                // Obtained from the pool and recycled in finally, even when transact throws.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    _data.writeInt(resultCode);
                    // Flag 1 means a Bundle follows and 0 means null; onTransact reads this flag
                    // before deciding whether to unpack a Bundle.
                    if (resultData != null) {
                        _data.writeInt(1);
                        resultData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // One-way call with no reply parcel, so the caller never waits for
                    // onResult to finish.
                    boolean _status = this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, null, IBinder.FLAG_ONEWAY);
                    // Falls back to the default implementation only when transact reports false
                    // and one is registered: status false with a default set calls it, status true
                    // skips it.
                    if (!(_status || ResultReceiverStub.getDefaultImpl() == null)) {
                        ResultReceiverStub.getDefaultImpl().onResult(resultCode, resultData);
                    }
                } finally {
                    _data.recycle();
                }
            }
        }

        public static ResultReceiverApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from the same process yields the stub itself, so calls skip parceling; a
            // foreign binder is wrapped in a proxy.
            IInterface iin = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (iin == null || !(iin instanceof ResultReceiverApi)) {
                return new ResultReceiverProxy(binder);
            }
            return (ResultReceiverApi) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == IBinder.FIRST_CALL_TRANSACTION) {
                Bundle resultData;
                // Throws a SecurityException when the caller's token differs from this descriptor.
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                int resultCode = data.readInt();
                if (data.readInt() != 0) {
                    resultData = Bundle.CREATOR.createFromParcel(data);
                } else {
                    resultData = null;
                }
                onResult(resultCode, resultData);
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
        }

        public static ResultReceiverApi getDefaultImpl() {
            return ResultReceiverProxy.sDefaultImpl;
        }
    }
}
