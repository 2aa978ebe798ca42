/*
 * Shows the privacy policy bundled in the app's assets in a WebView. When the page starts a
 * download, a dialog asks the user before the download is handed on.
 */
package com.ralnorex.quizee;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.earnify.earnmoney.quizee.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DialogCancelListener;
import app.listeners.DownloadConfirmListener;

public class PrivacyPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        WebView webView = findViewById(R.id.web_view);
        // The file name is guessed from the URL, the Content-Disposition header and the MIME type.
        // Download passes the URL, the user agent and that name to DownloadConfirmListener; Cancel
        // goes to DialogCancelListener.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                new AlertDialog.Builder(PrivacyPolicy.this)
                        .setTitle("Download")
                        .setMessage(fileName)
                        .setPositiveButton("Download", new DownloadConfirmListener(PrivacyPolicy.this, url, userAgent, fileName))
                        .setNegativeButton("Cancel", new DialogCancelListener(PrivacyPolicy.this))
                        .show();
            }
        });
        // The page is read from the app's assets folder, so no network is needed to show it.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
