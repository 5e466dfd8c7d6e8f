/*
 * Loads one page into a WebView in an action-bar activity, taking it from an intent extra, a saved
 * bundle or a default string resource. onCreate prepares the action bar, cookie sync manager and
 * WebView settings and clients, then loads the chosen page. Later lifecycle callbacks call
 * ActivityHooks and Analytics and pause or resume the WebView and cookie syncing. The webView
 * field assigned in onCreate is reused by the back, refresh, pause, resume and save handlers, and
 * the refresh item stored during menu creation is what the two progress methods toggle.
 */
package com.mivorio.dev533261.app532248;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage305695 extends SherlockActivity {
  /**
   * Shared across all instances as a static; onCreate uses it for the action bar's "list" style.
   */
  private static ListStyleHelper resourceHelper = new ListStyleHelper();

  /**
   * Starts at -1 (none chosen); onCreate fills it in and onStart reapplies it on every start.
   */
  int actionBarMode=-1;
  /**
   * Remains null until onCreateOptionsMenu, so progress calls made before then do nothing.
   */
  private MenuItem refreshItem;
  private int progressIndicatorCount=-1;

  

  boolean zoomControls=true;
  /**
   * Used only when the menu is built, where true shows the spinner straight away.
   */
  boolean showProgress = false;
  /**
   * Left false, the WebView's geolocation setting is not changed.
   */
  boolean geolocationEnabled=false;
  /**
   * Applied to four settings in onCreate: zoom controls, zoom support, overview mode and wide
   * viewport.
   */
  private boolean wideViewport = true;
  
  /**
   * Filled in by onCreate; onKeyDown and onSaveInstanceState assume it is set.
   */
  WebView webView;
  

 
  /*
  Calls WebView.onPause() / WebView.onResume() by reflection,
  so the call is skipped where the platform does not provide them.
  */
  
  private void invokeWebViewMethod(final String name) {
	if(webView != null) {
  	  try {
		// Called with no arguments; a missing method or a failure inside it is caught and ignored,
		// so the surrounding lifecycle method keeps going.
		WebView.class.getMethod(name).invoke(webView, (Object[])null);
  	  } catch (final NoSuchMethodException e) {
		// method not available on this platform
      } catch (final IllegalAccessException e) {
      } catch (final InvocationTargetException e) {
      }
	}
  }
 
  /**
   * Shows a spinner layout in the refresh item's place; hideProgressIndicator clears the action
   * view to show the icon again.
   */
  protected final void showProgressIndicator() {
	  if(refreshItem != null) {
        // Use lightweight indeterminate progress
        refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	  }
  }

  protected final void hideProgressIndicator() {
	  if(refreshItem != null) {
    		refreshItem.setActionView(null);
	  }
  }

  
  @Override  public void onBackPressed() {
    // The hook is called first, since the superclass may finish the activity.
    ActivityHooks.onBackPressed(this);
    super.onBackPressed();
  }

  @Override  public void onCreate(final Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  // Must precede findViewById, which needs webView1 and contentLayout from this layout.
	  setContentView(R.layout.custompage305695);
	  Analytics.startSession(this);
		 
        // A mode is fetched only if none has been stored yet.
        if(actionBarMode == -1) {
        	actionBarMode = ActionBarHelper.getActionBarMode(this);
        }
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
        	ActionBarHelper.setupActionBar(ab, false, resourceHelper.getListStyle(this, "list"));
        	ActionBarHelper.applyActionBarMode(this, ab, actionBarMode);
        }
        
	  
		  
	  
	  // Creating it here allows onPause and onResume to retrieve it with getInstance.
	  android.webkit.CookieSyncManager.createInstance(this);

	  webView = (WebView) findViewById(R.id.webView1);

	  webView.setWebChromeClient(new Custompage305695ChromeClient(this));

	  if(geolocationEnabled) {
		  webView.getSettings().setGeolocationEnabled(true);
	  }
	  webView.setWebViewClient(new Custompage305695WebClient(this));

	  webView.getSettings().setJavaScriptEnabled(true);
	  webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	  webView.getSettings().setLightTouchEnabled(true);

	  webView.getSettings().setDatabaseEnabled(true);
	  // Made from the package name, so package p gives /data/data/p/databases/.
	  webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
	  
   	  webView.getSettings().setDomStorageEnabled(true);

   	 // The plugin state is set only on API levels above 7 (ECLAIR_MR1).
   	 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
   	   webView.getSettings().setPluginState(WebSettings.PluginState.ON);
   	}

    
     webView.getSettings().setBuiltInZoomControls(wideViewport);
     webView.getSettings().setSupportZoom(wideViewport);
     webView.getSettings().setLoadWithOverviewMode(wideViewport);
     webView.getSettings().setUseWideViewPort(wideViewport);
	 webView.setDownloadListener(new Custompage305695DownloadListener(this));
	  
	  String url = "";
	  Intent intent = this.getIntent();
	  if(intent!=null) {
	   // Returns null if the extra is missing, which is why both null and empty are checked below.
	   url = intent.getStringExtra("com.mivorio.dev533261.app532248.NAVIGATION_PAGE");
	  }
    

	  if(url!=null && !url.equals("")) {
		  url="file:///android_asset/Custompage305695"+url;
		  webView.loadUrl(url);
	  } else if(savedInstanceState!=null) {
		  webView.restoreState(savedInstanceState);
	  } else {
		  webView.loadUrl(getString(R.string.Custompage305695_webview_content));
	  }
		ActivityHooks.applyContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), ContentPosition.NONE);
        ActivityStartup.start(this);
	  
    }
 
    @Override
    protected Dialog onCreateDialog(final int id) {
        Dialog dlg;
        // Id 0 is built by DialogFactory; any other id is passed to the superclass.
        switch(id) {
        case 0:
        	dlg = DialogFactory.createDialog(this);
            break;
        default:
        	dlg = super.onCreateDialog(id);
        }
        return dlg;
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	final MenuInflater inflater = getSupportMenuInflater();
    	inflater.inflate(R.menu.webview_options_menu, menu);
    	// The helper adds its entries to the same menu after the WebView options.
    	ActionBarHelper.inflateMenu(inflater, menu);

    	// Get items
    	refreshItem = menu.findItem(R.id.refresh);

    	
    	// Set state
    	if(showProgress) {
    		showProgressIndicator();
    	}
    	
	    return super.onCreateOptionsMenu(menu);
	}    
    
    
 
	@Override  
    protected void onDestroy() {
		ActivityHooks.onDestroy(this);
		super.onDestroy();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back goes to the previous WebView page while history exists; otherwise the default key
        // handling takes over.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            result=true;
        } else {
            result=super.onKeyDown(keyCode, event);
        }
        return result;
    }

    

  @Override public boolean onOptionsItemSelected(final MenuItem item)
  {
    final boolean result;

    switch (item.getItemId())
    {
      case R.id.refresh:
    	  // Reported as handled even without a WebView, so the refresh item never reaches the
    	  // helper.
    	  if(webView!=null) {
    		  webView.reload();
    	  }
    	  result = true;
      	break;

      default:
    	  if (ActionBarHelper.handleMenuItem(this, item)) {
       		result = true;
       	  } else {
    		  result = super.onOptionsItemSelected(item);
    	  }
    }
    return result;
  }
  
  @Override  protected void onPause() {
    ActivityHooks.onPause(this);
    super.onPause();
    // After the superclass call the WebView pauses and cookie sync stops; onResume restarts them
    // in reverse order.
    invokeWebViewMethod("onPause");
    android.webkit.CookieSyncManager.getInstance().stopSync();
  }

  @Override  
  protected void onPrepareDialog(final int id, final Dialog dialog) {
    super.onPrepareDialog(id, dialog);
    if(id==0) {
 	   DialogFactory.prepareDialog(dialog);
    }
  }

  @Override  protected void onResume() {
    super.onResume();
    invokeWebViewMethod("onResume");
    android.webkit.CookieSyncManager.getInstance().startSync();
    ActivityHooks.onResume(this);
  }
  
    
    @Override  protected void onSaveInstanceState(final Bundle outState) {
      super.onSaveInstanceState(outState);
      // Puts WebView history into the bundle that onCreate restores from.
      webView.saveState(outState);
    }	  	
  
	@Override  protected void onStart() {
		super.onStart();
		ActivityHooks.onStart(this);
		ActionBarHelper.updateActionBarMode(getSupportActionBar(), actionBarMode);
		// Logs a "Custom Page" screen view on each start.
		Analytics.trackScreen(this, "Custom Page");
	}

	@Override  protected void onStop() {
		super.onStop();
		ActivityHooks.onStop(this);
		Analytics.endSession(this);
	}	
	
}
