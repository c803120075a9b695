/*
 * Restores a signature drawing from a shared cache each time the observed flag changes. The
 * Boolean value itself is not read. If AppUrls.cachedBitmap holds a bitmap it is placed on the
 * signature pad; otherwise the pad is left as it is.
 */
package app.job.callbacks;

import android.graphics.Bitmap;

import field.service.schedule.management.software.job.ui.SignatureActivity;

import java.util.Objects;

import androidx.lifecycle.Observer;
import app.ui.binding.SignatureBinding;
import app.util2.AppUrls;
import kotlin.jvm.internal.Intrinsics;

public final class SignatureBitmapObserver implements Observer {
    public final SignatureActivity activity;

    public SignatureBitmapObserver(SignatureActivity signatureActivity) {
        this.activity = signatureActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SignatureActivity signatureActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(signatureActivity, "this$0");
        Bitmap bitmap = AppUrls.cachedBitmap;
        // The cached bitmap is a static field, so whatever was last stored there is shown; an
        // unset binding throws UninitializedPropertyAccessException.
        if (bitmap != null) {
            SignatureBinding signatureBinding = signatureActivity.binding;
            if (signatureBinding != null) {
                signatureBinding.signaturePad.setSignatureBitmap(bitmap);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Objects.requireNonNull(signatureActivity.getViewModel());
    }
}
