package in.cydenix.ariseappstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.e;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.h;
import com.google.android.gms.internal.cq;
import com.google.android.gms.internal.zzbgi;
import com.google.android.gms.tagmanager.cy;
import com.google.android.gms.tagmanager.cz;
import com.google.android.gms.tagmanager.cz$1;
import com.google.android.gms.tagmanager.d;

import in.cydenix.ariseappstore.R;
import in.cydenix.ariseappstore.utils.ContainerHolderSingleton;
import in.cydenix.ariseappstore.utils.Utils;

public class SplashActivity extends e {

    private String simpleName = getClass().getSimpleName();
    private final String firstMarker = "M";
    private final String secondMarker = "O";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        com.google.firebase.a.a mFirebaseAnalytics = cq.a(this).g;
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", "SplashActivity");
        mFirebaseAnalytics.a("screen_event", bundle);
    }

    /**
     * Runs on every resume, so the container load and the timed switch to HomeActivity start again
     * each time the splash comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Load the Tag Manager container, then continue once the result arrives
        d mTagManager = d.a(this);
        cz pendingResult = mTagManager.a.a(mTagManager.b, mTagManager, "GTM-XXXXXXX", mTagManager.f);
        pendingResult.n.a(pendingResult.new b((byte) 0));
        pendingResult.p.a(pendingResult.new c((byte) 0));
        zzbgi.c savedResource = pendingResult.n.a(pendingResult.j);
        if (savedResource != null) {
            pendingResult.o = new cy(pendingResult.l, pendingResult.b,
                    new com.google.android.gms.tagmanager.a(pendingResult.k, pendingResult.l.c, pendingResult.m, savedResource),
                    pendingResult.a);
        }
        pendingResult.q = new cz$1(pendingResult);
        if (pendingResult.e()) {
            pendingResult.p.a(0L, "");
        } else {
            pendingResult.n.b();
        }
        pendingResult.a(new h() {
            @Override
            public void a(g containerHolder) {
                com.google.android.gms.tagmanager.b container = (com.google.android.gms.tagmanager.b) containerHolder;
                // If the container fails to load, the user stays on the splash screen with a
                // message, and nothing is stored or started.
                if (!container.b().a()) {
                    Snackbar.a(findViewById(R.id.layoutMain), "Some error occurred. Please try again later").a();
                    return;
                }
                // The holder is stored before HomeActivity is started, so it is in place when the
                // next screen opens.
                ContainerHolderSingleton.setContainerHolder(container, getApplicationContext());
                ContainerHolderSingleton.getContainerHolder().d();

                if (Utils.isNetworkAvailable(getApplicationContext())) {
                    Handler handler = new Handler();
                    // Waits 1000 ms before switching to HomeActivity.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent aboutIntent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivity(aboutIntent);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            // Finishing removes the splash from the back stack, so Back from
                            // HomeActivity does not return here.
                            finish();
                        }
                    }, 1000);
                } else {
                    // The no-network text is read from the container's noInternet value, so it can
                    // appear only after a successful load.
                    Snackbar.a(findViewById(R.id.layoutMain),
                            ContainerHolderSingleton.getContainerHolder().c().a("noInternet")).a();
                }
            }
        });
    }
}
