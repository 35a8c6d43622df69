// Stand-in for the refresh library's RefreshLayout interface.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Only four of the library interface's many methods.
 */
public interface RefreshLayout {
    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void finishLoadMore();
}
