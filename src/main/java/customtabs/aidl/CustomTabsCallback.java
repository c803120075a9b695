/*
 * Receives browser-to-app callback transactions over Binder and forwards them to an androidx
 * CustomTabsCallback. Stub.onTransact matches the transaction code, checks the interface token,
 * and reads the arguments in the sender's order. It then posts the matching call to callback
 * through mainHandler; code 7 is the exception and runs synchronously, because its Bundle result
 * goes back in the reply. asInterface turns a binder into either the local Stub or a Proxy that
 * only wraps the binder. While callback is null, events are skipped and code 7 replies with no
 * Bundle.
 */
package customtabs.aidl;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import android.os.Handler;
import android.os.Looper;

public interface CustomTabsCallback extends IInterface {

    public abstract static class Stub extends Binder implements CustomTabsCallback {
        // The browser's events are handed to callback on the main thread, through mainHandler.
        public Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * Set by the owner and read on the binder thread at each incoming transaction.
         */
        public androidx.browser.customtabs.CustomTabsCallback callback;

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in asInterface
            // returns it when caller and Stub share a process.
            this.attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        /**
         * Returns null for a null binder and the local object when it is a CustomTabsCallback
         * under this descriptor. Any other binder gets a new Proxy on every call.
         */
        public static CustomTabsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iinterface = binder.queryLocalInterface(
                    "android.support.customtabs.ICustomTabsCallback");
            if (iinterface != null && iinterface instanceof CustomTabsCallback) {
                return ((CustomTabsCallback) iinterface);
            }
            return new CustomTabsCallback.Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Every case writes the no-exception header after reading its arguments. The posted
            // callbacks run later on the main thread, so anything they throw never reaches the
            // reply.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("android.support.customtabs.ICustomTabsCallback");
                    return true;
                }
                // Code 2 carries a navigation event int, then an int flag; only a nonzero flag is
                // followed by Bundle bytes.
                case 2: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    int navigationEvent = data.readInt();
                    int hasExtras;
                    hasExtras = data.readInt();
                    Bundle extras = null;
                    if (hasExtras != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    }
                    Stub wrapper = this;
                    // Events are posted through wrapper.mainHandler instead of running on the binder
                    // thread, and are dropped without error when wrapper.callback is null.
                    if (wrapper.callback != null) {
                        final Bundle args = extras;
                        wrapper.mainHandler.post(() -> wrapper.callback.onNavigationEvent(navigationEvent, args));
                    }
                    reply.writeNoException();
                    return true;
                }
                // Code 3 carries a callback name string and then a flagged Bundle, both forwarded
                // to extraCallback.
                case 3: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    java.lang.String callbackName = data.readString();
                    int hasExtras;
                    hasExtras = data.readInt();
                    Bundle extras = null;
                    if (hasExtras != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    }
                    Stub wrapper = this;
                    if (wrapper.callback != null) {
                        final Bundle args = extras;
                        wrapper.mainHandler.post(() -> wrapper.callback.extraCallback(callbackName, args));
                    }
                    reply.writeNoException();
                    return true;
                }
                // Code 4 carries only the flagged Bundle, which goes to onMessageChannelReady.
                case 4: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    int hasExtras;
                    hasExtras = data.readInt();
                    Bundle extras = null;
                    if (hasExtras != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    }
                    Stub wrapper = this;
                    if (wrapper.callback != null) {
                        final Bundle args = extras;
                        wrapper.mainHandler.post(() -> wrapper.callback.onMessageChannelReady(args));
                    }
                    reply.writeNoException();
                    return true;
                }
                // Code 7 cannot be posted, because the sender waits for the Bundle. So
                // extraCallbackWithResult runs on the binder thread and its result is written
                // behind a 1 or 0 flag. For example, a null result or no callback sends just 0.
                case 7: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    java.lang.String callbackName = data.readString();
                    int hasArgs;
                    hasArgs = data.readInt();
                    Bundle args = null;
                    if (hasArgs != 0) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    }
                    Bundle bundle = null;
                    // Read once into a local, so the null check and the call use the same
                    // reference even if the field changes meanwhile.
                    androidx.browser.customtabs.CustomTabsCallback callback = this.callback;
                    if (callback != null) {
                        bundle = callback.extraCallbackWithResult(callbackName, args);
                    }
                    reply.writeNoException();
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 5 carries a message string and then a flagged Bundle, both forwarded to
                // onPostMessage.
                case 5: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    java.lang.String message = data.readString();
                    Bundle extras = null;
                    {
                        int hasExtras;
                        hasExtras = data.readInt();
                        if (hasExtras != 0) {
                            extras = Bundle.CREATOR.createFromParcel(data);
                        }
                        Stub wrapper = this;
                        if (wrapper.callback != null) {
                            final Bundle args = extras;
                            wrapper.mainHandler.post(() -> wrapper.callback.onPostMessage(message, args));
                        }
                        reply.writeNoException();
                        return true;
                    }
                }
                // Code 6 reads four values in a fixed order: the relation int, a flagged origin
                // Uri, a result int, and a flagged Bundle. Reading them in any other order shifts
                // every later read.
                case 6: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    int relation = data.readInt();
                    Uri requestedOrigin;
                    if (0 != data.readInt()) {
                        requestedOrigin = Uri.CREATOR.createFromParcel(data);
                    } else {
                        requestedOrigin = null;
                    }

                    // Any nonzero int counts as true: 1 gives true, 0 gives false.
                    boolean result = 0 != data.readInt();
                    Bundle extras = null;
                    if (0 != data.readInt()) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    }
                    Stub wrapper = this;
                    if (wrapper.callback != null) {
                        final Bundle args = extras;
                        wrapper.mainHandler.post(() -> wrapper.callback.onRelationshipValidationResult(relation, requestedOrigin, result, args));
                    }
                    reply.writeNoException();
                    return true;
                }
            }
            // Unlisted codes, including 1, go to Binder.onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Holds the remote binder and returns it from asBinder. asInterface hands this out for
         * binders that live in another process.
         */
        public static class Proxy implements CustomTabsCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
