/*
 * Lets the shared request queue replace each outgoing URL with the DNS-parsed one while DNS
 * parsing is on, and leaves it unchanged otherwise.
 */
package com.wellebex.net.util;

import com.wellebex.net.factory.WellebexDNSParseFactory;

final class DnsUrlRewriter implements com.android.volley.toolbox.HurlStack.UrlRewriter {

	@Override
	public String rewriteUrl(String url) {
		if (WellebexDNSParseFactory.isDNSParseOn()) {
			return WellebexDNSParseFactory.getParsedUrl(url);
		}
		return url;
	}
}
