/*
 * When the user confirms a dialog, queues a system download of the given URL into the public
 * Downloads folder under the given file name. The request sends the cookies stored for that URL
 * and the supplied user agent, so the server sees the same session as the page.
 */
package app.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.ralnorex.quizee.PrivacyPolicy;

public class DownloadConfirmListener implements android.content.DialogInterface.OnClickListener {
    public final PrivacyPolicy activity;
    public final String url;
    public final String userAgent;
    public final String fileName;

    public DownloadConfirmListener(PrivacyPolicy activity, String url, String userAgent, String fileName) {
        this.activity = activity;
        this.url = url;
        this.userAgent = userAgent;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Cookies come from the shared WebView CookieManager, so the download carries the same
        // login state the page had.
        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("Cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // The enqueue is skipped when the download service is unavailable.
        if (dm != null) {
            dm.enqueue(request);
        }
    }
}
