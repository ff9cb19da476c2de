// Stand-in for obfuscated Firebase Remote Config internals: compile surface only.
package s8;

import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    public Task<b_2> b() { return null; }
}
