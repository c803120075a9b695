/*
 * Holds one set of device, app and location properties as thirty public mutable fields, with
 * value-based equals, hashCode and toString over all of them. The main constructor takes a value
 * for every field plus an int whose bits, one per parameter in parameter order from 1 up to 2^29,
 * replace the matching argument with a default: an empty string, false, 0, or the current time for
 * the two long timestamps. The no-argument constructor sets all thirty bits, so it yields an
 * all-default bean. Equality, hashing and the text form visit the fields in that same parameter
 * order.
 */
package e.r.a.properties;

import kotlin.jvm.internal.Intrinsics;

/**
 * Because the fields are public, code can assign them after construction and skip the
 * constructor's null checks, so any string field may be null; equals, hashCode and toString each
 * handle a null string.
 */
public final class PropertiesBean {
    /**
     * This and appVersionString are the only strings the main constructor does not null-check, so
     * passing null with the field's mask bit clear stores null.
     */
    public String appBuildNumber;
    public String appVersionString;
    public boolean bluetoothEnabled;
    public String bluetoothVersion;
    public String brand;
    public String carrier;
    public String city;
    /**
     * Milliseconds from System.currentTimeMillis when mask bit 268435456 is set; otherwise the
     * passed value, which may be 0.
     */
    public long created;
    public String countryCode;
    public String deviceId;
    public String deviceLanguage;
    public String distinctId;
    public boolean hasNfc;
    public boolean hasTelephone;
    public String insertId;
    public String libVersion;
    public String manufacturer;
    public String model;
    public String mpLib;
    public String mpProcessingTimeMs;
    public String os;
    public String osVersion;
    public String radioNetwork;
    public String region;
    public String screenDpi;
    public int screenHeight;
    public int screenWidth;
    /**
     * Defaulted by its own clock read under bit 536870912, taken just after created's, so the two
     * can differ by a millisecond or more.
     */
    public long time;
    public boolean wifi;
    public String googlePlayServices;

    /**
     * Produces a bean whose strings are all empty, booleans false, ints 0, and timestamps the
     * current time.
     */
    public PropertiesBean() {
        // 1073741823 is 2^30 - 1, so bits 0 through 29, one per parameter, are all set and every
        // null, false and 0 passed here is replaced by its default, which is also why these nulls
        // pass the null checks.
        this(null, null, null, null, null, false, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null, 0, 0, false, null, null, null, null, 0L, 0L, 1073741823);
    }

