/*
 * Fetches a URL's body as text on a background thread while a progress dialog shows. onPreExecute
 * shows the dialog, and doInBackground calls fetchContent with the stored url. onPostExecute then
 * passes the text to handleResult on the UI thread, which hands a non-empty body to the callback
 * or shows an error toast, and then dismisses the dialog.
 */
package com.lorvinia.englishvideo.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lorvinia.englishvideo.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpFetchTask extends AsyncTask{
    String url;
    VideoListCallback callback;
    Context context;
    private ProgressDialog progressDialog;
    public HttpFetchTask(Context context,String url, VideoListCallback callback){
        this.context = context;
        this.url=url;
        this.callback = callback;
    }
    /**
     * Leaves callback null, so a successful fetch only dismisses the dialog.
     */
    public HttpFetchTask(Context context, String url) {
        this.url = url;
        this.context=context;
    }

    StringBuilder responseBuilder;
    /**
     * The strings argument is ignored; lines are joined without separators, and a bad URL or any
     * read failure returns an empty string.
     */
    protected String fetchContent(String... strings) {
        HttpURLConnection connection = null;
        try {
            URL resourceUrl = new URL(url);
            connection = (HttpURLConnection) resourceUrl.openConnection();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            responseBuilder = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                responseBuilder.append(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Also closes the connection's streams after a failed read.
            if (connection != null) connection.disconnect();
        }
        return responseBuilder.toString();
    }
    protected void handleResult(String s){
        super.onPostExecute(s);
        // An empty string stands for failure, so a successful but empty body also shows the error
        // toast.
        if (!s.equals("")) {
            if(callback != null) callback.onResponse(s);
        } else {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        }
        progressDialog.dismiss();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // execute must receive a String array, as in new String[0]; other array types fail this
        // cast.
        return fetchContent((String[])params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((String) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.loading));
        progressDialog.show();
    }
}
