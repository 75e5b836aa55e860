// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk). The served SDK is compiled for Android only: its
// classes carry no stack map frames and fail the JVM's verifier. Only the members this app calls.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Requests become intent extras, which are started as an activity in the WeChat package;
 * handleIntent turns such extras back into an answer for the handler.
 */
public final class WXAPIFactory {
    /** The WeChat app's package. */
    static final String WECHAT = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext(), appId);
    }

    /** Talks to the WeChat app through intents: requests go to it, its answers come back to the app's entry activities. */
    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
            if (!isWXAppInstalled()) return false;
            Bundle extras = new Bundle();
            req.toBundle(extras);
            extras.putString("_wx_appid", appId);
            extras.putString("_wx_app_package", context.getPackageName());
            Intent intent = new Intent().setComponent(new ComponentName(WECHAT, WECHAT + ".plugin.base.stub.WXEntryActivity"))
                .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey("_wx_command")) return false;
            BaseResp resp;
            // Only answers to these three commands reach the handler, through onResp; the real SDK
            // also passes requests from WeChat to onReq, which this stub never calls.
            switch (extras.getInt("_wx_command")) {
                case ConstantsAPI.COMMAND_SENDAUTH: resp = new SendAuth.Resp(); break;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: resp = new SendMessageToWX.Resp(); break;
                case ConstantsAPI.COMMAND_PAY_BY_WX: resp = new PayResp(); break;
                default: return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
