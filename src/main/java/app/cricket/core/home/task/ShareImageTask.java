/*
 * Copies the image at imageUrl into dest on a background thread in 8 KB chunks. Then, on the UI
 * thread, it either deletes dest after a failure or asks the dashboard to share it. The Boolean
 * result is the only link between the two steps.
 */
package app.cricket.core.home.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the share image to dest in the background, then shares the saved file through
 * MainDashboadActivity.shareImage (which finds the file now and shares it).
 */
public class ShareImageTask extends AsyncTask<Void, Void, Boolean> {
    public Activity activity;
    public File dest;
    public String imageUrl;
    public String urlType;
    public String text;

    public ShareImageTask(Activity activity, File dest, String imageUrl, String urlType, String text) {
        this.activity = activity;
        this.dest = dest;
        this.imageUrl = imageUrl;
        this.urlType = urlType;
        this.text = text;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new URL(imageUrl.trim()).openStream();
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, and it may fill only part of the buffer,
            // so only the first n bytes are written each time.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and on failure, so both streams are closed before onPostExecute
            // looks at dest.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        if (!saved) {
            // no partial file, so the next share downloads again
            dest.delete();
            return;
        }
        // The activity may have been finished during the download; sharing is then skipped and the
        // downloaded file stays.
        if (activity instanceof MainDashboadActivity && !activity.isFinishing()) {
            ((MainDashboadActivity) activity).shareImage(activity, imageUrl, urlType, text);
        }
    }
}
