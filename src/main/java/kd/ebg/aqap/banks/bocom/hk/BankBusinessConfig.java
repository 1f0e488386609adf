/*
 * Supplies this bank's property configuration and marks the bank as foreign. The configuration
 * holds only the additional items built with all four flags false.
 */
package kd.ebg.aqap.banks.bocom.hk;

import java.util.List;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;

public class BankBusinessConfig extends BankPropertyConfig {

    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return getBankAddtionalPropertyConfigItems(false, false, false, false);
    }

    @Override
    public boolean isForeignBank() {
        return true;
    }
}
