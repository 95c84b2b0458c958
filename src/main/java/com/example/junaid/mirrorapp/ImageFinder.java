/*
 * Lists the files of one folder that end in any of a set of extensions and returns them as file
 * Uris.
 */
package com.example.junaid.mirrorapp;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Finds the images of a folder.
 */
public class ImageFinder {
    /**
     * The files of directory whose extension is one of extensions (any case), as file Uris in
     * name order; an absent folder gives none.
     */
    public static List<Uri> findFiles(String directory, String[] extensions) {
        List<Uri> found = new ArrayList<>();
        // listFiles gives null when the path is not a folder or cannot be read, and that case
        // returns the empty list.
        File[] files = new File(directory).listFiles();
        if (files == null) {
            return found;
        }
        // Files sort by path name, so a.jpg comes before b.png whatever the extensions.
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String extension : extensions) {
                if (file.isFile() && name.endsWith("." + extension.toLowerCase(Locale.ROOT))) {
                    found.add(Uri.fromFile(file));
                    // break stops at the first matching extension, so a file is added once even
                    // when an extension appears twice in extensions.
                    break;
                }
            }
        }
        return found;
    }
}
