/*
 * Displays a single page in a WebView within an action-bar activity and keeps the view, menu,
 * dialogs, cookie syncing and analytics tied to the lifecycle. onCreate configures the action bar
 * and the WebView and installs the chrome, view and download clients. It then chooses what to
 * load: an asset page from an intent extra first, then saved WebView state, then the URL in a
 * string resource. The refresh item captured while building the menu serves both the progress
 * methods and the reload action.
 */
package com.mivorio.dev533261.app532248;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage305691 extends SherlockActivity {
    /**
     * A single static helper is shared across instances and only provides the "list" style for the
     * action bar setup.
     */
    private static ListStyleHelper resourceLookup = new ListStyleHelper();
    private MenuItem refreshItem;
	WebView webView;
    /**
     * -1 means unset; onCreate fills it from ActionBarHelper only in that case, so a preset mode
     * is kept, and onStart reapplies the stored mode.
     */
    int actionBarMode = -1;
    private int lastMode = -1;

    boolean autoLoad = true;
    /**
     * When true, the spinner is turned on in onCreateOptionsMenu right after the refresh item is
     * found; earlier, refreshItem is null and showProgress does nothing.
     */
    boolean showProgressOnCreate = false;
    boolean geolocationEnabled = false;

    /** Enable WebView controls? (zoom controls) */
    private boolean zoomEnabled = true;

    /**
     * Calls the named public no-argument WebView method on webView if the view exists; reflection
     * failures, including an exception thrown by the method itself, are caught and ignored.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                //noinspection JavaReflectionInvocation
                method.invoke(webView);
            }
            catch(NoSuchMethodException nsme) {
                // ignore
            }
            catch(IllegalAccessException iae) {
                // ignore
            }
            catch(InvocationTargetException ite) {
                // ignore
            }
        }
    }

    /**
     * Shows the indeterminate progress layout in place of the refresh item's icon, and
     * hideProgress removes it by clearing the action view; both wait for the menu to exist.
     */
    protected final void showProgress() {
        if(refreshItem!=null) {
        	refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if(refreshItem!=null) {
        	refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The hook goes first because default back handling may finish the activity.
        ActivityHooks.onBackPressed( this );
        super.onBackPressed();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage305691);

        // analytics
        Analytics.startSession(this);
        if(actionBarMode==-1) {
            actionBarMode = ActionBarHelper.getActionBarMode(this);
        }
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            ActionBarHelper.setupActionBar(actionBar, false, resourceLookup.getListStyle(this, "list"));
            ActionBarHelper.applyActionBarMode(this, actionBar, actionBarMode);
        }
        // Made here so later getInstance calls in onResume and onPause have an instance.
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient305691(this));
        if(geolocationEnabled) {
        	webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageViewClient305691( this ));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        
        webView.getSettings().setDatabaseEnabled(true);
        // Package "a.b" produces "/data/data/a.b/databases/".
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
	        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }	
        // The zoom flag controls all four zoom and viewport settings at once.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new PageDownloadListener305691( this ));

        String source = "";
        Intent intent = getIntent();
        if(intent!=null) {
        	source = intent.getStringExtra("com.mivorio.dev533261.app532248.NAVIGATION_PAGE");
        }
        if(source!=null && !source.equals("")) {
            webView.loadUrl("file:///android_asset/Custompage305691" + source);
        }
        else if(savedInstanceState != null ) {
        	webView.restoreState(savedInstanceState);
        }
        else {
        	webView.loadUrl(getString(R.string.Custompage305691_webview_content));
        }

        // hook 
        ActivityHooks.applyContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), ContentPosition.NONE );

        ActivityStartup.start( this );        

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch(id) {
            // DialogFactory creates only id 0, which onPrepareDialog refreshes before each
            // showing; every other id is handled by the superclass.
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateMenu(inflater, menu);
        // Null when no inflated menu contains a refresh item; the progress methods check for this.
        refreshItem = menu.findItem(R.id.refresh);
        if(showProgressOnCreate) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // hook
        ActivityHooks.onDestroy( this );
        super.onDestroy();
    }

    /** Handle key events on WebView */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean handled = false;
	    // Back goes back through WebView history, and once that is exhausted the key falls to the
	    // superclass's default handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        handled = true;
	    } else {
          handled = super.onKeyDown(keyCode, event);
        }
    
    	return handled;
    }

    /** Handle selection of options menu items */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                handled = true;
                break;
            default:
                // ActionBarHelper is asked first, and the superclass only when the helper returns
                // false.
                handled = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override protected void onPause() {
        // Hooks run before super.onPause, then the WebView pauses and cookie syncing stops;
        // onResume undoes this in reverse and calls its hook last.
        ActivityHooks.onPause(this);

        super.onPause();
        invokeWebViewMethod("onPause");        
        CookieSyncManager.getInstance().stopSync();        
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch(id) {
            case 0:
                DialogFactory.prepareDialog(dialog);
                break;
        }
    }

    @Override protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        // hook
        ActivityHooks.onResume( this );
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts WebView history into the bundle that onCreate restores when there is no page extra.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // hook
        ActivityHooks.onStart( this );
        
        ActionBarHelper.updateActionBarMode(getSupportActionBar(), actionBarMode);

        // analytics
        Analytics.trackScreen(this, "Custom Page");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityHooks.onStop( this );
        // analytics
        Analytics.endSession(this);
    }

}
