package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calrovan.project.App;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reads the app's asset files off the main thread and answers on it.
 */
public final class DataLoader {
    private static final String TAG = "DataLoader";
    /**
     * A single background thread reads the files one at a time. Its answers are posted to the main
     * thread in the same order as the calls.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * Answers with the array in the asset fileName, or an empty one when it cannot be read.
     */
    public static void loadJsonArray(Context context, Callback<JSONArray> callback, String fileName) {
        // The AssetManager is taken on the calling thread; the background task uses only it.
        AssetManager assets = context.getAssets();
        EXECUTOR.execute(() -> {
            JSONArray array;
            try {
                array = new JSONArray(read(assets, fileName));
            } catch (IOException | JSONException e) {
                // A missing file and malformed JSON both end as an empty array, so the callback
                // cannot tell them from an empty list.
                Log.w(TAG, "Cannot load " + fileName, e);
                array = new JSONArray();
            }
            answer(callback, array);
        });
    }

    /**
     * Answers with the text at path, taken from the assets' root, or null when it cannot be read.
     */
    public static void loadText(Callback<String> callback, String path) {
        AssetManager assets = App.getAppContext().getAssets();
        EXECUTOR.execute(() -> {
            String text = null;
            try {
                // "/Maps.txt" and "Maps.txt" name the same asset, because asset paths take no
                // leading slash.
                text = read(assets, path.startsWith("/") ? path.substring(1) : path);
            } catch (IOException e) {
                Log.w(TAG, "Cannot load " + path, e);
            }
            answer(callback, text);
        });
    }

    private static <T> void answer(Callback<T> callback, T result) {
        // The callback always runs on the main thread, whichever thread read the file.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }

    static String read(AssetManager assets, String path) throws IOException {
        try (InputStream in = assets.open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read blocks until it has at least one byte or returns -1 at the end, so the loop
            // stops only at the end of the file.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The whole file is held in memory and decoded as UTF-8.
            return out.toString("UTF-8");
        }
    }
}
