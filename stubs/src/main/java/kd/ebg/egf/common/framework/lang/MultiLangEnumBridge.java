// Stand-in for the gateway platform.
package kd.ebg.egf.common.framework.lang;

import kd.bos.dataentity.resource.ResManager;

public class MultiLangEnumBridge {
    public final String text;

    public MultiLangEnumBridge(String text, String resourceId, String project) {
        this.text = ResManager.loadKDString(text, resourceId, project);
    }
}
