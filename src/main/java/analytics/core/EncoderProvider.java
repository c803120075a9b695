/*
 * Supplies the shared DeviceInfoProvider held by InstanceHolder. Analytics.encoderLazy calls
 * invoke once, on its first use.
 */
package analytics.core;

import app.segment.sync.DeviceInfoProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EncoderProvider extends Lambda implements Function0 {
    public static final EncoderProvider instance = new EncoderProvider();

    public EncoderProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        DeviceInfoProvider.InstanceHolder instanceHolder = DeviceInfoProvider.InstanceHolder.placeholder;
        return DeviceInfoProvider.InstanceHolder.INSTANCE;
    }
}
