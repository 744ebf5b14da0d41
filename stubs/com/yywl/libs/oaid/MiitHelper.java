// Stand-in for the device-id helper com.yywl.libs.oaid.MiitHelper (an OAID service that can't be had here): it reports this device's ids, read from the device, as JSON text.
package com.yywl.libs.oaid;

import android.content.Context;
import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;

import guzml.ukg.rq.CompletionHandler;

public class MiitHelper {

    public void getDeviceIds(Context context, CompletionHandler handler) {
        JSONObject ids = new JSONObject();
        ids.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        handler.complete(ids.toJSONString());
    }
}
