/*
 * Callback the caller of PayService registers, written by hand in the shape AIDL would give it.
 * The service asks it to start the SDK's activity in the caller; both live in one process.
 */
package com.zenbevio.android.app;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteServiceCallback extends IInterface {

    /**
     * Starts className of packageName with every extra of extras plus "CallingPid" = callingPid.
     */
    void startActivity(String packageName, String className, int callingPid, Bundle extras) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteServiceCallback {

        private static final String DESCRIPTOR = "com.zenbevio.android.app.IRemoteServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the Stub behind the binder when it lives in this process, else null.
         */
        public static IRemoteServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRemoteServiceCallback) {
                return (IRemoteServiceCallback) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
