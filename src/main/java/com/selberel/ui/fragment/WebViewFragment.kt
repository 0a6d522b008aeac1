/*
 * Shows the URL passed in the fragment arguments inside an embedded WebView and supports popup
 * windows opened by page scripts. newInstance stores the URL in a Bundle, onCreate reads it back,
 * and onCreateView inflates the layout and then configures and loads the WebView; a missing or
 * empty URL shows an error dialog instead. One WebViewClient is shared by the main view and the
 * popup, so a page finishing in either can close the popup. The popup is tracked in mWebviewPop,
 * created in onCreateWindow and cleared by onCloseWindow or by an oauth page finishing. Loading
 * progress drives the activity's loading indicator.
 */
package com.selberel.ui.fragment

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.FragmentWebViewBinding
import com.selberel.manager.PermissionCallbackInterface
import com.selberel.manager.PermissionManager
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.DialogUtility

class WebViewFragment: SpheraBaseFragment(), PermissionCallbackInterface{

    /**
     * Assigned in onCreateView before loadWebViewLogic runs, so every WebView callback below can
     * reach it.
     */
    lateinit var binding : FragmentWebViewBinding
    var url : String ?= null

    /**
     * Holds at most one popup WebView; null means no popup is open, which is what lets
     * onCreateWindow create a new one.
     */
    private var mWebviewPop: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the arguments lack BUNDLE_URL, for example when newInstance was not
        // used; loadWebViewLogic then shows the alert and loads nothing.
        this.url = this.arguments?.getString(BUNDLE_URL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false)
        this.loadWebViewLogic()

        return binding.root
    }

    private fun loadWebViewLogic(){
        // The location permission is requested before the URL check, so it is asked even when
        // nothing gets loaded; the geolocation prompt below reads the resulting grant state.
        PermissionManager(this).askForPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, MainConstants.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION,this.activity)
        if(url == null || url!!.isEmpty() ){
            DialogUtility.showAlertDialog(this.context!!, getString(R.string.alert_generic_call_failure_title), getString(R.string.toast_error_url_webview_non_valido), getString(R.string.alert_generic_call_failure_button))
            return
        }

        val client = object : WebViewClient() {
            // Each path returns false, so the WebView itself loads every requested URL; the link
            // is only logged.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                val uri = Uri.parse(url)
                val host = uri.host
                Log.d("webview", "LINK: $url")
                if (host == "m.facebook.com" || host == "www.facebook.com") {
                    return false
                }
                if(url?.contains("ret=login") == true){
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // A finished URL containing both "oauth" and "read" is taken as the end of a popup
                // flow: the popup is hidden, removed from the container and its reference cleared
                // so a later window can be opened.
                if (url!!.contains("oauth") && url.contains("read")) {
                    // Close webviewpop
                    val pop = mWebviewPop
                    if (pop != null) {
                        pop!!.visibility = View.GONE
                        binding.mContainer.removeView(pop)
                        mWebviewPop = null
                    }

                } else {
                    super.onPageFinished(view, url)
                }

            }
        }

        binding.wvUrlContent.webChromeClient = object : WebChromeClient(){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // 100 marks a completed load; any lower value, such as 40, shows the loading view
                // again.
                if(newProgress == 100){
                    CentralizedMethods.setLoadingViewVisibility(activity, false)
                }else{
                    CentralizedMethods.setLoadingViewVisibility(activity, true)
                }
            }

            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                // When a popup already exists the message is never sent, yet true is still
                // returned, so the request is claimed without opening a second window.
                if (mWebviewPop == null) {
                    mWebviewPop = WebView(context)
                    val webView = mWebviewPop!!
                    webView.isVerticalScrollBarEnabled = false
                    webView.isHorizontalScrollBarEnabled = false
                    webView.webViewClient = client
                    webView.settings.javaScriptEnabled = true
                    webView.settings.savePassword = false
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cookieManager.setAcceptThirdPartyCookies(webView, true)
                    }
                    webView.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    binding.mContainer.addView(webView)
                    // The new WebView must be put in the message's transport and the message sent,
                    // otherwise the WebView does not route the opened window's content into the
                    // popup.
                    val transport = resultMsg!!.obj as WebView.WebViewTransport
                    transport.webView = webView
                    resultMsg.sendToTarget()
                }
                return true
            }

            override fun onCloseWindow(window: WebView?) {
                // The window argument is ignored; whichever popup is tracked gets closed.
                val pop = mWebviewPop
                if (pop != null) {
                    pop!!.visibility = View.GONE
                    binding.mContainer.removeView(pop)
                    mWebviewPop = null
                }

            }

            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {

                try {
                    // If the fragment is detached, activity!! throws NullPointerException, which
                    // the catch below answers by denying location.
                    val granted = ContextCompat.checkSelfPermission(this@WebViewFragment.activity!!.baseContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    if (granted == PackageManager.PERMISSION_GRANTED) {
                        // The last argument false means the decision is not retained, so later
                        // requests from the same origin prompt through this callback again.
                        callback.invoke(origin, true, false)
                        binding.wvUrlContent.settings.setGeolocationEnabled(true)
                    }else {
                        callback.invoke(origin, false, false)
                        binding.wvUrlContent.settings.setGeolocationEnabled(false)
                    }
                } catch (e: NullPointerException) {
                    binding.wvUrlContent.settings.setGeolocationEnabled(false)
                    callback.invoke(origin, false, false)
                }
            }
        }

        binding.wvUrlContent.settings.javaScriptEnabled = true
        // Together with javaScriptCanOpenWindowsAutomatically, this makes script window openings
        // reach onCreateWindow.
        binding.wvUrlContent.settings.setSupportMultipleWindows(true)
        binding.wvUrlContent.settings.loadWithOverviewMode = true
        binding.wvUrlContent.settings.allowContentAccess = true
        binding.wvUrlContent.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wvUrlContent.settings.setAppCacheEnabled(true)
        // LOAD_NO_CACHE always fetches from the network despite the app cache being enabled and
        // given a path.
        binding.wvUrlContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvUrlContent.settings.setAppCachePath(activity?.cacheDir?.absolutePath)
        binding.wvUrlContent.settings.domStorageEnabled = true
        binding.wvUrlContent.settings.allowFileAccess = true
        binding.wvUrlContent.webViewClient = client

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Cookie acceptance is global through the CookieManager singleton, while third-party
        // cookies are set per WebView and only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(binding.wvUrlContent, true)
        }
        // Loading starts last, after the clients and settings are in place, so the first page
        // already uses them.
        binding.wvUrlContent.loadUrl(this.url)
    }


    /**
     * Called by PermissionManager when the requested permission was already held.
     */
    override fun onPermissionAlreadyGranted(permission: String, requestCode: Int) {
        binding.wvUrlContent.settings.allowFileAccess = true
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    override fun isToolbarBackEnable(): Boolean {
        return true
    }

    companion object{
        val  BUNDLE_URL = "BUNDLE_URL"
        /**
         * Stores the URL under BUNDLE_URL so onCreate can read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(url: String): WebViewFragment{
            var fragment = WebViewFragment()
            var argument = Bundle()
            argument.putString(BUNDLE_URL, url)
            fragment.arguments = argument

            return fragment
        }
    }
}
