/*
 * Holds a single static map for the whole process; it starts empty, and code anywhere may read or
 * replace it.
 */
package unnamed;

import java.util.HashMap;

/**
 * The label-to-link map that the last created ExitFragment published.
 */
public class AppDataCache {
    public static HashMap<String, String> itemMap = new HashMap<String, String>();
}
