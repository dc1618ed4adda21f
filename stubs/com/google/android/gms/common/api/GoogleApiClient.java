// Stand-in for the Play services client: connects when asked; no service is reached.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    private boolean connected;

    /**
     * isConnected is true right after connect here, whereas the Play services client connects
     * asynchronously and reports it through callbacks.
     */
    public void connect() { connected = true; }
    public void disconnect() { connected = false; }
    public boolean isConnected() { return connected; }
}
