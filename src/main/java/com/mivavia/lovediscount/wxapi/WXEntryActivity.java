/*
 * Receives results that the WeChat open SDK delivers to the app by handing each incoming intent to
 * the shared API object from MyApplication, which then calls back onReq or onResp. A successful
 * login response posts a GetWeChatCodeEvent with its code and state on the BusProvider bus and
 * closes the screen. A successful share posts a ShareSuccessEvent instead.
 */
package com.mivavia.lovediscount.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.system.ShareSuccessEvent;
import com.mivavia.event.user.GetWeChatCodeEvent;
import com.mivavia.lovediscount.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception from handleIntent is only printed, so a bad intent leaves the activity
		// open without posting an event.
		try {
			Intent intent = getIntent();
			MyApplication.getIWXAPI().handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Stores the new intent so that later getIntent calls see it rather than the intent the
		// activity started with.
		setIntent(intent);
		MyApplication.getIWXAPI().handleIntent(intent, this);
	}
	
	@Override
	public void onReq(BaseReq req) {
		req.toString();
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only ERR_OK posts events; denied, cancelled and any other codes post nothing and leave
		// the activity open.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// type 1: login authorization, type 2: share
				if (resp.getType() == 1) {
					SendAuth.Resp result2 = ((SendAuth.Resp) resp);
					String code = result2.code;
					String state = result2.state;
					BusProvider.getInstance().post(new GetWeChatCodeEvent(code,state));
					// Only the login path closes the activity here; after a share it stays until
					// touched.
					finish();
				} else if(resp.getType() == 2){
					SendMessageToWX.Resp shareResp = (SendMessageToWX.Resp) resp;
					BusProvider.getInstance().post(new ShareSuccessEvent());
				}
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				break;
		}
	}
	/**
	 * Any touch closes the activity and reports the event as consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
