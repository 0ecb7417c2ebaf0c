package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;

/**
 * Stands for Firebase Storage's FirebaseStorage (firebase-storage is not served): one per bucket, made by the
 * component StorageRegistrar registers with FirebaseApp. Its objects are files: gs://bucket/name is
 * bucket/name under the folder the system property firebase.storage.dir names (default stubs/data/routes).
 */
public class FirebaseStorage {
    public static final String DIR_SETTING = "firebase.storage.dir";

    /** The bucket name. */
    public final String d;
    final Executor executor;

    FirebaseStorage(String bucket, Executor executor) {
        this.d = bucket;
        this.executor = executor;
    }

    /** The instance for the bucket of a gs:// uri. */
    public static FirebaseStorage a(FirebaseApp app, Uri bucketUri) {
        return app.get(FirebaseStorageComponent.class).get(bucketUri.getAuthority());
    }
}