    /**
     * Every argument is kept only when its bit in defaultsMask is clear. For example, a mask of 1
     * makes city "" and keeps every other string argument.
     */
    public PropertiesBean(String city, String region, String countryCode, String appVersionString, String appBuildNumber, boolean bluetoothEnabled, String bluetoothVersion, String brand, String carrier, String radioNetwork, boolean hasNfc, boolean hasTelephone, String libVersion, String deviceLanguage, String manufacturer, String model, String deviceId, String mpLib, String os, String osVersion, String screenDpi, int screenHeight, int screenWidth, boolean wifi, String googlePlayServices, String mpProcessingTimeMs, String insertId, String distinctId, long created, long time, int defaultsMask) {
        // Each string property is "" when its bit in defaultsMask is set, else the passed argument
        String cityValue = (defaultsMask & 1) != 0 ? "" : city;
        String regionValue = (defaultsMask & 2) != 0 ? "" : region;
        String countryCodeValue = (defaultsMask & 4) != 0 ? "" : countryCode;
        String appVersionStringValue = (defaultsMask & 8) != 0 ? "" : appVersionString;
        String appBuildNumberValue = (defaultsMask & 16) != 0 ? "" : appBuildNumber;
        boolean bluetoothEnabledValue = (defaultsMask & 32) != 0 ? false : bluetoothEnabled;
        String bluetoothVersionValue = (defaultsMask & 64) != 0 ? "" : bluetoothVersion;
        String brandValue = (defaultsMask & 128) != 0 ? "" : brand;
        String carrierValue = (defaultsMask & 256) != 0 ? "" : carrier;
        String radioNetworkValue = (defaultsMask & 512) != 0 ? "" : radioNetwork;
        boolean hasNfcValue = (defaultsMask & 1024) != 0 ? false : hasNfc;
        // Bit 2048 is skipped here: it belongs to hasTelephone, whose default is taken below with
        // the other primitives.
        String libVersionValue = (defaultsMask & 4096) != 0 ? "" : libVersion;
        String deviceLanguageValue = (defaultsMask & 8192) != 0 ? "" : deviceLanguage;
        String manufacturerValue = (defaultsMask & 16384) != 0 ? "" : manufacturer;
        String modelValue = (defaultsMask & 32768) != 0 ? "" : model;
        String deviceIdValue = (defaultsMask & 65536) != 0 ? "" : deviceId;
        String mpLibValue = (defaultsMask & 131072) != 0 ? "" : mpLib;
        String osValue = (defaultsMask & 262144) != 0 ? "" : os;
        String osVersionValue = (defaultsMask & 524288) != 0 ? "" : osVersion;
        String screenDpiValue = (defaultsMask & 1048576) != 0 ? "" : screenDpi;
        // Bits 2097152, 4194304 and 8388608 (screenHeight, screenWidth, wifi) are likewise handled
        // below, so the sequence jumps from 1048576 to 16777216.
        String googlePlayServicesValue = (defaultsMask & 16777216) != 0 ? "" : googlePlayServices;
        String mpProcessingTimeMsValue = (defaultsMask & 33554432) != 0 ? "" : mpProcessingTimeMs;
        String insertIdValue = (defaultsMask & 67108864) != 0 ? "" : insertId;
        String distinctIdValue = (defaultsMask & 134217728) != 0 ? "" : distinctId;
        // Unlike the other fields, the two timestamps default to a clock read rather than a zero
        // value; with the bit clear the passed long is kept as is, 0 included.
        long createdValue = (defaultsMask & 268435456) != 0 ? System.currentTimeMillis() : created;
        long timeValue = (defaultsMask & 536870912) != 0 ? System.currentTimeMillis() : time;
        // Each of these checks throws when its value is null. So for these fields either the string
        // bit must be set or a non-null argument passed, or construction fails.
        Intrinsics.checkParameterIsNotNull(cityValue, "city");
        Intrinsics.checkParameterIsNotNull(regionValue, "region");
        // The label passed to each check appears in the thrown exception's message, so a null
        // countryCode is reported as mp_country_code, not by its field name.
        Intrinsics.checkParameterIsNotNull(countryCodeValue, "mp_country_code");
        Intrinsics.checkParameterIsNotNull(bluetoothVersionValue, "bluetooth_version");
        Intrinsics.checkParameterIsNotNull(brandValue, "brand");
        Intrinsics.checkParameterIsNotNull(carrierValue, "carrier");
        Intrinsics.checkParameterIsNotNull(radioNetworkValue, "radioNetwork");
        Intrinsics.checkParameterIsNotNull(libVersionValue, "lib_version");
        Intrinsics.checkParameterIsNotNull(deviceLanguageValue, "deviceLanguage");
        Intrinsics.checkParameterIsNotNull(manufacturerValue, "manufacturer");
        Intrinsics.checkParameterIsNotNull(modelValue, "model");
        Intrinsics.checkParameterIsNotNull(deviceIdValue, "device_id");
        Intrinsics.checkParameterIsNotNull(mpLibValue, "mp_lib");
        Intrinsics.checkParameterIsNotNull(osValue, "os");
        Intrinsics.checkParameterIsNotNull(osVersionValue, "os_version");
        Intrinsics.checkParameterIsNotNull(screenDpiValue, "screen_dpi");
        Intrinsics.checkParameterIsNotNull(googlePlayServicesValue, "google_play_services");
        Intrinsics.checkParameterIsNotNull(mpProcessingTimeMsValue, "mp_processing_time_ms");
        Intrinsics.checkParameterIsNotNull(insertIdValue, "insert_id");
        Intrinsics.checkParameterIsNotNull(distinctIdValue, "distinct_id");
        // The remaining primitive fields take their defaults after the checks; primitives cannot
        // be null, so this placement does not change the result.
        boolean hasTelephoneValue = (defaultsMask & 2048) != 0 ? false : hasTelephone;
        int screenHeightValue = (defaultsMask & 2097152) != 0 ? 0 : screenHeight;
        int screenWidthValue = (defaultsMask & 4194304) != 0 ? 0 : screenWidth;
        boolean wifiValue = (defaultsMask & 8388608) != 0 ? false : wifi;
        // Fields are written only after every check has passed, so a null argument throws before
        // any field of this bean is set.
        this.city = cityValue;
        this.region = regionValue;
        this.countryCode = countryCodeValue;
        this.appVersionString = appVersionStringValue;
        this.appBuildNumber = appBuildNumberValue;
        this.bluetoothEnabled = bluetoothEnabledValue;
        this.bluetoothVersion = bluetoothVersionValue;
        this.brand = brandValue;
        this.carrier = carrierValue;
        this.radioNetwork = radioNetworkValue;
        this.hasNfc = hasNfcValue;
        this.hasTelephone = hasTelephoneValue;
        this.libVersion = libVersionValue;
        this.deviceLanguage = deviceLanguageValue;
        this.manufacturer = manufacturerValue;
        this.model = modelValue;
        this.deviceId = deviceIdValue;
        this.mpLib = mpLibValue;
        this.os = osValue;
        this.osVersion = osVersionValue;
        this.screenDpi = screenDpiValue;
        this.screenHeight = screenHeightValue;
        this.screenWidth = screenWidthValue;
        this.wifi = wifiValue;
        this.googlePlayServices = googlePlayServicesValue;
        this.mpProcessingTimeMs = mpProcessingTimeMsValue;
        this.insertId = insertIdValue;
        this.distinctId = distinctIdValue;
        this.created = createdValue;
        this.time = timeValue;
    }

