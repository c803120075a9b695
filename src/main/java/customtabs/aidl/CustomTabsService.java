/*
 * Defines the binder contract a client uses to drive a browser's custom-tabs service, and both
 * ends of its marshalling. Proxy wraps the remote IBinder. Each Proxy method writes the interface
 * token and its arguments into pooled Parcels, makes a blocking transact with a fixed code from 2
 * to 12, rethrows any remote exception, and reads the result. Stub is the receiving end:
 * onTransact matches the code, checks the token, reads the arguments in the Proxy's write order,
 * and calls the abstract method a concrete subclass supplies. Nullable Uri and Bundle values
 * travel behind an int flag, booleans as 1 or 0, and sessions as callback binders.
 */
package customtabs.aidl;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface CustomTabsService extends IInterface {

    /**
     * Each abstract method here is one remote call: Proxy sends it and Stub dispatches to it.
     * warmup passes its flags as a single long and gets a boolean back.
     */
    boolean warmup(long flags) throws RemoteException;

    /**
     * The callback given here is the same kind of object the later methods take as sessionToken.
     * It crosses the process boundary as a binder.
     */
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    /**
     * bundles may be null. Proxy sends it with writeTypedList and Stub rebuilds it with
     * createTypedArrayList, so a null list arrives as null.
     */
    boolean mayLaunchUrl(CustomTabsCallback sessionToken, Uri url, Bundle extras, List<Bundle> bundles) throws RemoteException;

    /**
     * extraCommand is the only call whose result is a nullable Bundle; it travels behind a
     * presence flag in the reply.
     */
    Bundle extraCommand(String commandName, Bundle args) throws RemoteException;

    boolean updateVisuals(CustomTabsCallback sessionToken, Bundle args) throws RemoteException;

    boolean requestPostMessageChannel(CustomTabsCallback sessionToken, Uri postMessageSourceUri) throws RemoteException;

    /**
     * postMessage returns an int that passes through unchanged, unlike the boolean calls, which
     * travel as 1 or 0.
     */
    int postMessage(CustomTabsCallback sessionToken, String message, Bundle extras) throws RemoteException;

    boolean validateRelationship(CustomTabsCallback sessionToken, int relation, Uri originAsUri, Bundle extras) throws RemoteException;

    boolean newSessionWithExtras(CustomTabsCallback callback, Bundle extras) throws RemoteException;

    boolean requestPostMessageChannelWithExtras(CustomTabsCallback sessionToken, Uri postMessageSourceUri, Bundle extras) throws RemoteException;

    boolean handleUri(CustomTabsCallback sessionToken, Uri uri, int type, Bundle extras) throws RemoteException;

    public abstract static class Stub extends android.os.Binder implements CustomTabsService {
        public static final int NO_CODE = 0;

        public Stub() {
            // Binds the descriptor to this object, so queryLocalInterface with the same descriptor
            // in this process returns this Stub.
            this.attachInterface(this, "android.support.customtabs.ICustomTabsService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Runs on a binder thread for each incoming call. Each numbered case first enforces
            // the interface token, which throws SecurityException if the caller wrote another
            // descriptor. It then reads the arguments strictly in the Proxy's write order; one
            // read out of order shifts every later one.
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query. It is answered with
                // the descriptor string and no token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("android.support.customtabs.ICustomTabsService");
                    return true;
                }
                // warmup takes one long in and sends the boolean back as 1 or 0. For example, a
                // service returning true makes Proxy.warmup read 1 and return true.
                case 2: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    long warmupFlags = data.readLong();
                    boolean _result = this.warmup(warmupFlags);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                case 3: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    android.os.IBinder binder;
                    binder = data.readStrongBinder();
                    // asInterface turns a null binder into null and a binder from this process
                    // into its local Stub. Any other binder becomes a
                    // CustomTabsCallback.Stub.Proxy.
                    boolean _result = this.newSession(CustomTabsCallback.Stub.asInterface(binder));
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                // mayLaunchUrl reads the binder, a flagged Uri, a flagged Bundle, and then the
                // Bundle list. A 0 flag leaves its value null and consumes no Parcelable bytes.
                case 4: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    android.os.IBinder binder;
                    binder = data.readStrongBinder();
                    android.net.Uri url;
                    if ((0 != data.readInt())) {
                        url = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        url = null;
                    }
                    android.os.Bundle extras;
                    if ((0 != data.readInt())) {
                        extras = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    // createTypedArrayList reads a count and then that many Bundles; a count of
                    // -1, written for a null list, gives null.
                    List<Bundle> bundles = data.createTypedArrayList(android.os.Bundle.CREATOR);
                    boolean _result = this.mayLaunchUrl(CustomTabsCallback.Stub.asInterface(binder), url, extras, bundles);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                // extraCommand carries no session binder, only the command name and a flagged
                // Bundle.
                case 5: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    java.lang.String commandName = data.readString();
                    android.os.Bundle args;
                    if ((0 != data.readInt())) {
                        args = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        args = null;
                    }
                    android.os.Bundle _result = this.extraCommand(commandName, args);
                    reply.writeNoException();
                    // After the no-exception header the reply carries a 1 or 0 presence flag
                    // before the Bundle, so Proxy.extraCommand can return null.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // updateVisuals reads the session binder and then a flagged Bundle; the boolean
                // reply goes back as 1 or 0.
                case 6: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    android.os.IBinder binder;
                    binder = data.readStrongBinder();
                    android.os.Bundle args;
                    if ((0 != data.readInt())) {
                        args = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        args = null;
                    }
                    boolean _result = this.updateVisuals(CustomTabsCallback.Stub.asInterface(binder), args);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                // requestPostMessageChannel carries only the session binder and a flagged source
                // Uri. Code 11 is the same call with a flagged Bundle appended.
                case 7: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    android.os.IBinder binder;
                    binder = data.readStrongBinder();
                    android.net.Uri sourceUri;
                    if ((0 != data.readInt())) {
                        sourceUri = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        sourceUri = null;
                    }
                    boolean _result = this.requestPostMessageChannel(CustomTabsCallback.Stub.asInterface(binder), sourceUri);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                // postMessage reads the binder, the message string, and then a flagged Bundle.
                case 8: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    android.os.IBinder binder;
                    binder = data.readStrongBinder();
                    java.lang.String message;
                    message = data.readString();
                    Bundle extras = null;
                    if (0 != data.readInt()) {
                        extras = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    int _result = this.postMessage(CustomTabsCallback.Stub.asInterface(binder), message, extras);
                    reply.writeNoException();
                    // The int result is written as is, so any value the implementation returns,
                    // including a negative one, reaches the caller.
                    reply.writeInt(_result);
                    return true;

                }

                // The relation int comes between the binder and the flagged origin Uri, matching
                // the order Proxy.validateRelationship writes them.
                case 9: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    android.os.IBinder binder;
                    binder = data.readStrongBinder();
                    int relation;
                    relation = data.readInt();
                    android.net.Uri origin;
                    if ((0 != data.readInt())) {
                        origin = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        origin = null;
                    }
                    android.os.Bundle extras;
                    if ((0 != data.readInt())) {
                        extras = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    boolean _result = this.validateRelationship(CustomTabsCallback.Stub.asInterface(binder), relation, origin, extras);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                // newSessionWithExtras is code 3 with a flagged Bundle read after the binder.
                case 10: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    android.os.IBinder binder;
                    binder = data.readStrongBinder();
                    android.os.Bundle extras;
                    if ((0 != data.readInt())) {
                        extras = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    boolean _result = this.newSessionWithExtras(CustomTabsCallback.Stub.asInterface(binder), extras);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                case 11: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    android.os.IBinder binder;
                    binder = data.readStrongBinder();
                    android.net.Uri sourceUri;
                    if ((0 != data.readInt())) {
                        sourceUri = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        sourceUri = null;
                    }
                    android.os.Bundle extras;
                    if ((0 != data.readInt())) {
                        extras = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    boolean _result = this.requestPostMessageChannelWithExtras(CustomTabsCallback.Stub.asInterface(binder), sourceUri, extras);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                // The type int sits between the flagged Uri and the flagged Bundle. Reading it
                // elsewhere would take a flag as the type.
                case 12: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    android.os.IBinder binder;
                    binder = data.readStrongBinder();
                    android.net.Uri uri;
                    if ((0 != data.readInt())) {
                        uri = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        uri = null;
                    }
                    int type = data.readInt();
                    android.os.Bundle extras;
                    if ((0 != data.readInt())) {
                        extras = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    boolean _result = this.handleUri(CustomTabsCallback.Stub.asInterface(binder), uri, type, extras);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
            }
            // Codes outside 2 to 12 and the descriptor query go to Binder.onTransact, which
            // handles the framework's own codes and otherwise returns false.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the service, built around a remote IBinder. Every method obtains two
         * pooled Parcels and writes the descriptor token and then the arguments. It calls transact
         * with flags 0, so the thread blocks until the reply arrives. It then reads the result and
         * recycles both Parcels in finally, which returns them to the pool even when the call
         * throws.
         */
        public static class Proxy implements CustomTabsService {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                // Returns the remote binder, not this object.
                return this.remote;
            }

            /**
             * For example, warmup(0L) sends the token and one long under code 2. A reply of 0
             * gives false, and any nonzero int gives true.
             */
            public boolean warmup(long flags) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int noCode = Stub.NO_CODE;
                    }
                    // readException must come before readInt. It consumes the reply header and
                    // throws the exception the far side recorded, so that header is never read as
                    // the result.
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    // Both Parcels are recycled only after _result has been read, so no value is
                    // taken from a recycled Parcel.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast to CustomTabsCallback.Stub means callback has to be a local Stub or
                    // null. Any other CustomTabsCallback, such as a CustomTabsCallback.Stub.Proxy,
                    // throws ClassCastException before the transaction starts.
                    data.writeStrongBinder((CustomTabsCallback.Stub) callback);
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int noCode = Stub.NO_CODE;
                    }
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            public boolean mayLaunchUrl(CustomTabsCallback callback,
                                        Uri url,
                                        Bundle extras,
                                        List<Bundle> bundles) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback goes out as a null binder. Otherwise its asBinder result is
                    // sent, and for a Stub that is the Stub itself.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : null));
                    // The Uri is flagged: url = null writes a lone 0, and Stub code 4 then reads
                    // the next int as the extras flag.
                    if ((url != null)) {
                        data.writeInt(1);
                        url.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // extras is optional and flagged; a null Bundle is sent as a lone 0.
                    if ((extras != null)) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // writeTypedList writes a count and then each Bundle. For a null list it
                    // writes -1, which the Stub turns back into null.
                    data.writeTypedList(bundles);
                    if (!this.remote.transact(4, data, reply, 0)) {
                        int noCode = Stub.NO_CODE;
                    }
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            public Bundle extraCommand(String commandName, Bundle args) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                Bundle result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // commandName goes before the args flag, the order Stub code 5 reads them in.
                    data.writeString(commandName);
                    if ((args != null)) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    // A 0 flag means the service returned null, so result stays null. With 1, the
                    // Bundle is rebuilt from the reply before finally recycles it.
                    if (0 != reply.readInt()) {
                        result = android.os.Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }


            public boolean updateVisuals(CustomTabsCallback callback,
                                         Bundle args) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The session binder and then the flagged args, read back in that order by
                    // Stub code 6.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : null));
                    if ((args != null)) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            public boolean requestPostMessageChannel(CustomTabsCallback callback,
                                                     Uri postMessageSourceUri) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Code 7 carries the session binder and then the source Uri behind a presence
                    // flag.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : null));
                    if ((postMessageSourceUri != null)) {
                        data.writeInt(1);
                        postMessageSourceUri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int postMessage(CustomTabsCallback callback, String message, Bundle extras) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : null));
                    // The message string goes between the binder and the extras flag; writeString
                    // also accepts null, which the Stub reads back as null.
                    _data.writeString(message);
                    if ((extras != null)) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    // The raw int from the reply is returned, with no conversion to boolean.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean validateRelationship(CustomTabsCallback callback,
                                                int relation,
                                                Uri originAsUri,
                                                Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : null));
                    // relation is written after the binder and before the origin flag, the order
                    // Stub code 9 reads them in.
                    _data.writeInt(relation);
                    if ((originAsUri != null)) {
                        _data.writeInt(1);
                        originAsUri.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((extras != null)) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean newSessionWithExtras(CustomTabsCallback callback, Bundle extras) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // callback must be a local Stub or null; extras is optional and flagged.
                    data.writeStrongBinder((CustomTabsCallback.Stub) callback);
                    if ((extras != null)) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 10 is the Bundle-carrying form of newSession, and its reply is read the
                    // same way.
                    if (!this.remote.transact(10, data, reply, 0)) {
                        int noCode = Stub.NO_CODE;
                    }
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean requestPostMessageChannelWithExtras(CustomTabsCallback callback,
                                                               Uri postMessageSourceUri,
                                                               Bundle extras) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Code 11 is requestPostMessageChannel with a flagged extras Bundle appended
                    // after the Uri.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : null));
                    if ((postMessageSourceUri != null)) {
                        data.writeInt(1);
                        postMessageSourceUri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if ((extras != null)) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean handleUri(CustomTabsCallback callback,
                                     Uri uri,
                                     int type,
                                     Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : null));
                    if ((uri != null)) {
                        _data.writeInt(1);
                        uri.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // type goes between the flagged uri and the flagged extras, matching Stub code
                    // 12.
                    _data.writeInt(type);
                    if ((extras != null)) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Stub matches on these numbers alone, so any new call needs a code that is
                    // unused on both sides.
                    remote.transact(12, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
