/*
 * Runs one of many unrelated actions chosen by kind, each casting target to the type that action
 * needs, so a target of the wrong type for its kind fails with a cast error at run time. Kind 0
 * drains a TaskRunner, timing and logging each task when fine logging is on. Some kinds build
 * further TaskRunnable instances, as kind 15 posting a kind-14 wrapper of itself to the UI thread.
 * The fallback branch launches a DownloadHunter's task through the download service, moving its
 * status under pauseLock and reporting failures through the shared download list.
 */
package app.task

import `fun`.app.billing.GooglePay
import android.animation.AnimatorSet
import android.app.Activity
import android.app.ProgressDialog
import android.os.Process
import android.view.View
import android.view.ViewGroup
import app.adview.AdViewHolder
import app.ads.AdController2
import ads.AdManager
import app.ads.AdListener
import app.ads.AdPreloadJob
import app.ads.LoadCallback
import app.callback.DispatchConsumer
import app.completion.Completer
import app.download.ConnectionWatcher
import app.download.DownloadAction
import app.download.DownloadHunter
import app.download.DownloadRegistry
import app.download.DownloadStarter
import app.download.DownloadTask
import app.download.Downloader
import app.download.ServiceProxy
import prirenor.fdt.base.BaseActivity
import prirenor.fdt.base.GameActivity
import prirenor.fdt.base.LauncherActivity
import app.game.LaunchJob
import prirenor.fdt.base.GameActivity2
import prirenor.fdt.base.ProgressCallback
import prirenor.fdt.base.R
import prirenor.fdt.base.model.AdConfig
import app.helper.DownloadHelper
import app.path.PathUtil
import app.queue.DownloadList
import app.result.ResultHolder
import app.util.Util
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.liulishuo.filedownloader.message.MessageSnapshot
import com.smaato.sdk.core.remoteconfig.global.e
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler
import guzml.ukg.rq.DWebView
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import org.cocos2dx.javascript.utils.CCJsApi

