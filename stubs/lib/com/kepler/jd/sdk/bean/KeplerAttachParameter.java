// Stand-in for the JD Kepler SDK's KeplerAttachParameter: extra parameters of a page opening (none are used).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
