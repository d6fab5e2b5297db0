// Stand-in for the Facebook Audience Network SDK: an ad of any format.
package com.facebook.ads;

public interface Ad {
}
