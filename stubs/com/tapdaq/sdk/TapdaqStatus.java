// Stand-in for the Tapdaq SDK's yes/no value of a config setting, which no registry serves.
package com.tapdaq.sdk;

public enum TapdaqStatus {
    TRUE, FALSE
}
