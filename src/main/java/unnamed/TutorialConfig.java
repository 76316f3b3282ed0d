/*
 * Reads the asset tutorial.json once into a JSON array and shares it through one instance, which
 * getInstance rebuilds whenever the application context changes. The three getters return entries
 * 0, 1 and 2 as JSON text. When the asset cannot be read or parsed, the array is empty, so every
 * getter returns "".
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.calrovan.project.App;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

/**
 * The tutorial's three variants, read from the asset tutorial.json: an array of three objects
 * {"category": ..., "variants": [{"title": ..., "id": ...}, ...]}.
 */
public final class TutorialConfig {
    private static TutorialConfig instance;
    private final Context context;
    public final JSONArray variants;

    private TutorialConfig(Context context) {
        this.context = context;
        JSONArray read;
        try {
            read = new JSONArray(DataLoader.read(context.getAssets(), "tutorial.json"));
        } catch (IOException | JSONException e) {
            Log.w("TutorialConfig", "Cannot read tutorial.json", e);
            read = new JSONArray();
        }
        variants = read;
    }

    public static TutorialConfig getInstance() {
        Context app = App.getAppContext();
        // Contexts are compared by identity, so a new application context gets a freshly read
        // config and loses any edits made to variants.
        if (instance == null || instance.context != app) {
            instance = new TutorialConfig(app);
        }
        return instance;
    }

    public String getFirstVariant() {
        return getVariant(0);
    }

    public String getSecondVariant() {
        return getVariant(1);
    }

    public String getThirdVariant() {
        return getVariant(2);
    }

    /** The variant's JSON text, or "" when there is none. */
    private String getVariant(int index) {
        Object variant = variants.opt(index);
        return variant == null ? "" : variant.toString();
    }
}
