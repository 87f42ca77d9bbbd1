package com.rennevo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.work.WorkerFactory;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import app.di3.DaggerRenneVoInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import uk.co.patient.rennevo.R;

/**
 * The application. It loads the native root-check library, builds the RenneVoInjector graph and
 * then serves AndroidInjection (activities, fragments, receivers, services) and WorkManager's
 * worker factory from it.
 */
public class RenneVo extends Application implements HasAndroidInjector, androidx.work.Configuration.Provider {

    /**
     * Smallest screen width, in dp, from which the layouts use their tablet arrangement.
     */
    private static final int TABLET_SMALLEST_WIDTH_DP = 600;

    private static Context appContext;

    DispatchingAndroidInjector<Object> androidInjector;
    WorkerFactory workerFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // RootDetector's external checks live in this library; StartupActivity calls them before
        // anything else, so it is loaded first and a missing library fails the start.
        System.loadLibrary("rootdetector");
        DaggerRenneVoInjector.builder()
                .application(this)
                .build()
                .inject(this);
        AppCenter.start(this, getString(R.string.app_center_secret), Analytics.class, Crashes.class);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Read from the application's resources, so it follows the device the app runs on.
     */
    public static boolean isTablet() {
        Configuration configuration = appContext.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP;
    }
}
