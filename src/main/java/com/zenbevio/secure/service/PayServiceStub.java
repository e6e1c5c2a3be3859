/*
 * Binder whose pay call runs a whole payment synchronously for the calling process. It rejects a
 * repeat call within one second, then parses and validates the order. It stores a session under
 * the caller's pid and asks the caller's callback to open the payment screen. It then polls every
 * 500 ms until a result appears or 30 minutes pass, and every exit returns through getTrimmedJson.
 */
package com.zenbevio.secure.service;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import com.zenbevio.android.app.IPayService;
import com.zenbevio.android.app.IRemoteServiceCallback;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.util.PayActivities;
import com.zenbevio.secure.util.PaySessionManager;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.model.PayWindow;
import com.zenbevio.secure.widget.SendSmsTimeCount;

/* package */class PayServiceStub extends IPayService.Stub {

	final PayService service;

	PayServiceStub(PayService service) {
		this.service = service;
	}

	/**
	 * Must be called before pay, which looks the callback up by pid and calls it directly. A
	 * second registration from the same pid replaces the first.
	 */
	@Override
	public void registerCallback(IRemoteServiceCallback cb) throws RemoteException {
		int pid = getCallingPid();
		service.callbacks.put(pid, cb);
	}

	@Override
	public void unregisterCallback(IRemoteServiceCallback cb) throws RemoteException {
		int pid = getCallingPid();
		service.callbacks.remove(pid);
	}

	@Override
	public String prePay(String requestOrderInfo) throws RemoteException {
		return null;
	}

	@Override
	public String pay(String orderInfo) throws RemoteException {
		Context appContext = service.getApplicationContext();

		int pid = getCallingPid();

		// This caller's stored session, or null; kept local so other callers cannot replace it.
		PaySession session = PaySessionManager.get(pid);

		if (session != null) {
			// A call arriving within 1000 ms of the previous order's start, for example 400 ms
			// later, gets busy code 1003, and the old session's order and result are cleared.
			// Otherwise the stale session is dropped and this call proceeds.
			if (session.getPayOrder() != null
					&& (SystemClock.elapsedRealtime() - session.getPayOrder().startTime < 1000)) {
				session.reset();
				PayResult payResult = new PayResult("{'ret_code':'1003','ret_msg':'正在支付中,请稍后'}");
				return payResult.getTrimmedJson();
			} else {
				PaySessionManager.remove(pid);
				PayActivities.clear(pid);
			}
		}

		PayOrder payOrder = null;
		try {
			payOrder = service.parseOrder(orderInfo);
		} catch (Exception ex) {
			PayResult payResult = PayResult.invalidParam("json");
			return payResult.getTrimmedJson();
		}

		// A validation failure also clears any state stored for this pid before the error is
		// returned.
		PayResult payResult = PayOrder.validate(payOrder);
		if (payResult != null) {
			PaySessionManager.remove(pid);
			PayActivities.clear(pid);
			return payResult.getTrimmedJson();
		}

		session = new PaySession();
		session.setPayOrder(payOrder);
		session.setPayWindow(new PayWindow());
		PaySessionManager.put(pid, session);
		service.session = session;

		service.startLocationIfPermitted();

		IRemoteServiceCallback callback = (IRemoteServiceCallback) service.callbacks.get(pid);
		Bundle launchOptions = new Bundle();
		launchOptions.putString("activity_proxy", "Plugin");
		// Opens BaseActivity in the caller's process, passing this pid and an activity_proxy
		// option set to Plugin.
		callback.startActivity(appContext.getPackageName(), BaseActivity.class.getName(), pid, launchOptions);

		// Blocks this binder thread until the session's result is set. Once more than 1,800,000 ms
		// (30 minutes) have passed since startTime, a code 1002 result replaces any result and
		// ends the loop.
		while (true) {
			payResult = session.getPayResult();

			// 超过 30 分钟视为超时
			if ((SystemClock.elapsedRealtime() - payOrder.startTime) > 1800000L) {
				payResult = new PayResult("{'ret_code':'1002','ret_msg':'支付服务超时，请重新支付'}");

				PaySessionManager.remove(pid);
				PayActivities.clear(pid);
				SendSmsTimeCount.clear();
			}

			if (payResult != null) {
				break;
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException ex) {
				break;
			}
		}
		// Cleanup runs after the loop whatever ended it, so the session, the cleaner state for
		// this pid and the SMS countdown are cleared before returning.
		PayActivities.clear(pid);
		PaySessionManager.remove(pid);
		SendSmsTimeCount.clear();
		return payResult.getTrimmedJson();
	}

	@Override
	public String test() throws RemoteException {
		return "2.4.6";
	}

}
