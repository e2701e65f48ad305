/*
 * Hosts a web page in a WebView and lets the page's JavaScript call the native plugin.
 * startActivity puts the page address and a type into the intent. init runs once the layout is
 * bound: it builds the plugin with a supplier of this activity, turns on scripts and DOM storage,
 * copies each page title into the toolbar, registers the bridge and loads the address. Page calls
 * pass through CordovaBridge to the plugin on the main thread. Back steps through the page's
 * history before it closes the screen.
 */
package com.selvitec.project.mmy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.plugin.mmyPlugin;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * In-app web page ("h5_url"): banners, agreement, guides, activity and notice links. The page
 * reaches the native plugin mmyPlugin through window.cordovaBridge.exec(service, action,
 * callbackId, argsJson); the plugin's answer comes back through window.cordovaCallback.
 */
public class HHActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Created in init before the bridge is registered, so every page call finds it set.
     */
    private mmyPlugin mPlugin;

    /**
     * @param type 0 banner or activity link, 1 user guide, 2 agreement
     */
    public static void startActivity(Activity context, String url, int type) {
        Intent intent = new Intent(context, HHActivity.class);
        intent.putExtra("h5_url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hh;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPlugin = new mmyPlugin();
        mPlugin.initialize(() -> HHActivity.this);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // link to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTvToolTitle.setText(title);
            }
        });
        // Script sees this object as window.cordovaBridge, and only the methods marked
        // @JavascriptInterface can be called from it.
        mWebView.addJavascriptInterface(new CordovaBridge(), "cordovaBridge");
        mWebView.loadUrl(getIntent().getStringExtra("h5_url"));
    }

    /**
     * The page's calls arrive on the WebView's own thread; the plugin runs on the main thread.
     */
    private class CordovaBridge {
        @JavascriptInterface
        public void exec(String service, String action, String callbackId, String argsJson) {
            // Posting to the WebView moves the work to the main thread, where the WebView and the
            // plugin may be touched. The JavaScript call itself returns at once with no value.
            mWebView.post(() -> {
                CallbackContext callbackContext = new CallbackContext(callbackId, mWebView);
                // Both checks run on every call, and the address passed is the page's current one
                // at call time, not the one loaded at start.
                if (!"mmyPlugin".equals(service) || !mPlugin.shouldAllowBridgeAccess(mWebView.getUrl())) {
                    callbackContext.error("Access denied: " + service);
                    return;
                }
                try {
                    // A false return from execute means the plugin does not know the action. A
                    // malformed argsJson makes the JSONArray constructor throw, and that message
                    // goes back as the error.
                    if (!mPlugin.execute(action, new JSONArray(argsJson), callbackContext)) {
                        callbackContext.error("Invalid action: " + action);
                    }
                } catch (JSONException e) {
                    callbackContext.error(e.getMessage());
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
