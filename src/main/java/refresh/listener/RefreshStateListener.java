/*
 * Callback told of each RefreshState change of a RefreshLayout with the old and new state;
 * RestrictTo limits its use to the library group and subclasses.
 */
package refresh.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshStateListener {
    /**
     * 刷新状态改变监听
     */
    @RestrictTo(value={RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
