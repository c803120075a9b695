/*
 * Keeps API requests in a Room-backed queue and drains it over the network, using the static
 * Analytics.verbose as a busy flag so only one drain runs at a time. A drain starts with one
 * queued record sent to the API its apiName names. Its true result deletes that record and hands
 * over to importOfflineEvents, which posts batches and calls itself after each success. A false
 * result, no connectivity, an empty queue or a missing app id clears the flag, so the next
 * sendRequest can start a new drain. The DAO and the Retrofit service come from lazily built
 * providers, and either may be null.
 */
package app.segment.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import analytics.core.Analytics;
import app.segment.util.Logger;
import e.r.a.network.RetrofitCallback;
import analytics.store.ApiDao;
import analytics.store.ApiRecord;

import com.obrolio.segment.network.DataService;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.LazyKt;

/**
 * Singleton that stores API requests in an offline queue and sends the queued
 * requests to the server when a network connection is available.
 */
public final class EventDispatcher {
    public static final class Companion {

        /**
         * Single dispatcher shared by callers; through the Lazy fields it holds one DAO and one
         * service.
         */
        public static final EventDispatcher INSTANCE = new EventDispatcher();

    }

    /**
     * Lazily provides the {@link ApiDao} of the offline queue.
     */
    public final Lazy databaseLazy = LazyKt.lazy(DatabaseProvider.INSTANCE);

    /**
     * Lazily provides the {@link DataService} used for the API calls.
     */
    public final Lazy serviceLazy = LazyKt.lazy(ServiceProvider.INSTANCE);

    /**
     * Saves a request into the offline queue.
     *
     * @param jsonData      - serialized request object to be saved
     * @param apiIdentifier - name of the API the request belongs to
     */
    public final void saveEvent(String jsonData, String apiIdentifier) {
        // The record is stored with id 0 and the current time in milliseconds; a failure while
        // building or inserting it is caught, so the request is dropped and the caller carries on.
        try {
            ApiRecord apiData = new ApiRecord(
                    0,
                    jsonData,
                    apiIdentifier,
                    System.currentTimeMillis()
            );
            ApiDao apiDao = getEventDao();
            // A null DAO means the database could not be built, and the request is then not
            // stored.
            if (apiDao != null) {
                apiDao.insert(apiData);
            }
        } catch (Exception e) {
            // The exception is logged only; sendRequest still goes on to send whatever is already
            // queued.
            Logger.INSTANCE.logException(e);
        }
    }

