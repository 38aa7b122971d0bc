/*
 * Factory contract that builds the RefreshHeader for a RefreshLayout from a Context; NonNull
 * requires a non-null result.
 */
package refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface HeaderFactory {

    /**
     * 创建刷新头
     */
    @NonNull
    RefreshHeader createHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
