package app.net;

import android.provider.Settings;

import com.jaltelio.novelmax.application.QiDianApp;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdHelper {

    /**
     * nameUUIDFromBytes gives an MD5-based UUID, so one ANDROID_ID always yields the same id. An
     * encoding failure or a missing ANDROID_ID yields an empty string.
     */
    public static String deviceId(){

        UUID uuid = null;
        String androidId = Settings.Secure.getString(QiDianApp.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            if (androidId != null) {
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String did = uuid==null?"":uuid.toString();
        if ("9774d56d682e549c".equalsIgnoreCase(androidId)){
            did ="";
        }
        return did;
    }

}
