package unnamed;

import java.util.List;

public final class CategoryData {
    public final String name;
    public final List<ContentItem> items;

    public CategoryData(String name, List<ContentItem> items) {
        this.name = name;
        this.items = items;
    }
}
