/*
 * Request parameter type that adds nothing to UrlParams and inherits its behaviour unchanged.
 */
package com.wellebex.net.param;

import com.wellebex.volley.UrlParams;

public class RequestParams extends UrlParams
{
    
}
