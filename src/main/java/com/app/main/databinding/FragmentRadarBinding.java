/*
 * Abstract holder for the fragment_radar views, including a RadarView. It does no lookups itself:
 * a subclass finds the views and passes them to the constructor, which only stores them.
 */
package com.app.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kevin.viewtools.RadarView;

public abstract class FragmentRadarBinding extends ViewDataBinding {
    public final LinearLayout adLin;
    public final RelativeLayout conVisible;
    public final TextView dragress;
    public final RadarView mCompassRadarView;

    protected FragmentRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adLin, RelativeLayout conVisible, TextView dragress, RadarView mCompassRadarView) {
        // The binding component and the local field count go straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLin = adLin;
        this.conVisible = conVisible;
        this.dragress = dragress;
        this.mCompassRadarView = mCompassRadarView;
    }
}
