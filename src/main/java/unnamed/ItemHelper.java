/*
 * Marks one skin or wallpaper as the current choice of its list and clears the rest.
 */
package unnamed;

import java.util.List;

public final class ItemHelper {
    public static void selectSkin(ContentItem skin, List<ContentItem> items) {
        select(skin, items);
    }

    public static void selectWallpaper(ContentItem wallpaper, List<ContentItem> items) {
        select(wallpaper, items);
    }

    /** Makes item the list's one current choice. */
    private static void select(ContentItem item, List<ContentItem> items) {
        for (ContentItem other : items) {
            // Compares by identity, so an item not in the list leaves every item unselected.
            other.selected = other == item;
        }
    }
}
