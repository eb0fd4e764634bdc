/*
 * Holds the two file-type strings, "image" and "video", as shared constants.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Dbo;

public class TypeFile {
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_YOUTUBE = "video";
}
