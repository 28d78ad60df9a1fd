/*
 * Holds a Response in a public field, which is null until it is set.
 */
package z;

import G.Response;

public class Request {
    public Response response;
}
