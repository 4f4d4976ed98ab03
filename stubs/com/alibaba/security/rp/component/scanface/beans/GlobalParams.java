// Stand-in for the Alibaba real-person verification SDK (not served by any registry): settings shared by one verification.
package com.alibaba.security.rp.component.scanface.beans;

import java.util.Map;

public class GlobalParams {

    public String verifyToken;
    public String userName;
    public Map<String, Object> clientInfo;
    public boolean bSmallImageMode;
    public boolean needActionImage;
}
