/*
 * Registers this Hong Kong bank channel's direct-connect metadata with the framework: transport
 * settings, display names, the two login parameters, the balance and detail services, the property
 * config and the detail uniqueness rule. baseConfigInit and metaDataInit only set values on the
 * template. The getters build a new list or map on each call. The corp_no and user_no keys
 * declared here are read back by MessageUtils when it builds each request header.
 */
package kd.ebg.aqap.banks.bocom.hk;

import com.google.common.collect.Lists;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.bocom.hk.service.balance.SY0002;
import kd.ebg.aqap.banks.bocom.hk.service.detail.SY0001;
import kd.ebg.aqap.common.constant.DetailUniqueTypeEnum;
import kd.ebg.aqap.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.aqap.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.conf.BankLoginConfigUtil;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public class BocomHKMetaDataImpl extends FBEMetaDataTemplate implements BankMetaDataCollector {
    /**
     * Parameter keys shared with MessageUtils.packRoot, which looks them up through
     * RequestContextUtils. Renaming either one changes what the request header reads.
     */
    public static final String corp_no = "corp_no";
    public static final String user_no = "user_no";

    @Override
    public void baseConfigInit() {
        setExchangeProtocol("HTTP");
        setTimeOut(3);
        setCharSet("GBK");
    }

    @Override
    public void metaDataInit() {
        setBankName(ResManager.loadKDString("中国交通银行（香港）", "BocomHKMetaDataImpl_0", "ebg-aqap-banks-bocom-hk", new Object[0]));
        setBankVersionID("BOCOM_HK");
        setBankShortName("BOCOM");
        setBankVersionName(ResManager.loadKDString("中国交通银行（香港）直联版", "BocomHKMetaDataImpl_1", "ebg-aqap-banks-bocom-hk", new Object[0]));
        setDescription(ResManager.loadKDString("交通银行（香港）", "BocomHKMetaDataImpl_2", "ebg-aqap-banks-bocom-hk", new Object[0]));
        setKeyNames(Lists.newArrayList());

    }

    @Override
    public List<BankLoginConfig> getBankLoginBanksConfig() {
        // Declares the two login fields filled in for each bank login. Their values are later read
        // under corp_no and user_no when requests are packed.
        return Lists.newArrayList(
                BankLoginConfigUtil.getMlBankLoginConfig(corp_no,
                        new MultiLangEnumBridge("网银客户号", "BocomHKMetaDataImpl_3", "ebg-aqap-banks-bocom-hk"),
                        new MultiLangEnumBridge("标识企业身份，与网银的客户号一致", "BocomHKMetaDataImpl_4", "ebg-aqap-banks-bocom-hk"), "",
                        false,
                        false),
                BankLoginConfigUtil.getMlBankLoginConfig(user_no,
                        new MultiLangEnumBridge("用户号", "BocomHKMetaDataImpl_5", "ebg-aqap-banks-bocom-hk"),
                        new MultiLangEnumBridge("一般取银行提供的证书编号或证书文件名的最后一段内容，如12012111-302102110-01111，则用户号为01111。", "BocomHKMetaDataImpl_6", "ebg-aqap-banks-bocom-hk"), "",
                        false,
                        false)
        );
    }


    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // Only balance (SY0002) and transaction detail (SY0001) services are registered for this
        // bank.
        return Lists.newArrayList(
                SY0002.class, //余额
                SY0001.class  //明细
        );
    }

    @Override
    public List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses() {
        return Lists.newArrayList();
    }

    @Override
    public List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses() {
        return Lists.newArrayList();
    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        return new BankBusinessConfig();
    }

    @Override
    public Map<String, String> getDetailUniqueRule() {
        // Fields that together form a detail row's uniqueness key, in the order given. The amount
        // is tagged as a decimal and the other three as strings. LinkedHashMap keeps this
        // insertion order in the returned map.
        Map<String, String> result = new LinkedHashMap<>(16);
        result.put("accNo", DetailUniqueTypeEnum.STRING.getType());
        result.put("txn_dte", DetailUniqueTypeEnum.STRING.getType());
        result.put("vch_cam", DetailUniqueTypeEnum.BIGDECIMAL.getType());
        result.put("seq_9", DetailUniqueTypeEnum.STRING.getType());
        return result;
    }
}
