/*
 * Client-side Binder proxy that sends invalidated-table notifications to a remote callback as a
 * one-way transaction tagged with Room's multi-instance invalidation interface token.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvalidationProxy implements InvalidationCallback {
    public IBinder remote;

    private static final int TRANSACTION_NOTIFY_INVALIDATED = (IBinder.FIRST_CALL_TRANSACTION + 0);

    public InvalidationProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void notifyInvalidated(String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();

        try {
            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
            data.writeStringArray(tables);
            // FLAG_ONEWAY with a null reply parcel means the call returns without waiting for the
            // remote side.
            this.remote.transact(TRANSACTION_NOTIFY_INVALIDATED, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Runs even when transact throws, so the pooled parcel is always returned.
            data.recycle();
        }

    }
}
