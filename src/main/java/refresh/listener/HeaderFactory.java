package refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import refreshapi.RefreshHeader;
import refreshapi.RefreshLayout;

public interface HeaderFactory {

    /**
     * 创建刷新头
     */
    @NonNull
    RefreshHeader createHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
