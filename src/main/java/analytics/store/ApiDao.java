/*
 * Data access contract for queued API records in the ApiData table.
 */
package analytics.store;

import java.util.List;

public interface ApiDao {

    void insert(ApiRecord apiData);


    ApiRecord getFirst();

    List<ApiRecord> getBatch(int batch);

    void deleteById(Integer id);

    void deleteByIds(List<Integer> ids);

    int count2();
}
