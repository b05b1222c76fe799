/*
 * Downloads one video for a VideoDetailData record into the app's external Downloads directory
 * with OkDownload, and turns the library's progress callbacks into whole-number percentages for a
 * caller-supplied DownListener. Each call first cancels every task on the shared OkDownload
 * dispatcher, so only the newest download goes on. Completion is reported from inside the progress
 * callback once the received bytes reach the total length, while the other lifecycle callbacks
 * stay empty. The download method is static and does not go through the lazily created singleton.
 */
package com.dy.yzjs.utils;

import android.content.Context;
import android.os.Environment;

import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.example.mybase.utils.MsStringUtils;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadContextListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

public class DownloadUtils {
    /**
     * The field is volatile so the double-checked locking in getInstance never hands another
     * thread a partly built object.
     */
    private static volatile DownloadUtils instance = null;
    DownloadContext.Builder builder;
    DownloadContext downloadContext;


    public static DownloadUtils getInstance() {
        if (instance == null) {
            synchronized (DownloadUtils.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new DownloadUtils();
                }
            }
        }
        return instance;
    }


    /**
     * 描述：下载任务
     */
    public static void download(Context context, final VideoDetailData data, final DownListener downListener) {
        // 清空所有下载任务
        OkDownload.with().downloadDispatcher().cancelAll();

        // Progress callbacks are throttled to at most one every 300 ms.
        // setPassIfAlreadyCompleted(false) makes an already finished file download again instead
        // of being skipped.
        DownloadContext.Builder builder = new DownloadContext.QueueSet()
                .setParentPathFile(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                .setMinIntervalMillisCallbackProcess(300)
                .setPassIfAlreadyCompleted(false)
                .commit();

        // 原视频存储对象
        builder.bind(data.videoURL).setTag(data.id);

        DownloadContext downloadTasks = builder
                .setListener(new DownloadContextListener() {
                    @Override
                    public void queueEnd(DownloadContext context) {
                        // 结束回调
                    }

                    @Override
                    public void taskEnd(DownloadContext context, DownloadTask task, EndCause cause, Exception realCause, int remainCount) {
                        //单个任务结束回调
                    }
                })
                .build();
        // The true argument runs the queue's tasks one after another; with a single bound URL only
        // one task runs anyway.
        downloadTasks.start(new DownloadListener3() {
            @Override
            protected void started(DownloadTask task) {

            }

            @Override
            protected void completed(DownloadTask task) {

            }

            @Override
            protected void canceled(DownloadTask task) {

            }

            @Override
            protected void error(DownloadTask task, Exception e) {
                downListener.onFailed(String.valueOf(e));
            }

            @Override
            protected void warn(DownloadTask task) {

            }

            @Override
            public void retry(DownloadTask task, ResumeFailedCause cause) {

            }

            @Override
            public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {

            }

            @Override
            public void progress(DownloadTask task, long currentOffset, long totalLength) {
                // The percentage is computed in long arithmetic before the round trip through
                // text. For example, 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
                int progress = MsStringUtils.str2int((currentOffset * 100 / totalLength) + "");
                downListener.onProgress(progress);
                // Success is signalled here, not in completed, and the listener gets the path of
                // the local file.
                if (currentOffset >= totalLength) {
                    downListener.onSuccess(task.getFile().getPath());
                }
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
            }
        }, true);
    }


    /**
     * onProgress receives values from 0 to 100. The string handed to onSuccess is a local file
     * path, despite its parameter name.
     */
    public interface DownListener {
        void onProgress(int progress);

        void onSuccess(String url);

        void onFailed(String msg);
    }
}
