// Stand-in for the ad service: no ad is to be had here, so the ad container stays hidden.
package lib.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdControl {
    public void showAd(ViewGroup container, Activity activity) {
        container.setVisibility(View.GONE);
    }
}