    /**
     * Compares every field in parameter order, strings through Intrinsics.areEqual so two nulls
     * match and null never equals a non-null, and primitives with ==. Two no-argument beans are
     * equal only if both their created and time readings match, since every other default is the
     * same.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof PropertiesBean)) {
            return false;
        }
        PropertiesBean propertiesBean = (PropertiesBean) other;
        return Intrinsics.areEqual(this.city, propertiesBean.city) && Intrinsics.areEqual(this.region, propertiesBean.region) && Intrinsics.areEqual(this.countryCode, propertiesBean.countryCode) && Intrinsics.areEqual(this.appVersionString, propertiesBean.appVersionString) && Intrinsics.areEqual(this.appBuildNumber, propertiesBean.appBuildNumber) && this.bluetoothEnabled == propertiesBean.bluetoothEnabled && Intrinsics.areEqual(this.bluetoothVersion, propertiesBean.bluetoothVersion) && Intrinsics.areEqual(this.brand, propertiesBean.brand) && Intrinsics.areEqual(this.carrier, propertiesBean.carrier) && Intrinsics.areEqual(this.radioNetwork, propertiesBean.radioNetwork) && this.hasNfc == propertiesBean.hasNfc && this.hasTelephone == propertiesBean.hasTelephone && Intrinsics.areEqual(this.libVersion, propertiesBean.libVersion) && Intrinsics.areEqual(this.deviceLanguage, propertiesBean.deviceLanguage) && Intrinsics.areEqual(this.manufacturer, propertiesBean.manufacturer) && Intrinsics.areEqual(this.model, propertiesBean.model) && Intrinsics.areEqual(this.deviceId, propertiesBean.deviceId) && Intrinsics.areEqual(this.mpLib, propertiesBean.mpLib) && Intrinsics.areEqual(this.os, propertiesBean.os) && Intrinsics.areEqual(this.osVersion, propertiesBean.osVersion) && Intrinsics.areEqual(this.screenDpi, propertiesBean.screenDpi) && this.screenHeight == propertiesBean.screenHeight && this.screenWidth == propertiesBean.screenWidth && this.wifi == propertiesBean.wifi && Intrinsics.areEqual(this.googlePlayServices, propertiesBean.googlePlayServices) && Intrinsics.areEqual(this.mpProcessingTimeMs, propertiesBean.mpProcessingTimeMs) && Intrinsics.areEqual(this.insertId, propertiesBean.insertId) && Intrinsics.areEqual(this.distinctId, propertiesBean.distinctId) && this.created == propertiesBean.created && this.time == propertiesBean.time;
    }

    /**
     * Folds the same fields as equals, in the same order, so equal beans always hash alike: each
     * step adds the next field's hash to result and multiplies by 31, letting int overflow wrap.
     */
    @Override
    public int hashCode() {
        String city = this.city;
        // There is no separate seed; the first field's hash times 31 starts result, and a null
        // string adds 0 just as an empty one does.
        int result = (city != null ? city.hashCode() : 0) * 31;
        String region = this.region;
        result = (result + (region != null ? region.hashCode() : 0)) * 31;
        String countryCode = this.countryCode;
        result = (result + (countryCode != null ? countryCode.hashCode() : 0)) * 31;
        String appVersionString = this.appVersionString;
        result = (result + (appVersionString != null ? appVersionString.hashCode() : 0)) * 31;
        String appBuildNumber = this.appBuildNumber;
        result = (result + (appBuildNumber != null ? appBuildNumber.hashCode() : 0)) * 31;
        // Booleans add 1 for true and 0 for false, so a false flag and a null string weigh the
        // same.
        result = (result + (this.bluetoothEnabled ? 1 : 0)) * 31;
        String bluetoothVersion = this.bluetoothVersion;
        result = (result + (bluetoothVersion != null ? bluetoothVersion.hashCode() : 0)) * 31;
        String brand = this.brand;
        result = (result + (brand != null ? brand.hashCode() : 0)) * 31;
        String carrier = this.carrier;
        result = (result + (carrier != null ? carrier.hashCode() : 0)) * 31;
        String radioNetwork = this.radioNetwork;
        result = (result + (radioNetwork != null ? radioNetwork.hashCode() : 0)) * 31;
        result = (result + (this.hasNfc ? 1 : 0)) * 31;
        result = (result + (this.hasTelephone ? 1 : 0)) * 31;
        String libVersion = this.libVersion;
        result = (result + (libVersion != null ? libVersion.hashCode() : 0)) * 31;
        String deviceLanguage = this.deviceLanguage;
        result = (result + (deviceLanguage != null ? deviceLanguage.hashCode() : 0)) * 31;
        String manufacturer = this.manufacturer;
        result = (result + (manufacturer != null ? manufacturer.hashCode() : 0)) * 31;
        String model = this.model;
        result = (result + (model != null ? model.hashCode() : 0)) * 31;
        String deviceId = this.deviceId;
        result = (result + (deviceId != null ? deviceId.hashCode() : 0)) * 31;
        String mpLib = this.mpLib;
        result = (result + (mpLib != null ? mpLib.hashCode() : 0)) * 31;
        String os = this.os;
        result = (result + (os != null ? os.hashCode() : 0)) * 31;
        String osVersion = this.osVersion;
        result = (result + (osVersion != null ? osVersion.hashCode() : 0)) * 31;
        String screenDpi = this.screenDpi;
        // Three fields fold in one expression: screenDpi's hash, then screenHeight and screenWidth
        // added as raw ints, each followed by *31.
        result = (((((result + (screenDpi != null ? screenDpi.hashCode() : 0)) * 31) + this.screenHeight) * 31) + this.screenWidth) * 31;
        result = (result + (this.wifi ? 1 : 0)) * 31;
        String googlePlayServices = this.googlePlayServices;
        result = (result + (googlePlayServices != null ? googlePlayServices.hashCode() : 0)) * 31;
        String mpProcessingTimeMs = this.mpProcessingTimeMs;
        result = (result + (mpProcessingTimeMs != null ? mpProcessingTimeMs.hashCode() : 0)) * 31;
        String insertId = this.insertId;
        result = (result + (insertId != null ? insertId.hashCode() : 0)) * 31;
        String distinctId = this.distinctId;
        int distinctIdHash = distinctId != null ? distinctId.hashCode() : 0;
        // distinctId, created and time close the chain, the longs through Long.hashCode, which is
        // (int)(t ^ (t >>> 32)). For a no-argument bean all earlier terms are 0, so if created and
        // time both equal t the result is (h * 31) + h = 32 * h with h = Long.hashCode(t).
        return ((((result + distinctIdHash) * 31) + Long.hashCode(this.created)) * 31) + Long.hashCode(this.time);
    }

