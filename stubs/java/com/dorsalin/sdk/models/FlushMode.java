// Stand-in for the Dorsalin SDK's FlushMode (com.dorsalin.sdk, no coordinates, not served): only the members the app calls.
package com.dorsalin.sdk.models;

/**
 * When recorded data leaves the queue: only on an explicit flush, or as soon as it is recorded.
 */
public enum FlushMode {
    MANUAL,
    IMMEDIATE
}
