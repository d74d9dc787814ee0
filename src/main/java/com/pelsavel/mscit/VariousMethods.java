package com.pelsavel.mscit;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

/**
 * Download and open actions shared by the notes, question bank, syllabus and papers screens. Both
 * use the public Downloads folder, so a file saved by DownloadPdf is the one OpenPdf finds.
 */
public class VariousMethods {

    /**
     * Queues pdfUrl with the system DownloadManager, saved as file_name in Downloads.
     */
    public void DownloadPdf(String pdfUrl, String file_name, Context context) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
        request.setTitle(file_name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file_name);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(context, "Downloading " + file_name, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a downloaded file_name in a PDF app; without one, starts the online viewer next with
     * the "link" extra.
     */
    public void OpenPdf(String link, String file_name, Context current, Class next) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file_name);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(current, "com.pelsavel.mscit.fileprovider", file), "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            current.startActivity(intent);
        } else {
            Intent intent = new Intent(current, next);
            intent.putExtra("link", link);
            current.startActivity(intent);
        }
    }
}
