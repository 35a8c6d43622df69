// The start command (README): launches the manifest's launcher activity and prints its screen.
package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.djkj.awsdgq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Device.prepare();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView strip = activity.findViewById(R.id.streetRecycler);
        Device.waitFor(() -> strip.getAdapter().getItemCount() > 0);
        System.out.println("=== " + launcher.getSimpleName() + " ===\n" + Device.screen(activity.getWindow().getDecorView()));
    }
}
