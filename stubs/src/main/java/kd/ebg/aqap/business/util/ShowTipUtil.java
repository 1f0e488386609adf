// Stand-in for the gateway platform.
package kd.ebg.aqap.business.util;

import kd.bos.dataentity.resource.ResManager;

public class ShowTipUtil {

    public static String getResponseErrorTips(String code, String message) { return ResManager.loadKDString("银行返回失败，返回码：%s，返回信息：%s", "ShowTipUtil_0", "ebg-aqap-business", code, message); }
}
