package unnamed;

/**
 * One item of a category: a map, a mod, a skin, a server or a wallpaper.
 */
public final class ContentItem {
    private final String title;
    private final String fileName;
    private final String image;
    private final String category;
    private final String type;
    private final String descriptionFile;
    /** Whether the item is its list's current choice. */
    public boolean selected = false;

    /**
     * Built by ItemParser, every field comes from optString, so a missing key shows as an empty
     * string, never null.
     */
    public ContentItem(String title, String fileName, String image, String category, String type,
                       String descriptionFile) {
        this.title = title;
        this.fileName = fileName;
        this.image = image;
        this.category = category;
        this.type = type;
        this.descriptionFile = descriptionFile;
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    /** An http URL, or a file:///android_asset/ one for the images that ship with the app. */
    public String getImage() {
        return image;
    }

    /** The group within its type, such as a skin's "Boys". */
    public String getCategory() {
        return category;
    }

    /** The category file that it came from, such as "Maps". */
    public String getType() {
        return type;
    }

    public String getDescriptionFile() {
        return descriptionFile;
    }
}