class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    constructor(activity: GameActivity, source: String) : this(activity, 5)

    /**
     * Loops on the calling thread until the runner has no task left; a task that throws ends this
     * loop after a replacement worker is queued on the backend executor.
     */
    private fun runTasks() {
        while (true) {
            val runner = target as TaskRunner
            // The runner's monitor is held only while the next task is chosen, not while that task
            // runs.
            val task: AbstractTask? = synchronized(runner) {
                runner.nextTask()
            }
            if (task == null) {
                return
            }
            // Each queued task must already have an owner; a null callback throws here before the
            // task runs.
            val owner = task.callback!!
            // Checked once per task; startNs stays -1 when fine logging is off and is then never
            // read.
            val loggable = TaskRunner.logger.isLoggable(Level.FINE)
            val startNs: Long
            if (loggable) {
                startNs = System.nanoTime()
                Util.logTask(task, owner, "starting")
            } else {
                startNs = -1L
            }
            try {
                TaskRunner.runTask(runner, task)
            } catch (error: Throwable) {
                try {
                    // Hand the loop to a fresh worker before rethrowing
                    val backend: e = runner.backend
                    (backend.c as ThreadPoolExecutor).execute(this)
                    throw error
                } finally {
                    if (loggable) {
                        Util.logTask(task, owner, "failed a run in " + Util.formatDuration(System.nanoTime() - startNs))
                    }
                }
            }
            if (loggable) {
                Util.logTask(task, owner, "finished run in " + Util.formatDuration(System.nanoTime() - startNs))
            }
        }
    }

    override fun run() {
        // Kinds 0 to 16 have their own branches; every other value falls through to the download
        // launch in else.
        when (kind) {
            0 -> runTasks()
            1 -> Objects.onNotNull(
                (target as RepeatableActionScheduler).actionRef.get() as Runnable?,
                DispatchConsumer(this, 2)
            )
            2 -> {
                // viewRef is read twice and cast to a non-null View, so the reference must still
                // hold the view for both reads.
                val holder = target as AdViewHolder
                ((holder.viewRef.get() as View).parent as ViewGroup).removeView(holder.viewRef.get() as View)
                // The listener is optional, but the manager is told of the removal in either case.
                val listener: AdListener? = holder.listener
                listener?.onAdClose()
                AdManager.getInstance().onAdViewRemoved()
            }
            3 -> (target as AnimatorSet).start()
            4 -> {
                // The preload job is handed off before the reflective preLoad call on the activity
                // taken from the weak reference.
                Util.execute(AdPreloadJob(this))
                val bridge = (target as LoadCallback).target as AdController2
                val activity = bridge.activityRef.get() as Activity?
                bridge.activityRef = WeakReference<Activity>(activity as GameActivity?)
                AdController2.invokeReflective(
                    "fun.btrm.isll.bfmgl.AdHelper",
                    "preLoad",
                    arrayOf<Class<*>>(Activity::class.java),
                    activity
                )
            }
            5 -> {
                val activity = target as GameActivity
                // Banner and cover are hidden only while the banner is flagged as shown; the touch
                // time and wait state below are updated regardless.
                if (CCJsApi.bannerShown) {
                    AdManager.getInstance().hideBanner()
                    activity.findViewById<View>(R.id.banner_cover).visibility = View.INVISIBLE
                }
                val now = System.currentTimeMillis()
                BaseActivity.touchTime = now
                activity.elapsed = now - activity.elapsed + 1000L
                // Cleared before checkShowAds runs, so that check no longer sees an ad wait in
                // progress.
                activity.waitingForAd = false
                activity.checkShowAds()
            }
            6 -> {
                val keys = target as List<String>
                // Keys are processed in list order; an empty list does nothing.
                for (key in keys) {
                    DownloadHelper.processEntry(key)
                }
            }
            7 -> {
                val mediaView = target as MediaView
                // Rebuilds the media view's API: old children and the component API are dropped, a
                // fresh API comes from a loader for the same context, and it is attached before
                // initialize is called with the original constructor parameters.
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context)
                    .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }
            8 -> (target as ResultHolder).setResult(null)
            9 -> GooglePay.refresh(target as GooglePay)
            10 -> {
                val webView = target as DWebView
                webView.d = ArrayList()
                DWebView.d(webView)
            }
            11 -> (target as Completer).complete(null)
            12 -> {
                val callback = target as ProgressCallback
                callback.progressDialog.dismiss()
                val serverAdConfig = AdConfig.getInstance().getServerAdConfig("dc_Privacy")
                val activity: LauncherActivity = callback.activity
                // A value of 1 finishes the task and ends this process; any other value shows an
                // empty progress dialog and hands it to a LaunchJob through Util.execute.
                if (serverAdConfig == 1) {
                    activity.finishAndRemoveTask()
                    Process.killProcess(Process.myPid())
                } else {
                    val dialog = ProgressDialog.show(activity, "", "")
                    Util.execute(LaunchJob(activity, false, dialog))
                }
            }
            13 -> (target as GameActivity2).findViewById<View>(R.id.cover_view).visibility = View.INVISIBLE
            14 -> {
                // Reached through kind 15: the target here is the kind-15 runnable, whose own
                // target is the activity.
                val second = target as TaskRunnable
                val activity = second.target as BaseActivity
                activity.closeTitleLayer()
            }
            15 -> {
                // Example: TaskRunnable(activity, 15) posts TaskRunnable(itself, 14) to the UI
                // thread, which then calls closeTitleLayer on that same activity there.
                val second = TaskRunnable(this, 14)
                val activity = target as BaseActivity
                activity.runOnUiThread(second)
            }
            16 -> (target as DownloadAction).execute()
            else -> {
                // targetPath stays null unless the task has a path and, for a directory, also a
                // file name.
                var targetPath: String? = null
                val hunter = target as DownloadHunter
                // Status 10: waiting in the launch pool, 11: handed to the download service, -2: paused
                if (hunter.status != 10) {
                    Util.warn(
                        hunter,
                        "High concurrent cause, this task %d will not start, because the of status isn't toLaunchPool: %d",
                        hunter.getId(),
                        hunter.status
                    )
                } else {
                    val task: DownloadTask = hunter.task
                    val watcher: ConnectionWatcher = Downloader.instance.getConnectionWatcher()
                    try {
                        // A true result skips the launch entirely; the launch goes on only when
                        // dispatchStart returns false.
                        if (!watcher.dispatchStart(task)) {
                            // The status is read again under pauseLock because it can change after
                            // the first check; the move to 11 happens only while that lock is
                            // held.
                            synchronized(hunter.pauseLock) {
                                if (hunter.status != 10) {
                                    Util.warn(
                                        hunter,
                                        "High concurrent cause, this task %d will not start, the status can't assign to toFileDownloadService, because the status isn't toLaunchPool: %d",
                                        hunter.getId(),
                                        hunter.status
                                    )
                                    return
                                }
                                hunter.status = 11
                            }
                            val list: DownloadList = DownloadRegistry.list
                            // The task joins the shared list before the service start, so the
                            // failure path below can remove it with an error snapshot.
                            list.add(task)
                            val id = task.getId()
                            val path = task.path
                            val isDirectory = task.isDirectory
                            val fileName = task.fileName
                            if (path != null) {
                                if (isDirectory) {
                                    if (fileName != null) {
                                        // Example: path "/d", isDirectory true and fileName
                                        // "a.zip" give PathUtil.join("/d", "a.zip"); a
                                        // non-directory task uses path as it is.
                                        targetPath = PathUtil.join(path, fileName)
                                    }
                                } else {
                                    targetPath = path
                                }
                            }
                            // When the target already counts as downloaded, nothing more happens
                            // here and the status stays 11.
                            if (!DownloadHelper.isAlreadyDownloaded(targetPath, id, false, true)) {
                                val proxy: e = ServiceProxy.instance
                                val started = (proxy.c as DownloadStarter).start(task.mode, task.url, path, isDirectory)
                                // If the status has become -2 by the time the start returns, the
                                // pause is applied: proxy.a is called with the hunter's id, but
                                // only when the start succeeded.
                                if (hunter.status == -2) {
                                    Util.warn(
                                        hunter,
                                        "High concurrent cause, this task %d will be paused,because of the status is paused, so the pause action must be applied",
                                        hunter.getId()
                                    )
                                    if (started) {
                                        proxy.a(hunter.getId())
                                    }
                                } else if (!started) {
                                    // On a failed start, dispatchStart is asked again; only a
                                    // second false result turns the failure into an error
                                    // snapshot.
                                    if (!watcher.dispatchStart(task)) {
                                        val snapshot: MessageSnapshot = hunter.errorSnapshot(
                                            RuntimeException("Occur Unknown Error, when request to start maybe some problem in binder, maybe the process was killed in unexpected.")
                                        )
                                        val tasks = list.tasks
                                        // The task is put back in the list if it is missing, so
                                        // that remove can deliver the snapshot for it.
                                        if (tasks.isEmpty() || !tasks.contains(task)) {
                                            watcher.markWorking(task)
                                            list.add(task)
                                        }
                                        list.remove(task, snapshot)
                                    }
                                } else {
                                    watcher.markWorking(task)
                                }
                            }
                        }
                    } catch (error: Throwable) {
                        // Any throwable from the launch is printed, and the task is removed from
                        // the list with a snapshot built from that error.
                        error.printStackTrace()
                        DownloadRegistry.list.remove(task, hunter.errorSnapshot(error))
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Only kind 17 widens equality: such a runnable also equals its own DownloadHunter,
        // compared by identity.
        if (kind != 17) return super.equals(other)
        return super.equals(other) || other === (target as DownloadHunter)
    }
}
