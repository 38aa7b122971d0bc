/*
 * Takes a holder of device identifiers and a flag, and dispatches a device ids frame with both
 * only when the identifier map is non-null and non-empty.
 */
package app.analytics;

import android.util.Base64;

import com.flurry.sdk.DeviceIdType;
import com.flurry.sdk.DeviceIdsFrameData;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class DeviceInfoFrameHandler implements Callback{
    public DeviceInfoFrameHandler() {
    }

    @Override
    public final void handle(Object obj) {
        BookSaveHelper bookSaveHelper = (BookSaveHelper) obj;
        boolean flag = bookSaveHelper.flag;
        Map<DeviceIdType, String> map = bookSaveHelper.identifiers;
        if (!(map == null || map.size() == 0)) {
            EventManager.getInstance().dispatch(new EventDispatch(new DeviceIdsFrameData(map, flag), 18));
        }
        // A null map is replaced by an empty one, so the loop below runs zero times instead of
        // throwing.
        Map<DeviceIdType, String> map2 = map == null ? new HashMap<DeviceIdType, String>() : bookSaveHelper.identifiers;
        HashMap hashMap = new HashMap();
        for (Map.Entry<DeviceIdType, String> entry : map2.entrySet()) {
            if (entry.getKey().equals(DeviceIdType.AndroidInstallationId)) {
                byte[] decode = Base64.decode(entry.getValue(), Base64.NO_WRAP);
                StringBuilder builder = new StringBuilder(decode.length * 2);
                for (byte b : decode) {
                    char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                    // Masking before the shift keeps each index in 0 to 15 even for negative
                    // bytes. For example, byte 0x3F yields 3 and 15, giving "3f", which is later
                    // upper-cased to "3F".
                    builder.append(hexDigits[(b & 240) >> 4]);
                    builder.append(hexDigits[b & 15]);
                }
                String upperCase = builder.toString().toUpperCase(Locale.getDefault());
                hashMap.put(entry.getKey().name(), upperCase);
            } else {
                hashMap.put(entry.getKey().name(), entry.getValue());
            }
        }
        Objects.toString(bookSaveHelper.identifiers);
    }
}
