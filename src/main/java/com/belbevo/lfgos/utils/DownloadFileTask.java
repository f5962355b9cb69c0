/*
 * Downloads a URL to a local file on a background thread while a progress dialog is shown, then
 * reports the result. onPreExecute shows the dialog, doInBackground calls download, and
 * onPostExecute passes the returned string to handleResult. download returns "success", an
 * exception's text, or "fail" when there is no connection. handleResult dismisses the dialog, then
 * either hands the outcome to the listener or, when there is no listener, shows a toast and opens
 * the file. The four-argument constructor supplies the context, URL and path that download and the
 * dialog rely on.
 */
package com.belbevo.lfgos.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.Toast;

import com.belbevo.lfgos.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

@RequiresApi
public class DownloadFileTask extends AsyncTask {

    /**
     * onSuccess receives the file path; onFailure receives the result string from download.
     */
    public interface DownloadStatusListener {
        public void onSuccess(Object object);

        public void onFailure(Object object);
    }

    private Context context;
    private ProgressDialog progressDialog;

    private String url;
    private String filePath;
    private DownloadStatusListener listener;

    public DownloadFileTask() {
    }

    public DownloadFileTask(Context context, String url, String filePath, DownloadStatusListener listener) {

        this.context = context;
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
    }

    /**
     * Fetches the url field with GET and streams the body into filePath in 1 KB chunks, returning
     * the outcome as a string.
     */
    protected String download(String... f_url) {
        if (AppUtil.isInternetConnected(context)) {

            HttpURLConnection urlConnection = null;
            FileOutputStream fileOutput = null;
            InputStream inputStream = null;
            try {
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(false);
                //Connect
                urlConnection.connect();

                //Set Path
                File outputFile = new File(filePath);

                fileOutput = new FileOutputStream(outputFile);

                //Input Stream
                inputStream = urlConnection.getInputStream();
                //Total Size
                int totalSize = urlConnection.getContentLength();
                // downloadSize is used only for the progress log; totalSize is -1 when the server
                // sends no content length.
                int downloadSize = 0;

                //Buffer
                byte[] buffer = new byte[1024];
                int bufferLength = 0;

                // read returns -1 at the end of the stream, which ends the loop.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferLength);
                    downloadSize += bufferLength;
                    Log.i("Progress:", "downloadedSize:" + downloadSize + "totalSize:" + totalSize);
                }
                fileOutput.close();
                if (downloadSize == totalSize) {
                    outputFile.getPath();
                }
                // "success" is returned whether or not the byte count matches the reported length.
                return "success";
            } catch (MalformedURLException e) {
                e.printStackTrace();
                progressDialog.dismiss();
                return e.toString();
            } catch (IOException e) {
                e.printStackTrace();
                // Only the exact text "connect timed out" (ignoring case) gets the timeout toast;
                // every other IOException gets the generic message.
                if ("connect timed out".equalsIgnoreCase(e.getMessage()))
                    AppUtil.showToastOnUiThread(context, "Connection time out. Please try again.");
                else
                    AppUtil.showToastOnUiThread(context, "An error occurred. Please try again.");
                progressDialog.dismiss();
                return e.toString();
            } finally {
                // The finally block runs on every return path, releasing the stream, the file and
                // the connection.
                closeQuietly(inputStream);
                closeQuietly(fileOutput);
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
        } else {
            // When offline, no connection is opened: the user gets a toast and the result is
            // "fail".
            AppUtil.showToastOnUiThread(context, context.getString(R.string.noInternet));
            return "fail";
        }
    }

    /**
     * Errors from close are printed rather than thrown, so cleanup of the remaining resources
     * still happens.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog and routes the result. With a listener, "success" sends filePath to
     * onSuccess and anything else goes to onFailure; without one, the toast and file opening
     * happen here.
     */
    protected void handleResult(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        if (listener != null) {

            if (result.equals("success")) {
                listener.onSuccess(filePath);
            } else {
                listener.onFailure(result);
            }
        } else {
            // The name is the text after the last "/"; for example, "/sdcard/docs/report.pdf"
            // gives "report.pdf".
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            File file = new File(filePath);
            // With no listener, success also requires the file to exist on disk before it is
            // opened.
            if ("success".equals(result) && file.exists()) {
                Toast.makeText(context, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();
                AppUtil.openFileWithApp(context, fileName, filePath);
            } else {
                Toast.makeText(context, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return download();
    }

    @Override
    protected void onPostExecute(Object o) {
        // doInBackground always returns the String that download produced.
        String object = (String) o;
        handleResult(object);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        String message = "Downloading...";
        // The dialog appears before the background work starts and is dismissed in handleResult.
        progressDialog = ProgressDialog.show(context, "Please Wait..!!", message);
    }
}
