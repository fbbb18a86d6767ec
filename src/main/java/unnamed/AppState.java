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
     * ColorGridAdapter also compares this value with grid positions to choose which swatch shows
     * the arrow.
     */
    public static int    targetWidth         = 100;
    public static int    targetHeight        = 100;
    public static int    selection;
    public static Bitmap resultBitmap;
    public static String defaultFontDir;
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

    static
    {
        resultBitmap = null;
    }
}
