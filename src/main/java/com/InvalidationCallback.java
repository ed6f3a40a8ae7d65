package com;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of Room's multi-instance invalidation callback, as InvalidationProxy calls it.
 */
public interface InvalidationCallback extends IInterface {
    void notifyInvalidated(String[] tables) throws RemoteException;
}
