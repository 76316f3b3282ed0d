/*
 * Loads categories.json, then each listed category's file, and publishes one map from name to
 * parsed items through LiveData. DataLoader answers on the main thread, so the map is filled there
 * and setValue is allowed.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's categories: the names listed in the asset categories.json, each with the items of
 * its "<Name>.json".
 */
public final class ResourceRepository {
    private static ResourceRepository instance;
    private final Context context;
    private final MutableLiveData<Map<String, CategoryData>> categories = new MutableLiveData<>();
    private boolean loading = false;

    private ResourceRepository(Context context) {
        this.context = context;
    }

    public static ResourceRepository getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new application context means a new repository, which loads again.
        if (instance == null || instance.context != app) {
            instance = new ResourceRepository(app);
        }
        return instance;
    }

    /**
     * Starts loading at the first call; the map comes once every category is read.
     */
    public LiveData<Map<String, CategoryData>> getCategories() {
        // Later calls return the same LiveData without starting another load.
        if (!loading) {
            loading = true;
            DataLoader.loadJsonArray(context, this::loadCategories, "categories.json");
        }
        return categories;
    }

    private void loadCategories(JSONArray names) {
        Map<String, CategoryData> map = new HashMap<>();
        for (int i = 0; i < names.length(); i++) {
            String name = names.optString(i);
            DataLoader.loadJsonArray(context, items -> {
                map.put(name, new CategoryData(ItemParser.parseItems(items, name + ".json")));
                // The map is published once its size reaches the name count: for ["Maps","Mods"]
                // the second answer makes size 2 and sets the value.
                if (map.size() == names.length()) categories.setValue(map);
            }, name + ".json");
        }
    }
}
