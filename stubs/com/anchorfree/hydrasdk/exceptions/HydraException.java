// Stand-in for the VPN SDK (not served by any registry): the error handed to the SDK's callbacks.
package com.anchorfree.hydrasdk.exceptions;

public class HydraException extends Exception {
    private static final long serialVersionUID = 1L;

    public HydraException(String message) {
        super(message);
    }
}
