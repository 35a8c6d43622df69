// Stand-in for the refresh library's OnLoadMoreListener (under its shrunk name).
package b.j.a.b.d;

import b.j.a.b.a.j_2;

public interface b_2 {
    void onLoadMore(j_2 refreshLayout);
}
