/*
 * Holds one text style in public mutable fields. The constructor copies each argument into the
 * field of the same name.
 */
package unnamed;

public class FontItem {
    public int type = 0;

    public int size = 0;
    public int alignment = 0;
    public int posX = 0, rotation = 0;
    public int posY = 0;
    public int shadow = 0;
    public String baseDir, fontFile, text, caption, color, extra;

    public FontItem(int type, String baseDir, int size, String color, int x,
                    int y, String fontFile, String text, int alignment, String caption,
                    int rotation, int shadow, String extra) {
        this.type = type;
        this.baseDir = baseDir;
        this.size = size;
        this.color = color;
        // The x and y arguments are stored as posX and posY, the fields readers use.
        posX = x;
        posY = y;
        this.fontFile = fontFile;
        this.text = text;
        this.alignment = alignment;
        this.caption = caption;
        this.rotation = rotation;
        this.shadow = shadow;
        this.extra = extra;
    }

}
