/*
 * Stand-in for com.crashlytics.android.core.CodedOutputStream (Crashlytics SDK, not served by
 * Maven Central). Only the member the app calls: a(int), the protobuf size in bytes of a value
 * written as a varint.
 */
package com.crashlytics.android.core;

public final class CodedOutputStream {

    private CodedOutputStream() {
    }

    public static int a(int value) {
        if ((value & (0xffffffff << 7)) == 0) {
            return 1;
        }
        if ((value & (0xffffffff << 14)) == 0) {
            return 2;
        }
        if ((value & (0xffffffff << 21)) == 0) {
            return 3;
        }
        if ((value & (0xffffffff << 28)) == 0) {
            return 4;
        }
        return 5;
    }
}
