package prirenor.fdt.base;

import ads.AdManager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.ads.TouchDispatcher;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

import prirenor.fdt.kk.model.ServerConfig;

/**
 * The native game screen: hosts the Cocos GL view, forwards touches to it, asks for consent before
 * the ads start, and checks for a timed interstitial every second.
 */
public class GameActivity extends BaseActivity {
    public static boolean interstitialShowing;
    public static boolean interstitialEnabled;
    public static boolean isActivityResumed;
    public boolean isPaused;
    public boolean appraiseRequested;
    public String m_cur_gameid = "candylandschool_yy";
    public long elapsed;
    public boolean waitingForAd;
    private Cocos2dxGLSurfaceView glSurfaceView;
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new ScheduledTask(GameActivity.this, 0));
            timerHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        initGameUtil(m_cur_gameid);
        initUI();
        glSurfaceView = new Cocos2dxGLSurfaceView(this);
        glSurfaceView.mCocos2dxRenderer = new Cocos2dxRenderer();
        glSurfaceView.setOnTouchListener(new TouchDispatcher(AdManager.getInstance().bannerController, this));
        ((FrameLayout) findViewById(R.id.game_frame)).addView(glSurfaceView);
        ConsentListener consentListener = new ConsentListener(this);
        UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(this,
                new ConsentRequestParameters.Builder().build(), consentListener, consentListener);
        // The launch job loaded the config before this screen opened; an empty one was not read.
        if (!ServerConfig.getInstance().config.isEmpty()) {
            new ReadyCallback(this).onResult(null);
        }
        timerHandler.postDelayed(timerTick, 1000);
        if (getIntent().getBooleanExtra("isNeedInitSdk", false)) {
            checkAndRequestPermissions();
        }
        delayedCloseTitleLayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacks(timerTick);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        isActivityResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        isActivityResumed = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchTime = System.currentTimeMillis();
        return super.dispatchTouchEvent(event);
    }

    public Cocos2dxGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    public void CloseGame(boolean exit) {
        if (exit) {
            finish();
        }
    }

    /**
     * After an ad has closed, the banner comes back once no ad is awaited and the screen is in
     * front again.
     */
    @Override
    public void checkShowAds() {
        if (!waitingForAd && isActivityResumed) {
            showBannerAd(0);
        }
    }

    public static void onConsentInfoFailed(GameActivity activity, FormError formError) {
        startAds(activity);
    }

    public static void onConsentFormDismissed(GameActivity activity, FormError formError) {
        startAds(activity);
    }

    // The consent step is over, whatever its outcome: the interstitial timer may show ads and the
    // ad manager starts the banner.
    private static void startAds(GameActivity activity) {
        interstitialEnabled = true;
        AdManager.getInstance().startAds(activity);
    }
}
