package util;

import android.net.Uri;

/**
 * Stands for firebase-storage's Util.normalize(app, "gs://transit-bucket.example"), whose arguments the minified
 * build folded away: the bucket uri.
 */
public class StorageUris {
    public static Uri storageBucketUri() {
        return Uri.parse("gs://transit-bucket.example");
    }
}
