/*
 * Hook that configures a RefreshLayout in place, given its Context; both arguments are marked
 * NonNull.
 */
package refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LayoutInitializer {

    /**
     * 初始化页面布局
     */
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
