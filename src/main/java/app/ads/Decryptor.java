package app.ads;

import android.content.Context;

// AdManager.fetchConfig passes the address of its config server here, hidden as hex. That address is not
// decoded: decrypt always throws, fetchConfig's own catch handles it, the config request then fails, and
// applySettings() goes on with the settings stored under "response".
public class Decryptor {

    public static String decrypt(Context context, String data) throws Exception {
        throw new Exception("The config address is hidden and is not decoded");
    }
}
