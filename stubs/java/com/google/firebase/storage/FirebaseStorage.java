package com.google.firebase.storage;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;

/**
 * Stands for Firebase Storage's FirebaseStorage (firebase-storage is not served): one per bucket, made by the
 * component StorageRegistrar registers with FirebaseApp. Its objects are files: gs://bucket/name is
 * bucket/name under the folder the system property firebase.storage.dir names (default stubs/data/routes).
 */
public class FirebaseStorage {
    public static final String DIR_SETTING = "firebase.storage.dir";

    private final String bucket;
    final Executor executor;

    FirebaseStorage(String bucket, Executor executor) {
        this.bucket = bucket;
        this.executor = executor;
    }

    /** The instance for the bucket of a gs:// url. */
    public static FirebaseStorage getInstance(FirebaseApp app, String url) {
        if (!url.toLowerCase().startsWith("gs://")) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        return app.get(FirebaseStorageComponent.class).get(Uri.parse(url).getAuthority());
    }

    /** The bucket's root. */
    public StorageReference getReference() {
        if (TextUtils.isEmpty(bucket)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        return new StorageReference(new Uri.Builder().scheme("gs").authority(bucket).path("/").build(), this);
    }
}
