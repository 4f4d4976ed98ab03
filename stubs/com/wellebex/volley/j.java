// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley;

/** Request parameters: sent as a form body for POST, as the query string for GET and DELETE. */
public class j extends UrlParams {
}
