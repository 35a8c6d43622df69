// Stands in for the page menu library's holder creator.
package lib.pagemenu.menu.view.holder;

import android.view.View;

import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;

public interface HolderCreator {
    int getLayoutId();

    AbstractHolder createHolder(View itemView);
}
