/*
 * The pay session of each calling process, keyed by its pid. The service writes it, the SDK's
 * screens read it; both run in one process on different threads.
 */
package com.zenbevio.secure.util;

import android.util.SparseArray;

import com.zenbevio.secure.model.PaySession;

public class PaySessionManager {

    private static final SparseArray<PaySession> sessions = new SparseArray<PaySession>();

    public static synchronized PaySession get(int pid) {
        return sessions.get(pid);
    }

    public static synchronized void put(int pid, PaySession session) {
        sessions.put(pid, session);
    }

    public static synchronized void remove(int pid) {
        sessions.remove(pid);
    }

    public static synchronized void clear() {
        sessions.clear();
    }
}
