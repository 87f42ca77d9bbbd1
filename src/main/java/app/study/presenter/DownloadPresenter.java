/*
 * Abstract presenter for a download shown on an AuthView. It declares the lifecycle controls and
 * the size and progress updates that subclasses implement, with errors going through
 * ErrorHandlingPresenter.
 */
package app.study.presenter;

import android.content.Context;

import app.presenter2.ErrorHandlingPresenter;

public abstract class DownloadPresenter extends ErrorHandlingPresenter<AuthView> {

    public abstract void initialize(Context context);

    public abstract void setTotalSize(long totalSize);

    public abstract void setDownloadedSize(long downloadedSize);

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void updateProgress(long progress, long total);

    public abstract void complete();

    public abstract void cancel();
}
