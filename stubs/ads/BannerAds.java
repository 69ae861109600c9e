// Stand-in for the ad networks' banner SDKs, which are not rebuilt here: each method puts one
// plain view into the given layout that names the network and the banner id it was given.
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BannerAds {

    public static void showAdmobBanner(Activity activity, RelativeLayout layAds, String mainId,
            String appId, String bannerId, String level1Id, String level2Id, String level3Id,
            String level4Id, String level5Id) {
        showBanner(activity, layAds, "AdMob", bannerId);
    }

    public static void showFacebookBanner(Activity activity, RelativeLayout layAds, String mainId,
            String appId, String bannerId) {
        showBanner(activity, layAds, "Facebook", bannerId);
    }

    public static void showAlienBanner(Activity activity, RelativeLayout layAds, String mainId,
            String appId, String bannerId) {
        showBanner(activity, layAds, "Alien", bannerId);
    }

    public static void showStartAppBanner(Activity activity, RelativeLayout layAds, String mainId,
            String bannerId) {
        showBanner(activity, layAds, "StartApp", bannerId);
    }

    public static void showApplovinDiscoveryBanner(Activity activity, RelativeLayout layAds,
            String mainId, String appId, String bannerId) {
        showBanner(activity, layAds, "AppLovin Discovery", bannerId);
    }

    public static void showApplovinMaxBanner(Activity activity, RelativeLayout layAds,
            String mainId, String appId, String bannerId) {
        showBanner(activity, layAds, "AppLovin MAX", bannerId);
    }

    public static void showGoogleAdsBanner(Activity activity, RelativeLayout layAds, String mainId,
            String appId, String bannerId) {
        showBanner(activity, layAds, "Google Ads", bannerId);
    }

    public static void showIronSourceBanner(Activity activity, RelativeLayout layAds,
            String mainId, String appId, String bannerId) {
        showBanner(activity, layAds, "ironSource", bannerId);
    }

    private static void showBanner(Activity activity, RelativeLayout layAds, String network,
            String bannerId) {
        TextView banner = new TextView(activity);
        banner.setText(network + " banner " + bannerId);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        layAds.addView(banner);
    }
}
