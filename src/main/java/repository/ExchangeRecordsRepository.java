package repository;

import callback.ResultCallback;

/**
 * The user's points exchange records.
 */
public class ExchangeRecordsRepository {

    /**
     * The app names no endpoint for exchange records, so no page can be loaded: every request
     * ends in onFailure.
     */
    public void fetchRecords(int currentPage, int size, ResultCallback callback) {
        callback.onFailure("暂无数据");
    }
}
