package com.dorratia.cdk;

import android.content.Context;

/**
 * Resources of the app's own package looked up by name; 0 (or an exception for a string or
 * colour) when the name is not there.
 */
public class ResourcesUtils {

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static String getStringFromRes(Context context, String name) {
        return context.getResources().getString(getIdentifier(context, name, "string"));
    }

    /**
     * The colour value, not its id.
     */
    public static int getColorFromRes(Context context, String name) {
        return context.getResources().getColor(getIdentifier(context, name, "color"));
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
