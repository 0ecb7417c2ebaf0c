package com.google.firebase.storage.internal;

/** Stands for firebase-storage's Slashes: normalizeSlashes(path) is the path without empty segments. */
public class Slashes {
    public static String normalizeSlashes(String path) {
        StringBuilder out = new StringBuilder();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                out.append(out.length() > 0 ? "/" : "").append(segment);
            }
        }
        return out.toString();
    }
}
