/*
 * Wraps a result callback so it can travel inside a Parcel as a binder. Writing creates a local
 * stub on first use and sends its binder. Reading turns the received binder back into a
 * ResultReceiverApi, which is a proxy when the binder lives in another process. A result reaching
 * the stub goes to handleResult, either posted to the handler or run directly.
 */
package app.resultreceiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableResultReceiver implements Parcelable {

    public static final Creator<ParcelableResultReceiver> CREATOR = new Creator<ParcelableResultReceiver>() {
        @Override
        public ParcelableResultReceiver createFromParcel(Parcel source) {
            return new ParcelableResultReceiver(source);
        }

        @Override
        public ParcelableResultReceiver[] newArray(int size) {
            return new ParcelableResultReceiver[size];
        }
    };

    final Handler handler = null;
    ResultReceiverApi receiver;

    /**
     * Binder-side endpoint handed out by writeToParcel; each incoming onResult is routed back into
     * the enclosing receiver.
     */
    class RemoteResultReceiver extends ResultReceiverApi.ResultReceiverStub {
        RemoteResultReceiver() {
        }

        @Override
        public void onResult(int resultCode, Bundle resultData) {
            if (ParcelableResultReceiver.this.handler != null) {
                ParcelableResultReceiver.this.handler.post(new ResultDispatcher(resultCode, resultData));
            } else {
                ParcelableResultReceiver.this.handleResult(resultCode, resultData);
            }
        }
    }

    class ResultDispatcher implements Runnable {
        final int resultCode;

        final Bundle resultData;

        ResultDispatcher(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            ParcelableResultReceiver.this.handleResult(this.resultCode, this.resultData);
        }
    }

    /**
     * A null binder leaves receiver null, so a later writeToParcel on this copy creates a fresh
     * local stub.
     */
    ParcelableResultReceiver(Parcel data) {
        this.receiver = ResultReceiverApi.ResultReceiverStub.asInterface(data.readStrongBinder());
    }

    /**
     * Empty here: a result reaches no further unless a subclass overrides this.
     */
    protected void handleResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes share one stub instead of each creating its own.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new RemoteResultReceiver();
            }
            dest.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
