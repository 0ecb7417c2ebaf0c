package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.nio.file.Files;

/**
 * Stands for Firebase Storage's StorageReference: a gs://bucket/name uri in a FirebaseStorage. a() (getBytes)
 * reads the object's file; the task fails when there is none.
 */
public class StorageReference {
    /** The gs:// uri. */
    public final Uri v;
    /** The storage it belongs to. */
    public final FirebaseStorage w;

    public StorageReference(Uri uri, FirebaseStorage storage) {
        this.v = uri;
        this.w = storage;
    }

    public Task<byte[]> a() {
        File root = new File(System.getProperty(FirebaseStorage.DIR_SETTING, "stubs/data/routes"));
        File file = new File(new File(root, v.getAuthority()), v.getPath());
        return Tasks.call(w.executor, () -> Files.readAllBytes(file.toPath()));
    }
}
