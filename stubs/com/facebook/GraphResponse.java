// Stand-in for the Facebook SDK (Facebook Login needs Facebook's servers, which can't be had here):
// the answer of a profile request.
package com.facebook;

public class GraphResponse {
}
