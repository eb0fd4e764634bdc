package com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils;

/**
 * Whether the graph tab may load its weighings from the request cache; a new weighing clears it.
 */
public class CacheTabGraphic {
    private static boolean cacheTabGrafic = false;

    public static boolean isCacheTabGrafic() {
        return cacheTabGrafic;
    }

    public static void setCacheTabGrafic(boolean cache) {
        cacheTabGrafic = cache;
    }
}
