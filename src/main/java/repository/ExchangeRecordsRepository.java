package repository;

import app.net.ApiUrls;
import callback.ResultCallback;

/**
 * The user's points exchange records.
 */
public class ExchangeRecordsRepository {

    private final MileMainRepository mall = new MileMainRepository();

    /**
     * Loads one page of the user's exchange records and hands over the answer text as it came.
     */
    public void fetchRecords(int currentPage, int size, ResultCallback callback) {
        mall.fetchPage(ApiUrls.mallExchangeRecordsByUser, currentPage, size, callback);
    }
}
