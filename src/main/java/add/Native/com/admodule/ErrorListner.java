package add.Native.com.admodule;

/**
 * Answer of an AddShow call: the decrypted reply, or the reason the call failed.
 */
public interface ErrorListner {

    void onLoaded(String response);

    void onFailed(String error);
}
