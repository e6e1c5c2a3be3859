/*
 * Binder interface of PayService, written by hand in the shape AIDL would give it. Service and
 * caller live in one process, so asInterface hands back the service's own Stub and calls are plain
 * Java calls; nothing is marshalled.
 */
package com.zenbevio.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPayService extends IInterface {

    void registerCallback(IRemoteServiceCallback cb) throws RemoteException;

    void unregisterCallback(IRemoteServiceCallback cb) throws RemoteException;

    String prePay(String requestOrderInfo) throws RemoteException;

    String pay(String orderInfo) throws RemoteException;

    String test() throws RemoteException;

    abstract class Stub extends Binder implements IPayService {

        private static final String DESCRIPTOR = "com.zenbevio.android.app.IPayService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the Stub behind the binder when it lives in this process, else null.
         */
        public static IPayService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPayService) {
                return (IPayService) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