    /**
     * Builds PropertiesBean(key=value, ...) with the fields in parameter order; most keys are
     * snake_case rather than field names, countryCode for example prints as mp_country_code, while
     * radioNetwork and deviceLanguage keep camelCase. A null field prints as null, so a
     * no-argument bean begins PropertiesBean(city=, region=, and ends with its two timestamps.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PropertiesBean(city=");
        sb.append(this.city);
        sb.append(", region=");
        sb.append(this.region);
        sb.append(", mp_country_code=");
        sb.append(this.countryCode);
        sb.append(", app_version_string=");
        sb.append(this.appVersionString);
        sb.append(", app_build_number=");
        sb.append(this.appBuildNumber);
        sb.append(", bluetooth_enabled=");
        // Booleans and ints print as true/false and decimal digits through StringBuilder's
        // primitive append overloads.
        sb.append(this.bluetoothEnabled);
        sb.append(", bluetooth_version=");
        sb.append(this.bluetoothVersion);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", carrier=");
        sb.append(this.carrier);
        sb.append(", radioNetwork=");
        sb.append(this.radioNetwork);
        sb.append(", has_nfc=");
        sb.append(this.hasNfc);
        sb.append(", has_telephone=");
        sb.append(this.hasTelephone);
        sb.append(", lib_version=");
        sb.append(this.libVersion);
        sb.append(", deviceLanguage=");
        sb.append(this.deviceLanguage);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", device_id=");
        sb.append(this.deviceId);
        sb.append(", mp_lib=");
        sb.append(this.mpLib);
        sb.append(", os=");
        sb.append(this.os);
        sb.append(", os_version=");
        sb.append(this.osVersion);
        sb.append(", screen_dpi=");
        sb.append(this.screenDpi);
        sb.append(", screen_height=");
        sb.append(this.screenHeight);
        sb.append(", screen_width=");
        sb.append(this.screenWidth);
        sb.append(", wifi=");
        sb.append(this.wifi);
        sb.append(", google_play_services=");
        sb.append(this.googlePlayServices);
        sb.append(", mp_processing_time_ms=");
        sb.append(this.mpProcessingTimeMs);
        sb.append(", insert_id=");
        sb.append(this.insertId);
        sb.append(", distinct_id=");
        sb.append(this.distinctId);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(", time=");
        return sb.append(this.time).append(")").toString();
    }
}
