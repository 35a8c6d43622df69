/*
 * Keeps direct references to the activity_collect views, each found once by id under the root
 * passed in, so callers read fields instead of repeating findViewById. DataBinderMapperImpl
 * creates it for the activity_collect layout id once the root's tag matches.
 */
package com.app.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.djkj.awsdgq.R;

public class ActivityCollectBinding extends ViewDataBinding {
    public final TextView backButton;
    public final TextView editButton;
    public final TextView addButton;
    public final TextView doneButton;
    public final TextView selectAllButton;
    public final TextView deleteButton;
    public final LinearLayout manageBar;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final FrameLayout contentLayout;
    public final FrameLayout adContainer;

    public ActivityCollectBinding(DataBindingComponent component, View root) {
        // The zero tells ViewDataBinding that this binding observes no variables, so no fields are
        // tracked for changes.
        super(component, root, 0);
        // Each lookup gives null if the inflated layout has no view with that id, and the final
        // field then stays null.
        backButton = root.findViewById(R.id.backButton);
        editButton = root.findViewById(R.id.editButton);
        addButton = root.findViewById(R.id.addButton);
        doneButton = root.findViewById(R.id.doneButton);
        selectAllButton = root.findViewById(R.id.selectAllButton);
        deleteButton = root.findViewById(R.id.deleteButton);
        manageBar = root.findViewById(R.id.manageBar);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        contentLayout = root.findViewById(R.id.contentLayout);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
