package config;

/**
 * Which ad network shows the banner, and its ids. isMaintain "1" picks the primary ids, any other
 * value the backup ones.
 */
public class AdsConfig {
    public static String ADS_NETWORK = "ADMOB";
    public static String isMaintain = "1";
    public static String ADS_MAIN_ID = "main-id";
    public static String ADS_APP_ID = "app-id";
    public static String ADS_BANNER_ID = "banner-id";
    public static String ADS_BACKUP_APP_ID = "backup-app-id";
    public static String ADS_BACKUP_BANNER_ID = "backup-banner-id";
    public static String ADMOB_LEVEL1_ID = "level1-id";
    public static String ADMOB_LEVEL2_ID = "level2-id";
    public static String ADMOB_LEVEL3_ID = "level3-id";
    public static String ADMOB_LEVEL4_ID = "level4-id";
    public static String ADMOB_LEVEL5_ID = "level5-id";
}
