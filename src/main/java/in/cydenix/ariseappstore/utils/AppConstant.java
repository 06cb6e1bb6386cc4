/*
 * Shared constants: store links, adapter view type codes, analytics event and parameter names, and
 * Bundle keys.
 */
package in.cydenix.ariseappstore.utils;

public interface AppConstant {
    String APP_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.appstore&hl=en";
    String JIO_MONEY_URL = "https://play.google.com/store/apps/details?id=com.example.wallet";
    String BMW_URL = "https://play.google.com/store/apps/details?id=com.example.carclub";
    String BHAKTI_RAS_URL = "https://play.google.com/store/apps/details?id=com.example.devotional";
    /**
     * Header and item view types must differ so an adapter can tell its rows apart.
     */
    int VIEW_TYPE_HEADER_INT = 0;
    int VIEW_TYPE_ITEM_INT = 1;
    String SCREEN_EVENT = "screen_event";
    String SCREEN_NAME = "ScreenName";

    /**
     * Appending a package name to this prefix forms that app's store details link, for example the
     * prefix followed by com.example.app.
     */
    String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    String CAT_NAME = "catName";
    String APP_LIST = "appList";
    String APP_ID = "appId";
    /**
     * BannerFragment reads its BannerDetailModel from its arguments under this key.
     */
    String BANNER_DETAIL = "bannerDetails"; 

}
