package result;

/**
 * The success half of a result callback, for callers that only act on the data.
 */
public interface SuccessCallback<T> {

    void onSuccess(T data);
}
