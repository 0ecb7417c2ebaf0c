package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stands for firebase-storage's FirebaseStorageComponent: keeps one FirebaseStorage per bucket. */
class FirebaseStorageComponent {
    private final Map<String, FirebaseStorage> instances = new HashMap<>();
    private final Executor executor;

    FirebaseStorageComponent(Executor executor) {
        this.executor = executor;
    }

    synchronized FirebaseStorage get(String bucket) {
        FirebaseStorage storage = instances.get(bucket);
        if (storage == null) {
            // Unlike firebase-storage, no app or auth providers, only the executor.
            storage = new FirebaseStorage(bucket, executor);
            instances.put(bucket, storage);
        }
        return storage;
    }
}
