// Stand-in for firebase-common's LibraryVersionComponent: only the extractor interface.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {

    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
