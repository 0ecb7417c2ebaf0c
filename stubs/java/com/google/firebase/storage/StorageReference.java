package com.google.firebase.storage;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.nio.file.Files;

/**
 * Stands for Firebase Storage's StorageReference: a gs://bucket/name uri in a FirebaseStorage. getBytes reads the
 * object's file; the task fails when there is none, or when it is larger than the given maximum.
 */
public class StorageReference {
    private final Uri uri;
    private final FirebaseStorage storage;

    StorageReference(Uri uri, FirebaseStorage storage) {
        this.uri = uri;
        this.storage = storage;
    }

    /** The object at childName under this reference; empty segments of the path are dropped. */
    public StorageReference child(String childName) {
        if (TextUtils.isEmpty(childName)) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder path = new StringBuilder();
        for (String segment : childName.split("/")) {
            if (!segment.isEmpty()) {
                path.append(path.length() > 0 ? "/" : "").append(segment);
            }
        }
        return new StorageReference(uri.buildUpon().appendEncodedPath(Uri.encode(path.toString(), "/")).build(), storage);
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File root = new File(System.getProperty(FirebaseStorage.DIR_SETTING, "stubs/data/routes"));
        File file = new File(new File(root, uri.getAuthority()), uri.getPath());
        return Tasks.call(storage.executor, () -> {
            if (file.length() > maxDownloadSizeBytes) {
                throw new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded");
            }
            return Files.readAllBytes(file.toPath());
        });
    }
}
