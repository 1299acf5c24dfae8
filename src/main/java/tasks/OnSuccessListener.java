/*
 * Callback that receives a result typed as Object, so implementers must cast it.
 */
package tasks;

public interface OnSuccessListener
{
    void onSuccess(Object result);
}
