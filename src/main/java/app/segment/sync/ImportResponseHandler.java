package app.segment.sync;

import analytics.core.Analytics;
import app.segment.util.Logger;
import analytics.store.ApiDao;
import analytics.store.ApiRecord;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

/**
 * Handles the response from the server when an Import API call is made.
 * Determines whether or not the import was successful,
 * and if not, why.  If the import was successful, then the imported records
 * are deleted from the database by their ids.
 *
 * @param callback {@code Function1<Boolean, Unit>} - A callback function that takes a Boolean indicating the success (true) or failure (false) of the import call.
 * @param eventIds {@code List<ApiRecord>} - A list of event records that were imported.
 * @param provider {@code EventDispatcher} - An instance of EventDispatcher used to get the event DAO.
 */
public final class ImportResponseHandler extends Lambda implements Function2 {
    public ImportResponseHandler(EventDispatcher eventDispatcher, List<ApiRecord> eventIds, Function1 callback) {
        super(2);
        this.provider = eventDispatcher;
        this.eventIds = eventIds;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object callArg, Object responseArg) {
        try {
            Call call = (Call) callArg;
            Response response = (Response) responseArg;
            Intrinsics.checkParameterIsNotNull(call, "<anonymous parameter 0>");
            Intrinsics.checkParameterIsNotNull(response, "response");
            // Only 200 and 504 fall through to the success path; 504 is handled exactly like 200.
            if (response.code() != 200) {
                if (response.code() != 504) {
                    // A 404 marks the app id as missing globally and returns without logging the
                    // error body.
                    if (response.code() == 404) {
                        Analytics.appIdMissing = true;
                        Logger.INSTANCE.logDebug("Import API Failed : Response Code 404");
                        this.callback.invoke(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }
                    Logger logger = Logger.INSTANCE;
                    StringBuilder builder = new StringBuilder("Import API Failed : ");
                    ResponseBody body = response.errorBody();
                    builder.append(body != null ? body.string() : null);
                    logger.logDebug(builder.toString());
                    this.callback.invoke(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            }
            Logger logger2 = Logger.INSTANCE;
            StringBuilder builder2 = new StringBuilder("Import API Success : ");
            ResponseBody body2 = (ResponseBody) response.body();
            // The body is read before the delete, so an IOException here propagates through
            // rethrow and records stay stored.
            logger2.logDebug(builder2.append(body2 != null ? body2.string() : null).toString());
            try {
                // With no DAO the records are not deleted, yet the callback still receives true.
                ApiDao eventDao = this.provider.getEventDao();
                if (eventDao != null) {
                    List<ApiRecord> list = this.eventIds;
                    // The list is presized from the record count; the ids are collected in record
                    // order.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (ApiRecord apiRecord : list) {
                        arrayList.add(Integer.valueOf(apiRecord.id));
                    }
                    eventDao.deleteByIds(CollectionsKt.toList(arrayList));
                }
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            } catch (Exception unused) {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Checked exceptions from reading the body propagate undeclared to the caller.
            throw rethrow(th);
        }
    }

    public final Function1 callback;
    public final List<ApiRecord> eventIds;
    public final EventDispatcher provider;

    // Rethrows a checked exception (such as an IOException from reading the body) without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
