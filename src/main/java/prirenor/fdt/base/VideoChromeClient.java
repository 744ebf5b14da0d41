/*
 * WebChromeClient for GameActivity2 that handles HTML fullscreen video, page-load progress and
 * file picking. onShowCustomView swaps the page's content view for the video container in a
 * separate parent, hooks MediaPlayer callbacks when the focused child is a VideoView, and reports
 * fullscreen to the listener; onHideCustomView reverses this, and a finished VideoView also
 * triggers it. The first time progress reaches 100, it calls the activity's handleIntent.
 * onShowFileChooser keeps one pending callback, which the activity fills in onActivityResult for
 * request code 100.
 */
package prirenor.fdt.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.download.DownloadRecordStore;

public final class VideoChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * Activity that launches the file picker; it must be set before onShowFileChooser runs, or
     * that call throws NullPointerException.
     */
    public Activity activity;
    /**
     * Pending file chooser callback, or null when no request is waiting.
     */
    public ValueCallback filePathCallback;
    public final GameActivity2 gameActivity;
    public final View contentView;
    public final ViewGroup videoParent;
    /**
     * Always null, because the constructor sets it and it is final, so the superclass's default
     * loading view is used.
     */
    public final View loadingView;
    public final WebView webView;
    /**
     * True while a custom view is shown; it makes a second onHideCustomView do nothing.
     */
    public boolean inCustomView;
    public FrameLayout customViewContainer;
    public CustomViewCallback customViewCallback;
    public DownloadRecordStore listener;

    public VideoChromeClient(GameActivity2 gameActivity, View contentView, ViewGroup videoParent, WebView webView) {
        super();
        this.gameActivity = gameActivity;
        this.contentView = contentView;
        this.videoParent = videoParent;
        this.loadingView = null;
        this.webView = webView;
        this.inCustomView = false;
    }

    @Override
    public final View getVideoLoadingProgressView() {
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            return view;
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        this.onHideCustomView();
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        // Returning false means the error is not marked as handled here.
        return false;
    }

    @Override
    public final void onHideCustomView() {
        if (this.inCustomView) {
            ViewGroup parent = this.videoParent;
            // The video parent is hidden and emptied before the page content is shown again.
            parent.setVisibility(View.INVISIBLE);
            parent.removeView(this.customViewContainer);
            this.contentView.setVisibility(View.VISIBLE);
            CustomViewCallback callback = this.customViewCallback;
            // Chromium's own callback is not notified here
            if (callback != null && !callback.getClass().getName().contains(".chromium.")) {
                this.customViewCallback.onCustomViewHidden();
            }

            // State is cleared so a later onShowCustomView starts fresh.
            this.inCustomView = false;
            this.customViewContainer = null;
            this.customViewCallback = null;
            DownloadRecordStore stateCallback = this.listener;
            if (stateCallback != null) {
                stateCallback.setFullscreen(false);
            }
        }

    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // pageLoaded is static, so only the first load to reach 100 since the last reset calls
        // handleIntent; later reloads do not.
        if (newProgress == 100 && !GameActivity2.pageLoaded) {
            GameActivity2.pageLoaded = true;
            gameActivity.handleIntent(gameActivity.getIntent());
        }
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // Only FrameLayout views are handled; any other view leaves the state unchanged.
        if (view instanceof FrameLayout) {
            FrameLayout layout = (FrameLayout) view;
            // The focused child is read first to tell a native VideoView apart from a
            // SurfaceView-backed player.
            View focusedChild = layout.getFocusedChild();
            this.inCustomView = true;
            this.customViewContainer = layout;
            this.customViewCallback = callback;
            this.contentView.setVisibility(View.INVISIBLE);
            FrameLayout container = this.customViewContainer;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup parent = this.videoParent;
            // The container fills the video parent.
            parent.addView(container, params);
            parent.setVisibility(View.VISIBLE);
            if (focusedChild instanceof VideoView) {
                VideoView videoView = (VideoView) focusedChild;
                videoView.setOnPreparedListener(this);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
            } else {
                WebView web = this.webView;
                // For a SurfaceView with JavaScript on, a script is injected that adds an ended
                // listener to the page's first video element, once per element, which calls
                // notifyVideoEnd on a _VideoEnabledWebView object when playback ends.
                if (web != null && web.getSettings().getJavaScriptEnabled() && focusedChild instanceof SurfaceView) {
                    web.loadUrl("javascript:var _ytrp_html5_video_last;var _ytrp_html5_video = document.getElementsByTagName('video')[0];"
                            + "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {"
                            + "_ytrp_html5_video_last = _ytrp_html5_video;"
                            + "function _ytrp_html5_video_ended() {"
                            + "_VideoEnabledWebView.notifyVideoEnd();"
                            + "}"
                            + "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);"
                            + "}");
                }
            }

            DownloadRecordStore stateCallback = this.listener;
            if (stateCallback != null) {
                stateCallback.setFullscreen(true);
            }

        }
    }

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback callback, FileChooserParams params) {
        Log.e("devTest", "onShowFileChooser: ");
        // A callback left over from an earlier request is answered with null first, so that
        // request ends as cancelled.
        ValueCallback previous = this.filePathCallback;
        if (previous != null) {
            previous.onReceiveValue(null);
            this.filePathCallback = null;
        }

        this.filePathCallback = callback;
        // createIntent builds the picker intent from the page's accept types and options.
        Intent intent = params.createIntent();

        try {
            // Request code 100 sends the result to the activity's onActivityResult, which
            // GameActivity2 passes to filePathCallback.
            this.activity.startActivityForResult(intent, 100);
            return true;
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the callback is dropped and false tells the
            // WebView that no chooser was shown.
            this.filePathCallback = null;
            return false;
        }
    }
}
