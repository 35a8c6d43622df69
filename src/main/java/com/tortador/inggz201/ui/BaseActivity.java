/*
 * Base activity for data-binding screens: onCreate binds the layout id from initContentView,
 * applies optional setup chosen by overridable hooks, and calls init last so subclasses see a
 * ready viewBinding. The hooks default to no AdControl, the coloured status bar and no EventBus
 * registration.
 */
package com.tortador.inggz201.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.djkj.awsdgq.R;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import lib.ad.AdControl;
import lib.app.core.util.PermissionHelper;

public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity {

    public VB viewBinding;
    public AdControl adControl;

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract void init();

    public boolean isUserADControl() {
        return false;
    }

    public int getImmersionTag() {
        return 0;
    }

    public boolean isUserEvent() {
        return false;
    }

    public boolean isPermiss() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserADControl()) {
            adControl = new AdControl();
        }
        // Tag 4 gives a transparent status bar with light text; every other value uses the ctop_bg
        // colour and fits system windows.
        if (getImmersionTag() == 4) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).navigationBarEnable(false).init();
        } else {
            ImmersionBar.with(this).statusBarColor(R.color.ctop_bg).fitsSystemWindows(true).navigationBarEnable(false).init();
        }
        // isUserEvent is read again in onDestroy, so it must return the same value for the whole
        // lifetime or register and unregister will not pair up.
        if (isUserEvent()) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    /**
     * Needs a layout containing mTitle and imgClickFinish; tapping the latter finishes the screen.
     */
    public void getCustomTitle(String title) {
        ((TextView) findViewById(R.id.mTitle)).setText(title);
        findViewById(R.id.imgClickFinish).setOnClickListener(v -> finish());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes only the request code and grant results on to PermissionHelper.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (isUserEvent()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
