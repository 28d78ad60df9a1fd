// Stand-in for a class of the Play services measurement library, kept to the members (minified names) that
// the project calls: the holder in w and the hand-off of a response to its request.
package com.google.android.gms.internal.measurement;

import G.Response;

import z.Request;

public class X1_2 {
    public Object w;

    public void L(Request request, Response response) {
        request.response = response;
    }
}
