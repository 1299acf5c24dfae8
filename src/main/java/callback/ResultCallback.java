package callback;

/**
 * Result of a typed request: the parsed data, or the message of why it failed.
 */
public interface ResultCallback<T> {

    void onSuccess(T data);

    void onFailure(String message);
}
