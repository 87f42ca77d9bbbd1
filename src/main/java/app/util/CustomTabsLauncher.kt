/*
 * Opens links in a Custom Tab of a suitable browser. It falls back to the in-app WebViewActivity
 * when no browser supports Custom Tabs or the launch fails. findCustomTabsPackage picks the
 * browser package and caches it in the companion, so every instance shares that choice for the
 * life of the process. launchHelp binds to that browser's Custom Tabs service so
 * CustomTabsConnection can warm it up and open a session, and unbindBrowserService releases the
 * binding.
 */
package app.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.core.content.ContextCompat
import app.articles.StringUtils
import app.config.SupportLink
import app.logging.ErrorLogger
import app.navigation.args.WebViewArguments
import app.payment.WebViewFragment
import app.ui3.ToastUtils
import com.rennevo.base.WebViewActivity
import uk.co.patient.rennevo.R

class CustomTabsLauncher {
    companion object {
        /**
         * Null means no package has been chosen yet or none was found. A null value sends the
         * lookup through again on the next call, while a found package is never looked up again.
         */
        private var cachedPackage: String? = null
    }

    /**
     * The URL bar hides on scroll, the toolbar takes the app's primary color and a share item is
     * added. The tab slides in from the right, and its exit uses the platform's slide animations.
     */
    private fun configureTabs(builder: CustomTabsIntent.Builder, context: Context, showTitle: Boolean) {
        builder.enableUrlBarHiding()
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.primary))
        builder.addDefaultShareMenuItem()
        builder.setShowTitle(showTitle)
        builder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
        builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    /**
     * Uses the help link as a sample web URL to list the activities that can view it. It keeps
     * those whose package also answers the Custom Tabs connection service, then picks one of them.
     */
    private fun findCustomTabsPackage(context: Context): String? {
        if (cachedPackage != null) return cachedPackage
        try {
            val packageManager = context.packageManager
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SupportLink.HELP.getValue()))
            val defaultViewHandlerInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_ALL)
            var defaultViewHandlerPackageName: String? = null
            if (defaultViewHandlerInfo != null) {
                defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
            }
            val resolvedActivityList =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
            val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }
            // Choice order: no package gives null and a single one wins. Otherwise the default
            // handler wins if it supports Custom Tabs and no app claims the link more
            // specifically, and after that the known browser packages in the order listed. If none
            // of those is present, the cache stays null.
            if (packagesSupportingCustomTabs.isEmpty()) {
                cachedPackage = null
            } else if (packagesSupportingCustomTabs.size == 1) {
                cachedPackage = packagesSupportingCustomTabs[0]
            } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName) && !hasWebLinkHandler(
                    context,
                    intent
                ) && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
            ) {
                cachedPackage = defaultViewHandlerPackageName
            } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                cachedPackage = "com.android.chrome"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                cachedPackage = "com.chrome.beta"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                cachedPackage = "com.chrome.dev"
            } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                cachedPackage = "com.google.android.apps.chrome"
            } else if (packagesSupportingCustomTabs.contains("com.sec.android.app.sbrowser")) {
                cachedPackage = "com.sec.android.app.sbrowser"
            }
        } catch (e: Exception) {
            // The error is logged and the cached value, null on a first lookup, is returned.
            ErrorLogger.logException(e)
        }
        return cachedPackage
    }

    /**
     * Reports whether some activity's intent filter names both a data authority and a data path,
     * which marks an app that handles that site rather than any web URL. No matches or a
     * RuntimeException give false.
     */
    private fun hasWebLinkHandler(context: Context, intent: Intent): Boolean {
        try {
            val info = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (info.size == 0) return false
            for (app in info) {
                val filter = app.filter ?: continue
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue
                }
                if (app.activityInfo != null) {
                    return true
                }
            }
        } catch (ignore: RuntimeException) {
            // Ignore any errors
        }
        return false
    }

    fun launchHelp(context: Context) {
        try {
            // Binds only when a package was found, always through the shared CustomTabsConnection
            // object.
            val pkg = findCustomTabsPackage(context)
            if (StringUtils.isNotEmpty(pkg)) CustomTabsClient.bindCustomTabsService(
                context, pkg!!,
                CustomTabsConnection
            )
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
    }

    /**
     * openUrl and openUrlInSameTask both keep the tab in the caller's task.
     */
    fun openUrl(context: Context, browserArgument: WebViewArguments) {
        launchUrl(context, browserArgument, sameTask = true)
    }

    fun openUrlInSameTask(context: Context, browserArgument: WebViewArguments) {
        launchUrl(context, browserArgument, sameTask = true)
    }

    fun openUrlInNewTask(context: Context, browserArgument: WebViewArguments) {
        launchUrl(context, browserArgument, sameTask = false)
    }

    /**
     * An empty link does nothing. The tab is pinned to the chosen package, and without sameTask it
     * starts with FLAG_ACTIVITY_NEW_TASK. If no package is found or the launch throws, the link
     * opens in the in-app web view with the given title.
     */
    fun launchUrl(context: Context, browserArgument: WebViewArguments, showTitle: Boolean = true, sameTask: Boolean = false) {
        if (browserArgument.externalLink.isEmpty()) return
        val builder = CustomTabsIntent.Builder()
        configureTabs(builder, context, showTitle)
        val pkg = findCustomTabsPackage(context)
        if (StringUtils.isEmpty(pkg)) {
            openWebView(context, browserArgument.externalLink, browserArgument.webViewTitle)
            return
        }
        try {
            val customTabsIntent = builder.build()
            customTabsIntent.intent.setPackage(pkg)
            if (!sameTask) {
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            customTabsIntent.launchUrl(context, Uri.parse(browserArgument.externalLink))
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
            openWebView(context, browserArgument.externalLink, browserArgument.webViewTitle)
        }
    }

    fun openWebView(context: Context, browserArgument: WebViewArguments) =
        openWebView(context, browserArgument.externalLink, browserArgument.webViewTitle)

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity. If
     * the start still fails, the error is logged and a toast with the API failure message is
     * shown.
     */
    fun openWebView(context: Context, url: String, fallbackWebViewTitle: String) {
        val args = WebViewFragment.WebViewArgs(
            WebViewFragment.ContentType.URL,
            url, fallbackWebViewTitle
        )
        try {
            context.startActivity(WebViewActivity.createWebViewIntent(context, args).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
            val message = context.getString(R.string.error_api_failure)
            ToastUtils.showToast(
                context, message,
                R.drawable.bg_toast_primary,
                Color.WHITE, Gravity.BOTTOM
            )
        }
    }

    /**
     * Shared by every binding. On connection it warms the browser up and opens a session whose
     * callback only logs navigation events.
     */
    object CustomTabsConnection : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            ErrorLogger.logInfo("Service connected")
            client.warmup(0L)
            client.newSession(NavigationCallback())
        }

        override fun onServiceDisconnected(name: ComponentName) {
            ErrorLogger.logInfo("Service disconnected")
        }

        class NavigationCallback : CustomTabsCallback() {
            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                ErrorLogger.logInfo(navigationEvent.toString())
            }
        }
    }

    /**
     * Unbinds only when a package is cached, which is the only case in which launchHelp binds. An
     * unbind error, such as for a connection that was never bound, is logged.
     */
    fun unbindBrowserService(context: Context) {
        try {
            if (StringUtils.isNotEmpty(cachedPackage)) context.unbindService(
                CustomTabsConnection
            )
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
    }
}
