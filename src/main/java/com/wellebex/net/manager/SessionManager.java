/*
 * Provides one application-wide session handler, whose class is named in the string resource
 * wellebex_app_session_manager and built by reflection on the first call. needOperation inspects a
 * response and returns an int code, where ERROR_CODE_NONE means nothing further to do; operation
 * performs the follow-up and reports the outcome as a boolean. If the named class cannot be
 * loaded, constructed or cast, a fallback that always answers ERROR_CODE_NONE and false is
 * installed, so a returned manager is never null.
 */
package com.wellebex.net.manager;

import android.content.Context;

import com.wellebex.net.R;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;

/**
 * 
 * <会话管理类>
 * 
 */
public abstract class SessionManager
{
    // 正常状态
    public static final int ERROR_CODE_NONE = 0;
    
    /**
     * volatile so that a thread skipping the lock sees a fully built instance.
     */
    private static volatile SessionManager sessionManager;
    
    public static SessionManager getInstance(Context context)
    {
        if (sessionManager == null)
        {
            synchronized (SessionManager.class)
            {
                if (sessionManager == null)
                {
                    // The context is read only on the first call; later callers' contexts are
                    // ignored.
                    String sessionManagerClassString = context.getString(R.string.wellebex_app_session_manager);
                    
                    try
                    {
                        Class<?> sessionManagerClass = Class.forName(sessionManagerClassString);
                        // Needs an accessible no-argument constructor; a class that is not a
                        // SessionManager fails the cast and also ends in the fallback.
                        sessionManager = (SessionManager)sessionManagerClass.newInstance();
                    }
                    catch (Exception e)
                    {
                        sessionManager = new SessionManager()
                        {
                            
                            @Override
                            public int needOperation(ResponseEntity response)
                            {
                                return ERROR_CODE_NONE;
                            }
                            
                            @Override
                            public boolean operation(ResponseEntity response, IHttpResponseListener responseLisenter,
                                RequestEntity request, DataSecurityFactory dataSecurity, int paramn)
                            {
                                return false;
                            }
                        };
                    }
                }
            }
        }
        return sessionManager;
    }
    
    /**
     * 判断是否需要进行再次会话操作
     */
    public abstract int needOperation(ResponseEntity response);
    
    /**
     * 再次会话操作
     */
    public abstract boolean operation(ResponseEntity response, IHttpResponseListener responseLisenter,
        RequestEntity request, DataSecurityFactory dataSecurity, int paramn);
    
}
