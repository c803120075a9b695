// Stand-in for Google Play Billing 4.0's internal helper com.google.android.gms.internal.play_billing.zza
// (the library is not on the class path here): logging, reading a store answer, building buy-intent extras.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;
import com.android.billingclient.api.BillingFlowParams;

public final class zza {
    /** the response code of a store answer (6 = ERROR when missing) */
    public static int zza(Bundle bundle, String tag) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) return 0;
        if (code instanceof Integer) return (Integer) code;
        Log.w(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** the debug message of a store answer */
    public static String zzh(Bundle bundle, String tag) {
        if (bundle == null) return "";
        Object message = bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }

    /** the extra params of a buy intent */
    public static Bundle zze(BillingFlowParams params, boolean vrFlow, boolean accountIds, String libraryVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        if (params.e != 0) bundle.putInt("prorationMode", params.e);
        if (params.b != null) bundle.putString("accountId", params.b);
        if (params.d != null) bundle.putString("obfuscatedProfileId", params.d);
        if (params.g) bundle.putBoolean("vr", true);
        if (params.c != null) bundle.putString("oldSkuPurchaseToken", params.c);
        return bundle;
    }

    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
