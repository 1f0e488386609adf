// Stand-in for the gateway platform.
package kd.ebg.aqap.common.framework.match;

import com.google.gson.JsonObject;

import org.jdom2.Element;

public class MatchRule {
    private static final MatchRule INSTANCE = new MatchRule();

    public static MatchRule getInstance() { return INSTANCE; }

    public String getDetailJsonWithStructuredData(Element element) {
        JsonObject json = new JsonObject();
        element.getChildren().forEach(child -> json.addProperty(child.getName(), child.getText()));
        return json.toString();
    }
}
