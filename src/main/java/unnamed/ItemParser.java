package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ItemParser {
    /**
     * Each object of the array becomes an item whose type is the file's name: "Maps.json" gives
     * "Maps". Entries that are not objects are skipped.
     */
    public static List<ContentItem> parseItems(JSONArray array, String fileName) {
        // Every ".json" in the name is removed, not only a trailing one; "Maps.json" gives "Maps".
        String type = fileName.replace(".json", "");
        List<ContentItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) continue;
            // optString never returns null; a missing key gives "".
            items.add(new ContentItem(item.optString("title"), item.optString("file"),
                    item.optString("image"), item.optString("category"), type,
                    item.optString("description")));
        }
        return items;
    }
}
