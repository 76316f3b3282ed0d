/*
 * One category's items, as parsed from its JSON file.
 */
package unnamed;

import java.util.List;

public final class CategoryData {
    public final List<ContentItem> items;

    public CategoryData(List<ContentItem> items) {
        this.items = items;
    }
}
