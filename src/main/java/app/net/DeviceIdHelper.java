package app.net;

import android.provider.Settings;

import com.jaltelio.novelmax.application.QiDianApp;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdHelper {

    /**
     * nameUUIDFromBytes gives an MD5-based UUID, so one ANDROID_ID always yields the same id. An
     * encoding failure yields an empty string.
     */
    public static String deviceId(){

        UUID uuid = null;
        try {
            uuid = UUID.nameUUIDFromBytes(Settings.Secure.getString(QiDianApp.instance.getContentResolver(), Settings.Secure.ANDROID_ID)
                    .getBytes("utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String did = uuid==null?"":uuid.toString();
        if (did.equalsIgnoreCase("9774d56d682e549c")){
            did ="";
        }
        return did;
    }

}
