/*
 * Gives one shared interceptor that decides whether key negotiation is needed before a request,
 * plus an operation hook that, as written, does nothing.
 */
package com.wellebex.net.intercept;

import android.content.Context;

import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;

import org.json.JSONObject;

/**
 * 
 * <java数据安全拦截器>
 * 
 */
public class WellebexSecurityIntercept
{
    private static WellebexSecurityIntercept securityIntercept;
    
    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both saw null from building two instances.
     */
    public static WellebexSecurityIntercept getInstace()
    {
        if (securityIntercept == null)
        {
            synchronized (WellebexSecurityIntercept.class)
            {
                if (securityIntercept == null)
                {
                    securityIntercept = new WellebexSecurityIntercept();
                }
            }
        }
        return securityIntercept;
    }
    
    /**
     * 判断是否需要进行秘钥协商
     */
    public boolean needOperation(DataSecurityFactory dataSecurity)
    {
        // No factory means no security settings, so no negotiation is requested.
        if (dataSecurity == null)
        {
            return false;
        }
        else
        {
            // For example, isNeedKey true with key null gives true, while the same factory after
            // setKey("k") gives false.
            if (dataSecurity.isNeedKey() && dataSecurity.getKey() == null)
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 拦截器操作 <默认情况下不做处理>
     */
    public void operation(String url, JSONObject jsonRequest, RequestEntity request, Context context,
        IHttpResponseListener listener, DataSecurityFactory dataSecurity)
    {
    
    }
    
}
