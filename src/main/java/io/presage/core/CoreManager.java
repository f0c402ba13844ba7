/*
 * Process-wide core of the SDK, built once from the application context. The constructor posts a
 * crash-report task and installs a main-thread exception handler. That handler kills the process
 * for crashes whose innermost frame matches the library filter and passes all others to the
 * previous handler. The constructor also sets up the Tracker with a file listener that starts
 * tracking. start runs a status check, loads settings if needed, notifies the caller and then
 * calls scheduleJobs, and updateAppKey ends the same way after storing a new key. scheduleJobs
 * does nothing without an app key; otherwise it uses JobScheduler jobs on API 26 and above and a
 * direct service launch below that.
 */
package io.presage.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RestrictTo;
import android.util.Log;

import io.presage.core.activity.ABActivity;
import io.presage.core.service.AMJobService;
import io.presage.core.service.TJobService;
import io.presage.core.service.TService;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CoreManager
{
  /**
   * Volatile so that a constructed instance becomes visible to other threads.
   */
  private static volatile CoreManager instance;
  private static final String CONFIG_FILE_NAME = CoreConstants.Names.CONFIG_FILE;
  private static final String DATA_FILE_NAME = CoreConstants.Names.DATA_FILE;
  private static final String STACK_CLASS_FILTER = CoreConstants.Names.CLASS_FILTER;
  public Context context;
  private Thread.UncaughtExceptionHandler defaultHandler;
  public CoreConfig config;
  
  private CoreManager(Context providedContext)
    throws CoreInitializationException
  {
    if (providedContext == null)
    {
      Log.e("Presage.Core", "The provided context is null");
      throw new CoreInitializationException();
    }
    // Keeps the application context rather than the caller's, so the singleton does not hold on to
    // a passed-in activity.
    context = providedContext.getApplicationContext();
    config = new CoreConfig(context);
    Context appContext = context;
    CoreConfig appConfig = config;
    File configFile = new File(context.getFilesDir(), CONFIG_FILE_NAME);
    // Posted to the main looper, so the crash-report task runs later on the main thread rather
    // than inside this constructor.
    new Handler(Looper.getMainLooper()).post(new CrashReportTask(appContext, appConfig, configFile));
    // The previous handler is saved before being replaced, so crashes that fail the filter still
    // reach it.
    defaultHandler = Looper.getMainLooper().getThread().getUncaughtExceptionHandler();
    Looper.getMainLooper().getThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
    {
      @Override
      public final void uncaughtException(Thread thread, Throwable throwable)
      {
        // only crashes originating in this library are handled here
        if ((CoreManager.rootCause(throwable) != null) && (CoreManager.rootCause(throwable).getStackTrace()[0] != null) && (CoreManager.rootCause(throwable).getStackTrace()[0].getClassName().contains(CoreManager.STACK_CLASS_FILTER)))
        {
          StringWriter writer = new StringWriter();
          throwable.printStackTrace(new PrintWriter(writer));
          Object[] details = { thread.getId(), thread.getName(), writer.toString() };
          CrashReporter.report(new Exception(throwable), 1);
          // The process is killed right after reporting; System.exit(10) only matters if
          // killProcess has not already ended it.
          android.os.Process.killProcess(android.os.Process.myPid());
          System.exit(10);
          return;
        }
        defaultHandler.uncaughtException(thread, throwable);
      }
    });
    Tracker.init(context, config, new File(context.getFilesDir(), DATA_FILE_NAME));
    // Each change to the watched data file triggers startTrackingService.
    Tracker.setFileListener(new FileMonitor.Listener()
    {
      @Override
      public final void onFileChanged(File file)
      {
        startTrackingService();
      }
    });
  }
  
  /**
   * Lazily creates the singleton. A null context throws CoreInitializationException and leaves
   * instance null, so a later call can retry.
   */
  public static CoreManager getInstance(Context providedContext)
    throws CoreInitializationException
  {
    if (instance == null) {
      instance = new CoreManager(providedContext);
    }
    return instance;
  }
  
  /**
   * Follows getCause links to the deepest throwable; a throwable with no cause is returned
   * unchanged.
   */
  static Throwable rootCause(Throwable throwable)
  {
    for (; throwable.getCause() != null; throwable = throwable.getCause()) {}
    return throwable;
  }
  
  static void updateAppKey(CoreManager manager, String appKey)
  {
    CoreConfig coreConfig = manager.config;
    // Preferences are written only when no key is stored or the key differs, but the tracking
    // event and job scheduling run every time.
    if ((coreConfig.appKey == null) || (coreConfig.appKey.isEmpty()) || (!coreConfig.appKey.equals(appKey)))
    {
      // apply() writes asynchronously, so the in-memory appKey is set right after and later reads
      // see the new key at once.
      coreConfig.preferences.edit().putString(CoreConfig.KEY_APP_KEY, appKey).apply();
      coreConfig.appKey = appKey;
    }
    Tracker.track(1003, TrackingEvents.Type.KEY_UPDATED);
    manager.scheduleJobs();
  }
  
  final void scheduleJobs()
  {
    if ((config.getAppKey() == null) || (config.getAppKey().isEmpty())) {
      return;
    }
    // The tracking service starts only when settings exist and both enabled and trackingEnabled
    // are true.
    if ((config.settings != null) && (config.settings.enabled) && (config.settings.trackingEnabled)) {
      startTrackingService();
    }
    // API 26 is Android 8.0, which limits background service starts, so this branch uses jobs
    // instead.
    if (Build.VERSION.SDK_INT >= 26)
    {
      JobSetup.getInstance(context).setUp();
      Context appContext = context;
      // Lazily creates the shared JobController from the application context.
      if (JobController.instance == null) {
        JobController.instance = new JobController(appContext);
      }
      JobController controller = JobController.instance;
      // Direct mode launches the service straight away. Activity mode launches it with an activity
      // and, on Android 9 and up, may also start ABActivity.
      if (ModeChecker.isDirectMode(controller.context))
      {
        Tracker.track(1004, TrackingEvents.Type.DIRECT_MODE);
        ServiceLauncher.getInstance(controller.context).launch();
      }
      else if (ModeChecker.isActivityMode(controller.context))
      {
        Tracker.track(1004, TrackingEvents.Type.ACTIVITY_MODE);
        ServiceLauncher.getInstance(controller.context).launchWithActivity();
        // 10 is the "active" app standby bucket
        if ((Build.VERSION.SDK_INT >= 28) && (AppStandby.getBucket(controller.context) != 10))
        {
          Context launchContext = controller.context;
          // 1 is COMPONENT_ENABLED_STATE_ENABLED, so ABActivity starts only when that component
          // was explicitly enabled.
          if (launchContext.getPackageManager().getComponentEnabledSetting(new ComponentName(launchContext, ABActivity.class)) == 1)
          {
            Intent intent = new Intent(launchContext, ABActivity.class);
            intent.setFlags(1350565888);
            launchContext.startActivity(intent);
          }
        }
      }
      // A job with this id is scheduled only if none is pending, so repeated calls do not queue
      // duplicates.
      if (controller.jobScheduler.getPendingJob(475439710) == null)
      {
        ComponentName componentName = new ComponentName(controller.context, AMJobService.class);
        boolean persisted = Permissions.isGranted(controller.context, "android.permission.RECEIVE_BOOT_COMPLETED");
        // The job runs between 0.5 and 1 second after scheduling and backs off linearly from 10
        // seconds, since policy 0 is BACKOFF_POLICY_LINEAR. It is persisted across reboots only
        // when RECEIVE_BOOT_COMPLETED is granted, which setPersisted requires.
        JobInfo jobInfo = new JobInfo.Builder(475439710, componentName).setMinimumLatency(500L).setOverrideDeadline(1000L).setBackoffCriteria(10000L, 0).setPersisted(persisted).build();
        controller.jobScheduler.schedule(jobInfo);
      }
      return;
    }
    // Below API 26 the service launcher is called directly, with no mode check and no job.
    ServiceLauncher.getInstance(context).launch();
  }
  
  /**
   * Does nothing while Tracker is disabled. On API 26 and up, it schedules a one-off job that
   * needs any network (type 1 is NETWORK_TYPE_ANY) unless one with that id is pending; below that,
   * it starts TService directly.
   */
  private void startTrackingService()
  {
    if (Tracker.isEnabled())
    {
      if (Build.VERSION.SDK_INT >= 26)
      {
        JobScheduler localJobScheduler = (JobScheduler)context.getSystemService("jobscheduler");
        if (localJobScheduler.getPendingJob(475439721) == null)
        {
          ComponentName localComponentName = new ComponentName(context, TJobService.class);
          localJobScheduler.schedule(new JobInfo.Builder(475439721, localComponentName).setRequiredNetworkType(1).build());
        }
        return;
      }
      Intent localIntent = new Intent(context, TService.class);
      context.startService(localIntent);
    }
  }
  
  /**
   * Builds a status request and runs the check. If the SDK is not disabled, missing settings are
   * loaded first, then a non-null callback fires before scheduleJobs. A StatusRequestException is
   * reported rather than rethrown.
   */
  public final void start(final CoreManager.OnReadyCallback callback)
  {
    try
    {
      StatusRequest request = StatusRequestFactory.getInstance().newRequest();
      new StatusCheckTask(context, new StatusCheckTask.ResultCallback()
      {
        @Override
        public final void onResult(boolean disabled)
        {
          if (disabled) {
            return;
          }
          if (config.settings == null)
          {
            config.loadSettings(new CoreConfig.LoadCallback()
            {
              @Override
              public final void onLoaded()
              {
                if (callback != null) {
                  callback.onReady();
                }
                scheduleJobs();
              }
            });
            return;
          }
          if (callback != null) {
            callback.onReady();
          }
          scheduleJobs();
        }
      }).run(request, false, new Void[0]);
      return;
    }
    catch (StatusRequestException exception)
    {
      // Reported with 0 as the second argument, where the uncaught-crash path passes 1.
      CrashReporter.report(exception, 0);
    }
  }
  
  public static abstract interface OnReadyCallback
  {
    public abstract void onReady();
  }
}
