// Stand-in for Google Play services' GoogleAuthException: getting a token failed.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
