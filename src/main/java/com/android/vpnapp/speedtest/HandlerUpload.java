/*
 * A thread that keeps POSTing one zero-filled buffer over HTTPS to a single URL for about eight
 * seconds. After each upload it adds the upload's size in kilobytes to the static counter
 * HttpUploadTest.uploadedKByte. Each pass opens a new connection, writes the buffer, waits for the
 * response code, then closes the stream and disconnects. Any exception ends the thread after
 * printing its stack trace; this includes a ClassCastException when the URL does not yield an
 * HttpsURLConnection.
 */
package com.android.vpnapp.speedtest;

import java.io.DataOutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

class HandlerUpload extends Thread {
    final URL url;

    public HandlerUpload(URL url) {
        this.url = url;
    }

    @Override
    public void run() {
        // 150 * 1024 = 153600 bytes, so each completed request adds 153600 / 1024.0 = 150.0 to the
        // counter.
        byte[] buf = new byte[150 * 1024];
        long start = System.currentTimeMillis();
        try {
            while (true) {
                URLConnection conn = url.openConnection();
                HttpsURLConnection conn1 = (HttpsURLConnection) conn;
                conn1.setDoOutput(true);
                conn1.setRequestMethod("POST");
                conn1.setRequestProperty("Connection", "Keep-Alive");
                conn1.setSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
                conn1.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                conn1.connect();
                DataOutputStream ds = null;
                try {
                    ds = new DataOutputStream(conn1.getOutputStream());
                    ds.write(buf, 0, buf.length);
                    ds.flush();
                    // Reading the response code blocks until the server answers, so the counter
                    // grows only for uploads that got a reply, and the timing includes that round
                    // trip.
                    conn1.getResponseCode();
                    HttpUploadTest.uploadedKByte += buf.length / 1024.0;
                    // The loop stops once at least 8 seconds have passed since the first request. The
                    // last request is still closed and disconnected by the finally block.
                    if ((System.currentTimeMillis() - start) / 1000.0 >= 8) {
                        break;
                    }
                } finally {
                    try {
                        if (ds != null) {
                            ds.close();
                        }
                    } finally {
                        conn1.disconnect();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
