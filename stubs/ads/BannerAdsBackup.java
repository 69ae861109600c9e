// Stand-in for the ad networks' backup banners, which are not rebuilt here: each method hands on
// to BannerAds, so the banner names the backup id that the screen passed.
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class BannerAdsBackup {

    public static void showAdmobBanner(Activity activity, RelativeLayout layAds, String mainId,
            String appId, String bannerId, String level1Id, String level2Id, String level3Id,
            String level4Id, String level5Id) {
        BannerAds.showAdmobBanner(activity, layAds, mainId, appId, bannerId, level1Id, level2Id,
                level3Id, level4Id, level5Id);
    }

    public static void showFacebookBanner(Activity activity, RelativeLayout layAds, String mainId,
            String appId, String bannerId) {
        BannerAds.showFacebookBanner(activity, layAds, mainId, appId, bannerId);
    }

    public static void showStartAppBanner(Activity activity, RelativeLayout layAds, String mainId,
            String bannerId) {
        BannerAds.showStartAppBanner(activity, layAds, mainId, bannerId);
    }

    public static void showApplovinMaxBanner(Activity activity, RelativeLayout layAds,
            String mainId, String appId, String bannerId) {
        BannerAds.showApplovinMaxBanner(activity, layAds, mainId, appId, bannerId);
    }
}
