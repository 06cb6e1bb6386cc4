/*
 * Shows a full-screen splash, loads the Google Tag Manager container on each resume, and then
 * moves on to HomeActivity after a one-second delay if a network is available. A failed container
 * load or a missing network leaves the user on the splash with a Snackbar message. The delayed
 * switch is posted on a shared Handler, and onPause removes it.
 */
package in.cydenix.ariseappstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.cydenix.ariseappstore.R;
import in.cydenix.ariseappstore.utils.ContainerHolderSingleton;
import in.cydenix.ariseappstore.utils.Utils;

public class SplashActivity extends AppCompatActivity {

    private String simpleName = getClass().getSimpleName();
    private final String firstMarker = "M";
    private final String secondMarker = "O";
    /**
     * The same Handler is shared by onResume, which posts the delayed switch, and onPause, which
     * removes it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is added, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", "SplashActivity");
        mFirebaseAnalytics.logEvent("screen_event", bundle);
    }

    /**
     * Cancels a pending switch to HomeActivity; onResume loads the container and schedules it again.
     */
    @Override
    protected void onPause() {
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Load the Tag Manager container, then continue once the result arrives
        TagManager mTagManager = TagManager.getInstance(this);
        // The bundled default container in R.raw.gtm_default is used until a non-default container
        // can be loaded.
        PendingResult<ContainerHolder> pendingResult = mTagManager.loadContainerPreferNonDefault("GTM-XXXXXXX", R.raw.gtm_default);
        pendingResult.setResultCallback(new ResultCallback<ContainerHolder>() {
            @Override
            public void onResult(ContainerHolder container) {
                // On failure a message is shown and the app stays on the splash, because no switch
                // is scheduled.
                if (!container.getStatus().isSuccess()) {
                    Snackbar.make(findViewById(R.id.layoutMain), "Some error occurred. Please try again later", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // The holder is stored for use after the splash closes, and refresh requests a
                // newer container version.
                ContainerHolderSingleton.setContainerHolder(container, getApplicationContext());
                ContainerHolderSingleton.getContainerHolder().refresh();

                if (Utils.isNetworkAvailable(getApplicationContext())) {
                    // The one-second delay is posted on the handler, so it is dropped if the
                    // activity pauses first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent aboutIntent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivity(aboutIntent);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            // finish removes the splash from the back stack, so Back from
                            // HomeActivity does not return here.
                            finish();
                        }
                    }, 1000);
                } else {
                    // The offline message is read from the container's noInternet value, not from
                    // app resources.
                    Snackbar.make(findViewById(R.id.layoutMain),
                            ContainerHolderSingleton.getContainerHolder().getContainer().getString("noInternet"), Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }
}
