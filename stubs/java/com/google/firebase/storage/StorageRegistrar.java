package com.google.firebase.storage;

import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stands for firebase-storage's StorageRegistrar: declared in the manifest for ComponentDiscoveryService, it gives
 * FirebaseApp the storage component, which reads files on Firebase's blocking executor.
 */
public class StorageRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        Qualified<Executor> blocking = Qualified.qualified(Blocking.class, Executor.class);
        return Collections.singletonList(Component.builder(FirebaseStorageComponent.class)
                .add(Dependency.required(blocking))
                .factory(c -> new FirebaseStorageComponent(c.get(blocking)))
                .build());
    }
}
