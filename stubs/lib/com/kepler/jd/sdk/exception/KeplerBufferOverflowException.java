// Stand-in for the JD Kepler SDK's KeplerBufferOverflowException (declared by the page openers, never thrown here).
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}
