/*
 * Callback interface with one method that receives an AdResult.
 */
package ads;

public interface ResultCallback {
    void onDone(AdResult result);
}
