// Stand-in for the Tapdaq SDK ad error, which no registry serves.
package com.tapdaq.sdk;

public class TMAdError {

    private final String message;

    public TMAdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
