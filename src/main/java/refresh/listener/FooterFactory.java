package refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import refreshapi.RefreshFooter;
import refreshapi.RefreshLayout;

public interface FooterFactory {

    /**
     * 创建刷新尾
     */
    @NonNull
    RefreshFooter createFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
