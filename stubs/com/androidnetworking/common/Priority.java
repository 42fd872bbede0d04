// Stand-in for Fast Android Networking (not served): request priority (not used by OkHttp here).
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only LOW of the library's LOW, MEDIUM, HIGH and IMMEDIATE.
     */
    LOW
}
