/*
 * Takes a JSON string as completion data and, unless ad IDs are already marked as sent, parses it
 * and uploads it through GameSdk with AdIdCallback(13). Parse and upload exceptions are printed
 * and swallowed, and the other callbacks do nothing.
 */
package app.ads;

import com.alibaba.fastjson.JSON;

import guzml.ukg.rq.CompletionHandler;

import prirenor.fdt.base.model.AppPreferences;

import app.io.AdIdCallback;
import sdk.GameSdk;

public final class ConfigCallback implements CompletionHandler
{
    @Override
    public void complete(Object data) {
        String str = (String) data;
        try {
            if (!AppPreferences.getInstance().isSendAdIds()) {
                GameSdk.uploadConfig(JSON.parseObject(str), new AdIdCallback(13));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void setProgressData(Object data) {
    }
}
