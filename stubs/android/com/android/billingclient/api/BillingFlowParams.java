// Stand-in for Google Play Billing 4.0's BillingFlowParams (the library is not on the class path here). The app's own
// buy-flow code fills the internal fields directly: a = has extra params, b/c/d = account id, old purchase
// token, developer id, e = proration mode, f = the products, g = VR flow.
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
