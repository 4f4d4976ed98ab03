// Stand-in for the Alipay device-id SDK (not served by any registry): the device token is a random id made once per install and kept in the app's preferences; reported at once with result code 0.
package com.alipay.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceTokenClient {

    public interface InitResultListener {
        void onResult(String token, int resultCode);
    }

    private final SharedPreferences prefs;

    private DeviceTokenClient(Context context) {
        prefs = context.getSharedPreferences("device_token_stand_in", Context.MODE_PRIVATE);
    }

    public static DeviceTokenClient getInstance(Context context) {
        return new DeviceTokenClient(context);
    }

    public void initToken(String appName, String appKey, InitResultListener listener) {
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        listener.onResult(token, 0);
    }
}
