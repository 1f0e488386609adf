// Stand-in for the gateway platform.
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.egf.common.framework.bank.api.IBankService;

public interface IDetail extends IBankService {

    String pack(BankDetailRequest request);

    EBBankDetailResponse parse(BankDetailRequest request, String responseText);

    boolean isSupportPage();

    boolean isLastPage();
}
