// Stand-in for the Alibaba real-person verification SDK (not served by any registry): action names by action code, as LivenessComponent names codes 1 to 4 (entry 0 is the stare check, keyed apart).
package com.alibaba.security.rp.build;

public class ActionNames {

    public static final String[] names = {"", "BLINK", "MOUTH", "SHAKE_HEAD", "NOD"};
}
