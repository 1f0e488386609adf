/*
 * Builds and reads the common ap/head envelope used by the SY0001 and SY0002 messages. packRoot
 * creates the request header from bank parameters and the current time. parseRoot turns a response
 * header into a BankResponse, and checkResponseCode throws unless that response's code matches the
 * expected success value.
 */
package kd.ebg.aqap.banks.bocom.hk.service;

import java.util.Date;

import kd.ebg.aqap.banks.bocom.hk.BocomHKMetaDataImpl;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.frame.Sequence;
import kd.ebg.egf.common.utils.datetime.DateUtil;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 报文头组装与解析工具
 */
public class MessageUtils {

    /**
     * Returns only the root with its head filled in. Callers append their own body element after
     * the head.
     */
    public static Element packRoot(String tradeCode) {
        Element root = JDomUtils.createRoot("ap");
        Element head = JDomUtils.addChild(root, "head");
        JDomUtils.addChild(head, "tr_code", tradeCode);
        JDomUtils.addChild(head, "corp_no", RequestContextUtils.getBankParameterValue(BocomHKMetaDataImpl.corp_no));
        JDomUtils.addChild(head, "user_no", RequestContextUtils.getBankParameterValue(BocomHKMetaDataImpl.user_no));
        // req_no is generated on every call. The accounting date and time come from two separate
        // new Date() calls.
        JDomUtils.addChild(head, "req_no", Sequence.genSequence());
        JDomUtils.addChild(head, "tr_acdt", DateUtil.formatDate(new Date()));
        JDomUtils.addChild(head, "tr_time", DateUtil.formatTime(new Date()));
        JDomUtils.addChild(head, "atom_tr_count", "1");
        JDomUtils.addChild(head, "channel", "0");
        JDomUtils.addChild(head, "reserved", "");
        return root;
    }

    /**
     * Only the head is read. particular_code becomes the response code, and ans_info and
     * particular_info are joined with a space into the message.
     */
    public static BankResponse parseRoot(Element root) {
        Element head = root.getChild("head");
        String ansInfo = head.getChildTextTrim("ans_info");
        String particularCode = head.getChildTextTrim("particular_code");
        String particularInfo = head.getChildTextTrim("particular_info");
        BankResponse rsp = new BankResponse();
        rsp.setResponseCode(particularCode);
        rsp.setResponseMessage(StringUtils.catWithSpace(ansInfo, particularInfo));
        return rsp;
    }

    /**
     * The comparison ignores case. A null response code never matches, so it also throws, with the
     * bank's code and message as the tip.
     */
    public static void checkResponseCode(BankResponse response, String successCode) {
        if (!successCode.equalsIgnoreCase(response.getResponseCode())) {
            throw //
                    EBExceiptionUtil.serviceException(
                            ShowTipUtil.getResponseErrorTips(
                                    response.getResponseCode(),
                                    response.getResponseMessage()
                            )
                    );
        }
    }
}
