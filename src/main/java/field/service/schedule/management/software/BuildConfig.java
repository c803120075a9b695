package field.service.schedule.management.software;

/** Build constants; the Android build normally writes this class. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "field.service.schedule.management.software";
    public static final String BUILD_TYPE = "debug";
    /** The app's API server: a setting (system property api.base.url), by default the stand-in in stubs/server on this machine. */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8765/api/v1/");
}
