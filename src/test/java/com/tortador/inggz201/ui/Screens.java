/*
 * Helpers for Robolectric UI tests: they run the main looper, click views, read toasts, texts and
 * a WebView's last URL, and move from one started activity to the next. Each click is followed by
 * an idle of the main looper, so work the app posted runs before the caller asserts. waitUntil
 * fails the test when Device.waitFor times out.
 */
package com.tortador.inggz201.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.djkj.awsdgq.R;

import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import launcher.Device;

final class Screens {
    /**
     * Runs the tasks already due on the main looper without moving its fake clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        assertTrue(Device.waitFor(done));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The launcher intent is resolved from the manifest, so this also checks that MainActivity is
     * the declared entry point.
     */
    static ActivityController<MainActivity> launchMain() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        idle();
        return main;
    }

    /**
     * Precondition: clicking button must request the location permissions. The first
     * getNextStartedActivity drops whatever the click started, so the last check sees only
     * activities started after the refusal. The permissions are granted again at the end.
     */
    static void tapRefusingLocation(Activity asking, View button) {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf(asking.getApplication()).denyPermissions(location);
        click(button);
        shadowOf(asking).getNextStartedActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // One denied result, -1, for each location permission.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        idle();
        assertNull(shadowOf(asking).getNextStartedActivity());
        shadowOf(asking.getApplication()).grantPermissions(location);
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * Scrolling binds the row and the 50 ms idle lets layout run; a row that is still unbound
     * gives a null holder, and the field access then throws.
     */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * The first idle completes a pending fragment transaction so the dialog can be found by its
     * tag. The message is read before the click because the button may dismiss the dialog.
     */
    static String answer(FragmentManager fragments, String tag, int button) {
        idle();
        View dialog = ((DialogFragment) fragments.findFragmentByTag(tag)).requireView();
        String message = text(dialog, R.id.dialogMessage);
        click(dialog.findViewById(button));
        return message;
    }

    static String confirm(FragmentManager fragments, String tag) {
        return answer(fragments, tag, R.id.dialogOk);
    }

    static String url(WebActivity42 web) {
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
