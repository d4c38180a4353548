/*
 * Single-method callback that receives a text message.
 */
package unnamed;

public interface StringCallback {
    void onMessage(String msg);
}
