// Stand-in for gson-fire's io.gsonfire.ClassConfig (gson-fire is not served here): the per-class
// configuration GsonFactory keeps; the app registers none.
package io.gsonfire;

public class ClassConfig<T> {
    private final Class<T> configuredClass;

    public ClassConfig(Class<T> configuredClass) {
        this.configuredClass = configuredClass;
    }

    public Class<T> getConfiguredClass() {
        return configuredClass;
    }
}
