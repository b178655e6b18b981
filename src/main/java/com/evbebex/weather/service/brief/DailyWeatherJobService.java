/*
 * Job (before Android 10) that twice a day loads the selected city's weather and posts the daily
 * brief notification.
 */
package com.evbebex.weather.service.brief;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.evbebex.weather.work.WidgetUpdateWork;

import java.util.concurrent.TimeUnit;

import app.weather.WeatherRepository;
import app.weather.base.InjectableDailyWeatherJobService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import settings.AppSettings;

/**
 * The public repository field has to be set before onStartJob runs, because the fetch lambda reads
 * it when the callable runs on the io thread.
 */
public class DailyWeatherJobService extends InjectableDailyWeatherJobService {
    public static final int JOB_ID = 1003;
    public WeatherRepository repository;
    private Disposable disposable;

    @Override
    public boolean onStartJob(JobParameters params) {
        // The selected city comes first, and the last local city is used only when no city is
        // selected; getSelectLocation is read twice, once for the test and once for the value.
        String key = AppSettings.getSelectLocation() != null ? AppSettings.getSelectLocation() : AppSettings.getLastLocal();
        // Returning false tells JobScheduler that no work is pending, so the job ends without
        // jobFinished, and the 12-hour period still repeats.
        if (key == null || !AppSettings.isDailyWeatherSwitch()) {
            return false;
        }
        // The fetch runs on an io thread and the brief is posted on the main thread; returning
        // true below keeps the job open until one of the jobFinished calls runs.
        disposable = Observable.fromCallable(() -> WidgetUpdateWork.fetch(repository, key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataSet -> {
                    DailyBriefWeatherService.showBrief(this, dataSet);
                    // false means no retry is needed; the error branch passes true instead, which
                    // asks JobScheduler to run the job again under its backoff policy.
                    jobFinished(params, false);
                }, error -> jobFinished(params, true));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (disposable != null) {
            // Disposing drops the pending result, so neither showBrief nor jobFinished runs after
            // the stop; returning true asks for the job to be rescheduled.
            disposable.dispose();
        }
        return true;
    }

    public static void scheduleJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Scheduling again with the same JOB_ID replaces the earlier job rather than adding a
        // second one; 12 hours is 43,200,000 ms, any network is required, and a job that is not
        // persisted is lost on reboot.
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, DailyWeatherJobService.class))
                .setPeriodic(TimeUnit.HOURS.toMillis(12))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(false)
                .build());
    }

    public static void cancel(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancelling by the same JOB_ID removes the periodic job, and if an instance is running at
        // that moment it gets onStopJob.
        scheduler.cancel(JOB_ID);
    }
}
