/*
 * Mutable record of one DNS lookup: host name, resolved IP, the record's time to live and when it
 * was cached. Nothing here checks expiry; a reader compares ttl against cahceTime itself.
 */
package com.wellebex.net.param;

/**
 * 
 * <域名解析dns缓存实体>
 * 
 */
public class DNSParseCache
{
    private String host;// 域名
    
    private String ip;// IP地址
    
    /**
     * ttl and cahceTime carry no unit in this class, so writer and reader must agree on one.
     */
    private long ttl; // 本条记录生存周期
    
    private long cahceTime;// 缓存更新时间
    
    public DNSParseCache(String host, String ip, long ttl, long cahceTime)
    {
        this.host = host;
        this.ip = ip;
        this.ttl = ttl;
        this.cahceTime = cahceTime;
    }
    
    public long getCahceTime()
    {
        return cahceTime;
    }
    
    public String getHost()
    {
        return host;
    }
    
    public String getIp()
    {
        return ip;
    }
    
    public long getTtl()
    {
        return ttl;
    }
    
    public void setCahceTime(long cahceTime)
    {
        this.cahceTime = cahceTime;
    }
    
    public void setHost(String host)
    {
        this.host = host;
    }
    
    public void setIp(String ip)
    {
        this.ip = ip;
    }
    
    public void setTtl(long ttl)
    {
        this.ttl = ttl;
    }
    
}
