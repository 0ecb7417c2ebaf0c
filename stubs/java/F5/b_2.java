package F5;

/** Stands for firebase-storage's Slashes: normalizeSlashes(path) as r(path), the path without empty segments. */
public class b_2 {
    public static String r(String path) {
        StringBuilder out = new StringBuilder();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                out.append(out.length() > 0 ? "/" : "").append(segment);
            }
        }
        return out.toString();
    }
}
