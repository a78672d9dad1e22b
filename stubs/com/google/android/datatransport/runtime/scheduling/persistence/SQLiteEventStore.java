// Stand-in for Google's datatransport SQLiteEventStore (transport-runtime, bundled into the app by R8): its proto encoding and its function contract.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.Encoding;

public class SQLiteEventStore {

    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    public interface Function<T, U> {
        U apply(T input);
    }
}