    /**
     * Saves the request into the offline queue. Unless queued requests are already being sent,
     * sends the oldest queued request; on success it is deleted and the rest of the queue is
     * sent through {@link #importOfflineEvents()}.
     *
     * @param requestParamObject - API params to send
     * @param apiName - name of the API the request belongs to
     */
    public final void sendRequest(JSONObject requestParamObject, String apiName) {
        // Saving comes before the busy check, so a request made while a drain is running still
        // reaches the queue, and the running import batches read it from there.
        String json = requestParamObject.toString();
        saveEvent(json, apiName);
        Analytics analytics = Analytics.instance;
        // The flag stays true from here until some path reports false or importOfflineEvents finds
        // the queue empty.
        if (!Analytics.verbose) {
            // marks that queued requests are being sent
            Analytics.verbose = true;
            /*
             * Fetch first saved record from DB and send request to server.
             */
            ApiDao apiDao = getEventDao();
            // The record sent is whatever getFirst returns, which is not the request just saved
            // when older records are already queued; it is null when the queue is empty or the DAO
            // is null.
            final ApiRecord firstRecord = apiDao != null ? apiDao.getFirst() : null;
            /*
             * On success the first record is deleted and the rest of the queue is sent,
             * otherwise the in-progress flag is cleared.
             */
            final class FirstRecordCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
                FirstRecordCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(Boolean request) {
                    if (request) {
                        EventDispatcher thisRef = EventDispatcher.this;
                        ApiRecord capturedRecord = firstRecord;
                        // If deleteById throws, the record stays in the queue and
                        // importOfflineEvents may post it again in a batch.
                        try {
                            ApiDao apiDao = thisRef.getEventDao();
                            if (apiDao != null) {
                                Integer id = capturedRecord != null ? Integer.valueOf(capturedRecord.id) : null;
                                apiDao.deleteById(id);
                            }
                        } catch (Exception e) {
                            Logger.INSTANCE.logException(e);
                        }
                        // Runs even when the delete failed, and the busy flag is still set, so the
                        // drain passes straight to the batch import.
                        EventDispatcher.this.importOfflineEvents();
                    } else {
                        // The record is not deleted here, so a later sendRequest or import sends
                        // it again.
                        Analytics.verbose = false;
                    }
                    return Unit.INSTANCE;
                }
            }
            // One callback instance is shared by the success and failure handlers of whichever
            // call starts below.
            Function1<Boolean, Unit> queuedCallback = new FirstRecordCallback();
            if (firstRecord != null) {
                boolean connected;
                // An apiName other than these four cases starts no call and does not invoke
                // queuedCallback.
                switch (firstRecord.apiName) {
                    case "track": {
                        final String jsonData = firstRecord.jsonData;
                        Logger.INSTANCE.logDebug("Track Event Request : " + jsonData);
                        Context context = analytics.getContext();
                        // getSystemService may return null, and the branches below then treat the
                        // device as offline.
                        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;

                        // From API 23 the active network's capabilities are read, and any of the
                        // Wi-Fi, cellular, Ethernet or VPN transports counts as connected; only
                        // the transport type is tested.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (connectivityManager != null) {
                                Network network = connectivityManager.getActiveNetwork();
                                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                                connected = (capabilities != null) &&
                                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                            } else {
                                connected = false;
                            }
                        } else {
                            // noinspection deprecation
                            if (connectivityManager != null) {
                                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                                connected = (activeNetwork != null) && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
                            } else {
                                connected = false;
                            }
                        }
                        // The same connectivity test is written out in each of the four cases and
                        // again in importOfflineEvents, so a change to it has to be made in all
                        // five places.
                        if (connected) {

                            DataService service = getService();
                            // Both handlers are set on the RetrofitCallback that enqueue returns
                            // and are built with queuedCallback, whose true or false decides
                            // between deleting the record and clearing the flag.
                            RetrofitCallback apiCall = app.extensions.Analytics.enqueue(service != null ? service.track(jsonData) : null);
                            TrackEventResponseHandler responseHandler = new TrackEventResponseHandler(queuedCallback);
                            apiCall.responseHandler = responseHandler;
                            TrackEventFailureHandler failureHandler = new TrackEventFailureHandler(queuedCallback);
                            apiCall.failureHandler = failureHandler;
                        } else {
                            Logger.INSTANCE.logDebug("Track Event : No Internet connection");
                            // Offline: reporting false clears the busy flag and leaves the record
                            // queued for a later sendRequest or import.
                            queuedCallback.invoke(false);
                        }
                        break;
                    }
                    // Engage records go through the same steps as track records, using
                    // DataService.engage and the Engage handlers.
                    case "engage": {
                        final String jsonData = firstRecord.jsonData;
                        Logger.INSTANCE.logDebug("Engage Request : " + jsonData);
                        Context context = analytics.getContext();
                        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (connectivityManager != null) {
                                Network network = connectivityManager.getActiveNetwork();
                                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                                connected = (capabilities != null) && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                            } else {
                                connected = false;
                            }
                        } else {
                            // noinspection deprecation
                            if (connectivityManager != null) {
                                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                                connected = (activeNetwork != null) && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
                            } else {
                                connected = false;
                            }
                        }
                        if (connected) {
                            DataService service = getService();
                            RetrofitCallback apiCall = app.extensions.Analytics.enqueue(service != null ? service.engage(jsonData) : null);
                            // With these handlers a 200 or a 504 reports true and deletes the
                            // record, while a 404 reports false and also sets
                            // Analytics.appIdMissing, which blocks later import batches.
                            EngageSuccessHandler success = new EngageSuccessHandler(queuedCallback);
                            apiCall.responseHandler = success;
                            EngageFailureHandler failure = new EngageFailureHandler(queuedCallback);
                            apiCall.failureHandler = failure;
                        } else {
                            Logger.INSTANCE.logDebug("Engage API : No Internet connection api added to queue");
                            // No network: the engage record stays queued and the busy flag is
                            // cleared.
                            queuedCallback.invoke(false);
                        }
                        break;
                    }
                    // Identify records use DataService.identity and the Identify handlers;
                    // otherwise the steps match the track case.
                    case "identify": {
                        final String jsonData = firstRecord.jsonData;
                        Logger.INSTANCE.logDebug("Identify Request : " + jsonData);
                        Context context = analytics.getContext();
                        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (connectivityManager != null) {
                                Network network = connectivityManager.getActiveNetwork();
                                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                                connected = (capabilities != null) && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                            } else {
                                connected = false;
                            }
                        } else {
                            // noinspection deprecation
                            if (connectivityManager != null) {
                                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                                connected = (activeNetwork != null) && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);

                            } else {
                                connected = false;
                            }
                        }
                        if (connected) {
                            DataService service = getService();
                            RetrofitCallback apiCall = app.extensions.Analytics.enqueue(service != null ? service.identity(jsonData) : null);
                            IdentifyResponseHandler responseHandler = new IdentifyResponseHandler(queuedCallback);
                            apiCall.responseHandler = responseHandler;
                            IdentifyFailureHandler failureHandler = new IdentifyFailureHandler(queuedCallback);
                            apiCall.failureHandler = failureHandler;
                        } else {
                            Logger.INSTANCE.logDebug("Identify API : No Internet connection");
                            queuedCallback.invoke(false);
                        }
                        break;
                    }
                    // Device records use DataService.device and the Device handlers.
                    case "device": {
                        final String jsonData = firstRecord.jsonData;
                        Logger.INSTANCE.logDebug("Device Request : " + jsonData);
                        Context context = analytics.getContext();
                        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (connectivityManager != null) {
                                Network network = connectivityManager.getActiveNetwork();
                                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                                connected = (capabilities != null) && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                            } else {
                                connected = false;
                            }
                        } else {
                            // noinspection deprecation
                            if (connectivityManager != null) {
                                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                                connected = (activeNetwork != null) && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
                            } else {
                                connected = false;
                            }
                        }
                        if (connected) {
                            DataService service = getService();
                            RetrofitCallback apiCall = app.extensions.Analytics.enqueue(service != null ? service.device(jsonData) : null);
                            // The Device handlers behave like the Engage ones: 200 and 504 report
                            // true, a 404 also sets Analytics.appIdMissing, and a failure without
                            // a response reports false.
                            DeviceSuccessHandler responseHandler = new DeviceSuccessHandler(queuedCallback);
                            apiCall.responseHandler = responseHandler;
                            DeviceFailureHandler failureHandler = new DeviceFailureHandler(queuedCallback);
                            apiCall.failureHandler = failureHandler;
                        } else {
                            Logger.INSTANCE.logDebug("Device API : No Internet connection api added to queue");
                            queuedCallback.invoke(false);
                        }
                        break;
                    }
                }
            } else {
                // Queue empty or DAO unavailable: nothing is sent and the flag is cleared at once.
                queuedCallback.invoke(false);
            }
        }
    }

    /**
     * Only stores a track record; nothing is sent until a later sendRequest or importOfflineEvents
     * drains the queue.
     */
    public final void trackEvent(JSONObject requestParamObject) {
        String json = requestParamObject.toString();
        saveEvent(json, "track");
    }

    /**
     * Sends queued requests in batches of 10 through the import API, continuing with the
     * next batch as long as the calls succeed.
     */
    public final void importOfflineEvents() {
        // count2 decides whether there is work; a null DAO counts as 0, which ends the drain and
        // clears the busy flag in the else branch.
        ApiDao apiDao1 = getEventDao();
        if ((apiDao1 != null ? apiDao1.count2() : 0) > 0) {
            final class ImportCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
                ImportCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(Boolean request) {
                    // Each successful batch leads to another importOfflineEvents call, which
                    // counts the queue again, so the loop ends only when the count is zero or some
                    // step reports false.
                    if (request) {
                        EventDispatcher.this.importOfflineEvents();
                    } else {
                        Analytics.verbose = false;
                    }
                    return Unit.INSTANCE;
                }
            }
            Function1<Boolean, Unit> finishCallback = new ImportCallback();
            try {
                Analytics instance = Analytics.instance;
                // Once any Device or Engage response has returned 404, this check stops each
                // import attempt and clears the flag while the records stay queued.
                if (!Analytics.appIdMissing) {
                    boolean connected;
                    Context context = instance.getContext();
                    Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (connectivityManager == null) {
                            connected = false;
                        } else {
                            Network network = connectivityManager.getActiveNetwork();
                            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                            connected = (capabilities != null) && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                        }
                    } else {
                        // noinspection deprecation
                        if (connectivityManager == null) {
                            connected = false;
                        } else {
                            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                            connected = (networkInfo != null) && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
                        }
                    }

                    if (connected) {
                        JSONObject requestParamObject = new JSONObject();
                        JSONArray eventArray = new JSONArray();
                        ApiDao apiDao = getEventDao();
                        final List<ApiRecord> eventList = apiDao != null ? apiDao.getBatch(10) : null;
                        boolean isListEmpty = eventList == null || eventList.isEmpty();
                        if (!isListEmpty) {
                            Logger.INSTANCE.logDebug("Import API : " + eventList.size() + " offline events in queue.");
                            // Each record becomes an object whose type is its apiName and whose
                            // data is its parsed jsonData; for example a track record holding
                            // {"a":1} becomes {"type":"track","data":{"a":1}}.
                            for (ApiRecord record : eventList) {
                                JSONObject eventObject = new JSONObject();
                                eventObject.put("type", record.apiName);
                                // A jsonData that is not a JSON object makes this constructor
                                // throw JSONException, which the catch below logs before reporting
                                // false.
                                eventObject.put("data", new JSONObject(record.jsonData));
                                eventArray.put(eventObject);
                            }
                            // The import body is one object whose data field holds the array of
                            // typed records, up to 10 of them.
                            requestParamObject.put("data", eventArray);
                            Logger.INSTANCE.logDebug("Import Request : " + requestParamObject);
                            DataService service = getService();
                            String jsonString = requestParamObject.toString();
                            RetrofitCallback connector = app.extensions.Analytics.enqueue(service != null ? service.import_(jsonString) : null);
                            // The response handler is given this dispatcher and the exact batch
                            // that was sent, together with finishCallback.
                            ImportResponseHandler success = new ImportResponseHandler(this, eventList, finishCallback);
                            connector.responseHandler = success;
                            ImportFailureHandler failure = new ImportFailureHandler(finishCallback);
                            connector.failureHandler = failure;
                        } else {
                            Logger.INSTANCE.logDebug("Import API : No offline events in queue.");
                            // A null or empty batch ends the drain the same way an empty queue
                            // does.
                            finishCallback.invoke(false);
                        }
                    } else {
                        Logger.INSTANCE.logDebug("Import API : No Internet connection for Import API");
                        finishCallback.invoke(false);
                    }
                } else {
                    // No request is made, and the records stay queued until the flag allows
                    // imports again.
                    Logger.INSTANCE.logDebug("Import Event :APP_ID Not Found");
                    finishCallback.invoke(false);
                }
            } catch (Exception e) {
                Logger.INSTANCE.logException(e);
                finishCallback.invoke(false);
            }
        } else {
            // Nothing is queued, so the drain is over and the busy flag is cleared for the next
            // sendRequest.
            Analytics.verbose = false;
        }
    }

    public final ApiDao getEventDao() {
        // The first call runs DatabaseProvider.invoke; the Lazy caches its result even when it is
        // null, so callers must null-check it.
        return (ApiDao) (databaseLazy).getValue();
    }

    public final DataService getService() {
        // The first call runs ServiceProvider.invoke; later calls return the same DataService, or
        // the same null.
        return (DataService) (serviceLazy).getValue();
    }

}
