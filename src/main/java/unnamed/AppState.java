package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * Process-wide mutable state shared through static fields with no synchronization.
 */
public class AppState
{
    public static String lastPath;
    /**
     * The picked colour and font list positions. ColorGridAdapter shows the arrow on the swatch at
     * selectedColorPosition, and FontAdapter highlights the font at selectedFontPosition.
     */
    public static int    selectedColorPosition = 100;
    public static int    selectedFontPosition = 100;
    public static int    selection;
    public static Bitmap resultBitmap;
    public static String selectedFontName;
    public static String defaultImageName    = "a.png";
    /**
     * This is a boxed Boolean, so assigning null would make unboxing throw.
     */
    public static Boolean hasChanged          = false;
    public static String  currentPath;
    public static Bitmap  pickedBitmap;
    public static String  selectedText       = "";
    public static String  tempImageName      = "temp.jpg";
    public static int     pendingAction;
    public static Uri     outputUri;
    public static File    tempFile;
}
