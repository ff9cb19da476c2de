// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class e_2 {
    public static ObjectInputStream a(InputStream input) throws IOException { return null; }

    public interface a_2 {
        ObjectInputStream provideObjectInputStream(InputStream input) throws IOException;
    }
}
