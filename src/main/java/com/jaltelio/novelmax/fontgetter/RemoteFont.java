/*
 * Starts and tracks font file downloads through FileDownloader and reports them to an FtListener.
 * getRemoteFont hands out one shared instance, built by double-checked locking on a volatile
 * field. loadFt rewrites the URL host from a stored setting and sets the font's id. It then either
 * starts a new task or attaches its listener to the running one, using getStatus to tell which.
 * The listener gets progress as whole percentages, failure as a message and completion as a call
 * with no arguments.
 */
package com.jaltelio.novelmax.fontgetter;

import android.net.Uri;
import android.text.TextUtils;

import com.lanrennovel.sparing.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.pagecore.pagetoole.QdLocalSv;

import java.io.File;

import app.util.AppPrefs;
import app.util.UiUtils;

public class RemoteFont {
    private static final String TAG = "RemoteFont";

    public interface FtListener {

        void inPeding(int pecent);

        void inFailure(String msg);

        void inEnd();
    }

    /**
     * volatile so a thread that sees a non-null value also sees a fully built instance, as the
     * double-checked getRemoteFont needs.
     */
    private static volatile RemoteFont remoteFont;

    //字体存放目录名
    public static final String DEST_FT = "remoteFonts";
    //存放地址
    public static final String HOME_FT = QdLocalSv.QD_TS_GEN + File.separator + DEST_FT + File.separator;

    private RemoteFont() {
    }

    public static RemoteFont getRemoteFont() {
        if (remoteFont == null) {
            synchronized (RemoteFont.class) {
                if (remoteFont == null) {
                    remoteFont = new RemoteFont();
                }
            }
        }
        return remoteFont;
    }

    /**
     * Returns 0 only when a non-empty URL has a task with this id and path running: pending,
     * connecting or in progress. It returns -1 otherwise, including for null.
     */
    public int getStatus(LoadFont loadFont) {
        if (loadFont != null && !TextUtils.isEmpty(loadFont.qdFontUrl)) {
            boolean running = FileDownloadStatus.isIng(FileDownloader.getImpl().
                    getStatus(loadFont.id, loadFont.desPath));
            if (running) {
                return 0;
            }
        }


        return -1;
    }


    /**
     * 0 表示已开始新的下载
     * -1 表示未开始新的下载
     */
    public long loadFt(final FtListener ftListener, final LoadFont loadFont) {
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
        }
        QdLocalSv.buildQdPt(HOME_FT);
        // Fonts are on the book site, so they go to the host that the QD_REAL_DEST setting names,
        // as the app's own requests do.
        String dest = AppPrefs.getInstance().preferences.getString("QD_REAL_DEST", "");
        String url = TextUtils.isEmpty(dest) ? loadFont.qdFontUrl : Uri.parse(loadFont.qdFontUrl).buildUpon().encodedAuthority(dest).build().toString();

        // The id comes from the rewritten URL and the path, so getStatus and replaceListener below
        // look up the same task.
        loadFont.id = FileDownloadUtils.generateId(url, loadFont.desPath);
        if (!UiUtils.isNetworkConnected()) {
            if (ftListener != null) {
                ftListener.inFailure("");
            }
            UiUtils.showToastRes(R.string.load_err);
            return -1;
        }
        FileDownloadListener downloadListener = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // E.g. 512 of 2048 bytes gives 25. A total of 0 or less instead deletes the file
                // and reports failure.
                float percent = 100 * ((float) soFarBytes / totalBytes);
                int pro = (int) percent;
                if (totalBytes <= 0) {
                    //处理总大小为0的情况，删除文件
                    QdLocalSv.deleteFile(loadFont.desPath);
                    if (ftListener != null) {
                        ftListener.inFailure(QiDianApp.getAppString(R.string.load_err));
                    }
                    return;
                }
                if (ftListener != null) {
                    ftListener.inPeding(pro);
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // If no file exists at desPath, nothing is reported, neither end nor failure.
                if (!new File(loadFont.desPath).exists()) {
                    return;
                }
                //成功
                if (ftListener != null) {
                    ftListener.inEnd();
                }

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (ftListener != null) {
                    ftListener.inFailure(e.getMessage());
                }
                e.getMessage();
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };

        try {
            // If the task is not running, a new task is started with up to 100 progress
            // callbacks, and 0 is returned. If it is already running, this listener replaces the
            // old one and -1 is returned, because no new download started.
            if (getStatus(loadFont) == -1) {

                FileDownloader.getImpl().create(url).setPath(loadFont.desPath)
                        .setCallbackProgressTimes(100)
                        .setListener(downloadListener).start();
                return 0;
            } else if (getStatus(loadFont) == 0) {
                FileDownloader.getImpl().replaceListener(loadFont.id, downloadListener);
            }
            return -1;
        } catch (Exception e) {
            // Any exception from creating or starting the task is printed and gives -1, with no
            // listener call.
            e.printStackTrace();
            return -1;
        }


    }

}
