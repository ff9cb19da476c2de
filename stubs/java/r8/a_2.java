// Stand-in for obfuscated Firebase Remote Config internals: compile surface only.
package r8;

import java.util.concurrent.Executor;
import s8.ConfigCacheClient;

public class a_2 {
    public Executor c;
    public ConfigCacheClient d;
    public ConfigCacheClient e;
}
