/*
 * Robolectric tests for two helpers. One checks how InvalidationProxy packs a table-invalidation
 * call into a binder transaction. The other checks how MultiHandler.apply treats corner sizes.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    @Test
    public void notifyInvalidatedSendsTokenAndTablesOneWay() throws Exception {
        Object[] got = new Object[2];
        // This local Binder stands in for the remote process and records what the transaction
        // carried.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws if the proxy wrote a different interface descriptor
                // first.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
                got[0] = data.createStringArray();
                got[1] = flags;
                return true;
            }
        };
        new InvalidationProxy(remote).notifyInvalidated(new String[] {"users", "bets"});
        assertArrayEquals(new String[] {"users", "bets"}, (String[]) got[0]);
        // FLAG_ONEWAY means the proxy sends without waiting for a reply.
        assertEquals(IBinder.FLAG_ONEWAY, got[1]);
    }

    @Test
    public void applyClampsAbsoluteCornersOnly() {
        // Absolute corner sizes come back wrapped in ClampedCornerSize, while relative ones are
        // returned as the very same instance.
        assertTrue(new MultiHandler(0).apply(new AbsoluteCornerSize(8)) instanceof ClampedCornerSize);
        CornerSize relative = new RelativeCornerSize(0.5f);
        assertSame(relative, new MultiHandler(0).apply(relative));
    }
}
