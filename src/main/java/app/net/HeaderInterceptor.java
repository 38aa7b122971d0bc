/*
 * OkHttp interceptor that stamps each outgoing request with device, app, version, channel and
 * language headers and points it at the host configured in AppPrefs. Placeholder hosts in the URL
 * are swapped for the real host, but only the scheme, host and port of the result are applied to
 * the original HttpUrl. Any exception along the way falls back to sending the original request
 * unchanged.
 */
package app.net;

import android.os.Build;
import android.text.TextUtils;

import app.config.DefaultSortOrder;
import app.util.AppPrefs;

import java.io.IOException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * desc   : 请求头参数拦截器 允许自助添加Header参数
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        try {
            // header() replaces any value of the same name already on the request. ts is in whole
            // seconds: 12345 ms gives "12".
            Request.Builder requestBuilder = request.newBuilder()
                    .header("m2", DeviceIdHelper.deviceId())
                    .header("device_id", DeviceIdHelper.deviceId())
                    .header("Keep-Alive","300")
                    //当前时间戳
                    .header("ts",""+System.currentTimeMillis()/1000)
                    .header("Connection", "Keep-Alive")
                    .header("Cache-Control", "no-cache")
                    .header("app_name", AppPrefs.getInstance().preferences.getString("QD_APPID","com.example.novelreader"))
                    .header("phone_md", Build.MODEL)
                    .header("vc", AppPrefs.getInstance().preferences.getString("QD_APPVN","50115"))
                    .header("vn", AppPrefs.getInstance().preferences.getString("QD_APPVC","1.1.5"))
                    .header("channel", "def_channel")
                    .header("language", DefaultSortOrder.current)
                    .method(request.method(), request.body())
                    ;

            URL oldUrl = request.url().url();

            String oldStr = oldUrl.toString();

            // QD_PLACED_DEST may list several placeholder hosts separated by commas; QD_REAL_DEST
            // is the single host they all become.
            final String pashString = AppPrefs.getInstance().preferences.getString("QD_PLACED_DEST","www.bookserver.example");

            String reString = AppPrefs.getInstance().preferences.getString("QD_REAL_DEST","www.bookserver.example");

            String[] pathes = pashString.split(",");

            // 把地址中的占位域名替换成实际域名
            for (int i=0;i<pathes.length;++i){
                String p = pathes[i];
                if (!TextUtils.isEmpty(p)) {
                    if (oldStr.contains(p)){
                        oldStr = oldStr.replace(p,reString);
                    }
                }
            }

            // The default host is swapped even when QD_PLACED_DEST does not list it.
            oldStr = oldStr.replace("www.bookserver.example", AppPrefs.getInstance().preferences.getString("QD_REAL_DEST","www.bookserver.example"));

            HttpUrl newBaseUrl;
            try {
                // HttpUrl.get throws IllegalArgumentException on a string it cannot parse. The
                // null left here makes the next lines throw, and the outer catch turns that into
                // sending the original request.
                newBaseUrl = HttpUrl.get(oldStr);
            } catch (IllegalArgumentException e) {
                newBaseUrl = null;
            }
            // Path, query and fragment come from the original HttpUrl, so a replacement that
            // changed only the path has no effect.
            HttpUrl oldHttpUrl = request.url();
            HttpUrl.Builder newBuilder = oldHttpUrl.newBuilder();
            newBuilder.scheme(newBaseUrl.scheme());
            newBuilder.host(newBaseUrl.host());
            newBuilder.port(newBaseUrl.port());

            requestBuilder.url(newBuilder.build());
            //发起请求并返回响应。
            return chain.proceed(requestBuilder.build());

        } catch (Exception e) {
            // Also reached when the proceed call above throws, so such a request is sent a second
            // time, without the added headers.
            return chain.proceed(request);
        }

    }


}
