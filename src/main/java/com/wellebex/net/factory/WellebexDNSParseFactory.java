/*
 * Rewrites a URL's host to an IP fetched from an HTTP DNS service, caching one answer per host.
 * isDNSParseOn(Context) must run first: it reads the on/off switch and keeps the application
 * Context that analysisDNS needs to build the lookup address; without it the lookup throws and the
 * host is cached as a failure. getParsedUrl splices the IP into the URL, keeping the original URL
 * on any error.
 */
package com.wellebex.net.factory;

import android.content.Context;

import com.wellebex.net.R;
import com.wellebex.net.param.DNSParseCache;
import com.wellebex.net.util.URLUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

// 后台使用的dns解析服务
public class WellebexDNSParseFactory {
	
	/**
	 * Null means the switch has not been read yet; the no-argument isDNSParseOn reports false
	 * then.
	 */
	private static Boolean shouldDNSAnalysis = null;
	
	private static Context appContext;
	
	private static Map<String , DNSParseCache> dnsParseCache = new ConcurrentHashMap<String , DNSParseCache>();
	
	public static boolean isDNSParseOn(Context context){
		if(shouldDNSAnalysis == null){
			appContext = context.getApplicationContext();
			try {
				shouldDNSAnalysis = context.getResources().getBoolean(R.bool.wellebex_app_net_dns_switch);
			} catch (Exception e) {
				shouldDNSAnalysis = false;
			}
		}
		
		return shouldDNSAnalysis;
	}
	
	public static boolean isDNSParseOn(){
		return (shouldDNSAnalysis == null ? false : shouldDNSAnalysis);
	}
	
	public static String getParsedUrl(String url){
		try {
			URL tempUrl = URLUtil.getUrl(url);
			if(tempUrl == null){
				throw new NullPointerException();
			}
			
			String host = tempUrl.getHost();
			String ip = analysisDNS(host);
			if (!host.equals(ip)) {
				// Searches only after the scheme's "//", so the authority is what gets replaced;
				// if the host is not found, substring throws and the unchanged URL is returned.
				int start = url.indexOf(host, url.indexOf("//") + 2);
				url = url.substring(0, start) + ip + url.substring(start + host.length());
			}
		} catch (Exception e) {}

		return url;
	}
	
	private static String analysisDNS (String host) {
		if(host != null){
			DNSParseCache cache = dnsParseCache.get(host);
			if(cache!= null && host.equals(cache.getHost())){
				// A null IP marks an earlier failed lookup; the host comes back at once, so that
				// host is never queried again while the process lives.
				if(cache.getIp() == null){
					return host;
				}
				
				// TTL is in seconds: an entry cached with ttl 60 is reused for 60000 ms, then
				// refetched.
				if(System.currentTimeMillis() - cache.getCahceTime() < cache.getTtl() * 1000L){
					return cache.getIp();
				}
			}	
			}else{
			return null;
		}
		
		HttpURLConnection client = null;
		
		try {
			String uri = appContext.getString(R.string.wellebex_app_net_dns_server, host);
			client = (HttpURLConnection) new URL(uri).openConnection();
			client.setRequestMethod("GET");
			client.setReadTimeout(1000);
			client.setConnectTimeout(1000);

			if (client.getResponseCode() == HttpURLConnection.HTTP_OK) {

				BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream()));
				StringBuilder builder = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}

				String json = builder.toString();
				JSONObject object = new JSONObject(json);
				if (host.equals(object.getString("host"))) {
					JSONArray array = object.getJSONArray("ips");
					if (array != null && array.length() > 0) {
						String ip = array.getString(0);
						if (ip != null && ip.length() > 0) {
							long ttl = object.getLong("ttl");
							dnsParseCache.put(host, new DNSParseCache(host, ip, ttl, System.currentTimeMillis()));
							return ip;
						}
					}
				}
			}
			// A non-200 reply, a host mismatch or an empty ips array all end here and fall through
			// to the failure entry below.
			throw new Exception();
		} catch (Exception e) {

		} finally {
			if (client != null)
				client.disconnect();
		}
		
		dnsParseCache.put(host, new DNSParseCache(host, null, 0, 0));

		return host;
	}
}
